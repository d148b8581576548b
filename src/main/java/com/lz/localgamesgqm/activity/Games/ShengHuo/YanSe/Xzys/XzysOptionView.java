/*
 * One coloured answer tile: a background painted with the option's colour, plus right and wrong
 * icons toggled by setOptionStatus(). The colour is kept in a field so XzysGameView can compare
 * the tapped tile with the answer.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Xzys;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeView;

import unnamed.OptionStatus;

 public class XzysOptionView extends FrameLayout {

    private FitSizeView background;
    private ImageView rightIcon;
    private ImageView wrongIcon;
    private int color;
    private OptionStatus optionStatus;

    public XzysOptionView(@NonNull Context context) {
        this(context,null);
    }

    public XzysOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public XzysOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = View.inflate(context, R.layout.view_xzys_option, null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(contentView,lp);
        // Lets the inflated content draw outside this view's bounds instead of being clipped.
        setClipChildren(false);
        background = contentView.findViewById(R.id.bgView);
        rightIcon = contentView.findViewById(R.id.iv_right);
        wrongIcon = contentView.findViewById(R.id.iv_wrong);
    }

    /**
     * Stored as well as painted, because getColor() is what the answer check reads.
     */
    public void setColor(int color) {
        this.color = color;
        background.setBackgroundColor(color);
    }

    public int getColor() {
        return color;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }



    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;

        // Reset first so that leaving the Alpha state restores full opacity.
        background.setAlpha(1.0f);
        if(optionStatus == OptionStatus.Right){
            rightIcon.setVisibility(VISIBLE);
            wrongIcon.setVisibility(GONE);
        }
        else if(optionStatus == OptionStatus.Wrong){
            rightIcon.setVisibility(GONE);
            wrongIcon.setVisibility(VISIBLE);
        }
        else if(optionStatus == OptionStatus.Alpha){
            background.setAlpha(0.8f);
            rightIcon.setVisibility(GONE);
            wrongIcon.setVisibility(GONE);
        }
        else{
            // Normal, and any other value including null, hides both icons.
            rightIcon.setVisibility(GONE);
            wrongIcon.setVisibility(GONE);
        }
    }
}
