/*
 * Shows one answer choice: a pattern image plus a right mark or a wrong mark, chosen by
 * OptionStatus. JydsGameView sets the image through setPicResId and compares getPicResId with the
 * answer cell. It then sets the status to show the result and resets it to Normal for each new
 * round or after a wrong pick's delay.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

public class JydsOptionView extends FrameLayout {

    public ImageView picImage;
    public ImageView rightMark;
    public ImageView wrongMark;

    public int picResId;
    public OptionStatus optionStatus;

    public JydsOptionView(@NonNull Context context) {
        this(context, null);
    }

    public JydsOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JydsOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View innerView = View.inflate(context, R.layout.view_jyds_option, null);
        this.addView(innerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Lets the inflated content draw beyond this view's bounds.
        this.setClipChildren(false);

        picImage = innerView.findViewById(R.id.iv_pic);
        rightMark = innerView.findViewById(R.id.iv_right);
        wrongMark = innerView.findViewById(R.id.iv_wrong);
    }


    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    /**
     * Each branch sets both marks, so switching from Wrong to Right never leaves both visible; a
     * null status takes the Normal branch and hides both.
     */
    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;

        if (optionStatus == OptionStatus.Right) {
            rightMark.setVisibility(VISIBLE);
            wrongMark.setVisibility(GONE);
        } else if (optionStatus == OptionStatus.Wrong) {
            rightMark.setVisibility(GONE);
            wrongMark.setVisibility(VISIBLE);
        } else {
            //Normal
            rightMark.setVisibility(GONE);
            wrongMark.setVisibility(GONE);
        }
    }

    public int getPicResId() {
        return picResId;
    }

    /**
     * The id is stored so checkAnswer can compare it with the answer cell's id.
     */
    public void setPicResId(int picResId) {
        this.picResId = picResId;
        picImage.setImageResource(picResId);
    }

    public enum OptionStatus {
        Normal, //没选择
        Right, //正确
        Wrong, //错误
    }
}
