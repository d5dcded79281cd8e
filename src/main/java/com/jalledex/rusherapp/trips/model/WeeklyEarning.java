/*
 * Gson model for one week's total, with its week label and date, all kept as text; unlike the
 * other models here, it isn't Serializable.
 */
package com.jalledex.rusherapp.trips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyEarning {

    @SerializedName("week")
    @Expose
    private String week;

    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    @SerializedName("date")
    @Expose
    private String date;

    public String getWeek() {
        return week;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getDate() {
        return date;
    }

}
