/*
 * Dagger members injector for ImageLoader: it keeps a UserPreferences provider and, in
 * injectMembers, sets the instance's appConfig from it. A null instance raises
 * NullPointerException; create is a static factory over the constructor.
 */
package com.jalledex.rusherapp.utils;

import com.jalledex.rusherapp.configs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageLoaderMembersInjector implements MembersInjector<ImageLoader> {
  private final Provider<UserPreferences> configProvider;

  public ImageLoaderMembersInjector(Provider<UserPreferences> configProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ImageLoader> create(
      Provider<UserPreferences> configProvider) {
    return new ImageLoaderMembersInjector(configProvider);
  }

  @Override
  public void injectMembers(ImageLoader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appConfig = configProvider.get();
  }
}
