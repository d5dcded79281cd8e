/*
 * Sets commonUtils and userSession on a DeliveryEnrouteActivity from two providers. The
 * constructor and create only store the providers until injectMembers calls get() on each.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class DeliveryEnrouteActivity_MembersInjector
    implements dagger.MembersInjector<DeliveryEnrouteActivity> {
  private final javax.inject.Provider<CommonUtils> utilsProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  public DeliveryEnrouteActivity_MembersInjector(
      javax.inject.Provider<CommonUtils> utilsProvider, javax.inject.Provider<UserPreferences> sessionProvider) {
    // The assertions check the providers only when assertions are enabled; otherwise a null
    // provider fails inside injectMembers.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static dagger.MembersInjector<DeliveryEnrouteActivity> create(
      javax.inject.Provider<CommonUtils> utilsProvider, javax.inject.Provider<UserPreferences> sessionProvider) {
    return new DeliveryEnrouteActivity_MembersInjector(utilsProvider, sessionProvider);
  }

  /**
   * A null activity throws NullPointerException before any field is set.
   */
  @Override
  public void injectMembers(DeliveryEnrouteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonUtils = utilsProvider.get();
    instance.userSession = sessionProvider.get();
  }
}
