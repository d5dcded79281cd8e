package com.jalledex.rusherapp.model.chat;

/**
 * The customer of one order's chat, one row of chat_table (order_id, customer_name,
 * customer_mobile_number, customer_device_type, customer_token). Callers name the same values
 * differently: name and customerName; phone and mobileNumber; roomId, orderId and id(String) for
 * the order the chat belongs to; deviceId and token for the customer's device token that chat
 * pushes go to; deviceType and id(int). image and userId are held only in memory.
 */
public class Customer {
    private String orderId;
    private String customerName;
    private String mobileNumber;
    private String token;
    private int deviceType;
    private String image;
    private String userId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRoomId(String roomId) {
        this.orderId = roomId;
    }

    public void setId(String id) {
        this.orderId = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getName() {
        return customerName;
    }

    public void setName(String name) {
        this.customerName = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPhone(String phone) {
        this.mobileNumber = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.token = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(int id) {
        this.deviceType = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
