/*
 * Binds the Paymaya login screen's views. It puts the web view into the activity's
 * wv_paymaya_login field and makes the back icon call onBackClicked, and reset clears that field
 * again.
 */
package com.jalledex.rusherapp.views.main.paymaya;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class PaymayaLoginView$$ViewInjector<T extends com.jalledex.rusherapp.views.main.paymaya.PaymayaLoginView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'wv_paymaya_login'");
        target.wv_paymaya_login = finder.castView(view, R.id.webview, "field 'wv_paymaya_login'");
        // The back icon only gets a click listener and is kept in no field, so reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onBackClicked();
            }
          });
    }

    @Override public void reset(T target) {
        target.wv_paymaya_login = null;
    }
}
