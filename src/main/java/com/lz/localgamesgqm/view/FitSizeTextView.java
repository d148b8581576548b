/*
 * A TextView that rescales its text size, padding, layout size and margins through ScreenUtil, and
 * can draw outlined text and a rounded GradientDrawable background. The constructor reads the
 * bg_params attributes once and builds the background only when some corner or stroke value is
 * positive. It then passes the XML padding through the scaling setPadding and derives scaleRatio,
 * which the text-size paths share. setBackgroundColor, setStroke2 and setCornerRadius all edit
 * that same background drawable, creating it on first use. The text outline width is kept in
 * strokeWidth and handed to the paint on each onDraw.
 */
package com.lz.localgamesgqm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import unnamed.ScreenUtil;

/**
 * 按屏幕比例调整尺寸、边距和字号的 TextView
 */
@SuppressLint("AppCompatCustomView")
public class FitSizeTextView extends TextView {
    /**
     * Shorter screen side divided by dp2px(context, 375), set near the end of the constructor and
     * read by setTextSize. While it is still 0 during the superclass constructor, any text size
     * passes through unscaled.
     */
    public float scaleRatio;
    /**
     * Text outline width handed to the paint in onDraw; any negative value, including the default
     * -1, means plain filled text.
     */
    public float strokeWidth = -1;
    /**
     * Drawable shared by the constructor, setBackgroundColor, setStroke2 and setCornerRadius. It
     * stays null when the XML gives no positive corner or stroke value and no setter has run.
     */
    public GradientDrawable background;
    /**
     * Read from the dashed-stroke attribute; when true, the XML border is drawn with the dash
     * width and gap.
     */
    public boolean dashed = false;


    public FitSizeTextView(Context context) {
        this(context, null);
    }

    public FitSizeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置描边 setStrokeWidth(float)
     *
     * @param strokeWidth 描边宽度 -1不设置
     */
    public void setTextStrokeWidth(float strokeWidth) {
        // onDraw only ever switches the paint to FILL_AND_STROKE, so a negative width must restore
        // FILL here, or the old outline would keep being drawn.
        this.strokeWidth = strokeWidth;
        if (strokeWidth < 0) {
            getPaint().setStyle(Paint.Style.FILL);
        }
        // Redraw so that onDraw applies the new width.
        invalidate();
    }

    public FitSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each value below falls back to transparent or 0 when absent. The four per-corner radii
        // fall back to the shared corner_radius, so setting only corner_radius rounds all four
        // corners alike.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.bg_params);

        int bgStrokeColor = a.getColor(R.styleable.bg_params_background_stroke_color, getResources().getColor(android.R.color.transparent));
        float backgroundStroke = a.getDimension(R.styleable.bg_params_background_stroke_width, 0);
        float corner = a.getDimension(R.styleable.bg_params_corner_radius, 0);
        float cornerRadiusLT = a.getDimension(R.styleable.bg_params_corner_radius_left_top, corner);
        float cornerRadiusRT = a.getDimension(R.styleable.bg_params_corner_radius_right_top, corner);
        float cornerRadiusLB = a.getDimension(R.styleable.bg_params_corner_radius_left_bottom, corner);
        float cornerRadiusRB = a.getDimension(R.styleable.bg_params_corner_radius_right_bottom, corner);
        int bgColor = a.getColor(R.styleable.bg_params_background_color, getResources().getColor(android.R.color.transparent));
        int bgStartColor = a.getColor(R.styleable.bg_params_background_start_color, getResources().getColor(android.R.color.transparent));
        int bgEndColor = a.getColor(R.styleable.bg_params_background_end_color, getResources().getColor(android.R.color.transparent));
        // Orientation -1, the default, selects the solid bgColor. 0 is left to right, 1 is top to
        // bottom, and any other non-negative value is bottom to top between the start and end
        // colours.
        Integer bgColorOrientation = a.getInteger(R.styleable.bg_params_background_color_orientation, -1);
        dashed=a.getBoolean(R.styleable.bg_params_background_stroke_isxuxian,false);
        float dashWidth=a.getDimension(R.styleable.bg_params_background_stroke_dashwidth,0);
        float dashGap=a.getDimension(R.styleable.bg_params_background_stroke_dashgrap,0);
        // Recycling frees the TypedArray, so every attribute has to be read before this line.
        a.recycle();

