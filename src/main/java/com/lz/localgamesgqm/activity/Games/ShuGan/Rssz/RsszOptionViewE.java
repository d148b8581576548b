/*
 * A FitSizeFrameLayout that inflates the view_rssz_e_option layout and shows an option made of a
 * background image, a number text and a marker image. Each setter stores its value and updates the
 * matching child view at once; getters return the stored number and status. Only
 * OptionStatus.Right shows the marker; any other status, null included, hides it.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.OptionStatus;

public class RsszOptionViewE extends FitSizeFrameLayout{

    public OptionStatus optionStatus;

    public ImageView bgView;
    public TextView numText;
    public ImageView rightView;

    /**
     * picId and textColor are stored but have no getters here.
     */
    public int num, picId, textColor;

    public RsszOptionViewE(@NonNull Context context) {
        this(context, null);
    }

    public RsszOptionViewE(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszOptionViewE(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent and then added with WRAP_CONTENT parameters.
        View root = View.inflate(context, R.layout.view_rssz_e_option, null);
        this.addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Lets child views draw past this view's bounds.
        setClipChildren(false);

        bgView = root.findViewById(R.id.iv_bg);
        rightView = root.findViewById(R.id.iv_right);
        numText = root.findViewById(R.id.tv_num);
    }

    public void setNum(int num) {
        this.num = num;
        // Appending an empty string makes a String; setText with a bare int would be read as a
        // string resource id.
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

    public void setPicId(int picId) {
        this.picId = picId;
        bgView.setImageResource(picId);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        numText.setTextColor(textColor);
    }

    public int getNum() {
        return num;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }
}
