/*
 * Binds three WorkingCapitalActivity views by id to its fields and wires two clicks: the save
 * button to btnSave and the back icon to onBack. inject looks up each view through the Finder,
 * which fails with the given description when an id is missing from the layout. reset clears only
 * the three stored view fields, because the back icon is never kept in a field.
 */
package com.jalledex.rusherapp.views.main.account;

import android.view.View;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

public class WorkingCapitalActivity$$ViewInjector<T extends WorkingCapitalActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.spinnerWC, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinnerWC, "field 'spinner'");
    // This view is both stored and given a listener, so the description names the field and the
    // method, and a lookup error points at both.
    view = finder.findRequiredView(source, R.id.btn_buttonSave, "field 'btn_save' and method 'btnSave'");
    target.btn_save = finder.castView(view, R.id.btn_buttonSave, "field 'btn_save'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does not
    // open two confirm dialogs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnSave();
        }
      });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.spinner = null;
    target.btn_save = null;
  }
}
