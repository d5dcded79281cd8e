/*
 * Maps a login reply into three parts: the access token string, the nested user record and the
 * vehicle type list. Gson reads each part from its snake_case key.
 */
package com.jalledex.rusherapp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginResponse {
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("user_data")
    @Expose
    private UserData userData;
    /**
     * The JSON key is singular but holds an array; the field stays null, not empty, when the key
     * is absent.
     */
    @SerializedName("vehicle_type")
    @Expose
    private ArrayList<VehicleType> vehicleTypes;

    public String getAccessToken() {
        return accessToken;
    }

    public UserData getUserData() {
        return userData;
    }

    public ArrayList<VehicleType> getVehicleTypes() {
        return vehicleTypes;
    }
}
