package com.jalledex.rusherapp.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the latest_inbox_msg reply: one page of inbox messages; null when the key is absent.
 */
public class InboxListResponse {
    @SerializedName("messages")
    @Expose
    private ArrayList<InboxMessageResponse> messages;

    public ArrayList<InboxMessageResponse> getMessages() {
        return messages;
    }
}
