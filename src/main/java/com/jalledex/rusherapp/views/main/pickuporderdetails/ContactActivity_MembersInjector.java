package com.jalledex.rusherapp.views.main.pickuporderdetails;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

/**
 * Provider names do not match the fields they fill. customizeProvider fills confirmDialog,
 * viewUtilsProvider fills imageLoader, settingsProvider fills permissionManager, and
 * sessionProvider fills userSession.
 */
public final class ContactActivity_MembersInjector implements a.a_2<ContactActivity> {
  private final javax.a.a_2<ApiService> apiServiceProvider;

  private final javax.a.a_2<CommonUtils> utilsProvider;

  private final javax.a.a_2<ConfirmDialogFragment> customizeProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  private final javax.a.a_2<ImageLoader> viewUtilsProvider;

  private final javax.a.a_2<PermissionManager> settingsProvider;

  public ContactActivity_MembersInjector(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<ImageLoader> viewUtilsProvider,
      javax.a.a_2<PermissionManager> settingsProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, in a(...).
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

  public static a.a_2<ContactActivity> create(
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<CommonUtils> utilsProvider,
      javax.a.a_2<ConfirmDialogFragment> customizeProvider,
      javax.a.a_2<UserPreferences> sessionProvider,
      javax.a.a_2<ImageLoader> viewUtilsProvider,
      javax.a.a_2<PermissionManager> settingsProvider) {
    return new ContactActivity_MembersInjector(
        apiServiceProvider,
        utilsProvider,
        customizeProvider,
        sessionProvider,
        viewUtilsProvider,
        settingsProvider);
  }

  @Override
  public void a(ContactActivity instance) {
    // A null instance fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six fields are written in this order, so a provider that throws leaves the later fields
    // unset.
    instance.apiService = apiServiceProvider.b();
    instance.commonUtils = utilsProvider.b();
    instance.confirmDialog = customizeProvider.b();
    instance.userSession = sessionProvider.b();
    instance.imageLoader = viewUtilsProvider.b();
    instance.permissionManager = settingsProvider.b();
  }
}
