/*
 * Runs the ten-question subtraction screen. onCreate sets up a full-screen layout, and initView
 * wires the back button and a GameCallback into the game view, then posts startRound so the first
 * question loads once the container's queued work runs. After each right answer the callback waits
 * 1.3 s and calls advanceQuestion, which loads the next question. After the last question it
 * spends stamina and shows a round-finish float whose next button resets the counters for another
 * round, going through a no-stamina float first when TiliManager reports none left. finish
 * releases the ad manager and clears pending handler posts so a delayed advance cannot fire after
 * the screen closes.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.bean.LevelBean;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

/**
 * Ten-question subtraction round screen. It connects the game view's callbacks to the nav bar and
 * counts in wrongCount each question that got a wrong tap. It spends stamina under tiliKey each
 * time a round of totalTimu questions ends.
 */
public class KtJianfActivity extends BaseActivity {

    public ComNavView navView;
    public KtJianfGameView gameView;
    public FrameLayout floatContainer;

    public String gameType, tiliKey;

    /**
     * Number of questions in the current round that got at least one wrong tap. It is shown on the
     * finish float and reset to 0 by the next-round runnable in advanceQuestion.
     */
    public int wrongCount;

    /**
     * startRound sets this to 0. Both the posted first start and advanceQuestion act only while it
     * is 0 or less.
     */
    public int levelNo;
    /**
     * Number of the last question already counted in wrongCount; 0 means none yet this round.
     */
    public int lastTimu;
    /**
     * Raw sound id last played, used to skip replaying the same prompt. startRound sets it back to
     * 0 so the next prompt plays again.
     */
    public int lastRawId;
    /**
     * 1-based number of the question on screen, from 1 up to totalTimu.
     */
    public int currentTimu;
    public int totalTimu;

