/*
 * Fills CancelActivity's service fields from six providers. The constructor and create only store
 * the providers. injectMembers calls get on each provider at the moment it runs and writes the
 * results into the activity's public fields. The loading dialog provider is read twice, once for
 * progressDialog and once for errorDialog.
 */
package com.jalledex.rusherapp.views.main.cancel;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelActivityMembersInjector implements MembersInjector<CancelActivity> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<CommonUtils> dialogHelperProvider;
    private final Provider<ConfirmDialogFragment> loadingDialogProvider;
    private final Provider<UserPreferences> sessionManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ImageLoader> appUtilsProvider;

    public CancelActivityMembersInjector(Provider<ApiService> apiServiceProvider,
                                         Provider<CommonUtils> dialogHelperProvider,
                                         Provider<ConfirmDialogFragment> loadingDialogProvider,
                                         Provider<UserPreferences> sessionManagerProvider,
                                         Provider<Gson> gsonProvider,
                                         Provider<ImageLoader> appUtilsProvider
    ) {
        // Java assert statements run only when assertions are enabled, so without them a null
        // provider is stored and fails later at get.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert dialogHelperProvider != null;
        this.dialogHelperProvider = dialogHelperProvider;
        assert loadingDialogProvider != null;
        this.loadingDialogProvider = loadingDialogProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert appUtilsProvider != null;
        this.appUtilsProvider = appUtilsProvider;
    }

    /**
     * Static factory that just passes the six providers to the constructor.
     */
    public static MembersInjector<CancelActivity> create(
            Provider<ApiService> apiServiceProvider,
            Provider<CommonUtils> dialogHelperProvider,
            Provider<ConfirmDialogFragment> loadingDialogProvider,
            Provider<UserPreferences> sessionManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<ImageLoader> appUtilsProvider
    ) {
        return new CancelActivityMembersInjector(
                apiServiceProvider,
                dialogHelperProvider,
                loadingDialogProvider,
                sessionManagerProvider,
                gsonProvider,
                appUtilsProvider
        );
    }

    @Override
    public void injectMembers(CancelActivity instance) {
        // A null activity is rejected at once instead of failing on its first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
        instance.dialogHelper = dialogHelperProvider.get();
        // Each field takes its own get call, so whether progressDialog and errorDialog hold the
        // same instance depends on how the provider is scoped.
        instance.progressDialog = loadingDialogProvider.get();
        instance.errorDialog = loadingDialogProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
        instance.gson = gsonProvider.get();
        instance.appUtils = appUtilsProvider.get();
    }
}
