/*
 * Binds each view field of AccountFragment to its view in a layout, and later clears those fields.
 * inject looks up each resource id in the source through the ButterKnife Finder, casts the view it
 * finds to the field's declared type and stores it on the target. reset sets the same fields back
 * to null. The fragment calls ButterKnife.inject right after it inflates or reuses its root view,
 * so any field it reads afterwards must be bound here. The id and field pairs must match the
 * @InjectView declarations in the fragment.
 */
package com.jalledex.rusherapp.views.main.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder serve AccountFragment or any subclass, because it only
 * touches fields declared on AccountFragment.
 */
public class AccountFragment$$ViewInjector<T extends AccountFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views; the fragment passes its root view. Every lookup uses
   * findRequiredView, so if the layout lacks any of these ids, injection fails with the quoted
   * field description instead of leaving that field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each pair of lines overwrites it before casting.
    View view;
    // The quoted text names the field only for error messages. It does not affect which view is
    // found or where it is stored.
    view = finder.findRequiredView(source, R.id.drlayout, "field 'drlayout'");
    // castView infers its return type from the field it is assigned to. If the layout's drlayout
    // view is not a RelativeLayout, injection fails here rather than later inside the fragment.
    target.drlayout = finder.castView(view, R.id.drlayout, "field 'drlayout'");
    view = finder.findRequiredView(source, R.id.vhlayout, "field 'vhlayout'");
    target.vhlayout = finder.castView(view, R.id.vhlayout, "field 'vhlayout'");
    view = finder.findRequiredView(source, R.id.wclayout, "field 'wclayout'");
    target.wclayout = finder.castView(view, R.id.wclayout, "field 'wclayout'");
    view = finder.findRequiredView(source, R.id.inboxlayout, "field 'inboxlayout'");
    target.inboxlayout = finder.castView(view, R.id.inboxlayout, "field 'inboxlayout'");
    view = finder.findRequiredView(source, R.id.helpcenterlayout, "field 'helpcenterlayout'");
    target.helpcenterlayout = finder.castView(view, R.id.helpcenterlayout, "field 'helpcenterlayout'");
    view = finder.findRequiredView(source, R.id.inclayout, "field 'inclayout'");
    target.inclayout = finder.castView(view, R.id.inclayout, "field 'inclayout'");
    view = finder.findRequiredView(source, R.id.ivDriverProfile, "field 'ivDriverProfile'");
    target.ivDriverProfile = finder.castView(view, R.id.ivDriverProfile, "field 'ivDriverProfile'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progressBarciv, "field 'progressBarciv'");
    target.progressBarciv = finder.castView(view, R.id.progressBarciv, "field 'progressBarciv'");
    view = finder.findRequiredView(source, R.id.tvDrivername, "field 'tvDrivername'");
    target.tvDrivername = finder.castView(view, R.id.tvDrivername, "field 'tvDrivername'");
    view = finder.findRequiredView(source, R.id.tvCarname, "field 'tvCarname'");
    target.tvCarname = finder.castView(view, R.id.tvCarname, "field 'tvCarname'");
    view = finder.findRequiredView(source, R.id.tvCarnumber, "field 'tvCarnumber'");
    target.tvCarnumber = finder.castView(view, R.id.tvCarnumber, "field 'tvCarnumber'");
    view = finder.findRequiredView(source, R.id.rltSignout, "field 'rltSignout'");
    target.rltSignout = finder.castView(view, R.id.rltSignout, "field 'rltSignout'");
    view = finder.findRequiredView(source, R.id.civVehicle, "field 'civVehicle'");
    target.civVehicle = finder.castView(view, R.id.civVehicle, "field 'civVehicle'");
    view = finder.findRequiredView(source, R.id.arrarowtwo, "field 'arrarowtwo'");
    target.arrarowtwo = finder.castView(view, R.id.arrarowtwo, "field 'arrarowtwo'");
    view = finder.findRequiredView(source, R.id.arrarowthree, "field 'arrarowthree'");
    target.arrarowthree = finder.castView(view, R.id.arrarowthree, "field 'arrarowthree'");
    view = finder.findRequiredView(source, R.id.tvArrow, "field 'tvArrow'");
    target.tvArrow = finder.castView(view, R.id.tvArrow, "field 'tvArrow'");
    // From here on, several ids differ from their field names; for example, swr_account fills
    // swipeRefreshLayout. The message string always quotes the field, not the id.
    view = finder.findRequiredView(source, R.id.swr_account, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swr_account, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_acceptanceValue, "field 'acceptValue'");
    target.acceptValue = finder.castView(view, R.id.tv_acceptanceValue, "field 'acceptValue'");
    view = finder.findRequiredView(source, R.id.tv_cancellationValue, "field 'cancelValue'");
    target.cancelValue = finder.castView(view, R.id.tv_cancellationValue, "field 'cancelValue'");
    view = finder.findRequiredView(source, R.id.tv_driverStatusActive, "field 'tv_driverStatusActive'");
    target.tv_driverStatusActive = finder.castView(view, R.id.tv_driverStatusActive, "field 'tv_driverStatusActive'");
    // The field keeps its own spelling, tv_driverStausNotActive, while the id is
    // tv_driverStatusNotActive. Renaming either side means changing this pair of lines, the reset
    // line and the fragment's declaration together.
    view = finder.findRequiredView(source, R.id.tv_driverStatusNotActive, "field 'tv_driverStausNotActive'");
    target.tv_driverStausNotActive = finder.castView(view, R.id.tv_driverStatusNotActive, "field 'tv_driverStausNotActive'");
    view = finder.findRequiredView(source, R.id.iv_active, "field 'iv_active'");
    target.iv_active = finder.castView(view, R.id.iv_active, "field 'iv_active'");
    view = finder.findRequiredView(source, R.id.iv_notactive, "field 'iv_notactive'");
    target.iv_notactive = finder.castView(view, R.id.iv_notactive, "field 'iv_notactive'");
    view = finder.findRequiredView(source, R.id.wcValueLive, "field 'wcValueLive'");
    target.wcValueLive = finder.castView(view, R.id.wcValueLive, "field 'wcValueLive'");
    view = finder.findRequiredView(source, R.id.tv_zoneValue, "field 'tv_zoneAssignment'");
    target.tv_zoneAssignment = finder.castView(view, R.id.tv_zoneValue, "field 'tv_zoneAssignment'");
    view = finder.findRequiredView(source, R.id.rlt_allLayouts, "field 'rlt_allLayouts'");
    target.rlt_allLayouts = finder.castView(view, R.id.rlt_allLayouts, "field 'rlt_allLayouts'");
    view = finder.findRequiredView(source, R.id.rlt_rates, "field 'rlt_rates'");
    target.rlt_rates = finder.castView(view, R.id.rlt_rates, "field 'rlt_rates'");
    // The id main is bound to llt_main, one of the content containers the fragment makes visible
    // when loading ends.
    view = finder.findRequiredView(source, R.id.main, "field 'llt_main'");
    target.llt_main = finder.castView(view, R.id.main, "field 'llt_main'");
    // The four shimmer fields come from the ids shimmerRltLayouts, shimmerRltSignOut,
    // shimmerRltRates and shimmerPicts; the fragment starts and stops all four together.
    view = finder.findRequiredView(source, R.id.shimmerRltLayouts, "field 'shimmerLayouts'");
    target.shimmerLayouts = finder.castView(view, R.id.shimmerRltLayouts, "field 'shimmerLayouts'");
    view = finder.findRequiredView(source, R.id.shimmerRltSignOut, "field 'shimmerSignOut'");
    target.shimmerSignOut = finder.castView(view, R.id.shimmerRltSignOut, "field 'shimmerSignOut'");
    view = finder.findRequiredView(source, R.id.shimmerRltRates, "field 'shimmerRates'");
    target.shimmerRates = finder.castView(view, R.id.shimmerRltRates, "field 'shimmerRates'");
    view = finder.findRequiredView(source, R.id.shimmerPicts, "field 'shimmerPicts'");
    target.shimmerPicts = finder.castView(view, R.id.shimmerPicts, "field 'shimmerPicts'");
    view = finder.findRequiredView(source, R.id.pb_account, "field 'pb_account'");
    target.pb_account = finder.castView(view, R.id.pb_account, "field 'pb_account'");
    view = finder.findRequiredView(source, R.id.flt_progress, "field 'flt_progress'");
    target.flt_progress = finder.castView(view, R.id.flt_progress, "field 'flt_progress'");
    view = finder.findRequiredView(source, R.id.aboutlayout, "field 'aboutlayout'");
    target.aboutlayout = finder.castView(view, R.id.aboutlayout, "field 'aboutlayout'");
    view = finder.findRequiredView(source, R.id.tv_iPointsValue, "field 'tv_iPointsValue'");
    target.tv_iPointsValue = finder.castView(view, R.id.tv_iPointsValue, "field 'tv_iPointsValue'");
    view = finder.findRequiredView(source, R.id.languagelayout, "field 'languagelayout'");
    target.languagelayout = finder.castView(view, R.id.languagelayout, "field 'languagelayout'");
  }

  /**
   * Clears every field that inject set, in the same order, so the target drops its references to
   * the views. After this, any dereference of these fields throws a NullPointerException until
   * inject runs again.
   */
  @Override public void reset(T target) {
    target.drlayout = null;
    target.vhlayout = null;
    target.wclayout = null;
    target.inboxlayout = null;
    target.helpcenterlayout = null;
    target.inclayout = null;
    target.ivDriverProfile = null;
    target.progressBar = null;
    target.progressBarciv = null;
    target.tvDrivername = null;
    target.tvCarname = null;
    target.tvCarnumber = null;
    target.rltSignout = null;
    target.civVehicle = null;
    target.arrarowtwo = null;
    target.arrarowthree = null;
    target.tvArrow = null;
    target.swipeRefreshLayout = null;
    target.acceptValue = null;
    target.cancelValue = null;
    target.tv_driverStatusActive = null;
    target.tv_driverStausNotActive = null;
    target.iv_active = null;
    target.iv_notactive = null;
    target.wcValueLive = null;
    target.tv_zoneAssignment = null;
    target.rlt_allLayouts = null;
    target.rlt_rates = null;
    target.llt_main = null;
    target.shimmerLayouts = null;
    target.shimmerSignOut = null;
    target.shimmerRates = null;
    target.shimmerPicts = null;
    target.pb_account = null;
    target.flt_progress = null;
    target.aboutlayout = null;
    target.tv_iPointsValue = null;
    target.languagelayout = null;
  }
}
