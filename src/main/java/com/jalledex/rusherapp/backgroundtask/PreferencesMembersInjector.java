/*
 * Sets the preferences field of an ImageUploadTask from a UserPreferences provider given at
 * construction; create is a static factory returning the same kind of object. injectMembers
 * rejects a null target with NullPointerException and calls the provider once per injection,
 * before the task reads that field.
 */
package com.jalledex.rusherapp.backgroundtask;

import com.jalledex.rusherapp.configs.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PreferencesMembersInjector implements MembersInjector<ImageUploadTask> {
  private final Provider<UserPreferences> preferencesProvider;

  public PreferencesMembersInjector(Provider<UserPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ImageUploadTask> create(
      Provider<UserPreferences> preferencesProvider) {
    return new PreferencesMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ImageUploadTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
