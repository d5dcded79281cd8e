/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics).
 * Why: Firebase cannot start here; FirebaseApp needs the google-services project configuration
 * and Google's servers.
 * Here: one instance per process. The app only obtains it and logs no events, so it holds nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;

/**
 * The analytics entry point. The app obtains it at start-up and logs no events through it.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** Returns the process-wide instance; {@code context} must not be null. */
    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return INSTANCE;
    }
}
