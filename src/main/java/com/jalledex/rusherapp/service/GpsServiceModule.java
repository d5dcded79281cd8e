/*
 * Stores three providers when constructed and reads none of them until injectMembers runs. Each
 * injectMembers call then asks every provider once and writes the three results into the target in
 * a fixed order: apiService, commonUtils, userSession. Whether two services share the same object
 * depends on what each provider's get returns.
 */
package com.jalledex.rusherapp.service;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GPS_Service's injected fields (apiService, commonUtils, userSession) from their providers.
 * DaggerAppComponent obtains the GPS_Service injector through GpsServiceModule.create.
 */
public final class GpsServiceModule implements MembersInjector<GPS_Service> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<UserPreferences> userSessionProvider;

  public GpsServiceModule(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<UserPreferences> userSessionProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails at its first get inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<GPS_Service> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<UserPreferences> userSessionProvider) {
    // Takes the same arguments as the constructor but returns the MembersInjector interface type.
    return new GpsServiceModule(apiServiceProvider, commonUtilsProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(GPS_Service instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one get throws, the fields after it keep their old values.
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
