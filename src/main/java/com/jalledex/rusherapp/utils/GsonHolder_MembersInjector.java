package com.jalledex.rusherapp.utils;

public final class GsonHolder_MembersInjector implements a.a_2<GsonHolder> {
  private final javax.a.a_2<com.google.gson.f> gsonProvider;

  public GsonHolder_MembersInjector(javax.a.a_2<com.google.gson.f> gsonProvider) {
    // This assert checks only when assertions are enabled. Otherwise a null provider fails later,
    // at injection.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static a.a_2<GsonHolder> create(javax.a.a_2<com.google.gson.f> gsonProvider) {
    return new GsonHolder_MembersInjector(gsonProvider);
  }

  @Override
  public void a(GsonHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned on every injection, replacing any earlier value.
    instance.gson = gsonProvider.b();
  }
}
