/*
 * Single entry in the capital reply's data list; the amount is kept as the raw text Gson read, not
 * as a number.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapitalAmount  implements Serializable {
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }
}
