/*
 * Runs a five-picture round in which the player taps the picture at the answer position.
 * setLevelData shows five icons, hides the check marks, blanks the number labels, tints the label
 * at the answer position and opens answering. Taps on the five frames reach onViewClick through
 * clickListener, which passes that slot's icon, check mark and 1-based position to handleAnswer. A
 * right tap swaps in the right-state icon, shows the check mark and numbers the slots in an order
 * set by the sound type. A wrong tap shakes the icon and lets the player try again.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.RsxsTmBean;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import java.util.List;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.IOnRsxsAnswerStatus;

public class RsxsTm5View extends FitSizeFrameLayout {

    /**
     * Slot n (1 to 5) uses iconViewN, rightIconN and numberTextN, and position n reads
     * animals.get(n - 1).
     */
    public ImageView iconView1, iconView2, iconView3, iconView4, iconView5;

    public ImageView rightIcon1, rightIcon2, rightIcon3, rightIcon4, rightIcon5;

    public TextView numberText1, numberText2, numberText3, numberText4, numberText5;



    public RsxsTmBean levelBean;

    public boolean clickForbidden;

    /**
     * True from setLevelData until a right tap; a wrong tap sets it back to true.
     */
    public boolean canAnswer;

    public IOnRsxsAnswerStatus answerListener;
    public RsxsTm5View(Context context) {
        this(context, null);
    }

    public RsxsTm5View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsxsTm5View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Clicks are attached to the five frames, not to the icon views. clickListener is non-null
     * here because field initializers run before the constructor body that calls this method.
     */
    public final void initView() {
        // 5个动物图
        setClipChildren(false);

        View contentView = View.inflate(getContext(), R.layout.view_rsxs_tm_5, null);

        FrameLayout frame1 = contentView.findViewById(R.id.fl_icon1);
        FrameLayout frame2 = contentView.findViewById(R.id.fl_icon2);
        FrameLayout frame3 = contentView.findViewById(R.id.fl_icon3);
        FrameLayout frame4 = contentView.findViewById(R.id.fl_icon4);
        FrameLayout frame5 = contentView.findViewById(R.id.fl_icon5);
        frame1.setOnClickListener(clickListener);
        frame2.setOnClickListener(clickListener);
        frame3.setOnClickListener(clickListener);
        frame4.setOnClickListener(clickListener);
        frame5.setOnClickListener(clickListener);


        iconView1 = contentView.findViewById(R.id.iv_icon1);
        iconView2 = contentView.findViewById(R.id.iv_icon2);
        iconView3 = contentView.findViewById(R.id.iv_icon3);
        iconView4 = contentView.findViewById(R.id.iv_icon4);
        iconView5 = contentView.findViewById(R.id.iv_icon5);
        numberText1 = contentView.findViewById(R.id.tv_icon1);
        numberText2 = contentView.findViewById(R.id.tv_icon2);
        numberText3 = contentView.findViewById(R.id.tv_icon3);
        numberText4 = contentView.findViewById(R.id.tv_icon4);
        numberText5 = contentView.findViewById(R.id.tv_icon5);

        rightIcon1 = contentView.findViewById(R.id.iv_right_icon1);
        rightIcon2 = contentView.findViewById(R.id.iv_right_icon2);
        rightIcon3 = contentView.findViewById(R.id.iv_right_icon3);
        rightIcon4 = contentView.findViewById(R.id.iv_right_icon4);
        rightIcon5 = contentView.findViewById(R.id.iv_right_icon5);

        addView(contentView);
    }
    /**
     * Ignored while clickForbidden; ids other than the five frames do nothing.
     */
    public final void onViewClick(View view) {
        if (clickForbidden) {
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.fl_icon1) {
            handleAnswer(iconView1, rightIcon1, 1);

        } else if (viewId == R.id.fl_icon2) {
            handleAnswer(iconView2, rightIcon2, 2);

        } else if (viewId == R.id.fl_icon3) {
            handleAnswer(iconView3, rightIcon3, 3);

        } else if (viewId == R.id.fl_icon4) {
            handleAnswer(iconView4, rightIcon4, 4);

        } else if (viewId == R.id.fl_icon5) {
            handleAnswer(iconView5, rightIcon5, 5);
        }
    }

    /**
     * position is 1-based and is compared directly with the bean's answer, so an answer outside 1
     * to 5 can never match. On a right tap canAnswer stays false, so further taps are dropped
     * until setLevelData runs again.
     */
    public final void handleAnswer(ImageView iconView, ImageView rightIcon, int position) {
        if (levelBean == null || !canAnswer) {
            return;
        }
        canAnswer = false;

        int answerIndex = levelBean.getAnswer();
        if (position != answerIndex) {//错了
            AdManager.getInstance().onAnswerWrong(getContext());

            // 动画
            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(iconView);

            // 回调
            if (answerListener != null) {
                answerListener.onAnswerWrong(levelBean);
            }

            canAnswer = true;
            return;
        }

        //1.训练图
        int animalId = levelBean.getAnimalList()
                .get(position - 1);
        iconView.setImageResource(RsxsTmBean.getRightIconRes(animalId));

        //2.对号
        rightIcon.setVisibility(VISIBLE);

        //3.数字 1-5
        boolean ascending = (levelBean.getSoundType() <= 4);
        if (ascending) {
            numberText1.setText("1");
            numberText2.setText("2");
            numberText3.setText("3");
            numberText4.setText("4");
            numberText5.setText("5");

        } else {
            numberText1.setText("5");
            numberText2.setText("4");
            numberText3.setText("3");
            numberText4.setText("2");
            numberText5.setText("1");
        }
        AdManager.getInstance().onAnswerRight(getContext());

        // 回调 答对了
        if (answerListener != null) {
            answerListener.onAnswerRight(levelBean);
        }
    }

    //设置关卡资料
    public void setLevelData(RsxsTmBean levelBean) {
        // A null bean or fewer than five animals returns before anything is stored, leaving the
        // previous round and its canAnswer as they were.
        if (levelBean == null) {
            return;
        }

        List<Integer> animals = levelBean.getAnimalList();
        if (animals == null || animals.size() < 5) {
            return;
        }


        this.levelBean = levelBean;

        //1.立即显示5个图案
        iconView1.setImageResource(RsxsTmBean.getIconRes(animals.get(0)));
        iconView2.setImageResource(RsxsTmBean.getIconRes(animals.get(1)));
        iconView3.setImageResource(RsxsTmBean.getIconRes(animals.get(2)));
        iconView4.setImageResource(RsxsTmBean.getIconRes(animals.get(3)));
        iconView5.setImageResource(RsxsTmBean.getIconRes(animals.get(4)));

        //2. 不显示对号
        rightIcon1.setVisibility(GONE);
        rightIcon2.setVisibility(GONE);
        rightIcon3.setVisibility(GONE);
        rightIcon4.setVisibility(GONE);
        rightIcon5.setVisibility(GONE);

        //3. 不显示1-5几位数字
        numberText1.setText("");
        numberText2.setText("");
        numberText3.setText("");
        numberText4.setText("");
        numberText5.setText("");


        //3.2判断正确答案
        numberText1.setTextColor(Color.parseColor("#4cc585"));
        numberText2.setTextColor(Color.parseColor("#4cc585"));
        numberText3.setTextColor(Color.parseColor("#4cc585"));
        numberText4.setTextColor(Color.parseColor("#4cc585"));
        numberText5.setTextColor(Color.parseColor("#4cc585"));

        int answer = levelBean.getAnswer();
        if (answer == 1) {
            numberText1.setTextColor(Color.parseColor("#49fb8a"));

        } else if (answer == 2) {
            numberText2.setTextColor(Color.parseColor("#49fb8a"));

        } else if (answer == 3) {
            numberText3.setTextColor(Color.parseColor("#49fb8a"));

        } else if (answer == 4) {
            numberText4.setTextColor(Color.parseColor("#49fb8a"));

        } else if (answer == 5) {
            numberText5.setTextColor(Color.parseColor("#49fb8a"));
        }

        //4. 是否可以回答
        canAnswer = true;
    }


    /**
     * Forwards taps to the outer onViewClick. The qualified call matters because an unqualified
     * call inside this anonymous class would call its own onViewClick.
     */
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            RsxsTm5View.this.onViewClick(v);
        }
    };

    public void setAnswerListener(IOnRsxsAnswerStatus listener) {
        this.answerListener = listener;
    }

    /**
     * Blocks taps without changing canAnswer, so answering resumes where it stood once the flag is
     * cleared.
     */
    public void setClickForbidden(boolean clickForbidden) {
        this.clickForbidden = clickForbidden;
    }

}
