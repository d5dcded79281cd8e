/*
 * Binds fourteen views of RequestSentActivity by id and wires click handlers on the exit icon and
 * the completion button; reset nulls every bound field. Each lookup uses findRequiredView, which
 * throws with the quoted description when the id is missing from the source, and castView then
 * casts to the field's declared type.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class RequestSentActivity$$ViewInjector<T extends RequestSentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'back'");
    target.back = finder.castView(view, R.id.ivBack, "field 'back'");
    view = finder.findRequiredView(source, R.id.ivExit, "field 'exit' and method 'onBack'");
    target.exit = finder.castView(view, R.id.ivExit, "field 'exit'");
    // The debouncing listener ignores repeat taps until it re-enables itself on a later posted
    // frame, then calls onExitClicked, which leads to goToMain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onExitClicked();
      }
    });
    // Account number, amount, date, time and transaction number are text views the activity fills
    // from its intent bundle.
    view = finder.findRequiredView(source, R.id.tv_accountNumber, "field 'accountNumber'");
    target.accountNumber = finder.castView(view, R.id.tv_accountNumber, "field 'accountNumber'");
    view = finder.findRequiredView(source, R.id.transferAmount, "field 'transferAmount'");
    target.transferAmount = finder.castView(view, R.id.transferAmount, "field 'transferAmount'");
    view = finder.findRequiredView(source, R.id.transferComplete, "field 'btn_transferComplete' and method 'transferComplete'");
    target.btn_transferComplete = finder.castView(view, R.id.transferComplete, "field 'btn_transferComplete'");
    // This listener calls goToMain directly, but RequestSentActivity.onCreate replaces it right
    // after injection with its own onClick, so taps on this button go through the isClickAllowed
    // check instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goToMain();
      }
    });
    // The two icon containers are bound here; the activity shows exactly one of them depending on
    // transfer type.
    view = finder.findRequiredView(source, R.id.rlt_requestIconGCash, "field 'rlt_gCashIcon'");
    target.rlt_gCashIcon = finder.castView(view, R.id.rlt_requestIconGCash, "field 'rlt_gCashIcon'");
    view = finder.findRequiredView(source, R.id.rlt_requestIconService, "field 'rlt_serviceIcon'");
    target.rlt_serviceIcon = finder.castView(view, R.id.rlt_requestIconService, "field 'rlt_serviceIcon'");
    view = finder.findRequiredView(source, R.id.rlt_transferAddtlDetails, "field 'rlt_transferAddtlDetails'");
    target.rlt_transferAddtlDetails = finder.castView(view, R.id.rlt_transferAddtlDetails, "field 'rlt_transferAddtlDetails'");
    view = finder.findRequiredView(source, R.id.transferDate, "field 'transferDate'");
    target.transferDate = finder.castView(view, R.id.transferDate, "field 'transferDate'");
    view = finder.findRequiredView(source, R.id.tv_transferTime, "field 'transferTime'");
    target.transferTime = finder.castView(view, R.id.tv_transferTime, "field 'transferTime'");
    view = finder.findRequiredView(source, R.id.tv_trnxNumber, "field 'tv_trnxNumber'");
    target.tv_trnxNumber = finder.castView(view, R.id.tv_trnxNumber, "field 'tv_trnxNumber'");
    view = finder.findRequiredView(source, R.id.transferText, "field 'transferText'");
    target.transferText = finder.castView(view, R.id.transferText, "field 'transferText'");
    // The cash-out note is bound unconditionally, though the activity reveals it only for cashOut
    // transfers.
    view = finder.findRequiredView(source, R.id.rlt_cashoutNote, "field 'rlt_cashoutNote'");
    target.rlt_cashoutNote = finder.castView(view, R.id.rlt_cashoutNote, "field 'rlt_cashoutNote'");
  }

  /**
   * Nulling the fields drops view references after unbinding; click listeners on the views
   * themselves are left in place.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.back = null;
    target.exit = null;
    target.accountNumber = null;
    target.transferAmount = null;
    target.btn_transferComplete = null;
    target.rlt_gCashIcon = null;
    target.rlt_serviceIcon = null;
    target.rlt_transferAddtlDetails = null;
    target.transferDate = null;
    target.transferTime = null;
    target.tv_trnxNumber = null;
    target.transferText = null;
    target.rlt_cashoutNote = null;
  }
}
