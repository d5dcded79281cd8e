package com.jalledex.rusherapp.views.signinsignup;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(DocumentUploadActivity) and DaggerAppComponent fills it
 * through DocumentUploadActivityMembersInjector, but nothing in the app starts it. It holds just
 * the public fields that injector sets.
 */
public class DocumentUploadActivity extends AppCompatActivity {
    public UserPreferences config;

    public CommonUtils appUtils;

    public ApiService apiService;

    public ConfirmDialogFragment confirmDialogFragment;

    public Gson gson;

    public ImageLoader imageLoader;

    public PermissionManager permissionManager;
}
