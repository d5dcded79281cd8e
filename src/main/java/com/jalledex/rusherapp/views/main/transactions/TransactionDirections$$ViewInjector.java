/*
 * Binds TransactionDirections' two direction panels and its okay button to public fields by id.
 * Each lookup fails with the field's name when the view is missing or of the wrong type. reset
 * clears the three references again. directionsService comes from id llt_directionsService, and
 * directionsPay from llt_directionsPay.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

public class TransactionDirections$$ViewInjector<T extends TransactionDirections>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llt_directionsService, "field 'directionsService'");
    target.directionsService = finder.castView(view, R.id.llt_directionsService, "field 'directionsService'");
    view = finder.findRequiredView(source, R.id.llt_directionsPay, "field 'directionsPay'");
    target.directionsPay = finder.castView(view, R.id.llt_directionsPay, "field 'directionsPay'");
    view = finder.findRequiredView(source, R.id.btn_okay, "field 'btn_okay'");
    target.btn_okay = finder.castView(view, R.id.btn_okay, "field 'btn_okay'");
  }

  @Override
  public void reset(T target) {
    target.directionsService = null;
    target.directionsPay = null;
    target.btn_okay = null;
  }
}
