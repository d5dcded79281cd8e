/*
 * Dagger members injector for TripEarningsAdapter. It holds one provider per injected field, and
 * injectMembers pulls a value from each provider and writes it into the adapter's public
 * driverSession and appUtils fields.
 */
package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class TripEarningsAdapter_MembersInjector implements dagger.MembersInjector<TripEarningsAdapter> {
  private final javax.inject.Provider<UserPreferences> driverSessionProvider;

  private final javax.inject.Provider<CommonUtils> appUtilsProvider;

  public TripEarningsAdapter_MembersInjector(
      javax.inject.Provider<UserPreferences> driverSessionProvider,
      javax.inject.Provider<CommonUtils> appUtilsProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get.
    assert driverSessionProvider != null;
    this.driverSessionProvider = driverSessionProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static dagger.MembersInjector<TripEarningsAdapter> create(
      javax.inject.Provider<UserPreferences> driverSessionProvider,
      javax.inject.Provider<CommonUtils> appUtilsProvider) {
    return new TripEarningsAdapter_MembersInjector(driverSessionProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(TripEarningsAdapter instance) {
    // A null target is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverSession = driverSessionProvider.get();
    instance.appUtils = appUtilsProvider.get();
  }
}
