/*
 * Adapts NetworkModule.provideBaseUrlInterceptor into a Factory<BaseUrlInterceptor>. Unlike the
 * other factories here, every get() returns the same shared interceptor, because the module
 * returns the singleton. Base URL changes made through any reference therefore apply to all
 * clients.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseUrlInterceptorFactory
    implements Factory<BaseUrlInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrlInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseUrlInterceptor get() {
    return provideBaseUrlInterceptor();
  }

  public BaseUrlInterceptor provideBaseUrlInterceptor() {
    return Preconditions.checkNotNull(
        module.provideBaseUrlInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseUrlInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideBaseUrlInterceptorFactory(module);
  }
}
