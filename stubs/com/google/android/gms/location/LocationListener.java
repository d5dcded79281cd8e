/*
 * Stand-in for com.google.android.gms.location.LocationListener (play-services-location).
 * Why: play-services-location needs Google Play services on the device.
 * Here: the callback of FusedLocationProviderApi.requestLocationUpdates.
 */
package com.google.android.gms.location;

import android.location.Location;

/**
 * Receives location fixes from the fused location API, on the main thread.
 */
public interface LocationListener {

    /** Called with each new fix. */
    void onLocationChanged(Location location);
}
