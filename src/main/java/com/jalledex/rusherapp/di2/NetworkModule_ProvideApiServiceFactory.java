/*
 * Adapts NetworkModule.provideApiService into a Factory<ApiService>. Each get() obtains a Retrofit
 * from retrofitProvider and asks it for an ApiService implementation, so the chain through the
 * Retrofit, OkHttp builder and interceptor factories runs again on every call.
 */
package com.jalledex.rusherapp.di2;

import com.jalledex.rusherapp.interfaces.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService();
  }

  public ApiService provideApiService() {
    // retrofitProvider.get() runs before the module method; the resulting proxy turns each
    // ApiService method call into an HTTP request through that Retrofit's client.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
