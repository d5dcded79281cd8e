/*
 * Adapts AppModule.provideCustomizeManager into a Factory<ConfirmDialogFragment>. Each get()
 * creates a separate ConfirmDialogFragment, so two recipients never share one dialog instance
 * through this factory.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCustomizeManagerFactory implements Factory<ConfirmDialogFragment> {
  private final AppModule module;

  public AppModule_ProvideCustomizeManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfirmDialogFragment get() {
    return provideCustomizeManager();
  }

  public ConfirmDialogFragment provideCustomizeManager() {
    // A null fragment from the module is turned into a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideCustomizeManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmDialogFragment> create(AppModule module) {
    return new AppModule_ProvideCustomizeManagerFactory(module);
  }
}
