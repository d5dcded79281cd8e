/*
 * Fills the dependency fields of a TransferActivity from six Dagger providers. The constructor, or
 * create, captures the providers once. Each injectMembers call then asks every provider for a
 * value and writes it into one field, so whether the activity gets fresh or shared instances
 * depends on how each provider is scoped. Provider names and field names differ in places, so the
 * pairing inside injectMembers is what decides which value lands where.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferActivityMembersInjector implements MembersInjector<TransferActivity> {
    private final Provider<ApiService> apiService;
    private final Provider<CommonUtils> dialogHelper;
    private final Provider<ConfirmDialogFragment> customizeHelper;
    private final Provider<UserPreferences> appSettings;
    private final Provider<com.google.gson.Gson> gson;
    private final Provider<BaseUrlInterceptor> baseUrlInterceptor;

    public TransferActivityMembersInjector(Provider<ApiService> apiService, Provider<CommonUtils> dialogHelper, Provider<ConfirmDialogFragment> customizeHelper, Provider<UserPreferences> appSettings, Provider<com.google.gson.Gson> gson, Provider<BaseUrlInterceptor> baseUrlInterceptor) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // stored as is and fails later, when injectMembers calls get() on it.
        assert apiService != null;
        this.apiService = apiService;
        assert dialogHelper != null;
        this.dialogHelper = dialogHelper;
        assert customizeHelper != null;
        this.customizeHelper = customizeHelper;
        assert appSettings != null;
        this.appSettings = appSettings;
        assert gson != null;
        this.gson = gson;
        assert baseUrlInterceptor != null;
        this.baseUrlInterceptor = baseUrlInterceptor;
    }

    /**
     * Static factory that passes its six providers straight to the constructor, in the same order.
     */
    public static MembersInjector<TransferActivity> create(Provider<ApiService> apiService, Provider<CommonUtils> dialogHelper, Provider<ConfirmDialogFragment> customizeHelper, Provider<UserPreferences> appSettings, Provider<com.google.gson.Gson> gson, Provider<BaseUrlInterceptor> baseUrlInterceptor) {
        return new TransferActivityMembersInjector(apiService, dialogHelper, customizeHelper, appSettings, gson, baseUrlInterceptor);
    }

    @Override
    public void injectMembers(TransferActivity instance) {
        // A null activity is rejected before any provider is asked for a value, so no provider
        // work happens for it.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider's get() result goes into one field: dialogHelper fills utils,
            // customizeHelper fills customizeManager, appSettings fills appConfig and
            // baseUrlInterceptor fills dataRepository.
            instance.apiService = this.apiService.get();
            instance.utils = this.dialogHelper.get();
            instance.customizeManager = this.customizeHelper.get();
            instance.appConfig = this.appSettings.get();
            instance.gson = this.gson.get();
            instance.dataRepository = this.baseUrlInterceptor.get();
        }
    }
}
