/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging).
 * Why: firebase-messaging cannot start here; push delivery needs Google Play services on a device,
 * the google-services project configuration and Google's servers.
 * Here: a plain Service. Delivering a push is the host's part: a run or test creates the service
 * (e.g. Robolectric.setupService) and calls onMessageReceived on it with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class of the app's push service. Subclasses override {@link #onMessageReceived}; the host
 * calls it once per delivered message.
 */
public class FirebaseMessagingService extends Service {

    /** Called with each delivered message. Does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The service is not bound; messages arrive through {@link #onMessageReceived}. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
