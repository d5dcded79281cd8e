/*
 * Dagger members injector that fills three fields of an already-built AddOrderActivity from the
 * providers it is given. The providers are stored once through create or the constructor.
 * injectMembers then pulls one value from each provider for every activity passed in, so those
 * fields hold values only after that call has run.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrderActivityMembersInjector implements MembersInjector<AddOrderActivity> {
  private final Provider<CommonUtils> utilsProvider;

  private final Provider<UserPreferences> configProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AddOrderActivityMembersInjector(
      Provider<CommonUtils> utilsProvider,
      Provider<UserPreferences> configProvider,
      Provider<ApiService> apiServiceProvider) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider shows up later as a NullPointerException inside injectMembers.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AddOrderActivity> create(
      Provider<CommonUtils> utilsProvider,
      Provider<UserPreferences> configProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AddOrderActivityMembersInjector(utilsProvider, configProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AddOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two activities share an instance depends on how
    // each provider is bound.
    instance.dialogHelper = utilsProvider.get();
    instance.appConfig = configProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
