/*
 * Draws one numbered bubble and shows whether it was picked correctly. The owner sets sizeType
 * first, then the number, which sizes the bubble and its text from that type. It then sets the
 * status, which swaps the background and, on a right answer, animates the bubble before showing a
 * tick.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.sz;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;
import com.lz.localgamesgqm.view.FitSizeImageView;

import unnamed.OptionStatus;
import unnamed.ScreenUtil;

public class BdxSzOptionViewB extends FitSizeFrameLayout {

    public FitSizeImageView bgImage;
    public TextView numText;
    public ImageView rightIcon;
    public FrameLayout popLayout;

    /**
     * Kept as an int so the game can compare it without parsing the text.
     */
    public int num;
    /**
     * Null until setOptionStatus is first called.
     */
    public OptionStatus optionStatus;

    public SizeType sizeType;

    public BdxSzOptionViewB(@NonNull Context context) {
        this(context, null);
    }

    public BdxSzOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BdxSzOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = View.inflate(context, R.layout.view_bdx_sz_b_option, null);
        // -2 is WRAP_CONTENT, so the content keeps its own size inside this frame.
        addView(contentView, new FrameLayout.LayoutParams(-2, -2));
        // Children are not clipped to their bounds when drawn.
        setClipChildren(false);
        popLayout = contentView.findViewById(R.id.fl_pp);
        bgImage = contentView.findViewById(R.id.iv_bg);
        numText = contentView.findViewById(R.id.tv_num);
        rightIcon = contentView.findViewById(R.id.iv_right);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        numText.setText("" + num);
        // Anything other than Big, including a null sizeType, takes the Small branch. Example:
        // Small with 7 gives a 77 dp bubble and 45 dip text, while Big with 42 gives 95 dp and 45
        // dip.
        if (sizeType == SizeType.Big) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popLayout.getLayoutParams();
            layoutParams.width = layoutParams.height = ScreenUtil.dp2px(getContext(), 95);
            popLayout.setLayoutParams(layoutParams);
            if (num < 10) {
                numText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 55);
            } else if (num < 100) {
                numText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
            } else {
                numText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            }
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popLayout.getLayoutParams();
            layoutParams.width = layoutParams.height = ScreenUtil.dp2px(getContext(), 77);
            popLayout.setLayoutParams(layoutParams);
            if (num < 10) {
                numText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
            } else if (num < 100) {
                numText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            } else {
                numText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            }
        }
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;
        // Stops any running view animation on the bubble before the new status applies.
        popLayout.clearAnimation();
        if (optionStatus == OptionStatus.Right) {
            bgImage.setImageResource(R.mipmap.bdx_play_popbgright);
            // The factor scales a Big 95 dp bubble and a Small 77 dp bubble both to about 105 dp.
            final float scale = sizeType == SizeType.Big ? 1.1052631f : 1.3636364f;
            YoYo.with(new BaseViewAnimator() {
                @Override
                protected void prepare(View target) {
                    // Overshoots by 10% and then settles, going from 1 to scale*1.1 to scale over
                    // 300 ms at a constant rate.
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "scaleX", 1f, scale * 1.1f, scale),
                            ObjectAnimator.ofFloat(target, "scaleY", 1f, scale * 1.1f, scale)
                    );
                }
            }).duration(300).interpolate(new LinearInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    // The tick appears only after the grow finishes.
                    rightIcon.setVisibility(VISIBLE);
                }
            }).playOn(popLayout);

        } else {
            rightIcon.setVisibility(GONE);
            bgImage.setImageResource(R.mipmap.bdx_play_popbg);
            // Scale is reset by hand because the right-answer animator leaves its end scale on the
            // bubble.
            popLayout.setScaleX(1f);
            popLayout.setScaleY(1f);
        }
    }

    public SizeType getSizeType() {
        return sizeType;
    }

    public void setSizeType(SizeType sizeType) {
        this.sizeType = sizeType;
    }

    public enum SizeType {
        Big, Small,
    }
}
