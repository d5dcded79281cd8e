/*
 * Keeps one provider for each injected field of DailyEarningDetails, and on each injectMembers
 * call takes one value from every provider and writes it into the matching public field. Its only
 * state is the five final providers, set once by the constructor, so one injector can fill any
 * number of targets. create only forwards its arguments to the constructor in the same order.
 * Whether targets share an object or each get a new one depends on what each provider's get
 * returns, not on this class.
 */
package com.jalledex.rusherapp.views.main.paymentstatement;

import com.google.gson.Gson;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DailyEarningDetails's injected fields (userSession, apiService, commonUtils,
 * confirmDialog, gson) from their providers. DaggerAppComponent obtains the DailyEarningDetails
 * injector through DailyEarningPresenter.create.
 */
public final class DailyEarningPresenter implements MembersInjector<DailyEarningDetails> {
  /**
   * Read once per injectMembers call, so a provider that builds a new object on every get gives
   * each target its own userSession.
   */
  private final Provider<UserPreferences> userSessionProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<ConfirmDialogFragment> confirmDialogProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Each provider is stored unchanged; because every parameter has a different Provider type,
   * passing them in the wrong order fails to compile instead of filling the wrong field.
   */
  public DailyEarningPresenter(
      Provider<UserPreferences> userSessionProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert confirmDialogProvider != null;
    this.confirmDialogProvider = confirmDialogProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and adds no checks beyond the
   * constructor's.
   */
  public static MembersInjector<DailyEarningDetails> create(
      Provider<UserPreferences> userSessionProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<ConfirmDialogFragment> confirmDialogProvider,
      Provider<Gson> gsonProvider) {
    return new DailyEarningPresenter(
        userSessionProvider,
        apiServiceProvider,
        commonUtilsProvider,
        confirmDialogProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(DailyEarningDetails instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this fixed order; if any get call throws, the fields already written
    // keep their new values and the later ones keep whatever they held before.
    instance.userSession = userSessionProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.confirmDialog = confirmDialogProvider.get();
    // Calling injectMembers again on the same target replaces all five fields with new provider
    // results.
    instance.gson = gsonProvider.get();
  }
}
