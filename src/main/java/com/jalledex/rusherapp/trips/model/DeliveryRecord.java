/*
 * Gson model for one delivery row, exposed only through getters, so an instance's values come only
 * from deserialization.
 */
package com.jalledex.rusherapp.trips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryRecord implements Serializable {

    /**
     * This is an Integer, unlike TripRecord's String status, so a JSON value that isn't a whole
     * number makes parsing fail. Unboxing a missing status to int throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Read from the trnx_id key; getTripId returns this value.
     */
    @SerializedName("trnx_id")
    @Expose
    private String tripId;

    /**
     * Kept as text, so a sum over several records must parse each value first.
     */
    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("eater_address")
    @Expose
    private String eaterAddress;

    @SerializedName("eater_name")
    @Expose
    private String eaterName;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("foodpartner_name")
    @Expose
    private String foodpartnerName;

    public String getTotalFare() {
        return totalFare;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getEaterAddress() {
        return eaterAddress;
    }

    public String getEaterName() {
        return eaterName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getFoodpartnerName() {
        return foodpartnerName;
    }



    public String getTripId() {
        return tripId;
    }
}
