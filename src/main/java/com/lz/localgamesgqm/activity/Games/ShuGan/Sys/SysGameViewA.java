/*
 * Runs one round of a counting quiz: up to 20 pictures to count and four number options, each with
 * a matching row of dots. loadLevel builds a TmBean either from a LevelBean or, when that is null,
 * from generateBean using the range set by setMtype, then sets an icon type and hands the bean to
 * showBean. showBean fills the picture grids, resets each option through setupSlot, sends the
 * question to the callback and reopens answering. Clicks go from clickListener through
 * dispatchClick and handleClick to checkAnswer, which compares the option's text with answerText
 * and reports to AdManager and the GameCallback. setMtype must be called before a null-level
 * loadLevel, or generateBean matches neither range.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;
import com.lz.localgamesgqm.view.FitSizeLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.RandomUtil;

/**
 * 自定义view：数感游戏
 */
public class SysGameViewA extends FrameLayout {
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Receives the question prompt and right/wrong results; every use is null-checked, so the view
     * also runs without one.
     */
    public GameCallback callback;
    /**
     * Shared by all four options; handleClick drops any click for which it reports a fast click.
     */
    public ClickFilter clickFilter;
    /**
     * Read only by generateBean: "sys" selects 1–10 and "sys_11_20" selects 11–20.
     */
    public String type;//10以内或20以内的
    //正确答案
    public String answerText;

    /**
     * Option n (1–4) is this frame plus numText n, the tick rightIcon n, the cross wrongIcon n and
     * the list dots n; setupSlot and checkAnswer must always be given the parts with the same n.
     */
    public FitSizeFrameLayout numFrame1;
    public TextView numText1;
    public ImageView rightIcon1;
    public ImageView wrongIcon1;
    public FitSizeFrameLayout numFrame2;
    public ImageView rightIcon2;
    public ImageView wrongIcon2;
    public TextView numText2;
    public FitSizeFrameLayout numFrame3;
    public ImageView rightIcon3;
    public ImageView wrongIcon3;
    public TextView numText3;
    public FitSizeFrameLayout numFrame4;
    public ImageView rightIcon4;
    public ImageView wrongIcon4;
    public TextView numText4;

    /**
     * Ten picture cells per group: group 1 shows counts up to 10, and group 2 shows only the part
     * above 10.
     */
    public List<SysPicViewA> picsGroup1;
    public List<SysPicViewA> picsGroup2;
    /**
     * Ten dot views per option, kept in order; setupSlot shows the first num of them.
     */
    public List<View> dots1;
    public List<View> dots2;
    public List<View> dots3;
    public List<View> dots4;
    /**
     * Its clickable flag serves as the round-open flag: showBean sets it, a right answer clears
     * it, and checkAnswer ignores clicks while it is false.
     */
    public LinearLayout optionsLayout;
    //格子（田字）
    public FitSizeLinearLayout grid1;
    public FitSizeLinearLayout grid2;
    /**
     * One listener serves all four frames; handleClick tells them apart by view id.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            dispatchClick(SysGameViewA.this, view);
        }
    };

    public SysGameViewA(@NonNull Context context) {
        this(context, null);
    }

    public SysGameViewA(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates view_sys_a into this frame at match-parent size (-1, -1), then looks up every child
     * by id and collects pictures and dots into lists in numbered order, which showBean and
     * setupSlot rely on when they show the first n items.
     */
    public SysGameViewA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //布局加载
        View view = View.inflate(context, R.layout.view_sys_a, null);
        this.addView(view, new LayoutParams(-1, -1));

        clickFilter = new ClickFilter();

        grid1 = findViewById(R.id.ll_grids_1);
        // This border is re-applied by showBean for 11–20 questions, because the 1–10 path sets
        // grid1's border width to 0.
        grid1.setBorder(2, Color.parseColor("#029150"), 3, 2);

        grid2 = findViewById(R.id.ll_grids_2);
        grid2.setBorder(2, Color.parseColor("#029150"), 3, 2);

        //第一组：10个
        picsGroup1 = new ArrayList<>();
        // List order is fill order: picV_1 at index 0 is shown first, and index i is shown when i
        // is below the count.
        picsGroup1.add(findViewById(R.id.picV_1));
        picsGroup1.add(findViewById(R.id.picV_2));
        picsGroup1.add(findViewById(R.id.picV_3));
        picsGroup1.add(findViewById(R.id.picV_4));
        picsGroup1.add(findViewById(R.id.picV_5));
        picsGroup1.add(findViewById(R.id.picV_6));
        picsGroup1.add(findViewById(R.id.picV_7));
        picsGroup1.add(findViewById(R.id.picV_8));
        picsGroup1.add(findViewById(R.id.picV_9));
        picsGroup1.add(findViewById(R.id.picV_10));

