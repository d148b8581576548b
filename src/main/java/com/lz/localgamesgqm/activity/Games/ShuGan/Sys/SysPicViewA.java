/*
 * A picture tile: it inflates a layout with an image and a placeholder view, then shows one of
 * them according to a status and sizes the image according to a size type. Callers set the picture
 * resource with setPicId, choose what is visible with setPicStatus, and set the image size with
 * setSizeType; the three setters are independent and can be called in any order.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.ScreenUtil;

/**
 * 类型A图片视图
 */

public class SysPicViewA extends FitSizeFrameLayout {
    /**
     * Hide takes the whole tile out of layout; Disabled shows the placeholder and makes the image
     * INVISIBLE, so the image keeps its space.
     */
    public static enum PicStatus {
        Normal,
        Hide,
        Disabled,//不可用(不可操作)
    }

    public static enum SizeType {
        Normal,
        Small,
    }

    public int picId;
    public ImageView picView;
    public PicStatus picStatus;
    public SizeType sizeType;
    public View holdView;

    public SysPicViewA(@NonNull Context context) {
        this(context, null);
    }

    public SysPicViewA(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SysPicViewA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null root, so the layout's own root params are not applied; the
        // WRAP_CONTENT params below stand in for them.
        View v = inflate(context, R.layout.view_sys_a_pic, null);
        LayoutParams ly = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(v, ly);
        // Lets the children draw outside this view's bounds.
        setClipChildren(false);
        holdView = v.findViewById(R.id.holdV);
        picView = v.findViewById(R.id.iv_pic);
    }

    public void setPicId(int picId) {
        this.picId = picId;
        picView.setImageResource(picId);
    }

    /**
     * picStatus stays null until this runs; a null status falls through to the last branch and is
     * shown like Normal.
     */
    public void setPicStatus(PicStatus picStatus) {
        this.picStatus = picStatus;
        if (PicStatus.Hide == picStatus) {
            // Hide changes only the outer visibility; the children keep their earlier states until
            // a later Normal or Disabled call sets them again.
            setVisibility(GONE);
        } else if (PicStatus.Disabled == picStatus) {
            holdView.setVisibility(VISIBLE);
            picView.setVisibility(INVISIBLE);
            setVisibility(VISIBLE);
        } else {
            holdView.setVisibility(GONE);
            picView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    public void setSizeType(SizeType sizeType) {
        this.sizeType = sizeType;
        // The cast requires the image's parent to be a FrameLayout. Small gives 45x45 dp; any
        // other value, null included, gives 50x54 dp.
        FrameLayout.LayoutParams ly = (FrameLayout.LayoutParams) picView.getLayoutParams();
        if (SizeType.Small == sizeType) {
            ly.width = ScreenUtil.dp2px(getContext(), 45);
            ly.height = ScreenUtil.dp2px(getContext(), 45);
        } else {
            ly.width = ScreenUtil.dp2px(getContext(), 50);
            ly.height = ScreenUtil.dp2px(getContext(), 54);
        }
        picView.setLayoutParams(ly);
    }

    public PicStatus getPicStatus() {
        return picStatus;
    }
}
