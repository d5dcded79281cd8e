package com.jalledex.rusherapp.issue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One drop-off reason, shown as a card by ReasonListAdapter; its id is handed to the listener when
 * the card is tapped.
 */
public class DropoffOption implements Serializable {

    @SerializedName(value = "id")
    @Expose
    private int id;

    @SerializedName(value = "name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
