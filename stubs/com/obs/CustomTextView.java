/*
 * Stand-in for com.obs.CustomTextView (com.obs widget library).
 * Why: the com.obs view library is not served by any registry here.
 * Here: a plain TextView, so layouts that name it inflate and the app's TextView calls work.
 */
package com.obs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view from the com.obs widget library; here a plain {@link TextView}.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
