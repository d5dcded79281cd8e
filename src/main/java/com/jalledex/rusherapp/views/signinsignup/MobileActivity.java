package com.jalledex.rusherapp.views.signinsignup;

import androidx.appcompat.app.AppCompatActivity;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(MobileActivity) and DaggerAppComponent fills it through
 * MobileActivityMembersInjector, but nothing in the app starts it. It holds just the public fields
 * that injector sets.
 */
public class MobileActivity extends AppCompatActivity {
    public UserPreferences config;

    public CommonUtils appUtils;

    public ApiService apiService;

    public ConfirmDialogFragment confirmDialogFragment;
}
