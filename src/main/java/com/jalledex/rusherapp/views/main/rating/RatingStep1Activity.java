package com.jalledex.rusherapp.views.main.rating;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(RatingStep1Activity) and DaggerAppComponent fills it
 * through RatingStep1ActivityMembersInjector, but nothing in the app starts it. It holds just the
 * public fields that injector sets.
 */
public class RatingStep1Activity extends AppCompatActivity {
    public ApiService apiService;

    public CommonUtils utils;

    public ConfirmDialogFragment customizeHelper;

    public UserPreferences appConfig;

    public Gson gson;
}
