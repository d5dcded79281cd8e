/*
 * Gson model for one added order line, read from order_item_id, name, quantity and two price keys,
 * exposed only through getters; it is Serializable because OrderDetails holds a list of these.
 */
package com.jalledex.rusherapp.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddedOrderItem implements Serializable {

    @SerializedName(value = "order_item_id")
    @Expose
    private Integer orderItemId;
    @SerializedName(value = "name")
    @Expose
    private String name;
    @SerializedName(value = "quantity")
    @Expose
    private Integer quantity;
    /**
     * Both prices stay the raw JSON strings with no parsing, and the markup price and the base
     * price arrive under separate keys.
     */
    @SerializedName(value = "markup_order_item_price")
    @Expose
    private String markupOrderItemPrice;
    @SerializedName(value = "order_item_price")
    @Expose
    private String orderItemPrice;

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public String getName() {
        return name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getMarkupOrderItemPrice() {
        return markupOrderItemPrice;
    }

    public String getOrderItemPrice() {
        return orderItemPrice;
    }
}
