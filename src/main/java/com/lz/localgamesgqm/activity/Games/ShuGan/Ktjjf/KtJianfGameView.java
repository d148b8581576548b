/*
 * Draws one subtraction question as ten picture slots with cut marks, plus three numeric options,
 * and judges taps on those options. loadLevel builds a random question with createQuestion and
 * shows it with showQuestion, which stores the right answer in answer and reports the prompt to
 * the delegate. A tap passes the click filter in handleClick, then onOptionClick compares the
 * option's text with answer. A match locks the options, fills in the result and calls
 * onAnswerRight; a miss shakes the option and calls onAnswerWrong. The clickable flag on
 * optionsLayout is the lock: a right answer sets it false, and showQuestion sets it true again.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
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

public class KtJianfGameView extends FrameLayout {

    public String mType;

    /**
     * Receives question and answer events. Every call site checks it for null, so the view works
     * before setDelegate is called.
     */
    public GameCallback delegate;

    /**
     * Filters fast repeated taps on the three option buttons.
     */
    public ClickFilter clickGuard;

    public FitSizeTextView resultText;
    public TextView num1Text;
    public TextView num2Text;
    public ImageView rightIcon;
    /**
     * iconLayouts, iconImages and cutImages each hold ten entries matched by index: the slot
     * container, its picture, and its cut mark.
     */
    public List<FrameLayout> iconLayouts;
    public List<ImageView> iconImages;
    public List<ImageView> cutImages;
    public LinearLayout optionsLayout;
    public FrameLayout optionLayout1;
    public FrameLayout optionLayout2;
    public FrameLayout optionLayout3;
    public TextView optionText1;
    public TextView optionText2;
    public TextView optionText3;

    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    // 当前正确选项
    public int answer;

    public KtJianfGameView(@NonNull Context context) {
        this(context, null);
    }

    public KtJianfGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KtJianfGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout with no parent and adds it as the only child, filling this view, so
        // every findViewById below searches that layout.
        View contentView = View.inflate(context, R.layout.view_kt_jianf, null);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        clickGuard = new ClickFilter();

        num1Text = findViewById(R.id.tv_kt_num1);
        num2Text = findViewById(R.id.tv_kt_num2);
        resultText = findViewById(R.id.tv_kt_result);
        rightIcon = findViewById(R.id.iv_kt_right_icon);
        // Insertion order 1 to 10 matters here and in the two lists below, because showQuestion
        // pairs the lists by index.
        iconLayouts = new ArrayList<>();
        FrameLayout itemLayout1 = findViewById(R.id.fl_kt_icon1);
        FrameLayout itemLayout2 = findViewById(R.id.fl_kt_icon2);
        FrameLayout itemLayout3 = findViewById(R.id.fl_kt_icon3);
        FrameLayout itemLayout4 = findViewById(R.id.fl_kt_icon4);
        FrameLayout itemLayout5 = findViewById(R.id.fl_kt_icon5);
        FrameLayout itemLayout6 = findViewById(R.id.fl_kt_icon6);
        FrameLayout itemLayout7 = findViewById(R.id.fl_kt_icon7);
        FrameLayout itemLayout8 = findViewById(R.id.fl_kt_icon8);
        FrameLayout itemLayout9 = findViewById(R.id.fl_kt_icon9);
        FrameLayout itemLayout10 = findViewById(R.id.fl_kt_icon10);
        iconLayouts.add(itemLayout1);
        iconLayouts.add(itemLayout2);
        iconLayouts.add(itemLayout3);
        iconLayouts.add(itemLayout4);
        iconLayouts.add(itemLayout5);
        iconLayouts.add(itemLayout6);
        iconLayouts.add(itemLayout7);
        iconLayouts.add(itemLayout8);
        iconLayouts.add(itemLayout9);
        iconLayouts.add(itemLayout10);
        iconImages = new ArrayList<>();
        ImageView icon1 = findViewById(R.id.iv_kt_icon1);
        ImageView icon2 = findViewById(R.id.iv_kt_icon2);
        ImageView icon3 = findViewById(R.id.iv_kt_icon3);
        ImageView icon4 = findViewById(R.id.iv_kt_icon4);
        ImageView icon5 = findViewById(R.id.iv_kt_icon5);
        ImageView icon6 = findViewById(R.id.iv_kt_icon6);
        ImageView icon7 = findViewById(R.id.iv_kt_icon7);
        ImageView icon8 = findViewById(R.id.iv_kt_icon8);
        ImageView icon9 = findViewById(R.id.iv_kt_icon9);
        ImageView icon10 = findViewById(R.id.iv_kt_icon10);
        iconImages.add(icon1);
        iconImages.add(icon2);
        iconImages.add(icon3);
        iconImages.add(icon4);
        iconImages.add(icon5);
        iconImages.add(icon6);
        iconImages.add(icon7);
        iconImages.add(icon8);
        iconImages.add(icon9);
        iconImages.add(icon10);

        cutImages = new ArrayList<>();
        ImageView cut1 = findViewById(R.id.iv_kt_cut1);
        ImageView cut2 = findViewById(R.id.iv_kt_cut2);
        ImageView cut3 = findViewById(R.id.iv_kt_cut3);
        ImageView cut4 = findViewById(R.id.iv_kt_cut4);
        ImageView cut5 = findViewById(R.id.iv_kt_cut5);
        ImageView cut6 = findViewById(R.id.iv_kt_cut6);
        ImageView cut7 = findViewById(R.id.iv_kt_cut7);
        ImageView cut8 = findViewById(R.id.iv_kt_cut8);
        ImageView cut9 = findViewById(R.id.iv_kt_cut9);
        ImageView cut10 = findViewById(R.id.iv_kt_cut10);
        cutImages.add(cut1);
        cutImages.add(cut2);
        cutImages.add(cut3);
        cutImages.add(cut4);
        cutImages.add(cut5);
        cutImages.add(cut6);
        cutImages.add(cut7);
        cutImages.add(cut8);
        cutImages.add(cut9);
        cutImages.add(cut10);

        optionsLayout = findViewById(R.id.ll_options);
        optionLayout1 = findViewById(R.id.fl_grx_num1);
        optionLayout2 = findViewById(R.id.fl_grx_num2);
        optionLayout3 = findViewById(R.id.fl_grx_num3);
        optionText1 = findViewById(R.id.tv_grx_num1);
        optionText2 = findViewById(R.id.tv_grx_num2);
        optionText3 = findViewById(R.id.tv_grx_num3);

        // All three options share one listener; handleClick tells them apart by view id.
        optionLayout1.setOnClickListener(optionClickListener);
        optionLayout2.setOnClickListener(optionClickListener);
        optionLayout3.setOnClickListener(optionClickListener);
    }

    /**
     * Drops taps the click filter treats as too fast, then maps the tapped id to its option
     * container.
     */
    public final void handleClick(View view) {
        if (clickGuard.isFastClick(view)) {
            return;
        }
        int vid = view.getId();
        if (vid == R.id.fl_grx_num1) {
            onOptionClick(optionLayout1);
        } else if (vid == R.id.fl_grx_num2) {
            onOptionClick(optionLayout2);
        } else if (vid == R.id.fl_grx_num3) {
            onOptionClick(optionLayout3);
        }
    }

    public final void onOptionClick(FrameLayout optionView) {
        // Once a question is answered right, the options are locked, so taps during the activity's
        // delay before the next question do nothing.
        if (!optionsLayout.isClickable()) {
            return;
        }
        String optionText = "";
        if (optionView == optionLayout1) {
            optionText = optionText1.getText().toString();
        } else if (optionView == optionLayout2) {
            optionText = optionText2.getText().toString();
        } else if (optionView == optionLayout3) {
            optionText = optionText3.getText().toString();
        }
        // The comparison is on text: answer 4 becomes "4" and matches an option showing "4".
        String answerText = "" + answer;
        if (answerText.equals(optionText)) {
            // Locking before reporting means a second tap cannot call onAnswerRight again for the
            // same question.
            optionsLayout.setClickable(false);
            resultText.setText(answerText);
            resultText.setTextColor(Color.parseColor("#3e406c"));
            resultText.setBackgroundColor(Color.parseColor("#bcf0ff"));
            rightIcon.setVisibility(VISIBLE);
            AdManager.getInstance().onAnswerRight(getContext());
            if (null != delegate) {
                delegate.onAnswerRight();
            }
        } else {
            AdManager.getInstance().onAnswerWrong(getContext());
            // A short shake marks the wrong option. The options stay clickable so the player can
            // try again, while the activity counts the question as wrong only once.
            YoYo.with(Techniques.Shake).duration(100).playOn(optionView);
            if (null != delegate) {
                delegate.onAnswerWrong();
            }
        }
    }

    /**
     * Only a null level is handled, by generating a random question. A non-null level returns
     * without changing the screen.
     */
    public void loadLevel(LevelBean levelBean) {
        if (levelBean != null) {
            return;
        }

        TmBean tmBean=createQuestion();
        showQuestion(tmBean);
    }

    /**
     * Builds a random subtraction whose answer appears among three distinct option values in
     * random order.
     */
    public final TmBean createQuestion() {
        TmBean tmBean=new TmBean();
        //被减数
        int mjNum = RandomUtil.randomInt(2, 10);
        //减数
       int jsNum=RandomUtil.randomInt(1,mjNum-1);

        // For example, mjNum 7 and jsNum 3 give result 4.
        int result = mjNum - jsNum;

        tmBean.setNum1(mjNum);
        tmBean.setNum2(jsNum);

        int sysIconType = RandomUtil.randomInt(1,7);
        tmBean.setSysIconType(sysIconType);

        List<Integer> resultNumList=new ArrayList<>();
        tmBean.setAnswer(result);
        resultNumList.add(result);

        List<Integer> newNumList=new ArrayList<>();
        // Wrong options are drawn from 1 to 10 with the answer removed. After shuffling, the first
        // two are different from each other and from the answer. For answer 4 the pool is 1 to 3
        // and 5 to 10.
        int minNum = 1;
        int maxNum = 10;
       for(int i=minNum;i<=maxNum;i++){
           if(i!=result){
               newNumList.add(i);
           }
       }
       Collections.shuffle(newNumList);
       int randResult1=newNumList.get(0);
       resultNumList.add(randResult1);
       int randResult2=newNumList.get(1);
       resultNumList.add(randResult2);

        // Shuffling the three values puts the answer at a random option position.
        Collections.shuffle(resultNumList);
        int grxNum1=resultNumList.get(0);
        tmBean.setGrxNum1(grxNum1);
        int grxNum2=resultNumList.get(1);
        tmBean.setGrxNum2(grxNum2);
        int grxNum3=resultNumList.get(2);
        tmBean.setGrxNum3(grxNum3);
        return tmBean;
    }

    public final void showQuestion(TmBean tmBean) {
        // onOptionClick checks taps against this value.
        answer = tmBean.getAnswer();

        num1Text.setText("" + tmBean.getNum1());
        num2Text.setText("" + tmBean.getNum2());
        // Resets the result box to its unanswered look, undoing the colours and tick left by the
        // previous right answer.
        resultText.setText("?");
        resultText.setTextColor(Color.parseColor("#ff8a00"));
        resultText.setBackgroundColor(Color.parseColor("#ffffff"));
        rightIcon.setVisibility(View.GONE);

        int iconImgResId;

        // Maps the picture type from createQuestion to a picture; any value outside 1 to 7 falls
        // back to the first picture.
        switch(tmBean.getSysIconType()){
            case 1:
                iconImgResId=R.mipmap.jiajian_img_cm;
                break;
            case 2:
                iconImgResId=R.mipmap.jiajian_img_cz;
                break;
            case 3:
                iconImgResId=R.mipmap.jiajian_img_hmg;
                break;
            case 4:
                iconImgResId=R.mipmap.jiajian_img_jz;
                break;
            case 5:
                iconImgResId=R.mipmap.jiajian_img_mht;
                break;
            case 6:
                iconImgResId=R.mipmap.jiajian_img_pg;
                break;
            case 7:
                iconImgResId=R.mipmap.jiajian_img_xg;
                break;
            default:
                iconImgResId=R.mipmap.jiajian_img_cm;
                break;
        }

        // Slot i is shown when i < num1, and a shown slot gets its cut mark when i >= answer. For
        // 7 - 3, seven pictures show: the first 4 plain and the last 3 crossed out. Slots 8 to 10
        // become invisible but keep their space.
        for (int i = 0; i < iconImages.size(); i++) {
            ImageView imageView = iconImages.get(i);
            ImageView cutImageView = cutImages.get(i);
            FrameLayout layout = iconLayouts.get(i);
            if (i <= tmBean.getNum1() - 1) {
                layout.setVisibility(View.VISIBLE);
                imageView.setImageResource(iconImgResId);
                if (i <= tmBean.getAnswer() - 1) {
                    cutImageView.setVisibility(View.GONE);
                } else {
                    cutImageView.setVisibility(View.VISIBLE);
                }
            } else {
                layout.setVisibility(View.INVISIBLE);
            }
        }

        optionText1.setText("" + tmBean.getGrxNum1());
        optionText2.setText("" + tmBean.getGrxNum2());
        optionText3.setText("" + tmBean.getGrxNum3());

        // Unlocks the options for the new question.
        optionsLayout.setClickable(true);
        if (null != delegate) {
            // Every question passes the same prompt text and sound id, so the activity's repeat
            // check plays the sound only for the first question after startRound.
            delegate.onQuestion("问号处应该填什么数字呢？", R.raw.tianshu);
        }
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String type) {
        this.mType = type;
    }
}
