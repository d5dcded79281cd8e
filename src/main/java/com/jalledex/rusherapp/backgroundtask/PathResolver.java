/*
 * Chooses among three FilePathHelper lookups for turning a Uri into a file path by API level:
 * below 11 legacy, 11 to 18 early, 19 and up modern.
 */
package com.jalledex.rusherapp.backgroundtask;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class PathResolver {

    public static String getRealPath(Context context, Uri uri) {

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return FilePathHelper.getPathLegacy(context, uri);
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return FilePathHelper.getPathEarly(context, uri);
        } else {
            return FilePathHelper.getPathModern(context, uri);
        }
    }
}
