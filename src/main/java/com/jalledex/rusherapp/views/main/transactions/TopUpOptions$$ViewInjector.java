/*
 * Binds the top-up options screen's title and two buttons, and routes taps on the pay-credit
 * button, the voucher button and the back arrow to toPayCredit, addVoucher and onBack. Each button
 * is looked up once, and that same view receives both the field and the listener. Each listener
 * ignores a tap that arrives before the previous tap's re-enable has posted. Each lookup throws if
 * the id is missing or the view has the wrong type.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class TopUpOptions$$ViewInjector<T extends TopUpOptions> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    // The description names both bindings, so an error for a missing view reports the field and
    // the method.
    View view = finder.findRequiredView(source, R.id.btn_payCredit, "field 'btn_payCredit' and method 'toPayCredit'");
    target.btn_payCredit = finder.castView(view, R.id.btn_payCredit, "field 'btn_payCredit'");
    view.setOnClickListener(
        new DebouncingOnClickListener()
        {
          @Override
          public void doClick(View p0)
          {
            target.toPayCredit();
          }
        }
        );
    view = finder.findRequiredView(source, R.id.btn_voucher, "field 'btn_voucher' and method 'addVoucher'");
    target.btn_voucher = finder.castView(view, R.id.btn_voucher, "field 'btn_voucher'");
    view.setOnClickListener(
        new DebouncingOnClickListener()
        {
          @Override
          public void doClick(View p0)
          {
            target.addVoucher();
          }
        }
        );
    ((View) finder.findRequiredView(source, R.id.ivBack, "method 'onBack'")).setOnClickListener(
        new DebouncingOnClickListener()
        {
          @Override
          public void doClick(View p0)
          {
            target.onBack();
          }
        }
        );
  }

  /**
   * Clears only the three field references; the click listeners stay attached to their views.
   */
  @Override
  public void reset(T target)
  {
    target.tvTitle = null;
    target.btn_payCredit = null;
    target.btn_voucher = null;
  }
}
