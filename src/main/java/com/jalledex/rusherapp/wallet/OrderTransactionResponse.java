/*
 * Wraps the order transaction breakdown under trnx_details. CashoutResponse and
 * TransactionDetailsResponse use the same key for their own types.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTransactionResponse {
    @SerializedName("trnx_details")
    @Expose
    private OrderTransactionDetails trnxDetails;

    public OrderTransactionDetails getTrnxDetails() {
        return trnxDetails;
    }
}
