/*
 * Binds the activity's layout views into its fields and clears them again. inject looks up each id
 * in the given source with findRequiredView, then castView casts the result to the field's
 * declared type, so a missing id or a view of the wrong type fails during injection rather than on
 * first use. The quoted string names the field in that failure. reset sets the same eleven fields
 * back to null, so the target holds no view references afterward.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.view.View;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

/**
 * The injector writes the target's fields directly, so they must stay accessible from this class;
 * T may be ModifyOrderActivity or a subclass of it.
 */
public class ModifyOrderActivity$$ViewInjector<T extends com.jalledex.rusherapp.views.main.pickuporderdetails.ModifyOrderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tv_quantity'");
    target.tv_quantity = finder.castView(view, R.id.tv_quantity, "field 'tv_quantity'");
    view = finder.findRequiredView(source, R.id.tv_orderTitle, "field 'tv_orderTitle'");
    target.tv_orderTitle = finder.castView(view, R.id.tv_orderTitle, "field 'tv_orderTitle'");
    view = finder.findRequiredView(source, R.id.iv_decrease, "field 'iv_decrease'");
    target.iv_decrease = finder.castView(view, R.id.iv_decrease, "field 'iv_decrease'");
    view = finder.findRequiredView(source, R.id.iv_increase, "field 'iv_increase'");
    target.iv_increase = finder.castView(view, R.id.iv_increase, "field 'iv_increase'");
    view = finder.findRequiredView(source, R.id.btn_saveModifiedOrder, "field 'btn_saveModifiedOrder'");
    target.btn_saveModifiedOrder = finder.castView(view, R.id.btn_saveModifiedOrder, "field 'btn_saveModifiedOrder'");
    // The id ivBackPress fills the field named ivBack; the description quotes the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.ivBackPress, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBackPress, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_orderDesc, "field 'tv_orderDesc'");
    target.tv_orderDesc = finder.castView(view, R.id.tv_orderDesc, "field 'tv_orderDesc'");
    view = finder.findRequiredView(source, R.id.iv_orderImage, "field 'iv_orderImage'");
    target.iv_orderImage = finder.castView(view, R.id.iv_orderImage, "field 'iv_orderImage'");
    view = finder.findRequiredView(source, R.id.rlt_deleteOrder, "field 'rlt_deleteOrder'");
    target.rlt_deleteOrder = finder.castView(view, R.id.rlt_deleteOrder, "field 'rlt_deleteOrder'");
    view = finder.findRequiredView(source, R.id.iv_deleteBtn, "field 'iv_deleteBtn'");
    target.iv_deleteBtn = finder.castView(view, R.id.iv_deleteBtn, "field 'iv_deleteBtn'");
    view = finder.findRequiredView(source, R.id.tv_deleteOrder, "field 'tv_deleteOrder'");
    target.tv_deleteOrder = finder.castView(view, R.id.tv_deleteOrder, "field 'tv_deleteOrder'");
  }

  /**
   * Nulls exactly the fields that inject assigns, so a field added to inject needs a matching line
   * here.
   */
  @Override public void reset(T target) {
    target.tv_quantity = null;
    target.tv_orderTitle = null;
    target.iv_decrease = null;
    target.iv_increase = null;
    target.btn_saveModifiedOrder = null;
    target.ivBack = null;
    target.tv_orderDesc = null;
    target.iv_orderImage = null;
    target.rlt_deleteOrder = null;
    target.iv_deleteBtn = null;
    target.tv_deleteOrder = null;
  }
}
