/*
 * Sets utils and sessionPrefs on a ModifyOrderAdapter from two stored providers;
 * ModifyOrderAdapter asks the app component for injection in onCreateViewHolder.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class ModifyOrderAdapter_MembersInjector implements dagger.MembersInjector<ModifyOrderAdapter> {
  private final javax.inject.Provider<CommonUtils> utilsProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  public ModifyOrderAdapter_MembersInjector(
      javax.inject.Provider<CommonUtils> utilsProvider, javax.inject.Provider<UserPreferences> sessionProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, when injectMembers(...) dereferences it.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * A static factory that takes the providers in the constructor's order.
   */
  public static dagger.MembersInjector<ModifyOrderAdapter> create(
      javax.inject.Provider<CommonUtils> utilsProvider, javax.inject.Provider<UserPreferences> sessionProvider) {
    return new ModifyOrderAdapter_MembersInjector(utilsProvider, sessionProvider);
  }

  /**
   * A null adapter throws NullPointerException. Otherwise each call assigns the result of each
   * provider's get().
   */
  @Override
  public void injectMembers(ModifyOrderAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    instance.sessionPrefs = sessionProvider.get();
  }
}
