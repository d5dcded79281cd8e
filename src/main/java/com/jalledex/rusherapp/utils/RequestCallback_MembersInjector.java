package com.jalledex.rusherapp.utils;

import android.content.Context;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ApiService;

/**
 * Assigns RequestCallback's public fields from the providers passed to the constructor.
 */
public final class RequestCallback_MembersInjector implements a.a_2<RequestCallback> {
  private final javax.a.a_2<ApiResponse> responseProvider;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  private final javax.a.a_2<ApiService> apiServiceProvider;

  private final javax.a.a_2<CommonUtils> loggerProvider;

  public RequestCallback_MembersInjector(
      javax.a.a_2<ApiResponse> responseProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CommonUtils> loggerProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, in a(...).
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static a.a_2<RequestCallback> create(
      javax.a.a_2<ApiResponse> responseProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CommonUtils> loggerProvider) {
    return new RequestCallback_MembersInjector(
        responseProvider, contextProvider, sessionProvider, apiServiceProvider, loggerProvider);
  }

  @Override
  public void a(RequestCallback instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is called again on each injection, so each RequestCallback is filled
    // separately.
    instance.response = responseProvider.b();
    instance.context = contextProvider.b();
    instance.session = sessionProvider.b();
    instance.apiService = apiServiceProvider.b();
    instance.logger = loggerProvider.b();
  }
}
