package com.jalledex.rusherapp.model.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One help topic from the help_topic_list reply. The id and name of the tapped topic are sent
 * back with the ticket.
 */
public class HelpOption {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
