/*
 * Shows one answer tile: an image set through setPicResId and two marks whose visibility follows
 * the OptionStatus given to setOptionStatus. The stored picResId is what the game view compares
 * with the correct answer, so it must match the image shown.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Gcxz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class GcxzOptionView extends FrameLayout {

    public ImageView picView;
    public ImageView rightMark;
    public ImageView wrongMark;

    public int picResId;
    /**
     * Null until setOptionStatus is first called, so getOptionStatus returns null before that.
     */
    public OptionStatus status;

    public GcxzOptionView(@NonNull Context context) {
        this(context, null);
    }

    public GcxzOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GcxzOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View contentView = inflate(context, R.layout.view_gcxz_option, null);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets child views draw outside this view's bounds.
        setClipChildren(false);

        picView = contentView.findViewById(R.id.iv_pic);

        rightMark = contentView.findViewById(R.id.iv_right);
        wrongMark = contentView.findViewById(R.id.iv_wrong);
    }


    /**
     * Right shows only the right mark and Wrong shows only the wrong mark; Normal or null hides
     * both.
     */
    public void setOptionStatus(OptionStatus status) {
        this.status = status;

        if (status == OptionStatus.Right) {
            rightMark.setVisibility(VISIBLE);
            wrongMark.setVisibility(GONE);
        } else if (status == OptionStatus.Wrong) {
            rightMark.setVisibility(GONE);
            wrongMark.setVisibility(VISIBLE);
        } else {
            rightMark.setVisibility(GONE);
            wrongMark.setVisibility(GONE);
        }
    }

    public OptionStatus getOptionStatus() {
        return this.status;
    }

    /**
     * Keeps the id next to the image so checkAnswer can read it back through getPicResId.
     */
    public void setPicResId(int picResId) {
        this.picResId = picResId;

        picView.setImageResource(this.picResId);
    }

    public int getPicResId() {
        return picResId;
    }

}
