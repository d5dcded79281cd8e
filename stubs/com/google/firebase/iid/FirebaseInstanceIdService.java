/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase Instance ID).
 * Why: firebase-iid cannot start here; token refreshes come from Google's servers.
 * Here: a plain Service whose token-refresh hook does nothing unless overridden; a host that wants
 * to simulate a refresh calls onTokenRefresh on the service instance.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class of the app's instance-id service.
 */
public class FirebaseInstanceIdService extends Service {

    /** Called when the instance's token changes. Does nothing unless overridden. */
    public void onTokenRefresh() {
    }

    /** The service is not bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
