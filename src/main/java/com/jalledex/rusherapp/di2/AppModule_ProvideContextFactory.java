/*
 * Adapts AppModule.provideContext into a Factory<Context>. Nothing is cached here: each get()
 * first asks applicationProvider for the Application, then passes it to the module, which returns
 * its application-level context.
 */
package com.jalledex.rusherapp.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // The Application is resolved before the module runs, so a failure inside applicationProvider
    // stops the call before provideContext is reached.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }
}
