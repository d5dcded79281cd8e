/*
 * Gson model that reads the single JSON key original into a read-only string, and is Serializable
 * so OrderItem can carry it.
 */
package com.jalledex.rusherapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OriginalMessage implements Serializable {

    @SerializedName(value = "original")
    @Expose
    private String original;

    public String getOriginal() {
        return original;
    }
}
