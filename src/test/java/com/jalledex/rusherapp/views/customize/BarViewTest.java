/*
 * Renders a BarView with labels M and T and values 0 and 100 against a maximum of 100, and reads
 * single pixels from a freshly drawn bitmap at two moments of the bars' growth. Robolectric's
 * native graphics mode makes drawing produce real pixels. AppHost.advance is called with 20 and
 * later with 1000, so the first reading comes before the full bar reaches the sampled height and
 * the second after it.
 */
package com.jalledex.rusherapp.views.customize;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.jalledex.rusherapp.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/** Bars grow from the baseline to their values' heights, one bar per label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarViewTest {

    @Test
    public void barsGrowToTheirValues() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        BarView bars = new BarView(activity);
        frame.addView(bars, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        bars.setBottomTextList(new ArrayList<>(Arrays.asList("M", "T")));
        bars.setValues(new ArrayList<>(Arrays.asList(0, 100)), 100);

        AppHost.advance(20);
        // xhdpi: 22dp bars 18dp apart, 222 px high.
        assertEquals(2 * (44 + 36), bars.getWidth());
        // x = 140 lies in the second slot, whose value equals the maximum; y = 100 is above the
        // baseline of a 222 px view, so the bar colour only appears there once the bar has grown
        // high enough.
        assertNotEquals(Color.parseColor("#32A62F"), pixel(bars, 140, 100));
        AppHost.advance(1000);
        assertEquals(Color.parseColor("#32A62F"), pixel(bars, 140, 100));
        // x = 50 lies in the first slot, whose value 0 draws no bar.
        assertEquals(Color.TRANSPARENT, pixel(bars, 50, 100));
    }

    /**
     * Each call draws the whole view into a new bitmap, so a reading reflects the view at that
     * moment only.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
