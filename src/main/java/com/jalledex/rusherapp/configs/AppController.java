/*
 * Runs process-wide setup when the app starts: MultiDex, StartupHelper, Crashlytics collection,
 * Analytics, a static copy of the application context, and the Dagger AppComponent whose network
 * module is built from R.string.urlprod. getAppComponent and getAppContext return null until
 * onCreate has run, so classes that inject themselves in their constructors, such as
 * PermissionManager and UserPreferences, must only be built after that.
 */
package com.jalledex.rusherapp.configs;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.di.AppComponent;
import com.jalledex.rusherapp.di.DaggerAppComponent;
import com.jalledex.rusherapp.di2.ApplicationModule;
import com.jalledex.rusherapp.di2.NetworkModule;
import com.jalledex.rusherapp.helpers.StartupHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppController extends Application {
    private FirebaseAnalytics analytics;
    private static Context appContext;

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        /*
          Initialize Multiple Dex
         */
        MultiDex.install(this);
        StartupHelper.with(this).initialize();

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);
        crashlytics.setCrashlyticsCollectionEnabled(true);
        // Kept static so code without its own Context, such as UserPreferences.getBaseUrl, can
        // reach resources.
        appContext = getApplicationContext();

        Log.d("AppController", "init: pid = " + android.os.Process.myPid());

        //Init Dagger Components
        appComponent = DaggerAppComponent
                .builder()
                .appModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(getResources().getString(R.string.urlprod)))
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is already installed when the setup
        // code there loads classes.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
