/*
 * Shows one answer slot. It shows the iv_qq placeholder for any status other than Right, and shows
 * the picture given by setPicId once set to Right. YsflGameView reads getOptionStatus to find the
 * first slot still Normal, then sets its picture and marks it Right, and startRound resets it to
 * Normal. The status stays null until the first setOptionStatus call.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class YsflOptionView extends FrameLayout {
    private ImageView qqIcon;
    private ImageView picView;
    private OptionStatus optionStatus;
    private int picId;

    public YsflOptionView(@NonNull Context context) {
        this(context, null);
    }

    public YsflOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YsflOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_ysfl_option, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets the inflated content draw beyond the slot's own bounds.
        setClipChildren(false);

        qqIcon = view.findViewById(R.id.iv_qq);
        picView = view.findViewById(R.id.iv_pic);
    }

    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;

        if(optionStatus == OptionStatus.Right) {
            qqIcon.setVisibility(GONE);
            picView.setVisibility(VISIBLE);
        }
        else {
            qqIcon.setVisibility(VISIBLE);
            picView.setVisibility(GONE);
        }
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public void setPicId(int picId) {
        this.picId = picId;

        picView.setImageResource(picId);
    }
}
