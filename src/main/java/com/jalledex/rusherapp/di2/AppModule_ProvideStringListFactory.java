/*
 * Adapts AppModule.provideStringList into a Factory<ArrayList<String>>. Each get() returns a new
 * empty list, so items added by one recipient never show up in another's list obtained here.
 */
package com.jalledex.rusherapp.di2;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStringListFactory implements Factory<ArrayList<String>> {
  private final AppModule module;

  public AppModule_ProvideStringListFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    return provideStringList();
  }

  public ArrayList<String> provideStringList() {
    return Preconditions.checkNotNull(
        module.provideStringList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<String>> create(AppModule module) {
    return new AppModule_ProvideStringListFactory(module);
  }
}
