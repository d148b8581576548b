/*
 * Walks a child through a teen-minus-one-digit subtraction in three answer rounds by splitting at
 * ten: first num1 minus 10, then 10 minus num2, then the full difference, e.g. 13 − 7 as 3, then
 * 3, then 6. setQuestion starts the sequence at step 1. Steps 1, 3 and 5 fill three option buttons
 * and wait for a tap, and a correct tap through checkAnswer calls setStep(step + 1). Steps 2 and 4
 * reveal the chosen value and advance by themselves when their narration sound ends, and step 6
 * shows the result and reports success. The step and answer fields are the shared state, and
 * optionsLayout's clickable flag decides whether taps count.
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

import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.ScreenUtil;
import unnamed.RandomUtil;

/**
 * 减法分步可视化
 */
public class PsfGameView extends FrameLayout {

    public String mType;
    public GameCallback callback;
    /**
     * Comes from the hosting BaseActivity when there is one, otherwise a new main-thread Handler;
     * see the constructor.
     */
    public Handler handler;
    /**
     * Current question; its num1, num2 and answer feed every step and the sound names.
     */
    public TmBean question;

    public ClickFilter clickFilter;
    public FitSizeTextView num1View;
    public FitSizeTextView num2View;
    public FitSizeTextView resultView;
    public ImageView rightIcon;
    public View line3;
    public View line4;
    public View line5;
    public View line6;
    public View line7;
    public View line8;
    public View line9;
    public View line10;

    public FitSizeTextView step1Num;
    public FitSizeTextView step1Result;
    public FitSizeTextView step2Ysf;
    public FitSizeTextView step2Num;
    public FitSizeTextView step3Ysf;

    public LinearLayout optionsLayout;
    public FrameLayout option1Layout;
    public FrameLayout option2Layout;
    public FrameLayout option3Layout;
    public TextView option1Text;
    public TextView option2Text;
    public TextView option3Text;

    /**
     * Current stage, 1 to 6: stages 1, 3 and 5 wait for a tapped option, 2 and 4 advance when
     * their sound ends, and 6 ends the question.
     */
    public int step;
    /**
     * Correct option of the latest answer round, compared as text with the tapped label in
     * checkAnswer; each answer round in setStep overwrites it.
     */
    public int answer;
    public PsfGameView(@NonNull Context context) {
        this(context, null);
    }



    public PsfGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PsfGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout fills this frame, and every findViewById below looks inside it.
        addView(View.inflate(context, R.layout.view_jjjs_psf, null), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        clickFilter = new ClickFilter();
        num1View = findViewById(R.id.tv_lx_num1);
        num2View = findViewById(R.id.tv_lx_num2);
        resultView = findViewById(R.id.tv_lx_result);
        rightIcon = findViewById(R.id.iv_lx_right_icon);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);
        line5 = findViewById(R.id.line5);
        line6 = findViewById(R.id.line6);
        line7 = findViewById(R.id.line7);
        line8 = findViewById(R.id.line8);
        line9 = findViewById(R.id.line9);
        line10 = findViewById(R.id.line10);
        step1Num = findViewById(R.id.tv_step1_num);
        step1Result = findViewById(R.id.tv_step1_result);
        step2Ysf = findViewById(R.id.tv_step2_ysf);
        step2Num = findViewById(R.id.tv_step2_num);
        step3Ysf = findViewById(R.id.tv_step3_ysf);
        optionsLayout = findViewById(R.id.ll_options);
        option1Layout = findViewById(R.id.fl_grx_num1);
        option2Layout = findViewById(R.id.fl_grx_num2);
        option3Layout = findViewById(R.id.fl_grx_num3);
        option1Text = findViewById(R.id.tv_grx_num1);
        option2Text = findViewById(R.id.tv_grx_num2);
        option3Text = findViewById(R.id.tv_grx_num3);

