package com.jalledex.rusherapp.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Push payload of driver_suspended, ignored_job_order and warning_high_cancellation_rating.
 * Its 'custom' object is the inbox message to store; null when the payload has none.
 */
public class SuspensionPayload {
    @SerializedName("custom")
    @Expose
    private InboxItem data;

    public InboxItem getData() {
        return data;
    }
}
