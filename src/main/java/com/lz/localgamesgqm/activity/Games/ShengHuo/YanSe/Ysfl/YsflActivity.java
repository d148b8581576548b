/*
 * Runs a ten-round colour-finding game: it wires YsflGameView's callbacks to the nav bar, counts
 * rounds and rounds with a mistake, and shows a finish panel after the last round. onCreate calls
 * initViews, which installs the GameCallback and then calls resetGame; resetGame zeroes the
 * counters and asks the game view to draw round one. Each solved round comes back through
 * onAnswerRight into nextQuestion. nextQuestion either advances currentRound and starts another
 * round, or after the last one calls TiliManager.consumeTili and offers replay, a NoTiliFloatView
 * or closing.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl;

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

public class YsflActivity extends BaseActivity {
    private String gameKey;
    private String trackKey;
    private ComNavView navView;
    private FrameLayout floatLayer;
    private YsflGameView gameView;

    /**
     * Rounds per game. nextQuestion ends the game once currentRound reaches this value, and the
     * same value goes to the nav bar total and the result panel.
     */
    private int roundTotal = 10;
    /**
     * 1-based number of the round on screen; resetGame sets it back to 1.
     */
    private int currentRound;
    private int errorCount;
    /**
     * Round of the last counted mistake. It starts at 0 so that the first wrong answer in round 1
     * differs from it and is counted.
     */
    private int lastRound;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysfl);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared SoundPlayer instance that the game view plays its sounds through.
        SoundPlayer.getInstance(this).release();
    }

    private void initViews() {
        // gameKey goes to analytics and the NoTiliFloatView, while trackKey is the key TiliManager
        // checks and consumes for this game.
        gameKey = "ysfl";
        trackKey = "tl_ysfl";

        AnalyticsManager.get(YsflActivity.this).trackMtype(gameKey);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatLayer = findViewById(R.id.fl_float);

        // The delegate must be set before resetGame starts the first round, or round one's
        // onQuestion would be skipped and the nav bar would get no title.
        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String title, int rawId) {
                navView.setTitle(title);
                navView.setRawId(rawId);
            }

            @Override
            public void onAnswerRight() {
                // The counter shows rounds completed: solving round 3 displays 3 before
                // currentRound moves on to 4.
                navView.setTimuXh(currentRound);

                nextQuestion();
            }

            @Override
            public void onAnswerWrong() {
                // count at most one mistake per round
                if (lastRound != currentRound) {
                    lastRound = currentRound;
                    // errorCount ends as the number of rounds with at least one mistake, and
                    // that is the value the result panel receives.
                    errorCount++;
                }
            }
        });

        resetGame();
    }

    private void nextQuestion() {
        // Trace with roundTotal 10: solving round 9 advances to round 10, and solving round 10
        // finds 10 >= 10 and opens the finish panel instead, so exactly ten rounds are played.
        if (currentRound >= roundTotal) {
            TiliManager.consumeTili(this, trackKey);

            AdManager.getInstance().showInterstitial(this);
            RoundFinishFloatView view = new RoundFinishFloatView(this);
            // Passes the total together with errorCount, e.g. 10 rounds of which 2 had at least
            // one wrong tap.
            view.showResult(roundTotal, errorCount);
            view.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // Replay starts at once when hasTili allows it. Otherwise the NoTili view
                    // either restarts through onComplete or finishes the activity through close.
                    if (TiliManager.hasTili(YsflActivity.this, trackKey)) {
                        resetGame();
                    } else {
                        final NoTiliFloatView noTiliView = new NoTiliFloatView(YsflActivity.this);
                        noTiliView.showView(gameKey, trackKey, true);
                        noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                resetGame();
                            }

                            @Override
                            public void close() {
                                YsflActivity.this.finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatLayer, noTiliView);
                    }
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(YsflActivity.this, "",  "");
                }

                @Override
                public void close() {
                    YsflActivity.this.finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayer, view);
        } else {
            // startRound redraws the board and fires onQuestion for the new round number.
            currentRound++;

            gameView.startRound();
        }
    }

    /**
     * Brings every counter back to the start of a game and redraws round one; the first launch and
     * every replay path go through here.
     */
    private void resetGame() {
        navView.setTotal(roundTotal);
        navView.setTimuXh(0);
        currentRound = 1;
        errorCount = 0;
        lastRound = 0;

        gameView.restart();
    }
}