        //第二组：10个
        picsGroup2 = new ArrayList<>();
        picsGroup2.add(findViewById(R.id.picV_11));
        picsGroup2.add(findViewById(R.id.picV_12));
        picsGroup2.add(findViewById(R.id.picV_13));
        picsGroup2.add(findViewById(R.id.picV_14));
        picsGroup2.add(findViewById(R.id.picV_15));
        picsGroup2.add(findViewById(R.id.picV_16));
        picsGroup2.add(findViewById(R.id.picV_17));
        picsGroup2.add(findViewById(R.id.picV_18));
        picsGroup2.add(findViewById(R.id.picV_19));
        picsGroup2.add(findViewById(R.id.picV_20));

        //容器----------------------------------
        optionsLayout = findViewById(R.id.ll_options);

        //选项1----------------------------------
        numFrame1 = findViewById(R.id.fl_num1);
        // Only the four option frames get the listener, so handleClick receives only these ids.
        numFrame1.setOnClickListener(clickListener);

        numText1 = findViewById(R.id.tv_num1);
        rightIcon1 = findViewById(R.id.iv_right_num1);
        wrongIcon1 = findViewById(R.id.iv_wrong_num1);
        //选项1的点
        dots1 = new ArrayList<>();
        View view1_1 = findViewById(R.id.view_num1_1);
        View view1_2 = findViewById(R.id.view_num1_2);
        View view1_3 = findViewById(R.id.view_num1_3);
        View view1_4 = findViewById(R.id.view_num1_4);
        View view1_5 = findViewById(R.id.view_num1_5);
        View view1_6 = findViewById(R.id.view_num1_6);
        View view1_7 = findViewById(R.id.view_num1_7);
        View view1_8 = findViewById(R.id.view_num1_8);
        View view1_9 = findViewById(R.id.view_num1_9);
        View view1_10 = findViewById(R.id.view_num1_10);
        dots1.add(view1_1);
        dots1.add(view1_2);
        dots1.add(view1_3);
        dots1.add(view1_4);
        dots1.add(view1_5);
        dots1.add(view1_6);
        dots1.add(view1_7);
        dots1.add(view1_8);
        dots1.add(view1_9);
        dots1.add(view1_10);

        //选项2----------------------------------
        numFrame2 = findViewById(R.id.fl_num2);
        numFrame2.setOnClickListener(clickListener);
        rightIcon2 = findViewById(R.id.iv_right_num2);
        wrongIcon2 = findViewById(R.id.iv_wrong_num2);

        numText2 = findViewById(R.id.tv_num2);
        //选项2的点
        dots2 = new ArrayList<>();
        View view2_1 = findViewById(R.id.view_num2_1);
        View view2_2 = findViewById(R.id.view_num2_2);
        View view2_3 = findViewById(R.id.view_num2_3);
        View view2_4 = findViewById(R.id.view_num2_4);
        View view2_5 = findViewById(R.id.view_num2_5);
        View view2_6 = findViewById(R.id.view_num2_6);
        View view2_7 = findViewById(R.id.view_num2_7);
        View view2_8 = findViewById(R.id.view_num2_8);
        View view2_9 = findViewById(R.id.view_num2_9);
        View view2_10 = findViewById(R.id.view_num2_10);
        dots2.add(view2_1);
        dots2.add(view2_2);
        dots2.add(view2_3);
        dots2.add(view2_4);
        dots2.add(view2_5);
        dots2.add(view2_6);
        dots2.add(view2_7);
        dots2.add(view2_8);
        dots2.add(view2_9);
        dots2.add(view2_10);

        //选项3----------------------------------
        numFrame3 = findViewById(R.id.fl_num3);
        numFrame3.setOnClickListener(clickListener);

