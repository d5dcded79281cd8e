/*
 * Adapts NetworkModule.provideLoggingInterceptor into a Factory<HttpLoggingInterceptor>. Each
 * get() returns a new interceptor already set to HEADERS level, so later level changes on one
 * instance leave the others untouched.
 */
package com.jalledex.rusherapp.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module);
  }
}
