/*
 * Finds or creates an ExampleCourier folder for app files, then optionally a named subfolder
 * inside it. getAppStorageDir tries four parents in order: the external storage root, public
 * Pictures, the data directory and the system root. It moves to the next whenever mkdirs fails, by
 * throwing into the enclosing catch, or when an Environment call throws. A folder that already
 * exists counts as success without any write check. getAppSubDir builds on whatever folder that
 * returns.
 */
package com.jalledex.rusherapp.helpers;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class StorageDirectories {

    private static final String TAG = "b";

    public static boolean isExternalStorageAvailable() {
        // test for write permissions.
        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED is the state with read and write access; read-only media and every other
        // state give false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static File getAppStorageDir() {
        final boolean isExternalStorageAvailable = isExternalStorageAvailable();
        // try the external storage root first
        File dir = null;
        try {
            dir = new File(Environment.getExternalStorageDirectory(),
                    "ExampleCourier");
            if (!dir.exists()) {
                if (!dir.mkdirs()) {

                    Log.v(TAG, "getExternalStorageDirectory");
                    throw new Exception("e");
                }
            }
        } catch (Exception e) {
            // fallback to the public media storage
            try {
                dir = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "ExampleCourier");
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {

                        Log.v(TAG, "getExternalStoragePublicDirectory");
                        throw new Exception("e");
                    }
                }
            } catch (Exception ex) {

                try {
                    dir = new File(Environment
                            .getDataDirectory(), "ExampleCourier");
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {

                            Log.v(TAG, "getDataDirectory");
                            throw new Exception("e");
                        }
                    }
                } catch(Exception ea) {
                    // The last fallback has no catch of its own: a failed mkdirs is only logged,
                    // and the returned File may not exist.
                    dir = new File(Environment
                            .getRootDirectory(), "ExampleCourier");
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {

                            Log.v(TAG, "getRootDirectory");
                        }
                    }
                }
            }
        }

        return dir;
    }

    public static File getAppSubDir(String sub) {

        File dir = getAppStorageDir();
        // create the sub directory, falling back to the base directory on failure
        File subdir = new File(dir, sub);
        if (!subdir.exists()) {
            if (!subdir.mkdirs()) {

                Log.v(TAG, "directory not exists : " + dir.getAbsolutePath());
                // When the subfolder cannot be made the base folder is returned instead, and
                // callers cannot tell which they got; e.g. getAppSubDir("images") yields
                // .../ExampleCourier/images or .../ExampleCourier.
                return dir;
            }
        }else{
            Log.v(TAG, "directory exists " + subdir.getAbsolutePath());
        }
        return subdir;
    }

}
