/*
 * Shows the splash screen while preparing settings. On create it stores type "2" and the screen
 * size in the injected preferences, makes sure the server table holds the default list and sets
 * the base URL from the entry with page 1, and applies a saved language. After three seconds it
 * opens sign-in or the main screen. onDestroy cancels the pending step, and onStop finishes the
 * activity.
 */
package com.jalledex.rusherapp.views.splash;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.query.PageQuery;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.database.ServerDao;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;

import java.util.ArrayList;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    private DatabaseWrapper databaseHelper;

    private Handler splashHandler;

    public UserPreferences sessionManager;

    public BaseUrlInterceptor repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must run before any use of sessionManager below, which stays null until injection sets
        // it.
        AppController.getAppComponent().inject(this);


        Log.d("SplashActivity",  "sessionManager.getType() = " +sessionManager.getType());

        // Overwrites the type with "2" on every launch, whatever was stored; the logs before and
        // after show the replaced value.
        sessionManager.setType("2");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics in place, so width and height are the default display's
        // size in pixels at launch.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        sessionManager.setWidth(width);
        sessionManager.setHeight(height);

        Log.d("SplashActivity",  "sessionManager.getType() = "+sessionManager.getType());

        // setupServerList stores the base URL before the timer starts. The Handler posts to the
        // main looper, so navigateNext cannot run until onCreate returns, after setupLocale has
        // run.
        setupServerList();
        scheduleSplashTimeout();
        setupLocale();

    }

    // Seeds the default server list when it is empty or unreadable, then stores the active server's URL.
    private void setupServerList() {
        // A null list means the table could not be read: it is dropped, created and reseeded. An empty list
        // is only seeded.
        final ArrayList<PageQuery> serverList = ServerDao.getServers(this);
        if (serverList!=null){
            if(serverList.size() == 0){
                final ArrayList<PageQuery> insertList = new ArrayList<>();


                // Only the first entry has page 1, which the loop below uses to pick the base URL;
                // the other two get 0.
                insertList.add(new PageQuery("https://mobapi.courier.example/api/", 1, 0));
                insertList.add(new PageQuery("https://phsandbox.courier.example/api/",0 , 0));
                insertList.add(new PageQuery("https://sandbox.courier.example/api/",0 , 0));

                Log.d("serverlistsize",String.valueOf(insertList.size()));
                ServerDao.insertServers(this,insertList);
            }
        }else {
            databaseHelper = DatabaseWrapper.getInstance(this);
            databaseHelper.dropTable("server_table");
            databaseHelper.createTable("server_table");

            final ArrayList<PageQuery> insertList = new ArrayList<>();
            insertList.add(new PageQuery("https://mobapi.courier.example/api/", 1, 0));
            insertList.add(new PageQuery("https://phsandbox.courier.example/api/", 0, 0));
            insertList.add(new PageQuery("https://sandbox.courier.example/api/", 0, 0));
            ServerDao.insertServers(this,insertList);
        }
        final ArrayList<PageQuery> serverListUpdated = ServerDao.getServers(this);
        // Each entry with page 1 overwrites the base URL, so with several the last wins, and with
        // none the stored URL is left unchanged.
        for (PageQuery item :serverListUpdated) {

            if (item.getPage() == 1){
                sessionManager.setBaseUrl(item.getQuery());
            }
        }
    }

    private void scheduleSplashTimeout() {
        splashHandler = new Handler();
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (splashHandler != null) {
            // A null token removes every pending callback and message, so navigateNext never fires
            // after the activity is destroyed.
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    // Opens sign-in when there is neither a token nor a driver status, otherwise the main screen.
    public void navigateNext() {

        // TextUtils.isEmpty is true for null and "", and both conditions must hold to go to
        // sign-in: for example, token "" with status 0 opens MainActivity.
        if (TextUtils.isEmpty(sessionManager.getToken()) && sessionManager.getDriverStatus() == -1) {

            try {
                startActivity(new Intent(getApplicationContext(), SigninSignupHomeActivity.class),
                                ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.cb_fade_in, R.anim.cb_face_out).toBundle());


                // Removes the splash from the back stack; if startActivity throws, the error is
                // only printed and the splash stays open.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                startActivity(new Intent(getApplicationContext(), MainActivity.class),
                                ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.cb_fade_in, R.anim.cb_face_out).toBundle());


                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving during the three seconds finishes the splash, and onDestroy then cancels the
        // pending navigation.
        finish();
    }

    public void setupLocale() {
        // A non-empty language makes the saved language code the default locale and pushes it into
        // the resources' configuration. Otherwise English and "en" are only stored, and the locale
        // is left unchanged on this launch.
        if (!sessionManager.getLanguage().equals("")) {
            Locale myLocale = null;
            String languageToLoad = sessionManager.getLanguageCode();
            myLocale = new Locale(languageToLoad);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else {
            sessionManager.setLanguage("English");
            sessionManager.setLanguageCode("en");

        }

    }
}
