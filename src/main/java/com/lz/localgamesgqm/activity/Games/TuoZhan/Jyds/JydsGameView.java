/*
 * Plays one memory question: four pattern cells are shown for a 20-second countdown, then hidden,
 * with one of them marked by a question label and four shuffled choices offered below. The
 * countdown is a chain of delayed Handler messages on the main looper, and the start button can
 * cut it short. A choice is judged by comparing its resource id with the answer cell's id. Results
 * go to the delegate: onQuestion for each prompt change, then onAnswerRight or onAnswerWrong after
 * a 1500 ms feedback delay. startRound must run before showAnswerPhase or any option click,
 * because it picks answerPic.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.SoundPlayer;

public class JydsGameView extends FrameLayout {

    public LinearLayout startButton;
    public TextView tipsText;
    public JydsPicView picView0, picView1, picView2, picView3;
    public JydsOptionView option0, option1, option2, option3;
    public LinearLayout optionsLayout;
    public JydsPicView answerPic; //答案
    public List<Integer> picResIds; //图案

    //规则
    public boolean ruleShown = false;

    //其他
    public ClickFilter clickFilter;
    public GameCallback delegate;

    /**
     * Drives the memorize countdown with message 102. Each tick lowers countdown by one, so from
     * 20 the twentieth tick, about 20 seconds after startRound, reaches 0 and opens the answer
     * phase. Earlier ticks refresh the prompt with the seconds left and queue the next tick.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 102) {
                countdown -= 1;
                if (countdown <= 0) {
                    showAnswerPhase();
                } else {
                    if (delegate != null) {
                        delegate.onQuestion("记忆图案位置 <b><font color=#fffc00>" + countdown + "秒</font></b>后开始答题", R.raw.jyds_rule);
                    }
                    scheduleCountdown();
                }
            }
        }
    };
    /**
     * Seconds left in the memorize phase, set to 20 by startRound.
     */
    public int countdown;
    /**
     * Shared by the start button and the four options; handleClick tells them apart by view id.
     */
    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    public JydsGameView(@NonNull Context context) {
        this(context, null);
    }

    public JydsGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JydsGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View innerView = View.inflate(context, R.layout.view_jyds, null);
        this.addView(innerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        clickFilter = new ClickFilter();

        startButton = findViewById(R.id.ll_timu_dati);
        startButton.setOnClickListener(optionClickListener);
        tipsText = findViewById(R.id.tv_tips_tq);
        optionsLayout = findViewById(R.id.ll_options);

        picView0 = findViewById(R.id.picview_0);
        picView1 = findViewById(R.id.picview_1);
        picView2 = findViewById(R.id.picview_2);
        picView3 = findViewById(R.id.picview_3);

        option0 = findViewById(R.id.optionview_0);
        option1 = findViewById(R.id.optionview_1);
        option2 = findViewById(R.id.optionview_2);
        option3 = findViewById(R.id.optionview_3);
        option0.setOnClickListener(optionClickListener);
        option1.setOnClickListener(optionClickListener);
        option2.setOnClickListener(optionClickListener);
        option3.setOnClickListener(optionClickListener);

        // The cast means this view must be created with an Activity context; startRound shuffles
        // the returned list in place each round.
        picResIds = ResourceManager.getInstance((Activity)context).getPatternImageIds();
    }

    public void cancelTimer() {

        if (timerHandler == null) {
            return;
        }
        // Removing the queued tick stops the countdown; showAnswerPhase relies on this when the
        // player skips ahead.
        timerHandler.removeMessages(102);
    }

    public final void handleClick(View v) {

        if (clickFilter.isFastClick(v)) {
            return;
        }

        int id = v.getId();
        // The start button skips whatever remains of the countdown and goes straight to answering.
        if (id == R.id.ll_timu_dati) {
            showAnswerPhase();
        } else if (id == R.id.optionview_0) {
            checkAnswer(option0);
        } else if (id == R.id.optionview_1) {
            checkAnswer(option1);
        } else if (id == R.id.optionview_2) {
            checkAnswer(option2);
        } else if (id == R.id.optionview_3) {
            checkAnswer(option3);
        }
    }

    /**
     * Hides the four cells, puts the question label on the answer cell and enables the options;
     * answerPic must already be set by startRound.
     */
    public final void showAnswerPhase() {
        cancelTimer();
        tipsText.setVisibility(GONE);
        optionsLayout.setVisibility(VISIBLE);
        picView0.setPicStatus(JydsPicView.PicStatus.Hide);
        picView1.setPicStatus(JydsPicView.PicStatus.Hide);
        picView2.setPicStatus(JydsPicView.PicStatus.Hide);
        picView3.setPicStatus(JydsPicView.PicStatus.Hide);
        answerPic.setPicStatus(JydsPicView.PicStatus.Question);
        option0.setClickable(true);
        option1.setClickable(true);
        option2.setClickable(true);
        option3.setClickable(true);
        startButton.setClickable(false);
        // ruleShown is set only here, so the answering sound plays once for the lifetime of this
        // view.
        if (!ruleShown) {
            ruleShown = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.jyds_dati);
        }

        if (delegate != null) {
            delegate.onQuestion("根据记忆，选择 <b><font color=#fffc00>？</font></b>处的图案", R.raw.jyds_dati);
        }
    }

    public final void checkAnswer(final JydsOptionView option) {

        // All options are disabled first so no second choice can be made during the 1500 ms
        // feedback delay.
        option0.setClickable(false);
        option1.setClickable(false);
        option2.setClickable(false);
        option3.setClickable(false);

        // Options carry the same four ids as the cells, so only the option whose id equals the
        // answer cell's id matches, provided the four ids are distinct.
        if (option.getPicResId() == answerPic.getPicResId()) {
            //正确
            option.setOptionStatus(JydsOptionView.OptionStatus.Right);
            // On a correct pick the other cells fade to 20% opacity and the answer cell shows its
            // image again.
            picView0.setPicStatus(JydsPicView.PicStatus.Alpha);
            picView1.setPicStatus(JydsPicView.PicStatus.Alpha);
            picView2.setPicStatus(JydsPicView.PicStatus.Alpha);
            picView3.setPicStatus(JydsPicView.PicStatus.Alpha);
            answerPic.setPicStatus(JydsPicView.PicStatus.Normal);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            //下一个
            optionsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500);
        } else {
            //错误
            option.setOptionStatus(JydsOptionView.OptionStatus.Wrong);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            YoYo.with(Techniques.Shake).duration(100).playOn(option);
            // After the delay the wrong mark clears and all options accept clicks again, so the
            // player retries the same question; the host is told only at that point.
            optionsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    option.setOptionStatus(JydsOptionView.OptionStatus.Normal);
                    option0.setClickable(true);
                    option1.setClickable(true);
                    option2.setClickable(true);
                    option3.setClickable(true);

                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500);
        }
    }

    public void startRound() {

        if (delegate != null) {
            delegate.onQuestion("记忆图案位置 <b><font color=#fffc00>20秒</font></b>后开始答题", R.raw.jyds_rule);
        }

        // Shuffles the shared list in place and takes its first four ids for the cells, so the
        // list needs at least four entries.
        Collections.shuffle(picResIds);
        picView0.setPicResId(picResIds.get(0));
        picView1.setPicResId(picResIds.get(1));
        picView2.setPicResId(picResIds.get(2));
        picView3.setPicResId(picResIds.get(3));

        picView0.setPicStatus(JydsPicView.PicStatus.Normal);
        picView1.setPicStatus(JydsPicView.PicStatus.Normal);
        picView2.setPicStatus(JydsPicView.PicStatus.Normal);
        picView3.setPicStatus(JydsPicView.PicStatus.Normal);

        // The random index selects which cell is asked about; that cell's id is what checkAnswer
        // compares against.
        int answerIndex = RandomUtil.randomInt(0, 3);
        if (answerIndex == 0) {
            answerPic = picView0;
        } else if (answerIndex == 1) {
            answerPic = picView1;
        } else if (answerIndex == 2) {
            answerPic = picView2;
        } else if (answerIndex == 3) {
            answerPic = picView3;
        }

        // A separate copy is shuffled so the option order does not follow the cell order.
        List<Integer> optionPicIds = new ArrayList<>();
        optionPicIds.add(picResIds.get(0));
        optionPicIds.add(picResIds.get(1));
        optionPicIds.add(picResIds.get(2));
        optionPicIds.add(picResIds.get(3));

        Collections.shuffle(optionPicIds);

        option0.setPicResId(optionPicIds.get(0));
        option1.setPicResId(optionPicIds.get(1));
        option2.setPicResId(optionPicIds.get(2));
        option3.setPicResId(optionPicIds.get(3));
        option0.setOptionStatus(JydsOptionView.OptionStatus.Normal);
        option1.setOptionStatus(JydsOptionView.OptionStatus.Normal);
        option2.setOptionStatus(JydsOptionView.OptionStatus.Normal);
        option3.setOptionStatus(JydsOptionView.OptionStatus.Normal);

        // Matches the 20 seconds already stated in the first prompt; the first Handler tick
        // arrives one second later.
        countdown = 20;
        scheduleCountdown();

        tipsText.setVisibility(VISIBLE);
        optionsLayout.setVisibility(GONE);

        startButton.setClickable(true);
    }

    /**
     * Clearing before sending keeps at most one tick queued, so extra calls cannot make the
     * countdown run faster.
     */
    public final void scheduleCountdown() {

        if (timerHandler == null) {
            return;
        }
        timerHandler.removeMessages(102);
        timerHandler.sendEmptyMessageDelayed(102, 1000);
    }

    /**
     * Begins a new round; the rule sound plays only until the first answer phase has set
     * ruleShown.
     */
    public void restart() {
        startRound();
        if (!ruleShown) {
            SoundPlayer.getInstance(getContext()).play(R.raw.jyds_rule);
        }
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }
}
