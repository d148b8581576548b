/*
 * Shows one answer tile: a frame image, the picture, and marks for right and wrong.
 * setOptionStatus switches the frame image and which mark is visible. setPicId stores the resource
 * id it draws, so the game can compare a tapped tile to the answer.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class Zlbj2OptionView extends FrameLayout {
    public ImageView background;
    public ImageView pic;
    public ImageView rightMark;
    public ImageView wrongMark;

    /**
     * Null until setOptionStatus is first called.
     */
    public OptionStatus optionStatus;
    public int picId;

    public Zlbj2OptionView(@NonNull Context context) {
        this(context, null);
    }

    public Zlbj2OptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Zlbj2OptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_zlbj2_option, null);
        addView(view, new FrameLayout.LayoutParams(-1, -1));
        setClipChildren(false);

        this.background = view.findViewById(R.id.iv_kk);
        this.pic = view.findViewById(R.id.iv_pic);
        this.rightMark = view.findViewById(R.id.iv_right);
        this.wrongMark = view.findViewById(R.id.iv_wrong);
    }

    /**
     * Exactly one state is shown at a time. Right shows only the right mark, Wrong shows only the
     * wrong mark, and anything else hides both.
     */
    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        if(optionStatus == OptionStatus.Right) {
            this.background.setImageResource(R.mipmap.play_zlbj2_bkright);
            rightMark.setVisibility(View.VISIBLE);
            wrongMark.setVisibility(View.GONE);
        }else if(optionStatus == OptionStatus.Wrong) {
            this.background.setImageResource(R.mipmap.play_zlbj2_bkwrong);
            rightMark.setVisibility(View.GONE);
            wrongMark.setVisibility(View.VISIBLE);
        }else{
            // Covers Normal and null alike.
            this.background.setImageResource(R.mipmap.play_zlbj2_bknormal);
            rightMark.setVisibility(View.GONE);
            wrongMark.setVisibility(View.GONE);
        }
    }

    public OptionStatus getOptionStatus(){
        return this.optionStatus;
    }

    /**
     * The stored id, not the image, is what the game compares against the answer, so the two must
     * always be set together here.
     */
    public void setPicId(int picId) {
        this.picId = picId;
        this.pic.setImageResource(picId);
    }


    public int getPicId() {
        return picId;
    }
}
