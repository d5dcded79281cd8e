/*
 * Decodes the image at a content Uri into a full Bitmap and returns half its height twice, e.g.
 * height 1081 gives {540, 540}; an IOException while reading yields {0, 0}.
 */
package com.jalledex.rusherapp.backgroundtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class ImageUtils {
    public static int[] getHalfHeight(Uri selectedImageUri, Context context) {
        int[] size = new int[2];
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);
            size[0] = bitmap.getHeight() / 2;
            size[1] = size[0];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }
}
