/*
 * Runs one round of the memory game shown by JydsGameView and keeps its score: questionIndex
 * counts the current question from 1, and errorCount counts the questions answered wrongly at
 * least once. The game view reports back through the GameCallback set in initViews. That callback
 * updates the nav bar prompt and calls nextQuestion on each correct answer. After the last
 * question the round charges TiliManager for gameTag, requests an interstitial ad and shows
 * RoundFinishFloatView. Continuing either restarts through resetRound or, when TiliManager reports
 * none left, goes through NoTiliFloatView first.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

public class JydsActivity extends BaseActivity {

   // 题目总数
    public int totalQuestions = 10;
    /**
     * 1-based number of the question on screen; resetRound sets it to 1 and nextQuestion raises it
     * after each correct answer.
     */
    public int questionIndex;
    public int errorCount;
    /**
     * Question index whose wrong answer was last counted; 0 means none yet, since indexes start at
     * 1.
     */
    public int lastChecked;

    //View
    public ComNavView navView;
    public FrameLayout floatContainer;
    public JydsGameView gameView;

    /**
     * Key passed to TiliManager and NoTiliFloatView; gameName goes to analytics and to the no-tili
     * view.
     */
    public String gameTag;
    public String gameName;
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            onViewClicked(view);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jyds);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the game view's countdown Handler so no queued tick reaches the view after the
        // activity is destroyed.
        SoundPlayer.getInstance(this).release();
        gameView.cancelTimer();
    }

    public final void initViews() {

        gameName = "jyds";
        gameTag = "tl_jyds";
        AnalyticsManager.get(this).trackMtype(gameName);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatContainer = findViewById(R.id.fl_float);

        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String rule, int resId) {
                navView.setTitle(rule);
                navView.setRawId(resId);
            }

            @Override
            public void onAnswerRight() {
                // Shows the just-finished index before nextQuestion advances it, so after ten
                // correct answers the nav bar shows 10.
                navView.setTimuXh(questionIndex);
                nextQuestion();
            }

            @Override
            public void onAnswerWrong() {
                // lastChecked holds the index already counted, so errorCount rises at most once per
                // question however many callbacks arrive for it.
                if (lastChecked != questionIndex) {
                    lastChecked = questionIndex;
                    errorCount += 1;
                }
            }
        });

        // Must run after setDelegate, because restart triggers onQuestion on the delegate at once.
        resetRound();
    }

    /**
     * Starts a fresh round from question 1 with no errors; used on first create and whenever the
     * player continues after a finished round.
     */
    public final void resetRound() {
        navView.setTotal(totalQuestions);
        navView.setTimuXh(0);
        questionIndex = 1;
        errorCount = 0;
        lastChecked = 0;
        gameView.restart();
    }

    public final void nextQuestion() {
        // With totalQuestions 10, correct answers on questions 1 to 9 raise questionIndex up to 10
        // and start a new question in the view; the correct answer on question 10 lands here and
        // ends the round.
        if (questionIndex >= totalQuestions) {
            TiliManager.consumeTili(this, gameTag);
            AdManager.getInstance().showInterstitial(this);

            RoundFinishFloatView floatView = new RoundFinishFloatView(this);
            floatView.showResult(totalQuestions, errorCount);
            floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // Continuing needs tili for gameTag; without it the no-tili view is shown,
                    // which restarts the round on completion or closes the activity.
                    if (!TiliManager.hasTili(JydsActivity.this, gameTag)) {
                        NoTiliFloatView notiliView = new NoTiliFloatView(JydsActivity.this);
                        notiliView.showView(gameName, gameTag, true);
                        notiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                resetRound();
                            }

                            @Override
                            public void close() {
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatContainer, notiliView);
                    } else {
                        resetRound();
                    }
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(JydsActivity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatContainer, floatView);
        } else {
            questionIndex += 1;
            gameView.startRound();
        }
    }

    public void onViewClicked(View view) {

        // Drops taps that ClickFilter treats as coming too soon after the previous one.
        if (ClickFilter.isFastClick(view)) {
            return;
        }

        view.getId();
    }

}
