/*
 * Draws a row of vertical bars with a label under each, and animates bar heights toward new
 * values. setBottomTextList sets the labels and, from their measured text bounds, the bar width
 * and the space kept for text. setValues turns raw values into target heights and starts
 * animationTask, which steps currentHeights toward them every 20 ms and redraws until they match.
 * onDraw lays bars and labels out left to right from barSpacing and barWidth, and onMeasure sizes
 * the width from the label count. Heights are fractions of the bar area left empty above a bar, so
 * 1.0 is no bar and 0.0 a full-height bar.
 */
package com.jalledex.rusherapp.views.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jalledex.rusherapp.utils.ImageLoader;

import java.util.ArrayList;

public class BarView extends View{

    private final int textColor = Color.parseColor("#9B9A9B");

    private final int barColor = Color.parseColor("#32A62F");
    private Paint barPaint;
    private Rect barRect;

    /**
     * When true, setBottomTextList widens barWidth to the widest label so each label fits under
     * its bar.
     */
    private boolean autoWidth = true;

    /**
     * Target and current empty-space fractions per bar, by index; setValues keeps both lists the
     * same length, which animationTask and onDraw rely on.
     */
    private ArrayList<Float> targetHeights;
    private ArrayList<Float> currentHeights;

    private ArrayList<String> bottomTexts = new ArrayList<>();

    private int topPadding;

    /**
     * Height of the tallest label measured so far; bars end this far plus bottomPadding above the
     * view's bottom edge.
     */
    private int textHeight;

    /**
     * Largest distance any label reaches below its baseline; labels are drawn with their baseline
     * this far above the bottom edge so descenders stay inside the view.
     */
    private int textBottom;

    private Paint textPaint;

    private int barWidth;
    private final int minBarWidth;

    private final int barSpacing;

    private final int bottomPadding;



