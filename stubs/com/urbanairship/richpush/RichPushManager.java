/* Stand-in for the push service's rich push manager. There is no server here, so a refresh finds nothing new. */
package com.urbanairship.richpush;

import java.util.ArrayList;
import java.util.List;

public class RichPushManager {
    public interface Listener {
        void onUpdateMessages(boolean success);

        void onUpdateUser(boolean success);
    }

    private final RichPushInbox richPushInbox = new RichPushInbox();
    private final List<Listener> listeners = new ArrayList<Listener>();

    public RichPushInbox getRichPushInbox() {
        return richPushInbox;
    }

    public void refreshMessages() {
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            listener.onUpdateMessages(true);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
