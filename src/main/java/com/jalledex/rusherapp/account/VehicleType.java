/*
 * One vehicle option, an id and name pair from the login reply's vehicle list. It is Serializable
 * so it can pass through Java serialization, and its setters let code fill or change it after
 * parsing.
 */
package com.jalledex.rusherapp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleType implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
