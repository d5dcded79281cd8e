/*
 * Adapts AppModule.provideAppConfig into a Factory<PermissionManager>. get() calls the module
 * every time, so each call yields a new PermissionManager, and a null from the module throws a
 * NullPointerException with the message below.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.configs.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppConfigFactory implements Factory<PermissionManager> {
  private final AppModule module;

  public AppModule_ProvideAppConfigFactory(AppModule module) {
    // assert only fires when the runtime enables assertions; otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    return provideAppConfig();
  }

  public PermissionManager provideAppConfig() {
    return Preconditions.checkNotNull(
        module.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionManager> create(AppModule module) {
    return new AppModule_ProvideAppConfigFactory(module);
  }
}
