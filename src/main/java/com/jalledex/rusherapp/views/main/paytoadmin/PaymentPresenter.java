/*
 * Keeps one provider for each of PaymentActivity's six injected fields, the most of any of these
 * injectors, and on each injectMembers call takes one value from each provider and writes it into
 * the matching public field. The six final providers, assigned once in the constructor, are its
 * only state, so one instance can inject any number of activities. create forwards its six
 * arguments to the constructor in the same order. Whether activities share a Gson, an ImageLoader
 * or any other object depends on what each provider's get returns, not on this class.
 */
package com.jalledex.rusherapp.views.main.paytoadmin;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PaymentActivity's injected fields (apiService, commonUtils, confirmDialog, userSession,
 * gson, imageLoader) from their providers. DaggerAppComponent obtains the PaymentActivity injector
 * through PaymentPresenter.create.
 */
public final class PaymentPresenter implements MembersInjector<PaymentActivity> {
  /**
   * get is called once per injectMembers call, so a provider that builds a new ApiService each
   * time gives every activity its own.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<UserPreferences> userSessionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores each provider unchanged; since all six parameters have different Provider types,
   * passing them in the wrong order is a compile error rather than a wrong field.
   */
  public PaymentPresenter(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert confirmDialogProvider != null;
    this.confirmDialogProvider = confirmDialogProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and adds no checks beyond the
   * constructor's.
   */
  public static MembersInjector<PaymentActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PaymentPresenter(
        apiServiceProvider,
        commonUtilsProvider,
        confirmDialogProvider,
        userSessionProvider,
        gsonProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order; if any get call throws, fields set before it keep
    // their new values and the rest, down to imageLoader, keep whatever they held before.
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.gson = gsonProvider.get();
    // Calling injectMembers again on the same activity replaces all six fields with new provider
    // results.
    instance.imageLoader = imageLoaderProvider.get();
  }
}
