/*
 * Grid cell of the pattern. It shows either an image at a stored rotation or, in Question status,
 * a question text in the image's place.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

public class TxbhPicView extends FrameLayout {
    public enum PicStatus {
        /**
         * Question marks the cell the player has to solve; Normal shows the image.
         */
        Normal, Question,
    }

    public ImageView picImage;
    public TextView questionText;

    public int picResId;
    public int angle;
    public PicStatus picStatus;

    public void setPicResId(int resId) {
        picResId = resId;
        picImage.setImageResource(resId);
    }

    /**
     * The stored angle is what TxbhGameView compares with an option's angle. The rotation only
     * changes how the image is drawn.
     */
    public void setAngle(int angle) {
        this.angle = angle;
        picImage.setRotation(angle);
    }

    public void setPicStatus(PicStatus status) {
        picStatus = status;
        // Only visibility changes here, so the image keeps its resource and rotation and shows
        // them again when the status returns to Normal.
        if(status == PicStatus.Question) {
            picImage.setVisibility(View.GONE);
            questionText.setVisibility(View.VISIBLE);
        } else {
            picImage.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.GONE);
        }
    }

    public int getPicResId() {
        return picResId;
    }

    public int getAngle() {
        return angle;
    }

    public PicStatus getPicStatus() {
        return picStatus;
    }

    public TxbhPicView(@NonNull Context context) {
        this(context, null);
    }

    public TxbhPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxbhPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = inflate(context, R.layout.view_txbh_pic, null);
        // -2 is WRAP_CONTENT. Turning off clipping below lets the content draw beyond its bounds.
        addView(contentView, new LayoutParams(-2, -2));
        setClipChildren(false);

        picImage = contentView.findViewById(R.id.iv_pic);
        questionText = contentView.findViewById(R.id.tv_wh);
    }
}
