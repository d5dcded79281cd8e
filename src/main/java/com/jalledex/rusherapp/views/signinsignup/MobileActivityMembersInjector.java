package com.jalledex.rusherapp.views.signinsignup;

/**
 * Fills config, appUtils, apiService and confirmDialogFragment on a MobileActivity. Each new
 * injected field needs a provider here, in create, and in the injection method.
 */
public final class MobileActivityMembersInjector implements a.a_2<MobileActivity> {
    private final javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider;
    private final javax.a.a_2<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider;
    private final javax.a.a_2<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider;
    private final javax.a.a_2<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment>customizeProvider;

    public MobileActivityMembersInjector(javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.a.a_2<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider, javax.a.a_2<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider, javax.a.a_2<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment>customizeProvider) {
        // The asserts run only with assertions enabled. A null provider otherwise fails when
        // injection reads it.
        assert configProvider != null;
        this.configProvider = configProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert customizeProvider != null;
        this.customizeProvider = customizeProvider;
    }

    public static a.a_2<MobileActivity> create(javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.a.a_2<com.jalledex.rusherapp.utils.CommonUtils> utilsProvider, javax.a.a_2<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider, javax.a.a_2<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment> customizeProvider) {
        return new MobileActivityMembersInjector(configProvider, utilsProvider, apiServiceProvider, customizeProvider);
    }

    @Override
    public void a(MobileActivity instance) {
        // Rejects a null target before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.config = configProvider.b();
        instance.appUtils = utilsProvider.b();
        instance.apiService = apiServiceProvider.b();
        instance.confirmDialogFragment = customizeProvider.b();
    }
}
