package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * Fills commonUtils and userSession on DeliveryEnrouteActivity from the utils and session
 * providers.
 */
public final class DeliveryEnrouteActivity_MembersInjector
    implements a.a_2<DeliveryEnrouteActivity> {
  private final javax.a.a_2<CommonUtils> utilsProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  public DeliveryEnrouteActivity_MembersInjector(
      javax.a.a_2<CommonUtils> utilsProvider, javax.a.a_2<UserPreferences> sessionProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static a.a_2<DeliveryEnrouteActivity> create(
      javax.a.a_2<CommonUtils> utilsProvider, javax.a.a_2<UserPreferences> sessionProvider) {
    return new DeliveryEnrouteActivity_MembersInjector(utilsProvider, sessionProvider);
  }

  @Override
  public void a(DeliveryEnrouteActivity instance) {
    // A null instance fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonUtils = utilsProvider.b();
    instance.userSession = sessionProvider.b();
  }
}
