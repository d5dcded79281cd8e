/*
 * Dagger MembersInjector that assigns TransactionsAdapter's six public dependency fields. The
 * constructor and the create factory store six providers, and no provider is read until
 * injectMembers runs. injectMembers reads one value from each provider and writes it to the field
 * of the matching name, with the ImageLoader provider filling formatter.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionsAdapterInjector implements MembersInjector<TransactionsAdapter> {
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CommonUtils> commonUtilsProvider;
  private final Provider<ConfirmDialogFragment> customizeHelperProvider;
  private final Provider<ImageLoader> formatterProvider;
  private final Provider<Gson> gsonProvider;

  public TransactionsAdapterInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<ImageLoader> formatterProvider,
      Provider<Gson> gsonProvider) {
    // Each assert is active only when assertions are enabled. With them off, a null provider is
    // stored and the NullPointerException comes from get() in injectMembers instead.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TransactionsAdapter> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<ImageLoader> formatterProvider,
      Provider<Gson> gsonProvider) {
    return new TransactionsAdapterInjector(
        appConfigProvider, apiServiceProvider, commonUtilsProvider, customizeHelperProvider, formatterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TransactionsAdapter instance) {
    // A null adapter is rejected up front with an explicit message, before any provider's get() is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, so a get() that throws leaves the later fields
    // unassigned.
    instance.appConfig = appConfigProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
    instance.formatter = formatterProvider.get();
    instance.gson = gsonProvider.get();
  }
}
