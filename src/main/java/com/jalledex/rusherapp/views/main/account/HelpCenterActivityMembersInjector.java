/*
 * Fills the four dependency fields of a HelpCenterActivity from providers kept by the constructor.
 * The static create factory and the constructor only store the providers, and nothing is fetched
 * from them at that point. Each call to injectMembers pulls one fresh value from every provider
 * and writes it straight into the activity. The helper provider's value goes into the activity's
 * utilityHelper field.
 */
package com.jalledex.rusherapp.views.main.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;

public final class HelpCenterActivityMembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<UserPreferences> session;
  private final Provider<CommonUtils> helper;
  private final Provider<ApiService> apiService;
  private final Provider<Gson> gson;

  public HelpCenterActivityMembersInjector(
      Provider<UserPreferences> sessionProvider,
      Provider<CommonUtils> helperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {  
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise the null is stored and fails later at get() inside injectMembers.
    assert sessionProvider != null;
    this.session = sessionProvider;  
    assert helperProvider != null;
    this.helper = helperProvider;  
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;  
    assert gsonProvider != null;
    this.gson = gsonProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<UserPreferences> sessionProvider,
      Provider<CommonUtils> helperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {
    return new HelpCenterActivityMembersInjector(sessionProvider, helperProvider, apiServiceProvider, gsonProvider);  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    // A null target fails at once with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.session = session.get();  
    instance.utilityHelper = helper.get();  
    instance.apiService = apiService.get();  
    instance.gson = gson.get();
  }
}