    /**
     * Sends back-button taps through onBackClick so fast repeated taps are filtered.
     */
    public ClickCallback backClickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            onBackClick(view);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_kt_jianf);
        initView();
    }

    public final void initView() {

        getIntent();

        gameType = "cut_10_kt";
        tiliKey = "tl_cut_10_kt";

        if (TextUtils.isEmpty(gameType) || TextUtils.isEmpty(tiliKey)) {
            finish();
            return;
        }
        // Reports the game type to analytics before any view is wired.
        AnalyticsManager.get(this).trackMtype(gameType);

            floatContainer = this.findViewById(R.id.fl_float);
            findViewById(R.id.iv_back).setOnClickListener(backClickListener);


        // Links game-view events to the nav bar and round counters. The game view calls onQuestion
        // from showQuestion, and calls onAnswerRight or onAnswerWrong from an option tap.
        GameCallback callback = new GameCallback() {
            @Override
            public void onQuestion(String questionText, int questionRawId) {
                navView.setTitle(questionText);
                navView.setRawId(questionRawId);

                // A zero or negative id means no sound. A repeat of the last id is skipped, so the
                // same prompt is not replayed on every question.
                if (questionRawId > 0) {
                    if (questionRawId != lastRawId) {
                        lastRawId = questionRawId;
                        SoundPlayer.getInstance(KtJianfActivity.this).play(lastRawId);
                    }
                }
            }

            @Override
            public void onAnswerWrong() {
                // lastTimu makes wrongCount count each question at most once, however many wrong
                // taps it gets.
                if (lastTimu != currentTimu) {
                    lastTimu = currentTimu;
                    wrongCount += 1;
                }
            }

            @Override
            public void onAnswerRight() {
                // 正确 -> 下一题
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the question just answered as done in the nav bar before
                        // advanceQuestion moves on. For example, after question 3 it shows 3 while
                        // question 4 loads.
                        navView.setTimuXh(currentTimu);

                        advanceQuestion();
                    }
                }, 1300L);  //1300 毫秒
            }
        };
            // navView is looked up after the callback is built. That order works because the
            // callback only reads navView once a question is shown, and the post below delays
            // that.
            navView = this.findViewById(R.id.navView);
        gameView = this.findViewById(R.id.gameView);
        gameView.setDelegate(callback);
        gameView.setMtype(gameType);

        FrameLayout container = this.findViewById(R.id.fl_container);
        // Posting defers the first round until after initView returns and the view hierarchy is
        // attached, so navView and gameView are both set when startRound uses them.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (levelNo <= 0) {
                    startRound();
                }
            }
        });
    }

    /**
     * Sets up a fresh round of 10 and loads question 1. The nav bar's progress starts at 0 because
     * no question is answered yet. Clearing lastRawId lets the prompt sound play again.
     */
    public final void startRound() {
        currentTimu = 1;
        totalTimu = 10;
        levelNo = 0;
        lastRawId = 0;
        navView.setTotal(totalTimu);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);
        loadQuestion(null);
    }

    /**
     * Called after each right answer. It loads the next question while currentTimu is below
     * totalTimu, so with 10 questions it loads questions 2 through 10, and the call after question
     * 10 ends the round.
     */
    public final void advanceQuestion() {
        if (levelNo <= 0) {
            if (currentTimu < totalTimu) {
                currentTimu += 1;
                loadQuestion(null);
            } else {
                // Stamina is spent once per finished round, before the result float appears.
                TiliManager.consumeTili(this, tiliKey);

                // Starts the next round without startRound. Progress, question number and
                // wrongCount reset, but lastRawId is kept, so the prompt sound is not replayed.
                final Runnable next = new Runnable() {
                    @Override
                    public void run() {
                        navView.setTimuXh(0);
                        currentTimu = 1;
                        wrongCount = 0;
                        lastTimu = 0;
                        loadQuestion(null);
                    }
                };

                RoundFinishFloatView floatView = new RoundFinishFloatView(this);
                // Shows the round size and wrongCount, for example 10 and 2 when two questions got
                // wrong taps.
                floatView.showResult(totalTimu, wrongCount);
                floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                    @Override
                    public void next() {
                        // With no stamina left, a no-stamina float is shown instead. Its
                        // onComplete starts the next round, and its close leaves the screen.
                        if (!TiliManager.hasTili(KtJianfActivity.this, tiliKey)) {
                            NoTiliFloatView noTiliView = new NoTiliFloatView(KtJianfActivity.this);
                            noTiliView.showView(gameType, tiliKey, true);
                            noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                @Override
                                public void onComplete() {
                                    next.run();
                                }

                                @Override
                                public void close() {
                                    finish();
                                }
                            });
                            FloatViewHelper.addViewIfEmpty(floatContainer, noTiliView);
                            return;
                        }
                        next.run();
                    }

                    @Override
                    public void onIndex() {
                        DialogHelper.show(KtJianfActivity.this,"","");
                    }

                    @Override
                    public void close() {
                        finish();
                    }
                });
                FloatViewHelper.addViewIfEmpty(floatContainer, floatView);
            }
        }
    }

    /**
     * Passes null through to the game view, whose loadLevel builds a random question only when the
     * level is null.
     */
    public final void loadQuestion(LevelBean levelBean) {
        if (levelBean == null) {
            gameView.loadLevel(levelBean);
        }
    }

    /**
     * Ignores taps the click filter treats as too fast, then closes the screen when the tap came
     * from the back button.
     */
    public final void onBackClick(View target) {
        if (clickFilter.isFastClick(target)) {
            return;
        }
        int viewId = target.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Removing all handler callbacks and messages drops any delayed advance still pending from
        // onAnswerRight.
        super.finish();
        AdManager.getInstance().release();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Action to run after a successful result for request code 1. It is cleared after it runs, so
     * it runs at most once.
     */
    public Runnable pendingAction;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        // pendingAction runs only when request 1 returns RESULT_OK with the paysuccess extra set
        // to true.
        if (1 == requestCode && RESULT_OK == resultCode) {
            boolean success = data.getBooleanExtra("paysuccess", false);
            if (success && null != pendingAction) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }
}
