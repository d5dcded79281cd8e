/*
 * A read-only holder that Gson fills by reflection, each field taking the JSON key named in its
 * @SerializedName; only getters are exposed, so nothing changes a value after parsing, and an
 * absent text key stays null.
 */
package com.jalledex.rusherapp.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of the latest_inbox_msg reply; InboxActivity copies it into an InboxItem. Missing
 * numbers read as 0.
 */
public class InboxMessageResponse {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The message text; on InboxItem such text is held in content, which its setBody writes.
     */
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * 1 read, 0 unread.
     */
    @SerializedName("read_state")
    @Expose
    private int readState;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public int getStatus() {
        return status;
    }

    /**
     * An absent read_state gives 0, the same value as unread, so a message without the key counts
     * as unread.
     */
    public int getReadState() {
        return readState;
    }
}
