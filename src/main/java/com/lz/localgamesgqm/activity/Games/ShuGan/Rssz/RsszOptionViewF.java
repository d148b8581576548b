/*
 * A FitSizeFrameLayout that inflates the view_rssz_f_option layout to fill itself, with a
 * background image, a number text, a marker image and numTopView. setNum, setOptionStatus and the
 * getters work as in RsszOptionViewE, with the marker shown only for OptionStatus.Right.
 * setPicCfgBean sets the background from the config and chooses the number's auto-size range from
 * two inputs: the view's tag read as an integer index and the config's shape. Shape 4 also shows
 * numTopView.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.RsszFPicCfgBean;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.OptionStatus;

public class RsszOptionViewF extends FitSizeFrameLayout{


    public View numTopView;
    public ImageView bgView, rightView;
    public TextView numText;

    public RsszFPicCfgBean picCfgBean;

    public OptionStatus optionStatus;

    public int num;

    public RsszOptionViewF(@NonNull Context context) {
        this(context, null);
    }

    public RsszOptionViewF(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszOptionViewF(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View root = View.inflate(context, R.layout.view_rssz_f_option, null);

        // Unlike RsszOptionViewE, the inflated content fills this view.
        this.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClipChildren(false);

        bgView = root.findViewById(R.id.iv_bg);
        rightView = root.findViewById(R.id.iv_right);
        numText = root.findViewById(R.id.tv_num);

        numTopView = root.findViewById(R.id.numTopV);
    }

    public void setNum(int num) {
        this.num = num;
        numText.setText(num + "");
    }

    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        if (optionStatus == OptionStatus.Right) {
            rightView.setVisibility(VISIBLE);
        } else {
            rightView.setVisibility(GONE);
        }
    }

    public int getNum() {
        return num;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public void setPicCfgBean(RsszFPicCfgBean picCfgBean) {
        this.picCfgBean = picCfgBean;

        bgView.setImageResource(picCfgBean.getPicId());

        // The view's tag must be set and parse as an integer: a null tag throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        int viewIndex = Integer.parseInt(getTag().toString());

        // 数字位置
        if (viewIndex == 1) {
            if (picCfgBean.getShape() == 4) {
                // Uniform auto-size shrinks the text from the largest size down to 10 dp in 1 dp
                // steps until it fits the view.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(numText, 10, 38, 1, TypedValue.COMPLEX_UNIT_DIP);
                numTopView.setVisibility(VISIBLE);
            } else {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(numText, 10, 43, 1, TypedValue.COMPLEX_UNIT_DIP);
                numTopView.setVisibility(GONE);
            }
        } else {
            if (picCfgBean.getShape() == 4) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(numText, 10, 32, 1, TypedValue.COMPLEX_UNIT_DIP);
                numTopView.setVisibility(VISIBLE);
            } else {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(numText, 10, 36, 1, TypedValue.COMPLEX_UNIT_DIP);
                numTopView.setVisibility(GONE);
            }

        }

    }

}