        // Any positive corner or stroke value turns the custom background on. With all of them 0,
        // the view keeps whatever background the XML or theme gave it, and the field stays null.
        if ((corner + backgroundStroke + cornerRadiusLT + cornerRadiusRT + cornerRadiusLB + cornerRadiusRB) > 0) {
            if (bgColorOrientation > -1) {
                if (bgColorOrientation == 0) {
                    background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{bgStartColor, bgEndColor});
                } else if (bgColorOrientation == 1) {
                    background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{bgStartColor, bgEndColor});
                } else {
                    background = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{bgStartColor, bgEndColor});
                }
            } else {
                background = new GradientDrawable();
                background.setColor(bgColor);
            }
            // The border width and dash lengths go through ScreenUtil.scaleDimension like the
            // radii. Without a positive width no border is set, whatever the dash flag says.
            if (backgroundStroke > 0) {
                if (dashed){
                    background.setStroke(ScreenUtil.scaleDimension(context, backgroundStroke), bgStrokeColor,ScreenUtil.scaleDimension(context, dashWidth),ScreenUtil.scaleDimension(context, dashGap));
                }else {
                    background.setStroke(ScreenUtil.scaleDimension(context, backgroundStroke), bgStrokeColor);
                }
            }
            cornerRadiusLT = ScreenUtil.scaleDimension(context, cornerRadiusLT);
            cornerRadiusRT = ScreenUtil.scaleDimension(context, cornerRadiusRT);
            cornerRadiusRB = ScreenUtil.scaleDimension(context, cornerRadiusRB);
            cornerRadiusLB = ScreenUtil.scaleDimension(context, cornerRadiusLB);

            // GradientDrawable expects an x and a y radius per corner in the order top-left,
            // top-right, bottom-right, bottom-left, hence each value appears twice.
            background.setCornerRadii(new float[]{cornerRadiusLT, cornerRadiusLT, cornerRadiusRT, cornerRadiusRT, cornerRadiusRB, cornerRadiusRB, cornerRadiusLB, cornerRadiusLB});
            setBackground(background);
        }


        // Feeding the inflated padding back through the overridden setPadding scales the XML
        // padding once, here.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

        // Example: if the shorter side is 1.5 times dp2px(375), scaleRatio is 1.5 and an 18 px
        // text becomes 27 px. On a large screen with a ratio of 2.6, the factor is capped at 2. A
        // ratio at or below 1 leaves the size unchanged, so text is never shrunk.
        scaleRatio = Math.min(ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context)) * 1.0f / ScreenUtil.dp2px(context, 375);
        if (scaleRatio > 1) {
            if (ScreenUtil.isLargeScreen(context)) {  // 屏幕过大的，对字体只放大2倍
                float ratio = Math.min(scaleRatio, 2);
                // Setting the paint directly avoids the overridden setTextSize, which would apply
                // the ratio a second time.
                getPaint().setTextSize(getTextSize() * ratio);
            } else {
                getPaint().setTextSize(getTextSize() * scaleRatio);
            }
        } else {
            getPaint().setTextSize(getTextSize());
        }

    }
    /**
     * Sets a solid border whose width goes through ScreenUtil.scaleSize, creating the drawable on
     * first use; both branches reinstall it with setBackground. This border replaces the stroke
     * set from XML.
     */
    public  void  setStroke2(int strokeWidth,int color){
        if (background==null) {
            background = new GradientDrawable();
            background.setStroke(ScreenUtil.scaleSize(getContext(), strokeWidth),color);
            setBackground(background);
        }else {
            background.setStroke(ScreenUtil.scaleSize(getContext(), strokeWidth),color);
            setBackground(background);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Style and width are reapplied before every draw because the width lives in strokeWidth,
        // not in the paint. FILL_AND_STROKE thickens each glyph by the stroke.
        if (strokeWidth >= 0) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(strokeWidth);
        }

        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the shared GradientDrawable instead of replacing it, so corners and stroke set
        // elsewhere survive a colour change.
        if (background == null) {
            background = new GradientDrawable();
            background.setColor(color);
            setBackground(background);
        } else {
            background.setColor(color);
            setBackground(background);
        }
    }

    /**
     * The radius is used as given, without ScreenUtil scaling, for all four corners. When no
     * drawable exists yet, the new one is only stored in background until a later
     * setBackgroundColor or setStroke2 call installs it.
     */
    public void setCornerRadius(int cornerRadius) {
        if (background == null) {
            background = new GradientDrawable();
            background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        } else {
            background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            setBackground(background);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Only a LinearLayout child with a non-zero weight keeps its width and height as given,
        // since its parent shares the space by weight. Every other params object gets its explicit
        // sizes scaled.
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
            // MATCH_PARENT and WRAP_CONTENT are negative markers, not pixels, so they must not be
            // scaled.
            if (layoutWidth != ViewGroup.LayoutParams.MATCH_PARENT && layoutWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.width = ScreenUtil.scaleSize(getContext(), params.width);
            }
            int layoutHeight = params.height;
            if (layoutHeight != ViewGroup.LayoutParams.MATCH_PARENT && layoutHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = ScreenUtil.scaleSize(getContext(), params.height);
            }

        }

        // The params object is changed in place, so passing the same object in twice scales its
        // sizes and margins twice. Margins are scaled only for these three params types; any other
        // type reaches super with only its size scaled.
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
        // Every padding set on this view, whether from XML via the constructor or from code, goes
        // through ScreenUtil.scaleSize. Values read back with getPadding* are therefore already
        // scaled, and setting them again scales them again.
        super.setPadding(ScreenUtil.scaleSize(getContext(), left), ScreenUtil.scaleSize(getContext(), top), ScreenUtil.scaleSize(getContext(), right), ScreenUtil.scaleSize(getContext(), bottom));
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Follows the constructor's rule: scale up by scaleRatio, capped at 2 on large screens,
        // and never scale down. TextView.setTextSize(float) routes here too, so sizes set from
        // code are scaled as well.
        if (scaleRatio > 1) {
            if (ScreenUtil.isLargeScreen(getContext())) {  // 屏幕过大的，对字体只放大2倍
                float ratio = Math.min(scaleRatio, 2);
                super.setTextSize(unit, size * ratio);
            } else {
                super.setTextSize(unit, size * scaleRatio);
            }
        } else {
            super.setTextSize(unit, size);
        }

    }
}
