package com.jalledex.rusherapp.cancellation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_cancel_reason_rusher_110420 (request 114): the cancellation reasons for the order's
 * status.
 */
public class CancelReasons {

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName(value = "reasons")
    @Expose
    private ArrayList<CancelReason> reasons;

    public ArrayList<CancelReason> getReasons() {
        return reasons;
    }
}
