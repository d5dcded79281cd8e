/*
 * Keeps one provider for each injected field of AddCardActivity, and each injectMembers call takes
 * one value from every provider and stores it in the matching public field. Its only state is five
 * final providers assigned once in the constructor, so a single instance can inject any number of
 * activities. create forwards to the constructor with the same argument order. Whether activities
 * share an ImageLoader or any other object depends solely on what the providers return from get.
 */
package com.jalledex.rusherapp.views.main.paytoadmin;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddCardActivity's injected fields (apiService, commonUtils, confirmDialog, userSession,
 * imageLoader) from their providers. DaggerAppComponent obtains the AddCardActivity injector
 * through AddCardPresenter.create.
 */
public final class AddCardPresenter implements MembersInjector<AddCardActivity> {
  /**
   * get is called once per injectMembers call, so each activity receives whatever object this
   * provider returns at that moment.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<UserPreferences> userSessionProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Keeps each provider as passed; because every parameter has a different Provider type, mixing
   * up the order is caught at compile time.
   */
  public AddCardPresenter(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider,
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
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Hands back the injector as the MembersInjector interface, adding no checks beyond the
   * constructor's.
   */
  public static MembersInjector<AddCardActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<UserPreferences> userSessionProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AddCardPresenter(
        apiServiceProvider,
        commonUtilsProvider,
        confirmDialogProvider,
        userSessionProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order; if a get call throws, earlier fields keep their new
    // values while imageLoader and any others after the failure keep their previous ones.
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    instance.userSession = userSessionProvider.get();
    // Injecting the same activity again replaces all five fields with new provider results.
    instance.imageLoader = imageLoaderProvider.get();
  }
}
