/*
 * Fills five fields of a RequestReceiveB2BActivity from Dagger providers. The constructor stores
 * the providers, and injectMembers reads one value from each and assigns it to the activity's
 * fields, several of which are named differently from their providers.
 */
package com.jalledex.rusherapp.views.main.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class RequestReceiveB2BActivityMembersInjector implements MembersInjector<RequestReceiveB2BActivity> {

    /**
     * Providers are kept so that each injection pulls its own values from them.
     */
    private final Provider<ApiService> apiService;
    private final Provider<Gson> gson;
    private final Provider<CommonUtils> dialogHelper;
    private final Provider<ConfirmDialogFragment> customizeHelper;
    private final Provider<UserPreferences> userSession;

    /**
     * The constructor takes dialogHelper first and apiService fourth; create must use the same
     * order.
     */
    public RequestReceiveB2BActivityMembersInjector(
            Provider<CommonUtils> dialogHelper,
            Provider<Gson> gson,
            Provider<UserPreferences> userSession,
            Provider<ApiService> apiService,
            Provider<ConfirmDialogFragment> customizeHelper) {
        // These assertions check for null providers only when assertions are enabled.
        assert dialogHelper != null;
        this.dialogHelper = dialogHelper;
        assert gson != null;
        this.gson = gson;
        assert userSession != null;
        this.userSession = userSession;
        assert apiService != null;
        this.apiService = apiService;
        assert customizeHelper != null;
        this.customizeHelper = customizeHelper;
    }

    public static MembersInjector<RequestReceiveB2BActivity> create(
            Provider<CommonUtils> dialogHelper,
            Provider<Gson> gson,
            Provider<UserPreferences> userSession,
            Provider<ApiService> apiService,
            Provider<ConfirmDialogFragment> customizeHelper) {
        return new RequestReceiveB2BActivityMembersInjector(dialogHelper, gson, userSession, apiService, customizeHelper);
    }

    @Override
    public void injectMembers(RequestReceiveB2BActivity instance) {
        // A null activity fails here before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // dialogHelper feeds utils, userSession feeds preferences and customizeHelper feeds
        // customizeOptions.
        instance.utils = dialogHelper.get();
        instance.gson = gson.get();
        instance.preferences = userSession.get();
        instance.apiService = apiService.get();
        instance.customizeOptions = customizeHelper.get();
    }

}
