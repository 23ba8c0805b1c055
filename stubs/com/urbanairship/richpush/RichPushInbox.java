/*
 * Stand-in for the push service's message inbox: it keeps the delivered messages and tells its
 * listeners of each change, as a task on the main thread.
 */
package com.urbanairship.richpush;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RichPushInbox {
    public interface Listener {
        void onUpdateInbox();
    }

    private final Map<String, RichPushMessage> messages = new LinkedHashMap<String, RichPushMessage>();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Delivers messages as the push service would. */
    public void deliverMessages(RichPushMessage... delivered) {
        for (RichPushMessage message : delivered) {
            message.inbox = this;
            messages.put(message.getMessageId(), message);
        }
        notifyListeners();
    }

    /** A new list, newest sent first. */
    public List<RichPushMessage> getMessages() {
        ArrayList<RichPushMessage> list = new ArrayList<RichPushMessage>(messages.values());
        Collections.sort(list, new Comparator<RichPushMessage>() {
            @Override
            public int compare(RichPushMessage a, RichPushMessage b) {
                return b.getSentDate().compareTo(a.getSentDate());
            }
        });
        return list;
    }

    public RichPushMessage getMessage(String messageId) {
        return messages.get(messageId);
    }

    public int getCount() {
        return messages.size();
    }

    public int getUnreadCount() {
        int count = 0;
        for (RichPushMessage message : messages.values()) {
            if (!message.isRead()) count++;
        }
        return count;
    }

    /**
     * Removes them only from this in-memory map; the library's inbox also deletes them on the
     * server.
     */
    public void deleteMessages(Set<String> messageIds) {
        messages.keySet().removeAll(messageIds);
        notifyListeners();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    void notifyListeners() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : new ArrayList<Listener>(listeners)) {
                    listener.onUpdateInbox();
                }
            }
        });
    }
}
