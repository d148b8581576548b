package com.lz.localgamesgqm.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** LinearLayout with FitSizeView's screen-scaled size and margins and bg_params background. */
public class FitSizeLinearLayout extends LinearLayout {
    public GradientDrawable background;

    public FitSizeLinearLayout(Context context) {
        this(context, null);
    }

    public FitSizeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSizeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Border of width dp in color round a corner dp rounded box, and lines of dividerWidth dp in
     * the same color between the children; width 0 leaves no border.
     */
    public void setBorder(int width, int color, int corner, int dividerWidth) {
        if (background == null) {
            background = new GradientDrawable();
            background.setColor(0);
        }
        background.setStroke(unnamed.ScreenUtil.dp2px(getContext(), width), color);
        background.setCornerRadius(unnamed.ScreenUtil.dp2px(getContext(), corner));
        setBackground(background);
        if (width > 0) {
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(color);
            int size = unnamed.ScreenUtil.dp2px(getContext(), dividerWidth);
            divider.setSize(size, size);
            setDividerDrawable(divider);
            setShowDividers(SHOW_DIVIDER_MIDDLE);
        } else {
            setShowDividers(SHOW_DIVIDER_NONE);
        }
    }
}
