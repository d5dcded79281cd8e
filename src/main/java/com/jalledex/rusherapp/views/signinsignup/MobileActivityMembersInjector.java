/*
 * Sets four fields of MobileActivity from providers: config, appUtils, apiService and
 * confirmDialogFragment. The constructor and the static create factory take the providers in the
 * same order. injectMembers rejects a null target, then takes one value from each provider.
 */
package com.jalledex.rusherapp.views.signinsignup;

public final class MobileActivityMembersInjector implements dagger.MembersInjector<MobileActivity> {
    private final javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment>customizeProvider;

    public MobileActivityMembersInjector(javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider, javax.inject.Provider<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider, javax.inject.Provider<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment>customizeProvider) {
        // Asserts check for null providers only when assertions are enabled; otherwise the problem
        // appears at the first injectMembers call.
        assert configProvider != null;
        this.configProvider = configProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert customizeProvider != null;
        this.customizeProvider = customizeProvider;
    }

    public static dagger.MembersInjector<MobileActivity> create(javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils> utilsProvider, javax.inject.Provider<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider, javax.inject.Provider<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment> customizeProvider) {
        return new MobileActivityMembersInjector(configProvider, utilsProvider, apiServiceProvider, customizeProvider);
    }

    @Override
    public void injectMembers(MobileActivity instance) {
        // The null check comes first, so no provider is called for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned in declaration order; an exception from a later provider leaves the earlier
        // fields set.
        instance.config = configProvider.get();
        instance.appUtils = utilsProvider.get();
        instance.apiService = apiServiceProvider.get();
        // confirmDialogFragment is filled from the customize provider, whatever that provider is
        // bound to.
        instance.confirmDialogFragment = customizeProvider.get();
    }
}
