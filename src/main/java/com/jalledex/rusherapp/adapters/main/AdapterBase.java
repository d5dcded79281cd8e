package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * DI target only: AppComponent has inject(AdapterBase) and DaggerAppComponent fills it through
 * ListAdapter, but nothing in the app creates or uses it. It holds just the public fields that
 * injector sets.
 */
public class AdapterBase {
    public UserPreferences userSession;

    public CommonUtils commonUtils;
}
