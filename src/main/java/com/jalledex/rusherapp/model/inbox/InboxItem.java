package com.jalledex.rusherapp.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One inbox message: a row of the inbox_items table (InboxDao), the data of an inbox push, and
 * the extra handed to InboxItemActivity (hence Serializable). The screens use a second name for
 * three stored values: the body is the stored content, the button text is the stored
 * button_title and the link is the stored url_for_button; the read state is is_read.
 */
public class InboxItem implements Serializable {
    /**
     * Row id in inbox_items; null until the item is read back from the table.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("msg_id")
    @Expose
    private String msgId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Used for the stored url only when url is empty.
     */
    @SerializedName("alt_url")
    @Expose
    private String altUrl;
    @SerializedName("url_for_button")
    @Expose
    private String urlForButton;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * 1 read, 0 unread; null counts as unread.
     */
    @SerializedName("is_read")
    @Expose
    private Integer isRead;
    @SerializedName("button_title")
    @Expose
    private String buttonTitle;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The message text, stored as content.
     */
    public String getBody() {
        return content;
    }

    public void setBody(String body) {
        this.content = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAltUrl() {
        return altUrl;
    }

    public String getUrlForButton() {
        return urlForButton;
    }

    public void setUrlForButton(String urlForButton) {
        this.urlForButton = urlForButton;
    }

    /**
     * The address the message's button opens, stored as url_for_button.
     */
    public String getLink() {
        return urlForButton;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * The read state (1 read, 0 unread), stored as is_read.
     */
    public void setReadState(int readState) {
        this.isRead = readState;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    /**
     * The text on the message's button, stored as button_title.
     */
    public String getButtonText() {
        return buttonTitle;
    }

    public void setButtonText(String buttonText) {
        this.buttonTitle = buttonText;
    }

    public String getCategory() {
        return category;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
