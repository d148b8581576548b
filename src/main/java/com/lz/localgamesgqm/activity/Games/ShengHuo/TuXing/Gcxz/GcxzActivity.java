package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Gcxz;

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

/**
 * Gcxz game Activity.
 */
public class GcxzActivity extends BaseActivity {

    public String gameKey;
    public String tiliKey;

    public FrameLayout floatLayer;

    public int totalCount = 10;
    public ComNavView navView;
    public GcxzGameView gameView;

    /**
     * 1-based number of the question on screen; startRound sets it to 1 and a round ends once it
     * reaches totalCount.
     */
    public int currentIndex;
    public int errorCount;
    /**
     * Last question number already counted in errorCount; 0 means none yet, since questions
     * start at 1.
     */
    public int wrongIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcxz);

        setupGame();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundPlayer.getInstance(this).release();
    }

    //Call this function to build your game environment
    public final void setupGame() {
        gameKey = "gcxz";
        // Derived key for this game's tili, here "tl_gcxz"; the same key is consumed, checked and
        // passed to the no-tili panel.
        tiliKey = "tl_" + gameKey;

        AnalyticsManager.get(this).trackMtype(gameKey);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatLayer = findViewById(R.id.fl_float);

        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String tips, int audioResId) {
                navView.setTitle(tips);

                navView.setRawId(audioResId);
            }

            @Override
            public void onAnswerRight() {
                // Marks the current question as done in the nav bar before nextQuestion advances
                // or ends the round.
                navView.setTimuXh(currentIndex);

                nextQuestion();
            }

            @Override
            public void onAnswerWrong() {
                // Called only after a wrong pick. The first miss on a question increments
                // errorCount and later misses on it do not, so it grows by at most one per
                // question.
                if (wrongIndex != currentIndex) {
                    wrongIndex = currentIndex;
                    errorCount++;
                }
            }
        });

        startRound();
    }

    //Call this function to switch to next question
    public final void nextQuestion() {
        // With 10 questions numbered 1 to 10, this runs after each correct answer; once question
        // 10 is answered, currentIndex is 10 and the round ends instead of advancing.
        if (currentIndex >= totalCount) {
            //Consume Tili when user reach end of question list.
            TiliManager.consumeTili(this, tiliKey);

            AdManager.getInstance().showInterstitial(this);

            //show result, let user choose next at result panel
            RoundFinishFloatView view = new RoundFinishFloatView(this);
            view.showResult(totalCount, errorCount);
            view.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // A new round needs tili left after the consume above; otherwise the no-tili
                    // panel decides between starting a round and leaving.
                    if (TiliManager.hasTili(GcxzActivity.this, tiliKey)) {
                        startRound();
                    } else {
                        //if there is no Tili left, show the no-tili panel
                        NoTiliFloatView view = new NoTiliFloatView(GcxzActivity.this);
                        view.showView(gameKey, tiliKey, true);
                        view.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                startRound();
                            }

                            @Override
                            public void close() {
                                GcxzActivity.this.finish();
                            }
                        });

                        FloatViewHelper.addViewIfEmpty(floatLayer, view);
                    }
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(GcxzActivity.this, "", "");
                }

                @Override
                public void close() {
                    GcxzActivity.this.finish();
                }
            });

            FloatViewHelper.addViewIfEmpty(floatLayer, view);

            return;
        }

        currentIndex++;

        gameView.setupRound();
    }

    public final void startRound() {
        //set the totalCount and reset currentIndex, show user these information in navView.
        navView.setTotal(totalCount);
        navView.setTimuXh(0);

        // Questions are numbered from 1, so wrongIndex 0 never matches a real question.
        currentIndex = 1;
        errorCount = 0;
        wrongIndex = 0;

        gameView.startGame();
    }
}
