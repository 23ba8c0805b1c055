/* Stand-in for the push service's rich push message: a change of its read state is told to its inbox's listeners. */
package com.urbanairship.richpush;

import android.os.Bundle;

import java.util.Date;

public class RichPushMessage {
    private final String messageId;
    private final String title;
    private final Date sentDate;
    private final String messageBodyUrl;
    private final Bundle extras = new Bundle();
    private boolean read;
    RichPushInbox inbox;

    public RichPushMessage(String messageId, String title, Date sentDate, String messageBodyUrl) {
        this.messageId = messageId;
        this.title = title;
        this.sentDate = sentDate;
        this.messageBodyUrl = messageBodyUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public String getMessageBodyUrl() {
        return messageBodyUrl;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isRead() {
        return read;
    }

    public void markRead() {
        setRead(true);
    }

    public void markUnread() {
        setRead(false);
    }

    /**
     * Changes only the local flag and tells the inbox; the library's markRead and markUnread also
     * sync the read state with the server.
     */
    private void setRead(boolean read) {
        if (this.read != read) {
            this.read = read;
            if (inbox != null) inbox.notifyListeners();
        }
    }
}
