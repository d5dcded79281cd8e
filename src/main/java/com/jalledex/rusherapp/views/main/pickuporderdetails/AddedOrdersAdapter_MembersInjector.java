package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * Copies the four provider values into AddedOrdersAdapter's public fields. createViewHolder calls
 * inject, and binding uses utils, sessionPrefs and apiService.
 */
public final class AddedOrdersAdapter_MembersInjector
    implements a.a_2<AddedOrdersAdapter> {
  private final javax.a.a_2<CommonUtils> utilsProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  private final javax.a.a_2<com.google.gson.f> gsonProvider;

  private final javax.a.a_2<ApiService> apiServiceProvider;

  public AddedOrdersAdapter_MembersInjector(
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<com.google.gson.f> gsonProvider,
      javax.a.a_2<ApiService> apiServiceProvider) {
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
  }

  public static a.a_2<AddedOrdersAdapter> create(
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<com.google.gson.f> gsonProvider,
      javax.a.a_2<ApiService> apiServiceProvider) {
    return new AddedOrdersAdapter_MembersInjector(
        utilsProvider, sessionProvider, gsonProvider, apiServiceProvider);
  }

  @Override
  public void a(AddedOrdersAdapter instance) {
    // A null instance fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.b();
    instance.sessionPrefs = sessionProvider.b();
    instance.gson = gsonProvider.b();
    instance.apiService = apiServiceProvider.b();
  }
}
