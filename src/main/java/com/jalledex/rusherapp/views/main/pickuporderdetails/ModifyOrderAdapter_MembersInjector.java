package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * Copies values from the two providers into ModifyOrderAdapter's public fields. The adapter's
 * binding code needs both fields set before it runs.
 */
public final class ModifyOrderAdapter_MembersInjector implements a.a_2<ModifyOrderAdapter> {
  private final javax.a.a_2<CommonUtils> utilsProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  public ModifyOrderAdapter_MembersInjector(
      javax.a.a_2<CommonUtils> utilsProvider, javax.a.a_2<UserPreferences> sessionProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, when a(...) dereferences it.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static a.a_2<ModifyOrderAdapter> create(
      javax.a.a_2<CommonUtils> utilsProvider, javax.a.a_2<UserPreferences> sessionProvider) {
    return new ModifyOrderAdapter_MembersInjector(utilsProvider, sessionProvider);
  }

  @Override
  public void a(ModifyOrderAdapter instance) {
    // A null instance fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.b();
    instance.sessionPrefs = sessionProvider.b();
  }
}
