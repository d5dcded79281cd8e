package com.jalledex.rusherapp.views.main.paytoadmin;

import androidx.appcompat.app.AppCompatActivity;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(PayToAdminActivity) and DaggerAppComponent fills it
 * through PayToAdminPresenter, but nothing in the app starts it. It holds just the public fields
 * that injector sets.
 */
public class PayToAdminActivity extends AppCompatActivity {
    public ApiService apiService;

    public CommonUtils commonUtils;

    public ConfirmDialogFragment confirmDialog;

    public UserPreferences userSession;
}
