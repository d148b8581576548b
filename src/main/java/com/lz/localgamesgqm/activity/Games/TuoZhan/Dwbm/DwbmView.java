/*
 * Fills a layout with one level's data and checks taps on its three choice buttons against the
 * level's answer. setLevelData writes the icons, numbers and choices, hides the answer digits,
 * restores the button backgrounds, and then opens answering. Every button tap goes through
 * onButtonClick to checkAnswer, which tells the AnswerStatusListener set by the host how the pick
 * went. A wrong pick shakes the button and lets the player try again. A right pick reveals the
 * digits, empties the chosen button and keeps answering closed until setLevelData is called for
 * the next level.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Dwbm;

import android.content.Context;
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
import com.lz.localgamesgqm.bean.SwtzTmBean;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import java.util.List;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.AnswerStatusListener;

/**
 * Shows one level from SwtzTmBean: five icon and number pairs, five icons with a hidden five-digit
 * answer, and three choice buttons. answerable is true only while the level accepts a pick.
 */
public class DwbmView extends FitSizeFrameLayout {
    /**
     * This may be null; checkAnswer then skips the callbacks but still updates the views.
     */
    public AnswerStatusListener answerListener;
    public ImageView tgIcon1;
    public ImageView tgIcon2;
    public ImageView tgIcon3;
    public ImageView tgIcon4;
    public ImageView tgIcon5;
    public TextView tgNum1;
    public TextView tgNum2;
    public TextView tgNum3;
    public TextView tgNum4;
    public TextView tgNum5;
    public TextView tmNum1;
    public TextView tmNum2;
    public TextView tmNum3;
    public TextView tmNum4;
    public TextView tmNum5;
    public ImageView tmIcon1;
    public ImageView tmIcon2;
    public ImageView tmIcon3;
    public ImageView tmIcon4;
    public ImageView tmIcon5;

    public ImageView rightIcon;
    public LinearLayout wenhaoArea;
    public FrameLayout btn1NumBg;
    public FrameLayout btn2NumBg;
    public FrameLayout btn3NumBg;
    public FrameLayout btn1EmptyBg;
    public FrameLayout btn2EmptyBg;
    public FrameLayout btn3EmptyBg;
    public TextView btn1Num;
    public TextView btn2Num;
    public TextView btn3Num;
    public FrameLayout btn1;
    public FrameLayout btn2;
    public FrameLayout btn3;
    public SwtzTmBean levelBean;
    public boolean answerable;

