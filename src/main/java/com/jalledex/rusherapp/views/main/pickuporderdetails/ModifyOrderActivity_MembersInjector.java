package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * The ConfirmDialogFragment from customizeProvider is stored in progressDialog. The session
 * provider fills userSession, and the utils provider fills commonUtils.
 */
public final class ModifyOrderActivity_MembersInjector
    implements a.a_2<ModifyOrderActivity> {
  private final javax.a.a_2<CommonUtils> utilsProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  private final javax.a.a_2<com.google.gson.f> gsonProvider;

  private final javax.a.a_2<ApiService> apiServiceProvider;

  private final javax.a.a_2<ConfirmDialogFragment> customizeProvider;

  public ModifyOrderActivity_MembersInjector(
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<com.google.gson.f> gsonProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, in a(...).
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert customizeProvider != null;
    this.customizeProvider = customizeProvider;
  }

  public static a.a_2<ModifyOrderActivity> create(
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<com.google.gson.f> gsonProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeProvider) {
    return new ModifyOrderActivity_MembersInjector(
        utilsProvider, sessionProvider, gsonProvider, apiServiceProvider, customizeProvider);
  }

  @Override
  public void a(ModifyOrderActivity instance) {
    // A null instance fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonUtils = utilsProvider.b();
    instance.userSession = sessionProvider.b();
    instance.gson = gsonProvider.b();
    instance.apiService = apiServiceProvider.b();
    instance.progressDialog = customizeProvider.b();
  }
}
