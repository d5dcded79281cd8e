/*
 * Binds the layout's views to the public view fields of AddOrderActivity and clears them again.
 * inject looks up nine view ids in the given source, casts each view to its field's declared type
 * and assigns it; reset sets the same nine fields back to null. inject must run before the
 * activity touches any of these fields, and the string passed with each lookup names the field in
 * the failure message if a view is missing or has the wrong type.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Generic over AddOrderActivity and its subclasses, so the same injector serves any subtype, since
 * it writes only the inherited public fields.
 */
public class AddOrderActivity$$ViewInjector<T extends AddOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * source is what the finder searches for the ids; ButterKnife.inject(this) in the activity
   * passes the activity itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines reuses the one view variable: find the view or fail, then cast it to the
    // field's type, such as LinearLayout for rlt_addOrderNew.
    view = finder.findRequiredView(source, R.id.btn_saveModifiedOrder, "field 'btn_saveModifiedOrder'");
    target.btn_saveModifiedOrder = finder.castView(view, R.id.btn_saveModifiedOrder, "field 'btn_saveModifiedOrder'");
    view = finder.findRequiredView(source, R.id.rlt_addOrderItem, "field 'rlt_addOrderItem'");
    target.rlt_addOrderItem = finder.castView(view, R.id.rlt_addOrderItem, "field 'rlt_addOrderItem'");
    view = finder.findRequiredView(source, R.id.tv_addItem, "field 'tv_addItem'");
    target.tv_addItem = finder.castView(view, R.id.tv_addItem, "field 'tv_addItem'");
    view = finder.findRequiredView(source, R.id.tv_addItemCenter, "field 'tv_addItemCenter'");
    target.tv_addItemCenter = finder.castView(view, R.id.tv_addItemCenter, "field 'tv_addItemCenter'");
    view = finder.findRequiredView(source, R.id.et_addOrderName, "field 'et_addOrderName'");
    target.et_addOrderName = finder.castView(view, R.id.et_addOrderName, "field 'et_addOrderName'");
    view = finder.findRequiredView(source, R.id.et_addOrderPrice, "field 'et_addOrderPrice'");
    target.et_addOrderPrice = finder.castView(view, R.id.et_addOrderPrice, "field 'et_addOrderPrice'");
    view = finder.findRequiredView(source, R.id.et_addOrderQuantity, "field 'et_addOrderQuantity'");
    target.et_addOrderQuantity = finder.castView(view, R.id.et_addOrderQuantity, "field 'et_addOrderQuantity'");
    view = finder.findRequiredView(source, R.id.rlt_addOrderNew, "field 'rlt_addOrderNew'");
    target.rlt_addOrderNew = finder.castView(view, R.id.rlt_addOrderNew, "field 'rlt_addOrderNew'");
    view = finder.findRequiredView(source, R.id.tv_addOrderCurrency, "field 'tv_addOrderCurrency'");
    target.tv_addOrderCurrency = finder.castView(view, R.id.tv_addOrderCurrency, "field 'tv_addOrderCurrency'");
  }

  /**
   * Drops every reference set by inject, so the views are no longer held through the activity's
   * fields and any later use of them gets null.
   */
  @Override public void reset(T target) {
    target.btn_saveModifiedOrder = null;
    target.rlt_addOrderItem = null;
    target.tv_addItem = null;
    target.tv_addItemCenter = null;
    target.et_addOrderName = null;
    target.et_addOrderPrice = null;
    target.et_addOrderQuantity = null;
    target.rlt_addOrderNew = null;
    target.tv_addOrderCurrency = null;
  }
}
