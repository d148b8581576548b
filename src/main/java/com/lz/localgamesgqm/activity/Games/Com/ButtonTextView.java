/*
 * Draws a raised, pill-shaped button background behind fitted text. The constructor reads the
 * shadow color, shadow width and face color from XML attributes. Each layout pass then rebuilds a
 * two-layer background from the current field values, so changes to the public fields appear at
 * the next layout.
 */
package com.lz.localgamesgqm.activity.Games.Com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeTextView;

import unnamed.ScreenUtil;

/**
 * Des：立体button
 */
public class ButtonTextView extends FitSizeTextView {
    public float shadowWidth = 0;
    public int shadowColor = 0x000000;
    public int backgroundColor;

    public ButtonTextView(Context context) {
        this(context, null);
    }

    /**
     * The background is recreated on each layout call because its corner radius depends on the
     * height just measured.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        GradientDrawable shadowDrawable = new GradientDrawable();
        shadowDrawable.setColor(shadowColor);
        //圆角半径为高度的一半
        shadowDrawable.setCornerRadius(ScreenUtil.dp2px(getContext(), getHeight() / 2));
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(backgroundColor);
        //圆角半径为高度的一半
        bgDrawable.setCornerRadius(ScreenUtil.dp2px(getContext(), getHeight() / 2));
        Drawable[] drawables = new Drawable[]{shadowDrawable, bgDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // 底部留出阴影宽度
        layerDrawable.setLayerInset(1, 0, 0, 0, (int) shadowWidth);
        setBackground(layerDrawable);
    }

    public ButtonTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from XML fall back to transparent colors and a zero shadow width,
        // which leaves no visible shadow strip.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonTextView);
        shadowColor = typedArray.getColor(R.styleable.ButtonTextView_btv_shadow_color, getResources().getColor(android.R.color.transparent));
        shadowWidth = typedArray.getDimension(R.styleable.ButtonTextView_btv_shadow_width, 0);
        backgroundColor = typedArray.getColor(R.styleable.ButtonTextView_btv_background_color, getResources().getColor(android.R.color.transparent));
        typedArray.recycle();

        setTextStrokeWidth(0.7f);
    }
}
