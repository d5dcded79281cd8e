package com.jalledex.rusherapp.views.signinsignup;

/**
 * Sets only config on a CurrencyAdapter; its static fields are left untouched.
 */
public final class CurrencyAdapterMembersInjector implements a.a_2<CurrencyAdapter> {
    private final javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider;

    public CurrencyAdapterMembersInjector(javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static a.a_2<CurrencyAdapter> create(javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider) {
        return new CurrencyAdapterMembersInjector(configProvider);
    }

    @Override
    public void a(CurrencyAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.config = configProvider.b();
    }
}
