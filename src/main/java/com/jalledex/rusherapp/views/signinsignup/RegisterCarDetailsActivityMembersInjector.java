/*
 * Sets the injectable fields of a RegisterCarDetailsActivity through Dagger's MembersInjector
 * contract. Five javax.inject Providers are passed in once, through create or the constructor, and
 * kept in final fields. Each injectMembers call then asks every Provider for a value and writes it
 * straight into the matching activity field. The injector stores nothing else, so one instance can
 * fill any number of activities, and whether those activities share objects depends on what each
 * Provider returns.
 */
package com.jalledex.rusherapp.views.signinsignup;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterCarDetailsActivityMembersInjector implements MembersInjector<RegisterCarDetailsActivity> {
  private final Provider<UserPreferences> appConfigProvider;

  private final Provider<CommonUtils> appUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  private final Provider<Gson> gsonProvider;

  public RegisterCarDetailsActivityMembersInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<Gson> gsonProvider) {  
    // Java asserts run only when assertions are enabled; with them off, a null Provider is stored
    // anyway and fails later, at its first get inside injectMembers.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RegisterCarDetailsActivity> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<Gson> gsonProvider) {  
      return new RegisterCarDetailsActivityMembersInjector(
      appConfigProvider, appUtilsProvider, apiServiceProvider, customizeHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RegisterCarDetailsActivity instance) {  
    // The null check comes before any Provider is asked, so no dependency is built for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one at a time in this order, so if a get throws, the earlier fields are
    // already filled and the later ones keep their previous values.
    instance.appConfig = appConfigProvider.get();
    instance.appUtils = appUtilsProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
    instance.gson = gsonProvider.get();
  }
}
