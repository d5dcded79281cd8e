/*
 * Binds the inbox screen's views into an InboxActivity. inject looks up each required view in the
 * source by resource id, casts it to the declared field type and assigns it to the target. It then
 * attaches a debounced click listener to the back icon that calls onBack. reset clears the seven
 * view fields so the activity stops holding them, but it leaves the back listener in place.
 */
package com.jalledex.rusherapp.views.main.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class InboxActivity$$ViewInjector<T extends InboxActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The rView field is filled from the rcViewInbox id, so the field name and the id differ here.
    view = finder.findRequiredView(source, R.id.rcViewInbox, "field 'rView'");
    target.rView = finder.castView(view, R.id.rcViewInbox, "field 'rView'");
    view = finder.findRequiredView(source, R.id.tv_inboxIsEmpty, "field 'tv_inboxIsEmpty'");
    target.tv_inboxIsEmpty = finder.castView(view, R.id.tv_inboxIsEmpty, "field 'tv_inboxIsEmpty'");
    view = finder.findRequiredView(source, R.id.shimmerInbox, "field 'shimmerInbox'");
    target.shimmerInbox = finder.castView(view, R.id.shimmerInbox, "field 'shimmerInbox'");
    view = finder.findRequiredView(source, R.id.rlt_mainLayout, "field 'rlt_mainLayout'");
    target.rlt_mainLayout = finder.castView(view, R.id.rlt_mainLayout, "field 'rlt_mainLayout'");
    // iv_deleteInbox comes from the iv_deleteInboxHeader id, which is the delete icon in the
    // header.
    view = finder.findRequiredView(source, R.id.iv_deleteInboxHeader, "field 'iv_deleteInbox'");
    target.iv_deleteInbox = finder.castView(view, R.id.iv_deleteInboxHeader, "field 'iv_deleteInbox'");
    view = finder.findRequiredView(source, R.id.swr_inboxItems, "field 'swr_inboxItems'");
    target.swr_inboxItems = finder.castView(view, R.id.swr_inboxItems, "field 'swr_inboxItems'");
    // The back arrow gets no field; only its click is wired, and the description string names the
    // method it triggers.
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
   * Only the seven fields set in inject are nulled here; the listener on the back view stays
   * attached.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.rView = null;
    target.tv_inboxIsEmpty = null;
    target.shimmerInbox = null;
    target.rlt_mainLayout = null;
    target.iv_deleteInbox = null;
    target.swr_inboxItems = null;
  }
}
