/*
 * Acts as Past's members injector. The component builds it through create with five providers, and
 * each injectMembers call reads every provider once and writes the result straight into Past's
 * public fields in the order they appear. A provider that throws stops the run there, leaving
 * earlier fields set and later ones untouched. The assignments name Past's fields directly, so
 * adding, renaming or retyping one of them needs the matching change here.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills Past's injected fields (apiService, dialogHelper, customizeHelper, appSettings, gson) from
 * their providers. DaggerAppComponent obtains the Past injector through PastPresenter.create.
 */
public final class PastPresenter implements MembersInjector<Past> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Supplies a CommonUtils to the field named dialogHelper; the provider's type, not the field's
   * name, decides what lands there.
   */
  private final Provider<CommonUtils> dialogHelperProvider;

  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  private final Provider<UserPreferences> appSettingsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; no get happens until injectMembers.
   */
  public PastPresenter(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> dialogHelperProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appSettingsProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Returning MembersInjector<Past>
   * keeps callers independent of this concrete class.
   */
  public static MembersInjector<Past> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> dialogHelperProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider,
      Provider<UserPreferences> appSettingsProvider,
      Provider<Gson> gsonProvider) {
    return new PastPresenter(
        apiServiceProvider,
        dialogHelperProvider,
        customizeHelperProvider,
        appSettingsProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(Past instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call; whether it returns a new or a shared object is up
    // to the provider.
    instance.apiService = apiServiceProvider.get();
    instance.dialogHelper = dialogHelperProvider.get();
    instance.customizeHelper = customizeHelperProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.gson = gsonProvider.get();
  }
}
