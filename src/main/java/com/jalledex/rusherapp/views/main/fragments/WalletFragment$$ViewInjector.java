/*
 * Binds eight views from WalletFragment's inflated layout to its public fields, and clears them
 * again. inject looks up each id in source through the finder, casts the view to the field's type
 * and assigns it, and reset sets the same eight fields to null. Some field names differ from their
 * ids: btn_payCredit comes from btn_cashIn, btn_serviceCredit from btn_topUp, and tv_transHist
 * from tv_transactionHistory.
 */
package com.jalledex.rusherapp.views.main.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("unchecked")
public class WalletFragment$$ViewInjector<T extends WalletFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent from source.
    // castView fails if the view has another type. So every id used here must exist in the layout
    // as a widget of the field's type.
    target.tv_transHist = finder.castView((View) finder.findRequiredView(source, R.id.tv_transactionHistory, "field 'tv_transHist'"), R.id.tv_transactionHistory, "field 'tv_transHist'");
      target.btn_payCredit = finder.castView((View) finder.findRequiredView(source, R.id.btn_cashIn, "field 'btn_payCredit'"), R.id.btn_cashIn, "field 'btn_payCredit'");
      target.btn_serviceCredit = finder.castView((View) finder.findRequiredView(source, R.id.btn_topUp, "field 'btn_serviceCredit'"), R.id.btn_topUp, "field 'btn_serviceCredit'");

      target.tv_srvWalletValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_srvWalletValue, "field 'tv_srvWalletValue'"), R.id.tv_srvWalletValue, "field 'tv_srvWalletValue'");
      target.tv_payWalletValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_payWalletValue, "field 'tv_payWalletValue'"), R.id.tv_payWalletValue, "field 'tv_payWalletValue'");
      target.shimmerWallet = finder.castView((View) finder.findRequiredView(source, R.id.shimmerWallet, "field 'shimmerWallet'"), R.id.shimmerWallet, "field 'shimmerWallet'");
      target.flt_progress = finder.castView((View) finder.findRequiredView(source, R.id.flt_progress, "field 'flt_progress'"), R.id.flt_progress, "field 'flt_progress'");
      target.rlt_walletMain = finder.castView((View) finder.findRequiredView(source, R.id.rlt_walletMain, "field 'rlt_walletMain'"), R.id.rlt_walletMain, "field 'rlt_walletMain'");
  }

  @Override public void reset(T target) {
    // reset must list the same fields as inject, or an omitted field keeps pointing at its old
    // view.
    target.tv_transHist = null;
    target.btn_payCredit = null;
    target.btn_serviceCredit = null;
    target.tv_srvWalletValue = null;
      target.tv_payWalletValue = null;
      target.shimmerWallet = null;
      target.flt_progress = null;
      target.rlt_walletMain = null;
  }
}
