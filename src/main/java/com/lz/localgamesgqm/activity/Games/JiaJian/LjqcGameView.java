/*
 * Poses a subtraction question num1 − num2 − num3 = ? with three numbered choices, its range set
 * by mtype, and reports each tap to a GameCallback. The constructor inflates the layout and wires
 * the three option frames to one listener. loadLevel(null) builds a TmBean in createQuestion and
 * displays it in showQuestion, and taps pass through onOptionClick to checkOption, which compares
 * the chosen text with answer. The clickable flag of optionsLayout serves as a lock: showQuestion
 * sets it, a right answer clears it, and checkOption ignores taps while it is off.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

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

import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.RandomUtil;

public class LjqcGameView extends FrameLayout {
    /**
     * Set by the activity before the first question; createQuestion reads it to choose the range.
     */
    public String mtype;

    /**
     * Per-view filter that drops rapid repeated taps on an option.
     */
    public ClickFilter clickFilter;
    public GameCallback delegate;

    public FitSizeTextView num1Text;
    public FitSizeTextView num2Text;
    public FitSizeTextView num3Text;
    public FitSizeTextView resultText;
    public ImageView rightIcon;

    public LinearLayout optionsLayout;
    public FrameLayout option1Layout;
    public FrameLayout option2Layout;
    public FrameLayout option3Layout;

    public TextView grxNum1Text;
    public TextView grxNum2Text;
    public TextView grxNum3Text;

    /**
     * Correct result of the question on screen, compared as text with the tapped option.
     */
    public int answer;

    public LjqcGameView(@NonNull Context context) {
        this(context, null);
    }

    public LjqcGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LjqcGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent, then added to fill this frame.
        View contentView = inflate(context, R.layout.view_jjjs_ljqc, null);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.clickFilter = new ClickFilter();

        this.num1Text = findViewById(R.id.tv_lx_num1);
        this.num2Text = findViewById(R.id.tv_lx_num2);
        this.num3Text = findViewById(R.id.tv_lx_num3);
        this.resultText = findViewById(R.id.tv_lx_result);
        this.rightIcon = findViewById(R.id.iv_lx_right_icon);

        this.optionsLayout = findViewById(R.id.ll_options);
        this.option1Layout = findViewById(R.id.fl_grx_num1);
        this.option2Layout = findViewById(R.id.fl_grx_num2);
        this.option3Layout = findViewById(R.id.fl_grx_num3);

        this.grxNum1Text = findViewById(R.id.tv_grx_num1);
        this.grxNum2Text = findViewById(R.id.tv_grx_num2);
        this.grxNum3Text = findViewById(R.id.tv_grx_num3);

        {
            option1Layout.setOnClickListener(optionClickListener);
            option2Layout.setOnClickListener(optionClickListener);
            option3Layout.setOnClickListener(optionClickListener);
        }
    }

    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    /**
     * Maps the tapped frame to its option; taps on any other id are ignored.
     */
    public final void onOptionClick(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }

        final int id = view.getId();
        if (id == R.id.fl_grx_num1) {
            checkOption(option1Layout);
        } else if (id == R.id.fl_grx_num2) {
            checkOption(option2Layout);
        } else if (id == R.id.fl_grx_num3) {
            checkOption(option3Layout);
        }
    }

    /**
     * A match locks the options, fills in the result and reports onAnswerRight. A miss shakes the
     * option for 100 ms and reports onAnswerWrong, leaving the options open so another choice can
     * be tried.
     */
    public final void checkOption(FrameLayout optionLayout) {
        // After a right answer, the options stay locked until showQuestion loads the next
        // question. Extra taps during the activity's delay count as neither right nor wrong.
        if (!optionsLayout.isClickable()) {
            return;
        }

        String chosenText = "";
        if (optionLayout == option1Layout) {
            chosenText = grxNum1Text.getText().toString();
        } else if (optionLayout == option2Layout) {
            chosenText = grxNum2Text.getText().toString();
        } else if (optionLayout == option3Layout) {
            chosenText = grxNum3Text.getText().toString();
        }

        // Text comparison works because the options and the answer are both written as plain
        // decimal integers.
        String answerText = "" + answer;

        if (answerText.equals(chosenText)) {
            // right
            optionsLayout.setClickable(false);

            // The font shrinks with digit count so the result fits: 1 digit at 40 dip, 2 digits at
            // 39, and 3 or more, such as 100, at 30.
            if (answerText.length() == 1) {
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            } else if (answerText.length() == 2) {
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 39);
            } else {
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            }

            resultText.setText(answerText);
            resultText.setTextColor(Color.parseColor("#ffffff"));

            rightIcon.setVisibility(View.VISIBLE);

            // AdManager is told of each outcome before the delegate.
            AdManager.getInstance().onAnswerRight(getContext());

            if (delegate != null) {
                delegate.onAnswerRight();
            }
        } else {
            // wrong
            AdManager.getInstance().onAnswerWrong(getContext());

            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(optionLayout);

            if (delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    /**
     * Only a null levelBean produces a generated question; a non-null bean leaves the current one
     * unchanged.
     */
    public void loadLevel(LevelBean levelBean) {
        if (levelBean != null) {
            return;
        }

        showQuestion(createQuestion());
    }

    public final TmBean createQuestion() {
        TmBean tmBean = new TmBean();

        // The range is 10 by default, or 20, 50 or 100 for the matching mtype.
        int max = 10;
        if ("jjjs_20_ljqc".equals(mtype)) {
            max = 20;
        } else if ("jjjs_50_ljqc".equals(mtype)) {
            max = 50;
        } else if ("jjjs_100_ljqc".equals(mtype)) {
            max = 100;
        }

        // num1 is drawn between half the range and the range, and each later bound leaves room for
        // the next step. num2's top is num1 − 2 and num3's top is num1 − num2 − 1, so if
        // RandomUtil stays within its bounds the result is at least 1. Example with max 10: num1
        // 8, num2 4 (bounds 1 and 6), num3 2 (bounds 1 and 3), result 2.
        int min = max / 2;
        int num1 = RandomUtil.randomInt(min, max);
        int num2 = RandomUtil.randomInt(1, num1 - 2);
        int num3 = RandomUtil.randomInt(1, num1 - num2 - 1);
        int result = num1 - num2 - num3;

        tmBean.setNum1(num1);
        tmBean.setNum2(num2);
        tmBean.setNum3(num3);

        List<Integer> answerPicIds = new ArrayList<>();
        tmBean.setAnswer(result);
        answerPicIds.add(result);

        // Distractors come from every number 1 to max except the result. After a shuffle the first
        // two are taken, so the three choices are distinct and exactly one equals the answer. max
        // is at least 10, so there are enough candidates.
        List<Integer> candidateNums = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            if (i == result) {
                continue;
            }
            candidateNums.add(i);
        }

        Collections.shuffle(candidateNums);
        answerPicIds.add(candidateNums.get(0));
        answerPicIds.add(candidateNums.get(1));

        // Shuffling the three choices puts the answer in a random position.
        Collections.shuffle(answerPicIds);
        tmBean.setGrxNum1(answerPicIds.get(0));
        tmBean.setGrxNum2(answerPicIds.get(1));
        tmBean.setGrxNum3(answerPicIds.get(2));

        return tmBean;
    }

    /**
     * Resets the result slot to an orange "?" at 43 dip and hides the tick. It then shows the new
     * numbers and choices, unlocks the options, and sends the hint and sound to the delegate.
     */
    public final void showQuestion(TmBean tmBean) {
        this.answer = tmBean.getAnswer();

        num1Text.setText("" + tmBean.getNum1());
        num2Text.setText("" + tmBean.getNum2());
        num3Text.setText("" + tmBean.getNum3());

        resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
        resultText.setText("?");
        resultText.setTextColor(Color.parseColor("#feab49"));
        rightIcon.setVisibility(View.GONE);

        grxNum1Text.setText("" + tmBean.getGrxNum1());
        grxNum2Text.setText("" + tmBean.getGrxNum2());
        grxNum3Text.setText("" + tmBean.getGrxNum3());

        optionsLayout.setClickable(true);

        if (delegate != null) {
            // The hint text and sound id are the same for every question, so the activity plays
            // the sound once per game.
            delegate.onQuestion("问号处应该填什么数字呢？", R.raw.tianshu);
        }
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
}
