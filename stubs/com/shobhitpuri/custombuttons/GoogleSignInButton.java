/*
 * Stand-in for com.shobhitpuri.custombuttons.GoogleSignInButton (custom-buttons library).
 * Why: the custom-buttons library is not served by any registry here.
 * Here: a plain Button; the app only sets a click listener on it.
 */
package com.shobhitpuri.custombuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The Google sign-in button of the sign-in screen. The real one is styled as Google's button; here
 * it is a plain {@link Button}.
 */
public class GoogleSignInButton extends Button {

    public GoogleSignInButton(Context context) {
        super(context);
    }

    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleSignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
