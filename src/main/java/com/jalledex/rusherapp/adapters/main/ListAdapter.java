package com.jalledex.rusherapp.adapters.main;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AdapterBase's injected fields (userSession, commonUtils) from their providers.
 * DaggerAppComponent obtains the AdapterBase injector through ListAdapter.create.
 */
public final class ListAdapter implements MembersInjector<AdapterBase> {
  private final Provider<UserPreferences> userSessionProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  public ListAdapter(
      Provider<UserPreferences> userSessionProvider,
      Provider<CommonUtils> commonUtilsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
  }

  public static MembersInjector<AdapterBase> create(
      Provider<UserPreferences> userSessionProvider,
      Provider<CommonUtils> commonUtilsProvider) {
    return new ListAdapter(userSessionProvider, commonUtilsProvider);
  }

  @Override
  public void injectMembers(AdapterBase instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = userSessionProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
  }
}
