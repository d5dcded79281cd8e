/*
 * Dagger MembersInjector for TransactionDirections that holds four providers and copies one value
 * from each into the target on every injectMembers call. ApiService goes into apiService,
 * CommonUtils into appUtils, ConfirmDialogFragment into customDialog and UserPreferences into
 * sessionManager. The create factory only forwards its arguments, in the same order, to the
 * constructor.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionDirectionsInjector implements MembersInjector<TransactionDirections> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CommonUtils> sessionProvider;
  private final Provider<ConfirmDialogFragment> customizeHelperProvider;
  private final Provider<UserPreferences> appConfigProvider;

  public TransactionDirectionsInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appConfigProvider) {
    // With assertions disabled, as is the JVM default, these checks do nothing, and a null
    // provider is only noticed when injectMembers calls get() on it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<TransactionDirections> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appConfigProvider) {
    return new TransactionDirectionsInjector(
        apiServiceProvider, sessionProvider, customizeHelperProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(TransactionDirections instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call fetches from the providers again, so injecting the same instance twice replaces
    // all four fields with whatever the providers return at that time.
    instance.apiService = apiServiceProvider.get();
    instance.appUtils = sessionProvider.get();
    instance.customDialog = customizeHelperProvider.get();
    instance.sessionManager = appConfigProvider.get();
  }
}
