/*
 * Details of one cashout, nested under trnx_details in CashoutResponse. It holds the cashout id,
 * release status and release reference, all kept as strings exactly as the JSON gives them.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashoutDetails {
    @SerializedName("cashout_id")
    @Expose
    private String cashoutId;
    @SerializedName("release_status")
    @Expose
    private String releaseStatus;
    @SerializedName("release_reference")
    @Expose
    private String releaseReference;

    public String getCashoutId() {
        return cashoutId;
    }

    public String getReleaseReference() {
        return releaseReference;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }
}
