/*
 * Binds the review-transfer screen's eight view fields to their layout ids, wires the back arrow
 * to onBack, and clears those fields on reset. inject must run after the activity's content view
 * is set, because each findRequiredView looks its id up in the given source and throws when the id
 * is absent. castView throws when the found view is not the field's declared type.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class ReviewTransferActivity$$ViewInjector<T extends ReviewTransferActivity> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.btnTransferCash = finder.castView((View) finder.findRequiredView(source, R.id.btn_transferCash, "field 'btnTransferCash'"), R.id.btn_transferCash, "field 'btnTransferCash'");
    target.amountFinal = finder.castView((View) finder.findRequiredView(source, R.id.amountFinal, "field 'amountFinal'"), R.id.amountFinal, "field 'amountFinal'");
    target.gCashAccount = finder.castView((View) finder.findRequiredView(source, R.id.gCashAccount, "field 'gCashAccount'"), R.id.gCashAccount, "field 'gCashAccount'");
    target.forServiceCredit = finder.castView((View) finder.findRequiredView(source, R.id.forServiceCredit, "field 'forServiceCredit'"), R.id.forServiceCredit, "field 'forServiceCredit'");
    target.forPayCredit = finder.castView((View) finder.findRequiredView(source, R.id.forPayCredit, "field 'forPayCredit'"), R.id.forPayCredit, "field 'forPayCredit'");
    target.servCreditAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_serviceCreditAmnt, "field 'servCreditAmount'"), R.id.tv_serviceCreditAmnt, "field 'servCreditAmount'");
    target.payCreditAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_payCreditAmount, "field 'payCreditAmount'"), R.id.tv_payCreditAmount, "field 'payCreditAmount'");
    ((View) finder.findRequiredView(source, R.id.ivBack, "method 'onBack'")).setOnClickListener(
        new DebouncingOnClickListener()
        {
          // Runs target.onBack. The debouncing base class ignores a tap that arrives before the
          // previous tap's re-enable has been posted to the main thread, so a fast double tap
          // calls it once. The back arrow has no field, so its view is only looked up to attach
          // this listener.
          @Override
          public void doClick(View p0)
          {
            target.onBack();
          }
        }
        );
  }

  /**
   * Nulls only the eight fields; the back-arrow listener set in inject stays on its view.
   */
  @Override
  public void reset(T target)
  {
    target.tvTitle = null;
    target.btnTransferCash = null;
    target.amountFinal = null;
    target.gCashAccount = null;
    target.forServiceCredit = null;
    target.forPayCredit = null;
    target.servCreditAmount = null;
    target.payCreditAmount = null;
  }
}
