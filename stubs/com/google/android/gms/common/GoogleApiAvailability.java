/*
 * Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base).
 * Why: the real class checks the Google Play services app on the device, which is not here.
 * Here: the Play services APIs the app uses are all stand-ins that run locally, so they are
 * always reported available; the error dialog is a plain AlertDialog.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Tells whether Google Play services can be used.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    /** Returns the process-wide instance. */
    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Returns ConnectionResult.SUCCESS: the stand-in services need nothing from the device. */
    public int isGooglePlayServicesAvailable(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return ConnectionResult.SUCCESS;
    }

    /** True for the errors a user can fix: services missing, out of date or disabled. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /**
     * Returns a dialog telling the user Google Play services are unavailable, or null for
     * SUCCESS. The caller shows it; {@code requestCode} is not used because nothing is started.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services are unavailable (error code " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
