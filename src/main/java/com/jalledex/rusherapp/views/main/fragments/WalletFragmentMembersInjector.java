/*
 * Fills the five public service fields of a WalletFragment from Dagger providers. The constructor
 * or create stores the providers, and each injectMembers call reads every provider once and writes
 * the results into the fragment.
 */
package com.jalledex.rusherapp.views.main.fragments;

import dagger.MembersInjector;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class WalletFragmentMembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<CommonUtils> utils;
  private final Provider<ApiService> apiService;
  private final Provider<ConfirmDialogFragment> customize;
  private final Provider<UserPreferences> prefs;
  private final Provider<Gson> gson;

  /**
   * Unlike the other fragment injectors, this one takes utils first and apiService second, and
   * create keeps that order. Callers must pass providers in this order. The asserts check for null
   * only when assertions are enabled.
   */
  public WalletFragmentMembersInjector(Provider<CommonUtils> utils, Provider<ApiService> apiService, Provider<ConfirmDialogFragment> customize, Provider<UserPreferences> prefs, Provider<Gson> gson) {  
    assert utils != null;
    this.utils = utils;
    assert apiService != null;
    this.apiService = apiService;
    assert customize != null;
    this.customize = customize;
    assert prefs != null;
    this.prefs = prefs;
    assert gson != null;
    this.gson = gson;
  }

  public static MembersInjector<WalletFragment> create(Provider<CommonUtils> utils, Provider<ApiService> apiService, Provider<ConfirmDialogFragment> customize, Provider<UserPreferences> prefs, Provider<Gson> gson) {  
      return new WalletFragmentMembersInjector(utils, apiService, customize, prefs, gson);
  }

  @Override
  public void injectMembers(WalletFragment instance) {  
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utils.get();
    instance.apiService = apiService.get();
    instance.customize = customize.get();
    instance.prefs = prefs.get();
    instance.gson = gson.get();
  }

}
