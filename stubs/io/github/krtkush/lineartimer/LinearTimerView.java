/*
 * Stand-in for io.github.krtkush.lineartimer.LinearTimerView (LinearTimer library).
 * Why: the LinearTimer library is not served by any registry here.
 * Here: a plain View; the app only binds it from the request layout and calls nothing on it.
 */
package io.github.krtkush.lineartimer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown bar of the incoming-request screen. The real one draws a linear countdown; here it
 * is a plain {@link View}.
 */
public class LinearTimerView extends View {

    public LinearTimerView(Context context) {
        super(context);
    }

    public LinearTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
