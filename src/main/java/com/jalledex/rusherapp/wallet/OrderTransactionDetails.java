/*
 * Full breakdown of one order transaction, nested under trnx_details in OrderTransactionResponse.
 * Besides the transaction id, party names, two dates and remarks, it carries six lists of
 * PromoEntry rows. Each row is a key/value text pair, so amounts arrive as labelled lines rather
 * than fixed fields. Any list whose key is missing stays null rather than empty.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderTransactionDetails {
    @SerializedName("trnx_id")
    @Expose
    private String trnxId;
    @SerializedName("eater_name")
    @Expose
    private String eaterName;
    @SerializedName("foodpartner_name")
    @Expose
    private String foodpartnerName;
    @SerializedName("order_details")
    @Expose
    private ArrayList<PromoEntry> orderDetails;
    /**
     * The field name differs from its JSON key. Only the SerializedName value decides which key is
     * read, so the field can be renamed as long as the annotation stays.
     */
    @SerializedName("jalledex_commission")
    @Expose
    private ArrayList<PromoEntry> platformCommission;
    @SerializedName("rusher_earnings")
    @Expose
    private ArrayList<PromoEntry> rusherEarnings;
    /**
     * Uses the same PromoEntry type as the other lists, so each row here can also carry a
     * promo_title.
     */
    @SerializedName("promo")
    @Expose
    private ArrayList<PromoEntry> promo;
    @SerializedName("rusher_incentives")
    @Expose
    private ArrayList<PromoEntry> rusherIncentives;
    @SerializedName("service_credits")
    @Expose
    private ArrayList<PromoEntry> serviceCredits;
    /**
     * orderDate and date come from separate keys, and both are kept as unparsed strings.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("date")
    @Expose
    private String date;

    public ArrayList<PromoEntry> getOrderDetails() {
        return orderDetails;
    }

    public ArrayList<PromoEntry> getRusherEarnings() {
        return rusherEarnings;
    }

    public ArrayList<PromoEntry> getPromo() {
        return promo;
    }

    public ArrayList<PromoEntry> getPlatformCommission() {
        return platformCommission;
    }

    public ArrayList<PromoEntry> getServiceCredits() {
        return serviceCredits;
    }

    public String getEaterName() {
        return eaterName;
    }

    public String getFoodpartnerName() {
        return foodpartnerName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getTrnxId() {
        return trnxId;
    }

    public ArrayList<PromoEntry> getRusherIncentives() {
        return rusherIncentives;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDate() {
        return date;
    }
}
