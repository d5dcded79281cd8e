/*
 * One row of a wallet's transaction history, shared by the pay and service wallet replies. Each
 * field maps one snake_case JSON key. The fields cover orders, cashouts and cash-ins, and keys a
 * given row lacks stay null. Only date and amount have setters, so code can rewrite those two
 * after parsing while the rest keep their parsed values.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletTransaction {
    @SerializedName("trnx_id")
    @Expose
    private String trnxId;
    /**
     * The type label stays a raw string; no enum mapping is applied here.
     */
    @SerializedName("trnx_type")
    @Expose
    private String trnxType;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Kept as text; parse it where arithmetic is needed, and expect null if the key is missing.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("cashout_id")
    @Expose
    private String cashoutId;
    /**
     * Service charge text read from its own key; null when the row has none.
     */
    @SerializedName("paymaya_service_charge")
    @Expose
    private String paymayaServiceCharge;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("foodpartner_name")
    @Expose
    private String foodpartnerName;
    @SerializedName("eater_name")
    @Expose
    private String eaterName;
    @SerializedName("cashin_id")
    @Expose
    private String cashinId;
    @SerializedName("order_trnx_id")
    @Expose
    private String orderTrnxId;
    /**
     * A primitive int, so a row without pay_credit_type reads as 0, indistinguishable from an
     * explicit 0.
     */
    @SerializedName("pay_credit_type")
    @Expose
    private int payCreditType;

    public String getTrnxId() {
        return trnxId;
    }

    public String getTrnxType() {
        return trnxType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCashoutId() {
        return cashoutId;
    }

    public String getPaymayaServiceCharge() {
        return paymayaServiceCharge;
    }

    public String getComment() {
        return comment;
    }

    public String getEaterName() {
        return eaterName;
    }

    public String getFoodpartnerName() {
        return foodpartnerName;
    }

    public String getCashinId() {
        return cashinId;
    }

    public String getOrderTrnxId() {
        return orderTrnxId;
    }

    public int getPayCreditType() { return payCreditType;   };
}
