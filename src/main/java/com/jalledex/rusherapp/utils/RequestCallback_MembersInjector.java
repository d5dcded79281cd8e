/*
 * Copies values from five providers into RequestCallback's public fields response, context,
 * session, apiService and commonUtils. create(...) is only a static route to the constructor,
 * which stores one provider per field. injectMembers(...) then reads each provider once per call.
 */
package com.jalledex.rusherapp.utils;

import android.content.Context;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ApiService;

public final class RequestCallback_MembersInjector implements dagger.MembersInjector<RequestCallback> {
  /**
   * There is one provider for each injected field, and none of them is read until
   * injectMembers(...) runs.
   */
  private final javax.inject.Provider<ApiResponse> responseProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  private final javax.inject.Provider<ApiService> apiServiceProvider;

  private final javax.inject.Provider<CommonUtils> commonUtilsProvider;

  public RequestCallback_MembersInjector(
      javax.inject.Provider<ApiResponse> responseProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CommonUtils> commonUtilsProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, in injectMembers(...).
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
  }

  public static dagger.MembersInjector<RequestCallback> create(
      javax.inject.Provider<ApiResponse> responseProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CommonUtils> commonUtilsProvider) {
    return new RequestCallback_MembersInjector(
        responseProvider, contextProvider, sessionProvider, apiServiceProvider, commonUtilsProvider);
  }

  @Override
  public void injectMembers(RequestCallback instance) {
    // A null instance is rejected before any provider is read, so a failed call queries no
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, so a provider that throws leaves the earlier fields
    // updated and the later ones unchanged. Each call queries every provider anew.
    instance.response = responseProvider.get();
    instance.context = contextProvider.get();
    instance.session = sessionProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
  }
}
