package com.jalledex.rusherapp.payoutbank;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * DI target only: AppComponent has inject(PayoutBankModel) and DaggerAppComponent fills it through
 * PayoutEmailInjector, but nothing in the app creates or uses it. It holds just the public fields
 * that injector sets.
 */
public class PayoutBankModel {
    public Gson gson;

    public UserPreferences userSession;

    public ConfirmDialogFragment confirmDialog;

    public CommonUtils commonUtils;

    public ApiService apiService;
}
