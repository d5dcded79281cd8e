/*
 * Sets DocHomeActivity's config and appUtils fields from two providers. create is a static factory
 * that forwards the same providers, and each injectMembers call pulls fresh values from both.
 */
package com.jalledex.rusherapp.views.signinsignup;

public final class DocHomeActivityMembersInjector implements dagger.MembersInjector<DocHomeActivity> {
    private final javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider;

    public DocHomeActivityMembersInjector(javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider) {
        // These asserts only check anything when assertions are enabled; otherwise a null provider
        // surfaces as a NullPointerException inside injectMembers.
        assert configProvider != null;
        this.configProvider = configProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<DocHomeActivity> create(javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider, javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils> utilsProvider) {
        return new DocHomeActivityMembersInjector(configProvider, utilsProvider);
    }

    @Override
    public void injectMembers(DocHomeActivity instance) {
        // A null target is rejected before either provider is asked, so no provider is called for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.config = configProvider.get();
        instance.appUtils = utilsProvider.get();
    }
}
