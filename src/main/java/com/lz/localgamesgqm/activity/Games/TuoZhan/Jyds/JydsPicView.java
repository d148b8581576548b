/*
 * Shows one cell of the memory grid in one of four states: the pattern at full opacity, nothing,
 * the pattern faded, or the question label in place of the pattern. JydsGameView assigns the
 * pattern each round and hides every cell for the answer phase. It puts the question label on the
 * answer cell, then fades the other cells and restores the answer cell after a correct pick.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

public class JydsPicView extends FrameLayout {

    public ImageView picImage;
    public TextView questionLabel;

    public PicStatus picStatus;
    public int picResId;

    public JydsPicView(@NonNull Context context) {
        this(context, null);
    }

    public JydsPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JydsPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View innerView = View.inflate(context, R.layout.view_jyds_pic, null);
        this.addView(innerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.setClipChildren(false);

        picImage = innerView.findViewById(R.id.iv_pic);
        questionLabel = innerView.findViewById(R.id.tv_wh);
    }

    public PicStatus getPicStatus() {
        return picStatus;
    }

    /**
     * Only Alpha and Normal set the image alpha, so Normal must restore 1f after an Alpha state.
     * Hide and Question leave the last alpha in place, which is not seen while the image is gone.
     * A null status takes the Normal branch.
     */
    public void setPicStatus(PicStatus picStatus) {
        this.picStatus = picStatus;

        if (picStatus == PicStatus.Hide) {
            picImage.setVisibility(GONE);
            questionLabel.setVisibility(GONE);
        } else if (picStatus == PicStatus.Alpha) {
            picImage.setVisibility(VISIBLE);
            picImage.setAlpha(0.2f);
            questionLabel.setVisibility(GONE);
        } else if (picStatus == PicStatus.Question) {
            picImage.setVisibility(GONE);
            questionLabel.setVisibility(VISIBLE);
        } else {
            //Normal
            picImage.setVisibility(VISIBLE);
            picImage.setAlpha(1f);
            questionLabel.setVisibility(GONE);
        }
    }

    public int getPicResId() {
        return picResId;
    }

    /**
     * The stored id is what the game view compares with the chosen option's id.
     */
    public void setPicResId(int picResId) {
        this.picResId = picResId;
        picImage.setImageResource(picResId);
    }

    public enum PicStatus {
        Normal, //正常显示图片
        Hide,   //隐藏图片
        Alpha,  //半透明图片
        Question, //显示问号
    }
}
