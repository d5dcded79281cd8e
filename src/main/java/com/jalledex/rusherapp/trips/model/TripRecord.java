/*
 * Gson model for one trip's detail: identifiers, date, pickup and drop locations, duration,
 * distance, and a set of fare, payout, fee and adjustment amounts. Each is read from its
 * snake_case key. Every field is a String with a getter and no setter, so values come only from
 * deserialization, and any arithmetic over the amounts needs parsing first.
 */
package com.jalledex.rusherapp.trips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripRecord implements Serializable {

    /**
     * Uses the same trnx_id key as DeliveryRecord's tripId, so both models identify a trip through
     * the same JSON key.
     */
    @SerializedName("trnx_id")
    @Expose
    private String tripId;

    public String getAdminPayout() {
        return adminPayout;
    }

    @SerializedName("admin_payout")
    @Expose
    private String adminPayout;

    public String getCashCollected() {
        return cashCollected;
    }

    @SerializedName("cash_collected")
    @Expose
    private String cashCollected;

    @SerializedName("total_fare")
    @Expose
    private String totalFare;

    /**
     * This is a String, while DeliveryRecord reads status as an Integer. Gson's string reading
     * turns a JSON number such as 2 into the text "2", so comparisons must be made on text.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("trip_date")
    @Expose
    private String tripDate;

    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;

    @SerializedName("drop_location")
    @Expose
    private String dropLocation;

    /**
     * Hours and minutes arrive under separate keys, so 1 hour 25 minutes reads as "1" and "25";
     * combining them means parsing both.
     */
    @SerializedName("duration_hour")
    @Expose
    private String durationHour;

    @SerializedName("duration_min")
    @Expose
    private String durationMin;

    @SerializedName("distance")
    @Expose
    private String distance;

    /**
     * Amounts such as driver_payout, delivery_fee and owe_amount keep the text of the JSON value,
     * so 120.50 stays "120.50" with its trailing zero. A key absent from the JSON leaves its field
     * and getter null.
     */
    @SerializedName("driver_payout")
    @Expose
    private String driverPayout;

    @SerializedName("delivery_fee")
    @Expose
    private String deliveryFee;

    @SerializedName("owe_amount")
    @Expose
    private String oweAmount;

    @SerializedName("drop_fare")
    @Expose
    private String dropFare;

    /**
     * The key is spelled driver_penality, and applied_penality below likewise; changing the
     * annotation's spelling changes which JSON key is read.
     */
    @SerializedName("driver_penality")
    @Expose
    private String driverPenality;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("cancel_payout")
    @Expose
    private String cancelPayout;

    @SerializedName("applied_owe")
    @Expose
    private String appliedOwe;

    @SerializedName("applied_penality")
    @Expose
    private String appliedPenality;

    @SerializedName("earning_adjustment")
    @Expose
    private String earningAdjustment;

    @SerializedName("foodpartner_name")
    @Expose
    private String foodpartnerName;

    @SerializedName("eater_name")
    @Expose
    private String eaterName;

    /**
     * The JSON key is "jalledex_service_fee" while the field is platformServiceFee. Only the
     * annotation string decides what is read.
     */
    @SerializedName("jalledex_service_fee")
    @Expose
    private String platformServiceFee;


    @SerializedName("service_bonus")
    @Expose
    private String serviceBonus;

    public String getTripId() {
        return tripId;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getStatus() {
        return status;
    }

    public String getTripDate() {
        return tripDate;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public String getDropLocation() {
        return dropLocation;
    }

    public String getDurationHour() {
        return durationHour;
    }

    public String getDurationMin() {
        return durationMin;
    }

    public String getDistance() {
        return distance;
    }

    public String getDriverPayout() {
        return driverPayout;
    }

    public String getOweAmount() {
        return oweAmount;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getDropFare() {
        return dropFare;
    }

    public String getDriverPenality() {
        return driverPenality;
    }

    public String getNotes() {
        return notes;
    }

    public String getCancelPayout() {
        return cancelPayout;
    }

    public String getAppliedOwe() {
        return appliedOwe;
    }

    public String getAppliedPenality() {
        return appliedPenality;
    }

    public String getEarningAdjustment() {
        return earningAdjustment;
    }

    public String getFoodpartnerName() {
        return foodpartnerName;
    }

    public String getEaterName() {
        return eaterName;
    }

    public String getPlatformServiceFee() {
        return platformServiceFee;
    }

    public String getServiceBonus() {
        return serviceBonus;
    }

}
