/*
 * Stand-in for com.obs.CustomButton (com.obs widget library).
 * Why: the com.obs view library is not served by any registry here.
 * Here: a plain Button, so layouts that name it inflate.
 */
package com.obs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button from the com.obs widget library; here a plain {@link Button}.
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
