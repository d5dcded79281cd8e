package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * Fills TripsAdapter's driverSession and appUtils from the two objects held since construction.
 */
public final class TripsAdapter_MembersInjector implements a.a_2<TripsAdapter> {
  private final javax.a.a_2<UserPreferences> driverSessionProvider;

  private final javax.a.a_2<CommonUtils> appUtilsProvider;

  public TripsAdapter_MembersInjector(
      javax.a.a_2<UserPreferences> driverSessionProvider,
      javax.a.a_2<CommonUtils> appUtilsProvider) {
    // assert runs only with assertions enabled. Without them a null is stored silently.
    assert driverSessionProvider != null;
    this.driverSessionProvider = driverSessionProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static a.a_2<TripsAdapter> create(
      javax.a.a_2<UserPreferences> driverSessionProvider,
      javax.a.a_2<CommonUtils> appUtilsProvider) {
    return new TripsAdapter_MembersInjector(driverSessionProvider, appUtilsProvider);
  }

  @Override
  public void a(TripsAdapter instance) {
    // A null adapter fails here with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverSession = driverSessionProvider.b();
    instance.appUtils = appUtilsProvider.b();
  }
}
