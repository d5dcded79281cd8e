/*
 * Fills the dependency fields of a RatingStep1Activity from five providers. The static create
 * method builds the injector, the constructor stores each provider, and injectMembers later pulls
 * one value from every provider and writes it straight into the activity's fields. Because those
 * writes are direct field assignments, the activity's fields must stay reachable from this package
 * and keep the types declared here.
 */
package com.jalledex.rusherapp.views.main.rating;

import dagger.MembersInjector;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class RatingStep1ActivityMembersInjector implements MembersInjector<RatingStep1Activity> {
  private final Provider<ApiService> apiService;
  private final Provider<CommonUtils> utils;
  private final Provider<ConfirmDialogFragment> customizeHelper;
  private final Provider<UserPreferences> appConfig;
  private final Provider<Gson> gson;
  
  public RatingStep1ActivityMembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeHelperProvider, Provider<UserPreferences> appConfigProvider, Provider<Gson> gsonProvider) {  
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and shows up later as a NullPointerException inside injectMembers.
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;
    assert utilsProvider != null;
    this.utils = utilsProvider;
    assert customizeHelperProvider != null;
    this.customizeHelper = customizeHelperProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert gsonProvider != null;
    this.gson = gsonProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so every call returns a new injector
   * instead of a shared one.
   */
  public static MembersInjector<RatingStep1Activity> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> utilsProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider) {
    return new RatingStep1ActivityMembersInjector(apiServiceProvider, utilsProvider, customizeHelperProvider, appConfigProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RatingStep1Activity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per call, in this order; if one get() throws, the fields
    // assigned before it keep their new values and the later ones stay unchanged.
    instance.apiService = apiService.get();
    instance.utils = utils.get();
    instance.customizeHelper = customizeHelper.get();
    instance.appConfig = appConfig.get();
    instance.gson = gson.get();
  }
}
