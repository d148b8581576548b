/*
 * Runs the pattern-count memory game by connecting a SljyGameView to the nav bar through a
 * GameCallback, over a fixed number of rounds. The view reports each question, right answer and
 * wrong answer. The activity forwards the question text and sound id to navView and counts rounds
 * that had mistakes. On a right answer it either starts the next round or, after the last round,
 * consumes a unit for levelTag and shows the result float. resetRound has to run before the first
 * round, because it sets round to 1 and starts the game.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Sljy;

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

public class SljyActivity extends BaseActivity {
    /**
     * Round in which a mistake was last counted. It is 0 before any mistake, and rounds start at
     * 1, so the first mistake of round 1 still counts.
     */
    public int wrongRound;
    public int errorCount;
    public String gameKey;
    public SljyGameView gameView;
    public FrameLayout floatContainer;
    public String levelTag;
    public ComNavView navView;
    public int round;
    /**
     * Rounds per run: advanceRound ends the run once round reaches this, and resetRound hands it
     * to navView as the total.
     */
    public int totalRounds = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sljy);
        setUpViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundPlayer.getInstance(this).release();
        // The countdown handler posts to the main looper, so a pending tick would otherwise still
        // fire after the activity is destroyed.
        this.gameView.cancelCountdown();
    }

    public final void setUpViews() {
        this.gameKey = "sljy";
        this.levelTag = "tl_sljy";
        AnalyticsManager.get(this).trackMtype(this.gameKey);
        this.navView = findViewById(R.id.navView);
        this.gameView = findViewById(R.id.gameView);
        this.floatContainer = findViewById(R.id.fl_float);
        // The callback is set before resetRound, so the first round's question text already
        // reaches navView.
        this.gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String rule, int rawId) {
                SljyActivity.this.navView.setTitle(rule);
                SljyActivity.this.navView.setRawId(rawId);
            }

            @Override
            public void onAnswerRight() {
                // navView shows the round just answered, e.g. 3 after round 3, before round is
                // advanced.
                SljyActivity.this.navView.setTimuXh(SljyActivity.this.round);
                SljyActivity.this.advanceRound();
            }

            // Reached after each wrong answer, so errorCount ends up as the number of rounds
            // that had at least one wrong answer.
            @Override
            public void onAnswerWrong() {
                // Count a round at most once, however many wrong answers it gets
                if (SljyActivity.this.wrongRound != SljyActivity.this.round) {
                    SljyActivity.this.wrongRound = SljyActivity.this.round;
                    SljyActivity.this.errorCount++;
                }
            }
        });
        resetRound();
    }

    /**
     * Called only after a right answer. With totalRounds 10, rounds 1 to 9 move on to a fresh
     * round, and answering round 10 ends the run instead.
     */
    public final void advanceRound() {
        // Once the last round is answered, one unit is consumed for levelTag, an ad is shown, and
        // the result float gets totalRounds and errorCount.
        if (this.round >= this.totalRounds) {
            TiliManager.consumeTili(this, this.levelTag);
            AdManager.getInstance().showInterstitial(this);
            RoundFinishFloatView floatView = new RoundFinishFloatView(this);
            floatView.showResult(this.totalRounds, this.errorCount);
            floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // Replays at once only while a unit is left for levelTag; otherwise the
                    // no-tili float chooses between replaying and closing.
                    if (TiliManager.hasTili(SljyActivity.this, SljyActivity.this.levelTag)) {
                        SljyActivity.this.resetRound();
                        return;
                    }
                    NoTiliFloatView noTiliView = new NoTiliFloatView(SljyActivity.this);
                    noTiliView.showView(SljyActivity.this.gameKey, SljyActivity.this.levelTag, true);
                    noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                        @Override
                        public void onComplete() {
                            SljyActivity.this.resetRound();
                        }

                        @Override
                        public void close() {
                            SljyActivity.this.finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(SljyActivity.this.floatContainer, noTiliView);
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(SljyActivity.this, "", "");
                }

                @Override
                public void close() {
                    SljyActivity.this.finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(this.floatContainer, floatView);
            return;
        }
        // round is raised before startRound, so callbacks from the new round see its number.
        this.round++;
        this.gameView.startRound();
    }

    /**
     * Clears the per-run counters, e.g. errorCount from the previous run, before the view starts
     * round 1.
     */
    public final void resetRound() {
        this.navView.setTotal(this.totalRounds);
        this.navView.setTimuXh(0);
        this.round = 1;
        this.errorCount = 0;
        this.wrongRound = 0;
        this.gameView.startGame();
    }
}
