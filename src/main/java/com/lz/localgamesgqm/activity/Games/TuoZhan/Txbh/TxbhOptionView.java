/*
 * Option tile that shows one image at a stored rotation, plus a right or wrong icon; TxbhGameView
 * reads its angle to judge the answer.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class TxbhOptionView extends FrameLayout {

    public ImageView picImage;
    public ImageView rightIcon;
    public ImageView wrongIcon;

    /**
     * picResId and angle mirror what picImage shows, so TxbhGameView reads them back from these
     * fields rather than from the ImageView.
     */
    public int picResId;
    public int angle;
    public OptionStatus status;

    public void setPicResId(int resId) {
        picResId = resId;
        picImage.setImageResource(resId);
    }

    /**
     * The rotation is in degrees around picImage's pivot. The stored value is what checkAnswer
     * compares, so the field and the drawn rotation are always set together here.
     */
    public void setAngle(int angle) {
        this.angle = angle;
        picImage.setRotation(angle);
    }

    public int getPicResId() {
        return picResId;
    }

    public int getAngle() {
        return angle;
    }

    public TxbhOptionView(@NonNull Context context) {
        this(context, null);
    }

    public TxbhOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxbhOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = inflate(context, R.layout.view_txbh_option, null);
        // -2 is WRAP_CONTENT. With clipping turned off, children may draw outside their own
        // bounds.
        addView(contentView, new LayoutParams(-2, -2));
        setClipChildren(false);

        picImage = contentView.findViewById(R.id.iv_pic);
        rightIcon = contentView.findViewById(R.id.iv_right);
        wrongIcon = contentView.findViewById(R.id.iv_wrong);
    }

    /**
     * Right shows only rightIcon and Wrong shows only wrongIcon. Normal, or any other value
     * including null, hides both icons.
     */
    public void setOptionStatus(OptionStatus status) {
        this.status = status;
        if(status == OptionStatus.Right) {
            rightIcon.setVisibility(View.VISIBLE);
            wrongIcon.setVisibility(View.GONE);
        } else if(status == OptionStatus.Wrong) {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.GONE);
        }
    }

    public OptionStatus getOptionStatus() {
        return status;
    }
}
