/*
 * Gson model for one variant or add-on of an order item, holding a name, a numeric type and a
 * template title, all read-only.
 */
package com.jalledex.rusherapp.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderItemVariant implements Serializable {

    @SerializedName(value = "name")
    @Expose
    private String name;
    /**
     * Primitive int, so a missing type key reads as 0 and cannot be told apart from a sent 0.
     */
    @SerializedName(value = "type")
    @Expose
    private int type;

    @SerializedName(value = "template_title")
    @Expose
    private String templateTitle;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }
}
