/*
 * Keeps five providers handed in at construction and, on every injectMembers call, asks each one
 * for a value and writes it into the matching public field of the given PayoutBankModel. Whether
 * two targets end up sharing an object depends only on what each provider returns.
 */
package com.jalledex.rusherapp.payoutbank;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PayoutBankModel's injected fields (gson, userSession, confirmDialog, commonUtils,
 * apiService) from their providers. DaggerAppComponent obtains the PayoutBankModel injector
 * through PayoutEmailInjector.create.
 */
public final class PayoutEmailInjector implements MembersInjector<PayoutBankModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UserPreferences> userSessionProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PayoutEmailInjector(
      Provider<Gson> gsonProvider,
      Provider<UserPreferences> userSessionProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert confirmDialogProvider != null;
    this.confirmDialogProvider = confirmDialogProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Takes the providers in the constructor's order; swapping two arguments fails to compile,
   * because each Provider has a different type argument.
   */
  public static MembersInjector<PayoutBankModel> create(
      Provider<Gson> gsonProvider,
      Provider<UserPreferences> userSessionProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PayoutEmailInjector(
        gsonProvider,
        userSessionProvider,
        confirmDialogProvider,
        commonUtilsProvider,
        apiServiceProvider);
  }

  @Override
  public void injectMembers(PayoutBankModel instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per provider per call, in this order; if a provider throws, the fields above it are
    // already written and the rest keep their previous values.
    instance.gson = gsonProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
