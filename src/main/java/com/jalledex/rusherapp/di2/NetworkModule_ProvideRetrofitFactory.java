/*
 * Adapts NetworkModule.provideRetrofit into a Factory<Retrofit>. Each get() takes a new
 * OkHttpClient.Builder and a Gson from its providers. The module then builds an OkHttpClient from
 * that builder and a Retrofit using the module's base URL, Gson conversion and RxJava 2 call
 * adapters. No Retrofit or client is reused between calls.
 */
package com.jalledex.rusherapp.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Yields an unbuilt builder; the module calls build() on it, so any change made to the builder
   * before that call would still reach the client.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    // The builder is fetched before Gson; an invalid base URL makes the module throw before the
    // null check is reached.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpBuilderProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpBuilderProvider, gsonProvider);
  }
}
