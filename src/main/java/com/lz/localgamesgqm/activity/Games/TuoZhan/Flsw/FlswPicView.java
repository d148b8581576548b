/*
 * Displays one picture of an option, with an overlay that marks it as out of place. It remembers
 * the resource id it shows, so FlswOptionView can find the odd picture by id. PicStatus switches
 * the overlay between hidden and visible.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

public class FlswPicView extends FitSizeFrameLayout {
    public ImageView picImage;
    public ImageView wrongMark;
    /**
     * 0 until setPicResId is called.
     */
    public int picResId;
    /**
     * Null until setPicStatus is first called.
     */
    public PicStatus picStatus;

    public FlswPicView(@NonNull Context context) {
        this(context, null);
    }

    public FlswPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlswPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = View.inflate(context, R.layout.view_flsw_pic, null);
        addView(root, new FrameLayout.LayoutParams(-2, -2));
        setClipChildren(false);
        picImage = root.findViewById(R.id.iv_pic);
        wrongMark = root.findViewById(R.id.iv_xxk);
    }

    public void setPicResId(int resId) {
        picResId = resId;
        picImage.setImageResource(resId);
    }

    public void setPicStatus(PicStatus status) {
        picStatus = status;
        // Only Wrong shows the mark; Normal and null both hide it.
        if (picStatus == PicStatus.Wrong) {
            wrongMark.setVisibility(View.VISIBLE);
        } else {
            wrongMark.setVisibility(View.GONE);
        }
    }

    public int getPicResId() {
        return picResId;
    }

    public PicStatus getPicStatus() {
        return picStatus;
    }

    public enum PicStatus {
        Normal,
        Wrong
    }
}
