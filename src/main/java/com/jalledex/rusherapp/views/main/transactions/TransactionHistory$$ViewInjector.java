/*
 * Binds TransactionHistory's back icon, title and fragment container to its public fields. It also
 * attaches a debounced click listener to the back icon that calls onBackClick, and reset clears
 * the three field references.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class TransactionHistory$$ViewInjector<T extends TransactionHistory>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener debouncingOnClickListener;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // The listener is set on the ivBack view before the variable is reused for the next lookup.
    // DebouncingOnClickListener filters out rapid repeat taps before calling onBackClick.
    debouncingOnClickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    };
    view.setOnClickListener(debouncingOnClickListener);
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.flt_transHist, "field 'flt_transHist'");
    target.flt_transHist = finder.castView(view, R.id.flt_transHist, "field 'flt_transHist'");
  }

  @Override
  public void reset(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.flt_transHist = null;
  }
}
