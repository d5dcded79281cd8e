/*
 * Binds the version screen: inject looks up the title, the version text and the version card by
 * id, casts each one into its field, and wires a debounced click on the back icon to onBack. reset
 * nulls the three view fields and leaves the back listener attached.
 */
package com.jalledex.rusherapp.views.main.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.google.android.material.card.MaterialCardView;

public class VersionActivity$$ViewInjector<T extends VersionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_versionCode, "field 'tv_versionCode'");
    target.tv_versionCode = finder.castView(view, R.id.tv_versionCode, "field 'tv_versionCode'");
    view = finder.findRequiredView(source, R.id.mcv_version, "field 'mcv_version'");
    target.mcv_version = finder.castView(view, R.id.mcv_version, "field 'mcv_version'");
    // The back icon has no field; only its click is wired.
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

  /**
   * Only the fields set in inject are cleared here.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tv_versionCode = null;
    target.mcv_version = null;
  }
}
