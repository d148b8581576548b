/*
 * Runs one session of the yes/no colour-match game: it connects the game view's callbacks to a
 * round counter, an error counter and the navigation bar, and shows a result overlay after the
 * last round. Play starts from resetRound, which resets the counters and asks the game view for
 * its intro; each delayed right answer calls advanceRound, which either moves to the next question
 * or ends the session. The game view must get its delegate before resetRound runs, because
 * showIntro sends the title and rule sound to the nav bar through that delegate.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Yshx;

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

public class YshxActivity extends BaseActivity {
    public ComNavView navView;
    public YshxGameView gameView;
    public FrameLayout floatLayout;
    public String gameName;
    public String gameTag;

    /**
     * currentRound runs from 1 to totalRounds during play. wrongRound holds the last round
     * already counted in onAnswerWrong, and 0 means none.
     */
    public int currentRound;
    /**
     * Counts rounds with at least one wrong answer, not wrong taps, and goes to the result view as
     * the error total.
     */
    public int errorCount;
    public int wrongRound;
    /**
     * Number of questions per session; advanceRound ends the session once a right answer arrives
     * in this round.
     */
    public int totalRounds = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yshx);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared sound player so a rule or answer sound does not keep playing after the
        // screen closes.
        SoundPlayer.getInstance(this).stop();
    }

    public final void initViews() {
        gameName = "yshx";
        gameTag = "tl_yshx";
        AnalyticsManager.get(this).trackMtype(gameName);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatLayout = findViewById(R.id.fl_float);

        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String title, int rawId) {
                navView.setTitle(title);
                navView.setRawId(rawId);
            }

            @Override
            public void onAnswerRight() {
                // Called before advanceRound increments, so the bar shows rounds finished: a right
                // answer in round 1 shows 1, and a reset shows 0.
                navView.setTimuXh(currentRound);
                advanceRound();
            }

            @Override
            public void onAnswerWrong() {
                // count each round at most once
                if (wrongRound != currentRound) {
                    // Two wrong taps in round 3 and one in round 5 leave errorCount at 2.
                    wrongRound = currentRound;
                    errorCount++;
                }
            }
        });

        resetRound();
    }

    public final void advanceRound() {
        // With totalRounds 10, the right answer in round 10 reaches this branch; rounds 1 to 9
        // fall through to the increment below.
        if (currentRound >= totalRounds) {
            // Spends the game's tili once per finished session, before the result is shown.
            TiliManager.consumeTili(this, gameTag);
            AdManager.getInstance().showInterstitial(this);

            RoundFinishFloatView finishView = new RoundFinishFloatView(this);
            finishView.showResult(totalRounds, errorCount);
            finishView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // With tili left the session restarts at once; otherwise a second overlay
                    // appears, whose completion also restarts while closing it finishes the
                    // activity.
                    if (TiliManager.hasTili(YshxActivity.this, gameTag)) {
                        restartGame();
                        return;
                    }

                    NoTiliFloatView tiliView = new NoTiliFloatView(YshxActivity.this);
                    tiliView.showView(gameName, gameTag, true);
                    tiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                        @Override
                        public void onComplete() {
                            restartGame();
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatLayout, tiliView);
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(YshxActivity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayout, finishView);
            return;
        }

        currentRound++;
        gameView.showNewQuestion();
    }

    public final void restartGame() {
        // resetRound brings back the intro, then startGame hides it and shows the first question
        // right away, so a restart skips the start button.
        resetRound();
        gameView.startGame();
    }

    public final void resetRound() {
        navView.setTotal(totalRounds);
        navView.setTimuXh(0);

        // wrongRound starts below currentRound so the first wrong answer in round 1 is counted.
        currentRound = 1;
        errorCount = 0;
        wrongRound = 0;
        gameView.showIntro();
    }
}
