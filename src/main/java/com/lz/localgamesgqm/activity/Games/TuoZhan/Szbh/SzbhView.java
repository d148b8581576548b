/*
 * Draws one level as two equations, the second ending in a '?' result, plus three answer buttons,
 * and checks a tapped button's number against SwtzTmBean.getAnswer. The activity calls
 * setLevelData for each level and registers itself as the AnswerStatusListener that checkAnswer
 * notifies after every tap. The answerable flag is the shared gate. setLevelData closes it while
 * redrawing and opens it at the end. A wrong tap reopens it after a shake, and a correct tap
 * leaves it closed until the next setLevelData.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Szbh;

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
import com.lz.localgamesgqm.bean.SwtzTmBean;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import java.util.List;

import unnamed.AdManager;
import unnamed.AnswerStatusListener;
import unnamed.ClickCallback;

public class SzbhView extends FitSizeFrameLayout {
    private ImageView shizi1Icon1;
    private ImageView shizi1Icon2;
    private ImageView shizi2Icon1;
    private ImageView shizi2Icon2;
    private TextView shizi1Num1;
    private TextView shizi1Num2;
    private TextView shizi2Num1;
    private TextView shizi2Num2;
    private TextView symbol1Text;
    private TextView symbol2Text;
    private TextView result1Text;
    private TextView result2Text;
    private ImageView rightIcon;
    private FrameLayout btn1NumBg;
    private FrameLayout btn2NumBg;
    private FrameLayout btn3NumBg;
    private FrameLayout btn1EmptyBg;
    private FrameLayout btn2EmptyBg;
    private FrameLayout btn3EmptyBg;
    private TextView btn1Num;
    private TextView btn2Num;
    private TextView btn3Num;
    private FrameLayout btn1;
    private FrameLayout btn2;
    private FrameLayout btn3;
    private AnswerStatusListener statusListener;

    public SzbhView(Context context) {
        this(context, null);
    }

    public SzbhView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SzbhView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setClipChildren(false);
        View view = View.inflate(getContext(), R.layout.view_swtz_szbh, null);

        shizi1Icon1 = view.findViewById(R.id.iv_shizi1_icon1);
        shizi1Icon2 = view.findViewById(R.id.iv_shizi1_icon2);
        shizi2Icon1 = view.findViewById(R.id.iv_shizi2_icon1);
        shizi2Icon2 = view.findViewById(R.id.iv_shizi2_icon2);

        shizi1Num1 = view.findViewById(R.id.tv_shizi1_num1);
        shizi1Num2 = view.findViewById(R.id.tv_shizi1_num2);
        shizi2Num1 = view.findViewById(R.id.tv_shizi2_num1);
        shizi2Num2 = view.findViewById(R.id.tv_shizi2_num2);

        symbol1Text = view.findViewById(R.id.tv_sybmol1);
        symbol2Text = view.findViewById(R.id.tv_sybmol2);
        result1Text = view.findViewById(R.id.tv_result1);
        result2Text = view.findViewById(R.id.tv_result2);

        rightIcon = view.findViewById(R.id.iv_right_icon);

        btn1NumBg = view.findViewById(R.id.fl_btn1_num_bg);
        btn2NumBg = view.findViewById(R.id.fl_btn2_num_bg);
        btn3NumBg = view.findViewById(R.id.fl_btn3_num_bg);
        btn1EmptyBg = view.findViewById(R.id.fl_btn1_empty_bg);
        btn2EmptyBg = view.findViewById(R.id.fl_btn2_empty_bg);
        btn3EmptyBg = view.findViewById(R.id.fl_btn3_empty_bg);

        btn1Num = view.findViewById(R.id.tv_btn1_num);
        btn2Num = view.findViewById(R.id.tv_btn2_num);
        btn3Num = view.findViewById(R.id.tv_btn3_num);
        btn1 = view.findViewById(R.id.fl_btn1);
        btn2 = view.findViewById(R.id.fl_btn2);
        btn3 = view.findViewById(R.id.fl_btn3);

        // All three buttons share one listener. handleClick tells them apart by view id and passes
        // that button's frame, backgrounds and number text to checkAnswer.
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        btn3.setOnClickListener(clickListener);

        addView(view);
    }

    private ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    private SwtzTmBean levelData;
    /**
     * Blocks taps while a level is being drawn and after it has been solved. See checkAnswer and
     * setLevelData.
     */
    private boolean answerable;
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_btn1) {
            checkAnswer(btn1, btn1NumBg, btn1EmptyBg, btn1Num);
        } else if (id == R.id.fl_btn2) {
            checkAnswer(btn2, btn2NumBg, btn2EmptyBg, btn2Num);
        } else if (id == R.id.fl_btn3) {
            checkAnswer(btn3, btn3NumBg, btn3EmptyBg, btn3Num);
        }
    }

    /**
     * 检查答案
     */
    private void checkAnswer(FrameLayout btnFrame, FrameLayout numBg, FrameLayout emptyBg, TextView btnNum) {
        // Taps before the first setLevelData, or while the gate is closed, are dropped. Closing it
        // right away means a second tap cannot be handled while this one is still being processed.
        if (levelData == null || !answerable)return;
        answerable = false;
        int answer = levelData.getAnswer();
        // The button's own text is the guess, so every button must hold integer text from
        // setLevelData. Example: with answer 6, a button showing 6 takes the correct branch and
        // one showing 4 takes the wrong branch.
        int btnValue = Integer.parseInt(btnNum.getText().toString());
        if (btnValue == answer) {
            //正确
            rightIcon.setVisibility(VISIBLE);
            // The '?' becomes the answer in white, and the tapped button switches from its number
            // background to its empty background with its text cleared.
            result2Text.setText(answer + "");
            result2Text.setTextColor(Color.parseColor("#ffffff"));
            numBg.setVisibility(GONE);
            emptyBg.setVisibility(VISIBLE);
            btnNum.setText("");
            AdManager.getInstance().onAnswerRight(getContext());
            if (statusListener != null) {
                statusListener.onAnswerCorrect(levelData);
            }
        } else {
            //错误
            AdManager.getInstance().onAnswerWrong(getContext());
            // A 100 ms shake marks the wrong button. The gate then reopens so the player can try
            // another button on the same level.
            YoYo.with(Techniques.Shake).duration(100).playOn(btnFrame);
            if (statusListener != null) {
                statusListener.onAnswerWrong(levelData);
            }
            answerable = true;
        }
    }

    /**
     * 设置关卡数据
     */
    public void setLevelData(SwtzTmBean levelData) {
        // Taps are blocked during the redraw, and the gate reopens only on the last line of this
        // method.
        answerable = false;
        this.levelData = levelData;
        int shizi1Num1 = levelData.getShizi1_num1();
        int shizi1Num2 = levelData.getShizi1_num2();
        String symbol1 = levelData.getSymbol1();
        int shizi1Result = levelData.getShizi1_result();
        int shizi2Num1 = levelData.getShizi2_num1();
        int shizi2Num2 = levelData.getShizi2_num2();
        String symbol2 = levelData.getSymbol2();
        levelData.getAnswer();

        // Operands below 10 are shown as digits with the icon cleared. Values of 10 and above are
        // shown as the getSzbhIcon picture with the text cleared, so 7 shows "7" while 12 shows
        // its icon. Each slot clears its other view so nothing from the previous level remains.
        if (shizi1Num1 < 10) {
            //数字
            this.shizi1Icon1.setImageDrawable(null);
            this.shizi1Num1.setText(shizi1Num1+"");
        } else {
            //icon
            this.shizi1Icon1.setImageResource(SwtzTmBean.getSzbhIcon(shizi1Num1));
            this.shizi1Num1.setText("");
        }
        this.symbol1Text.setText(symbol1);
        if (shizi1Num2 < 10) {
            //数字
            this.shizi1Icon2.setImageDrawable(null);
            this.shizi1Num2.setText(shizi1Num2+"");
        } else {
            //icon
            this.shizi1Icon2.setImageResource(SwtzTmBean.getSzbhIcon(shizi1Num2));
            this.shizi1Num2.setText("");
        }
        this.result1Text.setText(shizi1Result+"");

        if (shizi2Num1 < 10) {
            //数字
            this.shizi2Icon1.setImageDrawable(null);
            this.shizi2Num1.setText(shizi2Num1+"");
        } else {
            //icon
            this.shizi2Icon1.setImageResource(SwtzTmBean.getSzbhIcon(shizi2Num1));
            this.shizi2Num1.setText("");
        }
        this.symbol2Text.setText(symbol2);
        if (shizi2Num2 < 10) {
            //数字
            this.shizi2Icon2.setImageDrawable(null);
            this.shizi2Num2.setText(shizi2Num2+"");
        } else {
            //icon
            this.shizi2Icon2.setImageResource(SwtzTmBean.getSzbhIcon(shizi2Num2));
            this.shizi2Num2.setText("");
        }

        // This undoes the solved state a correct tap leaves behind: the result goes back to a
        // yellow '?', the right icon is hidden, and every number background returns.
        result2Text.setTextColor(Color.parseColor("#fac81b"));
        result2Text.setText("?");
        rightIcon.setVisibility(GONE);

        btn1EmptyBg.setVisibility(GONE);
        btn2EmptyBg.setVisibility(GONE);
        btn3EmptyBg.setVisibility(GONE);
        btn1NumBg.setVisibility(VISIBLE);
        btn2NumBg.setVisibility(VISIBLE);
        btn3NumBg.setVisibility(VISIBLE);

        List<Integer> grxList = levelData.getGrxList();
        // With a null list or fewer than three entries, the buttons keep their previous texts,
        // which can still be empty after the last correct tap.
        if (grxList != null && grxList.size() >= 3) {
            btn1Num.setText(grxList.get(0) + "");
            btn2Num.setText(grxList.get(1) + "");
            btn3Num.setText(grxList.get(2) + "");
        }
        answerable = true;
    }

    public void setAnswerStatusListener(AnswerStatusListener statusListener) {
        this.statusListener = statusListener;
    }
}
