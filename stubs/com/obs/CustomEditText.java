/*
 * Stand-in for com.obs.CustomEditText (com.obs widget library).
 * Why: the com.obs view library is not served by any registry here.
 * Here: a plain EditText, so layouts that name it inflate and the app's EditText calls work.
 */
package com.obs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An edit text from the com.obs widget library; here a plain {@link EditText}.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
