/*
 * Drives a session of puzzle rounds on TxbhGameView and reacts to its callbacks. A right answer
 * either moves to the next round or, after the last round, ends the session. A wrong answer adds
 * to errorCount at most once per round. At session end it calls TiliManager.consumeTili, shows an
 * interstitial and a result panel. The result panel's next action restarts only if
 * TiliManager.hasTili passes, and otherwise shows NoTiliFloatView. resetRound zeroes every counter
 * and restarts the view, both on launch and on replay.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh;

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
 * Runs one session of totalRounds puzzles from TxbhGameView. currentRound is 1-based, and
 * errorCount counts the rounds that had at least one wrong answer.
 */
public class TxbhActivity extends BaseActivity {
    public ComNavView navView;
    public TxbhGameView gameView;
    public FrameLayout floatLayer;
    public int totalRounds = 10;
    public int currentRound;
    public int errorCount;
    public String gameName;
    public String statKey;
    /**
     * Number of the round whose wrong answer is already counted in errorCount. 0 means none yet,
     * and it can never equal a 1-based round.
     */
    public int countedRound;

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            TxbhActivity.this.onViewClick(view);
        }
    };

    /**
     * The delegate must be set before resetRound. resetRound starts the view, and the view's
     * showRound calls onQuestion at once; if the delegate were set later, the first round's title
     * and raw id would never reach navView.
     */
    public final void initViews() {
        gameName = "txbh";
        statKey = "tl_txbh";
        AnalyticsManager.get(this).trackMtype(gameName);
        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatLayer = findViewById(R.id.fl_float);

        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String data, int resID) {
                navView.setTitle(data);
                navView.setRawId(resID);
            }

            @Override
            public void onAnswerRight() {
                // Shows currentRound as the number of answered rounds before onRoundEnd can
                // advance it; for example, 3 right after the third round.
                navView.setTimuXh(currentRound);
                onRoundEnd();
            }

            @Override
            public void onAnswerWrong() {
                // a round with wrong answers is counted only once
                if (countedRound != currentRound) {
                    // Example: two wrong taps in round 4 set countedRound to 4 on the first tap
                    // and skip the second, so errorCount rises by 1.
                    countedRound = currentRound;
                    errorCount ++;
                }
            }
        });

        resetRound();
    }

    /**
     * Starts a new session, both at launch and from the replay paths of the result and no-tili
     * panels. The counters are reset before gameView.start so that the new first round sees
     * currentRound 1 and countedRound 0.
     */
    public final void resetRound(){
        navView.setTotal(totalRounds);
        navView.setTimuXh(0);
        currentRound = 1;
        errorCount = 0;
        countedRound = 0;
        gameView.start();
    }

    public final void onRoundEnd() {
        // With totalRounds 10, the right answer in round 10 arrives here with currentRound 10 and
        // ends the session. Rounds 1 to 9 take the else branch.
        if (currentRound >= totalRounds) {
            TiliManager.consumeTili(this, statKey);
            AdManager.getInstance().showInterstitial(this);

            RoundFinishFloatView floatView = new RoundFinishFloatView(this);
            floatView.showResult(totalRounds, errorCount);
            floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // Replay is checked against TiliManager.hasTili again. If that check fails,
                    // the no-tili panel decides: its onComplete restarts the session and its close
                    // ends the activity. The return keeps resetRound from running in that case.
                    if (!TiliManager.hasTili(TxbhActivity.this, statKey)) {
                        NoTiliFloatView noTiliFloatView = new NoTiliFloatView(TxbhActivity.this);
                        noTiliFloatView.showView(gameName, statKey, true);
                        noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                resetRound();
                            }

                            @Override
                            public void close() {
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatLayer, noTiliFloatView);
                        return;
                    }
                    resetRound();
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(TxbhActivity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayer, floatView);
        }else {
            // The increment comes before showRound, so wrong answers in the next round are
            // compared against the new round number.
            currentRound ++;
            gameView.showRound();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txbh);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared SoundPlayer so that a rule or answer sound does not keep playing after
        // the screen is gone.
        SoundPlayer.getInstance(this).stop();
    }

    public void onViewClick(View v) {
        // Taps that ClickFilter.isFastClick reports as too soon are dropped before the view id is
        // examined.
        if(ClickFilter.isFastClick(v)) return;
        switch(v.getId()){
        }
    }
}
