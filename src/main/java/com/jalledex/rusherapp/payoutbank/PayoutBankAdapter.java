package com.jalledex.rusherapp.payoutbank;

import com.jalledex.rusherapp.configs.UserPreferences;

/**
 * DI target only: AppComponent has inject(PayoutBankAdapter) and DaggerAppComponent fills it
 * through PayoutBankModule, but nothing in the app creates or uses it. It holds just the public
 * fields that injector sets.
 */
public class PayoutBankAdapter {
    public UserPreferences userSession;
}
