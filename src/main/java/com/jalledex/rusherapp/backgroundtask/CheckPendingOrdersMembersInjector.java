/*
 * Fills the prefs, apiService, gson and commonUtils fields of an existing CheckPendingOrders from
 * four providers held since construction, and create is a static factory that builds the same
 * object. injectMembers must run before the instance uses those fields. Each call asks every
 * provider for a fresh get(), so whether two injected instances share objects depends on how the
 * providers are bound.
 */
package com.jalledex.rusherapp.backgroundtask;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckPendingOrdersMembersInjector implements MembersInjector<CheckPendingOrders> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  public CheckPendingOrdersMembersInjector(
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonUtils> commonUtilsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the failure shows up later, in injectMembers, as a NullPointerException.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
  }

  public static MembersInjector<CheckPendingOrders> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonUtils> commonUtilsProvider) {
    return new CheckPendingOrdersMembersInjector(
        preferencesProvider, apiServiceProvider, gsonProvider, commonUtilsProvider);
  }

  @Override
  public void injectMembers(CheckPendingOrders instance) {
    // A null target is rejected before any provider is asked, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = preferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.gson = gsonProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
  }
}
