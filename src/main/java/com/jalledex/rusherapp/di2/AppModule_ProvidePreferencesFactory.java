/*
 * Adapts AppModule.provideSharedPreferences into a Factory<SharedPreferences>. On each get() it
 * fetches the Application from applicationProvider, then has the module open the fixed private
 * preferences file. Because every call targets the same file, separately obtained instances see
 * the same stored values.
 */
package com.jalledex.rusherapp.di2;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePreferencesFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences();
  }

  /**
   * The order is fixed: the Application comes from the provider first, then the module call, then
   * the null check. A failing provider therefore means the preferences file is never opened.
   */
  public SharedPreferences providePreferences() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvidePreferencesFactory(module, applicationProvider);
  }
}
