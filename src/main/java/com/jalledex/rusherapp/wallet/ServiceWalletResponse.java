/*
 * Service wallet reply holding the balance text, a list of WalletTransaction rows and a payment
 * id, each read by Gson from its own key.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceWalletResponse {
    @SerializedName("service_wallet_balance")
    @Expose
    private String serviceWalletBalance;
    @SerializedName("service_transaction_history")
    @Expose
    private ArrayList<WalletTransaction> serviceTransactionHistory;
    /**
     * Unlike the other keys, this one has no underscore, so the SerializedName must match it
     * exactly.
     */
    @SerializedName("paymentid")
    @Expose
    private String paymentId;

    public String getServiceWalletBalance() {
        return serviceWalletBalance;
    }

    public ArrayList<WalletTransaction> getServiceTransactionHistory() {
        return serviceTransactionHistory;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
