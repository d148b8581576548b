/*
 * Shows a four-number arithmetic sequence with one slot hidden as "?" and three tappable number
 * options, then checks the tapped option against the hidden value. The caller sets mtype, then
 * calls loadLevel with null. buildLevel picks the number range and step from mtype and fills a
 * TmBean. bindQuestion writes that bean into the views and stores the value in answer. A tap goes
 * through onOptionClick to checkAnswer, which fills the "?" slot on a match and reports the result
 * to the ad manager and the delegate. The clickable flag of optionsLayout is shared state: it
 * opens a question and closes it once answered.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.GameCallback;
import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.RandomUtil;

public class ZglGameViewA extends FrameLayout {

    public ClickFilter clickFilter;

    public ImageView num1Image;
    public ImageView num2Image;
    public ImageView num3Image;
    public ImageView num4Image;
    /**
     * Tick icons, one per sequence slot. bindQuestion hides them all, and checkAnswer shows the
     * one for the slot that held "?".
     */
    public ImageView num1RightIcon;
    public ImageView num2RightIcon;
    public ImageView num3RightIcon;
    public ImageView num4RightIcon;
    public FitSizeTextView num1Text;
    public FitSizeTextView num2Text;
    public FitSizeTextView num3Text;
    public FitSizeTextView num4Text;
    public LinearLayout optionsLayout;
    /**
     * The three tappable option frames. Their texts are compared with answer as strings.
     */
    public FrameLayout grxNum1Layout;
    public FrameLayout grxNum2Layout;
    public FrameLayout grxNum3Layout;
    public TextView grxNum1Text;
    public TextView grxNum2Text;
    public TextView grxNum3Text;

    public GameCallback delegate;
    /**
     * The hidden sequence value for the current question. bindQuestion sets it and checkAnswer
     * reads it.
     */
    public int answer;
    /**
     * Selects the number range and step in buildLevel and the text size in bindQuestion. Any value
     * not listed there falls back to the 1–10 range with step 1.
     */
    public String mtype;

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public ZglGameViewA(@NonNull Context context) {
        this(context, null);
    }

    public ZglGameViewA(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZglGameViewA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating without a parent and then adding the view with MATCH_PARENT params makes the
        // layout fill this frame.
        View view = View.inflate(context, R.layout.view_zgl_a, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, params);
        clickFilter = new ClickFilter();

        num1Image = findViewById(R.id.iv_num1_kk);
        num2Image = findViewById(R.id.iv_num2_kk);
        num3Image = findViewById(R.id.iv_num3_kk);
        num4Image = findViewById(R.id.iv_num4_kk);
        num1RightIcon = findViewById(R.id.iv_num1_right_icon);
        num2RightIcon = findViewById(R.id.iv_num2_right_icon);
        num3RightIcon = findViewById(R.id.iv_num3_right_icon);
        num4RightIcon = findViewById(R.id.iv_num4_right_icon);
        num1Text = findViewById(R.id.tv_num1);
        num2Text = findViewById(R.id.tv_num2);
        num3Text = findViewById(R.id.tv_num3);
        num4Text = findViewById(R.id.tv_num4);
        optionsLayout = findViewById(R.id.ll_options);
        grxNum1Layout = findViewById(R.id.fl_grx_num1);
        grxNum2Layout = findViewById(R.id.fl_grx_num2);
        grxNum3Layout = findViewById(R.id.fl_grx_num3);
        grxNum1Text = findViewById(R.id.tv_grx_num1);
        grxNum2Text = findViewById(R.id.tv_grx_num2);
        grxNum3Text = findViewById(R.id.tv_grx_num3);

        // Only the three option frames get the listener. The four sequence slots are display only.
        grxNum1Layout.setOnClickListener(clickListener);
        grxNum2Layout.setOnClickListener(clickListener);
        grxNum3Layout.setOnClickListener(clickListener);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    /**
     * Drops taps that the filter reports as too fast, then maps the tapped frame's id to its frame
     * and hands it to checkAnswer.
     */
    public final void onOptionClick(View view) {
        if (clickFilter.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.fl_grx_num1) {
            checkAnswer(grxNum1Layout);
        } else if (id == R.id.fl_grx_num2) {
            checkAnswer(grxNum2Layout);
        } else if (id == R.id.fl_grx_num3) {
            checkAnswer(grxNum3Layout);
        }
    }

    public final void checkAnswer(FrameLayout checkLayout) {
        // optionsLayout's clickable state acts as a gate. bindQuestion sets it true and a right
        // answer sets it false, so taps after a right answer do nothing until the next question is
        // bound.
        if (!optionsLayout.isClickable()) return;

        String content = "";
        if (checkLayout == grxNum1Layout) {
            content = grxNum1Text.getText().toString();
        } else if (checkLayout == grxNum2Layout) {
            content = grxNum2Text.getText().toString();
        } else if (checkLayout == grxNum3Layout) {
            content = grxNum3Text.getText().toString();
        }

        // answer is turned into text so it can be compared with the option label. For example,
        // answer 34 matches an option showing "34".
        if ((answer + "").equals(content)) {
            // Closing the gate first stops a second tap from being scored before the next
            // question.
            optionsLayout.setClickable(false);
            TextView text = null;
            ImageView slotImage = null;
            ImageView rightIcon = null;
            // bindQuestion puts "?" in exactly one slot, so the first slot still showing "?" is
            // the one to fill in.
            if ("?".equals(num1Text.getText().toString())) {
                text = num1Text;
                slotImage = num1Image;
                rightIcon = num1RightIcon;
            } else if ("?".equals(num2Text.getText().toString())) {
                text = num2Text;
                slotImage = num2Image;
                rightIcon = num2RightIcon;
            } else if ("?".equals(num3Text.getText().toString())) {
                text = num3Text;
                slotImage = num3Image;
                rightIcon = num3RightIcon;
            } else if ("?".equals(num4Text.getText().toString())) {
                text = num4Text;
                slotImage = num4Image;
                rightIcon = num4RightIcon;
            }
            if (text != null) {
                // Switches the revealed number from the "?" highlight colour to the colour the
                // other numbers use.
                text.setTextColor(Color.parseColor("#fef8ef"));
                text.setText(answer + "");
            }
            if (slotImage != null) {
                slotImage.setImageResource(R.mipmap.zgl_xxk_right);
                slotImage.setVisibility(VISIBLE);
            }
            if (rightIcon != null) {
                rightIcon.setVisibility(VISIBLE);
            }

            AdManager.getInstance().onAnswerRight(getContext());
            if (delegate != null) delegate.onAnswerRight();
        } else {
            // A wrong tap leaves the gate open so the player can try again, and briefly shakes the
            // tapped option.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(checkLayout);
            if (delegate != null) delegate.onAnswerWrong();
        }
    }

    /**
     * 加载关卡
     */
    public void loadLevel(LevelBean level) {
        // Only a null level leads to a new question being generated. A non-null level returns with
        // the view unchanged.
        if (level != null) {
            return;
        }
        bindQuestion(buildLevel());
    }

    /**
     * Builds four evenly spaced numbers inside the range for mtype. It hides one of them at random
     * as the answer and puts that answer among three shuffled options.
     */
    public final TmBean buildLevel() {
        TmBean bean = new TmBean();
        // step stays 1 for the plain ranges. For the harder ranges it is drawn from the bounds
        // given in each branch.
        int numLeft, numRight, stepStart, step = 1;
        if ("zgl_jd".equals(mtype)) {
            numLeft = 1;
            numRight = 10;
        } else if ("zgl_kn".equals(mtype)) {
            numLeft = 1;
            numRight = 10;
            step = RandomUtil.randomInt(2, 3);
        } else if ("zgl_xls_11_20".equals(mtype)) {
            numLeft = 11;
            numRight = 20;
        } else if ("zgl_ts_11_20".equals(mtype)) {
            numLeft = 11;
            numRight = 20;
            step = RandomUtil.randomInt(2, 3);
        } else if ("zgl_xls_21_50".equals(mtype)) {
            numLeft = 21;
            numRight = 50;
        } else if ("zgl_ts_21_50".equals(mtype)) {
            numLeft = 21;
            numRight = 50;
            step = RandomUtil.randomInt(2, 9);
        } else if ("zgl_xls_51_100".equals(mtype)) {
            numLeft = 51;
            numRight = 100;
        } else if ("zgl_ts_51_100".equals(mtype)) {
            numLeft = 51;
            numRight = 100;
            step = RandomUtil.randomInt(2, 16);
        } else {
            numLeft = 1;
            numRight = 10;
        }
        // The upper bound leaves room for three more steps, so the fourth number is stepStart +
        // 3*step. For example, with the 21–50 range and step 4, the start is drawn from 21 to 38;
        // start 30 gives 30, 34, 38, 42.
        stepStart = RandomUtil.randomInt(numLeft, numRight - step * 3);
        List<Integer> nums = new ArrayList<>();
        nums.add(stepStart);
        nums.add(stepStart + step * 1);
        nums.add(stepStart + step * 2);
        nums.add(stepStart + step * 3);
        bean.setNum1(nums.get(0));
        bean.setNum2(nums.get(1));
        bean.setNum3(nums.get(2));
        bean.setNum4(nums.get(3));
        // The hidden number is picked by position, with 0 to 3 covering all four sequence numbers.
        int answerNum = nums.get(RandomUtil.randomInt(0, nums.size() - 1));
        bean.setAnswer(answerNum);

        List<Integer> options = new ArrayList<>();
        List<Integer> numsForOptions = new ArrayList<>();
        // Distractors come from the whole range with only the answer removed, so they may equal
        // other numbers shown in the sequence. The 1–10 range leaves nine candidates, enough for
        // the two taken below.
        for (int i = numLeft; i <= numRight; i++) {
            if (i != answerNum) {
                numsForOptions.add(i);
            }
        }
        Collections.shuffle(numsForOptions);

        // The answer plus the first two shuffled candidates make three distinct options. Shuffling
        // again places the answer at a random option position.
        options.add(answerNum);
        options.add(numsForOptions.get(0));
        options.add(numsForOptions.get(1));
        Collections.shuffle(options);
        bean.setGrxNum1(options.get(0));
        bean.setGrxNum2(options.get(1));
        bean.setGrxNum3(options.get(2));
        return bean;
    }

    /**
     * Copies a TmBean into the views and re-opens the gate. Every slot, tick and option is reset
     * here, so a new question needs no other clearing first.
     */
    public final void bindQuestion(TmBean bean) {
        // Stored before any view changes so that checkAnswer compares against this question.
        answer = bean.getAnswer();
        num1RightIcon.setVisibility(GONE);
        num2RightIcon.setVisibility(GONE);
        num3RightIcon.setVisibility(GONE);
        num4RightIcon.setVisibility(GONE);
        // The 1–10 modes get 58dip text and all others get 50dip, since larger numbers have more
        // digits.
        if ("zgl_jd".equals(mtype) || "zgl_kn".equals(mtype)) {
            num1Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
            num2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
            num3Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
            num4Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
        } else {
            num1Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
            num2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
            num3Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
            num4Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
        }
        // The sequence numbers are distinct because step is at least 1, so only one of these four
        // branches runs. That branch marks its slot with "?", the highlight colour and the normal
        // frame image, and writes the other three numbers in the plain colour.
        if (bean.getAnswer() == bean.getNum1()) {
            num1Image.setImageResource(R.mipmap.zgl_xxk_normal);
            num1Image.setVisibility(VISIBLE);
            num2Image.setVisibility(GONE);
            num3Image.setVisibility(GONE);
            num4Image.setVisibility(GONE);
            num1Text.setText("?");
            num1Text.setTextColor(Color.parseColor("#ffc832"));
            num2Text.setText(bean.getNum2() + "");
            num2Text.setTextColor(Color.parseColor("#fef8ef"));
            num3Text.setText(bean.getNum3() + "");
            num3Text.setTextColor(Color.parseColor("#fef8ef"));
            num4Text.setText(bean.getNum4() + "");
            num4Text.setTextColor(Color.parseColor("#fef8ef"));
        }
        if (bean.getAnswer() == bean.getNum2()) {
            num2Image.setImageResource(R.mipmap.zgl_xxk_normal);
            num2Image.setVisibility(VISIBLE);
            num1Image.setVisibility(GONE);
            num3Image.setVisibility(GONE);
            num4Image.setVisibility(GONE);
            num2Text.setText("?");
            num2Text.setTextColor(Color.parseColor("#ffc832"));
            num1Text.setText(bean.getNum1() + "");
            num1Text.setTextColor(Color.parseColor("#fef8ef"));
            num3Text.setText(bean.getNum3() + "");
            num3Text.setTextColor(Color.parseColor("#fef8ef"));
            num4Text.setText(bean.getNum4() + "");
            num4Text.setTextColor(Color.parseColor("#fef8ef"));
        }
        if (bean.getAnswer() == bean.getNum3()) {
            num3Image.setImageResource(R.mipmap.zgl_xxk_normal);
            num3Image.setVisibility(VISIBLE);
            num1Image.setVisibility(GONE);
            num2Image.setVisibility(GONE);
            num4Image.setVisibility(GONE);
            num3Text.setText("?");
            num3Text.setTextColor(Color.parseColor("#ffc832"));
            num1Text.setText(bean.getNum1() + "");
            num1Text.setTextColor(Color.parseColor("#fef8ef"));
            num2Text.setText(bean.getNum2() + "");
            num2Text.setTextColor(Color.parseColor("#fef8ef"));
            num4Text.setText(bean.getNum4() + "");
            num4Text.setTextColor(Color.parseColor("#fef8ef"));
        }
        if (bean.getAnswer() == bean.getNum4()) {
            num4Image.setImageResource(R.mipmap.zgl_xxk_normal);
            num4Image.setVisibility(VISIBLE);
            num1Image.setVisibility(GONE);
            num2Image.setVisibility(GONE);
            num3Image.setVisibility(GONE);
            num4Text.setText("?");
            num4Text.setTextColor(Color.parseColor("#ffc832"));
            num1Text.setText(bean.getNum1() + "");
            num1Text.setTextColor(Color.parseColor("#fef8ef"));
            num2Text.setText(bean.getNum2() + "");
            num2Text.setTextColor(Color.parseColor("#fef8ef"));
            num3Text.setText(bean.getNum3() + "");
            num3Text.setTextColor(Color.parseColor("#fef8ef"));
        }
        // Option labels are plain integer strings, the same form that checkAnswer builds from
        // answer.
        grxNum1Text.setText(bean.getGrxNum1() + "");
        grxNum2Text.setText(bean.getGrxNum2() + "");
        grxNum3Text.setText(bean.getGrxNum3() + "");
        // Opened only after all views hold the new question, so a tap cannot be checked against a
        // half-bound one.
        optionsLayout.setClickable(true);
        // The delegate receives the prompt text and a raw resource id for the new question.
        if (delegate != null)
            delegate.onQuestion("问号处应该填什么数字呢？", R.raw.tianshu);
    }
}
