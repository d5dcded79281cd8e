/*
 * Asks StorageDirectories for a receipts sub folder and checks that the call leaves it on disk as
 * a directory. The folder must be named receipts and sit inside the app's folder directly under
 * Robolectric's external storage directory.
 */
package com.jalledex.rusherapp.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The app's storage folder and its sub folders are made under external storage. */
@RunWith(RobolectricTestRunner.class)
public class StorageDirectoriesTest {

    @Test
    public void makesTheSubFolderUnderExternalStorage() {
        File receipts = StorageDirectories.getAppSubDir("receipts");
        assertTrue(receipts.isDirectory());
        assertEquals(new File(new File(Environment.getExternalStorageDirectory(), "ExampleCourier"), "receipts"), receipts);
    }
}