        rightIcon3 = findViewById(R.id.iv_right_num3);
        wrongIcon3 = findViewById(R.id.iv_wrong_num3);
        numText3 = findViewById(R.id.tv_num3);
        //选项3的点
        dots3 = new ArrayList<>();
        View view3_1 = findViewById(R.id.view_num3_1);
        View view3_2 = findViewById(R.id.view_num3_2);
        View view3_3 = findViewById(R.id.view_num3_3);
        View view3_4 = findViewById(R.id.view_num3_4);
        View view3_5 = findViewById(R.id.view_num3_5);
        View view3_6 = findViewById(R.id.view_num3_6);
        View view3_7 = findViewById(R.id.view_num3_7);
        View view3_8 = findViewById(R.id.view_num3_8);
        View view3_9 = findViewById(R.id.view_num3_9);
        View view3_10 = findViewById(R.id.view_num3_10);
        dots3.add(view3_1);
        dots3.add(view3_2);
        dots3.add(view3_3);
        dots3.add(view3_4);
        dots3.add(view3_5);
        dots3.add(view3_6);
        dots3.add(view3_7);
        dots3.add(view3_8);
        dots3.add(view3_9);
        dots3.add(view3_10);

        //选项4----------------------------------
        numFrame4 = findViewById(R.id.fl_num4);
        numFrame4.setOnClickListener(clickListener);

