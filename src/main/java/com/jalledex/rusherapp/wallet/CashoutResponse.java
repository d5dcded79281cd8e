/*
 * Wraps the cashout details object found under the trnx_details key; the field is null if that key
 * is absent.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashoutResponse {
    @SerializedName("trnx_details")
    @Expose
    private CashoutDetails trnxDetails;

    public CashoutDetails getTrnxDetails() {
        return trnxDetails;
    }
}
