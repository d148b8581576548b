/*
 * A tappable option tile that shows one picture with a right or wrong mark on top, according to
 * its status. picId keeps the picture's resource id so the game view can compare it with the
 * correct answer.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ChangDu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class CdbjOptionView extends FrameLayout {

    public ImageView picImage;
    public ImageView rightIcon;
    public ImageView wrongIcon;

    public OptionStatus optionStatus;
    public int picId;


    public CdbjOptionView(@NonNull Context context) {
        this(context, null);
    }

    public CdbjOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CdbjOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View selfLayout = View.inflate(context, R.layout.view_cdbj_option, null);
        addView(selfLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setClipChildren(false);

        // Looked up in the inflated child, which fills this frame.
        picImage = selfLayout.findViewById(R.id.iv_pic);
        rightIcon = selfLayout.findViewById(R.id.iv_right);
        wrongIcon = selfLayout.findViewById(R.id.iv_wrong);
    }

    public void setPicId(int picId) {
        this.picId = picId;
        picImage.setImageResource(picId);
    }

    /**
     * Right shows only the tick and Wrong only the cross. Normal, or any other value including
     * null, hides both.
     */
    public void setOptionStatus(OptionStatus status) {
        this.optionStatus = status;
        if (status == OptionStatus.Right) {
            rightIcon.setVisibility(View.VISIBLE);
            wrongIcon.setVisibility(View.GONE);
        } else if (status == OptionStatus.Wrong) {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.GONE);
        }
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    /**
     * Reads 0 until setPicId is first called.
     */
    public int getPicId() {
        return picId;
    }
}
