/*
 * Draws one answer button of the memory game: a number, plus right and wrong icons over a shadow
 * view. SljyGameView sets the number with setNum and compares getNum with the right count. It
 * switches the look with setOptionStatus as answers are checked and reset.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Sljy;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeTextView;
import com.lz.localgamesgqm.view.FitSizeView;

public class SljyOptionView extends FrameLayout {
    public FitSizeView shadowView;
    public FitSizeTextView numberText;
    public ImageView rightIcon;
    public ImageView wrongIcon;
    public OptionStatus status;
    /**
     * Value compared with the right answer; setNum keeps it in step with the shown text.
     */
    public int number;

    public enum OptionStatus {
        Normal,
        Right,
        Wrong
    }

    public SljyOptionView(@NonNull Context context) {
        this(context, null);
    }

    public SljyOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SljyOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_sljy_option, null);
        // The inflated layout wraps its content, so the option's size follows its own layout.
        addView(view, new FrameLayout.LayoutParams(-2, -2));
        this.shadowView = view.findViewById(R.id.v_shadow);
        this.numberText = view.findViewById(R.id.tv_cnt);
        this.rightIcon = view.findViewById(R.id.iv_right);
        this.wrongIcon = view.findViewById(R.id.iv_wrong);
    }

    public void setNum(int number) {
        this.number = number;
        this.numberText.setText(number + "");
    }

    public int getNum() {
        return this.number;
    }

    /**
     * Right shows the right icon and recolours the shadow, background and text. Normal hides both
     * icons and restores the default colours. Wrong only swaps the icons and keeps whatever
     * colours the previous status set.
     */
    public void setOptionStatus(OptionStatus status) {
        this.status = status;
        if (status == OptionStatus.Right) {
            this.rightIcon.setVisibility(View.VISIBLE);
            this.wrongIcon.setVisibility(View.GONE);
            this.shadowView.setBackgroundColor(Color.parseColor("#63b064"));
            this.numberText.setBackgroundColor(Color.parseColor("#81d683"));
            this.numberText.setTextColor(Color.parseColor("#1b611c"));
        } else if (status == OptionStatus.Wrong) {
            this.rightIcon.setVisibility(View.GONE);
            this.wrongIcon.setVisibility(View.VISIBLE);
        } else {
            this.rightIcon.setVisibility(View.GONE);
            this.wrongIcon.setVisibility(View.GONE);
            this.shadowView.setBackgroundColor(Color.parseColor("#429fef"));
            this.numberText.setBackgroundColor(Color.parseColor("#f6f7fd"));
            this.numberText.setTextColor(Color.parseColor("#414165"));
        }
    }

    public OptionStatus getOptionStatus() {
        return this.status;
    }
}
