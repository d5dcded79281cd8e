package com.jalledex.rusherapp.views.signinsignup;

import androidx.appcompat.app.AppCompatActivity;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * DI target only: AppComponent has inject(DocHomeActivity) and DaggerAppComponent fills it through
 * DocHomeActivityMembersInjector, but nothing in the app starts it. It holds just the public
 * fields that injector sets.
 */
public class DocHomeActivity extends AppCompatActivity {
    public UserPreferences config;

    public CommonUtils appUtils;
}
