package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * DI target only: AppComponent has inject(EarningAdapter) and DaggerAppComponent fills it through
 * SummaryAdapter, but nothing in the app creates or uses it. It holds just the public fields that
 * injector sets.
 */
public class EarningAdapter {
    public UserPreferences userSession;

    public CommonUtils commonUtils;
}
