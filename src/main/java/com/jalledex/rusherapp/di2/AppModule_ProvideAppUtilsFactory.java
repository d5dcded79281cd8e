/*
 * Adapts AppModule.provideAppUtils into a Factory<CommonUtils>. Each get() reaches the module, so
 * every caller receives a new CommonUtils.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.utils.CommonUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppUtilsFactory implements Factory<CommonUtils> {
  private final AppModule module;

  public AppModule_ProvideAppUtilsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CommonUtils get() {
    return provideAppUtils();
  }

  public CommonUtils provideAppUtils() {
    // checkNotNull hands back its argument unchanged when it is non-null, so the caller gets
    // exactly the module's instance.
    return Preconditions.checkNotNull(
        module.provideAppUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonUtils> create(AppModule module) {
    return new AppModule_ProvideAppUtilsFactory(module);
  }
}
