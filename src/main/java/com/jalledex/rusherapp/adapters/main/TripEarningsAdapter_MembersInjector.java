package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * Fills TripEarningsAdapter's driverSession and appUtils from the two objects held since
 * construction.
 */
public final class TripEarningsAdapter_MembersInjector implements a.a_2<TripEarningsAdapter> {
  private final javax.a.a_2<UserPreferences> driverSessionProvider;

  private final javax.a.a_2<CommonUtils> appUtilsProvider;

  public TripEarningsAdapter_MembersInjector(
      javax.a.a_2<UserPreferences> driverSessionProvider,
      javax.a.a_2<CommonUtils> appUtilsProvider) {
    // assert runs only with assertions enabled. Otherwise a null is stored without error.
    assert driverSessionProvider != null;
    this.driverSessionProvider = driverSessionProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static a.a_2<TripEarningsAdapter> create(
      javax.a.a_2<UserPreferences> driverSessionProvider,
      javax.a.a_2<CommonUtils> appUtilsProvider) {
    return new TripEarningsAdapter_MembersInjector(driverSessionProvider, appUtilsProvider);
  }

  @Override
  public void a(TripEarningsAdapter instance) {
    // A null adapter fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverSession = driverSessionProvider.b();
    instance.appUtils = appUtilsProvider.b();
  }
}
