/*
 * Fills a TransactionItemActivity's apiService, dialogHelper, sessionManager and gson fields from
 * four stored providers, as a Dagger MembersInjector. The constructor and the create factory only
 * keep the providers, and injectMembers pulls one value from each per call. Note the pairing: the
 * CommonUtils provider, named sessionProvider, fills dialogHelper, and the UserPreferences
 * provider fills sessionManager.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionItemActivityInjector implements MembersInjector<TransactionItemActivity> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CommonUtils> sessionProvider;
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<Gson> gsonProvider;

  public TransactionItemActivityInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider) {
    // These assert checks are skipped unless assertions are enabled, so a null provider only fails
    // later, when injectMembers calls get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TransactionItemActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider) {
    return new TransactionItemActivityInjector(
        apiServiceProvider, sessionProvider, appConfigProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TransactionItemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.dialogHelper = sessionProvider.get();
    instance.sessionManager = appConfigProvider.get();
    instance.gson = gsonProvider.get();
  }
}
