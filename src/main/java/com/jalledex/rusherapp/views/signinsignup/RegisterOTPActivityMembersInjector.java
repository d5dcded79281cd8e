/*
 * Injects the UserPreferences, ApiService, CommonUtils, Gson and ConfirmDialogFragment values into
 * a RegisterOTPActivity. The constructor keeps one Provider for each. injectMembers calls get on
 * each Provider in a fixed order and stores the results in the activity's fields, without any
 * lookup or caching of its own. The caller must pass a non-null activity, and because the injector
 * holds only the Providers, it can be reused for many activities.
 */
package com.jalledex.rusherapp.views.signinsignup;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterOTPActivityMembersInjector implements MembersInjector<RegisterOTPActivity> {
  private final Provider<UserPreferences> appConfigProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> appUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  public RegisterOTPActivityMembersInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
    // These checks depend on the JVM running with assertions enabled; when they are disabled,
    // nothing stops a null Provider from being stored.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
  }

  public static MembersInjector<RegisterOTPActivity> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
      return new RegisterOTPActivityMembersInjector(
      appConfigProvider, apiServiceProvider, appUtilsProvider, gsonProvider, customizeHelperProvider);
  }

  @Override
  public void injectMembers(RegisterOTPActivity instance) {  
    // A null target fails fast with a NullPointerException before any get is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run one after another, so an exception from a get leaves the earlier fields
    // filled and the later ones as they were before the call.
    instance.appConfig = appConfigProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.appUtils = appUtilsProvider.get();
    instance.gson = gsonProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
  }
}
