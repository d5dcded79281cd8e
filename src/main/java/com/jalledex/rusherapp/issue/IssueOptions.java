package com.jalledex.rusherapp.issue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of pickup_data (request 116): the issues a rider can pick after a thumbs-down on the pick-up
 * screen. The start-trip reply (118) is read with this class too and stored as the drop-off list.
 */
public class IssueOptions {

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName(value = "issues")
    @Expose
    private ArrayList<Issue> issues;

    public ArrayList<Issue> getIssues() {
        return issues;
    }
}
