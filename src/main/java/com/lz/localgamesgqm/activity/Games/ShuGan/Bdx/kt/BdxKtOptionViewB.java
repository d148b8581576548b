/*
 * A single answer button for the counting question: an optional icon, a text label and a tick mark
 * inflated from one layout. Each setter stores its value and updates the matching child view, so
 * the fields and the display stay in step.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.OptionStatus;

public class BdxKtOptionViewB extends FitSizeFrameLayout {
    public ImageView picView;
    public TextView textView;
    public ImageView rightMark;
    public int picId;
    public String text;
    public OptionStatus optionStatus;

    public BdxKtOptionViewB(@NonNull Context context) {
        this(context, null);
    }

    public BdxKtOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BdxKtOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = inflate(context, R.layout.view_bdx_kt_b_option, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        addView(rootView, lp);
        // Turning off child clipping lets the inflated content draw beyond this view's bounds.
        setClipChildren(false);

        picView = rootView.findViewById(R.id.iv_icon);
        textView = rootView.findViewById(R.id.tv_text);
        rightMark = rootView.findViewById(R.id.iv_right);
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    /**
     * Only the Right status shows the tick mark. Normal and every other status hide it, which is
     * how showBean clears the previous answer.
     */
    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        if (optionStatus == OptionStatus.Right) {
            rightMark.setVisibility(VISIBLE);
        } else {
            rightMark.setVisibility(GONE);
        }
    }

    public int getPicId() {
        return picId;
    }

    /**
     * A positive id shows that drawable. 0 or a negative id hides the icon and leaves only the
     * text.
     */
    public void setPicId(int picId) {
        this.picId = picId;
        if (picId > 0) {
            picView.setImageResource(picId);
            picView.setVisibility(VISIBLE);
        } else {
            picView.setVisibility(GONE);
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }
}
