package com.jalledex.rusherapp.views.main.paymentstatement;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(PayStatementDetails) and DaggerAppComponent fills it
 * through PayStatementPresenter, but nothing in the app creates or uses it. It holds just the
 * public fields that injector sets.
 */
public class PayStatementDetails {
    public ApiService apiService;

    public CommonUtils commonUtils;

    public ConfirmDialogFragment confirmDialog;

    public Gson gson;

    public UserPreferences userSession;
}
