/*
 * Wraps a short TransactionSummary under trnx_details, the key OrderTransactionResponse also uses
 * for its fuller breakdown.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetailsResponse {

    @SerializedName("trnx_details")
    @Expose
    private TransactionSummary trnxDetails;

    public TransactionSummary getTrnxDetails() {
        return trnxDetails;
    }
}
