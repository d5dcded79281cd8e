/*
 * Fills five dependency fields of a Register instance when Dagger calls injectMembers. The
 * constructor, which create simply forwards to, captures the Providers in final fields. Each
 * injection calls get on every Provider and assigns the results directly to the target. This
 * constructor takes its parameters in a different order from
 * RegisterCarDetailsActivityMembersInjector, but each Provider has a distinct type argument, so
 * swapped arguments do not compile.
 */
package com.jalledex.rusherapp.views.signinsignup;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterMembersInjector implements MembersInjector<Register> {
  private final Provider<UserPreferences> appConfigProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> appUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  public RegisterMembersInjector(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
  }

  /**
   * A static factory with the same argument order as the constructor; it does no caching, so each
   * call returns a new injector.
   */
  public static MembersInjector<Register> create(
      Provider<UserPreferences> appConfigProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> appUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {  
      return new RegisterMembersInjector(
      appConfigProvider, apiServiceProvider, appUtilsProvider, gsonProvider, customizeHelperProvider);
  }

  @Override
  public void injectMembers(Register instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment needs these Register fields to be accessible from this package; making any
    // of them private stops this class from compiling.
    instance.appConfig = appConfigProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.appUtils = appUtilsProvider.get();
    instance.gson = gsonProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
  }
}
