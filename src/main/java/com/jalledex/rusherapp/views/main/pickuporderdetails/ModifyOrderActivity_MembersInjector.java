/*
 * Sets five public fields on a ModifyOrderActivity from providers stored by the constructor or by
 * the static create. Each injectMembers call asks every provider for an instance with get() and
 * assigns the results in order. Field names do not all match the provider names: the
 * ConfirmDialogFragment goes into progressDialog.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

public final class ModifyOrderActivity_MembersInjector
    implements dagger.MembersInjector<ModifyOrderActivity> {
  private final javax.inject.Provider<CommonUtils> utilsProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<ApiService> apiServiceProvider;

  /**
   * injectMembers assigns its ConfirmDialogFragment to the field named progressDialog.
   */
  private final javax.inject.Provider<ConfirmDialogFragment> customizeProvider;

  public ModifyOrderActivity_MembersInjector(
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, in injectMembers(...).
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert customizeProvider != null;
    this.customizeProvider = customizeProvider;
  }

  /**
   * A static factory with the constructor's argument order. No two parameters share a type, so a
   * swapped argument fails to compile.
   */
  public static dagger.MembersInjector<ModifyOrderActivity> create(
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeProvider) {
    return new ModifyOrderActivity_MembersInjector(
        utilsProvider, sessionProvider, gsonProvider, apiServiceProvider, customizeProvider);
  }

  /**
   * A null target throws NullPointerException before any field is set. If a provider's get()
   * throws, the fields after it are left unassigned.
   */
  @Override
  public void injectMembers(ModifyOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonUtils = utilsProvider.get();
    instance.userSession = sessionProvider.get();
    instance.gson = gsonProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.progressDialog = customizeProvider.get();
  }
}
