/*
 * Supplies the app-wide objects that the AppModule_*Factory classes hand out: the application's
 * private shared preferences and context, and new instances of utility, preference, permission,
 * response, image-loading and dialog types. Each method builds its result on every call and keeps
 * no state, so any reuse of a single instance has to come from whoever calls these methods and
 * holds the result.
 */
package com.jalledex.rusherapp.di2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import java.util.ArrayList;

public
class AppModule {


    SharedPreferences provideSharedPreferences(Application application) {
        // Opens a fixed preferences file in private mode. Calls with the same application read and
        // write the same file's data, even though each call goes through this method again.
        return application.getSharedPreferences("GoferEats", Context.MODE_PRIVATE);
    }


    CommonUtils provideAppUtils() {
        return new CommonUtils();
    }

    UserPreferences provideAuthConfig() {
        return new UserPreferences();
    }


    PermissionManager provideAppConfig() {
        return new PermissionManager();
    }

    Context provideContext(Application application) {
        return application.getApplicationContext();
    }

    ArrayList<String> provideStringList(){
        return new ArrayList<>();
    }

    ApiResponse provideLocalStore() {
        return new ApiResponse();
    }

    ImageLoader provideCommonUtils() {
        return new ImageLoader();
    }

    ConfirmDialogFragment provideCustomizeManager() {
        return new ConfirmDialogFragment();
    }
}
