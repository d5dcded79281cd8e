package com.jalledex.rusherapp.interfaces;

import java.io.File;

import okhttp3.RequestBody;

/**
 * Listener of backgroundtask.ImageUploadTask: gets the compressed image as a request body ready
 * to upload. Screens name the callback onImageSelected or onImageCompress; the default hands on,
 * so the one a screen overrides is the one that runs.
 */
public interface ApiResponseListener {
    default void onImageSelected(String imagePath, RequestBody image, File imageFile) {
        onImageCompress(imagePath, image, imageFile);
    }

    default void onImageCompress(String imagePath, RequestBody image, File imageFile) {
    }
}
