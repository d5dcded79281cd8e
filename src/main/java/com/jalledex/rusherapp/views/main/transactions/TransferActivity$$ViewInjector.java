/*
 * Binds TransferActivity's view fields to the views of its inflated layout and wires the back icon
 * to onBack. inject looks up each view by id through the finder, casts it to the field's type and
 * stores it, then attaches a click listener; reset later clears the same fields. Every lookup is
 * required, so a layout missing any of these ids fails inject instead of leaving a null field.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obs.CustomEditText;

/**
 * The type parameter lets the same injector serve subclasses of TransferActivity.
 */
public class TransferActivity$$ViewInjector<T extends TransferActivity>
    implements ButterKnife.Injector<T>
{

  /**
   * Each line follows one pattern: findRequiredView locates the view under source by id, castView
   * casts it, and the quoted text names the field in any error message. Several fields take ids
   * with different names, such as originLayout from rlt_leftSide, cashOutLayout from rlt_gCash,
   * cashInLayout from rlt_cashinPaymaya, btnNext from btn_accept and edtAmount from edt_transfer.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'"));
    target.originLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlt_leftSide, "field 'originLayout'"), R.id.rlt_leftSide, "field 'originLayout'"));
    target.paymayaLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlt_paymayaIcon, "field 'paymayaLayout'"), R.id.rlt_paymayaIcon, "field 'paymayaLayout'"));
    target.gcashLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlt_gcashIcon, "field 'gcashLayout'"), R.id.rlt_gcashIcon, "field 'gcashLayout'"));
    target.cashOutLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlt_gCash, "field 'cashOutLayout'"), R.id.rlt_gCash, "field 'cashOutLayout'"));
    target.topUpLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlt_topUp, "field 'topUpLayout'"), R.id.rlt_topUp, "field 'topUpLayout'"));
    target.arrowTopUp = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.arrow_forTopUp, "field 'arrowTopUp'"), R.id.arrow_forTopUp, "field 'arrowTopUp'"));
    target.arrowTransfer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.arrow_transfer, "field 'arrowTransfer'"), R.id.arrow_transfer, "field 'arrowTransfer'"));
    target.arrowCashInPaya = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.arrow_cashinPaymaya, "field 'arrowCashInPaya'"), R.id.arrow_cashinPaymaya, "field 'arrowCashInPaya'"));
    target.arrow_cashinGCash = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.arrow_cashinGCash, "field 'arrow_cashinGCash'"), R.id.arrow_cashinGCash, "field 'arrow_cashinGCash'"));
    // cashInLayout is shared by both cash-in modes even though its id names only one of them.
    target.cashInLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlt_cashinPaymaya, "field 'cashInLayout'"), R.id.rlt_cashinPaymaya, "field 'cashInLayout'"));
    target.btnNext = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_accept, "field 'btnNext'"), R.id.btn_accept, "field 'btnNext'"));
    // The amount field is the library's CustomEditText, so the cast target must stay that class
    // for the layout's widget.
    target.edtAmount = ((CustomEditText)finder.castView((View)finder.findRequiredView(source, R.id.edt_transfer, "field 'edtAmount'"), R.id.edt_transfer, "field 'edtAmount'"));
    target.gCashAccount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_gCashNumber, "field 'gCashAccount'"), R.id.tv_gCashNumber, "field 'gCashAccount'"));
    target.payCreditAmount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_payCreditAmount, "field 'payCreditAmount'"), R.id.tv_payCreditAmount, "field 'payCreditAmount'"));
    target.servCreditAmount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.serviceCreditAmount, "field 'servCreditAmount'"), R.id.serviceCreditAmount, "field 'servCreditAmount'"));
    // The four shimmer placeholders are bound here so the activity can start and stop them while
    // wallet balances load.
    target.shimmerTransferLeft = ((ShimmerFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.shimmerTransferLeft, "field 'shimmerTransferLeft'"), R.id.shimmerTransferLeft, "field 'shimmerTransferLeft'"));
    target.shimmerTransferPay = ((ShimmerFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.shimmerTransferPay, "field 'shimmerTransferPay'"), R.id.shimmerTransferPay, "field 'shimmerTransferPay'"));
    target.shimmerCashinPayamaya = ((ShimmerFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.shimmerCashinPayamaya, "field 'shimmerCashinPayamaya'"), R.id.shimmerCashinPayamaya, "field 'shimmerCashinPayamaya'"));
    target.shimmerTransferService = ((ShimmerFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.shimmerTransferService, "field 'shimmerTransferService'"), R.id.shimmerTransferService, "field 'shimmerTransferService'"));
    ((View) finder.findRequiredView(source, R.id.ivBack, "method 'onBack'")).setOnClickListener(new DebouncingOnClickListener()
        {
          // The debouncing listener filters rapid repeated taps, so a double tap on back calls
          // onBack once.
          @Override
          public void doClick(View view) {
            target.onBack();
          }
        });
  }

  /**
   * Nulls every bound field so the activity stops holding view references; the back icon was never
   * stored in a field, so its listener is not cleared here.
   */
  @Override
  public void reset(T target)
  {
    target.tvTitle = null;
    target.originLayout = null;
    target.paymayaLayout = null;
    target.gcashLayout = null;
    target.cashOutLayout = null;
    target.topUpLayout = null;
    target.arrowTopUp = null;
    target.arrowTransfer = null;
    target.arrowCashInPaya = null;
    target.arrow_cashinGCash = null;
    target.cashInLayout = null;
    target.btnNext = null;
    target.edtAmount = null;
    target.gCashAccount = null;
    target.payCreditAmount = null;
    target.servCreditAmount = null;
    target.shimmerTransferLeft = null;
    target.shimmerTransferPay = null;
    target.shimmerCashinPayamaya = null;
    target.shimmerTransferService = null;
  }
}
