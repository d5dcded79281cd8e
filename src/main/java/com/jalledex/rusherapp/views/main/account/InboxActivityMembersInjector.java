/*
 * Fills the four dependency fields of an InboxActivity from providers kept by the constructor or
 * the create factory. Storing the providers fetches nothing. Each injectMembers call takes one
 * value from each provider and assigns it to the activity. The CommonUtils value lands in the
 * activity's appInfo field, and the other three go to fields named after their providers.
 */
package com.jalledex.rusherapp.views.main.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;

public final class InboxActivityMembersInjector implements MembersInjector<InboxActivity> {
  private final Provider<UserPreferences> session;
  private final Provider<CommonUtils> helper;
  private final Provider<ApiService> apiService;
  private final Provider<Gson> gson;

  public InboxActivityMembersInjector(
      Provider<UserPreferences> sessionProvider,
      Provider<CommonUtils> helperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {  
    // The asserts only run with assertions enabled; without them a null provider is kept and
    // surfaces as a NullPointerException at get() during injection.
    assert sessionProvider != null;
    this.session = sessionProvider;  
    assert helperProvider != null;
    this.helper = helperProvider;  
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;  
    assert gsonProvider != null;
    this.gson = gsonProvider;
  }

  public static MembersInjector<InboxActivity> create(
      Provider<UserPreferences> sessionProvider,
      Provider<CommonUtils> helperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider) {
    return new InboxActivityMembersInjector(sessionProvider, helperProvider, apiServiceProvider, gsonProvider);  }

  @Override
  public void injectMembers(InboxActivity instance) {
    // Rejecting a null target first means no provider is called for an injection that cannot
    // complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.session = session.get();  
    instance.appInfo = helper.get();  
    instance.apiService = apiService.get();  
    instance.gson = gson.get();
  }
}
