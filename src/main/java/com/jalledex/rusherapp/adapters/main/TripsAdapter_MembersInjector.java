/*
 * Dagger members injector for TripsAdapter. It stores one provider per injected field, and
 * injectMembers writes a value from each provider into the adapter's driverSession and appUtils
 * fields.
 */
package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class TripsAdapter_MembersInjector implements dagger.MembersInjector<TripsAdapter> {
  private final javax.inject.Provider<UserPreferences> driverSessionProvider;

  private final javax.inject.Provider<CommonUtils> appUtilsProvider;

  public TripsAdapter_MembersInjector(
      javax.inject.Provider<UserPreferences> driverSessionProvider,
      javax.inject.Provider<CommonUtils> appUtilsProvider) {
    // These assertions run only when enabled, so a null provider can be stored and fail at its
    // first get.
    assert driverSessionProvider != null;
    this.driverSessionProvider = driverSessionProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static dagger.MembersInjector<TripsAdapter> create(
      javax.inject.Provider<UserPreferences> driverSessionProvider,
      javax.inject.Provider<CommonUtils> appUtilsProvider) {
    return new TripsAdapter_MembersInjector(driverSessionProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(TripsAdapter instance) {
    // Rejects a null adapter before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverSession = driverSessionProvider.get();
    instance.appUtils = appUtilsProvider.get();
  }
}
