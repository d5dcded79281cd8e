/*
 * Fills the dependency fields of an existing MyFirebaseInstanceIDService from six javax.inject
 * providers. The constructor and the static create factory only store the providers, and nothing
 * is fetched at that point. Each injectMembers call then asks every provider for a value and
 * writes it straight into a field of the service, so those fields must be reachable from this
 * package. Code on the service that reads these fields has to run after injectMembers.
 */
package com.jalledex.rusherapp.pushnotification;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

/**
 * Implements dagger.MembersInjector, so it fills in an object that already exists instead of
 * constructing one.
 */
public final class MyFirebaseInstanceIDServiceMembersInjector implements dagger.MembersInjector<MyFirebaseInstanceIDService> {
  /**
   * Providers are kept rather than values, so each injection receives whatever the provider
   * returns at the moment injectMembers runs.
   */
  private final javax.inject.Provider<ApiService> apiService;

  private final javax.inject.Provider<CommonUtils> utils;

  private final javax.inject.Provider<ConfirmDialogFragment> customizeManager;

  private final javax.inject.Provider<UserPreferences> config;

  private final javax.inject.Provider<Gson> gson;

  private final javax.inject.Provider<PermissionManager> preferenceManager;

  public MyFirebaseInstanceIDServiceMembersInjector(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeManagerProvider,
      javax.inject.Provider<UserPreferences> configProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<PermissionManager> preferenceManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside injectMembers().
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;
    assert utilsProvider != null;
    this.utils = utilsProvider;
    assert customizeManagerProvider != null;
    this.customizeManager = customizeManagerProvider;
    assert configProvider != null;
    this.config = configProvider;
    assert gsonProvider != null;
    this.gson = gsonProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManager = preferenceManagerProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged and in the same order,
   * adding no checks of its own.
   */
  public static dagger.MembersInjector<MyFirebaseInstanceIDService> create(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeManagerProvider,
      javax.inject.Provider<UserPreferences> configProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<PermissionManager> preferenceManagerProvider) {
    return new MyFirebaseInstanceIDServiceMembersInjector(
        apiServiceProvider,
        utilsProvider,
        customizeManagerProvider,
        configProvider,
        gsonProvider,
        preferenceManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    // A null target is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Target field names differ from provider names: utils fills appUtils, customizeManager fills
    // progressDialog with a ConfirmDialogFragment, config fills sessionManager and
    // preferenceManager fills appConfig with a PermissionManager.
    instance.apiService = apiService.get();
    instance.appUtils = utils.get();
    instance.progressDialog = customizeManager.get();
    instance.sessionManager = config.get();
    instance.gson = gson.get();
    instance.appConfig = preferenceManager.get();
  }
}
