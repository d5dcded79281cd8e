/*
 * Binds the transaction detail activity's annotated view fields to views in its inflated layout
 * and clears them again. inject looks up each id with findRequiredView, which fails with the given
 * description text when the id is absent from the layout. It then casts the view to the field's
 * declared type. reset sets the same ten fields back to null so the views are no longer held. The
 * back image is the only view that also gets a click handler.
 */
package com.jalledex.rusherapp.views.main.transactions;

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

public class TransactionItemActivity$$ViewInjector<T extends com.jalledex.rusherapp.views.main.transactions.TransactionItemActivity> implements ButterKnife.Injector<T> {
  /**
   * When reached through ButterKnife.inject(this) in the activity, source is the activity itself,
   * so every id is searched in its content view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_transCodeMain = finder.castView((View) finder.findRequiredView(source, R.id.tv_transCodeMain, "field 'tv_transCodeMain'"), R.id.tv_transCodeMain, "field 'tv_transCodeMain'");
    target.tv_transTimeMain = finder.castView((View) finder.findRequiredView(source, R.id.tv_transTimeMain, "field 'tv_transTimeMain'"), R.id.tv_transTimeMain, "field 'tv_transTimeMain'");
    target.tv_transactionFPName = finder.castView((View) finder.findRequiredView(source, R.id.tv_transactionFPName, "field 'tv_transactionFPName'"), R.id.tv_transactionFPName, "field 'tv_transactionFPName'");
    target.tv_transactionEaterName = finder.castView((View) finder.findRequiredView(source, R.id.tv_transactionEaterName, "field 'tv_transactionEaterName'"), R.id.tv_transactionEaterName, "field 'tv_transactionEaterName'");
    target.llt_transactionsOtherDetails = finder.castView((View) finder.findRequiredView(source, R.id.llt_transactionsOtherDetails, "field 'llt_transactionsOtherDetails'"), R.id.llt_transactionsOtherDetails, "field 'llt_transactionsOtherDetails'");
    target.rlt_transactionDetailsFull = finder.castView((View) finder.findRequiredView(source, R.id.rlt_transactionDetailsFull, "field 'rlt_transactionDetailsFull'"), R.id.rlt_transactionDetailsFull, "field 'rlt_transactionDetailsFull'");
    // The found view is kept in a local because it is used twice: once cast into ivBack and once
    // to attach the click listener.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // The debouncing listener ignores a repeat tap that comes before the earlier one has been let
    // through, so quick taps do not call onBack several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
    target.llt_orderDetailsService = finder.castView((View) finder.findRequiredView(source, R.id.llt_orderDetailsService, "field 'llt_orderDetailsService'"), R.id.llt_orderDetailsService, "field 'llt_orderDetailsService'");
    // The field name and the layout id differ here; the binding goes by the id shimmerTransaction
    // only.
    target.shimmerTransactionItem = finder.castView((View) finder.findRequiredView(source, R.id.shimmerTransaction, "field 'shimmerTransactionItem'"), R.id.shimmerTransaction, "field 'shimmerTransactionItem'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
  }

  /**
   * Must mirror inject field for field; a field added there without a matching null here keeps its
   * view referenced.
   */
  @Override public void reset(T target) {
    target.tv_transCodeMain = null;
    target.tv_transTimeMain = null;
    target.tv_transactionFPName = null;
    target.tv_transactionEaterName = null;
    target.llt_transactionsOtherDetails = null;
    target.rlt_transactionDetailsFull = null;
    target.ivBack = null;
    target.llt_orderDetailsService = null;
    target.shimmerTransactionItem = null;
    target.tvTitle = null;
  }
}
