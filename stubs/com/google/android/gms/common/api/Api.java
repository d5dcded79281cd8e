/*
 * Stand-in for com.google.android.gms.common.api.Api (play-services-base).
 * Why: play-services-base talks to Google Play services on the device, which is not here.
 * Here: an opaque token naming an API that a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

/**
 * Names an API to add to a {@link GoogleApiClient}, e.g. LocationServices.API.
 */
public final class Api {

    private final String name;

    /** Makes a token for the API called {@code name}. */
    public Api(String name) {
        if (name == null) {
            throw new NullPointerException("name must not be null");
        }
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