        rightIcon4 = findViewById(R.id.iv_right_num4);
        wrongIcon4 = findViewById(R.id.iv_wrong_num4);
        numText4 = findViewById(R.id.tv_num4);
        //选项4的点
        dots4 = new ArrayList<>();
        View view4_1 = findViewById(R.id.view_num4_1);
        View view4_2 = findViewById(R.id.view_num4_2);
        View view4_3 = findViewById(R.id.view_num4_3);
        View view4_4 = findViewById(R.id.view_num4_4);
        View view4_5 = findViewById(R.id.view_num4_5);
        View view4_6 = findViewById(R.id.view_num4_6);
        View view4_7 = findViewById(R.id.view_num4_7);
        View view4_8 = findViewById(R.id.view_num4_8);
        View view4_9 = findViewById(R.id.view_num4_9);
        View view4_10 = findViewById(R.id.view_num4_10);
        dots4.add(view4_1);
        dots4.add(view4_2);
        dots4.add(view4_3);
        dots4.add(view4_4);
        dots4.add(view4_5);
        dots4.add(view4_6);
        dots4.add(view4_7);
        dots4.add(view4_8);
        dots4.add(view4_9);
        dots4.add(view4_10);
    }

    /**
     * 加载关卡数据，为空时随机生成
     */
    public void loadLevel(LevelBean levelBean) {
        // Level path: shuffles the list returned by getOptions() in place, so the options land in
        // random slots. It expects at least four options, and the right number is used as given
        // without checking that it is among them.
        TmBean tmBean = null;
        if (levelBean != null) {
            tmBean = new TmBean();
            Collections.shuffle(levelBean.getOptions());

            tmBean.setNum1(levelBean.getOptions().get(0));
            tmBean.setNum2(levelBean.getOptions().get(1));
            tmBean.setNum3(levelBean.getOptions().get(2));
            tmBean.setNum4(levelBean.getOptions().get(3));

            tmBean.setAnswer(levelBean.getRightNum());
        } else {
            // With no level, the question is random within the range chosen by type.
            tmBean = generateBean();
        }
        //随机图标类型
        tmBean.setSysIconType(RandomUtil.randomInt(1, 7));
        showBean(tmBean);
    }

    /**
     * Shuffles the ten numbers of the range and takes the first four as options, so options never
     * repeat; the answer is taken from the shuffled list at the index RandomUtil.randomInt(0, 3)
     * returns. For any type other than the two strings, neither branch runs and the bean is
     * returned as constructed.
     */
    public final TmBean generateBean() {
        TmBean bean = new TmBean();
        //type="sys"-----小于等于10;  type="sys_11_20"----大于等于11,小于等于20
        if ("sys".equals(type)) {
            List<Integer> items = new ArrayList<>();
            for (int i = 1; i <= 10; i++) {
                items.add(i);
            }
            Collections.shuffle(items);

            bean.setNum1(items.get(0));
            bean.setNum2(items.get(1));
            bean.setNum3(items.get(2));
            bean.setNum4(items.get(3));

            bean.setAnswer(items.get(RandomUtil.randomInt(0, 3)));
        } else if ("sys_11_20".equals(type)) {
            List<Integer> items = new ArrayList<>();
            for (int i = 11; i <= 20; i++) {
                items.add(i);
            }
            Collections.shuffle(items);

            bean.setNum1(items.get(0));
            bean.setNum2(items.get(1));
            bean.setNum3(items.get(2));
            bean.setNum4(items.get(3));
            bean.setAnswer(items.get(RandomUtil.randomInt(0, 3)));
        }
        return bean;
    }

    public final void showBean(TmBean bean) {
        // Stored as a string because checkAnswer compares it with the option's displayed text;
        // setupSlot writes options the same way (num + ""), so equal numbers give equal strings.
        answerText = bean.getAnswer() + "";

        if (callback != null) {
            callback.onQuestion("数一数有多少", R.raw.sys);
        }

        //图标
        int iconRes = R.mipmap.jiajian_img_cm;
        // Icon types 1–7 each pick a picture; any other value matches no case and keeps the
        // default set just above.
        switch (bean.getSysIconType()) {
            case 1:
                iconRes = R.mipmap.jiajian_img_cm;
                break;
            case 2:
                iconRes = R.mipmap.jiajian_img_cz;
                break;
            case 3:
                iconRes = R.mipmap.jiajian_img_hmg;
                break;
            case 4:
                iconRes = R.mipmap.jiajian_img_jz;
                break;
            case 5:
                iconRes = R.mipmap.jiajian_img_mht;
                break;
            case 6:
                iconRes = R.mipmap.jiajian_img_pg;
                break;
            case 7:
                iconRes = R.mipmap.jiajian_img_xg;
                break;
        }

        // Example answer 13: all ten group-1 pictures are shown, group-2 indices 0–2 (13 − 10 = 3
        // pictures) are shown, and indices 3–9 are set Disabled rather than hidden.
        if (bean.getAnswer() > 10 && bean.getAnswer() <= 20) {//如果等于11,12,13,14,15,16, 17 ,18,19,20
            for (int i = 0; i < picsGroup1.size(); i++) {
                SysPicViewA picView = picsGroup1.get(i);
                picView.setPicStatus(SysPicViewA.PicStatus.Normal);//显示
                picView.setPicId(iconRes);
            }
            for (int i = 0; i < picsGroup2.size(); i++) {
                //第二组只显示超出10的部分，其余置灰
                SysPicViewA picView = picsGroup2.get(i);
                if (i < bean.getAnswer() - 10) {
                    picView.setPicStatus(SysPicViewA.PicStatus.Normal);

                    picView.setPicId(iconRes);
                } else {
                    picView.setPicStatus(SysPicViewA.PicStatus.Disabled);
                }
            }
            //显示两个田字
            grid1.setVisibility(View.VISIBLE);
            // Both grids get the same fill and border; the border has to be set again here because
            // the else branch sets grid1's border to width 0.
            grid1.setBackgroundColor(Color.parseColor("#B33BB471"));
            grid1.setBorder(2, Color.parseColor("#029150"), 3, 2);
            grid2.setVisibility(View.VISIBLE);
            grid2.setBackgroundColor(Color.parseColor("#B33BB471"));
            grid2.setBorder(2, Color.parseColor("#029150"), 3, 2);
        } else {
            // Covers answers up to 10 and any answer outside 11–20. Example answer 7 shows indices
            // 0–6 and hides 7–9; an answer of 0 or less hides all ten, and one above 20 shows all
            // ten.
            for (int i = 0; i < picsGroup1.size(); i++) {
                SysPicViewA picView = picsGroup1.get(i);
                if (i < bean.getAnswer()) {
                    picView.setPicStatus(SysPicViewA.PicStatus.Normal);
                    picView.setPicId(iconRes);
                } else {
                    picView.setPicStatus(SysPicViewA.PicStatus.Hide);
                }
            }

            //显示1个田字
            grid1.setVisibility(View.VISIBLE);
            // grid1 loses its fill and border here and grid2 is hidden below; picsGroup2 is not
            // touched, so it keeps whatever the last 11–20 question left in it.
            grid1.setBackgroundColor(Color.TRANSPARENT);
            grid1.setBorder(0, 0, 3, 2);
            //隐藏第二个田字
            grid2.setVisibility(View.GONE);
        }

        // Each slot is reset before reuse, which clears the ticks, crosses and grey background
        // left by the previous round.
        setupSlot(numFrame1, numText1, bean.getNum1(), dots1, rightIcon1, wrongIcon1);
        setupSlot(numFrame2, numText2, bean.getNum2(), dots2, rightIcon2, wrongIcon2);
        setupSlot(numFrame3, numText3, bean.getNum3(), dots3, rightIcon3, wrongIcon3);
        setupSlot(numFrame4, numText4, bean.getNum4(), dots4, rightIcon4, wrongIcon4);

        // Reopens the round that a right answer closed in checkAnswer.
        optionsLayout.setClickable(true);//允许点击
    }

    /**
     * Resets one option slot and shows num both as text and as dots. Dot i is visible when i ≤ num
     * − 1, so num 4 shows dots 0–3 and hides 4–9. A num above 10 shows all ten dots, and a num of
     * 0 or less hides them all.
     */
    public final void setupSlot(FitSizeFrameLayout frameLayout, TextView textView, int num, List<View> views, ImageView rightIcon, ImageView wrongIcon) {
        frameLayout.setBackgroundColor(Color.parseColor("#f6f7fd"));
        rightIcon.setVisibility(View.GONE);
        wrongIcon.setVisibility(View.GONE);
        textView.setText(num + "");
        //小圆点
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (i <= num - 1) {
                view.setVisibility(View.VISIBLE);//显示
            } else {
                view.setVisibility(View.GONE);//隐藏
            }
        }
    }

    public void setDelegate(GameCallback callback) {
        this.callback = callback;
    }

    public void setMtype(String type) {
        this.type = type;
    }

    /**
     * Static bridge from the shared listener to this instance's handleClick.
     */
    public static void dispatchClick(SysGameViewA gameView, View view) {
        gameView.handleClick(view);
    }

    public final void handleClick(View view) {
        // Drops rapid repeat clicks before any answer check.
        if (clickFilter.isFastClick(view)) {
            return;
        }
        int id = view.getId();

        // Each frame is paired with its own text view; ids other than the four frames fall through
        // and are ignored.
        if (id == R.id.fl_num1) {
            checkAnswer(numFrame1, numText1);
        } else if (id == R.id.fl_num2) {
            checkAnswer(numFrame2, numText2);
        } else if (id == R.id.fl_num3) {
            checkAnswer(numFrame3, numText3);
        } else if (id == R.id.fl_num4) {
            checkAnswer(numFrame4, numText4);
        }
    }

    /**
     * 点击选项：判断（点击的选项和正确答案所填的内容 是否匹对）
     */
    public final void checkAnswer(FitSizeFrameLayout frameLayout, TextView optionText) {
        //optionsLayout 父布局
        if (!optionsLayout.isClickable()) {
            return;
        }
        // The clickable check above blocks clicks after a right answer; this check blocks them
        // before any question has been shown, while answerText is still unset.
        if (TextUtils.isEmpty(answerText)) {
            return;
        }
        // The option's shown text is compared, not a stored number.
        String selectedText = optionText.getText().toString();

        if (answerText.equals(selectedText)) {//答对了
            // Right answer: greys the chosen slot, shows its tick and a cross on each of the other
            // three, then closes the round so later clicks return early.
            frameLayout.setBackgroundColor(Color.parseColor("#d8d8d8"));

            //正确的,显示√,其他三个显示×
            if (frameLayout == numFrame1) {
                rightIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                wrongIcon3.setVisibility(View.VISIBLE);
                wrongIcon4.setVisibility(View.VISIBLE);
            } else if (frameLayout == numFrame2) {
                rightIcon2.setVisibility(View.VISIBLE);
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon3.setVisibility(View.VISIBLE);
                wrongIcon4.setVisibility(View.VISIBLE);
            } else if (frameLayout == numFrame3) {
                rightIcon3.setVisibility(View.VISIBLE);
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                wrongIcon4.setVisibility(View.VISIBLE);
            } else if (frameLayout == numFrame4) {
                rightIcon4.setVisibility(View.VISIBLE);
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                wrongIcon3.setVisibility(View.VISIBLE);
            }
            // Closing the round before the callbacks run means a callback that loads the next
            // question through showBean reopens it afterwards rather than being overridden.
            optionsLayout.setClickable(false);//禁止点击

            // AdManager is notified first, then the callback.
            AdManager.getInstance().onAnswerRight(getContext());
            if (null != callback) {
                callback.onAnswerRight();
            }
        } else {
            //答错了------------------------------------------------
            AdManager.getInstance().onAnswerWrong(getContext());

            //抖动一下
            YoYo.with(Techniques.Shake).duration(100).playOn(frameLayout);

            // A wrong pick only shakes the slot for 100 ms and leaves the round open with the
            // option unmarked, so the same or another option can be tried again.
            if (null != callback) {
                callback.onAnswerWrong();
            }
        }

    }
}
