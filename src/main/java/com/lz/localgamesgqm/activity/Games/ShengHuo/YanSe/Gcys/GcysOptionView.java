/*
 * Shows one answer choice: an image with a right mark and a wrong mark layered over it. The game
 * view sets the image with setPicResId and later compares getPicResId with the correct id, while
 * setOptionStatus switches the marks so that at most one is visible.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Gcys;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

/**
 * 选项小组件
 */
public class GcysOptionView extends FrameLayout {
    // 自身数据
    public int picResId;
    // 选项状态
    public OptionStatus optionStatus;
    // 视图相关
    public ImageView picView, rightMark, wrongMark;

    public GcysOptionView(@NonNull Context context) {
        this(context, null);
    }

    public GcysOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //region 程序方法
    public GcysOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = View.inflate(context, R.layout.view_gcys_option, null);
        addView(view, new LayoutParams(-1, -1));
        // Lets child views draw outside this view's bounds instead of being clipped at its edges.
        setClipChildren(false);

        picView = view.findViewById(R.id.iv_pic);
        rightMark = view.findViewById(R.id.iv_right);
        wrongMark = view.findViewById(R.id.iv_wrong);
    }

    /**
     * 获取选项状态
     */
    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    /**
     * 修改当前状态
     */
    public void setOptionStatus(OptionStatus optionStatus) {
        // Right shows only the right mark and Wrong only the wrong mark. Normal, or any other
        // value including null, hides both.
        this.optionStatus = optionStatus;
        if (optionStatus == OptionStatus.Right) {
            rightMark.setVisibility(View.VISIBLE);
            wrongMark.setVisibility(View.GONE);
        } else if (optionStatus == OptionStatus.Wrong) {
            rightMark.setVisibility(View.GONE);
            wrongMark.setVisibility(View.VISIBLE);
        } else {
            rightMark.setVisibility(View.GONE);
            wrongMark.setVisibility(View.GONE);
        }
    }

    public int getPicResId() {
        return picResId;
    }

    /**
     * 设置图片
     */
    public void setPicResId(int picResId) {
        // The id is stored as well as shown, because the game view judges answers by this number,
        // not by the image.
        this.picResId = picResId;
        picView.setImageResource(picResId);
    }

    // endregion
}
