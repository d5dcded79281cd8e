/*
 * Binds CreditActivity's view fields to views in its inflated layout by id, and wires the back
 * arrow to the activity's goBack. The activity calls ButterKnife.inject(this) after
 * setContentView, which reaches this class's inject with a finder and the activity as source.
 * reset clears the same twenty fields so the activity stops holding its views. Each field and id
 * pairing here must match the @InjectView annotation on the activity, since both describe the same
 * binding.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

/**
 * Typed on T extends CreditActivity, so the same binding also serves subclasses, whose inherited
 * public fields it assigns directly.
 */
public class CreditActivity$$ViewInjector<T extends CreditActivity> implements ButterKnife.Injector<T> {
    /**
     * Looks up each id in source. A required lookup fails with an error quoting the field
     * description when the layout lacks that id, so every view listed must exist in the layout the
     * activity set.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts the found view to the field's declared type. A layout element of
        // another type fails here with the same description, rather than later when the field is
        // used.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.payCreditIcon = finder.castView(finder.findRequiredView(source, R.id.iv_payCreditIcon, "field 'payCreditIcon'"), R.id.iv_payCreditIcon, "field 'payCreditIcon'");
        target.serviceCreditIcon = finder.castView(finder.findRequiredView(source, R.id.iv_serviceCreditIcon, "field 'serviceCreditIcon'"), R.id.iv_serviceCreditIcon, "field 'serviceCreditIcon'");
        target.serviceCreditBalanceAmount = finder.castView(finder.findRequiredView(source, R.id.tv_serviceCreditBalanceAmount, "field 'serviceCreditBalanceAmount'"), R.id.tv_serviceCreditBalanceAmount, "field 'serviceCreditBalanceAmount'");
        target.serviceCreditBalanceText = finder.castView(finder.findRequiredView(source, R.id.tv_serviceCreditBalanceText, "field 'serviceCreditBalanceText'"), R.id.tv_serviceCreditBalanceText, "field 'serviceCreditBalanceText'");
        target.payCreditBalanceAmount = finder.castView(finder.findRequiredView(source, R.id.tv_payCreditBalanceAmount, "field 'payCreditBalanceAmount'"), R.id.tv_payCreditBalanceAmount, "field 'payCreditBalanceAmount'");
        target.payCreditBalanceText = finder.castView(finder.findRequiredView(source, R.id.tv_payCreditBalanceText, "field 'payCreditBalanceText'"), R.id.tv_payCreditBalanceText, "field 'payCreditBalanceText'");
        // flt_transHist is the container that showPayFrame and showServiceFrame fill with a
        // history fragment.
        target.flt_transHist = finder.castView(finder.findRequiredView(source, R.id.flt_transHist, "field 'flt_transHist'"), R.id.flt_transHist, "field 'flt_transHist'");
        target.iv_toPayTransfer = finder.castView(finder.findRequiredView(source, R.id.toPayTransfer, "field 'iv_toPayTransfer'"), R.id.toPayTransfer, "field 'iv_toPayTransfer'");
        target.iv_toServiceTransfer = finder.castView(finder.findRequiredView(source, R.id.toServiceTransfer, "field 'iv_toServiceTransfer'"), R.id.toServiceTransfer, "field 'iv_toServiceTransfer'");
        target.llt_payAddtlDetails = finder.castView(finder.findRequiredView(source, R.id.llt_payAddtlOptions, "field 'llt_payAddtlDetails'"), R.id.llt_payAddtlOptions, "field 'llt_payAddtlDetails'");
        target.llt_servAddtlDetails = finder.castView(finder.findRequiredView(source, R.id.llt_servAddtlOptions, "field 'llt_servAddtlDetails'"), R.id.llt_servAddtlOptions, "field 'llt_servAddtlDetails'");
        target.btn_cashin = finder.castView(finder.findRequiredView(source, R.id.btn_cashin, "field 'btn_cashin'"), R.id.btn_cashin, "field 'btn_cashin'");
        target.btn_cashout = finder.castView(finder.findRequiredView(source, R.id.btn_cashout, "field 'btn_cashout'"), R.id.btn_cashout, "field 'btn_cashout'");
        target.btn_toService = finder.castView(finder.findRequiredView(source, R.id.btn_toService, "field 'btn_toService'"), R.id.btn_toService, "field 'btn_toService'");
        target.rlt_payValues = finder.castView(finder.findRequiredView(source, R.id.rlt_payValues, "field 'rlt_payValues'"), R.id.rlt_payValues, "field 'rlt_payValues'");
        target.rlt_serviceValues = finder.castView(finder.findRequiredView(source, R.id.rlt_serviceValues, "field 'rlt_serviceValues'"), R.id.rlt_serviceValues, "field 'rlt_serviceValues'");
        target.shl_service = finder.castView(finder.findRequiredView(source, R.id.shimmerServiceValue, "field 'shl_service'"), R.id.shimmerServiceValue, "field 'shl_service'");
        target.shl_pay = finder.castView(finder.findRequiredView(source, R.id.shimmerPayValue, "field 'shl_pay'"), R.id.shimmerPayValue, "field 'shl_pay'");
        target.flt_creditprogress = finder.castView(finder.findRequiredView(source, R.id.flt_creditprogress, "field 'flt_creditprogress'"), R.id.flt_creditprogress, "field 'flt_creditprogress'");
        // The back arrow is not stored in a field; only its listener keeps a reference to target.
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        // The debouncing listener drops a click that arrives right after another accepted click,
        // so a double tap cannot run goBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View clickedView
            ) {
                target.goBack();
            }
        });
    }

    /**
     * Nulls the twenty view fields set by inject, so target no longer holds references to its
     * views after teardown.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.payCreditIcon = null;
        target.serviceCreditIcon = null;
        target.serviceCreditBalanceAmount = null;
        target.serviceCreditBalanceText = null;
        target.payCreditBalanceAmount = null;
        target.payCreditBalanceText = null;
        target.flt_transHist = null;
        target.iv_toPayTransfer = null;
        target.iv_toServiceTransfer = null;
        target.llt_payAddtlDetails = null;
        target.llt_servAddtlDetails = null;
        target.btn_cashin = null;
        target.btn_cashout = null;
        target.btn_toService = null;
        target.rlt_payValues = null;
        target.rlt_serviceValues = null;
        target.shl_service = null;
        target.shl_pay = null;
        target.flt_creditprogress = null;
    }
}
