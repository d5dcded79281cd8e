/*
 * Stand-in for com.google.android.gms.location.LocationServices (play-services-location).
 * Why: play-services-location needs Google Play services on the device.
 * Here: holds the API token to add to a GoogleApiClient and the fused location API, which works
 * over Android's own LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Entry point to the location APIs.
 */
public final class LocationServices {

    /** Add to a GoogleApiClient to use {@link #FusedLocationApi}. */
    public static final Api API = new Api("LocationServices.API");

    /** The fused location provider. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
