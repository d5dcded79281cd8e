/*
 * Fills the injectable fields of a ReviewTransferActivity from five javax.inject Providers as a
 * Dagger MembersInjector. The create factory and the constructor only store the providers, and
 * nothing is fetched until injectMembers runs. Each injectMembers call then calls get() once on
 * every provider and assigns the result straight into the activity's fields. Provider names do not
 * follow field names: the UserPreferences provider fills session, the CommonUtils provider fills
 * utils and the ConfirmDialogFragment provider fills progressDialog.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReviewTransferActivityInjector implements MembersInjector<ReviewTransferActivity> {
  private final Provider<UserPreferences> appConfigProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CommonUtils> sessionProvider;
  private final Provider<ConfirmDialogFragment> customizeHelperProvider;
  private final Provider<Gson> gsonProvider;

  public ReviewTransferActivityInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<Gson> gsonProvider) {
    // The null checks are assert statements, so they run only when the JVM has assertions enabled.
    // Otherwise a null provider is stored and fails later with a NullPointerException at get() in
    // injectMembers.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ReviewTransferActivity> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<Gson> gsonProvider) {
    return new ReviewTransferActivityInjector(
        appConfigProvider, apiServiceProvider, sessionProvider, customizeHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ReviewTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = appConfigProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.utils = sessionProvider.get();
    instance.progressDialog = customizeHelperProvider.get();
    instance.gson = gsonProvider.get();
  }
}
