/*
 * Fills CancelActivity's view fields from its inflated layout and wires the back icon's click to
 * onBackClicked. inject looks up each view by id with the ButterKnife finder, and each lookup is
 * required, so it must run after the layout has been set. reset nulls the same seven fields so the
 * activity no longer holds the views.
 */
package com.jalledex.rusherapp.views.main.cancel;

import android.view.View;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

public class CancelActivity$$ViewInjector<T extends CancelActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent; castView then checks the view's type, and
        // the quoted label names the field in either error.
        target.edtCancelReason = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtCancelReason, "field 'edtCancelReason'"), R.id.edtCancelReason, "field 'edtCancelReason'");
        target.spinner = (android.widget.Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'");
        target.btnCancelReason = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.btnCancelReason, "field 'btnCancelReason'"), R.id.btnCancelReason, "field 'btnCancelReason'");
        target.tvTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.vBottom = (android.view.View) finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
        android.view.View view;
        // The back icon is looked up only once, and that one view serves both as the ivBack field
        // and as the click target below.
        view = (android.view.View) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
        target.ivBack = (android.widget.ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession,
        // so a double tap calls onBackClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onBackClicked();
            }
        });
        target.tv_cancellationRateNote = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancellationRateNote, "field 'tv_cancellationRateNote'"), R.id.tv_cancellationRateNote, "field 'tv_cancellationRateNote'");
    }

    @Override
    public void reset(T target) {
        target.edtCancelReason = null;
        target.spinner = null;
        target.btnCancelReason = null;
        target.tvTitle = null;
        target.vBottom = null;
        target.ivBack = null;
        target.tv_cancellationRateNote = null;
    }
}
