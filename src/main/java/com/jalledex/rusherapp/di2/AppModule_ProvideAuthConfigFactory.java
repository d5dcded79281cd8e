/*
 * Adapts AppModule.provideAuthConfig into a Factory<UserPreferences>, creating a new
 * UserPreferences on each get() and rejecting a null result.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.configs.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthConfigFactory implements Factory<UserPreferences> {
  private final AppModule module;

  public AppModule_ProvideAuthConfigFactory(AppModule module) {
    // The module is checked only when assertions are enabled; it is never replaced after
    // construction.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserPreferences get() {
    return provideAuthConfig();
  }

  public UserPreferences provideAuthConfig() {
    return Preconditions.checkNotNull(
        module.provideAuthConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPreferences> create(AppModule module) {
    return new AppModule_ProvideAuthConfigFactory(module);
  }
}
