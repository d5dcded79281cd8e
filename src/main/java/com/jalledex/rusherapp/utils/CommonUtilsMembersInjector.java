/*
 * Dagger members injector for CommonUtils: it holds a UserPreferences provider and, on
 * injectMembers, sets the instance's appConfig from it. A null instance throws
 * NullPointerException, and create is a static factory that does the same as the constructor.
 */
package com.jalledex.rusherapp.utils;

import com.jalledex.rusherapp.configs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonUtilsMembersInjector implements MembersInjector<CommonUtils> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public CommonUtilsMembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<CommonUtils> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new CommonUtilsMembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(CommonUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances share one UserPreferences
    // depends on its binding.
    instance.appConfig = userPreferencesProvider.get();
  }
}
