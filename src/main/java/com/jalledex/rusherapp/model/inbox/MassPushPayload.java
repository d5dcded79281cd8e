package com.jalledex.rusherapp.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Push payload of mass_push (an announcement to all drivers). Its 'custom' object is the inbox
 * message to store; null when the payload has none.
 */
public class MassPushPayload {
    @SerializedName("custom")
    @Expose
    private InboxItem data;

    public InboxItem getData() {
        return data;
    }
}
