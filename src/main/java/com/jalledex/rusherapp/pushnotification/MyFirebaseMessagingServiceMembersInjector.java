/*
 * Fills the dependency fields of an existing MyFirebaseMessagingService from five javax.inject
 * providers, following the same pattern as the instance-ID injector but with no PermissionManager.
 * The constructor and create only store the providers. injectMembers later calls get() on each
 * provider in turn and writes each result into a field of the service that this package can reach,
 * and those fields stay unset until it runs.
 */
package com.jalledex.rusherapp.pushnotification;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class MyFirebaseMessagingServiceMembersInjector implements dagger.MembersInjector<MyFirebaseMessagingService> {
  private final javax.inject.Provider<UserPreferences> config;

  private final javax.inject.Provider<CommonUtils> utils;

  private final javax.inject.Provider<Gson> gson;

  private final javax.inject.Provider<ApiService> apiService;

  private final javax.inject.Provider<ConfirmDialogFragment> customizeManager;

  public MyFirebaseMessagingServiceMembersInjector(
      javax.inject.Provider<UserPreferences> configProvider,
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeManagerProvider) {
    // These run only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException in injectMembers().
    assert configProvider != null;
    this.config = configProvider;
    assert utilsProvider != null;
    this.utils = utilsProvider;
    assert gsonProvider != null;
    this.gson = gsonProvider;
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;
    assert customizeManagerProvider != null;
    this.customizeManager = customizeManagerProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static dagger.MembersInjector<MyFirebaseMessagingService> create(
      javax.inject.Provider<UserPreferences> configProvider,
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeManagerProvider) {
    return new MyFirebaseMessagingServiceMembersInjector(
        configProvider,
        utilsProvider,
        gsonProvider,
        apiServiceProvider,
        customizeManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Rejects a null target before any provider is queried, so a failed injection makes no get()
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names differ from provider names: config fills sessionManager, utils fills appUtils
    // and customizeManager fills progressDialog with a ConfirmDialogFragment.
    instance.sessionManager = config.get();
    instance.appUtils = utils.get();
    instance.gson = gson.get();
    instance.apiService = apiService.get();
    instance.progressDialog = customizeManager.get();
  }
}
