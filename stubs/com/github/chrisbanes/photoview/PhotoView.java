/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library).
 * Why: the PhotoView library is not served by any registry here.
 * Here: a plain ImageView without pinch-zoom; the app only uses it as an ImageView.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-screen image view of the chat screen. The real one zooms on pinch; here it is a plain
 * {@link ImageView}.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
