/*
 * Stand-in for com.google.android.gms.location.LocationRequest (play-services-location).
 * Why: play-services-location needs Google Play services on the device.
 * Here: the settings for FusedLocationProviderApi.requestLocationUpdates: update interval,
 * fastest interval and priority.
 */
package com.google.android.gms.location;

/**
 * How often and how precisely location updates are wanted. Setters return this.
 */
public class LocationRequest {

    /** Most precise fixes: GPS and network. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** Block-level precision. */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    /** City-level precision. */
    public static final int PRIORITY_LOW_POWER = 104;

    /** Only fixes other apps asked for (the passive provider). */
    public static final int PRIORITY_NO_POWER = 105;

    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = -1;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    /** Makes a request with a one-hour interval and balanced priority. */
    public LocationRequest() {
    }

    /** Same as the constructor. */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Sets the wanted time between updates, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval must not be negative: " + millis);
        }
        interval = millis;
        return this;
    }

    /** Sets the shortest time between updates the app can handle, in milliseconds. */
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("fastest interval must not be negative: " + millis);
        }
        fastestInterval = millis;
        return this;
    }

    /** Sets one of the PRIORITY_ constants. */
    public LocationRequest setPriority(int priority) {
        if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY
                && priority != PRIORITY_LOW_POWER && priority != PRIORITY_NO_POWER) {
            throw new IllegalArgumentException("unknown priority: " + priority);
        }
        this.priority = priority;
        return this;
    }

    /** Returns the wanted time between updates, in milliseconds. */
    public long getInterval() {
        return interval;
    }

    /** Returns the priority. */
    public int getPriority() {
        return priority;
    }
}
