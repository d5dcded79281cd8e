/*
 * Dagger members injector for PickupOrderItemAdapter. create wraps three providers, and each
 * injectMembers call assigns one value from each provider to utils, appConfig and gson, replacing
 * any earlier values.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickupOrderItemAdapterInjector implements MembersInjector<PickupOrderItemAdapter> {
    private final Provider<CommonUtils> utilsProvider;
    private final Provider<UserPreferences> configProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * The asserts take effect only with assertions enabled. Otherwise a null provider fails later,
     * when injectMembers calls get on it.
     */
    public PickupOrderItemAdapterInjector( Provider<CommonUtils> utilsProvider, Provider<UserPreferences> configProvider, Provider<Gson> gsonProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<PickupOrderItemAdapter> create(
            Provider<CommonUtils> utilsProvider, Provider<UserPreferences> configProvider, Provider<Gson> gsonProvider) {
        return new PickupOrderItemAdapterInjector(utilsProvider, configProvider, gsonProvider);
    }

    @Override
    public void injectMembers(PickupOrderItemAdapter instance) {
        // A null adapter is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.utils = utilsProvider.get();
        instance.appConfig = configProvider.get();
        instance.gson = gsonProvider.get();
    }
}
