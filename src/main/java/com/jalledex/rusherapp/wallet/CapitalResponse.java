/*
 * Capital reply holding current_capital as text plus a list of CapitalAmount entries under data.
 * Both fields stay null when their keys are missing.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CapitalResponse implements Serializable {
    @SerializedName("current_capital")
    @Expose
    private String currentCapital;
    @SerializedName("data")
    @Expose
    private ArrayList<CapitalAmount> data;

    public String getCurrentCapital() {
        return currentCapital;
    }

    public ArrayList<CapitalAmount> getData() {
        return data;
    }
}
