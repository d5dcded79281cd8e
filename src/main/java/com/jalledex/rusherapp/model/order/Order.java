package com.jalledex.rusherapp.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order the rusher holds: a row of current_orders (id, order_id, status), an entry of the
 * status_items list in the five-second poll reply, and the current_order of the signed-in user.
 * In a status item, type 6 marks an order whose live tracking is over.
 */
public class Order {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("order_id")
    @Expose
    private int orderId;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("type")
    @Expose
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }
}
