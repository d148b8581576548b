/*
 * Shows one picture tile with a small and a large number badge. The constructors inflate the tile
 * layout and keep handles to both badges and the image, and setNum, setPicId and setPicStatus then
 * fill them. The status decides which badge is seen and how the large one is styled, so callers
 * set the number before asking for the Right state.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;
import com.lz.localgamesgqm.view.FitSizeTextView;

import unnamed.ScreenUtil;

public class RsxsPicViewC extends FitSizeFrameLayout {
    public FitSizeTextView numSmall;

    public FitSizeTextView numLarge;

    public ImageView picImage;

    public int picId;

    public int num;

    public PicStatus picStatus;


    public RsxsPicViewC(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Only the small badge text changes here. The large badge copies num only when
     * setPicStatus(Right) runs, so a later setNum leaves it showing the old value until the status
     * is set again.
     */
    public void setNum(int num) {
        this.num = num;
        numSmall.setText(num + "");
    }

    public void setPicId(int picId) {
        this.picId = picId;

        picImage.setImageResource(picId);
    }

    /**
     * Right and Empty hide the small badge and show the large one with a 4 dp stroke: Right prints
     * num on a dark fill, and Empty prints "?" on a light fill. Normal and null both fall to the
     * last branch.
     */
    public void setPicStatus(PicStatus picStatus) {
        this.picStatus = picStatus;

        if (picStatus == PicStatus.Right) {
            numSmall.setVisibility(GONE);

            numLarge.setVisibility(VISIBLE);
            numLarge.setTextColor(Color.parseColor("#49fb8a"));
            numLarge.setBackgroundColor(Color.parseColor("#06854b"));
            numLarge.setStroke2(ScreenUtil.dp2px(getContext(), 4), Color.parseColor("#93e5c3"));
            numLarge.setText(num + "");

        } else if (picStatus == PicStatus.Empty) {
            numSmall.setVisibility(GONE);

            numLarge.setVisibility(VISIBLE);
            numLarge.setTextColor(Color.parseColor("#06854b"));
            numLarge.setBackgroundColor(Color.parseColor("#f6f7fd"));
            numLarge.setStroke2(ScreenUtil.dp2px(getContext(), 4), Color.parseColor("#93e5c3"));
            numLarge.setText("?");

        } else {
            numSmall.setVisibility(VISIBLE);

            // INVISIBLE rather than GONE keeps the large badge's space in the layout, so the tile
            // does not change size between states.
            numLarge.setVisibility(INVISIBLE);
        }

    }

    public RsxsPicViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsxsPicViewC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View contentView = View.inflate(context, R.layout.view_rsxs_c_pic, null);
        // Inflating with a null parent drops the layout root's own XML layout params, so
        // wrap-content params are supplied here.
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setClipChildren(false);

        numSmall = contentView.findViewById(R.id.tv_num_s);
        numLarge = contentView.findViewById(R.id.tv_num_l);
        picImage = contentView.findViewById(R.id.iv_pic);
    }

    public ImageView getPicImage() {
        return picImage;
    }

    public PicStatus getPicStatus() {
        return picStatus;
    }

    public enum PicStatus {
        Normal,
        Empty,
        Right,
    }
}
