/*
 * Dagger MembersInjector that gives a TransactionHistory two dependencies: the CommonUtils
 * provider fills appUtils and the ConfirmDialogFragment provider fills customDialog. The providers
 * are stored once, and each injectMembers call reads one value from each.
 */
package com.jalledex.rusherapp.views.main.transactions;

import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionHistoryInjector implements MembersInjector<TransactionHistory> {
  private final Provider<CommonUtils> sessionProvider;
  private final Provider<ConfirmDialogFragment> customizeHelperProvider;

  public TransactionHistoryInjector(
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider is kept and fails at
    // get() during injection.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert customizeHelperProvider != null;
    this.customizeHelperProvider = customizeHelperProvider;
  }

  public static MembersInjector<TransactionHistory> create(
      Provider<CommonUtils> sessionProvider,
      Provider<ConfirmDialogFragment> customizeHelperProvider) {
    return new TransactionHistoryInjector(sessionProvider, customizeHelperProvider);
  }

  @Override
  public void injectMembers(TransactionHistory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appUtils = sessionProvider.get();
    instance.customDialog = customizeHelperProvider.get();
  }
}
