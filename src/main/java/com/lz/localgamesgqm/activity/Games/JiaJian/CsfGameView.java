/*
 * Runs one addition question worked through the fixed number total (10) in three asked steps.
 * First the child picks how much the first number needs to reach total, then what is left of the
 * second number, then the full sum. showQuestion stores the question and calls showStep(1). Each
 * correct pick in checkOption locks the options and calls showStep(step + 1), while steps 2 and 4
 * fill in the chosen number and advance by themselves when their sound ends. Step 6 shows the
 * finished sum and reports success to AdManager and the delegate.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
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
import com.lz.localgamesgqm.activity.BaseActivity;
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
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

public class CsfGameView extends FrameLayout {


    /**
     * Shared from the hosting BaseActivity when there is one; otherwise a new handler on the main
     * looper.
     */
    public Handler handler;

    /**
     * The number the first addend is completed to; createQuestion and the answers of steps 1 and 3
     * all derive from it.
     */
    public int total = 10;
    public int baseValue = 1;

    public String mtype;


    public FitSizeTextView num1View;
    public FitSizeTextView num2View;
    public FitSizeTextView resultView;
    public ImageView rightIcon;


    /**
     * Lines revealed in steps 3 and 5 to link the parts of the working.
     */
    public View divider5;
    public View divider6;
    public View divider7;
    public View divider8;
    public View divider9;
    public View divider10;

    /**
     * Blanks and labels of the two working rows; each step restyles them to mark which one is
     * being asked.
     */
    public FitSizeTextView step1Unknown;
    public FitSizeTextView step1Result;
    public FitSizeTextView step1Num;
    public FitSizeTextView step2Num;
    public FitSizeTextView step2Unknown;

    public LinearLayout optionsLayout;
    public FrameLayout option1Frame;
    public FrameLayout option2Frame;
    public FrameLayout option3Frame;

    public TextView option1Text;
    public TextView option2Text;
    public TextView option3Text;


    public ClickFilter clickFilter;


    public TmBean question;
    /**
     * Current phase from 1 to 6, set on entry to showStep; checkOption and the sound callbacks
     * advance it by one.
     */
    public int step;
    /**
     * Expected value for the current step only, replaced in steps 1, 3 and 5 and compared as text
     * in checkOption.
     */
    public int answer;


    public GameCallback delegate;



    public CsfGameView(@NonNull Context context) {
        this(context,null);
    }

    public CsfGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CsfGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View contentView = View.inflate(context, R.layout.view_jjjs_csf, null);
        addView(contentView, new FrameLayout.LayoutParams(-1, -1));

        clickFilter = new ClickFilter();

        num1View = findViewById(R.id.tv_lx_num1);
        num2View = findViewById(R.id.tv_lx_num2);


        resultView = findViewById(R.id.tv_lx_result);



        rightIcon = findViewById(R.id.iv_lx_right_icon);


        divider5 = findViewById(R.id.line5);
        divider6 = findViewById(R.id.line6);
        divider7 = findViewById(R.id.line7);
        divider8 = findViewById(R.id.line8);
        divider9 = findViewById(R.id.line9);
        divider10 = findViewById(R.id.line10);




        step1Unknown = findViewById(R.id.tv_step1_ysf);
        step1Result = findViewById(R.id.tv_step1_result);
        step1Num = findViewById(R.id.tv_step1_num);
        step2Num = findViewById(R.id.tv_step2_num);
        step2Unknown = findViewById(R.id.tv_step2_ysf);




        optionsLayout = findViewById(R.id.ll_options);

        option1Frame = findViewById(R.id.fl_grx_num1);
        option2Frame = findViewById(R.id.fl_grx_num2);
        option3Frame = findViewById(R.id.fl_grx_num3);

        option1Text = findViewById(R.id.tv_grx_num1);
        option2Text = findViewById(R.id.tv_grx_num2);
        option3Text = findViewById(R.id.tv_grx_num3);

        option1Frame.setOnClickListener(clickListener);
        option2Frame.setOnClickListener(clickListener);
        option3Frame.setOnClickListener(clickListener);



        if (context instanceof BaseActivity) {
            this.handler = ((BaseActivity) context).handler;
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
    }



    /**
     * num1 is drawn from 6 to total - 1 and num2 from total + 1 - num1 to num1 - 1, so the sum
     * passes total and num2 stays below num1. With num1 = 8, num2 is drawn from 3 to 7, within
     * whatever bounds RandomUtil applies.
     */
    public final TmBean createQuestion() {
        TmBean tmBean = new TmBean();
        int num1 = RandomUtil.randomInt(6, total - 1);
        int num2 = RandomUtil.randomInt((total + 1) - num1, num1 - 1);
        tmBean.setNum1(num1);
        tmBean.setNum2(num2);
        tmBean.setAnswer(num1 + num2);
        return tmBean;
    }

    // 加载关卡
    public void loadLevel(LevelBean level) {
        // With no level given, a random question is created and shown.
        if (level != null) {

        } else {
            showQuestion(createQuestion());
        }
    }


    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            onClickAction(view);
        }
    };

    public final void onClickAction(View view) {
        // Drops taps that ClickFilter judges too quick after the previous one.
        if (clickFilter.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.fl_grx_num1) {
            checkOption(option1Frame);
        } else if (id == R.id.fl_grx_num2) {
            checkOption(option2Frame);
        } else if (id == R.id.fl_grx_num3) {
            checkOption(option3Frame);
        }
    }



    // 显示题目
    public final void showQuestion(TmBean tmBean){
        this.question = tmBean;
        // Overwritten at once by showStep(1), which sets the first step's own answer.
        this.answer = tmBean.getAnswer();

        num1View.setText(""+tmBean.getNum1());
        num2View.setText(""+tmBean.getNum2());

        rightIcon.setVisibility(GONE);

        showStep(1);
    }


    // 展示作答步骤
    public final void showStep(int step){
        this.step = step;

        // Step 1 resets the markers, dividers, second row and result box, so a new question starts
        // from the same look whatever step the last one reached.
        if(step==1){
            num1View.setTextColor(Color.parseColor("#f3b561"));
            num2View.setTextColor(Color.parseColor("#ffda5a"));

            resultView.setText("");
            resultView.setBackgroundColor(Color.parseColor("#1c787c"));
            resultView.setStroke2(ScreenUtil.dp2px(getContext(),4),Color.parseColor("#3caeb2"));

            step1Unknown.setTextColor(Color.parseColor("#fabb66"));
            step1Result.setTextColor(Color.parseColor("#fabb66"));
            step1Num.setBackgroundColor(Color.parseColor("#1e696c"));
            step1Num.setStroke2(ScreenUtil.dp2px(getContext(),2),Color.parseColor("#5ed3d7"));
            step1Num.setTextColor(Color.parseColor("#ffda5a"));
            step1Num.setText("?");

            divider5.setVisibility(INVISIBLE);
            divider6.setVisibility(INVISIBLE);
            divider7.setVisibility(INVISIBLE);
            divider8.setVisibility(INVISIBLE);
            divider9.setVisibility(INVISIBLE);
            divider10.setVisibility(INVISIBLE);

            step2Num.setVisibility(INVISIBLE);
            step2Unknown.setVisibility(INVISIBLE);

            rightIcon.setVisibility(GONE);


            // How much num1 needs to reach total: the question 8 + 5 gives 10 - 8 = 2.
            this.answer = total - this.question.getNum1();

            List<Integer> options = new ArrayList<>();
            options.add(this.answer);
            List<Integer> fakeList = new ArrayList<>();
            // Distractor candidates are answer - 1, + 1, + 2 and + 3, and any that are not
            // positive are dropped. Because answer is at least 1 in every asking step, at least
            // three remain, so two can always be taken. For answer 2 the candidates are 1, 3, 4
            // and 5.
            for (int i = -1; i <= 3; i++) {
                if(i==0){
                    continue;
                }
                if(this.answer+i>0){
                    fakeList.add(this.answer+i);
                }
            }
            Collections.shuffle(fakeList);
            options.add(fakeList.get(0));
            options.add(fakeList.get(1));

            // Shuffling again puts the correct value on a random one of the three buttons.
            Collections.shuffle(options);

            option1Text.setText(""+options.get(0));
            option2Text.setText(""+options.get(1));
            option3Text.setText(""+options.get(2));

            // optionsLayout's clickable flag is the gate that checkOption reads. A correct pick
            // clears it, and it is set again here whenever new options are shown.
            optionsLayout.setClickable(true);

            // Step sounds are looked up by the name csf_<num1>_<num2>_<step>. Steps 1, 3 and 5
            // play theirs without a callback and then wait for a tap.
            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("csf_" + question.getNum1() + "_" + question.getNum2() + "_1");
            SoundPlayer.getInstance(getContext()).play(soundId, null);

        }else if(step==2){
            // Fills the first blank with the chosen value and removes its box styling.
            step1Num.setBackgroundColor(Color.TRANSPARENT);
            step1Num.setStroke2(0,Color.TRANSPARENT);
            step1Num.setTextColor(Color.parseColor("#ffda5a"));
            step1Num.setText(""+answer);

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("csf_" + question.getNum1() + "_" + question.getNum2() + "_2");
            SoundPlayer.getInstance(getContext()).play(soundId, new SoundPlayer.SoundEndCallback() {
                @Override
                public void onComplete(int rawId) {
                    // Reads step when the sound ends rather than capturing it, so this goes from 2
                    // to 3 as long as nothing else moved step in the meantime.
                    showStep(CsfGameView.this.step+1);
                }
            });
        }else if(step==3){
            // Recolours num1 and the first row's labels, and reveals the second row's blank, which
            // is now the one being asked.
            num1View.setTextColor(Color.parseColor("#ffffff"));

            step1Unknown.setTextColor(Color.parseColor("#77cfd2"));
            step1Result.setTextColor(Color.parseColor("#77cfd2"));



            divider5.setVisibility(VISIBLE);


            step2Num.setBackgroundColor(Color.parseColor("#1e696c"));
            step2Num.setStroke2(ScreenUtil.dp2px(getContext(),2),Color.parseColor("#5ed3d7"));
            step2Num.setTextColor(Color.parseColor("#ffda5a"));
            step2Num.setText("?");
            step2Num.setVisibility(VISIBLE);



            // The rest of num2 after completing total: 8 + 5 gives 13 - 10 = 3.
            this.answer = this.question.getAnswer() - total;

            List<Integer> options = new ArrayList<>();
            options.add(this.answer);
            List<Integer> fakeList = new ArrayList<>();
            for (int i = -1; i <= 3; i++) {
                if(i==0){
                    continue;
                }
                if(this.answer+i>0){
                    fakeList.add(this.answer+i);
                }
            }
            Collections.shuffle(fakeList);
            options.add(fakeList.get(0));
            options.add(fakeList.get(1));

            Collections.shuffle(options);

            option1Text.setText(""+options.get(0));
            option2Text.setText(""+options.get(1));
            option3Text.setText(""+options.get(2));

            optionsLayout.setClickable(true);

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("csf_" + question.getNum1() + "_" + question.getNum2() + "_3");
            SoundPlayer.getInstance(getContext()).play(soundId, null);

        }else if(step==4){
            // Fills the second blank in the same way as step 2, then moves on to step 5 when the
            // sound ends.
            step2Num.setBackgroundColor(Color.TRANSPARENT);
            step2Num.setStroke2(0,Color.TRANSPARENT);
            step2Num.setTextColor(Color.parseColor("#ffda5a"));
            step2Num.setText(""+answer);

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("csf_" + question.getNum1() + "_" + question.getNum2() + "_4");
            SoundPlayer.getInstance(getContext()).play(soundId, new SoundPlayer.SoundEndCallback() {
                @Override
                public void onComplete(int rawId) {
                    showStep(CsfGameView.this.step+1);
                }
            });
        }else if(step==5){
            step1Result.setTextColor(Color.parseColor("#ffda5a"));
            step1Num.setTextColor(Color.parseColor("#77cfd2"));


            num2View.setTextColor(Color.parseColor("#ffffff"));

            step2Unknown.setTextColor(Color.parseColor("#ffda5a"));

            step2Unknown.setVisibility(VISIBLE);

            divider6.setVisibility(VISIBLE);
            divider7.setVisibility(VISIBLE);
            divider8.setVisibility(VISIBLE);
            divider9.setVisibility(VISIBLE);
            divider10.setVisibility(VISIBLE);

            resultView.setBackgroundColor(Color.parseColor("#1c787c"));
            resultView.setStroke2(ScreenUtil.dp2px(getContext(), 4), Color.parseColor("#ffda5a"));
            resultView.setTextColor(Color.parseColor("#ffffff"));
            resultView.setText("?");



            // The full sum, 13 for 8 + 5, now asked for in the result box.
            this.answer = this.question.getAnswer();

            List<Integer> options = new ArrayList<>();
            options.add(this.answer);
            List<Integer> fakeList = new ArrayList<>();
            for (int i = -1; i <= 3; i++) {
                if(i==0){
                    continue;
                }
                if(this.answer+i>0){
                    fakeList.add(this.answer+i);
                }
            }
            Collections.shuffle(fakeList);
            options.add(fakeList.get(0));
            options.add(fakeList.get(1));

            Collections.shuffle(options);

            option1Text.setText(""+options.get(0));
            option2Text.setText(""+options.get(1));
            option3Text.setText(""+options.get(2));

            optionsLayout.setClickable(true);

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("csf_" + question.getNum1() + "_" + question.getNum2() + "_5");
            SoundPlayer.getInstance(getContext()).play(soundId, null);
        }else if(step==6){
            step1Result.setTextColor(Color.parseColor("#77cfd2"));

            step2Unknown.setTextColor(Color.parseColor("#77cfd2"));
            step2Num.setTextColor(Color.parseColor("#77cfd2"));


            resultView.setBackgroundColor(Color.parseColor("#1c787c"));
            resultView.setStroke2(ScreenUtil.dp2px(getContext(),4),Color.parseColor("#5ed3d7"));
            resultView.setTextColor(Color.parseColor("#ffda5a"));
            resultView.setText(""+question.getAnswer());

            rightIcon.setVisibility(VISIBLE);

            AdManager.getInstance().onAnswerRight(getContext());
            if(delegate!=null){
                delegate.onAnswerRight();
            }
        }
    }



    // 选中选项，检查答案
    public final void checkOption(FrameLayout optionFrame) {
        // Ignores picks while the options are locked: between a correct answer and the next asking
        // step, and after step 6 until the next question's step 1 unlocks them.
        if (!optionsLayout.isClickable()) {
            return;
        }

        // Reads the chosen button's label. An unknown frame leaves it empty, which never equals
        // the text of a number.
        String chosenText = "";
        if(optionFrame==option1Frame){
            chosenText = option1Text.getText().toString();
        }else if(optionFrame==option2Frame){
            chosenText = option2Text.getText().toString();
        }else if(optionFrame==option3Frame){
            chosenText = option3Text.getText().toString();
        }

        String answerStr = ""+answer;
        // The comparison is by text, so a label must be exactly the integer as showStep wrote it.
        if(answerStr.equals(chosenText)){
            optionsLayout.setClickable(false);
            showStep(step+1);
        }else{
            // 播放按钮答错动画
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(optionFrame);
            if(delegate!=null){
                delegate.onAnswerWrong();
            }
        }
    }



    /**
     * Receives onAnswerRight at step 6 and onAnswerWrong on each wrong pick; it may be left null.
     */
    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
}
