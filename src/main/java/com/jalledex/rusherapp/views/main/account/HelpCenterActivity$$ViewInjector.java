/*
 * Binds the views of a HelpCenterActivity layout to the activity's public fields and wires the
 * back icon to its onBack method. inject looks up each id in source through the finder, which
 * fails if a required view is missing, and casts the view to the field's type; the string passed
 * along names the field for that error. reset nulls the eight view fields again but leaves the
 * click listener on the back view in place.
 */
package com.jalledex.rusherapp.views.main.account;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obs.CustomEditText;

public class HelpCenterActivity$$ViewInjector<T extends HelpCenterActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.btn_submit = finder.<Button>castView((View) finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'"), R.id.btn_submit, "field 'btn_submit'");
    // Several fields are bound to ids with other names, such as rcView to rc_viewOptions and
    // cet_comment to commentHelpCenter, and each line repeats its id twice, so renaming an id
    // needs both uses changed.
    target.rcView = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.rc_viewOptions, "field 'rcView'"), R.id.rc_viewOptions, "field 'rcView'");
    target.rlt_comment = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rlt_commentLayout, "field 'rlt_comment'"), R.id.rlt_commentLayout, "field 'rlt_comment'");
    target.driverName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_driverName, "field 'driverName'"), R.id.tv_driverName, "field 'driverName'");
    target.rlt_driverDetails = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rlt_driver, "field 'rlt_driverDetails'"), R.id.rlt_driver, "field 'rlt_driverDetails'");
    target.shm_helpCenter = finder.<ShimmerFrameLayout>castView((View) finder.findRequiredView(source, R.id.shimmerHelpCenter, "field 'shm_helpCenter'"), R.id.shimmerHelpCenter, "field 'shm_helpCenter'");
    target.cet_comment = finder.<CustomEditText>castView((View) finder.findRequiredView(source, R.id.commentHelpCenter, "field 'cet_comment'"), R.id.commentHelpCenter, "field 'cet_comment'");
    ((View) finder.findRequiredView(source, R.id.ivBack, "method 'onBack'")).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double
        // tap on the back icon calls onBack once.
        @Override public void doClick(View view) {
          target.onBack();
        }
      });
  }

  @Override
  public void reset(T target) {
    // Clearing the references lets the view tree be released while the activity object lives on;
    // any use of these fields after reset sees null.
    target.tvTitle = null;
    target.btn_submit = null;
    target.rcView = null;
    target.rlt_comment = null;
    target.driverName = null;
    target.rlt_driverDetails = null;
    target.shm_helpCenter = null;
    target.cet_comment = null;
  }
}
