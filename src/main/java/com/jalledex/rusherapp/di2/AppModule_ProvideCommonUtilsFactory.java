/*
 * Adapts the module method provideCommonUtils, which returns an ImageLoader, into a
 * Factory<ImageLoader>. get() builds a new ImageLoader each time and throws NullPointerException
 * if the module returns null.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.utils.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCommonUtilsFactory implements Factory<ImageLoader> {
  private final AppModule module;

  public AppModule_ProvideCommonUtilsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideCommonUtils();
  }

  public ImageLoader provideCommonUtils() {
    return Preconditions.checkNotNull(
        module.provideCommonUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(AppModule module) {
    return new AppModule_ProvideCommonUtilsFactory(module);
  }
}
