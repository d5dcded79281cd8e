package com.jalledex.rusherapp.payoutbank;

import com.jalledex.rusherapp.configs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PayoutBankAdapter's injected fields (userSession) from their providers. DaggerAppComponent
 * obtains the PayoutBankAdapter injector through PayoutBankModule.create.
 */
public final class PayoutBankModule implements MembersInjector<PayoutBankAdapter> {
  private final Provider<UserPreferences> userSessionProvider;

  public PayoutBankModule(
      Provider<UserPreferences> userSessionProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<PayoutBankAdapter> create(
      Provider<UserPreferences> userSessionProvider) {
    return new PayoutBankModule(userSessionProvider);
  }

  @Override
  public void injectMembers(PayoutBankAdapter instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = userSessionProvider.get();
  }
}
