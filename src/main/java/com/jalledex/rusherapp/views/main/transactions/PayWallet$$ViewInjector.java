/*
 * Binds PayWallet's transaction list and empty-state label from the inflated view by id, failing
 * if either is absent, and clears both references on reset so a later inject can rebind them.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

public class PayWallet$$ViewInjector<T extends PayWallet> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcViewTransHist, "field 'rcView'");
    target.rcView = finder.castView(view, R.id.rcViewTransHist, "field 'rcView'");
    view = finder.findRequiredView(source, R.id.listemptyTransHist, "field 'emView'");
    target.emView = finder.castView(view, R.id.listemptyTransHist, "field 'emView'");
  }

  @Override public void reset(T target) {
    target.rcView = null;
    target.emView = null;
  }
}
