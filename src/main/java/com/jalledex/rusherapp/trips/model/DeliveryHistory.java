/*
 * Gson model holding two lists of DeliveryRecord read from the past_delivery and today_delivery
 * keys; a missing key makes its getter return null, while an empty JSON array gives an empty list.
 */
package com.jalledex.rusherapp.trips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliveryHistory implements Serializable {

    public ArrayList<DeliveryRecord> getPastDelivery() {
        return pastDelivery;
    }

    @SerializedName("past_delivery")
    @Expose
    private ArrayList<DeliveryRecord> pastDelivery;

    public ArrayList<DeliveryRecord> getTodayDelivery() {
        return todayDelivery;
    }

    @SerializedName("today_delivery")
    @Expose
    private ArrayList<DeliveryRecord> todayDelivery;
}
