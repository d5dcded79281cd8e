/*
 * Binds the views of an InboxItemActivity's layout to its public fields and wires the back icon to
 * onBackClicked. inject looks up each view by id in the source, checks its type while casting, and
 * stores it on the target. reset clears the same eight fields so the views are no longer
 * referenced.
 */
package com.jalledex.rusherapp.views.main.inbox;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * The type parameter lets subclasses of InboxItemActivity reuse this binder.
 */
public class InboxItemActivity$$ViewInjector<T extends InboxItemActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the inflated layout lacks this id, so every id bound
        // here must exist in the layout.
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // The debouncing listener ignores repeated taps in quick succession, so onBackClicked runs
        // once per burst.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onBackClicked();
                    }
                });
        // Each remaining view is found and cast in one step; a view of the wrong type makes
        // castView fail, naming the field in its message.
        target.tv_body = finder.castView((View) finder.findRequiredView(source, R.id.tv_body, "field 'tv_body'"), R.id.tv_body, "field 'tv_body'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.rlt_deleteInbox = finder.castView((View) finder.findRequiredView(source, R.id.rlt_deleteInbox, "field 'rlt_deleteInbox'"), R.id.rlt_deleteInbox, "field 'rlt_deleteInbox'");
        target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.wbv_main = finder.castView((View) finder.findRequiredView(source, R.id.wbv_main, "field 'wbv_main'"), R.id.wbv_main, "field 'wbv_main'");
        target.rlt_button = finder.castView((View) finder.findRequiredView(source, R.id.rlt_button, "field 'rlt_button'"), R.id.rlt_button, "field 'rlt_button'");
        target.btn_inboxBtn = finder.castView((View) finder.findRequiredView(source, R.id.btn_inboxBtn, "field 'btn_inboxBtn'"), R.id.btn_inboxBtn, "field 'btn_inboxBtn'");
    }

    @Override
    public void reset(T target) {
        // Only the references are cleared; the click listener stays attached to the back view.
        target.ivBack = null;
        target.tv_body = null;
        target.tv_title = null;
        target.rlt_deleteInbox = null;
        target.tv_date = null;
        target.wbv_main = null;
        target.rlt_button = null;
        target.btn_inboxBtn = null;
    }
}