    /**
     * Runs on the UI thread through post and postDelayed, and is posted only by setValues after
     * targetHeights exists. One step is 0.02 every 20 ms, so a bar moving from 1.0 to 0.0 takes 50
     * passes, about one second.
     */
    private Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            /**
             *   Move each current height one 0.02 step toward its target height.
             */
            boolean isChanging = false;
            for (int i = 0; i < targetHeights.size(); i++) {

                if (currentHeights.get(i) < targetHeights.get(i)) {
                    currentHeights.set(i, currentHeights.get(i)+0.02f);
                    isChanging = true;
                } else if (currentHeights.get(i) > targetHeights.get(i)) {
                    currentHeights.set(i, currentHeights.get(i)-0.02f);
                    isChanging = true;
                }

                /**
                 * If the difference between current height and target height is less than
                 * 0.02, set current height to target height
                 */
                if (Math.abs(targetHeights.get(i) - currentHeights.get(i)) < 0.02f) {
                    currentHeights.set(i, targetHeights.get(i));
                }
            }
            // A pass that changed anything schedules another; the pass after a snap finds nothing
            // to change and ends the chain, still redrawing once.
            if (isChanging) {
                postDelayed(this, 20);
            }
            invalidate();
        }
    };

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        barPaint = new Paint();

        barPaint.setColor(barColor);
        barRect = new Rect();

        topPadding = ImageLoader.dpToPixels(context, 5);

        int textSize = ImageLoader.spToPixels(context, 15);

        barWidth = ImageLoader.dpToPixels(context, 22);

        minBarWidth = ImageLoader.dpToPixels(context, 22);

        barSpacing = ImageLoader.dpToPixels(context, 18);

        bottomPadding = ImageLoader.dpToPixels(context, 5);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);


        currentHeights = new ArrayList<>();
    }

    /**
     * Measures every label with textPaint to size barWidth, textHeight and textBottom, then asks
     * for a redraw. barWidth restarts from minBarWidth on each call so a shorter label list can
     * shrink it, while textHeight only ever grows.
     */
    public void setBottomTextList(ArrayList<String> bottomTextList) {
        bottomTexts = bottomTextList;

        Rect bounds = new Rect();

        textBottom = 0;

        barWidth = minBarWidth;

        for (String text : bottomTexts){
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            if(textHeight < bounds.height()){
                textHeight = bounds.height();
            }

            if (autoWidth) {
                if (barWidth < bounds.width()) {
                    barWidth = bounds.width();
                }
            }

            if(textBottom < Math.abs(bounds.bottom)){
                textBottom = Math.abs(bounds.bottom);
            }
        }


        setMinimumWidth(2);

        postInvalidate();
    }

    /**
     * A value becomes the empty fraction 1 - val/verticalMax: with val 30 and verticalMax 120 the
     * target is 0.75, so the bar fills the lowest quarter of the bar area.
     */
    public void setValues(ArrayList<Integer> values, int verticalMax){
        targetHeights = new ArrayList<Float>();

        // A zero maximum is replaced by 1 so the division below cannot divide by zero.
        if(verticalMax==0) verticalMax=1;
        for (Integer val : values){
            targetHeights.add(1-((float)val)/verticalMax);
        }

        // New bars start at 1.0 (empty) and grow upward; existing bars keep their current height
        // and animate on from there, and surplus ones are dropped from the end.
        if(currentHeights.isEmpty() || currentHeights.size() < targetHeights.size()){
            for (int i = 0, len = targetHeights.size() - currentHeights.size(); i < len; i++) {
                currentHeights.add(1.0f);
            }
        }else if(currentHeights.size()>targetHeights.size()){
            for (int i = 0, len = currentHeights.size() - targetHeights.size(); i < len; i++) {
                currentHeights.remove(currentHeights.size()-1);
            }
        }

        setMinimumWidth(2);

        // Removing any pending task first keeps a single animation chain, so repeated calls don't
        // make the steps run faster.
        removeCallbacks(animationTask);
        post(animationTask);
    }

    @Override
        protected void onDraw(Canvas canvas) {

        if(currentHeights!=null && !currentHeights.isEmpty()){
            int i=1;
            for (float val : currentHeights) {
                // Bar i, counting from 1, spans barSpacing*i + barWidth*(i-1) to
                // (barSpacing+barWidth)*i; with 18 px spacing and 22 px width, bar 1 covers 18 to
                // 40 and bar 2 covers 58 to 80. Its top sits its current fraction down the area
                // between topPadding and the text band, and its bottom is the top of that band.
                barRect.set(barSpacing*i+barWidth*(i-1),
                        topPadding+(int)((getHeight()-topPadding-textHeight-bottomPadding)*currentHeights.get(i-1)),
                        (barSpacing+barWidth)*i,
                        getHeight()-textHeight-bottomPadding);
                canvas.drawRect(barRect, barPaint);
                i++;
            }
        }

        if(bottomTexts !=null && !bottomTexts.isEmpty()){
            int i=1;
            for (String text : bottomTexts) {
                // Each label is centered on its bar's midpoint, using the bars' index arithmetic
                // together with textPaint's CENTER alignment.
                canvas.drawText(text, barSpacing*i + barWidth*(i-1) + barWidth/2, getHeight()-textBottom, textPaint);
                i++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec)
        );
    }

    private int measureWidth(int measureSpec) {
        int preferred = 0;
        if (bottomTexts != null) {
            // Preferred width counts labels, not values: each label adds one bar plus its leading
            // gap.
            preferred = bottomTexts.size()*(barWidth+barSpacing);
        }
        return measureDimension(measureSpec, preferred);
    }

    private int measureHeight(int measureSpec) {
        int preferred = 222;
        return measureDimension(measureSpec, preferred);
    }

    /**
     * UNSPECIFIED takes the preferred size, AT_MOST caps it at the spec size, and EXACTLY uses the
     * spec size as given.
     */
    private int measureDimension(int measureSpec, int defaultSize) {

        int result = defaultSize;

        int specSize = MeasureSpec.getSize(measureSpec);

        switch (MeasureSpec.getMode(measureSpec)) {
        case MeasureSpec.UNSPECIFIED:
            result = defaultSize;
            break;
        case MeasureSpec.AT_MOST:
            result = Math.min(defaultSize, specSize);
            break;
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;
        }

        return result;
    }
}
