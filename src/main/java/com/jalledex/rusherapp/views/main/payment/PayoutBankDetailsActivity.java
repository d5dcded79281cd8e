package com.jalledex.rusherapp.views.main.payment;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(PayoutBankDetailsActivity) and DaggerAppComponent fills
 * it through PayoutBankDetailsActivityMembersInjector, but nothing in the app starts it. It holds
 * just the public fields that injector sets.
 */
public class PayoutBankDetailsActivity extends AppCompatActivity {
    public ConfirmDialogFragment customizeHelper;

    public CommonUtils helper;

    public UserPreferences session;

    public Gson gson;

    public ApiService apiService;

    public PermissionManager settings;
}
