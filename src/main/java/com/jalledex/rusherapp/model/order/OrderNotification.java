package com.jalledex.rusherapp.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the background_every_five_seconds_110420 reply as CheckPendingOrders reads it. action
 * is "check job order" (a new offer: new_req_id and new_order_id, 0 when there is none) or "check
 * order status" (status_items). credit_value and wallet_value are the service and pay wallet
 * balances; status is the account status. Missing numbers read as 0, missing texts and the list
 * as null.
 */
public class OrderNotification {
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("new_req_id")
    @Expose
    private int newReqId;
    @SerializedName("new_order_id")
    @Expose
    private int newOrderId;
    @SerializedName("status_items")
    @Expose
    private ArrayList<Order> statusItems;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("credit_value")
    @Expose
    private String creditValue;
    @SerializedName("wallet_value")
    @Expose
    private String walletValue;

    public String getAction() {
        return action;
    }

    public int getNewReqId() {
        return newReqId;
    }

    public int getNewOrderId() {
        return newOrderId;
    }

    public ArrayList<Order> getStatusItems() {
        return statusItems;
    }

    public String getStatus() {
        return status;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public String getWalletValue() {
        return walletValue;
    }
}
