/*
 * Gets one device location for a caller through a shared singleton. startLocationUpdates stores
 * the callback and context, checks which of the GPS and network providers are on, registers a
 * listener for each enabled one and schedules a fallback task 10 ms later. Whichever listener
 * reports first cancels the timer and removes both listeners; if the task runs first, it removes
 * the listeners and reports the newer last-known fix. The provider flags, manager, callback and
 * timer live in fields shared by all of these and by isLocationEnabled.
 */
package com.jalledex.rusherapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public class LocationHelper {
    /**
     * Created on the first getInstance call; every field below lives as long as it, across calls.
     */
    public static LocationHelper instance;
    /**
     * Replaced on each startLocationUpdates call, so only the latest caller receives locations.
     */
    private LocationCallback callback;
    private LocationManager locationManager;
    private Context context;
    /**
     * Written by startLocationUpdates and isLocationEnabled and read by the fallback task; if
     * isProviderEnabled throws, the values from the previous check stay.
     */
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Runs the fallback task; replaced on each start and cancelled by a fix from either listener.
     */
    private Timer locationTimer;

    public boolean startLocationUpdates(Context mContext, LocationCallback mCallback) {
        callback = mCallback;
        context = mContext;
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With both providers off nothing is registered and false is returned; otherwise true is
        // returned even when the permission check below fails and nothing is requested.
        if (!gpsEnabled && !networkEnabled)
            return false;

        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (gpsEnabled) {
                    // Zero minimum time and distance ask for every update; updates arrive on the
                    // looper of the thread that called this method.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
                }
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
                }
                // Cancelling a timer left from an earlier start keeps its pending task from
                // running alongside the new one.
                if (locationTimer != null) {
                    locationTimer.cancel();
                }
                locationTimer = new Timer();
                // The task runs on the timer's own thread, so the callback may be invoked off the
                // calling thread.
                locationTimer.schedule(new LocationTimerTask(), 10);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * First fix wins: the fallback timer is cancelled, the callback gets this location, and both
     * listeners are removed so neither provider reports again.
     */
    private LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationTimer.cancel();
            callback.onLocation(location);
            try {
                int permissionCheck = ContextCompat.checkSelfPermission(context, "android.permission-group.LOCATION");
                if (permissionCheck == PackageManager.PERMISSION_GRANTED || permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    locationManager.removeUpdates(this);
                    locationManager.removeUpdates(networkListener);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Mirrors gpsListener, removing itself and the GPS listener after its first fix.
     */
    public LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationTimer.cancel();
            callback.onLocation(location);
            try {
                int permissionCheck = ContextCompat.checkSelfPermission(context, "android.permission-group.LOCATION");
                if (permissionCheck == PackageManager.PERMISSION_GRANTED || permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    locationManager.removeUpdates(this);
                    locationManager.removeUpdates(gpsListener);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    };

    // Falls back to the most recent last-known location of the enabled providers.
    class LocationTimerTask extends TimerTask {
        /**
         * Taken when the task is built, right after locationTimer is assigned, so run cancels this
         * task's own timer even if a later start has replaced the field.
         */
        private final Timer timer = locationTimer;

        @Override
        public void run() {
            timer.cancel();
            try {
                int permissionCheck = ContextCompat.checkSelfPermission(context, "android.permission-group.LOCATION");
                if (permissionCheck == PackageManager.PERMISSION_GRANTED || permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // Live updates stop before the last-known fixes are read, so no listener
                    // reports after the fallback.
                    locationManager.removeUpdates(gpsListener);
                    locationManager.removeUpdates(networkListener);
                    Location networkLoc = null, gpsLoc = null;
                    if (gpsEnabled) {
                        gpsLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    if (networkEnabled) {
                        networkLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    // With both fixes, the later getTime wins and ties go to the network fix: GPS
                    // at 5000 ms against network at 4000 ms gives the GPS fix. With neither fix,
                    // the callback is never called.
                    if (gpsLoc != null && networkLoc != null) {
                        if (gpsLoc.getTime() > networkLoc.getTime()) {
                            callback.onLocation(gpsLoc);
                        } else {
                            callback.onLocation(networkLoc);
                        }
                        return;
                    }
                    if (gpsLoc != null) {
                        callback.onLocation(gpsLoc);
                        return;
                    }
                    if (networkLoc != null) {
                        callback.onLocation(networkLoc);
                        return;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public boolean isLocationEnabled(Context mContext) {
        // Also refreshes the provider flags the fallback task reads; it creates locationManager on
        // first use but does not set context.
        if (locationManager == null) {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gpsEnabled || networkEnabled;
    }

    /**
     * Receives each location delivered, whether from a listener or from the fallback task.
     */
    public static abstract class LocationCallback {

        public abstract void onLocation(Location location);

    }

}
