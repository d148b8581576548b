/*
 * A horizontal row that fills its measured width with repeated road image tiles of 56 by 72 dp,
 * adding the ImageViews during measurement.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamesgqm.R;

import unnamed.ScreenUtil;

public class RoadHcgdView extends LinearLayout {
    public RoadHcgdView(Context context) {
        this(context, null);
    }

    public RoadHcgdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoadHcgdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.HORIZONTAL);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = getMeasuredWidth();
        int itemW = ScreenUtil.dp2px(getContext(), 56.0F);
        int itemH = ScreenUtil.dp2px(getContext(), 72.0F);
        // Rounding up keeps the row fully covered. If itemW comes to 168 px, a width of 1080 needs
        // ceil(6.43) = 7 tiles, with the last one running partly past the edge.
        int cnt = (int) Math.ceil(parentWidth * 1.0 / itemW);
        {
            // Starting from the current child count adds only the missing tiles, so repeated
            // measure passes do not duplicate them, and a shrinking width leaves the extra tiles
            // in place.
            for (int i = getChildCount(); i < cnt; i++) {

                ImageView imageView = new ImageView(getContext());

                addView(imageView, new LayoutParams(itemW, itemH));
                imageView.setImageResource(R.mipmap.rsxs_10yn_hc_road);
            }
        }

    }
}
