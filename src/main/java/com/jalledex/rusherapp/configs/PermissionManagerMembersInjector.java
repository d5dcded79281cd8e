/*
 * Sets the context and deniedPermissions fields of a PermissionManager from two providers held
 * since construction; create is a static factory for the same object. These are the fields
 * PermissionManager's constructor reads right after its inject call, so both must be filled before
 * the constructor continues.
 */
package com.jalledex.rusherapp.configs;

import android.content.Context;

import java.util.ArrayList;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PermissionManagerMembersInjector implements MembersInjector<PermissionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ArrayList<String>> deniedPermissionsProvider;

  public PermissionManagerMembersInjector(
      Provider<Context> contextProvider,
      Provider<ArrayList<String>> deniedPermissionsProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deniedPermissionsProvider != null;
    this.deniedPermissionsProvider = deniedPermissionsProvider;
  }

  public static MembersInjector<PermissionManager> create(
      Provider<Context> contextProvider,
      Provider<ArrayList<String>> deniedPermissionsProvider) {
    return new PermissionManagerMembersInjector(contextProvider, deniedPermissionsProvider);
  }

  @Override
  public void injectMembers(PermissionManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // The list from this provider is the one both collect methods in PermissionManager clear, fill
    // and hand back to callers.
    instance.deniedPermissions = deniedPermissionsProvider.get();
  }
}
