package com.jalledex.rusherapp.backgroundtask;

import static org.junit.Assert.assertArrayEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/** getHalfHeight reads the image behind a Uri and gives half its height twice. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void givesHalfTheImageHeight() {
        // Robolectric's MediaStore decodes no pixels: the host gives the picked image's size.
        Uri picked = Uri.parse("content://media/external/images/media/12");
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 1080, 1920);
        assertArrayEquals(new int[]{960, 960}, ImageUtils.getHalfHeight(picked, RuntimeEnvironment.getApplication()));
    }
}
