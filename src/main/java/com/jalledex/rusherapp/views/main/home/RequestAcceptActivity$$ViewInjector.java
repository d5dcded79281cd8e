/*
 * Binds the request-accept screen for ButterKnife. inject looks up each layout id in source and
 * casts the view into the matching RequestAcceptActivity field; reset sets the same fields back to
 * null. Every lookup is required, so the layout must contain all of these ids. No click listeners
 * are attached here; only fields are filled.
 */
package com.jalledex.rusherapp.views.main.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

public class RequestAcceptActivity$$ViewInjector<T extends com.jalledex.rusherapp.views.main.home.RequestAcceptActivity> implements ButterKnife.Injector<T> {
  /**
   * A single local is reused for each lookup because each result is stored in its field right
   * away; the order of lookups does not matter.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The map view is bound like any other view; no map lifecycle calls are made here.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    // castView casts to the field's declared type, so a layout view of another class fails with an
    // error that names the quoted field.
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvpickordrop, "field 'tvpickordrop'");
    target.tvpickordrop = finder.castView(view, R.id.tvpickordrop, "field 'tvpickordrop'");
    view = finder.findRequiredView(source, R.id.tvpickup, "field 'tvpickup'");
    target.tvpickup = finder.castView(view, R.id.tvpickup, "field 'tvpickup'");
    view = finder.findRequiredView(source, R.id.tvTripstatus, "field 'tvTripstatus'");
    target.tvTripstatus = finder.castView(view, R.id.tvTripstatus, "field 'tvTripstatus'");
    // Field names need not match ids: R.id.tv_fpName fills tvFoodPartnerName, and the quoted text
    // is what a missing-id error shows.
    view = finder.findRequiredView(source, R.id.tv_fpName, "field 'tvFoodPartnerName'");
    target.tvFoodPartnerName = finder.castView(view, R.id.tv_fpName, "field 'tvFoodPartnerName'");
    view = finder.findRequiredView(source, R.id.ivPen, "field 'ivPen'");
    target.ivPen = finder.castView(view, R.id.ivPen, "field 'ivPen'");
    view = finder.findRequiredView(source, R.id.ivNext, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.ivNext, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.btnTripstatus, "field 'btnTripstatus'");
    target.btnTripstatus = finder.castView(view, R.id.btnTripstatus, "field 'btnTripstatus'");
    view = finder.findRequiredView(source, R.id.rltUserdetails, "field 'rltUserdetails'");
    target.rltUserdetails = finder.castView(view, R.id.rltUserdetails, "field 'rltUserdetails'");
    // Likewise, R.id.rltFPdetails fills rltFoodPartnerdetails.
    view = finder.findRequiredView(source, R.id.rltFPdetails, "field 'rltFoodPartnerdetails'");
    target.rltFoodPartnerdetails = finder.castView(view, R.id.rltFPdetails, "field 'rltFoodPartnerdetails'");
    view = finder.findRequiredView(source, R.id.rltstatus, "field 'rltstatus'");
    target.rltstatus = finder.castView(view, R.id.rltstatus, "field 'rltstatus'");
    view = finder.findRequiredView(source, R.id.lltnavigation, "field 'lltnavigation'");
    target.lltnavigation = finder.castView(view, R.id.lltnavigation, "field 'lltnavigation'");
    view = finder.findRequiredView(source, R.id.rltOrderDetail, "field 'rltOrderDetail'");
    target.rltOrderDetail = finder.castView(view, R.id.rltOrderDetail, "field 'rltOrderDetail'");
    // The user and food-partner images come from iv_User and iv_FPartner but are stored in
    // iv_circleImage and iv_circleImageRestaurant.
    view = finder.findRequiredView(source, R.id.iv_User, "field 'iv_circleImage'");
    target.iv_circleImage = finder.castView(view, R.id.iv_User, "field 'iv_circleImage'");
    view = finder.findRequiredView(source, R.id.iv_FPartner, "field 'iv_circleImageRestaurant'");
    target.iv_circleImageRestaurant = finder.castView(view, R.id.iv_FPartner, "field 'iv_circleImageRestaurant'");
    view = finder.findRequiredView(source, R.id.rlt_reqAcceptUpper, "field 'rlt_reqAcceptUpper'");
    target.rlt_reqAcceptUpper = finder.castView(view, R.id.rlt_reqAcceptUpper, "field 'rlt_reqAcceptUpper'");
    view = finder.findRequiredView(source, R.id.llt_reqAcceptLower, "field 'llt_reqAcceptLower'");
    target.llt_reqAcceptLower = finder.castView(view, R.id.llt_reqAcceptLower, "field 'llt_reqAcceptLower'");
    // The two shimmer layouts are stored as shl_upper and shl_lower, next to the upper and lower
    // content containers bound just above.
    view = finder.findRequiredView(source, R.id.shimmerReqAcceptUpper, "field 'shl_upper'");
    target.shl_upper = finder.castView(view, R.id.shimmerReqAcceptUpper, "field 'shl_upper'");
    view = finder.findRequiredView(source, R.id.shimmerReqAcceptLower, "field 'shl_lower'");
    target.shl_lower = finder.castView(view, R.id.shimmerReqAcceptLower, "field 'shl_lower'");
    // The earnings value view and its llt_jobEarnings container are bound separately, so the
    // activity can reach each one on its own.
    view = finder.findRequiredView(source, R.id.tv_jobEarningValue, "field 'tv_jobEarningValue'");
    target.tv_jobEarningValue = finder.castView(view, R.id.tv_jobEarningValue, "field 'tv_jobEarningValue'");
    view = finder.findRequiredView(source, R.id.rlt_addressContents, "field 'rlt_addressContents'");
    target.rlt_addressContents = finder.castView(view, R.id.rlt_addressContents, "field 'rlt_addressContents'");
    view = finder.findRequiredView(source, R.id.llt_jobEarnings, "field 'llt_jobEarnings'");
    target.llt_jobEarnings = finder.castView(view, R.id.llt_jobEarnings, "field 'llt_jobEarnings'");
    // The bottom sheet, tab layout, sup_main and sliding top are bound the same way as the other
    // views.
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    target.bottom_sheet = finder.castView(view, R.id.bottom_sheet, "field 'bottom_sheet'");
    view = finder.findRequiredView(source, R.id.tbl_tabLayout, "field 'tbl_tabLayout'");
    target.tbl_tabLayout = finder.castView(view, R.id.tbl_tabLayout, "field 'tbl_tabLayout'");
    view = finder.findRequiredView(source, R.id.sup_main, "field 'sup_main'");
    target.sup_main = finder.castView(view, R.id.sup_main, "field 'sup_main'");
    view = finder.findRequiredView(source, R.id.rlt_slidingTop, "field 'rlt_slidingTop'");
    target.rlt_slidingTop = finder.castView(view, R.id.rlt_slidingTop, "field 'rlt_slidingTop'");
  }

  /**
   * Nulls all 28 fields that inject set, in the same order, so the activity keeps no references to
   * the unbound layout's views; a field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mMapView = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvpickordrop = null;
    target.tvpickup = null;
    target.tvTripstatus = null;
    target.tvFoodPartnerName = null;
    target.ivPen = null;
    target.ivNext = null;
    target.btnTripstatus = null;
    target.rltUserdetails = null;
    target.rltFoodPartnerdetails = null;
    target.rltstatus = null;
    target.lltnavigation = null;
    target.rltOrderDetail = null;
    target.iv_circleImage = null;
    target.iv_circleImageRestaurant = null;
    target.rlt_reqAcceptUpper = null;
    target.llt_reqAcceptLower = null;
    target.shl_upper = null;
    target.shl_lower = null;
    target.tv_jobEarningValue = null;
    target.rlt_addressContents = null;
    target.llt_jobEarnings = null;
    target.bottom_sheet = null;
    target.tbl_tabLayout = null;
    target.sup_main = null;
    // This is the last field inject assigns, so reset covers every binding.
    target.rlt_slidingTop = null;
  }
}
