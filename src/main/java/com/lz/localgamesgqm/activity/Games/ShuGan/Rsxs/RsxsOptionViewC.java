/*
 * Shows one answer number as text and a tick once marked right; the game views read its number and
 * status to judge each tap.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.OptionStatus;

public class RsxsOptionViewC extends FitSizeFrameLayout {
    public int num;
    public TextView numText;
    public ImageView rightIcon;

    public RsxsOptionViewC(@NonNull Context context) {
        this(context, null);
    }

    public RsxsOptionViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsxsOptionViewC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_rsxs_c_option,null);

        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Lets the inflated children, such as the tick icon, draw past this view's edges without
        // being cut off.
        setClipChildren(false);


        numText = view.findViewById(R.id.tv_num);
        rightIcon = view.findViewById(R.id.iv_right);
    }


    public void setNum(int num) {
        this.num = num;
        // Stores the value that checkAnswer compares with rightNum, and shows it as text.
        numText.setText(num+"");
    }

    public int getNum() {
        return num;
    }


    /**
     * Stays null until setOptionStatus is first called; checkAnswer accepts only Normal, so an
     * option that showLevel never set up ignores taps.
     */
    public OptionStatus optionStatus;

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    /**
     * Only Right shows the tick; every other status hides it, which is how showLevel clears the
     * previous round's tick.
     */
    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;

        if(optionStatus == OptionStatus.Right) {
            rightIcon.setVisibility(View.VISIBLE);
        }else{
            rightIcon.setVisibility(View.GONE);
        }
    }
}
