/*
 * Gives the fit-size views two static helpers. background reads the bg_params attributes in a
 * view's constructor and builds a GradientDrawable from them. scale rewrites layout params in
 * place to screen-scaled pixels through ScreenUtil.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lz.localgamesgqm.R;

import unnamed.ScreenUtil;

/** What the fit-size layouts share with FitSizeView: the bg_params background and design-scaled sizes. */
class FitSizeHelper {
    /** The rounded, stroked background from bg_params, or null when neither corner nor stroke is set. */
    static GradientDrawable background(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.bg_params);
        int strokeColor = a.getColor(R.styleable.bg_params_background_stroke_color, 0);
        float stroke = a.getDimension(R.styleable.bg_params_background_stroke_width, 0);
        float corner = a.getDimension(R.styleable.bg_params_corner_radius, 0);
        int color = a.getColor(R.styleable.bg_params_background_color, 0);
        a.recycle();
        // With corner and stroke both zero, no drawable is made and the view keeps its own
        // background; a background color alone is not enough.
        if (corner + stroke <= 0) {
            return null;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The width is scaled like the corner; a stroke color set without a width is ignored.
        if (stroke > 0) {
            background.setStroke(ScreenUtil.scaleDimension(context, stroke), strokeColor);
        }
        background.setCornerRadius(ScreenUtil.scaleDimension(context, corner));
        return background;
    }

    /** Scales fixed sizes and margins of params to the screen; MATCH_PARENT, WRAP_CONTENT and weighted sizes stay. */
    static ViewGroup.LayoutParams scale(View view, ViewGroup.LayoutParams params) {
        Context context = view.getContext();
        // A LinearLayout child with a nonzero weight keeps its width and height as given, since
        // the weight decides its size.
        boolean weighted = params instanceof android.widget.LinearLayout.LayoutParams
                && ((android.widget.LinearLayout.LayoutParams) params).weight != 0;
        if (!weighted) {
            // Only positive sizes scale; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and
            // stay as they are.
            if (params.width > 0) params.width = ScreenUtil.scaleSize(context, params.width);
            if (params.height > 0) params.height = ScreenUtil.scaleSize(context, params.height);
        }
        // Margins are scaled for any MarginLayoutParams, weighted or not, including zero and
        // negative margins.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
            m.leftMargin = ScreenUtil.scaleSize(context, m.leftMargin);
            m.topMargin = ScreenUtil.scaleSize(context, m.topMargin);
            m.rightMargin = ScreenUtil.scaleSize(context, m.rightMargin);
            m.bottomMargin = ScreenUtil.scaleSize(context, m.bottomMargin);
        }
        // The same object comes back changed, so passing it through scale twice scales it twice.
        return params;
    }
}
