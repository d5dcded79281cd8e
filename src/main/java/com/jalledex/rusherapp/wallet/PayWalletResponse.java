/*
 * Pay wallet reply holding the balance as text plus the transaction history list. It shares
 * WalletTransaction rows with ServiceWalletResponse; keys a row lacks stay null.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayWalletResponse {
    @SerializedName("pay_wallet_balance")
    @Expose
    private String payWalletBalance;
    @SerializedName("pay_transaction_history")
    @Expose
    private ArrayList<WalletTransaction> payTransactionHistory;

    public String getPayWalletBalance() {
        return payWalletBalance;
    }

    public ArrayList<WalletTransaction> getPayTransactionHistory() {
        return payTransactionHistory;
    }
}
