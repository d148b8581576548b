/*
 * Wraps RecyclerView so that its size and margins pass through FitSizeHelper.scale and its
 * background comes from FitSizeHelper.background. The constructor applies the background once, and
 * every later layout params change goes through the setLayoutParams override.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** RecyclerView with FitSizeView's screen-scaled size and margins and bg_params background. */
public class FitSizeRecyclerView extends RecyclerView {

    /**
     * There is no one-argument constructor, so code that builds this view must pass an
     * AttributeSet or null.
     */
    public FitSizeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSizeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = FitSizeHelper.background(context, attrs);
        // A null background leaves whatever background the base constructor set from the theme or
        // XML.
        if (background != null) {
            setBackground(background);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(FitSizeHelper.scale(this, params));
    }
}
