package com.jalledex.rusherapp.views.signinsignup;

/**
 * Copies config and appUtils into a DocHomeActivity from the two providers given at construction.
 */
public final class DocHomeActivityMembersInjector implements a.a_2<DocHomeActivity> {
    private final javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider;
    private final javax.a.a_2<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider;

    public DocHomeActivityMembersInjector(javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.a.a_2<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider) {
        // assert only checks when assertions are enabled, which Android does not do by default. A
        // null provider then fails later, at injection.
        assert configProvider != null;
        this.configProvider = configProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static a.a_2<DocHomeActivity> create(javax.a.a_2<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.a.a_2<com.jalledex.rusherapp.utils.CommonUtils> utilsProvider) {
        return new DocHomeActivityMembersInjector(configProvider, utilsProvider);
    }

    @Override
    public void a(DocHomeActivity instance) {
        // Fails fast with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.config = configProvider.b();
        instance.appUtils = utilsProvider.b();
    }
}
