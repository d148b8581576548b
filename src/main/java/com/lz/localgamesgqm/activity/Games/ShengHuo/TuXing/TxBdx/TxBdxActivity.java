/*
 * Runs one round of a pick-the-bigger-picture game. The activity wires a GameCallback into
 * TxBdxGameView, which reports each shown question, each right answer and each wrong answer. A
 * right answer updates the nav progress and calls nextQuestion, which either asks the view for the
 * next question or ends the round. Ending the round calls TiliManager.consumeTili, shows an
 * interstitial and opens a result float with the error count. From that float, next() restarts the
 * round if hasTili is true; otherwise it opens a NoTiliFloatView, whose completion restarts the
 * round and whose close finishes the activity.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxBdx;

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

/**
 * 比大小 界面
 */
public class TxBdxActivity extends BaseActivity {

    public ComNavView navView;
    public TxBdxGameView gameView;
    public FrameLayout fl_float;

    public String gameName;
    public String tiliKey;

    /**
     * questionIndex is 1-based and names the question on screen. wrongIndex starts at 0, so it
     * cannot match questionIndex before the first wrong tap of a round.
     */
    public int questionIndex;
    /**
     * Questions per round. nextQuestion ends the round when questionIndex reaches this value, so
     * 10 means the round ends on the tenth right answer. Since each question uses the game view's
     * next level, its level list needs at least this many entries.
     */
    public int questionTotal = 10;
    /**
     * Counts the distinct questions that got at least one wrong tap this round, not the total
     * wrong taps; it is passed to the result float.
     */
    public int errorCount;
    public int wrongIndex;

    public ClickCallback clickListener = new ClickCallback() {
        @Override public void onViewClick(View view) {
            TxBdxActivity.this.onViewClick(view);
        }
    };

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_txbdx);

        initViews();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // The game view plays its sounds through SoundPlayer.getInstance with this activity as
        // context, so the player is released here when the activity is destroyed.
        SoundPlayer.getInstance(this).release();
    }

    public final void initViews() {
        this.gameName = "txbdx";
        this.tiliKey = "tl_txbdx";
        AnalyticsManager.get(this).trackMtype(this.gameName);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        fl_float = findViewById(R.id.fl_float);

        gameView.setDelegate(new GameCallback() {
            @Override public void onQuestion(String title, int rawId) {
                navView.setTitle(title);
                navView.setRawId(rawId);
            }

            @Override public void onAnswerRight() {
                // Runs before nextQuestion increments questionIndex, so the nav shows how many
                // questions are answered; for example, it shows 3 right after question 3 is
                // solved.
                navView.setTimuXh(questionIndex);
                nextQuestion();
            }

            @Override public void onAnswerWrong() {
                // count each question at most once
                if (wrongIndex != questionIndex) {
                    // Example: two wrong taps on question 4. The first tap sets wrongIndex to 4
                    // and errorCount to 1; the second finds them equal and leaves errorCount at 1.
                    wrongIndex = questionIndex;
                    errorCount++;
                }
            }
        });

        // This must come after setDelegate, because startGame shows the first question at once and
        // reports it through onQuestion to the delegate.
        restartRound();
    }

    /**
     * Resets the nav progress and all three counters, then has the view reshuffle its levels and
     * show the first one. wrongIndex goes back to 0 so a wrong tap on question 1 of the new round
     * is still counted.
     */
    public final void restartRound() {
        navView.setTotal(questionTotal);
        navView.setTimuXh(0);

        questionIndex = 1;
        errorCount = 0;
        wrongIndex = 0;

        gameView.startGame();
    }

    public final void nextQuestion() {
        // questionIndex names the question just answered, so reaching questionTotal means the last
        // one is solved and the round ends instead of advancing.
        if (questionIndex >= questionTotal) {
            TiliManager.consumeTili(this, tiliKey);
            AdManager.getInstance().showInterstitial(this);

            RoundFinishFloatView floatView = new RoundFinishFloatView(this);
            floatView.showResult(questionTotal, errorCount);
            floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override public void next() {
                    // This runs after consumeTili above. Without tili left, it shows the tili
                    // float and returns, so the round restarts only through that float's
                    // onComplete.
                    if (!TiliManager.hasTili(TxBdxActivity.this, tiliKey)) {
                        NoTiliFloatView floatView = new NoTiliFloatView(TxBdxActivity.this);
                        floatView.showView(gameName, tiliKey, true);
                        floatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override public void onComplete() {
                                restartRound();
                            }

                            @Override public void close() {
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(fl_float, floatView);
                        return;
                    }

                    restartRound();
                }

                @Override public void onIndex() {
                    DialogHelper.show(TxBdxActivity.this, "", "");
                }

                @Override public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(fl_float, floatView);
        } else {
            // Incremented before showQuestion, so questionIndex names the question now on screen
            // when its answers come back.
            questionIndex += 1;

            gameView.showQuestion();
        }
    }

    public void onViewClick(View target) {
        if (ClickFilter.isFastClick(target)) {
            return;
        }
        int viewId = target.getId();
    }
}
