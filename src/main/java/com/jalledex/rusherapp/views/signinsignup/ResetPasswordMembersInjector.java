/*
 * Supplies a ResetPassword instance with four dependencies, UserPreferences, CommonUtils,
 * ApiService and ConfirmDialogFragment, through Dagger's MembersInjector contract. Unlike
 * RegisterMembersInjector, it takes no Gson Provider, so create and the constructor accept exactly
 * four arguments and injectMembers writes four fields. The Providers are held in final fields and
 * queried again on every injection.
 */
package com.jalledex.rusherapp.views.signinsignup;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResetPasswordMembersInjector implements MembersInjector<ResetPassword> {
  private final Provider<UserPreferences> appConfigProvider;

  private final Provider<CommonUtils> appUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  public ResetPasswordMembersInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
    // These asserts do nothing unless assertions are enabled, so a null Provider can get through
    // and only fails once injectMembers calls it.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
  }

  /**
   * Builds a new injector on each call, passing the four Providers in the constructor's order.
   */
  public static MembersInjector<ResetPassword> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
      return new ResetPasswordMembersInjector(
      appConfigProvider, appUtilsProvider, apiServiceProvider, customizeHelperProvider);
  }

  @Override
  public void injectMembers(ResetPassword instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must not be private in ResetPassword. If a get
    // throws, the fields assigned before it stay set.
    instance.appConfig = appConfigProvider.get();
    instance.appUtils = appUtilsProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
  }
}
