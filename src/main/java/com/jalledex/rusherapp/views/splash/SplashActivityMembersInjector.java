/*
 * Dagger members injector for SplashActivity: it holds two providers, and injectMembers sets the
 * activity's public sessionManager and repository fields from one get() call on each.
 */
package com.jalledex.rusherapp.views.splash;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<UserPreferences> sessionManagerProvider;

  private final javax.inject.Provider<BaseUrlInterceptor> repositoryProvider;

  public SplashActivityMembersInjector(
      javax.inject.Provider<UserPreferences> sessionManagerProvider,
      javax.inject.Provider<BaseUrlInterceptor> repositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails at injectMembers.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(
      javax.inject.Provider<UserPreferences> sessionManagerProvider,
      javax.inject.Provider<BaseUrlInterceptor> repositoryProvider) {
    return new SplashActivityMembersInjector(sessionManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Rejects a null activity up front with an explicit message, before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionManagerProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
