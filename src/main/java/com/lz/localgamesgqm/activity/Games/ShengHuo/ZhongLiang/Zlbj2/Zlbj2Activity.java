/*
 * Runs a fixed-length game of rounds, using the game view's callbacks to move from one round to
 * the next. resetRound starts a run at round 1. A right answer marks the round done on the nav bar
 * and calls nextRound, which either reshuffles for the next round or, after the last round, ends
 * the run. Wrong answers raise errorCount at most once per round. Ending a run consumes stamina
 * under statsKey, shows an interstitial ad and then a result panel, whose next action restarts
 * only when TiliManager still reports stamina for statsKey.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj2;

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
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

public class Zlbj2Activity extends BaseActivity {

    public ComNavView navView;
    public Zlbj2GameView gameView;
    public FrameLayout floatLayout;

    public String gameId;
    public String statsKey;

    /**
     * currentIndex is the round being played, counted from 1. errorCount is how many rounds had at
     * least one wrong tap. wrongIndex is the last round charged with an error.
     */
    public int currentIndex;
    public int errorCount;
    public int wrongIndex;

    /**
     * With resetRound starting at 1 and nextRound adding one per right answer, a run is exactly
     * this many rounds: the 10th right answer reaches the 10 >= 10 check.
     */
    public int totalRounds = 10;

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            onItemClick(view);
        }
    };

    /**
     * Rounds are counted from 1 while the nav shows 0 done. wrongIndex = 0 means no round has
     * recorded a wrong tap yet.
     */
    public final void resetRound() {
        navView.setTotal(totalRounds);
        navView.setTimuXh(0);
        currentIndex = 1;
        errorCount = 0;
        wrongIndex = 0;
        // Unlike the reshuffle in nextRound, startRound also plays the prompt sound, so the prompt
        // is heard only at the start of a run.
        gameView.startRound();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zlbj2);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SoundPlayer is fetched with this activity as its context, and it is released when
        // the activity is destroyed.
        SoundPlayer.getInstance(this).release();
    }

    public final void initViews() {
        gameId = "zlbj2";
        statsKey = "tl_zlbj2";
        // gameId and statsKey must be set here before resetRound, because the end-of-run code and
        // the no-stamina view read them.
        AnalyticsManager.get(this).trackMtype(gameId);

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
                // Shows currentIndex as done before nextRound may increment it. For example,
                // finishing round 3 shows 3 and then moves on to round 4.
                navView.setTimuXh(currentIndex);
                nextRound();
            }

            @Override
            public void onAnswerWrong() {
                // errorCount rises at most once per round, on that round's first wrong tap;
                // later wrong taps in the same round leave it unchanged.
                if(wrongIndex != currentIndex){
                    wrongIndex = currentIndex;
                    errorCount++;
                }
            }
        });


        // Runs last, after the delegate is attached, so that the first shuffleOptions call can
        // already report the question to the nav bar.
        resetRound();
    }

    public final void nextRound() {
        // Stamina is consumed once per finished run, before the result panel appears.
        if (currentIndex >= totalRounds) {
            TiliManager.consumeTili(this, this.statsKey);
            AdManager.getInstance().showInterstitial(this);

            RoundFinishFloatView roundFinishFloatView = new RoundFinishFloatView(this);
            roundFinishFloatView.showResult(totalRounds, errorCount);
            roundFinishFloatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // With stamina left, next restarts at once. Otherwise the no-stamina view
                    // decides: onComplete restarts and close finishes the activity.
                    if(!TiliManager.hasTili(Zlbj2Activity.this, statsKey)){
                        NoTiliFloatView noTiliView = new NoTiliFloatView(Zlbj2Activity.this);
                        noTiliView.showView(gameId, statsKey, true);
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

                        FloatViewHelper.addViewIfEmpty(floatLayout, noTiliView);
                    }else{
                        resetRound();
                    }
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(Zlbj2Activity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayout, roundFinishFloatView);
        } else {
            // The next round only reshuffles the options; the counters other than currentIndex
            // carry over.
            currentIndex++;
            gameView.shuffleOptions();
        }
    }

    public void onItemClick(View view) {
        if(clickFilter.isFastClick(view)){
           return;
        }

        int id = view.getId();

    }
}
