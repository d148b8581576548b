/*
 * Number button used by SysGameViewC. setNum shows the value and stores it for the answer check,
 * and setOptionStatus shows a check mark for Right, a mask for Disabled and neither for any other
 * status. The status read through getOptionStatus is null until it is first set.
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

public class SysOptionViewC extends FitSizeFrameLayout {

    public TextView numText;

    /**
     * Covers the option only in the Disabled state.
     */
    public ImageView maskImage;

    public ImageView rightImage;

    /**
     * Compared with the round's rightNum when this option is tapped.
     */
    public int num;

    public OptionStatus optionStatus;

    //------------------------------

    public SysOptionViewC(@NonNull Context context) {
        this(context, null);
    }

    public SysOptionViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SysOptionViewC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_sys_c_option, null);
        // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height.
        addView(view, new FrameLayout.LayoutParams(-2, -1));
        // Lets child views draw outside this view's bounds instead of being cut off.
        setClipChildren(false);

        //数字展示
        numText = view.findViewById(R.id.tv_num);

        //图片 遮罩
        maskImage = view.findViewById(R.id.iv_mask);

        //对号
        rightImage = view.findViewById(R.id.iv_right);
    }

    //=========

    public void setNum(int num) {
        this.num = num;
        numText.setText(num + "");
    }

    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        if (optionStatus == OptionStatus.Right) {
            rightImage.setVisibility(VISIBLE);
            maskImage.setVisibility(GONE);
        } else if (optionStatus == OptionStatus.Disabled){
            rightImage.setVisibility(GONE);
            maskImage.setVisibility(VISIBLE);
        } else {
            rightImage.setVisibility(GONE);
            maskImage.setVisibility(GONE);
        }
    }

    public int getNum() {
        return num;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }
}
