/*
 * Sets GsonHolder.gson from a Gson provider. create(...) or the constructor stores the provider,
 * and each injectMembers(...) call reads one value from it into the field.
 */
package com.jalledex.rusherapp.utils;

public final class GsonHolder_MembersInjector implements dagger.MembersInjector<GsonHolder> {
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public GsonHolder_MembersInjector(javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static dagger.MembersInjector<GsonHolder> create(javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new GsonHolder_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(GsonHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice overwrites the field with the
    // provider's latest value.
    instance.gson = gsonProvider.get();
  }
}
