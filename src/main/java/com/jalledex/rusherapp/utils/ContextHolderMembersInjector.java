/*
 * Dagger members injector for ContextHolder: it keeps a Context provider and, on injectMembers,
 * assigns the provided Context to the instance's context field. Null instances throw
 * NullPointerException; create wraps the constructor.
 */
package com.jalledex.rusherapp.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextHolderMembersInjector implements MembersInjector<ContextHolder> {
  private final Provider<Context> contextProvider;

  public ContextHolderMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ContextHolder> create(
      Provider<Context> contextProvider) {
    return new ContextHolderMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ContextHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
