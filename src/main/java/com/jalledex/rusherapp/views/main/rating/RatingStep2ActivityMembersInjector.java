/*
 * Supplies a RatingStep2Activity with six dependencies: the same five as the step-one injector
 * plus a PermissionManager. The constructor keeps the providers, create wraps that constructor,
 * and injectMembers copies one value from each provider into the matching activity field. Because
 * it assigns the fields directly, they must stay reachable from this package and keep the types
 * declared here.
 */
package com.jalledex.rusherapp.views.main.rating;

import dagger.MembersInjector;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class RatingStep2ActivityMembersInjector implements MembersInjector<RatingStep2Activity> {
  private final Provider<ApiService> apiService;
  private final Provider<CommonUtils> utils;
  private final Provider<ConfirmDialogFragment> customizeHelper;
  private final Provider<UserPreferences> appConfig;
  private final Provider<Gson> gson;
  private final Provider<PermissionManager> sessionConfig;
  
  /**
   * Providers are only stored here, not invoked, so nothing is resolved until injectMembers runs.
   */
  public RatingStep2ActivityMembersInjector(Provider<ApiService> apiServiceProvider, Provider<CommonUtils> utilsProvider, Provider<ConfirmDialogFragment> customizeHelperProvider, Provider<UserPreferences> appConfigProvider, Provider<Gson> gsonProvider, Provider<PermissionManager> sessionConfigProvider) {  
    // These checks only run with assertions enabled; without them a null provider fails later, on
    // its first get() in injectMembers.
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
    assert sessionConfigProvider != null;
    this.sessionConfig = sessionConfigProvider;
  }

  public static MembersInjector<RatingStep2Activity> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> utilsProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<PermissionManager> sessionConfigProvider) {
    return new RatingStep2ActivityMembersInjector(apiServiceProvider, utilsProvider, customizeHelperProvider, appConfigProvider, gsonProvider, sessionConfigProvider);
  }

  @Override
  public void injectMembers(RatingStep2Activity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked once each, top to bottom; an exception from one get() leaves the earlier
    // fields already set and the later ones untouched.
    instance.apiService = apiService.get();
    instance.utils = utils.get();
    instance.customizeHelper = customizeHelper.get();
    instance.appConfig = appConfig.get();
    instance.gson = gson.get();
    // The PermissionManager is stored in a field named sessionConfig, so renaming either the field
    // or this assignment means changing both.
    instance.sessionConfig = sessionConfig.get();
  }
}
