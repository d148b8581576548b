/*
 * A numbered answer button. setNum shows the number as text and keeps it for handleAnswer to
 * compare. setOptionStatus switches between showing the right icon, the wrong icon, or neither.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class TxjsOptionView extends FrameLayout {

    // View
    public ImageView rightIcon;
    public ImageView wrongIcon;
    public TextView numText;

    // data
    public int num;
    public OptionStatus status;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        // Concatenating with an empty string turns the int into text, e.g. 3 becomes "3".
        numText.setText("" + num);
    }

    public OptionStatus getOptionStatus() {
        return status;
    }

    public void setOptionStatus(OptionStatus status) {
        this.status = status;

        if (status == OptionStatus.Right) {
            rightIcon.setVisibility(View.VISIBLE);
            wrongIcon.setVisibility(View.GONE);
        } else if (status == OptionStatus.Wrong) {
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.VISIBLE);
        } else {
            // Normal, any other value and null all hide both icons; GONE also gives up their
            // layout space.
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.GONE);
        }
    }

    public TxjsOptionView(@NonNull Context context) {
        this(context, null);
    }

    public TxjsOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxjsOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_txjs_option, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets children draw outside this view's bounds instead of being clipped.
        setClipChildren(false);

        // view
        numText = view.findViewById(R.id.tv_num);
        rightIcon = view.findViewById(R.id.iv_right);
        wrongIcon = view.findViewById(R.id.iv_wrong);
    }
}
