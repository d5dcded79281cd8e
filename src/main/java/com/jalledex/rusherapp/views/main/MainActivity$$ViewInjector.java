/*
 * Binds MainActivity's eight view fields to their layout views in inject and sets the same eight
 * back to null in reset, so the two methods must always list the same fields. Two fields are bound
 * to ids whose names differ from the field names: serviceCreditValue to tv_serviceWalletAmount and
 * payCreditValue to tv_payWalletAmount.
 */
package com.jalledex.rusherapp.views.main;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so if the layout lacks one of these ids, inject
   * fails and names the quoted field instead of leaving it null; castView then casts the found
   * view to the field's declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.tvDriverStatus = finder.castView(finder.findRequiredView(source, R.id.tvDriverStatus, "field 'tvDriverStatus'"), R.id.tvDriverStatus, "field 'tvDriverStatus'");
    target.tvDriverStatusDetails = finder.castView(finder.findRequiredView(source, R.id.tvDriverStatusDetails, "field 'tvDriverStatusDetails'"), R.id.tvDriverStatusDetails, "field 'tvDriverStatusDetails'");
    target.swDriverStatus = finder.castView(finder.findRequiredView(source, R.id.swDriverStatus, "field 'swDriverStatus'"), R.id.swDriverStatus, "field 'swDriverStatus'");
    target.frameMain = finder.castView(finder.findRequiredView(source, R.id.frameMain, "field 'frameMain'"), R.id.frameMain, "field 'frameMain'");
    target.navMain = finder.castView(finder.findRequiredView(source, R.id.navMain, "field 'navMain'"), R.id.navMain, "field 'navMain'");
    target.serviceCreditValue = finder.castView(finder.findRequiredView(source, R.id.tv_serviceWalletAmount, "field 'serviceCreditValue'"), R.id.tv_serviceWalletAmount, "field 'serviceCreditValue'");
    target.payCreditValue = finder.castView(finder.findRequiredView(source, R.id.tv_payWalletAmount, "field 'payCreditValue'"), R.id.tv_payWalletAmount, "field 'payCreditValue'");
    target.iv_serverIndicator = finder.castView(finder.findRequiredView(source, R.id.iv_serverIndicator, "field 'iv_serverIndicator'"), R.id.iv_serverIndicator, "field 'iv_serverIndicator'");
  }

  /**
   * Clearing every reference means the target holds no views from the old layout once reset has
   * run.
   */
  @Override public void reset(T target) {
    target.tvDriverStatus = null;
    target.tvDriverStatusDetails = null;
    target.swDriverStatus = null;
    target.frameMain = null;
    target.navMain = null;
    target.serviceCreditValue = null;
    target.payCreditValue = null;
    target.iv_serverIndicator = null;
  }
}
