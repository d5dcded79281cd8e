/*
 * Gives a RegisterWebView its five dependencies through Dagger's MembersInjector interface. The
 * Providers arrive once, either directly or through create, and stay in final fields for the
 * injector's lifetime. Each injectMembers call pulls one value from every Provider and assigns it
 * to the field of the same name without the Provider suffix. The parameter order of create must
 * match the constructor's, because create passes its arguments through unchanged.
 */
package com.jalledex.rusherapp.views.signinsignup;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterWebViewMembersInjector implements MembersInjector<RegisterWebView> {
  private final Provider<UserPreferences> appConfigProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> appUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  public RegisterWebViewMembersInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
    // Java performs these checks only when assertions are enabled; otherwise a null Provider is
    // stored and fails later, on its first get.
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

  public static MembersInjector<RegisterWebView> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
      return new RegisterWebViewMembersInjector(
      appConfigProvider, apiServiceProvider, appUtilsProvider, gsonProvider, customizeHelperProvider);
  }

  @Override
  public void injectMembers(RegisterWebView instance) {  
    // Rejects a null target before any Provider is called, so a bad call never triggers dependency
    // creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each value comes from a separate get call, so whether repeated injections share an object
    // depends entirely on how that Provider is bound.
    instance.appConfig = appConfigProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.appUtils = appUtilsProvider.get();
    instance.gson = gsonProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
  }
}
