package com.jalledex.rusherapp.views.main.gcash;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.f;

import javax.a.a_2;

/**
 * Copies five dependencies into a GcashLoginView, each taken from its own provider.
 */
public final class GcashLoginViewMembersInjector implements a.a_2<GcashLoginView> {
  private final a_2<UserPreferences> userPreferencesProvider;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<CommonUtils> commonUtilsProvider;

  private final a_2<f> gsonProvider;

  private final a_2<ConfirmDialogFragment> confirmDialogFragmentProvider;

  public GcashLoginViewMembersInjector(
      a_2<UserPreferences> userPreferencesProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<CommonUtils> commonUtilsProvider,
      a_2<f> gsonProvider,
      a_2<ConfirmDialogFragment> confirmDialogFragmentProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails only when members are injected.
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert confirmDialogFragmentProvider != null;
    this.confirmDialogFragmentProvider = confirmDialogFragmentProvider;
  }

  /**
   * Same result as calling the constructor; the providers are stored, not called.
   */
  public static a.a_2<GcashLoginView> create(
      a_2<UserPreferences> userPreferencesProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<CommonUtils> commonUtilsProvider,
      a_2<f> gsonProvider,
      a_2<ConfirmDialogFragment> confirmDialogFragmentProvider) {
      return new GcashLoginViewMembersInjector(
      userPreferencesProvider, apiServiceProvider, commonUtilsProvider, gsonProvider, confirmDialogFragmentProvider);
  }

  @Override
  public void a(GcashLoginView instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's b() is called once per injection, in this field order.
    instance.appConfig = userPreferencesProvider.b();
    instance.apiService = apiServiceProvider.b();
    instance.appUtils = commonUtilsProvider.b();
    instance.gson = gsonProvider.b();
    instance.customizeUtils = confirmDialogFragmentProvider.b();
  }
}
