/*
 * Fills six service fields of a RequestAcceptActivity from Dagger providers. The providers are
 * stored once at construction. Each injectMembers call then asks every provider for a value and
 * assigns it straight to the matching field of the given activity, so the activity must already
 * exist and expose those fields.
 */
package com.jalledex.rusherapp.views.main.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class RequestAcceptActivityMembersInjector implements MembersInjector<RequestAcceptActivity> {

    /**
     * Each field holds a provider, not a value, so a value is fetched again on every injection;
     * whether it is the same object each time depends on how the provider is bound.
     */
    private final Provider<ApiService> apiService;
    private final Provider<Gson> gson;
    private final Provider<CommonUtils> dialogHelper;
    private final Provider<ConfirmDialogFragment> customizeHelper;
    private final Provider<UserPreferences> userSession;
    private final Provider<PermissionManager> appConfig;

    /**
     * The argument order differs from the field order: gson comes fifth, after userSession, so
     * every caller must pass providers in this order.
     */
    public RequestAcceptActivityMembersInjector(
            Provider<ApiService> apiService,
            Provider<CommonUtils> dialogHelper,
            Provider<ConfirmDialogFragment> customizeHelper,
            Provider<UserPreferences> userSession,
            Provider<Gson> gson,
            Provider<PermissionManager> appConfig) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and surfaces later in injectMembers.
        assert apiService != null;
        this.apiService = apiService;
        assert dialogHelper != null;
        this.dialogHelper = dialogHelper;
        assert customizeHelper != null;
        this.customizeHelper = customizeHelper;
        assert userSession != null;
        this.userSession = userSession;
        assert gson != null;
        this.gson = gson;
        assert appConfig != null;
        this.appConfig = appConfig;
    }

    /**
     * Static factory that forwards to the constructor with the same argument order.
     */
    public static MembersInjector<RequestAcceptActivity> create(
            Provider<ApiService> apiService,
            Provider<CommonUtils> dialogHelper,
            Provider<ConfirmDialogFragment> customizeHelper,
            Provider<UserPreferences> userSession,
            Provider<Gson> gson,
            Provider<PermissionManager> appConfig) {
        return new RequestAcceptActivityMembersInjector(
                apiService, dialogHelper, customizeHelper, userSession, gson, appConfig);
    }

    @Override
    public void injectMembers(RequestAcceptActivity instance) {
        // A null activity is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiService.get();
        instance.dialogHelper = dialogHelper.get();
        instance.customizeHelper = customizeHelper.get();
        instance.userSession = userSession.get();
        instance.gson = gson.get();
        instance.appConfig = appConfig.get();
    }
}
