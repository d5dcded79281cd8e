/*
 * Fills the injectable fields of a MainActivity from eight providers. The static create method
 * forwards its providers to the constructor, which stores them. injectMembers then calls get() on
 * each provider in a fixed order and writes the results straight into the activity's fields, so
 * those fields must be visible from this package. One provider feeds two fields, so nine fields
 * are set from eight providers.
 */
package com.jalledex.rusherapp.views.main;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> utilityHelperProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  private final Provider<UserPreferences> sessionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImageLoader> formatHelperProvider;

  private final Provider<PermissionManager> appConfigProvider;

  private final Provider<BaseUrlInterceptor> dataStoreProvider;

  public MainActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> utilityHelperProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> sessionProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageLoader> formatHelperProvider,
      Provider<PermissionManager> appConfigProvider,
      Provider<BaseUrlInterceptor> dataStoreProvider) {
    // Each assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later at its first get() call in injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert utilityHelperProvider != null;
    this.utilityHelperProvider = utilityHelperProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert formatHelperProvider != null;
    this.formatHelperProvider = formatHelperProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Takes the parameters in the same order as the constructor; all eight types differ, so a
   * swapped argument fails to compile.
   */
  public static MembersInjector<MainActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> utilityHelperProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> sessionProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageLoader> formatHelperProvider,
      Provider<PermissionManager> appConfigProvider,
      Provider<BaseUrlInterceptor> dataStoreProvider) {
    return new MainActivity_MembersInjector(
        apiServiceProvider,
        utilityHelperProvider,
        customizeHelperProvider,
        sessionProvider,
        gsonProvider,
        formatHelperProvider,
        appConfigProvider,
        dataStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null activity up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so any cost or failure of a provider surfaces during this
    // call.
    instance.apiService = apiServiceProvider.get();
    instance.dialogHelper = utilityHelperProvider.get();
    // permissionDialog and progressDialog both come from customizeHelperProvider through two
    // separate get() calls; whether they receive the same object depends on how that provider is
    // scoped.
    instance.permissionDialog = customizeHelperProvider.get();
    instance.progressDialog = customizeHelperProvider.get();
    instance.session = sessionProvider.get();
    instance.gson = gsonProvider.get();
    instance.appUtils = formatHelperProvider.get();
    instance.configHelper = appConfigProvider.get();
    instance.dataManager = dataStoreProvider.get();
  }
}
