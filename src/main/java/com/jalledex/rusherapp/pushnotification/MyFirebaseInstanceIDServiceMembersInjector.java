package com.jalledex.rusherapp.pushnotification;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.f;

/**
 * Copies six provider results into fields of MyFirebaseInstanceIDService. The fields are assigned
 * directly, so they must stay non-private and visible from this package.
 */
public final class MyFirebaseInstanceIDServiceMembersInjector implements a.a_2<MyFirebaseInstanceIDService> {
  private final javax.a.a_2<ApiService> apiService;

  private final javax.a.a_2<CommonUtils> utils;

  private final javax.a.a_2<ConfirmDialogFragment> customizeManager;

  private final javax.a.a_2<UserPreferences> config;

  private final javax.a.a_2<f> gson;

  private final javax.a.a_2<PermissionManager> preferenceManager;

  public MyFirebaseInstanceIDServiceMembersInjector(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeManagerProvider,
      javax.a.a_2<UserPreferences> configProvider,
      javax.a.a_2<f> gsonProvider,
      javax.a.a_2<PermissionManager> preferenceManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside a().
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

  public static a.a_2<MyFirebaseInstanceIDService> create(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeManagerProvider,
      javax.a.a_2<UserPreferences> configProvider,
      javax.a.a_2<f> gsonProvider,
      javax.a.a_2<PermissionManager> preferenceManagerProvider) {
    return new MyFirebaseInstanceIDServiceMembersInjector(
        apiServiceProvider,
        utilsProvider,
        customizeManagerProvider,
        configProvider,
        gsonProvider,
        preferenceManagerProvider);
  }

  @Override
  public void a(MyFirebaseInstanceIDService instance) {
    // A null target is rejected before any provider's b() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Target field names differ from the provider names: utils goes into appUtils,
    // customizeManager into progressDialog, config into sessionManager and preferenceManager into
    // appConfig. Keep the pairing by type when editing.
    instance.apiService = apiService.b();
    instance.appUtils = utils.b();
    instance.progressDialog = customizeManager.b();
    instance.sessionManager = config.b();
    instance.gson = gson.b();
    instance.appConfig = preferenceManager.b();
  }
}
