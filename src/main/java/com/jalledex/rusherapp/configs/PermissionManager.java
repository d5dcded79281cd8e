/*
 * Answers runtime-permission questions for an Activity and keeps a first-time flag in the private
 * "mcl_permission" preferences. The constructor injects a Context and a list through the
 * AppComponent, so AppController.onCreate must have run first, and it opens the preferences only
 * after that injection. Both collect methods clear and refill that one injected list and return
 * it, so a list returned earlier changes on the next call; copy it to keep it.
 */
package com.jalledex.rusherapp.configs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import javax.inject.Inject;

public class PermissionManager {

    @Inject public Context context;
    @Inject public ArrayList<String> deniedPermissions;
    private SharedPreferences prefs;

    public PermissionManager() {
        AppController.getAppComponent().inject(this);
        prefs = context.getSharedPreferences("mcl_permission", Context.MODE_PRIVATE);
    }

    public boolean isFirstTimePermission() {
        return prefs.getBoolean("isFirstTimePermission", false);
    }

    public void setFirstTimePermission(boolean b) {
        prefs.edit().putBoolean("isFirstTimePermission", b).apply();
    }

    public ArrayList<String> collectDeniedPermissions(Activity activity, String[] permissions) {
        deniedPermissions.clear();
        // Below API 23, or with a null activity or array, nothing is checked and the cleared,
        // empty list is returned, as if every permission were granted.
        if (supportsRuntimePermissions() && activity != null && permissions != null) {
            for (String s : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(s);
                }
            }
        }
        return deniedPermissions;
    }

    public boolean shouldShowRationale(Activity activity, String[] permissions) {
        // Returns true at the first permission with no rationale to show, but only while the
        // first-time flag is set; e.g. flag set, rationale for A yes and for B no, gives true.
        if (supportsRuntimePermissions() && activity != null && permissions != null && isFirstTimePermission()) {
            for (String s : permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) return true;
            }
        }

        return false;
    }

    public ArrayList<String> collectDeniedFromResults(String[] permissions, int[] grantResults) {
        deniedPermissions.clear();
        if (grantResults != null && grantResults.length > 0) {
            // Indexes grantResults by position in permissions, so grantResults must be at least as
            // long; a null or empty grantResults gives an empty list.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
        }
        return deniedPermissions;
    }

    private boolean supportsRuntimePermissions() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }


}
