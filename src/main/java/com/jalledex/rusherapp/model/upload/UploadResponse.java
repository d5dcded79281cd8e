package com.jalledex.rusherapp.model.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the upload_chat_image reply: the URL the uploaded photo is served from, which becomes
 * the body of the image message.
 */
public class UploadResponse {
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
