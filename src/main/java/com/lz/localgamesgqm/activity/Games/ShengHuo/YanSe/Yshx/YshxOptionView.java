/*
 * Draws one answer button of the colour game: a fixed kind, right or wrong, chooses which icon it
 * carries, and a status sets its background colour and which result mark shows. The game view sets
 * the kind once with setViewType and then changes the status on each question and answer.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Yshx;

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

public class YshxOptionView extends FrameLayout {

    public FitSizeView background;
    public ImageView rightIcon;
    public ImageView wrongIcon;
    public ImageView rightMark;
    public ImageView wrongMark;

    /**
     * Right or Wrong; set once by the game view and read by setOptionStatus to decide which icon
     * to bring back.
     */
    public OptionType viewType;
    public OptionStatus optionStatus;

    public enum OptionType {
        Right,
        Wrong,
    }

    public YshxOptionView(@NonNull Context context) {
        this(context, null);
    }

    public YshxOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YshxOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View optionView = View.inflate(context, R.layout.view_yshx_option, null);
        addView(optionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Lets child views draw outside this view's bounds instead of being clipped.
        setClipChildren(false);
        background = optionView.findViewById(R.id.bgView);
        rightIcon = optionView.findViewById(R.id.iv_icon_right);
        wrongIcon = optionView.findViewById(R.id.iv_icon_wrong);
        rightMark = optionView.findViewById(R.id.iv_right);
        wrongMark = optionView.findViewById(R.id.iv_wrong);
    }

    public OptionType getViewType() {
        return viewType;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public void setViewType(OptionType viewType) {
        this.viewType = viewType;

        if (viewType == OptionType.Right) {
            rightIcon.setVisibility(View.VISIBLE);
            wrongIcon.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setOptionStatus(OptionStatus status) {
        this.optionStatus = status;

        // Showing the icon first means that leaving the Alpha state restores it; if viewType was
        // never set, the else branch treats the option as Wrong.
        if (viewType == OptionType.Right) {
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            wrongIcon.setVisibility(View.VISIBLE);
        }

        if (status == OptionStatus.Right) {
            background.setBackgroundColor(Color.parseColor("#29a847"));
            rightMark.setVisibility(View.VISIBLE);
            wrongMark.setVisibility(View.GONE);
        } else if (status == OptionStatus.Wrong) {
            background.setBackgroundColor(Color.parseColor("#db5359"));
            rightMark.setVisibility(View.GONE);
            wrongMark.setVisibility(View.VISIBLE);
        } else if (status == OptionStatus.Alpha) {
            background.setBackgroundColor(Color.parseColor("#2f4180"));
            rightMark.setVisibility(View.GONE);
            wrongMark.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.GONE);
        } else {
            background.setBackgroundColor(Color.parseColor("#4f6dc6"));
            rightMark.setVisibility(View.GONE);
            wrongMark.setVisibility(View.GONE);
        }
    }
}