        // The three options share one listener; onOptionClick tells them apart by view id.
        option1Layout.setOnClickListener(clickListener);
        option2Layout.setOnClickListener(clickListener);
        option3Layout.setOnClickListener(clickListener);
        // A BaseActivity host lends its own handler; any other context gets one bound to the main
        // looper.
        if(context instanceof BaseActivity) {
            handler = ((BaseActivity) context).handler;
        }else{
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    /**
     * Drops taps that clickFilter reports as too fast, then maps the view id to its option layout;
     * any other id is ignored.
     */
    public final void onOptionClick(View v) {
        if(clickFilter.isFastClick(v))
            return;
        int id = v.getId();
        if(id == R.id.fl_grx_num1){
            checkAnswer(option1Layout);
        }else if(id == R.id.fl_grx_num2){
            checkAnswer(option2Layout);
        }else if(id == R.id.fl_grx_num3){
            checkAnswer(option3Layout);
        }
    }

    public final void checkAnswer(FrameLayout layout) {
        // optionsLayout's clickable flag is used as a gate, not for dispatch: setStep opens it
        // only in an answer round, so taps during steps 2 and 4, or after the last correct tap,
        // return here.
        if(!optionsLayout.isClickable())
            return;
        // Stays empty for an unknown layout, which never equals a number string and so counts as a
        // wrong tap.
        String chosenText = "";
        if(layout == option1Layout){
            chosenText = option1Text.getText().toString();
        }else if(layout == option2Layout){
            chosenText = option2Text.getText().toString();
        }else if(layout == option3Layout){
            chosenText = option3Text.getText().toString();
        }
        // Options are written from Integer values in setStep, so converting answer the same way
        // compares exactly; e.g. answer 3 matches the label "3".
        if((answer+"").equals(chosenText)){
            // The gate closes before advancing so a second tap during the sound-driven reveal step
            // is ignored.
            optionsLayout.setClickable(false);
            setStep(step+1);
        }else{
            // On a wrong tap the gate stays open so the child can try again; the chosen option
            // shakes for 100 ms and the callback is told.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(layout);
            if(callback!=null)
                callback.onAnswerWrong();
        }
    }
    public void setDelegate(GameCallback delegate) {
        callback = delegate;
    }

    public void setMtype(String mtype) {
        mType = mtype;
    }

    /**
     * num2's lower bound num1 − 9 rises with num1, e.g. 4 for num1 13; the stored answer is the
     * plain difference, e.g. 13 − 7 = 6.
     */
    public final TmBean createQuestion() {
        TmBean tmBean = new TmBean();
        int num1 = RandomUtil.randomInt(11,18);
        int num2 = RandomUtil.randomInt(num1-9,9);
        tmBean.setNum1(num1);
        tmBean.setNum2(num2);
        tmBean.setAnswer(num1-num2);
        return tmBean;
    }

    public void loadLevel(LevelBean levelBean){
        // A null level gets a fresh random question from createQuestion, shown through
        // setQuestion.
        if(levelBean==null){
            setQuestion(createQuestion());
            return;
        }
    }

    /**
     * Stores the question, shows both operands, hides the tick and starts step 1; the answer set
     * here is replaced at once by step 1's target num1 − 10.
     */
    public final void setQuestion(TmBean questionBean) {
        this.question = questionBean;
        answer = questionBean.getAnswer();
        num1View.setText(questionBean.getNum1()+"");
        num2View.setText(questionBean.getNum2()+"");
        rightIcon.setVisibility(GONE);
        setStep(1);
    }

    /**
     * Runs the six stages. Each answer round sets answer, builds three shuffled options, opens the
     * gate and plays a prompt; each reveal writes the chosen value and chains to the next stage
     * from the sound's end callback. Sounds are looked up by the name psf_<num1>_<num2>_<step>,
     * e.g. psf_13_7_3 for 13 − 7 at step 3.
     */
    public final void setStep(int step) {
        this.step = step;
        if(step==1){
            // Step 1 also resets whatever a previous question left: the result box goes back to
            // empty, lines and later-step labels are hidden and the tick is gone; "#ffda5a" marks
            // the item the current round asks about.
            num1View.setTextColor(Color.parseColor("#ffda5a"));

            resultView.setText("");
            resultView.setBackgroundColor(Color.parseColor("#2e6dac"));
            resultView.setStroke2(ScreenUtil.dp2px(getContext(),4),Color.parseColor("#3c8fc9"));
            step1Result.setTextColor(Color.parseColor("#08b3f7"));

            step1Num.setBackgroundColor(Color.parseColor("#204e79"));
            step1Num.setStroke2(ScreenUtil.dp2px(getContext(),2),Color.parseColor("#08b3f7"));
            step1Num.setTextColor(Color.parseColor("#ffda5a"));
            step1Num.setText("?");

            line3.setVisibility(INVISIBLE);
            line4.setVisibility(INVISIBLE);
            line5.setVisibility(INVISIBLE);
            line6.setVisibility(INVISIBLE);
            line7.setVisibility(INVISIBLE);
            line8.setVisibility(INVISIBLE);
            line9.setVisibility(INVISIBLE);
            line10.setVisibility(INVISIBLE);
            step2Num.setVisibility(INVISIBLE);
            step2Ysf.setVisibility(INVISIBLE);
            step3Ysf.setVisibility(INVISIBLE);
            rightIcon.setVisibility(GONE);

            // First target is how far num1 lies above ten, e.g. 13 gives 3.
            answer = question.getNum1()-10;
            List<Integer> answers = new ArrayList<>();
            answers.add(answer);
            List<Integer> distractors = new ArrayList<>();
            // Distractors use offsets −1, +1, +2 and +3. Offset 0 is skipped so that no distractor
            // equals the answer, and non-positive values are dropped. With answer ≥ 0 the +1 to +3
            // values always survive, so distractors holds at least the two entries read below. For example,
            // answer 1 gives {2,3,4} and answer 5 gives {4,6,7,8}.
            for(int i = -1;i<=3;i++){
                if(i==0)
                    continue;
                if(answer+i<=0)
                    continue;
                distractors.add(answer+i);
            }
            // Shuffling before taking two varies the wrong pair; shuffling all three then puts the
            // correct value on a random button.
            Collections.shuffle(distractors);
            answers.add(distractors.get(0));
            answers.add(distractors.get(1));
            Collections.shuffle(answers);
            option1Text.setText(""+answers.get(0));
            option2Text.setText(""+answers.get(1));
            option3Text.setText(""+answers.get(2));
            optionsLayout.setClickable(true);

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("psf_"+question.getNum1()+"_"+question.getNum2()+"_"+1);
            SoundPlayer.getInstance(getContext()).play(soundId,null);
        }else if(step==2){
            // Confirms the first round: num1 loses its highlight and the ? slot shows the value
            // just chosen, which answer still holds.
            num1View.setTextColor(Color.parseColor("#ffffff"));
            step1Num.setBackgroundColor(Color.TRANSPARENT);
            step1Num.setStroke2(0,Color.TRANSPARENT);
            step1Num.setTextColor(Color.parseColor("#08b3f7"));
            step1Num.setText(answer+"");

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("psf_"+question.getNum1()+"_"+question.getNum2()+"_"+2);
            // The end callback reads the step field when the sound finishes, so the chain
            // continues from whatever stage is current at that moment.
            SoundPlayer.getInstance(getContext()).play(soundId, new SoundPlayer.SoundEndCallback() {
                @Override
                public void onComplete(int rawId) {
                    setStep(PsfGameView.this.step+1);
                }
            });
        }else if(step==3){
            // Highlights num2, the first partial result and the operator, and opens a new ? slot
            // for the second partial result.
            num2View.setTextColor(Color.parseColor("#ffda5a"));
            step1Result.setTextColor(Color.parseColor("#ffda5a"));
            step2Ysf.setTextColor(Color.parseColor("#ffda5a"));
            step2Ysf.setVisibility(VISIBLE);
            line3.setVisibility(VISIBLE);
            line4.setVisibility(VISIBLE);
            line5.setVisibility(VISIBLE);
            step2Num.setBackgroundColor(Color.parseColor("#204e79"));
            step2Num.setStroke2(ScreenUtil.dp2px(getContext(),2),Color.parseColor("#08b3f7"));
            step2Num.setTextColor(Color.parseColor("#ffda5a"));
            step2Num.setText("?");
            step2Num.setVisibility(VISIBLE);

            // Second target is what num2 takes from ten, e.g. 10 − 7 = 3; distractors follow the
            // same rules as in step 1.
            answer = 10 - question.getNum2();
            List<Integer> answers = new ArrayList<>();
            answers.add(answer);
            List<Integer> distractors = new ArrayList<>();
            for(int i = -1;i<=3;i++){
                if(i==0)
                    continue;
                if(answer+i<=0)
                    continue;
                distractors.add(answer+i);
            }
            Collections.shuffle(distractors);
            answers.add(distractors.get(0));
            answers.add(distractors.get(1));
            Collections.shuffle(answers);
            option1Text.setText(""+answers.get(0));
            option2Text.setText(""+answers.get(1));
            option3Text.setText(""+answers.get(2));
            optionsLayout.setClickable(true);

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("psf_"+question.getNum1()+"_"+question.getNum2()+"_"+3);
            SoundPlayer.getInstance(getContext()).play(soundId,null);
        }else if(step==4){
            // Settles the second round: the highlights fade to "#08b3f7" and the slot shows the
            // chosen value, again read from answer.
            num2View.setTextColor(Color.parseColor("#08b3f7"));
            step1Result.setTextColor(Color.parseColor("#08b3f7"));
            step2Ysf.setTextColor(Color.parseColor("#08b3f7"));

            step2Num.setBackgroundColor(Color.TRANSPARENT);
            step2Num.setStroke2(0,Color.TRANSPARENT);
            step2Num.setTextColor(Color.parseColor("#08b3f7"));
            step2Num.setText(answer+"");

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("psf_"+question.getNum1()+"_"+question.getNum2()+"_"+4);
            SoundPlayer.getInstance(getContext()).play(soundId, new SoundPlayer.SoundEndCallback() {
                @Override
                public void onComplete(int rawId) {
                    setStep(PsfGameView.this.step+1);
                }
            });
        }else if(step==5){
            // Shows the remaining lines, highlights both partial results and turns the result box
            // into the ? slot for the final round.
            num2View.setTextColor(Color.parseColor("#ffffff"));
            step1Num.setTextColor(Color.parseColor("#ffda5a"));
            step3Ysf.setTextColor(Color.parseColor("#ffda5a"));
            step3Ysf.setVisibility(VISIBLE);
            step2Num.setTextColor(Color.parseColor("#ffda5a"));

            line6.setVisibility(VISIBLE);
            line7.setVisibility(VISIBLE);
            line8.setVisibility(VISIBLE);
            line9.setVisibility(VISIBLE);
            line10.setVisibility(VISIBLE);

            resultView.setBackgroundColor(Color.parseColor("#204e79"));
            resultView.setStroke2(ScreenUtil.dp2px(getContext(),4),Color.parseColor("#ffda5a"));
            resultView.setTextColor(Color.parseColor("#ffffff"));
            resultView.setText("?");


            // Final target is the stored difference, which equals the sum of the two partial
            // results, e.g. 3 + 3 = 6 for 13 − 7.
            answer = question.getAnswer();
            List<Integer> answers = new ArrayList<>();
            answers.add(answer);
            List<Integer> distractors = new ArrayList<>();
            for(int i = -1;i<=3;i++){
                if(i==0)
                    continue;
                if(answer+i<=0)
                    continue;
                distractors.add(answer+i);
            }
            Collections.shuffle(distractors);
            answers.add(distractors.get(0));
            answers.add(distractors.get(1));
            Collections.shuffle(answers);
            option1Text.setText(""+answers.get(0));
            option2Text.setText(""+answers.get(1));
            option3Text.setText(""+answers.get(2));
            optionsLayout.setClickable(true);

            int soundId = SoundPlayer.getInstance(getContext()).getSoundId("psf_"+question.getNum1()+"_"+question.getNum2()+"_"+5);
            SoundPlayer.getInstance(getContext()).play(soundId,null);
        }else if(step==6){
            // Shows the final answer and the tick and reports success; the gate stays closed from
            // the last correct tap, so no tap counts until setQuestion starts step 1 again.
            step1Num.setTextColor(Color.parseColor("#08b3f7"));
            step3Ysf.setTextColor(Color.parseColor("#08b3f7"));
            step2Num.setTextColor(Color.parseColor("#08b3f7"));
            resultView.setBackgroundColor(Color.parseColor("#204e79"));
            resultView.setStroke2(ScreenUtil.dp2px(getContext(),4),Color.parseColor("#08b3f7"));
            resultView.setTextColor(Color.parseColor("#ffffff"));
            resultView.setText(""+question.getAnswer());

            rightIcon.setVisibility(VISIBLE);
            AdManager.getInstance().onAnswerRight(getContext());
            if(callback!=null)
                callback.onAnswerRight();
        }
    }
}
