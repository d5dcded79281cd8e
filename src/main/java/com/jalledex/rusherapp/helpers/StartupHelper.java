package com.jalledex.rusherapp.helpers;

import android.content.Context;

/**
 * Start-up step AppController.onCreate runs first, before the Dagger component is built. It only
 * holds the application context; it must not use AppController.getAppComponent(), which is still
 * null at that point.
 */
public class StartupHelper {

    private final Context context;

    private StartupHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StartupHelper with(Context context) {
        return new StartupHelper(context);
    }

    /**
     * Nothing else is set up here: the component, Crashlytics and Analytics are started by
     * AppController itself after this call.
     */
    public void initialize() {
    }
}
