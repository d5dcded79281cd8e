/*
 * Fills the injectable fields of a CreditActivity from five providers. create wraps the providers
 * in an injector, and injectMembers pulls one value from each provider into the matching public
 * field, so it has to run before the activity reads any of them. The constructor takes the
 * providers in a fixed positional order (api service, utils, dialog fragment, preferences, Gson),
 * which differs from the field order, so a swapped argument of the same generic type would not
 * compile but two swapped providers would.
 */
package com.jalledex.rusherapp.views.main.transactions;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class CreditActivityMembersInjector
    implements MembersInjector<CreditActivity>
{
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<ApiService> apiServiceProvider;
  /**
   * Supplies the activity's customizeHelper field, typed as ConfirmDialogFragment despite the
   * provider's name.
   */
  private final Provider<ConfirmDialogFragment> customizeManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<CommonUtils> utilsProvider;

  public CreditActivityMembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeManagerProvider, Provider<UserPreferences> appConfigProvider, Provider<Gson> gsonProvider)
  {
    // These asserts only run when assertions are enabled, so otherwise a null provider is stored
    // and only fails later at get().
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

  public static MembersInjector<CreditActivity> create(Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeManagerProvider, Provider<UserPreferences> appConfigProvider, Provider<Gson> gsonProvider)
  {
    return new CreditActivityMembersInjector(apiServiceProvider, utilsProvider, customizeManagerProvider, appConfigProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CreditActivity activity)
  {
    // Injecting into null is rejected up front rather than failing on the first field assignment.
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // get() is called on every injection, so whether two activities share one instance depends on
    // how each provider is bound.
    activity.apiService = this.apiServiceProvider.get();
    activity.appUtils = this.utilsProvider.get();
    activity.customizeHelper = this.customizeManagerProvider.get();
    activity.prefs = this.appConfigProvider.get();
    activity.gson = this.gsonProvider.get();
  }
}
