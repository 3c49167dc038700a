/* Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging, not served): a push message's sender and notification. */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    /** Built from a Bundle: "from" is the sender, "gcm.notification.title" and "gcm.notification.body" the notification's title and body (no body, no notification). */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Notification getNotification() {
        String body = bundle.getString("gcm.notification.body");
        return body == null ? null : new Notification(bundle.getString("gcm.notification.title"), body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
