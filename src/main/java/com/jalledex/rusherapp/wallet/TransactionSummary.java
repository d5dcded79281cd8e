/*
 * Short summary of one transaction: id, eater and food partner names, order id and an earning
 * adjustment. Gson parses all of them as strings, and the class offers getters only.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionSummary {
    @SerializedName("trnx_id")
    @Expose
    private String trnxId;
    @SerializedName("eater_name")
    @Expose
    private String eaterName;

    @SerializedName("foodpartner_name")
    @Expose
    private String foodpartnerName;

    /**
     * Null when the reply carries no order_id; the detail screen then shows the list item's id.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * Kept as text; null when the reply omits earning_adjustment, so check for null before parsing
     * it as a number.
     */
    @SerializedName("earning_adjustment")
    @Expose
    private String earningAdjustment;

    public String getEaterName() {
        return eaterName;
    }

    public String getFoodpartnerName() {
        return foodpartnerName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getEarningAdjustment() {
        return earningAdjustment;
    }

    public String getTrnxId() {
        return trnxId;
    }

}
