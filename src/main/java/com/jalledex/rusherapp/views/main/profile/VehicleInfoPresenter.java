package com.jalledex.rusherapp.views.main.profile;

import com.jalledex.rusherapp.utils.CommonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills VehicleInformation's injected fields (commonUtils) from their providers.
 * DaggerAppComponent obtains the VehicleInformation injector through VehicleInfoPresenter.create.
 */
public final class VehicleInfoPresenter implements MembersInjector<VehicleInformation> {
  private final Provider<CommonUtils> commonUtilsProvider;

  public VehicleInfoPresenter(
      Provider<CommonUtils> commonUtilsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
  }

  public static MembersInjector<VehicleInformation> create(
      Provider<CommonUtils> commonUtilsProvider) {
    return new VehicleInfoPresenter(commonUtilsProvider);
  }

  @Override
  public void injectMembers(VehicleInformation instance) {
    // A null target fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonUtils = commonUtilsProvider.get();
  }
}
