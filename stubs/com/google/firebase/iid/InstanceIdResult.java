/*
 * Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID).
 * Why: firebase-iid cannot start here; it needs the google-services project configuration and
 * Google's servers.
 * Here: the result type of FirebaseInstanceId.getInstanceId(): the generated id and token.
 */
package com.google.firebase.iid;

/**
 * The app instance's id and its push token.
 */
public interface InstanceIdResult {

    /** Returns the instance id. */
    String getId();

    /** Returns the push token registered for this instance. */
    String getToken();
}
