/*
 * Binds CashoutActivity's views: inject looks up the title TextView and the back icon in the given
 * source and routes back-icon clicks to onBack, while reset clears the title reference.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

public class CashoutActivity$$ViewInjector<T extends CashoutActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, so both tvTitle and ivBack must exist in
        // the source passed in.
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        ((View)finder.findRequiredView(source, R.id.ivBack, "method 'onBack'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops quick repeat taps, so a burst of clicks triggers
            // onBack only once.
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the title field is cleared; the click listener stays attached to the back view.
        target.tvTitle = null;
    }
}
