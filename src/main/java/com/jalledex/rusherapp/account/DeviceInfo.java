/*
 * Read-only holder for the unique_phone_id JSON value; Gson fills the private field by reflection,
 * so there is no setter.
 */
package com.jalledex.rusherapp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("unique_phone_id")
    @Expose
    private String uniquePhoneId;

    public String getUniquePhoneId() {
        return uniquePhoneId;
    }
}
