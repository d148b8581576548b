/*
 * Shows one answer tile: it holds a picture resource id, and its status switches the right and
 * wrong icons, the frame image and the shadow tint between right, wrong and normal looks.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Rstx.Rtx;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeView;

import unnamed.OptionStatus;

public class RtxOptionView extends FrameLayout {

    private FitSizeView shadowView;
    private ImageView picView;
    private ImageView stateBgView;
    private ImageView rightIcon;
    private ImageView wrongIcon;

    /**
     * Last status set; null until setOptionStatus is first called.
     */
    private OptionStatus optionStatus;

    private int picId;

    public RtxOptionView(@NonNull Context context) {
        this(context,null);
    }

    public RtxOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RtxOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = View.inflate(context, R.layout.view_rsxz_rtx_option,null);
        addView(v,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // Lets child views draw beyond this view's bounds.
        setClipChildren(false);

        shadowView = v.findViewById(R.id.v_shadow);
        picView = v.findViewById(R.id.iv_pic);
        stateBgView = v.findViewById(R.id.iv_kk);
        rightIcon = v.findViewById(R.id.iv_right);
        wrongIcon = v.findViewById(R.id.iv_wrong);
    }

    /**
     * Any status other than Right or Wrong, including null, falls to the normal look with both
     * icons hidden.
     */
    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        if (optionStatus == OptionStatus.Right) {
            rightIcon.setVisibility(VISIBLE);
            wrongIcon.setVisibility(GONE);
            stateBgView.setImageResource(R.mipmap.txrz_txbb_bkright);
            shadowView.setBackgroundColor(Color.parseColor("#b7e6c5"));
        } else if (optionStatus == OptionStatus.Wrong) {
            rightIcon.setVisibility(GONE);
            wrongIcon.setVisibility(VISIBLE);
            stateBgView.setImageResource(R.mipmap.txrz_txbb_bkwrong);
            shadowView.setBackgroundColor(Color.parseColor("#f7daca"));
        } else {
            rightIcon.setVisibility(GONE);
            wrongIcon.setVisibility(GONE);
            stateBgView.setImageResource(R.mipmap.txrz_txbb_normal);
            shadowView.setBackgroundColor(Color.parseColor("#afe8ea"));
        }
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    /**
     * The stored id is what RtxGameView compares with its answer, and the same id is shown as the
     * picture.
     */
    public void setPicId(int picId) {
        this.picId = picId;
        picView.setImageResource(picId);
    }

    public int getPicId() {
        return picId;
    }

}
