/*
 * Fills the dependency fields of an InAppChatActivity from seven javax.inject providers. The
 * providers are captured once, through the constructor or the static create factory, and kept for
 * the injector's whole life. Each injectMembers call asks every provider for a value and writes it
 * straight into a matching activity field. The provider, not this class, decides whether a call
 * returns a shared object or a new one.
 */
package com.jalledex.rusherapp.views.main.chat;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public final class InAppChatMembersInjector implements dagger.MembersInjector<InAppChatActivity> {
  /**
   * Each provider field is final and set once. The field names differ from the activity fields
   * they feed: utilsProvider fills imageFileHelper, appSettingsProvider fills chatSession, and
   * sessionProvider fills imageLoader.
   */
  private final javax.inject.Provider<CommonUtils> utilsProvider;
  private final javax.inject.Provider<UserPreferences> appSettingsProvider;
  private final javax.inject.Provider<PermissionManager> configProvider;
  private final javax.inject.Provider<ConfirmDialogFragment> customizeProvider;
  private final javax.inject.Provider<ApiService> apiServiceProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<ImageLoader> sessionProvider;

  public InAppChatMembersInjector(javax.inject.Provider<CommonUtils> utilsProvider, javax.inject.Provider<UserPreferences> appSettingsProvider, javax.inject.Provider<PermissionManager> configProvider, javax.inject.Provider<ConfirmDialogFragment> customizeProvider, javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ImageLoader> sessionProvider) {
      // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
      // stored, and the NullPointerException comes on the first injectMembers call instead.
      assert utilsProvider != null;
      this.utilsProvider = utilsProvider;
      assert appSettingsProvider != null;
      this.appSettingsProvider = appSettingsProvider;
      assert configProvider != null;
      this.configProvider = configProvider;
      assert customizeProvider != null;
      this.customizeProvider = customizeProvider;
      assert apiServiceProvider != null;
      this.apiServiceProvider = apiServiceProvider;
      assert gsonProvider != null;
      this.gsonProvider = gsonProvider;
      assert sessionProvider != null;
      this.sessionProvider = sessionProvider;
    }

  /**
   * Takes the providers in the same order as the constructor and returns them wrapped as a
   * MembersInjector for InAppChatActivity.
   */
  public static dagger.MembersInjector<InAppChatActivity> create(
      javax.inject.Provider<CommonUtils> utilsProvider, 
      javax.inject.Provider<UserPreferences> appSettingsProvider, 
      javax.inject.Provider<PermissionManager> configProvider, 
      javax.inject.Provider<ConfirmDialogFragment> customizeProvider, 
      javax.inject.Provider<ApiService> apiServiceProvider, 
      javax.inject.Provider<Gson> gsonProvider, 
      javax.inject.Provider<ImageLoader> sessionProvider) {
    return new InAppChatMembersInjector(
      utilsProvider, appSettingsProvider, configProvider, customizeProvider, apiServiceProvider, gsonProvider, sessionProvider);
  }

  @Override
  public void injectMembers(InAppChatActivity instance) {
    // A null activity is rejected before any provider is asked, so a failed call has no provider
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.imageFileHelper = utilsProvider.get();
    // Fields are assigned in this fixed order, so a provider that throws leaves the fields after
    // it unchanged.
    instance.chatSession = appSettingsProvider.get();
    instance.permissionHelper = configProvider.get();
    instance.customAlertDialog = customizeProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.gson = gsonProvider.get();
    instance.imageLoader = sessionProvider.get();
  }}
