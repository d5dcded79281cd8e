package com.jalledex.rusherapp.views.main.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

/**
 * Supplies a WorkingCapitalActivity with its session, CommonUtils helper, API service, loader
 * dialog fragment and Gson, taken from five providers kept by the constructor or the create
 * factory. injectMembers takes one value from each provider per call and writes it to the matching
 * public field. The activity asks its application component for injection in onCreate, before it
 * fetches the capital list. That call must happen before any request or dialog, because
 * saveWorkingCapital, parseWorkingCapitalList and the callbacks all read these fields.
 */
public final class WorkingCapitalActivityMembersInjector implements MembersInjector<WorkingCapitalActivity> {
  private final Provider<UserPreferences> session;
  private final Provider<CommonUtils> helper;
  private final Provider<ApiService> apiService;
  private final Provider<ConfirmDialogFragment> loader;
  private final Provider<Gson> gson;

  public WorkingCapitalActivityMembersInjector(
      Provider<UserPreferences> sessionProvider,
      Provider<CommonUtils> helperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> loaderProvider,
      Provider<Gson> gsonProvider) {  
    // The asserts take effect only with assertions enabled; otherwise a null provider fails later,
    // at get() inside injectMembers.
    assert sessionProvider != null;
    this.session = sessionProvider;  
    assert helperProvider != null;
    this.helper = helperProvider;  
    assert apiServiceProvider != null;
    this.apiService = apiServiceProvider;  
    assert loaderProvider != null;
    this.loader = loaderProvider;  
    assert gsonProvider != null;
    this.gson = gsonProvider;
  }

  public static MembersInjector<WorkingCapitalActivity> create(
      Provider<UserPreferences> sessionProvider,
      Provider<CommonUtils> helperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> loaderProvider,
      Provider<Gson> gsonProvider) {
    return new WorkingCapitalActivityMembersInjector(sessionProvider, helperProvider, apiServiceProvider, loaderProvider, gsonProvider);  }

  @Override
  public void injectMembers(WorkingCapitalActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.session = session.get();  
    instance.helper = helper.get();  
    instance.apiService = apiService.get();  
    // This fragment is the one that saveWorkingCapital passes to showLoadingDialog; a fresh value
    // is fetched on each injection.
    instance.loader = loader.get();  
    instance.gson = gson.get();
  }
}
