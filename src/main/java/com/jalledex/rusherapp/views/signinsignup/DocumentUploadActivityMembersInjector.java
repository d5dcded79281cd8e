/*
 * Fills the seven dependency fields of DocumentUploadActivity: preferences, common utilities, the
 * API service, a confirm dialog fragment, Gson, an image loader and a permission manager. Each
 * comes from its own provider, which the constructor stores and the static create factory passes
 * through in the same order. injectMembers rejects a null target and then calls get on each
 * provider once, so the activity receives whatever each provider returns at that moment. The
 * fields are written straight onto the instance and must stay accessible from this package.
 */
package com.jalledex.rusherapp.views.signinsignup;

public final class DocumentUploadActivityMembersInjector implements dagger.MembersInjector<DocumentUploadActivity> {
    private final javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment>customizeProvider;
    private final javax.inject.Provider<com.google.gson.Gson>gsonProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.utils.ImageLoader>imageLoaderProvider;
    private final javax.inject.Provider<com.jalledex.rusherapp.configs.PermissionManager>permissionManagerProvider;

    /**
     * The argument order must match create's order; swapping two providers of different types
     * would not compile, but the order is fixed by the callers.
     */
    public DocumentUploadActivityMembersInjector(
            javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider,
            javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils>utilsProvider,
            javax.inject.Provider<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider,
            javax.inject.Provider<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment>customizeProvider,
            javax.inject.Provider<com.google.gson.Gson>gsonProvider,
            javax.inject.Provider<com.jalledex.rusherapp.utils.ImageLoader>imageLoaderProvider,
            javax.inject.Provider<com.jalledex.rusherapp.configs.PermissionManager>permissionManagerProvider) {
        // Asserts take effect only with assertions enabled; without them a null provider is stored
        // and fails when injectMembers calls get.
        assert configProvider != null;
        this.configProvider = configProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert customizeProvider != null;
        this.customizeProvider = customizeProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert permissionManagerProvider != null;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    public static dagger.MembersInjector<DocumentUploadActivity> create(
            javax.inject.Provider<com.jalledex.rusherapp.configs.UserPreferences> configProvider,
            javax.inject.Provider<com.jalledex.rusherapp.utils.CommonUtils> utilsProvider,
            javax.inject.Provider<com.jalledex.rusherapp.interfaces.ApiService> apiServiceProvider,
            javax.inject.Provider<com.jalledex.rusherapp.views.customize.ConfirmDialogFragment> customizeProvider,
            javax.inject.Provider<com.google.gson.Gson> gsonProvider,
            javax.inject.Provider<com.jalledex.rusherapp.utils.ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jalledex.rusherapp.configs.PermissionManager> permissionManagerProvider) {
        // Forwards the providers unchanged, in the same order as the constructor's parameters.
        return new DocumentUploadActivityMembersInjector(
                configProvider,
                utilsProvider,
                apiServiceProvider,
                customizeProvider,
                gsonProvider,
                imageLoaderProvider,
                permissionManagerProvider);
    }

    @Override
    public void injectMembers(DocumentUploadActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignments are independent of one another; if one provider throws, the fields
        // before it are already set and the ones after it stay unset.
        instance.config = configProvider.get();
        instance.appUtils = utilsProvider.get();
        instance.apiService = apiServiceProvider.get();
        // The confirm dialog fragment comes from the provider rather than being constructed in the
        // activity, so whether instances are shared depends on how the provider is bound.
        instance.confirmDialogFragment = customizeProvider.get();
        instance.gson = gsonProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.permissionManager = permissionManagerProvider.get();
    }
}
