/*
 * Shows one answer option as a background image, a check mark and a number. setNum stores the
 * number and displays it. setOptionStatus with Right shows the check mark and turns the text
 * green; any other status hides the mark and picks one of three text colors at random.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.content.Context;
import android.graphics.Color;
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
import unnamed.RandomUtil;

/**
 * 认识数字选项
 */
public class RsszOptionViewD extends FitSizeFrameLayout {

    public ImageView bgImage, rightImage;
    public TextView numText;
    public int num;
    /**
     * Null until setOptionStatus is first called.
     */
    public OptionStatus optionStatus;

    public RsszOptionViewD(@NonNull Context context) {
        this(context, null);
    }

    public RsszOptionViewD(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszOptionViewD(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(context, R.layout.view_rssz_d_option, null);
        // -2/-1 is wrap_content width and match_parent height.
        addView(rootView, new FrameLayout.LayoutParams(-2, -1));
        // Turning off clipping lets children draw past this view's bounds.
        setClipChildren(false);
        bgImage = rootView.findViewById(R.id.iv_bg);
        rightImage = rootView.findViewById(R.id.iv_right);
        numText = rootView.findViewById(R.id.tv_num);
    }

    public void setNum(int num) {
        this.num = num;
        numText.setText(num+"");
    }

    public int getNum() {
        return num;
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        if (optionStatus == OptionStatus.Right) {
            rightImage.setVisibility(VISIBLE);
            numText.setTextColor(Color.parseColor("#10ac65"));
        } else {
            rightImage.setVisibility(GONE);
            // A new color is drawn on every non-right call, so resetting an option can change its
            // color.
            String[] textColors = {"#e97925", "#ff8a5d", "#bb9100"};
            int colorIndex = RandomUtil.randomInt(0, 2);
            numText.setTextColor(Color.parseColor(textColors[colorIndex]));
        }
    }
}
