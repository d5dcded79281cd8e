/*
 * Fills the four public dependency fields of an AddedOrdersAdapter from Dagger providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * an instance and assigns it to the matching field; AddedOrdersAdapter asks the app component for
 * injection in onCreateViewHolder.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class AddedOrdersAdapter_MembersInjector
    implements dagger.MembersInjector<AddedOrdersAdapter> {
  private final javax.inject.Provider<CommonUtils> utilsProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public AddedOrdersAdapter_MembersInjector(
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<ApiService> apiServiceProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, in injectMembers(...).
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A static factory that takes the providers in the constructor's order and passes them straight
   * through.
   */
  public static dagger.MembersInjector<AddedOrdersAdapter> create(
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new AddedOrdersAdapter_MembersInjector(
        utilsProvider, sessionProvider, gsonProvider, apiServiceProvider);
  }

  /**
   * Calls get() on each provider for every injection, so whether adapters share instances depends
   * on how the providers are scoped. A null target throws NullPointerException before any field is
   * set. If a provider throws from get(), the fields after it are left unassigned.
   */
  @Override
  public void injectMembers(AddedOrdersAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    instance.sessionPrefs = sessionProvider.get();
    instance.gson = gsonProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
