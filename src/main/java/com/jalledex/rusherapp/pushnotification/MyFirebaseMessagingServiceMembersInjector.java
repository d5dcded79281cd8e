package com.jalledex.rusherapp.pushnotification;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.f;

/**
 * Works like the instance-ID injector, but with five providers and no PermissionManager. The
 * constructor and create() take them in a different order, so callers must follow this class's own
 * signature.
 */
public final class MyFirebaseMessagingServiceMembersInjector implements a.a_2<MyFirebaseMessagingService> {
  private final javax.a.a_2<UserPreferences> config;

  private final javax.a.a_2<CommonUtils> utils;

  private final javax.a.a_2<f> gson;

  private final javax.a.a_2<ApiService> apiService;

  private final javax.a.a_2<ConfirmDialogFragment> customizeManager;

  public MyFirebaseMessagingServiceMembersInjector(
      javax.a.a_2<UserPreferences> configProvider,
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<f> gsonProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeManagerProvider) {
    // These run only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException in a().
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

  public static a.a_2<MyFirebaseMessagingService> create(
      javax.a.a_2<UserPreferences> configProvider,
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<f> gsonProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeManagerProvider) {
    return new MyFirebaseMessagingServiceMembersInjector(
        configProvider,
        utilsProvider,
        gsonProvider,
        apiServiceProvider,
        customizeManagerProvider);
  }

  @Override
  public void a(MyFirebaseMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairings follow the other injector: config goes into sessionManager and customizeManager
    // into progressDialog.
    instance.sessionManager = config.b();
    instance.appUtils = utils.b();
    instance.gson = gson.b();
    instance.apiService = apiService.b();
    instance.progressDialog = customizeManager.b();
  }
}
