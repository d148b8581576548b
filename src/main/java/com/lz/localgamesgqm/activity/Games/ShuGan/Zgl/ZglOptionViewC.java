/*
 * A number choice button: setNum stores and shows a value, and setOptionStatus hides the number
 * text once the option is marked Right. The game view reads getNum and getOptionStatus when it
 * judges a tap.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.OptionStatus;

public class ZglOptionViewC extends FitSizeFrameLayout {

    public int num;
    public TextView numText;
    /**
     * Null until setOptionStatus is first called; the game view sets Normal on each option it
     * shows.
     */
    public OptionStatus optionStatus;

    public ZglOptionViewC(@NonNull Context context) {
        this(context, null);
    }

    public ZglOptionViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZglOptionViewC(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = View.inflate(context, R.layout.view_zgl_c_option, null);
        addView(v, new FrameLayout.LayoutParams(-2, -1));
        setClipChildren(false);
        numText = v.findViewById(R.id.tv_num);
    }

    public void setNum(int num) {
        // The int is kept apart from the label, so getNum returns the value without parsing the
        // text.
        this.num = num;
        numText.setText(num + "");
    }

    public void setOptionStatus(OptionStatus status) {
        this.optionStatus = status;
        // Right hides the number; any other status, including null, shows it.
        if (status == OptionStatus.Right) {
            numText.setVisibility(GONE);
        } else {
            numText.setVisibility(VISIBLE);
        }
    }

    public int getNum() {
        return num;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }
}
