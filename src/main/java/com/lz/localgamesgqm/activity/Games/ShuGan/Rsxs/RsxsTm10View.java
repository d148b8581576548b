/*
 * Runs a ten-picture counting round with three numeric choices. setLevelData loads the ten icons
 * from the bean's animal list and writes the three choices from its grx list. It then clears and
 * hides the ten number labels, tints the label for the answer and opens answering. A tap on a
 * choice frame goes through clickListener and onViewClick to handleAnswer, which compares the
 * chosen text with the bean's answer and reports the result to AdManager and the listener. On a
 * right answer it fills in the numbers 1 to 10 in an order set by the sound type.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.RsxsTmBean;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.ScreenUtil;
import unnamed.ClickCallback;
import unnamed.IOnRsxsAnswerStatus;

public class RsxsTm10View extends FitSizeFrameLayout {

    /**
     * Ten icons in layout order; slot i shows animals.get(i).
     */
    public List<ImageView> iconViews;

    public LinearLayout trainContent;

    public TextView btnText1, btnText2, btnText3;

    public ImageView rightIcon1, rightIcon2, rightIcon3;

    public FrameLayout btnFrame1, btnFrame2, btnFrame3;

    /**
     * Ten number labels in layout order; slot i is a screen position, and in descending rounds it
     * does not show i + 1.
     */
    public List<FitSizeTextView> numberViews;

    public RsxsTmBean levelBean;

    /**
     * Set by the caller; when true, every tap is dropped before any answer logic runs.
     */
    public boolean clickForbidden;

    /**
     * True from a successful setLevelData until a right answer; handleAnswer clears it on entry
     * and restores it only after a wrong pick.
     */
    public boolean canAnswer;

    public IOnRsxsAnswerStatus answerListener;

    public RsxsTm10View(Context context) {
        this(context, null);
    }

    public RsxsTm10View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsxsTm10View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Called from the constructor. The choice frames get clickListener here, which is already
     * non-null because field initializers run after super() and before the rest of the constructor
     * body.
     */
    public final void initView() {
        setClipChildren(false);

        View contentView = View.inflate(getContext(), R.layout.view_rsxs_tm_10, null);

        iconViews = new ArrayList<>();
        iconViews.add(contentView.findViewById(R.id.iv_icon1));
        iconViews.add(contentView.findViewById(R.id.iv_icon2));
        iconViews.add(contentView.findViewById(R.id.iv_icon3));
        iconViews.add(contentView.findViewById(R.id.iv_icon4));
        iconViews.add(contentView.findViewById(R.id.iv_icon5));
        iconViews.add(contentView.findViewById(R.id.iv_icon6));
        iconViews.add(contentView.findViewById(R.id.iv_icon7));
        iconViews.add(contentView.findViewById(R.id.iv_icon8));
        iconViews.add(contentView.findViewById(R.id.iv_icon9));
        iconViews.add(contentView.findViewById(R.id.iv_icon10));

        trainContent = contentView.findViewById(R.id.ll_train_content);

        btnText1 = contentView.findViewById(R.id.tv_btn1);
        btnText2 = contentView.findViewById(R.id.tv_btn2);
        btnText3 = contentView.findViewById(R.id.tv_btn3);

        rightIcon1 = contentView.findViewById(R.id.iv_right_icon1);
        rightIcon2 = contentView.findViewById(R.id.iv_right_icon2);
        rightIcon3 = contentView.findViewById(R.id.iv_right_icon3);

        btnFrame1 = contentView.findViewById(R.id.fl_btn1);
        btnFrame2 = contentView.findViewById(R.id.fl_btn2);
        btnFrame3 = contentView.findViewById(R.id.fl_btn3);

        btnFrame1.setOnClickListener(clickListener);
        btnFrame2.setOnClickListener(clickListener);
        btnFrame3.setOnClickListener(clickListener);

        numberViews = new ArrayList<>();
        numberViews.add(contentView.findViewById(R.id.tv_num1));
        numberViews.add(contentView.findViewById(R.id.tv_num2));
        numberViews.add(contentView.findViewById(R.id.tv_num3));
        numberViews.add(contentView.findViewById(R.id.tv_num4));
        numberViews.add(contentView.findViewById(R.id.tv_num5));
        numberViews.add(contentView.findViewById(R.id.tv_num6));
        numberViews.add(contentView.findViewById(R.id.tv_num7));
        numberViews.add(contentView.findViewById(R.id.tv_num8));
        numberViews.add(contentView.findViewById(R.id.tv_num9));
        numberViews.add(contentView.findViewById(R.id.tv_num10));

        addView(contentView);
    }

    /**
     * Maps the tapped frame to its own text and check-mark views; ids other than the three frames
     * are ignored.
     */
    public final void onViewClick(View v) {
        if (clickForbidden) {
            return;
        }

        int id = v.getId();
        if (id == R.id.fl_btn1) {
            handleAnswer(btnFrame1, btnText1, rightIcon1);

        } else if (id == R.id.fl_btn2) {
            handleAnswer(btnFrame2, btnText2, rightIcon2);

        } else if (id == R.id.fl_btn3) {
            handleAnswer(btnFrame3, btnText3, rightIcon3);
        }
    }
        /**
         * Needs a loaded bean and canAnswer. The chosen frame's text is parsed as an int, so the
         * choice labels must hold plain integers or parseInt throws. A wrong pick shakes the frame
         * for 100 ms, reports the bean as wrong and reopens answering. A right pick shows the
         * check mark, reveals all ten numbers and leaves canAnswer false, so no more answers count
         * until setLevelData runs again.
         */
        public final void handleAnswer(FrameLayout frame, TextView tv, ImageView rightIcon) {
            if (levelBean == null || !canAnswer) {
                return;
            }
            canAnswer = false;

            int answer = levelBean.getAnswer();
            int selectedNum = Integer.parseInt(tv.getText()
                    .toString());

            if (selectedNum != answer) {
                AdManager.getInstance().onAnswerWrong(getContext());

                // 抖动框框
                YoYo.with(Techniques.Shake)
                        .duration(100)
                        .playOn(frame);

                if (answerListener != null) {
                    answerListener.onAnswerWrong(levelBean);
                }

                canAnswer = true;
                return;
            }

            // 显示对号
            rightIcon.setVisibility(VISIBLE);

            // Sound types up to 11 count upward and higher ones count downward; setLevelData uses
            // the same split to choose the tinted label.
            int soundType=levelBean.getSoundType();
            if(soundType <= 11)
            {
                // Ascending: slot i shows i + 1, so slot 0 shows 1 at 22 dp with corner radius 11,
                // and slot 9 shows 10 at 28 dp with corner radius 14.
                for (int i = 0; i < numberViews.size(); i++) {
                    FitSizeTextView v = numberViews.get(i);
                    int num = i + 1;
                    v.setText(num + "");
                    v.setVisibility(VISIBLE);

                    if (i == 0) {// 第一个数字
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                        params.width = ScreenUtil.dp2px(getContext(), 22);
                        params.height = ScreenUtil.dp2px(getContext(), 22);
                        v.setLayoutParams(params);
                        v.setCornerRadius(ScreenUtil.dp2px(getContext(), 11));
                    }

                    if (i == numberViews.size() - 1) { // 最后一个数字
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                        params.width = ScreenUtil.dp2px(getContext(), 28);
                        params.height = ScreenUtil.dp2px(getContext(), 28);
                        v.setLayoutParams(params);
                        v.setCornerRadius(ScreenUtil.dp2px(getContext(), 14));
                    }

                }
            }
            else
            {

                // Descending: slot i shows 10 - i, so slot 0 shows 10 and slot 9 shows 1. The
                // sizes follow the numbers rather than the slots, which keeps 1 small at 22 dp and
                // 10 large at 28 dp.
                for (int i = 0; i < numberViews.size(); i++) {
                    FitSizeTextView v = numberViews.get(i);
                    int num = numberViews.size()-i;
                    v.setText(num + "");
                    v.setVisibility(VISIBLE);
                    if (i == numberViews.size() - 1){
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                        params.width = ScreenUtil.dp2px(getContext(), 22);
                        params.height = ScreenUtil.dp2px(getContext(), 22);
                        v.setLayoutParams(params);
                        v.setCornerRadius(ScreenUtil.dp2px(getContext(), 11));
                    }
                    if (i == 0){
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                        params.width = ScreenUtil.dp2px(getContext(), 28);
                        params.height = ScreenUtil.dp2px(getContext(), 28);
                        v.setLayoutParams(params);
                        v.setCornerRadius(ScreenUtil.dp2px(getContext(), 14));
                    }
                }
            }
            AdManager.getInstance().onAnswerRight(getContext());

            // 回调
            if (answerListener != null) {
                answerListener.onAnswerRight(levelBean);
            }

        }
        /**
         * Rejects a null bean, fewer than ten animals or fewer than three choices before storing
         * anything. A rejected bean leaves the previous round on screen and its canAnswer value
         * unchanged.
         */
        public void setLevelData (RsxsTmBean levelBean){
            if (levelBean == null) {
                return;
            }

            List<Integer> animals = levelBean.getAnimalList();
            List<?> selectList = levelBean.getGrxList();


            if (animals == null || animals.size() < 10 || selectList == null || selectList.size() < 3) {
                return;
            }

            this.levelBean = levelBean;

            //1.训练图
            for (int i = 0; i < iconViews.size(); i++) {
                iconViews.get(i)
                        .setImageResource(RsxsTmBean.getIconRes(animals.get(i)));
            }

            //2.3个选项
            rightIcon1.setVisibility(GONE);
            rightIcon2.setVisibility(GONE);
            rightIcon3.setVisibility(GONE);

            // Choices are turned into text by string concatenation, so any element type is
            // accepted here, but handleAnswer later parses that text as an integer.
            btnText1.setText(selectList.get(0) + "");
            btnText2.setText(selectList.get(1) + "");
            btnText3.setText(selectList.get(2) + "");


            //3.10个数字
            for (TextView v : numberViews) {
                v.setText("");
                v.setTextColor(Color.parseColor("#3cb776"));
                v.setVisibility(GONE);
            }
            // answer must be 1 to 10 for these lookups. Ascending rounds use slot answer - 1, and
            // descending rounds use slot 10 - answer, which is the slot that will show the answer:
            // for answer 3 that is slot 7, and slot 7 later shows 10 - 7 = 3.
            int answer =  levelBean.getAnswer();
            if(levelBean.getSoundType() <= 11)
            {
                numberViews.get(answer - 1)
                        .setTextColor(Color.parseColor("#98d78b"));
            }
            else
            {
                numberViews.get(numberViews.size()-answer)
                        .setTextColor(Color.parseColor("#98d78b"));
            }



            //4. 是否可以回答
            canAnswer = true;
        }

        /**
         * Forwards taps to the outer onViewClick. The inner method has the same name, so the
         * qualified call is what keeps it from calling itself.
         */
        public ClickCallback clickListener = new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                RsxsTm10View.this.onViewClick(v);
            }
        };

        public void setAnswerListener (IOnRsxsAnswerStatus listener){
            this.answerListener = listener;
        }

        /**
         * Does not touch canAnswer; a tap made while forbidden is dropped, not queued.
         */
        public void setClickForbidden ( boolean clickForbidden){
            this.clickForbidden = clickForbidden;
        }

    }
