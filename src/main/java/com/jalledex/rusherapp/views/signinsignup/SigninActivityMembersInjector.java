/*
 * Writes five dependencies into a SigninActivity when Dagger injects its members. The constructor
 * stores one Provider per dependency in a final field; create is only a static route to that
 * constructor. Each injectMembers call first rejects a null activity, then calls get on the
 * Providers in declaration order and assigns each result to the matching activity field. The
 * injector keeps no per-activity state, so it can be reused freely.
 */
package com.jalledex.rusherapp.views.signinsignup;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SigninActivityMembersInjector implements MembersInjector<SigninActivity> {
  private final Provider<UserPreferences> appConfigProvider;

  private final Provider<CommonUtils> appUtilsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  private final Provider<Gson> gsonProvider;

  public SigninActivityMembersInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<Gson> gsonProvider) {  
    // Java asserts check only when assertions are enabled at run time; without them, a null
    // Provider is kept and causes a NullPointerException later inside injectMembers.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Its argument order matches the constructor exactly; the distinct Provider type arguments mean
   * that misordered calls do not compile.
   */
  public static MembersInjector<SigninActivity> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<Gson> gsonProvider) {  
      return new SigninActivityMembersInjector(
      appConfigProvider, appUtilsProvider, apiServiceProvider, customizeHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SigninActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments need package access to SigninActivity's fields. Because they run in
    // sequence, a failing get leaves the later fields unset.
    instance.appConfig = appConfigProvider.get();
    instance.appUtils = appUtilsProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
    instance.gson = gsonProvider.get();
  }
}
