/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics).
 * Why: Firebase cannot start here; FirebaseApp needs the google-services project configuration
 * and Google's servers.
 * Here: keeps the collection flag and the custom keys in memory and writes each key to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The crash reporter. Custom keys are kept per process and logged under the tag
 * {@code FirebaseCrashlytics}; nothing is sent anywhere.
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<String, String>();

    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    /** Returns the process-wide instance. */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Turns collection on or off; while off, keys are still kept but not logged. */
    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.d(TAG, "collection " + (enabled ? "enabled" : "disabled"));
    }

    /** Stores {@code value} under {@code key}, replacing any earlier value, and logs it. */
    public synchronized void setCustomKey(String key, String value) {
        if (key == null) {
            throw new NullPointerException("key must not be null");
        }
        customKeys.put(key, value);
        if (collectionEnabled) {
            Log.d(TAG, "custom key " + key + " = " + value);
        }
    }
}
