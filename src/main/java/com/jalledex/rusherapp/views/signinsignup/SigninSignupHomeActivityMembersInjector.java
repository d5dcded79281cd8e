/*
 * Injects five dependencies into a SigninSignupHomeActivity for Dagger. Two target fields are
 * named differently from their Providers: appConfigProvider's value goes into config, and the
 * BaseUrlInterceptor from appHelperProvider goes into localStore. The constructor keeps all five
 * Providers in final fields. Each injectMembers call queries each of them once and assigns the
 * results in sequence.
 */
package com.jalledex.rusherapp.views.signinsignup;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SigninSignupHomeActivityMembersInjector implements MembersInjector<SigninSignupHomeActivity> {
  private final Provider<UserPreferences> appConfigProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonUtils> appUtilsProvider;

  private final Provider<BaseUrlInterceptor> appHelperProvider;

  public SigninSignupHomeActivityMembersInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<BaseUrlInterceptor> appHelperProvider) {  
    // These asserts guard against null Providers only when assertions are enabled; otherwise a
    // null is stored and fails at its first get.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert appHelperProvider != null;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<SigninSignupHomeActivity> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<BaseUrlInterceptor> appHelperProvider) {  
      return new SigninSignupHomeActivityMembersInjector(
      appConfigProvider, apiServiceProvider, gsonProvider, appUtilsProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(SigninSignupHomeActivity instance) {  
    // The null target is rejected before any Provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A get that throws here leaves the fields set before it assigned and the fields after it
    // untouched.
    instance.config = appConfigProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.gson = gsonProvider.get();
    instance.appUtils = appUtilsProvider.get();
    instance.localStore = appHelperProvider.get();
  }
}
