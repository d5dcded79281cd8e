/*
 * Binds the twenty views of TransactionDialogActivity's transaction layout to its public fields,
 * and clears those references again in reset. inject finds each id in the source, casts the view
 * to the field's declared type and assigns it. reset nulls the same fields.
 * ButterKnife.inject(this) in the activity reaches this code, so it only finds views once the
 * activity has set its content.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

/**
 * The generic bound lets any subclass of TransactionDialogActivity use these same bindings.
 * Because they are assigned directly from this separate class, the target fields must stay
 * non-private.
 */
public class TransactionDialogActivity$$ViewInjector<T extends TransactionDialogActivity>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, not the id. So a failure here reports tv_transactionCode,
    // although the layout id is tv_transCode.
    view = finder.findRequiredView(source, R.id.tv_transCode, "field 'tv_transactionCode'");
    target.tv_transactionCode = finder.castView(view, R.id.tv_transCode, "field 'tv_transactionCode'");
    view = finder.findRequiredView(source, R.id.tv_transTime, "field 'tv_transactionTime'");
    target.tv_transactionTime = finder.castView(view, R.id.tv_transTime, "field 'tv_transactionTime'");
    // This container is what the activity hides or reveals as a whole. llt_orderDetailsService,
    // bound further down, is a separate layout that the activity toggles on its own.
    view = finder.findRequiredView(source, R.id.llt_serviceTransactionWithOrder, "field 'llt_serviceTransactionWithOrder'");
    target.llt_serviceTransactionWithOrder = finder.castView(view, R.id.llt_serviceTransactionWithOrder, "field 'llt_serviceTransactionWithOrder'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tv_orderId'");
    target.tv_orderId = finder.castView(view, R.id.tv_orderId, "field 'tv_orderId'");
    view = finder.findRequiredView(source, R.id.tv_orderFoodPartnerName, "field 'tv_orderFoodPartnerName'");
    target.tv_orderFoodPartnerName = finder.castView(view, R.id.tv_orderFoodPartnerName, "field 'tv_orderFoodPartnerName'");
    view = finder.findRequiredView(source, R.id.tv_orderEaterName, "field 'tv_orderEaterName'");
    target.tv_orderEaterName = finder.castView(view, R.id.tv_orderEaterName, "field 'tv_orderEaterName'");
    // The cast target comes from the field, here ShimmerFrameLayout. A layout that used another
    // view class for shimmerOrder would fail at this step rather than later.
    view = finder.findRequiredView(source, R.id.shimmerOrder, "field 'shl_shimmerOrder'");
    target.shl_shimmerOrder = finder.castView(view, R.id.shimmerOrder, "field 'shl_shimmerOrder'");
    view = finder.findRequiredView(source, R.id.rlt_commission, "field 'rlt_commission'");
    target.rlt_commission = finder.castView(view, R.id.rlt_commission, "field 'rlt_commission'");
    view = finder.findRequiredView(source, R.id.tv_jalledexCommissionValue, "field 'tv_jalledexCommissionValue'");
    target.tv_jalledexCommissionValue = finder.castView(view, R.id.tv_jalledexCommissionValue, "field 'tv_jalledexCommissionValue'");
    view = finder.findRequiredView(source, R.id.rlt_rusherEarningAdjustment, "field 'rlt_rusherEarningAdjustment'");
    target.rlt_rusherEarningAdjustment = finder.castView(view, R.id.rlt_rusherEarningAdjustment, "field 'rlt_rusherEarningAdjustment'");
    view = finder.findRequiredView(source, R.id.tv_orderEarnAdjValue, "field 'tv_orderEarnAdjValue'");
    target.tv_orderEarnAdjValue = finder.castView(view, R.id.tv_orderEarnAdjValue, "field 'tv_orderEarnAdjValue'");
    view = finder.findRequiredView(source, R.id.rlt_cashoutDetails, "field 'rlt_cashoutDetails'");
    target.rlt_cashoutDetails = finder.castView(view, R.id.rlt_cashoutDetails, "field 'rlt_cashoutDetails'");
    view = finder.findRequiredView(source, R.id.llt_orderDetailsService, "field 'llt_orderDetailsService'");
    target.llt_orderDetailsService = finder.castView(view, R.id.llt_orderDetailsService, "field 'llt_orderDetailsService'");
    view = finder.findRequiredView(source, R.id.tv_cashoutIdValue, "field 'tv_cashoutIdValue'");
    target.tv_cashoutIdValue = finder.castView(view, R.id.tv_cashoutIdValue, "field 'tv_cashoutIdValue'");
    view = finder.findRequiredView(source, R.id.tv_releaseStatusValue, "field 'tv_releaseStatusValue'");
    target.tv_releaseStatusValue = finder.castView(view, R.id.tv_releaseStatusValue, "field 'tv_releaseStatusValue'");
    view = finder.findRequiredView(source, R.id.tv_releaseRefValue, "field 'tv_releaseRefValue'");
    target.tv_releaseRefValue = finder.castView(view, R.id.tv_releaseRefValue, "field 'tv_releaseRefValue'");
    view = finder.findRequiredView(source, R.id.rlt_paymayaServiceFeeDetails, "field 'rlt_paymayaServiceFeeDetails'");
    target.rlt_paymayaServiceFeeDetails = finder.castView(view, R.id.rlt_paymayaServiceFeeDetails, "field 'rlt_paymayaServiceFeeDetails'");
    view = finder.findRequiredView(source, R.id.tv_paymayaServiceFeeValue, "field 'tv_paymayaServiceFeeValue'");
    target.tv_paymayaServiceFeeValue = finder.castView(view, R.id.tv_paymayaServiceFeeValue, "field 'tv_paymayaServiceFeeValue'");
    view = finder.findRequiredView(source, R.id.rlt_comments, "field 'rlt_comments'");
    target.rlt_comments = finder.castView(view, R.id.rlt_comments, "field 'rlt_comments'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tv_commentContent'");
    target.tv_commentContent = finder.castView(view, R.id.tv_commentContent, "field 'tv_commentContent'");
  }

  @Override
  public void reset(T target) {
    target.tv_transactionCode = null;
    target.tv_transactionTime = null;
    target.llt_serviceTransactionWithOrder = null;
    target.tv_orderId = null;
    target.tv_orderFoodPartnerName = null;
    target.tv_orderEaterName = null;
    target.shl_shimmerOrder = null;
    target.rlt_commission = null;
    target.tv_jalledexCommissionValue = null;
    target.rlt_rusherEarningAdjustment = null;
    target.tv_orderEarnAdjValue = null;
    target.rlt_cashoutDetails = null;
    target.llt_orderDetailsService = null;
    target.tv_cashoutIdValue = null;
    target.tv_releaseStatusValue = null;
    target.tv_releaseRefValue = null;
    target.rlt_paymayaServiceFeeDetails = null;
    target.tv_paymayaServiceFeeValue = null;
    target.rlt_comments = null;
    target.tv_commentContent = null;
  }
}
