/*
 * Adapts NetworkModule.provideOkHttpBuilder into a Factory<OkHttpClient.Builder>. On each get() it
 * pulls a Context, an HttpLoggingInterceptor, a UserPreferences and a BaseUrlInterceptor from its
 * four providers and hands them to the module. The module returns a new builder with timeouts and
 * all four interceptors attached. The builder is returned unbuilt, so the Retrofit factory calls
 * build() on it, and each get() yields a separate builder.
 */
package com.jalledex.rusherapp.di2;

import android.content.Context;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the HttpLoggingInterceptor that the module adds as the second interceptor, after the
   * base URL rewrite.
   */
  private final Provider<HttpLoggingInterceptor> cacheProvider;

  /**
   * The UserPreferences from here is wrapped in an AuthInterceptor, whose token is read on every
   * request.
   */
  private final Provider<UserPreferences> authConfigProvider;

  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public NetworkModule_ProvideOkHttpBuilderFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> cacheProvider,
      Provider<UserPreferences> authConfigProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    // Each provider is checked only when assertions are enabled; a null one otherwise fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert authConfigProvider != null;
    this.authConfigProvider = authConfigProvider;
    assert baseUrlInterceptorProvider != null;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder();
  }

  public OkHttpClient.Builder provideOkHttpBuilder() {
    // The providers are resolved in argument order: context, logging interceptor, user
    // preferences, then base URL interceptor. If one throws, the ones after it are never called.
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(
            contextProvider.get(),
            cacheProvider.get(),
            authConfigProvider.get(),
            baseUrlInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> cacheProvider,
      Provider<UserPreferences> authConfigProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(
        module,
        contextProvider,
        cacheProvider,
        authConfigProvider,
        baseUrlInterceptorProvider);
  }
}
