/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging).
 * Why: firebase-messaging cannot start here (it needs Google Play services and Google's servers).
 * Here: topic subscriptions are checked and remembered per process; the returned Task is already
 * complete.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Push-messaging entry point. Only topic subscription is used by the app.
 */
public final class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";

    /** Characters allowed in a topic name; an optional "/topics/" prefix is dropped first. */
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static final String TOPIC_PREFIX = "/topics/";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<String>();

    private FirebaseMessaging() {
    }

    /** Returns the process-wide instance. */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Subscribes to {@code topic}. Returns a completed Task: successful for a valid topic name
     * (subscribing twice is harmless), failed with IllegalArgumentException otherwise.
     */
    public Task<Void> subscribeToTopic(String topic) {
        String name = topic;
        if (name != null && name.startsWith(TOPIC_PREFIX)) {
            name = name.substring(TOPIC_PREFIX.length());
        }
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        boolean added;
        synchronized (topics) {
            added = topics.add(name);
        }
        Log.d(TAG, added ? "subscribed to topic " + name : "already subscribed to topic " + name);
        return Tasks.forResult(null);
    }
}
