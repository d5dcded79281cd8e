/*
 * Holds two providers and reads them only when injectMembers runs. Each call gets one value from
 * each provider and writes appSettings first, then baseUrlValidator.
 */
package com.jalledex.rusherapp.views.main.developer;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DeveloperSettingsActivity's injected fields (appSettings, baseUrlValidator) from their
 * providers. DaggerAppComponent obtains the DeveloperSettingsActivity injector through
 * DeveloperSettingsPresenter.create.
 */
public final class DeveloperSettingsPresenter implements MembersInjector<DeveloperSettingsActivity> {
  private final Provider<UserPreferences> appSettingsProvider;

  private final Provider<BaseUrlInterceptor> baseUrlValidatorProvider;

  public DeveloperSettingsPresenter(
      Provider<UserPreferences> appSettingsProvider,
      Provider<BaseUrlInterceptor> baseUrlValidatorProvider) {
    // These checks run only with assertions enabled; without them a null provider is stored and
    // fails at the first injection.
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert baseUrlValidatorProvider != null;
    this.baseUrlValidatorProvider = baseUrlValidatorProvider;
  }

  public static MembersInjector<DeveloperSettingsActivity> create(
      Provider<UserPreferences> appSettingsProvider,
      Provider<BaseUrlInterceptor> baseUrlValidatorProvider) {
    return new DeveloperSettingsPresenter(appSettingsProvider, baseUrlValidatorProvider);
  }

  @Override
  public void injectMembers(DeveloperSettingsActivity instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A get that throws here leaves baseUrlValidator unwritten.
    instance.appSettings = appSettingsProvider.get();
    instance.baseUrlValidator = baseUrlValidatorProvider.get();
  }
}
