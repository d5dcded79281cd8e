/*
 * Assigns five dependencies to a PayWallet object's public fields. create and the constructor only
 * capture the providers; injectMembers calls get() on each and writes the results to apiService,
 * utils, customizer, userPrefs and gson, so a PayWallet must be injected before it touches any of
 * these. The positional constructor order (api service, utils, dialog fragment, preferences, Gson)
 * is what create forwards, not the field declaration order.
 */
package com.jalledex.rusherapp.views.main.transactions;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class PayWalletMembersInjector
    implements MembersInjector<PayWallet>
{
  /**
   * Feeds wallet.userPrefs; the provider name does not match its target field.
   */
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<ApiService> apiServiceProvider;
  /**
   * Feeds wallet.customizer with a ConfirmDialogFragment.
   */
  private final Provider<ConfirmDialogFragment> customizeManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<CommonUtils> utilsProvider;

  public PayWalletMembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeManagerProvider, Provider<UserPreferences> appConfigProvider, Provider<Gson> gsonProvider)
  {
    // Checked only under enabled assertions; a null provider otherwise surfaces as a
    // NullPointerException during injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert customizeManagerProvider != null;
    this.customizeManagerProvider = customizeManagerProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PayWallet> create(Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeManagerProvider, Provider<UserPreferences> appConfigProvider, Provider<Gson> gsonProvider)
  {
    return new PayWalletMembersInjector(apiServiceProvider, utilsProvider, customizeManagerProvider, appConfigProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PayWallet wallet)
  {
    // A null target raises the same NullPointerException message the other injectors use.
    if (wallet == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each call draws a value from its provider at injection time, not at construction.
    wallet.apiService = this.apiServiceProvider.get();
    wallet.utils = this.utilsProvider.get();
    wallet.customizer = this.customizeManagerProvider.get();
    wallet.userPrefs = this.appConfigProvider.get();
    wallet.gson = this.gsonProvider.get();
  }
}
