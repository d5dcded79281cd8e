/*
 * Keeps one provider for each injected field of PayStatementDetails, and each injectMembers call
 * takes one value from every provider and assigns it to the matching public field. Besides the
 * five final providers set in the constructor it holds no state, so one instance can inject any
 * number of targets. create passes its arguments straight to the constructor in the same order.
 * Whether targets share objects depends only on what each provider's get returns.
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
 * Fills PayStatementDetails's injected fields (apiService, commonUtils, confirmDialog, gson,
 * userSession) from their providers. DaggerAppComponent obtains the PayStatementDetails injector
 * through PayStatementPresenter.create.
 */
public final class PayStatementPresenter implements MembersInjector<PayStatementDetails> {
  /**
   * Read once per injectMembers call; if it returns a new ApiService on each get, every target
   * gets its own.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPreferences> userSessionProvider;

  /**
   * Stores each provider as given; since all five parameters have different Provider types, a
   * swapped argument is a compile error rather than a wrong field.
   */
  public PayStatementPresenter(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferences> userSessionProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert confirmDialogProvider != null;
    this.confirmDialogProvider = confirmDialogProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, with no checks beyond the
   * constructor's.
   */
  public static MembersInjector<PayStatementDetails> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferences> userSessionProvider) {
    return new PayStatementPresenter(
        apiServiceProvider,
        commonUtilsProvider,
        confirmDialogProvider,
        gsonProvider,
        userSessionProvider);
  }

  @Override
  public void injectMembers(PayStatementDetails instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order; if a get call throws, earlier fields keep the new
    // values and later fields keep their previous ones.
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    instance.gson = gsonProvider.get();
    // Injecting the same target again overwrites all five fields with new provider results.
    instance.userSession = userSessionProvider.get();
  }
}
