/*
 * Binds two views of SigninSignupHomeActivity by id into its public fields through ButterKnife,
 * and reset nulls them again. findRequiredView fails if an id is missing from the layout, so the
 * layout must be set before inject runs.
 */
package com.jalledex.rusherapp.views.signinsignup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.obs.CustomTextView;

public class SigninSignupHomeActivity$$ViewInjector<T extends SigninSignupHomeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tvSignup is bound to the view whose id is tvWebView; the message string names the field
        // for ButterKnife's error output.
        view = finder.findRequiredView(source, R.id.tvWebView, "field 'tvSignup'");

        target.tvSignup = finder.castView(view, R.id.tvWebView, "field 'tvSignup'");
        view = finder.findRequiredView(source, R.id.ctv_Rusherlogo, "field 'ctv_Rusherlogo'");

        target.ctv_Rusherlogo = finder.castView(view, R.id.ctv_Rusherlogo, "field 'ctv_Rusherlogo'");
    }

    /**
     * Drops both references so the views can be freed once the activity no longer needs them.
     */
    @Override public void reset(T target) {
        target.tvSignup = null;
        target.ctv_Rusherlogo = null;
    }
}
