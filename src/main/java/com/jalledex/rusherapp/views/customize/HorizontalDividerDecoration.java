/*
 * Draws the divider drawable as a horizontal strip under every visible child of the RecyclerView,
 * spanning the parent's width inside its left and right padding.
 */
package com.jalledex.rusherapp.views.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public HorizontalDividerDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.rcview_horizontal_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height; this class reserves no space for it through item
            // offsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
