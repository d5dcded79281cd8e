/*
 * Gives a VersionActivity its session, a BaseUrlInterceptor and a CommonUtils instance, taken from
 * three providers stored at construction. The interceptor provider's value is written to the
 * activity's repository field, and the helper's value to appInfo. Values are fetched only when
 * injectMembers runs, once per call.
 */
package com.jalledex.rusherapp.views.main.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class VersionActivityMembersInjector implements MembersInjector<VersionActivity> {
  private final Provider<UserPreferences> session;
  private final Provider<BaseUrlInterceptor> versionChecker;
  private final Provider<CommonUtils> helper;

  public VersionActivityMembersInjector(
      Provider<UserPreferences> sessionProvider,
      Provider<BaseUrlInterceptor> versionCheckerProvider,
      Provider<CommonUtils> helperProvider) {  
    // With assertions disabled these checks do nothing, so a null provider only fails when
    // injectMembers calls get() on it.
    assert sessionProvider != null;
    this.session = sessionProvider;  
    assert versionCheckerProvider != null;
    this.versionChecker = versionCheckerProvider;  
    assert helperProvider != null;
    this.helper = helperProvider;
  }

  public static MembersInjector<VersionActivity> create(
      Provider<UserPreferences> sessionProvider,
      Provider<BaseUrlInterceptor> versionCheckerProvider,
      Provider<CommonUtils> helperProvider) {
    return new VersionActivityMembersInjector(sessionProvider, versionCheckerProvider, helperProvider);  }

  @Override
  public void injectMembers(VersionActivity instance) {
    // A null activity is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.session = session.get();  
    instance.repository = versionChecker.get();  
    instance.appInfo = helper.get();
  }
}
