package com.jalledex.rusherapp.model.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the help_topic_list reply as Gson reads it; options is null when the key is absent.
 */
public class HelpOptionsResponse {
    @SerializedName("options")
    @Expose
    private ArrayList<HelpOption> options;

    public ArrayList<HelpOption> getOptions() {
        return options;
    }
}
