/*
 * Fills CurrencyAdapter's config field from a UserPreferences provider. The field is set on each
 * injectMembers call, and CurrencyAdapter's bind reads it.
 */
package com.jalledex.rusherapp.views.signinsignup;

public final class CurrencyAdapterMembersInjector implements dagger.MembersInjector<CurrencyAdapter> {
    private final javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider;

    public CurrencyAdapterMembersInjector(javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null provider fails at
        // the first injectMembers call.
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static dagger.MembersInjector<CurrencyAdapter> create(javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider) {
        return new CurrencyAdapterMembersInjector(configProvider);
    }

    @Override
    public void injectMembers(CurrencyAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so the instance gets whatever the provider returns at
        // that moment.
        instance.config = configProvider.get();
    }
}
