package com.jalledex.rusherapp.configs;

import android.Manifest;

/**
 * Permissions a photo source needs before the chat screen offers camera or gallery.
 */
public class ImageSource {

    /**
     * The camera, and storage to write the capture to and read a picked photo from.
     */
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
