/*
 * Looks up each view in the trip-details layout by resource id, casts it to the type of the
 * matching public field of TripDetails and stores it there. It also attaches a click listener to
 * the back image that calls onBackClicked. reset sets every one of those fields back to null.
 * inject must run after the layout is in place, because every lookup searches the view tree of
 * source; TripDetails reaches it through ButterKnife.inject(this) in onCreate. If an id is missing
 * from the layout, or its view is of a different class, inject stops with an exception at that
 * field instead of leaving a null field.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obs.CustomTextView;

/**
 * The bound T extends TripDetails lets one injector fill the fields of TripDetails or any
 * subclass. The fields are written directly, so they must stay accessible from this package.
 * Renaming a field or an id in TripDetails means updating both the assignment and the quoted
 * description here.
 */
public class TripDetails$$ViewInjector<T extends TripDetails> implements ButterKnife.Injector<T> {
  /**
   * finder decides how views are found in source, which is the activity itself when called from
   * onCreate. Each lookup takes an id plus a description string; the string is used only in the
   * failure message, so it names the field that could not be bound.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Every assignment follows the same pattern. findRequiredView fails if the id is absent, and
    // castView fails with the field name if the view is not a CustomTextView. A layout change
    // therefore shows up on the first launch of the screen, not as a later NullPointerException.
    target.tvTripDate = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTripDate, "field 'tvTripDate'"), R.id.tvTripDate, "field 'tvTripDate'"));
    target.tvPickupaddress = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPickupaddress, "field 'tvPickupaddress'"), R.id.tvPickupaddress, "field 'tvPickupaddress'"));
    target.tvDropaddress = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDropaddress, "field 'tvDropaddress'"), R.id.tvDropaddress, "field 'tvDropaddress'"));
    target.tvTimefare = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTimefare, "field 'tvTimefare'"), R.id.tvTimefare, "field 'tvTimefare'"));
    target.tvTotalamount = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotalamount, "field 'tvTotalamount'"), R.id.tvTotalamount, "field 'tvTotalamount'"));
    target.tvAdminamount = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAdminamount, "field 'tvAdminamount'"), R.id.tvAdminamount, "field 'tvAdminamount'"));
    target.tvOweamount = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOweamount, "field 'tvOweamount'"), R.id.tvOweamount, "field 'tvOweamount'"));
    target.tvDriverpayout = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDriverpayout, "field 'tvDriverpayout'"), R.id.tvDriverpayout, "field 'tvDriverpayout'"));
    target.tvDeliveryfee = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDeliveryfee, "field 'tvDeliveryfee'"), R.id.tvDeliveryfee, "field 'tvDeliveryfee'"));
    target.tvCashcollectamount = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCashcollectamount, "field 'tvCashcollectamount'"), R.id.tvCashcollectamount, "field 'tvCashcollectamount'"));
    target.tvTripduration = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTripduration, "field 'tvTripduration'"), R.id.tvTripduration, "field 'tvTripduration'"));
    target.tvTripkm = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTripkm, "field 'tvTripkm'"), R.id.tvTripkm, "field 'tvTripkm'"));
    // amountLay is cast to LinearLayout, so the layout must declare that id as a LinearLayout or a
    // subclass; a RelativeLayout there would fail the cast.
    target.amountLay = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.amountLay, "field 'amountLay'"), R.id.amountLay, "field 'amountLay'"));
    target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'"));
    // vBottom, view1 and view2 are declared as plain View, so no castView step is needed; any view
    // class with these ids is accepted.
    target.vBottom = ((View) finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'"));
    // The looked-up view is kept in a local because it is used twice: once for the ivBack field
    // and once to attach the click handler.
    View view;
    // The description names both the field and the click method, so a missing ivBack id reports
    // that both bindings depend on it.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
    target.ivBack = ((ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'"));
    // DebouncingOnClickListener lets only one click through at a time, so a quick double tap does
    // not start two back navigations. That matters here because onBackPressed can start
    // MainActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View v
      ) {
        // target is final so the anonymous listener can capture it. The click is forwarded to
        // onBackClicked, which calls onBackPressed, so the custom back handling in TripDetails
        // applies to both this button and the system back key.
        target.onBackClicked();
      }
    });
    target.adminamountlayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.adminamountlayout, "field 'adminamountlayout'"), R.id.adminamountlayout, "field 'adminamountlayout'"));
    target.driverpayoutlayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.driverpayoutlayout, "field 'driverpayoutlayout'"), R.id.driverpayoutlayout, "field 'driverpayoutlayout'"));
    target.tvDropFare = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDropFare, "field 'tvDropFare'"), R.id.tvDropFare, "field 'tvDropFare'"));
    target.rltDropFare = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rltDropFare, "field 'rltDropFare'"), R.id.rltDropFare, "field 'rltDropFare'"));
    target.rltPenalty = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rltPenalty, "field 'rltPenalty'"), R.id.rltPenalty, "field 'rltPenalty'"));
    target.tvPenaltyamount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPenaltyamount, "field 'tvPenaltyamount'"), R.id.tvPenaltyamount, "field 'tvPenaltyamount'"));
    target.tvCancelDriverPayoutPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCancelDriverPayoutPrice, "field 'tvCancelDriverPayoutPrice'"), R.id.tvCancelDriverPayoutPrice, "field 'tvCancelDriverPayoutPrice'"));
    target.rltCancelDriverPayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rltCancelDriverPayout, "field 'rltCancelDriverPayout'"), R.id.rltCancelDriverPayout, "field 'rltCancelDriverPayout'"));
    target.tvCancelNotes = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCancelNotes, "field 'tvCancelNotes'"), R.id.tvCancelNotes, "field 'tvCancelNotes'"));
    target.rltCancelAppliedOwe = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rltCancelAppliedOwe, "field 'rltCancelAppliedOwe'"), R.id.rltCancelAppliedOwe, "field 'rltCancelAppliedOwe'"));
    target.tvCancelAppliedOweamount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCancelAppliedOweamount, "field 'tvCancelAppliedOweamount'"), R.id.tvCancelAppliedOweamount, "field 'tvCancelAppliedOweamount'"));
    target.rltAppliedOwe = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rltAppliedOwe, "field 'rltAppliedOwe'"), R.id.rltAppliedOwe, "field 'rltAppliedOwe'"));
    target.tvAppliedOweamount = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAppliedOweamount, "field 'tvAppliedOweamount'"), R.id.tvAppliedOweamount, "field 'tvAppliedOweamount'"));
    target.tvTripID = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTripID, "field 'tvTripID'"), R.id.tvTripID, "field 'tvTripID'"));
    target.cashcollectamountlayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.cashcollectamountlayout, "field 'cashcollectamountlayout'"), R.id.cashcollectamountlayout, "field 'cashcollectamountlayout'"));
    target.view1 = ((View) finder.findRequiredView(source, R.id.view1, "field 'view1'"));
    target.view2 = ((View) finder.findRequiredView(source, R.id.view2, "field 'view2'"));
    target.totalpayoutlayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.totalpayoutlayout, "field 'totalpayoutlayout'"), R.id.totalpayoutlayout, "field 'totalpayoutlayout'"));
    // From here several field names differ from their ids; for example, customerName is filled
    // from tv_nameCustomer. Both the id and the field name have to match TripDetails.
    target.customerName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nameCustomer, "field 'customerName'"), R.id.tv_nameCustomer, "field 'customerName'"));
    target.foodPartnerName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nameFoodPartner, "field 'foodPartnerName'"), R.id.tv_nameFoodPartner, "field 'foodPartnerName'"));
    target.deliveryFee = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delivFeeValue, "field 'deliveryFee'"), R.id.tv_delivFeeValue, "field 'deliveryFee'"));
    target.earnAdjustment = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_earnAdjValues, "field 'earnAdjustment'"), R.id.tv_earnAdjValues, "field 'earnAdjustment'"));
    target.oweamountlayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.oweamountlayout, "field 'oweamountlayout'"), R.id.oweamountlayout, "field 'oweamountlayout'"));
    // slt_trip must be bound before onCreate calls loadTripDetails, because showShimmer uses it
    // straight away.
    target.slt_trip = ((ShimmerFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.shimmerLayoutTripDetails, "field 'slt_trip'"), R.id.shimmerLayoutTripDetails, "field 'slt_trip'"));
    // tripDetails is the container that hideShimmer makes visible once a reply arrives.
    target.tripDetails = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llt_tripDetails, "field 'tripDetails'"), R.id.llt_tripDetails, "field 'tripDetails'"));
    target.netEarningsRelativeLayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlt_net, "field 'netEarningsRelativeLayout'"), R.id.rlt_net, "field 'netEarningsRelativeLayout'"));
    target.netEarningsTextView = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_netValue, "field 'netEarningsTextView'"), R.id.tv_netValue, "field 'netEarningsTextView'"));
    target.rlt_servCommision = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlt_servCommision, "field 'rlt_servCommision'"), R.id.rlt_servCommision, "field 'rlt_servCommision'"));
    target.tvServCommission = ((CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvServCommission, "field 'tvServCommission'"), R.id.tvServCommission, "field 'tvServCommission'"));
    target.rlt_cancelled = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlt_cancelled, "field 'rlt_cancelled'"), R.id.rlt_cancelled, "field 'rlt_cancelled'"));
    target.llt_additionalTripNotes = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llt_additionalTripNotes, "field 'llt_additionalTripNotes'"), R.id.llt_additionalTripNotes, "field 'llt_additionalTripNotes'"));
    target.tv_addtlNoteContent = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addtlNoteContent, "field 'tv_addtlNoteContent'"), R.id.tv_addtlNoteContent, "field 'tv_addtlNoteContent'"));
    target.serviceBonusRelLayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlt_serviceBonusDisplay, "field 'serviceBonusRelLayout'"), R.id.rlt_serviceBonusDisplay, "field 'serviceBonusRelLayout'"));
    target.serviceBonusTextView = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_serviceBonusValue, "field 'serviceBonusTextView'"), R.id.tv_serviceBonusValue, "field 'serviceBonusTextView'"));
  }

  /**
   * Clears the same fields inject set, one line per field. A field added to inject needs a
   * matching line here, or it keeps its view after reset. After reset, any TripDetails method that
   * touches these fields, bindTripDetails for example, would throw NullPointerException.
   */
  @Override public void reset(T target) {
    target.tvTripDate = null;
    target.tvPickupaddress = null;
    target.tvDropaddress = null;
    target.tvTimefare = null;
    target.tvTotalamount = null;
    target.tvAdminamount = null;
    target.tvOweamount = null;
    target.tvDriverpayout = null;
    target.tvDeliveryfee = null;
    target.tvCashcollectamount = null;
    target.tvTripduration = null;
    target.tvTripkm = null;
    target.amountLay = null;
    target.tvTitle = null;
    target.vBottom = null;
    target.ivBack = null;
    target.adminamountlayout = null;
    target.driverpayoutlayout = null;
    target.tvDropFare = null;
    target.rltDropFare = null;
    target.rltPenalty = null;
    target.tvPenaltyamount = null;
    target.tvCancelDriverPayoutPrice = null;
    target.rltCancelDriverPayout = null;
    target.tvCancelNotes = null;
    target.rltCancelAppliedOwe = null;
    target.tvCancelAppliedOweamount = null;
    target.rltAppliedOwe = null;
    target.tvAppliedOweamount = null;
    target.tvTripID = null;
    target.cashcollectamountlayout = null;
    target.view1 = null;
    target.view2 = null;
    target.totalpayoutlayout = null;
    target.customerName = null;
    target.foodPartnerName = null;
    target.deliveryFee = null;
    target.earnAdjustment = null;
    target.oweamountlayout = null;
    target.slt_trip = null;
    target.tripDetails = null;
    target.netEarningsRelativeLayout = null;
    target.netEarningsTextView = null;
    target.rlt_servCommision = null;
    target.tvServCommission = null;
    target.rlt_cancelled = null;
    target.llt_additionalTripNotes = null;
    target.tv_addtlNoteContent = null;
    target.serviceBonusRelLayout = null;
    target.serviceBonusTextView = null;
  }
}
