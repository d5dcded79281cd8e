/*
 * Fills six fields of a RequestReceiveActivity from Dagger providers. The providers are held from
 * construction. Each injectMembers call pulls one value from every provider and writes it into the
 * activity, whose field names mostly differ from the provider names used here.
 */
package com.jalledex.rusherapp.views.main.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class RequestReceiveActivityMembersInjector implements MembersInjector<RequestReceiveActivity> {

    /**
     * Providers rather than values are kept, so each injection draws its own values from them.
     */
    private final Provider<ApiService> apiService;
    private final Provider<Gson> gsonProvider;
    private final Provider<CommonUtils> dialogHelper;
    private final Provider<ConfirmDialogFragment> customizeHelper;
    private final Provider<UserPreferences> userSession;
    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Parameter order is apiService, dialogHelper, customizeHelper, userSession,
     * imageLoaderProvider, then gsonProvider last; create passes them in this same order.
     */
    public RequestReceiveActivityMembersInjector(
            Provider<ApiService> apiService,
            Provider<CommonUtils> dialogHelper,
            Provider<ConfirmDialogFragment> customizeHelper,
            Provider<UserPreferences> userSession,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<Gson> gsonProvider) {
        // These checks run only when assertions are enabled at runtime; otherwise nulls are stored
        // unchecked.
        assert apiService != null;
        this.apiService = apiService;
        assert dialogHelper != null;
        this.dialogHelper = dialogHelper;
        assert customizeHelper != null;
        this.customizeHelper = customizeHelper;
        assert userSession != null;
        this.userSession = userSession;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Forwards its arguments unchanged to the constructor.
     */
    public static MembersInjector<RequestReceiveActivity> create(
            Provider<ApiService> apiService,
            Provider<CommonUtils> dialogHelper,
            Provider<ConfirmDialogFragment> customizeHelper,
            Provider<UserPreferences> userSession,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<Gson> gsonProvider) {
        return new RequestReceiveActivityMembersInjector(
                apiService, dialogHelper, customizeHelper, userSession, imageLoaderProvider, gsonProvider);
    }

    @Override
    public void injectMembers(RequestReceiveActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Target names differ from provider names: dialogHelper goes to uiHelper, customizeHelper
        // to loadingDialog, userSession to preferences and imageLoaderProvider to mapImageLoader.
        instance.apiService = apiService.get();
        instance.uiHelper = dialogHelper.get();
        instance.loadingDialog = customizeHelper.get();
        instance.preferences = userSession.get();
        instance.mapImageLoader = imageLoaderProvider.get();
        instance.gson = gsonProvider.get();
    }
}
