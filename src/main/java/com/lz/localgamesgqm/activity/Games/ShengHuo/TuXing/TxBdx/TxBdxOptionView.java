/*
 * One answer card. It holds the same picture in a large and a small ImageView, and setOptionType
 * keeps one of them visible. setOptionStatus switches the mark icons, frame image and shadow
 * colour between right, wrong and normal looks. Child views are looked up once, in the
 * constructor, from the inflated layout.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxBdx;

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

/**
 * 比大小 选项
 */
public class TxBdxOptionView extends FrameLayout {
    public ImageView bigPic;
    public ImageView smallPic;
    public OptionType optionType;
    public int picId;
    public OptionStatus optionStatus;
    public ImageView wrongIcon;
    public ImageView rightIcon;
    public ImageView bgImage;
    public FitSizeView shadow;

    public TxBdxOptionView(@NonNull Context context) {
        this(context, null);
    }

    public TxBdxOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxBdxOptionView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_txbdx_option, null);
        addView(view, new FrameLayout.LayoutParams(-1, -1));
        setClipChildren(false);

        shadow = view.findViewById(R.id.v_shadow);
        bgImage = view.findViewById(R.id.iv_kk);
        bigPic = view.findViewById(R.id.iv_pic_big);
        smallPic = view.findViewById(R.id.iv_pic_small);
        rightIcon = view.findViewById(R.id.iv_right);
        wrongIcon = view.findViewById(R.id.iv_wrong);

    }

    /**
     * Loads the picture into both image views, so a later setOptionType only toggles visibility
     * and needs no reload.
     */
    public void setPicId(int id) {
        this.picId = id;
        bigPic.setImageResource(picId);
        smallPic.setImageResource(picId);
    }

    public void setOptionType(OptionType type) {
        this.optionType = type;

        // Any type other than Big, including null, shows the small picture.
        if (optionType == OptionType.Big) {
            bigPic.setVisibility(View.VISIBLE);
            smallPic.setVisibility(View.GONE);
        } else {
            bigPic.setVisibility(View.GONE);
            smallPic.setVisibility(View.VISIBLE);
        }
    }

    public OptionType getOptionType() {
        return optionType;
    }

    /**
     * Returns null until setOptionStatus is first called.
     */
    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(OptionStatus status) {
        this.optionStatus = status;
        if (status == OptionStatus.Right) {
            rightIcon.setVisibility(View.VISIBLE);
            wrongIcon.setVisibility(View.GONE);
            bgImage.setImageResource(R.mipmap.txrz_txbb_bkright);
            shadow.setBackgroundColor(Color.parseColor("#b7e6c5"));
        } else if (status == OptionStatus.Wrong) {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.VISIBLE);
            bgImage.setImageResource(R.mipmap.txrz_txbb_bkwrong);
            shadow.setBackgroundColor(Color.parseColor("#f7daca"));
        } else {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.GONE);
            bgImage.setImageResource(R.mipmap.txrz_txbb_normal);
            shadow.setBackgroundColor(Color.parseColor("#afe8ea"));
        }
    }

    /**
     * 选项类型
     */
    public enum OptionType {
        // 大图
        Big,
        // 小图
        Small
    }

    /**
     * Returns the id last passed to setPicId, or 0 before the first call.
     */
    public int getPicId() {
        return picId;
    }
}
