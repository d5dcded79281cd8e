/*
 * Fills the dependency fields of an existing GcashLoginView for Dagger; it never creates the
 * activity. It keeps one Provider per field, and injectMembers assigns appConfig, apiService,
 * appUtils, gson and customizeUtils from them. create is a static factory that forwards to the
 * constructor and returns the result as the MembersInjector interface.
 */
package com.jalledex.rusherapp.views.main.gcash;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class GcashLoginViewMembersInjector implements dagger.MembersInjector<GcashLoginView> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogFragmentProvider;

  public GcashLoginViewMembersInjector(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> confirmDialogFragmentProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later as a NullPointerException inside injectMembers.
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
   * Returns the interface type, so callers depend only on dagger.MembersInjector and not on this
   * class.
   */
  public static dagger.MembersInjector<GcashLoginView> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> confirmDialogFragmentProvider) {
      return new GcashLoginViewMembersInjector(
      userPreferencesProvider, apiServiceProvider, commonUtilsProvider, gsonProvider, confirmDialogFragmentProvider);
  }

  @Override
  public void injectMembers(GcashLoginView instance) {
    // Rejects null with a descriptive message before any provider is called, so no provider runs
    // for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in this field order.
    instance.appConfig = userPreferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.appUtils = commonUtilsProvider.get();
    instance.gson = gsonProvider.get();
    instance.customizeUtils = confirmDialogFragmentProvider.get();
  }
}
