package com.jalledex.rusherapp.views.main.paymentstatement;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(PaymentStatementActivity) and DaggerAppComponent fills
 * it through PaymentStatementPresenter, but nothing in the app starts it. It holds just the public
 * fields that injector sets.
 */
public class PaymentStatementActivity extends AppCompatActivity {
    public ApiService apiService;

    public CommonUtils commonUtils;

    public ConfirmDialogFragment confirmDialog;

    public UserPreferences userSession;

    public Gson gson;
}
