/*
 * Runs one ten-question session of the picture-sorting game and turns game-view events into round
 * progress, an error tally and the end-of-session flow. setupViews wires the navigation bar, the
 * game view and the float layer, registers the GameCallback, and then calls resetRound, which
 * starts the first question. Each right answer goes through advanceRound. It either builds the
 * next question or, after the last one, spends tili, shows an interstitial and then shows the
 * finish panel. The panel's next action restarts through resetRound only while TiliManager still
 * reports tili for rewardKey; otherwise a NoTiliFloatView chooses between restarting and closing.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

public class FlswActivity extends BaseActivity {
    public String gameCode;
    public String rewardKey;
    public ComNavView navView;
    public FlswGameView gameView;
    public FrameLayout floatLayer;
    /**
     * The 1-based number of the question on screen. resetRound sets it to 1, and advanceRound
     * raises it after each right answer until it reaches totalRounds.
     */
    public int roundIndex;
    public int totalRounds;
    /**
     * Last round already counted in errorCount. resetRound sets it to 0 so that the first wrong
     * answer in round 1 is counted.
     */
    public int lastRound;
    /**
     * Number of questions answered wrong at least once in the current session; it is shown on the
     * finish panel and cleared by resetRound.
     */
    public int errorCount;

    public FlswActivity() {
        totalRounds = 10;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flsw);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the SoundPlayer instance obtained for this activity, so sounds started by the
        // game view stop with it.
        SoundPlayer.getInstance(this).release();
    }

    public final void setupViews() {
        gameCode = "flsw";
        rewardKey = "tl_flsw";
        AnalyticsManager.get(this).trackMtype(gameCode);
        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatLayer = findViewById(R.id.fl_float);

        // The delegate must be set before resetRound, because startRound reports the first
        // question through it.
        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String question, int rawId) {
                navView.setTitle(question);
                navView.setRawId(rawId);
            }

            @Override
            public void onAnswerRight() {
                // The bar counts finished questions, so it gets roundIndex before advanceRound
                // raises it.
                navView.setTimuXh(roundIndex);
                advanceRound();
            }

            @Override
            public void onAnswerWrong() {
                // Each question is counted at most once, however often it is answered wrong
                if (lastRound != roundIndex) {
                    lastRound = roundIndex;
                    errorCount++;
                }
            }
        });
        resetRound();
    }

    public final void advanceRound() {
        // Example: resetRound leaves roundIndex at 1, and each right answer raises it, so the
        // tenth right answer finds 10 >= 10. The session then ends with the bar showing 10.
        if (roundIndex >= totalRounds) {
            // Tili is spent once per finished session, before the finish panel is built.
            TiliManager.consumeTili(this, rewardKey);
            AdManager.getInstance().showInterstitial(this);
            RoundFinishFloatView finishView = new RoundFinishFloatView(this);
            finishView.showResult(totalRounds, errorCount);
            finishView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // Checked again here because the session that just ended has already spent
                    // tili.
                    if (!TiliManager.hasTili(FlswActivity.this, rewardKey)) {
                        NoTiliFloatView noTiliView = new NoTiliFloatView(FlswActivity.this);
                        noTiliView.showView(gameCode, rewardKey, true);
                        noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                resetRound();
                            }

                            @Override
                            public void close() {
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatLayer, noTiliView);
                        return;
                    }
                    resetRound();
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(FlswActivity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayer, finishView);
        } else {
            roundIndex++;
            gameView.buildQuestion();
        }
    }

    public final void resetRound() {
        // Also called from the finish and no-tili panels to start a new session, so every counter
        // is set back before startRound builds a question.
        navView.setTotal(totalRounds);
        navView.setTimuXh(0);
        roundIndex = 1;
        errorCount = 0;
        lastRound = 0;
        gameView.startRound();
    }
}
