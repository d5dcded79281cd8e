package com.jalledex.rusherapp.earnings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One trip in an earnings list: its id (opened in TripDetails), the time shown on the row and the
 * trip's total fare.
 */
public class TripEarning implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    public Integer getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTotalFare() {
        return totalFare;
    }
}
