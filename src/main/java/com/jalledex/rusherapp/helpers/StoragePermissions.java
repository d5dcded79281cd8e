/*
 * Holds the read and write external storage permissions to request together.
 */
package com.jalledex.rusherapp.helpers;

import android.Manifest;

public interface StoragePermissions {

    String[] PERMISSIONS = {
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
};
}
