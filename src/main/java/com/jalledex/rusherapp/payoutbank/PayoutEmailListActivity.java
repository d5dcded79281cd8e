package com.jalledex.rusherapp.payoutbank;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(PayoutEmailListActivity) and DaggerAppComponent fills it
 * through PayoutEmailListModule, but nothing in the app starts it. It holds just the public fields
 * that injector sets.
 */
public class PayoutEmailListActivity extends AppCompatActivity {
    public ApiService apiService;

    public Gson gson;

    public ConfirmDialogFragment confirmDialog;

    public CommonUtils commonUtils;

    public UserPreferences userSession;
}
