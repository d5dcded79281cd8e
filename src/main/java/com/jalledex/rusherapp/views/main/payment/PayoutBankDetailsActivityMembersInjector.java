/*
 * Fills six injected fields of a PayoutBankDetailsActivity from providers given to the constructor
 * or to the static create factory. Each injectMembers call takes one value from every provider and
 * assigns it directly, so the activity's customizeHelper, helper, session, gson, apiService and
 * settings fields must be reachable from this package.
 */
package com.jalledex.rusherapp.views.main.payment;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PayoutBankDetailsActivityMembersInjector implements MembersInjector<PayoutBankDetailsActivity> {

    /**
     * There is one provider for each field that injectMembers writes. settingsProvider supplies a
     * PermissionManager, which PaymayaLoginViewMembersInjector does not take.
     */
    private final Provider<ConfirmDialogFragment> customizeHelperProvider;
    private final Provider<CommonUtils> helperProvider;
    private final Provider<UserPreferences> sessionProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<PermissionManager> settingsProvider;

    public PayoutBankDetailsActivityMembersInjector(Provider<ConfirmDialogFragment> customizeHelperProvider, Provider<CommonUtils> helperProvider, Provider<UserPreferences> sessionProvider,
                                                    Provider<Gson> gsonProvider, Provider<ApiService> apiServiceProvider, Provider<PermissionManager> settingsProvider) {
        // Each assert checks its provider only when Java assertions are enabled. With them off, a
        // null provider is accepted here and fails only when injectMembers calls get on it.
        assert customizeHelperProvider != null;
        this.customizeHelperProvider = customizeHelperProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<PayoutBankDetailsActivity> create(Provider<ConfirmDialogFragment> customizeHelperProvider, Provider<CommonUtils> helperProvider, Provider<UserPreferences> sessionProvider, Provider<Gson> gsonProvider, Provider<ApiService> apiServiceProvider, Provider<PermissionManager> settingsProvider) {
        return new PayoutBankDetailsActivityMembersInjector(customizeHelperProvider, helperProvider, sessionProvider, gsonProvider, apiServiceProvider, settingsProvider);
    }

    @Override
    public void injectMembers(PayoutBankDetailsActivity instance) {
        // A null activity is rejected before any provider is called, so no values are created for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.customizeHelper = this.customizeHelperProvider.get();
            instance.helper = this.helperProvider.get();
            instance.session = this.sessionProvider.get();
            instance.gson = this.gsonProvider.get();
            instance.apiService = this.apiServiceProvider.get();
            // settings is assigned last, so a provider that throws partway leaves the earlier
            // fields set and the later ones untouched.
            instance.settings = this.settingsProvider.get();
        }
    }
}
