/*
 * Injects four dependencies into a TransactionDialogActivity as a Dagger MembersInjector. The
 * UserPreferences provider fills sessionManager, Gson fills gson, ApiService fills apiService and
 * the CommonUtils provider fills appUtils. Providers are only stored at construction, and
 * injectMembers fetches one value from each per call, in declaration order.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionDialogActivityInjector implements MembersInjector<TransactionDialogActivity> {
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CommonUtils> sessionProvider;

  public TransactionDialogActivityInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider) {
    // These checks depend on Java assertions being enabled. When they are off, a null provider is
    // accepted and the failure moves to the get() call in injectMembers.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<TransactionDialogActivity> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider) {
    return new TransactionDialogActivityInjector(
        appConfigProvider, gsonProvider, apiServiceProvider, sessionProvider);
  }

  @Override
  public void injectMembers(TransactionDialogActivity instance) {
    // Throws before touching any provider, so a null activity leaves every provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = appConfigProvider.get();
    instance.gson = gsonProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.appUtils = sessionProvider.get();
  }
}
