/*
 * Keeps one provider for each injected field of PaymentStatementActivity; every injectMembers call
 * takes a value from each provider and writes it into the matching public field. The five final
 * providers, set once by the constructor, are its only state, so one injector instance can fill
 * many activities. create forwards its arguments to the constructor unchanged and in the same
 * order. Whether two activities share an object depends on each provider's get, not on this class.
 */
package com.jalledex.rusherapp.views.main.paymentstatement;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PaymentStatementActivity's injected fields (apiService, commonUtils, confirmDialog,
 * userSession, gson) from their providers. DaggerAppComponent obtains the PaymentStatementActivity
 * injector through PaymentStatementPresenter.create.
 */
public final class PaymentStatementPresenter implements MembersInjector<PaymentStatementActivity> {
  /**
   * get is called once per injectMembers call, so a provider that creates a new ApiService each
   * time gives every activity its own.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<UserPreferences> userSessionProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores each provider unchanged; the five parameters all have distinct Provider types, so
   * passing them out of order fails to compile.
   */
  public PaymentStatementPresenter(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert confirmDialogProvider != null;
    this.confirmDialogProvider = confirmDialogProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and performs no checks beyond the
   * constructor's.
   */
  public static MembersInjector<PaymentStatementActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider,
      Provider<Gson> gsonProvider) {
    return new PaymentStatementPresenter(
        apiServiceProvider,
        commonUtilsProvider,
        confirmDialogProvider,
        userSessionProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(PaymentStatementActivity instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order; should a get call throw, fields written before it keep
    // their new values and the remaining ones are left as they were.
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    instance.userSession = userSessionProvider.get();
    // Running injectMembers again on the same activity replaces all five fields with new results
    // from the providers.
    instance.gson = gsonProvider.get();
  }
}
