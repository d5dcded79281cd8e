/*
 * Holds one provider per injected field of PayoutEmailListActivity and copies a fresh get from
 * each into the activity's public fields whenever injectMembers runs. The providers are fixed at
 * construction, so every target is filled from the same five sources, and any sharing of objects
 * between targets comes only from those providers.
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
 * Fills PayoutEmailListActivity's injected fields (apiService, gson, confirmDialog, commonUtils,
 * userSession) from their providers. DaggerAppComponent obtains the PayoutEmailListActivity
 * injector through PayoutEmailListModule.create.
 */
public final class PayoutEmailListModule implements MembersInjector<PayoutEmailListActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<UserPreferences> userSessionProvider;

  public PayoutEmailListModule(
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<UserPreferences> userSessionProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert confirmDialogProvider != null;
    this.confirmDialogProvider = confirmDialogProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Same argument order as the constructor; because each Provider has its own type argument, a
   * misplaced argument is a compile error rather than a wrong injection.
   */
  public static MembersInjector<PayoutEmailListActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<UserPreferences> userSessionProvider) {
    return new PayoutEmailListModule(
        apiServiceProvider,
        gsonProvider,
        confirmDialogProvider,
        commonUtilsProvider,
        userSessionProvider);
  }

  @Override
  public void injectMembers(PayoutEmailListActivity instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so injecting the same activity twice replaces all five
    // fields; a provider that throws leaves the earlier fields set and the later ones unchanged.
    instance.apiService = apiServiceProvider.get();
    instance.gson = gsonProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
