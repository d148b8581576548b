/*
 * Scales its layout params through FitSizeHelper.scale each time they are set, and takes the
 * bg_params background from its attributes when constructed.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/** ImageView with FitSizeView's screen-scaled size and margins and bg_params background. */
public class FitSizeImageView extends ImageView {
    /**
     * Null when the attributes set neither corner nor stroke, until setBackgroundColor creates
     * one.
     */
    public GradientDrawable background;

    public FitSizeImageView(Context context) {
        this(context, null);
    }

    public FitSizeImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSizeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
            // A plain drawable without corners or stroke, since none came from the attributes.
            background = new GradientDrawable();
        }
        background.setColor(color);
        setBackground(background);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params are scaled in place before the parent class stores them.
        super.setLayoutParams(FitSizeHelper.scale(this, params));
    }
}
