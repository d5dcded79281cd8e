package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills OptionsAdapter's injected fields (userSession, commonUtils) from their providers.
 * DaggerAppComponent obtains the OptionsAdapter injector through NotificationAdapter.create.
 */
public final class NotificationAdapter implements MembersInjector<OptionsAdapter> {
  private final Provider<UserPreferences> userSessionProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  public NotificationAdapter(
      Provider<UserPreferences> userSessionProvider,
      Provider<CommonUtils> commonUtilsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
  }

  public static MembersInjector<OptionsAdapter> create(
      Provider<UserPreferences> userSessionProvider,
      Provider<CommonUtils> commonUtilsProvider) {
    return new NotificationAdapter(userSessionProvider, commonUtilsProvider);
  }

  @Override
  public void injectMembers(OptionsAdapter instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = userSessionProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
  }
}
