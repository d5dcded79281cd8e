/*
 * Acts as TripDetails' members injector. The component builds it through create with six
 * providers, and each injectMembers call asks every provider once and assigns the result directly
 * to the matching public field of TripDetails, in declaration order. If a provider throws, fields
 * before it stay assigned and those after it are not written. Because the field names and types of
 * TripDetails are used directly, changing one of them there needs the same change here.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TripDetails's injected fields (apiService, commonUtils, customDialog, settings,
 * dialogHelper, gson) from their providers. DaggerAppComponent obtains the TripDetails injector
 * through TripDetailsPresenter.create.
 */
public final class TripDetailsPresenter implements MembersInjector<TripDetails> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ConfirmDialogFragment> customDialogProvider;

  private final Provider<UserPreferences> settingsProvider;

  /**
   * Supplies an ImageLoader to the field dialogHelper. In the Past, Upcoming and YourTrips
   * injectors, a field of that name takes a CommonUtils instead.
   */
  private final Provider<ImageLoader> dialogHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them; values are fetched only inside injectMembers.
   */
  public TripDetailsPresenter(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> customDialogProvider,
      Provider<UserPreferences> settingsProvider,
      Provider<ImageLoader> dialogHelperProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert customDialogProvider != null;
    this.customDialogProvider = customDialogProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, and returns the interface so
   * the component depends only on MembersInjector<TripDetails>.
   */
  public static MembersInjector<TripDetails> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> customDialogProvider,
      Provider<UserPreferences> settingsProvider,
      Provider<ImageLoader> dialogHelperProvider,
      Provider<Gson> gsonProvider) {
    return new TripDetailsPresenter(
        apiServiceProvider,
        commonUtilsProvider,
        customDialogProvider,
        settingsProvider,
        dialogHelperProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(TripDetails instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider afresh; whether a new or a shared object comes back is the
    // provider's choice.
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.customDialog = customDialogProvider.get();
    instance.settings = settingsProvider.get();
    // TripDetails.dialogHelper must accept an ImageLoader for this assignment to compile.
    instance.dialogHelper = dialogHelperProvider.get();
    instance.gson = gsonProvider.get();
  }
}
