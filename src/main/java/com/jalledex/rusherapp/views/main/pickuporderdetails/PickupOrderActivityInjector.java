/*
 * Dagger members injector that fills the injectable fields of a PickupOrderActivity from seven
 * providers. The constructor, normally reached through create, keeps one provider per field.
 * injectMembers then calls get on each provider and assigns the result to the matching field.
 * Whether each get yields a fresh or a shared object depends on how the provider is bound, not on
 * this class.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickupOrderActivityInjector implements MembersInjector<PickupOrderActivity> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<CommonUtils> utilsProvider;
    private final Provider<ConfirmDialogFragment> customizeProvider;
    private final Provider<UserPreferences> configProvider;
    private final Provider<ImageLoader> sharedHelperProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PermissionManager> configBProvider;

    /**
     * The assert checks run only when the JVM has assertions enabled. Otherwise a null provider is
     * stored and fails with a NullPointerException later, when injectMembers calls get on it.
     */
    public PickupOrderActivityInjector( Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeProvider, Provider<UserPreferences> configProvider, Provider<ImageLoader> sharedHelperProvider, Provider<Gson> gsonProvider, Provider<PermissionManager> configBProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert customizeProvider != null;
        this.customizeProvider = customizeProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert sharedHelperProvider != null;
        this.sharedHelperProvider = sharedHelperProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert configBProvider != null;
        this.configBProvider = configBProvider;
    }

    /**
     * Static factory that returns the injector typed as MembersInjector. Its arguments keep the
     * constructor's order, which must match the field each provider feeds.
     */
    public static MembersInjector<PickupOrderActivity> create(
            Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeProvider, Provider<UserPreferences> configProvider, Provider<ImageLoader> sharedHelperProvider, Provider<Gson> gsonProvider, Provider<PermissionManager> configBProvider) {
        return new PickupOrderActivityInjector(
                apiServiceProvider, utilsProvider, customizeProvider, configProvider, sharedHelperProvider, gsonProvider, configBProvider);
    }

    @Override
    public void injectMembers(PickupOrderActivity instance) {
        // Rejects a null target up front, so the failure names its cause instead of surfacing at
        // the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injectMembers call asks every provider once, in field order, so injecting the same
        // activity twice replaces all seven fields.
        instance.apiService = apiServiceProvider.get();
        // Some field names differ from the types they receive: progressDialogHelper gets a
        // ConfirmDialogFragment, appUtils an ImageLoader and appSettings a PermissionManager. Go by
        // the types when tracing use.
        instance.commonUtils = utilsProvider.get();
        instance.progressDialogHelper = customizeProvider.get();
        instance.prefs = configProvider.get();
        instance.appUtils = sharedHelperProvider.get();
        instance.gson = gsonProvider.get();
        instance.appSettings = configBProvider.get();
    }
}
