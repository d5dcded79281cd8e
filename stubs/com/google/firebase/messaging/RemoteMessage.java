/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging).
 * Why: firebase-messaging cannot start here (it needs Google Play services and Google's servers).
 * Here: an immutable value holding a data map and an optional notification part. The host builds
 * one with RemoteMessage.Builder and hands it to FirebaseMessagingService.onMessageReceived.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message: a string data map and, optionally, a {@link Notification} part.
 * <p>Built by the host, e.g.
 * {@code new RemoteMessage.Builder("driver").addData("custom", json).setNotification(null, "New
 * order").build()}.
 */
public final class RemoteMessage {

    private final String to;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String to, Map<String, String> data, Notification notification) {
        this.to = to;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<String, String>(data));
        this.notification = notification;
    }

    /** Returns the data payload (never null; empty when the message has no data). */
    public Map<String, String> getData() {
        return data;
    }

    /** Returns the notification part, or null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "RemoteMessage{to=" + to + ", data=" + data + ", notification=" + notification + "}";
    }

    /**
     * The notification part of a message: a title and a body, either of which may be null.
     */
    public static final class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** Returns the notification title, or null. */
        public String getTitle() {
            return title;
        }

        /** Returns the notification body, or null. */
        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }

    /**
     * Builds a {@link RemoteMessage} for the host side. Data entries keep their insertion order.
     */
    public static final class Builder {

        private final String to;
        private final Map<String, String> data = new LinkedHashMap<String, String>();
        private Notification notification;

        /** Starts a message addressed to {@code to}. */
        public Builder(String to) {
            this.to = to;
        }

        /** Adds one data entry, replacing an entry with the same key. */
        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Replaces the whole data payload with a copy of {@code newData}. */
        public Builder setData(Map<String, String> newData) {
            data.clear();
            if (newData != null) {
                data.putAll(newData);
            }
            return this;
        }

        /**
         * Gives the message a notification part; with both arguments null the message has none.
         */
        public Builder setNotification(String title, String body) {
            notification = (title == null && body == null) ? null : new Notification(title, body);
            return this;
        }

        /** Returns the message. */
        public RemoteMessage build() {
            return new RemoteMessage(to, data, notification);
        }
    }
}
