/*
 * Gson wrapper whose trip_details object becomes a TripRecord; when that key is absent,
 * getTripDetails returns null.
 */
package com.jalledex.rusherapp.trips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripResponse implements Serializable {

    public TripRecord getTripDetails() {
        return tripDetails;
    }

    @SerializedName("trip_details")
    @Expose
    private TripRecord tripDetails;
}
