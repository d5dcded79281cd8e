/*
 * Adapts AppModule.provideLocalStore into a Factory<ApiResponse>. Each get() returns a new
 * ApiResponse from the module, and a null result throws NullPointerException with the message
 * below.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.data.local.ApiResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalStoreFactory implements Factory<ApiResponse> {
  private final AppModule module;

  public AppModule_ProvideLocalStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiResponse get() {
    return provideLocalStore();
  }

  public ApiResponse provideLocalStore() {
    return Preconditions.checkNotNull(
        module.provideLocalStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiResponse> create(AppModule module) {
    return new AppModule_ProvideLocalStoreFactory(module);
  }
}
