/*
 * Dagger MembersInjector that fills a ServiceWallet's apiService, utils, progressDialog, session
 * and gson fields. The constructor and the static create factory only keep the five providers.
 * Each injectMembers call asks every provider for a value with get() and writes it into the
 * instance. The CommonUtils provider feeds utils, the ConfirmDialogFragment provider feeds
 * progressDialog and the UserPreferences provider feeds session, so a provider's name does not
 * tell which field it fills.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceWalletInjector implements MembersInjector<ServiceWallet> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CommonUtils> sessionProvider;
  private final Provider<ConfirmDialogFragment> customizeHelperProvider;
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<Gson> gsonProvider;

  public ServiceWalletInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider) {
    // assert only fires with assertions enabled. Without them a null provider passes here and
    // surfaces as a NullPointerException when injectMembers calls get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ServiceWallet> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider) {
    return new ServiceWalletInjector(
        apiServiceProvider, sessionProvider, customizeHelperProvider, appConfigProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ServiceWallet instance) {
    // A null target is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.utils = sessionProvider.get();
    instance.progressDialog = customizeHelperProvider.get();
    instance.session = appConfigProvider.get();
    instance.gson = gsonProvider.get();
  }
}
