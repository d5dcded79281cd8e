package com.jalledex.rusherapp.cancellation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One predefined cancellation reason. CancelActivity lists the reason texts in its spinner and
 * sends the id when cancelling an order, or the text when refusing a request. Its placeholder entry
 * is built with the setters.
 */
public class CancelReason {

    @SerializedName(value = "id")
    @Expose
    private int id;

    @SerializedName(value = "reason")
    @Expose
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
