/*
 * Keeps one provider for each of PayToAdminActivity's four injected fields and, on each
 * injectMembers call, takes one value from each provider and assigns it to the matching public
 * field. Apart from the four final providers set in the constructor it holds no state, so one
 * instance can fill many activities. create calls the constructor with its arguments in the same
 * order. Whether activities share an object is decided by each provider's get.
 */
package com.jalledex.rusherapp.views.main.paytoadmin;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PayToAdminActivity's injected fields (apiService, commonUtils, confirmDialog, userSession)
 * from their providers. DaggerAppComponent obtains the PayToAdminActivity injector through
 * PayToAdminPresenter.create.
 */
public final class PayToAdminPresenter implements MembersInjector<PayToAdminActivity> {
  /**
   * Read once per injectMembers call, so every activity gets whatever this provider returns at
   * that time.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<UserPreferences> userSessionProvider;

  /**
   * Stores the providers as given; the four parameters have distinct Provider types, so an
   * out-of-order argument fails to compile.
   */
  public PayToAdminPresenter(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider) {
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
  }

  /**
   * Returns the injector as the MembersInjector interface without checks beyond the constructor's.
   */
  public static MembersInjector<PayToAdminActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider) {
    return new PayToAdminPresenter(
        apiServiceProvider,
        commonUtilsProvider,
        confirmDialogProvider,
        userSessionProvider);
  }

  @Override
  public void injectMembers(PayToAdminActivity instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this fixed order; if a get call throws, the fields before it keep
    // their new values and later fields are left unchanged.
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    // Injecting the same activity a second time overwrites all four fields with new provider
    // results.
    instance.userSession = userSessionProvider.get();
  }
}
