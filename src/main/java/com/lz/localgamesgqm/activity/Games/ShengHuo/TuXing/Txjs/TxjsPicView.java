/*
 * One picture slot in the counting grid. setPicId shows an image resource and keeps its id.
 * setOptionStatus decides which of the picture and the right mark are visible. The game view only
 * ever sets Normal, which shows the picture and hides the mark.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class TxjsPicView extends FrameLayout {

    // control
    public ImageView picImage;
    public ImageView rightMark;

    public int picId;
    public OptionStatus optionStatus;

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(OptionStatus optionStatus) {

        this.optionStatus = optionStatus;

        // Every branch uses INVISIBLE rather than GONE, so the slot keeps its size and the grid
        // does not shift when parts are hidden.
        if (optionStatus == OptionStatus.Right) {

            // 背景正常，显示前景
            picImage.setVisibility(View.VISIBLE);
            rightMark.setVisibility(View.VISIBLE);

        } else if (optionStatus == OptionStatus.Wrong) {

            // 隐藏背景，显示前景
            picImage.setVisibility(View.INVISIBLE);
            // Wrong keeps the mark visible but hides the picture under it.
            rightMark.setVisibility(View.VISIBLE);

        } else if (optionStatus == OptionStatus.Hide) {

            // 前景背景都隐藏
            picImage.setVisibility(View.INVISIBLE);
            rightMark.setVisibility(View.INVISIBLE);

        } else {

            // 显示背景 隐藏前景
            picImage.setVisibility(View.VISIBLE);
            // Normal, any other state and null all end here.
            rightMark.setVisibility(View.INVISIBLE);

        }
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;

        // The id comes from the config pools in loadQuestion and must name an image resource that
        // setImageResource can load.
        picImage.setImageResource(picId);
    }

    public TxjsPicView(@NonNull Context context) {
        this(context, null);
    }

    public TxjsPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxjsPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_txjs_pic, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets children draw outside this view's bounds instead of being clipped.
        setClipChildren(false);

        picImage = view.findViewById(R.id.iv_pic);
        rightMark = view.findViewById(R.id.iv_right);
    }

}