    /**
     * One listener serves all three buttons, and onButtonClick tells them apart by view id.
     */
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            onButtonClick(v);
        }
    };

    public void setAnswerStatusListener(AnswerStatusListener answerStatus) {
        answerListener = answerStatus;
    }

    public DwbmView(Context context) {
        this(context, null);
    }

    public DwbmView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors reach this one, so the child fields are filled before setLevelData can be
     * called.
     */
    public DwbmView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setClipChildren(false);
        // The layout is inflated without a parent and looked up while detached, then added as a
        // child once the buttons have their listener.
        View view = View.inflate(getContext(), R.layout.view_swtz_dwbm, null);
        tgIcon1 = view.findViewById(R.id.iv_tg_icon1);
        tgIcon2 = view.findViewById(R.id.iv_tg_icon2);
        tgIcon3 = view.findViewById(R.id.iv_tg_icon3);
        tgIcon4 = view.findViewById(R.id.iv_tg_icon4);
        tgIcon5 = view.findViewById(R.id.iv_tg_icon5);
        tgNum1 = view.findViewById(R.id.tv_tg_num1);
        tgNum2 = view.findViewById(R.id.tv_tg_num2);
        tgNum3 = view.findViewById(R.id.tv_tg_num3);
        tgNum4 = view.findViewById(R.id.tv_tg_num4);
        tgNum5 = view.findViewById(R.id.tv_tg_num5);
        tmIcon1 = view.findViewById(R.id.iv_tm_icon1);
        tmIcon2 = view.findViewById(R.id.iv_tm_icon2);
        tmIcon3 = view.findViewById(R.id.iv_tm_icon3);
        tmIcon4 = view.findViewById(R.id.iv_tm_icon4);
        tmIcon5 = view.findViewById(R.id.iv_tm_icon5);
        tmNum1 = view.findViewById(R.id.tv_tm_num1);
        tmNum2 = view.findViewById(R.id.tv_tm_num2);
        tmNum3 = view.findViewById(R.id.tv_tm_num3);
        tmNum4 = view.findViewById(R.id.tv_tm_num4);
        tmNum5 = view.findViewById(R.id.tv_tm_num5);

        rightIcon = view.findViewById(R.id.iv_right_icon);
        wenhaoArea = view.findViewById(R.id.ll_wenhao_area);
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
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        btn3.setOnClickListener(clickListener);
        addView(view);
    }

    public void setLevelData(SwtzTmBean levelData) {
        answerable = false;
        this.levelBean = levelData;
        List<Integer> tgListPic = levelData.getListTgPic();
        List<Integer> tgListNum = levelData.getListTgNum();
        List<Integer> tmListPic = levelData.getListTmPic();
        // Each list is applied only when it is non-null and has enough entries. Otherwise the
        // views keep whatever the previous level left in them.
        if (tgListPic != null && tgListPic.size() >= 5) {
            tgIcon1.setImageResource(SwtzTmBean.getDwbmIcon(tgListPic.get(0)));
            tgIcon2.setImageResource(SwtzTmBean.getDwbmIcon(tgListPic.get(1)));
            tgIcon3.setImageResource(SwtzTmBean.getDwbmIcon(tgListPic.get(2)));
            tgIcon4.setImageResource(SwtzTmBean.getDwbmIcon(tgListPic.get(3)));
            tgIcon5.setImageResource(SwtzTmBean.getDwbmIcon(tgListPic.get(4)));
        }
        if (tgListNum != null && tgListNum.size() >= 5) {
            tgNum1.setText(tgListNum.get(0) + "");
            tgNum2.setText(tgListNum.get(1) + "");
            tgNum3.setText(tgListNum.get(2) + "");
            tgNum4.setText(tgListNum.get(3) + "");
            tgNum5.setText(tgListNum.get(4) + "");
        }
        if (tmListPic != null && tmListPic.size() >= 5) {
            tmIcon1.setImageResource(SwtzTmBean.getDwbmIcon(tmListPic.get(0)));
            tmIcon2.setImageResource(SwtzTmBean.getDwbmIcon(tmListPic.get(1)));
            tmIcon3.setImageResource(SwtzTmBean.getDwbmIcon(tmListPic.get(2)));
            tmIcon4.setImageResource(SwtzTmBean.getDwbmIcon(tmListPic.get(3)));
            tmIcon5.setImageResource(SwtzTmBean.getDwbmIcon(tmListPic.get(4)));
        }
        // The answer is split into five decimal digits, most significant first. For example, 34512
        // becomes 3, 4, 5, 1, 2, and 4071 becomes 0, 4, 0, 7, 1. A value of 100000 or more would
        // put several digits in the first box, since 123456 / 10000 is 12.
        int answer = levelData.getAnswer();
        tmNum1.setText(answer / 10000 + "");
        tmNum2.setText(answer / 1000 % 10 + "");
        tmNum3.setText(answer / 100 % 10 + "");
        tmNum4.setText(answer / 10 % 10 + "");
        tmNum5.setText(answer % 10 + "");
        // The digits stay hidden and the question-mark area shows until a right pick.
        tmNum1.setVisibility(GONE);
        tmNum2.setVisibility(GONE);
        tmNum3.setVisibility(GONE);
        tmNum4.setVisibility(GONE);
        tmNum5.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        wenhaoArea.setVisibility(VISIBLE);
        // These resets undo what a right pick did on the previous level, which swapped one button
        // to its empty background and cleared its text.
        btn1EmptyBg.setVisibility(GONE);
        btn2EmptyBg.setVisibility(GONE);
        btn3EmptyBg.setVisibility(GONE);
        btn1NumBg.setVisibility(VISIBLE);
        btn2NumBg.setVisibility(VISIBLE);
        btn3NumBg.setVisibility(VISIBLE);
        List<Integer> listGrx = levelData.getGrxList();
        // The three choices are shown as text, and checkAnswer later reads them back from that
        // text.
        if (listGrx != null && listGrx.size() >= 3) {
            btn1Num.setText(listGrx.get(0) + "");
            btn2Num.setText(listGrx.get(1) + "");
            btn3Num.setText(listGrx.get(2) + "");
        }
        answerable = true;
    }

    /**
     * Each button is passed along with its own backgrounds and label, so checkAnswer can change
     * the right one. Any other id is ignored.
     */
    public final void onButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_btn1) {
            checkAnswer(btn1, btn1NumBg, btn1EmptyBg, btn1Num);
        } else if (id == R.id.fl_btn2) {
            checkAnswer(btn2, btn2NumBg, btn2EmptyBg, btn2Num);
        } else if (id == R.id.fl_btn3) {
            checkAnswer(btn3, btn3NumBg, btn3EmptyBg, btn3Num);
        }
    }

    /**
     * The picked value is parsed from the button's displayed text and compared with the bean's
     * answer.
     */
    public final void checkAnswer(FrameLayout btn, FrameLayout numBg, FrameLayout emptyBg, TextView textView) {
        if (levelBean == null) return;
        if (!answerable) return;
        // Answering is closed before any callback, so a second tap during the check is dropped. A
        // wrong pick reopens it once the listener has been told.
        answerable = false;
        int answer = levelBean.getAnswer();
        int btnValue = Integer.parseInt(textView.getText().toString());
        if (btnValue != answer) {
            AdManager.getInstance().onAnswerWrong(getContext());
            // The 100 ms shake marks the wrong button without changing any state.
            YoYo.with(Techniques.Shake).duration(100).playOn(btn);
            if (answerListener != null) {
                // The host uses this to count at most one error per level.
                answerListener.onAnswerWrong(levelBean);
            }
            answerable = true;
        } else {
            // A right pick leaves answerable false, so the button text cleared below is not parsed again
            // before the next setLevelData.
            rightIcon.setVisibility(VISIBLE);
            wenhaoArea.setVisibility(GONE);
            numBg.setVisibility(GONE);
            // The chosen button shows its empty background in place of its number.
            emptyBg.setVisibility(VISIBLE);
            textView.setText("");
            tmNum1.setVisibility(VISIBLE);
            tmNum2.setVisibility(VISIBLE);
            tmNum3.setVisibility(VISIBLE);
            tmNum4.setVisibility(VISIBLE);
            tmNum5.setVisibility(VISIBLE);
            AdManager.getInstance().onAnswerRight(getContext());
            if (answerListener != null) {
                // The host responds by loading the next level after a delay, and that call to
                // setLevelData reopens answering.
                answerListener.onAnswerCorrect(levelBean);
            }
        }
    }
}
