package com.jalledex.rusherapp.utils;

import com.jalledex.rusherapp.configs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CommonUtils.appConfig from the provider on every injectMembers call.
 */
public final class CommonUtilsMembersInjector implements MembersInjector<CommonUtils> {
  private final Provider<UserPreferences> contextProvider;

  public CommonUtilsMembersInjector(Provider<UserPreferences> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CommonUtils> create(
      Provider<UserPreferences> contextProvider) {
    return new CommonUtilsMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CommonUtils instance) {
    // A null target is rejected at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appConfig = contextProvider.get();
  }
}
