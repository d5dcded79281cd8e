package com.jalledex.rusherapp.model.chat;

/**
 * One chat message of an order, as written under live_tracking/<orderId>/messages in Firebase,
 * kept in message_table and received in a dr_chat push. The Firebase push key is also the
 * message's unique id (unique_id in message_table and in the push), so getKey, getUniqueId and
 * getMessageId read one value. Callers name other values twice as well: body and message, type
 * and messageType, senderType and sender, datetimeCreated and timeStamp (Unix seconds as text).
 * A new message is the rusher's own and carries the current time, since the chat screen sets
 * neither sender nor time on what it sends.
 */
public class ChatMessage {
    private String key;
    private int orderId;
    private String body;
    private String type;
    private int status;
    private String senderType = "rusher";
    private String datetimeCreated = String.valueOf(System.currentTimeMillis() / 1000);

    /**
     * Needed by Firebase to read snapshots back into this class.
     */
    public ChatMessage() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUniqueId() {
        return key;
    }

    public void setUniqueId(String uniqueId) {
        this.key = uniqueId;
    }

    public String getMessageId() {
        return key;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.body = message;
    }

    /**
     * "text" or "image"; for an image the body is its URL or local path.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessageType(String messageType) {
        this.type = messageType;
    }

    /**
     * 0 not yet written, 1 sent, 2 read.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * "rusher" or "customer".
     */
    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getSender() {
        return senderType;
    }

    public String getDatetimeCreated() {
        return datetimeCreated;
    }

    public void setDatetimeCreated(String datetimeCreated) {
        this.datetimeCreated = datetimeCreated;
    }

    public String getTimestamp() {
        return datetimeCreated;
    }

    public void setTimeStamp(String timeStamp) {
        this.datetimeCreated = timeStamp;
    }
}
