/*
 * A FitSizeRecyclerView that clips its drawing to a rounded rectangle whose four corner radii are
 * set from code. The radii are stored as x,y pairs in cornerRadii, and onDraw rebuilds the clip
 * path from them, the current size and the scroll offset before drawing.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class RoundRecyclerView extends FitSizeRecyclerView {

    public Path clipPath = new Path();
    public RectF clipRect = new RectF();

    /**
     * Pairs in the order left-top, right-top, right-bottom, left-bottom, the layout that
     * Path.addRoundRect expects. All zeros give square corners.
     */
    public float[] cornerRadii = {0, 0, 0, 0, 0, 0, 0, 0};

    public RoundRecyclerView(Context context) {
        super(context, null);
    }

    public RoundRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RoundRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setCornerRadii(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        // Negative radii are clamped to 0. Radii are used as given in pixels, without screen
        // scaling.
        cornerRadii[0] = leftTop > 0 ? leftTop : 0;
        cornerRadii[1] = leftTop > 0 ? leftTop : 0;
        cornerRadii[2] = rightTop > 0 ? rightTop : 0;
        cornerRadii[3] = rightTop > 0 ? rightTop : 0;
        cornerRadii[4] = rightBottom > 0 ? rightBottom : 0;
        cornerRadii[5] = rightBottom > 0 ? rightBottom : 0;
        cornerRadii[6] = leftBottom > 0 ? leftBottom : 0;
        cornerRadii[7] = leftBottom > 0 ? leftBottom : 0;
        invalidate();
    }

    public void setRoundRadius(float radius) {
        float r = radius > 0 ? radius : 0;
        setCornerRadii(r, r, r, r);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        // The path and rectangle are reused fields, reset on each draw so that onDraw allocates
        // nothing.
        clipPath.reset();
        // Top and bottom are shifted by getScrollY so that the clip follows the visible area.
        clipRect.set(0, scrollY, scrollX + getWidth(), scrollY + getHeight());
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }
}
