/*
 * A single pattern tile that shows a number and switches between plain, question and solved looks.
 * setNum stores and displays the value, and setPicStatus chooses which inflated children are
 * visible. getPicStatus lets the game view find the hidden tile when an answer is right.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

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

public class ZglNumViewC extends FitSizeFrameLayout {

    public int num;
    /**
     * Null until setPicStatus is first called.
     */
    public PicStatus picStatus;
    public TextView numText;
    public ImageView pictureImage;
    public TextView questionText;
    public ImageView rightImage;

    public ZglNumViewC(@NonNull Context context) {
        this(context, null);
    }

    public ZglNumViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZglNumViewC(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = View.inflate(context, R.layout.view_zgl_c_num, null);
        addView(v, new FrameLayout.LayoutParams(-2, -2));
        // Lets children draw outside this view's bounds.
        setClipChildren(false);
        numText = v.findViewById(R.id.tv_num);
        pictureImage = v.findViewById(R.id.iv_kk);
        questionText = v.findViewById(R.id.tv_wh);
        rightImage = v.findViewById(R.id.iv_right);
    }

    public void setNum(int num) {
        this.num = num;
        numText.setText(num + "");
    }

    public void setPicStatus(PicStatus picStatus) {
        this.picStatus = picStatus;
        // Hide shows the question mark over the normal frame and hides the number; Right shows the
        // number with the right frame and tick image; Normal shows only the number. The number
        // text stays set in every state, so Right reveals the value last given to setNum.
        if (picStatus == PicStatus.Hide) {
            numText.setVisibility(GONE);
            questionText.setVisibility(VISIBLE);
            pictureImage.setImageResource(R.mipmap.zgl_xxk_normal);
            pictureImage.setVisibility(VISIBLE);
            rightImage.setVisibility(GONE);
        } else if (picStatus == PicStatus.Right) {
            numText.setVisibility(VISIBLE);
            questionText.setVisibility(GONE);
            pictureImage.setImageResource(R.mipmap.zgl_xxk_right);
            pictureImage.setVisibility(VISIBLE);
            rightImage.setVisibility(VISIBLE);
        } else {
            numText.setVisibility(VISIBLE);
            questionText.setVisibility(GONE);
            pictureImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
        }
    }

    public int getNum() {
        return num;
    }

    public PicStatus getPicStatus() {
        return picStatus;
    }

    public enum PicStatus {
        Normal, // 正常状态
        Hide, // 作为问题
        Right, // 回答正确
    }
}
