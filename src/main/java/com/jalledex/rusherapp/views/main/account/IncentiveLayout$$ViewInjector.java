/*
 * Binds the incentives screen: inject finds the required title view, casts it into tvTitle, and
 * wires a debounced click on the back icon to onBack; reset clears only tvTitle.
 */
package com.jalledex.rusherapp.views.main.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class IncentiveLayout$$ViewInjector<T extends IncentiveLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The back icon has no field; only its click handler is attached.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
  }
}
