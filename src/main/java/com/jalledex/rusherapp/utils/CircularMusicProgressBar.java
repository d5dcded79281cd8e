package com.jalledex.rusherapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the incoming-request screen (id cprogressbar); RequestReceiveActivity loads the
 * pickup's static map into it. It adds nothing to ImageView.
 */
public class CircularMusicProgressBar extends ImageView {

    public CircularMusicProgressBar(Context context) {
        super(context);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
