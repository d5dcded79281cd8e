/*
 * Fills the five injected fields of a PaymayaLoginView from providers given to the constructor or
 * to the static create factory. Each injectMembers call takes one value from every provider and
 * writes it straight into the activity's fields, so those fields must stay reachable from this
 * package.
 */
package com.jalledex.rusherapp.views.main.paymaya;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymayaLoginViewMembersInjector implements MembersInjector<PaymayaLoginView> {

    private final Provider<UserPreferences> sessionProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<CommonUtils> helperProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ConfirmDialogFragment> customizeHelperProvider;

    public PaymayaLoginViewMembersInjector(Provider<UserPreferences> sessionProvider, Provider<ApiService> apiServiceProvider, Provider<CommonUtils> helperProvider,
                                           Provider<Gson> gsonProvider, Provider<ConfirmDialogFragment> customizeHelperProvider) {
        // These asserts run only when Java assertions are enabled. With them off, a null provider
        // is stored here and fails only when injectMembers calls get on it.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert customizeHelperProvider != null;
        this.customizeHelperProvider = customizeHelperProvider;
    }

    public static MembersInjector<PaymayaLoginView> create(Provider<UserPreferences> sessionProvider, Provider<ApiService> apiServiceProvider, Provider<CommonUtils> helperProvider, Provider<Gson> gsonProvider, Provider<ConfirmDialogFragment> customizeHelperProvider) {
        return new PaymayaLoginViewMembersInjector(sessionProvider, apiServiceProvider, helperProvider, gsonProvider, customizeHelperProvider);
    }

    @Override
    public void injectMembers(PaymayaLoginView instance) {
        // A null activity fails with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again; whether the value is a shared instance depends on
            // how the provider is scoped.
            instance.session = this.sessionProvider.get();
            instance.apiService = this.apiServiceProvider.get();
            instance.helper = this.helperProvider.get();
            instance.gson = this.gsonProvider.get();
            instance.customizeHelper = this.customizeHelperProvider.get();
        }
    }
}
