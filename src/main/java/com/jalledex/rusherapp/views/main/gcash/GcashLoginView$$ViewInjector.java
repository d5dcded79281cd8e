/*
 * Binds the GCash login screen for ButterKnife: inject finds the webview and stores it in
 * wv_gcash_login, then makes ivBack call onBackClicked through a debounced click listener; reset
 * clears only the WebView field and leaves that listener attached.
 */
package com.jalledex.rusherapp.views.main.gcash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class GcashLoginView$$ViewInjector<T extends com.jalledex.rusherapp.views.main.gcash.GcashLoginView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'wv_gcash_login'");
    target.wv_gcash_login = finder.castView(view, R.id.webview, "field 'wv_gcash_login'");
    // Both lookups are required, so a layout missing either id makes inject fail instead of
    // leaving a null behind.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.wv_gcash_login = null;
  }
}
