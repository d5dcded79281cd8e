/*
 * Sets six public dependency fields on a ContactActivity, one from each provider. The constructor
 * and the static create only store the providers, in a fixed order: API service, utilities,
 * confirm dialog, user preferences, image loader and permission manager. Nothing is read until
 * injectMembers, which calls get() on every provider each time it runs.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

public final class ContactActivity_MembersInjector implements dagger.MembersInjector<ContactActivity> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  private final javax.inject.Provider<CommonUtils> utilsProvider;

  /**
   * Its ConfirmDialogFragment is assigned to the field named confirmDialog.
   */
  private final javax.inject.Provider<ConfirmDialogFragment> customizeProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  /**
   * Its ImageLoader is assigned to the field named imageLoader.
   */
  private final javax.inject.Provider<ImageLoader> viewUtilsProvider;

  /**
   * Its PermissionManager is assigned to the field named permissionManager.
   */
  private final javax.inject.Provider<PermissionManager> settingsProvider;

  public ContactActivity_MembersInjector(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<ImageLoader> viewUtilsProvider,
      javax.inject.Provider<PermissionManager> settingsProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, in injectMembers(...).
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert customizeProvider != null;
    this.customizeProvider = customizeProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Takes the providers in the constructor's order. No two parameters share a type, so a swapped
   * argument fails to compile instead of injecting the wrong object.
   */
  public static dagger.MembersInjector<ContactActivity> create(
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<CommonUtils> utilsProvider,
      javax.inject.Provider<ConfirmDialogFragment> customizeProvider,
      javax.inject.Provider<UserPreferences> sessionProvider,
      javax.inject.Provider<ImageLoader> viewUtilsProvider,
      javax.inject.Provider<PermissionManager> settingsProvider) {
    return new ContactActivity_MembersInjector(
        apiServiceProvider,
        utilsProvider,
        customizeProvider,
        sessionProvider,
        viewUtilsProvider,
        settingsProvider);
  }

  /**
   * Fields are assigned in the constructor's order. A null activity throws NullPointerException
   * and leaves every field unset. If a provider throws from get(), assignment stops there and the
   * later fields keep their earlier values.
   */
  @Override
  public void injectMembers(ContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = utilsProvider.get();
    instance.confirmDialog = customizeProvider.get();
    instance.userSession = sessionProvider.get();
    instance.imageLoader = viewUtilsProvider.get();
    instance.permissionManager = settingsProvider.get();
  }
}
