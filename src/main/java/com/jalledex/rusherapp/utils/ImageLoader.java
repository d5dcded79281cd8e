/*
 * Loads remote images into ImageViews with Glide, caching them on disk, and converts dp and sp
 * values to pixels. The constructor has the application component inject the user preferences.
 * loadImage first clears whatever the view was showing, while loadImageNoPlaceholder leaves it in
 * place; both skip empty URLs and swallow errors.
 */
package com.jalledex.rusherapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;

public class ImageLoader {

    public UserPreferences appConfig;

    public ImageLoader() {
        AppController.getAppComponent().inject(this);
    }

    public static int defaultMargin = 1;
    public static int defaultPadding = 5;

    public static int dpToPixels(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPixels(Context context, float sp) {
        // Same rounding as dpToPixels, using scaledDensity so the user's font scale applies.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


    public void loadImage(Context context, ImageView image, String url) {
        try {
            // Clearing cancels any earlier request on a reused view, so an empty url leaves the
            // view blank instead of showing an old image.
            Glide.clear(image);
            if (!TextUtils.isEmpty(url)) {
                // DiskCacheStrategy.ALL caches both the downloaded source and the transformed
                // result.
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImageNoPlaceholder(Context context, ImageView image, String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Without a clear, an empty url keeps whatever image the view already shows.
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
