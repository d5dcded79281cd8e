/*
 * Fills the six service fields of a HomeFragment from Dagger providers. The sixth is a
 * PermissionManager, which is stored in the field appConfig. The providers are kept from
 * construction, and each injectMembers call reads every provider once and assigns the result to
 * the matching fragment field.
 */
package com.jalledex.rusherapp.views.main.fragments;

import dagger.MembersInjector;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ApiService> apiService;
  private final Provider<CommonUtils> utils;
  private final Provider<ConfirmDialogFragment> customize;
  private final Provider<UserPreferences> prefs;
  private final Provider<Gson> gson;
  private final Provider<PermissionManager> appConfig;

  /**
   * Arguments must arrive in this order with the PermissionManager provider last, and create
   * forwards them unchanged. The asserts guard against null only when assertions are enabled.
   */
  public HomeFragmentMembersInjector(Provider<ApiService> apiService, Provider<CommonUtils> utils, Provider<ConfirmDialogFragment> customize, Provider<UserPreferences> prefs, Provider<Gson> gson, Provider<PermissionManager> appConfig) {  
    assert apiService != null;
    this.apiService = apiService;
    assert utils != null;
    this.utils = utils;
    assert customize != null;
    this.customize = customize;
    assert prefs != null;
    this.prefs = prefs;
    assert gson != null;
    this.gson = gson;
    assert appConfig != null;
    this.appConfig = appConfig;
  }

  public static MembersInjector<HomeFragment> create(Provider<ApiService> apiService, Provider<CommonUtils> utils, Provider<ConfirmDialogFragment> customize, Provider<UserPreferences> prefs, Provider<Gson> gson, Provider<PermissionManager> appConfig) {  
      return new HomeFragmentMembersInjector(apiService, utils, customize, prefs, gson, appConfig);
  }

  @Override
  public void injectMembers(HomeFragment instance) {  
    // The null check runs before any provider is read, so a null fragment consumes no provider
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiService.get();
    instance.utils = utils.get();
    instance.customize = customize.get();
    instance.prefs = prefs.get();
    instance.gson = gson.get();
    // appConfig receives the PermissionManager, so that field's type must accept one.
    instance.appConfig = appConfig.get();
  }

}
