package com.lz.localgamesgqm.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** FrameLayout with FitSizeView's screen-scaled size and margins and bg_params background. */
public class FitSizeFrameLayout extends FrameLayout {
    public GradientDrawable background;

    public FitSizeFrameLayout(Context context) {
        this(context, null);
    }

    public FitSizeFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSizeFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = FitSizeHelper.background(context, attrs);
        if (background != null) {
            setBackground(background);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Reuses the drawable, so radii and stroke are kept.
        if (background == null) {
            background = new GradientDrawable();
        }
        background.setColor(color);
        setBackground(background);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(FitSizeHelper.scale(this, params));
    }

    /** A stroke of width (a design length, scaled like the sizes) in color round the background. */
    public void setStroke(int width, int color) {
        if (background == null) {
            background = new GradientDrawable();
            background.setColor(0);
        }
        background.setStroke(unnamed.ScreenUtil.scaleSize(getContext(), width), color);
        setBackground(background);
    }
}
