/*
 * Writes a small file under the app's files folder and resolves two Uris of it with
 * PathResolver.getRealPath. A file Uri gives back the file's own path, while a FileProvider
 * content Uri gives a different path whose file holds the same bytes.
 */
package com.jalledex.rusherapp.backgroundtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jalledex.rusherapp.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A picked photo's Uri, a file's or the app's file provider's, resolves to a readable file. */
@RunWith(RobolectricTestRunner.class)
public class PathResolverTest {

    @Test
    public void resolvesFileAndContentUris() throws Exception {
        // Clears FileProvider's cached roots, so getUriForFile maps paths against this run's files
        // folder rather than one cached by an earlier test.
        AppHost.newProcess();
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getFilesDir(), "receipt.jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));

        assertEquals(photo.getPath(), PathResolver.getRealPath(context, Uri.fromFile(photo)));

        Uri content = FileProvider.getUriForFile(context, "com.jalledex.rusherapp.provider", photo);
        String copy = PathResolver.getRealPath(context, content);
        assertNotEquals(photo.getPath(), copy);
        assertEquals("jpeg bytes", new String(Files.readAllBytes(new File(copy).toPath()), StandardCharsets.UTF_8));
    }
}
