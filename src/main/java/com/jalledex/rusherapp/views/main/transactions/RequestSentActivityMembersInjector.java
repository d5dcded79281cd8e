/*
 * Gives a RequestSentActivity its two dependencies, user preferences and utils. injectMembers
 * reads one value from each provider into userPrefs and utils, and must run before the activity
 * uses either field.
 */
package com.jalledex.rusherapp.views.main.transactions;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class RequestSentActivityMembersInjector
    implements MembersInjector<RequestSentActivity>
{
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<CommonUtils> utilsProvider;

  public RequestSentActivityMembersInjector(Provider<UserPreferences> appConfigProvider, Provider<CommonUtils> utilsProvider)
  {
    // With assertions off, a null provider passes here and fails at the first injectMembers call.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<RequestSentActivity> create(Provider<UserPreferences> appConfigProvider, Provider<CommonUtils> utilsProvider)
  {
    return new RequestSentActivityMembersInjector(appConfigProvider, utilsProvider);
  }

  @Override
  public void injectMembers(RequestSentActivity activity)
  {
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The preferences provider backs the activity's userPrefs field.
    activity.userPrefs = this.appConfigProvider.get();
    activity.utils = this.utilsProvider.get();
  }
}
