package com.jalledex.rusherapp.issue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One pick-up issue the rider can report with a thumbs-down (for example "order not ready"), as
 * sent in the pickup_data reply. PickupIssueAdapter shows one row per issue, and
 * PickupOrderActivity sends the ids of the issues that are not excluded.
 */
public class Issue implements Serializable {

    @SerializedName(value = "id")
    @Expose
    private int id;

    @SerializedName(value = "name")
    @Expose
    private String name;

    /**
     * The rider's pick, not part of the JSON (transient, so Gson neither reads nor writes it).
     * Every issue starts excluded, that is unticked; ticking its row includes it.
     */
    private transient boolean excluded = true;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }
}
