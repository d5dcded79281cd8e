package com.jalledex.rusherapp.views.signinsignup;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(Register) and DaggerAppComponent fills it through
 * RegisterMembersInjector, but nothing in the app starts it. It holds just the public fields that
 * injector sets.
 */
public class Register extends AppCompatActivity {
    public UserPreferences appConfig;

    public ApiService apiService;

    public CommonUtils appUtils;

    public ConfirmDialogFragment customizeHelper;

    public Gson gson;
}
