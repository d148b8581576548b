/*
 * Option view that pairs a number with a dot picture. setNum shows the number and picks the
 * matching mask and disabled images for counts 1 to 10, setDotColor paints the view behind them,
 * and setOptionStatus switches between revealed-correct, disabled and plain states. The status is
 * kept for getOptionStatus and stays null until it is first set.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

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

import unnamed.OptionStatus;

public class SysOptionViewB extends FitSizeFrameLayout {

    /**
     * Holds the number text; it is visible only in the Right state.
     */
    public FrameLayout numLayout;
    public TextView numText;

    public View dotColorView;

    /**
     * Picture chosen by setNum and shown over the colour view.
     */
    public ImageView dotMaskImage;

    /**
     * Shown only in the Disabled state.
     */
    public ImageView dotDisableImage;

    /**
     * Check mark shown only in the Right state.
     */
    public ImageView rightImage;

    public int num;

    public int dotColor;

    public OptionStatus optionStatus;

    //------------------------------

    public SysOptionViewB(@NonNull Context context) {
        this(context, null);
    }

    public SysOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SysOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_sys_b_option, null);
        // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height.
        addView(view, new FrameLayout.LayoutParams(-2, -1));
        // Lets child views draw outside this view's bounds instead of being cut off.
        setClipChildren(false);

        numLayout = view.findViewById(R.id.fl_num);

        //数字展示
        numText = view.findViewById(R.id.tv_num);

        //点 颜色
        dotColorView = view.findViewById(R.id.dotColorV);

        //点 遮罩
        dotMaskImage = view.findViewById(R.id.iv_dot_mask);

        dotDisableImage = view.findViewById(R.id.iv_dot_disable);

        //对号
        rightImage = view.findViewById(R.id.iv_right);
    }

    //=========

    public void setDotColor(int dotColor) {
        // Keeps the colour and paints it on the view behind the dot pictures.
        this.dotColor = dotColor;
        dotColorView.setBackgroundColor(dotColor);
    }

    public void setNum(int num) {
        this.num = num;
        numText.setText(num + "");
        // Only 1 to 10 have dot pictures. Any other number updates the text but leaves the
        // previously set pictures in place, or none if never set.
        switch (num){
            case 1:
                dotMaskImage.setImageResource(R.mipmap.szk1_z);
                dotDisableImage.setImageResource(R.mipmap.szk1_f);
                break;
            case 2:
                dotMaskImage.setImageResource(R.mipmap.szk2_z);
                dotDisableImage.setImageResource(R.mipmap.szk2_f);
                break;
            case 3:
                dotMaskImage.setImageResource(R.mipmap.szk3_z);
                dotDisableImage.setImageResource(R.mipmap.szk3_f);
                break;
            case 4:
                dotMaskImage.setImageResource(R.mipmap.szk4_z);
                dotDisableImage.setImageResource(R.mipmap.szk4_f);
                break;
            case 5:
                dotMaskImage.setImageResource(R.mipmap.szk5_z);
                dotDisableImage.setImageResource(R.mipmap.szk5_f);
                break;
            case 6:
                dotMaskImage.setImageResource(R.mipmap.szk6_z);
                dotDisableImage.setImageResource(R.mipmap.szk6_f);
                break;
            case 7:
                dotMaskImage.setImageResource(R.mipmap.szk7_z);
                dotDisableImage.setImageResource(R.mipmap.szk7_f);
                break;
            case 8:
                dotMaskImage.setImageResource(R.mipmap.szk8_z);
                dotDisableImage.setImageResource(R.mipmap.szk8_f);
                break;
            case 9:
                dotMaskImage.setImageResource(R.mipmap.szk9_z);
                dotDisableImage.setImageResource(R.mipmap.szk9_f);
                break;
            case 10:
                dotMaskImage.setImageResource(R.mipmap.szk10_z);
                dotDisableImage.setImageResource(R.mipmap.szk10_f);
                break;
        }
    }

    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        if (optionStatus == OptionStatus.Right) {
            numLayout.setVisibility(VISIBLE);
            rightImage.setVisibility(VISIBLE);
            dotDisableImage.setVisibility(GONE);
        } else if (optionStatus == OptionStatus.Disabled){
            numLayout.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            dotDisableImage.setVisibility(VISIBLE);
        } else {
            numLayout.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            dotDisableImage.setVisibility(GONE);
        }
    }

    public int getNum() {
        return num;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }
}
