/*
 * Binds AddPayment's four views into its public fields and adds click listeners to two of them:
 * save calls onSaveClicked and the back icon calls onBackClicked. reset sets the same four fields
 * back to null.
 */
package com.jalledex.rusherapp.views.main.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class AddPayment$$ViewInjector<T extends com.jalledex.rusherapp.views.main.payment.AddPayment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same looked-up view feeds both the field and the listener, so the listener sits on
        // the save button itself. findRequiredView fails with a message naming the field if the
        // layout has no view with this id.
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'savepayment'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        // DebouncingOnClickListener drops repeat taps that arrive before the first tap has been
        // handled.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onSaveClicked();
            }
          });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
        // vBottom is declared as a plain View, so it needs no cast.
        target.vBottom = view;
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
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
        target.save = null;
        target.tvTitle = null;
        target.vBottom = null;
        target.ivBack = null;
    }
}
