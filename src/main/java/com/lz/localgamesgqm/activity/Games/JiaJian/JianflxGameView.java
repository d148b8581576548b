/*
 * Runs one subtraction drill inside a FrameLayout, using its own layout and question rule.
 * createQuestion draws a minuend up to a limit taken from mType and a smaller subtrahend, so the
 * difference is at least 1, then adds two distinct wrong options. showQuestion displays them with
 * "?" as the result. Taps flow from the option frames through clickListener and onOptionClick to
 * checkAnswer, which compares them with the answer field. The optionsLayout clickable flag is the
 * shared lock: showQuestion sets it, and a correct pick in checkAnswer clears it.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.RandomUtil;

public class JianflxGameView
        extends FrameLayout {

    /**
     * Optional listener for question, right and wrong events; each call is skipped while it is
     * null.
     */
    public GameCallback delegate;
    /**
     * Range key read in createQuestion; an unset or unmatched value keeps the limit at 10.
     */
    public String mType;
    public ClickFilter clickGuard = new ClickFilter();

    public TextView numText1;
    public TextView numText2;
    public TextView resultText;
    public ImageView rightIcon;
    public LinearLayout optionsLayout;
    public FrameLayout optionFrame1;
    public FrameLayout optionFrame2;
    public FrameLayout optionFrame3;
    public TextView optionText1;
    public TextView optionText2;
    public TextView optionText3;

    /**
     * Expected difference for the question on screen, set by showQuestion and read by checkAnswer.
     */
    public int answer;

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public JianflxGameView(@NonNull Context context) {
        this(context,null);
    }

    public JianflxGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JianflxGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, then attached explicitly so it fills this view in both
        // directions.
        View rootView = View.inflate(context, R.layout.view_jjjs_jianflx,null);
        addView(rootView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        numText1 = findViewById(R.id.tv_lx_num1);
        numText2 = findViewById(R.id.tv_lx_num2);
        resultText = findViewById(R.id.tv_lx_result);
        rightIcon = findViewById(R.id.iv_lx_right_icon);

        optionsLayout = findViewById(R.id.ll_options);

        optionFrame1 = findViewById(R.id.fl_grx_num1);
        optionFrame2 = findViewById(R.id.fl_grx_num2);
        optionFrame3 = findViewById(R.id.fl_grx_num3);

        optionText1 = findViewById(R.id.tv_grx_num1);
        optionText2 = findViewById(R.id.tv_grx_num2);
        optionText3 = findViewById(R.id.tv_grx_num3);

        // The clickListener field initializer has already run before this constructor body, so a
        // non-null listener is registered.
        optionFrame1.setOnClickListener(clickListener);
        optionFrame2.setOnClickListener(clickListener);
        optionFrame3.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOptionClick(view);
        }
    };

    /**
     * 设置关卡
     */
    public void setLevel(final LevelBean levelBean) {
        if (levelBean != null) {
            return;
        }
        // Replaces the current question with a newly built one.
        showQuestion(createQuestion());
    }


    /**
     * 创建用于减法练习的题目
     */
    public final TmBean createQuestion() {
        TmBean tmBean = new TmBean();
        // Default limit is 10; for example mType "jjjs_20_jianflx" raises it to 20. setMtype must
        // come first for the range to apply.
        int bound = 10;
        if ("jjjs_20_jianflx".equals(mType)) {//20以内减法
            bound = 20;
        } else if ("jjjs_50_jianflx".equals(mType)) {//50以内减法
            bound = 50;
        } else if ("jjjs_100_jianflx".equals(mType)) {//100以内减法
            bound = 100;
        }
        // num1 starts at 2 so num2 can be drawn from 1 to num1 - 1, keeping the answer positive;
        // num1 9 gives num2 at most 8 and an answer of at least 1.
        int num1 = RandomUtil.randomInt(2, bound);
        int num2 = RandomUtil.randomInt(1, num1 - 1);
        int answer = num1 - num2;

        tmBean.setNum1(num1);
        tmBean.setNum2(num2);

        List<Integer> numberList = new ArrayList<>();//将答案和生成的另外两个数作为选项列表
        tmBean.setAnswer(answer);
        numberList.add(answer);

        // Every number from 1 to bound except the answer becomes a candidate, at least 9 entries
        // since bound is at least 10. The two wrong options therefore always exist and never equal
        // the answer or each other.
        int n = 1;
        List<Integer> candidateNums = new ArrayList<>();
        while (n <= bound){
            if (n != answer) {
                candidateNums.add(n);
            }
            n++;
        }
        Collections.shuffle(candidateNums);
        numberList.add(candidateNums.get(0));
        numberList.add(candidateNums.get(1));

        // The second shuffle hides which of the three slots holds the answer.
        Collections.shuffle(numberList);
        tmBean.setGrxNum1(numberList.get(0));
        tmBean.setGrxNum2(numberList.get(1));
        tmBean.setGrxNum3(numberList.get(2));
        return tmBean;
    }

    /**
     * 选择选项
     */
    public final void onOptionClick(View view) {
        // Rapid repeat taps flagged by the guard end here without any check.
        if(clickGuard.isFastClick(view)){
            return;
        }
        // Translates the clicked view's id into the frame field that checkAnswer compares by
        // reference.
        int id = view.getId();
        if (id == R.id.fl_grx_num1) {
            checkAnswer(optionFrame1);

        } else if (id == R.id.fl_grx_num2) {
            checkAnswer(optionFrame2);

        } else if (id == R.id.fl_grx_num3) {
            checkAnswer(optionFrame3);
        }
    }

    /**
     * 题目显示出来
     */
    public final void showQuestion(TmBean question) {
        // Set before anything else so checkAnswer judges this question rather than the last one.
        answer = question.getAnswer();

        numText1.setText("" + question.getNum1());
        numText2.setText("" + question.getNum2());
        // Undoes the larger-number sizing, white text and visible tick left behind by a previous
        // correct answer.
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 43);
        resultText.setText("?");
        resultText.setTextColor(Color.parseColor("#feab49"));
        rightIcon.setVisibility(GONE);

        optionText1.setText("" + question.getGrxNum1());
        optionText2.setText("" + question.getGrxNum2());
        optionText3.setText("" + question.getGrxNum3());
        // Unlocks answering for the new question.
        optionsLayout.setClickable(true);

        if (delegate != null) {
            delegate.onQuestion("问号处应该填什么数字呢？", R.raw.tianshu);
        }
    }


    public final void checkAnswer(FrameLayout optionFrame) {
        // While the lock flag is false after a correct pick, extra taps do nothing.
        if(!optionsLayout.isClickable()) return;
        String chosenText = "";
        if (optionFrame == optionFrame1) {
            chosenText = optionText1.getText().toString();
        } else if (optionFrame == optionFrame2) {
            chosenText = optionText2.getText().toString();
        } else if (optionFrame == optionFrame3) {
            chosenText = optionText3.getText().toString();
        }

        // Both strings come from int-to-text concatenation, so a difference of 8 matches option
        // text "8" exactly.
        String answerText = answer + "";
        if (answerText.equals(chosenText)) {
            optionsLayout.setClickable(false);
            // Result font by digit count: 43dip for one digit, 41dip for two, 30dip otherwise.
            if(answerText.length() == 1){
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,43);
            }else if(answerText.length() == 2){
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,41);
            }else {
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
            }
            resultText .setText(answerText);
            resultText.setTextColor(Color.parseColor("#ffffff"));
            rightIcon.setVisibility(View.VISIBLE);
            AdManager.getInstance().onAnswerRight(getContext());
            if(delegate != null){
                delegate.onAnswerRight();
            }
        } else {
            // On a wrong pick the lock stays open, the tapped frame shakes for 100 ms, and the
            // delegate is told.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(optionFrame);

            if(delegate != null){
                delegate.onAnswerWrong();
            }
        }
    }

    /**
     * Read by the next createQuestion call, not by a question already on screen.
     */
    public void setMtype(String mType) {
        this.mType = mType;
    }
}
