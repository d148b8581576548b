/*
 * A plain View that gets the same screen-based scaling of padding, layout size and margins as
 * FitSizeTextView, plus an optional rounded, bordered solid-colour background read from bg_params.
 * The constructor builds the GradientDrawable only when a corner or stroke value is positive, then
 * passes the XML padding through the scaling setPadding. setBackgroundColor reuses or creates that
 * same drawable, so corners and border from XML are kept when the colour changes. GridsLayout uses
 * this view for blank spacer and filler cells.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lz.localgamesgqm.R;

import unnamed.ScreenUtil;

public class FitSizeView extends View {
    /**
     * Null until the XML asks for corners or a border, or until setBackgroundColor runs; the
     * constructor and that method share it.
     */
    public GradientDrawable background;

    public FitSizeView(Context context) {
        this(context, null);
    }

    public FitSizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.bg_params);

        // A missing attribute falls back to transparent or 0, and each per-corner radius falls
        // back to corner_radius. Unlike FitSizeTextView, no gradient or dashed-stroke attributes
        // are read here.
        int bgStrokeColor = a.getColor(R.styleable.bg_params_background_stroke_color, getResources().getColor(android.R.color.transparent));
        float backgroundStroke = a.getDimension(R.styleable.bg_params_background_stroke_width, 0);
        float corner = a.getDimension(R.styleable.bg_params_corner_radius, 0);
        float cornerRadiusLT = a.getDimension(R.styleable.bg_params_corner_radius_left_top, corner);
        float cornerRadiusRT = a.getDimension(R.styleable.bg_params_corner_radius_right_top, corner);
        float cornerRadiusLB = a.getDimension(R.styleable.bg_params_corner_radius_left_bottom, corner);
        float cornerRadiusRB = a.getDimension(R.styleable.bg_params_corner_radius_right_bottom, corner);
        int bgColor = a.getColor(R.styleable.bg_params_background_color, getResources().getColor(android.R.color.transparent));
        // All reads happen before the TypedArray is recycled.
        a.recycle();

        // With every corner and stroke value at 0, the XML or theme background stays in place and
        // the field stays null.
        if ((corner + backgroundStroke + cornerRadiusLT + cornerRadiusRT + cornerRadiusLB + cornerRadiusRB) > 0) {
            background = new GradientDrawable();
            background.setColor(bgColor);
            if (backgroundStroke > 0) {
                // The border width is scaled through ScreenUtil.scaleDimension and is set only
                // when it is positive.
                background.setStroke(ScreenUtil.scaleDimension(context, backgroundStroke), bgStrokeColor);
            }
            cornerRadiusLT = ScreenUtil.scaleDimension(context, cornerRadiusLT);
            cornerRadiusRT = ScreenUtil.scaleDimension(context, cornerRadiusRT);
            cornerRadiusRB = ScreenUtil.scaleDimension(context, cornerRadiusRB);
            cornerRadiusLB = ScreenUtil.scaleDimension(context, cornerRadiusLB);

            // GradientDrawable takes x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so each radius appears twice.
            background.setCornerRadii(new float[]{cornerRadiusLT, cornerRadiusLT, cornerRadiusRT, cornerRadiusRT, cornerRadiusRB, cornerRadiusRB, cornerRadiusLB, cornerRadiusLB});
            setBackground(background);
        }

        // Routes the inflated padding through the overriding setPadding so that it is scaled once,
        // at construction.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

    }

    @Override
    public void setBackgroundColor(int color) {
        // Both branches reinstall the drawable, so a colour set from code keeps the XML corners
        // and stroke.
        if (background == null) {
            background = new GradientDrawable();
            background.setColor(color);
            setBackground(background);
        } else {
            background.setColor(color);
            setBackground(background);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // A weighted LinearLayout child keeps its size as given. Every other child has its
        // explicit width and height scaled, while MATCH_PARENT and WRAP_CONTENT are left alone.
        boolean isNotWeightLayout = false;
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearlayoutParams = (LinearLayout.LayoutParams) params;
            if (linearlayoutParams.weight == 0) {
                isNotWeightLayout = true;
            }
        } else {
            isNotWeightLayout = true;
        }
        if (isNotWeightLayout) {
            // 非weight 属性
            int layoutWidth = params.width;
            if (layoutWidth != ViewGroup.LayoutParams.MATCH_PARENT && layoutWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.width = ScreenUtil.scaleSize(getContext(), params.width);
            }
            int layoutHeight = params.height;
            if (layoutHeight != ViewGroup.LayoutParams.MATCH_PARENT && layoutHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = ScreenUtil.scaleSize(getContext(), params.height);
            }

        }
        // Margins are scaled only for LinearLayout, FrameLayout and RelativeLayout params. The
        // object is edited in place, so setting the same params twice scales them twice.
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.leftMargin = ScreenUtil.scaleSize(getContext(), layoutParams.leftMargin);
            layoutParams.topMargin = ScreenUtil.scaleSize(getContext(), layoutParams.topMargin);
            layoutParams.rightMargin = ScreenUtil.scaleSize(getContext(), layoutParams.rightMargin);
            layoutParams.bottomMargin = ScreenUtil.scaleSize(getContext(), layoutParams.bottomMargin);
            super.setLayoutParams(layoutParams);
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
            layoutParams.leftMargin = ScreenUtil.scaleSize(getContext(), layoutParams.leftMargin);
            layoutParams.topMargin = ScreenUtil.scaleSize(getContext(), layoutParams.topMargin);
            layoutParams.rightMargin = ScreenUtil.scaleSize(getContext(), layoutParams.rightMargin);
            layoutParams.bottomMargin = ScreenUtil.scaleSize(getContext(), layoutParams.bottomMargin);
            super.setLayoutParams(layoutParams);
        } else if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            layoutParams.leftMargin = ScreenUtil.scaleSize(getContext(), layoutParams.leftMargin);
            layoutParams.topMargin = ScreenUtil.scaleSize(getContext(), layoutParams.topMargin);
            layoutParams.rightMargin = ScreenUtil.scaleSize(getContext(), layoutParams.rightMargin);
            layoutParams.bottomMargin = ScreenUtil.scaleSize(getContext(), layoutParams.bottomMargin);
            super.setLayoutParams(layoutParams);
        } else {
            super.setLayoutParams(params);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // All padding goes through ScreenUtil.scaleSize, so values read back with getPadding* are
        // already scaled.
        super.setPadding(ScreenUtil.scaleSize(getContext(), left), ScreenUtil.scaleSize(getContext(), top), ScreenUtil.scaleSize(getContext(), right), ScreenUtil.scaleSize(getContext(), bottom));
    }

}
