/*
 * Runs one round of the weighing quiz. The game view asks each question and reports right and
 * wrong answers back through its delegate. This activity keeps the question number, counts missed
 * questions and advances until questionCount questions have been answered correctly. At the end of
 * a round it consumes energy under energyKey and shows a result panel in floatLayout. From that
 * panel the round restarts when energy remains, the no-energy panel is offered when it does not,
 * or the activity closes.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj;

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

public class ZlbjActivity extends BaseActivity {
    public String pageId, energyKey;
    public ComNavView navView;
    public ZlbjGameView gameView;
    public FrameLayout floatLayout;
    /**
     * currentIndex is the 1-based number of the question on screen. lastAnswered is the question
     * whose miss was last counted, and answeredCount is the number of questions with at least one
     * wrong answer, which the result panel receives as its second value.
     */
    public int questionCount = 10, currentIndex, lastAnswered, answeredCount;

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            handleClick(view);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared sound player once the activity is torn down, so the sounds the game
        // view played are freed with the screen.
        SoundPlayer.getInstance(this).release();
    }

    public final void initViews(){
        pageId = "zlbj";
        energyKey = "tl_zlbj";
        AnalyticsManager.get(this).trackMtype(pageId);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatLayout = findViewById(R.id.fl_float);

        // The delegate links the game view to this activity's counters: a new question updates the
        // nav bar title and sound, a right answer advances, and a wrong answer may count a miss.
        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String msg, int sound) {
                navView.setTitle(msg);
                navView.setRawId(sound);
            }

            @Override
            public void onAnswerRight() {
                // Progress shows the number of questions solved, so after the first correct answer
                // 1 is shown before advanceQuestion moves on to question 2.
                navView.setTimuXh(currentIndex);
                advanceQuestion();
            }

            @Override
            public void onAnswerWrong() {
                // Count at most one miss per question
                if (lastAnswered != currentIndex) {
                    lastAnswered = currentIndex;
                    answeredCount++;
                }
            }
        });

        resetRound();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlbj);
        initViews();
    }

    /**
     * Puts the round back to its start: nav total and progress reset, question 1, no misses, and
     * lastAnswered 0 so a miss on question 1 differs from it and is counted. startRound then
     * builds the first question.
     */
    public final void resetRound() {
        navView.setTotal(questionCount);
        navView.setTimuXh(0);
        currentIndex = 1;
        answeredCount = 0;
        lastAnswered = 0;
        gameView.startRound();
    }

    /**
     * Runs after each correct answer. With questionCount 10, answers to questions 1 to 9 raise
     * currentIndex and set up the next question, while the tenth ends the round instead.
     */
    public final void advanceQuestion() {
        if (currentIndex >= questionCount) {
            // Energy is consumed only when a full round is finished, not when one starts.
            TiliManager.consumeTili(this, energyKey);
            AdManager.getInstance().onRoundFinish(this);
            RoundFinishFloatView roundFinish = new RoundFinishFloatView(this);
            roundFinish.showResult(questionCount, answeredCount);
            roundFinish.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void onIndex() {
                    DialogHelper.show(ZlbjActivity.this, "", "");
                }

                @Override
                public void next() {
                    // Replaying needs energy left under energyKey; otherwise the no-energy panel
                    // decides whether the round restarts or the activity closes.
                    if (TiliManager.hasTili(ZlbjActivity.this, energyKey)) {
                        resetRound();
                    } else {
                        NoTiliFloatView floatView = new NoTiliFloatView(ZlbjActivity.this);
                        floatView.showView(pageId, energyKey, true);
                        floatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                resetRound();
                            }

                            @Override
                            public void close() {
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatLayout, floatView);
                    }
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayout, roundFinish);
            return;
        }
        currentIndex++;
        gameView.setupRound(currentIndex);
    }

    public void handleClick(View v){
        // Repeated taps reported by the inherited clickFilter are ignored.
        if(clickFilter.isFastClick(v))return;
        v.getId();
    }

    /**
     * Static accessors expose the fields and steps of an activity instance. incrementAnswered
     * returns the count before raising it, and setLastAnswered returns the value it stored.
     */
    public static ComNavView getNavView(ZlbjActivity a) { return a.navView; }
    public static int getCurrentIndex(ZlbjActivity a) { return a.currentIndex; }
    public static void triggerAdvance(ZlbjActivity a) { a.advanceQuestion(); }
    public static int getLastAnswered(ZlbjActivity a) { return a.lastAnswered; }
    public static int setLastAnswered(ZlbjActivity a, int v) { a.lastAnswered = v; return v; }
    public static int incrementAnswered(ZlbjActivity a) { return a.answeredCount++; }
    public static String getEnergyKey(ZlbjActivity a) { return a.energyKey; }
    public static String getPageId(ZlbjActivity a) { return a.pageId; }
    public static void restartRound(ZlbjActivity a) { a.resetRound(); }
    public static FrameLayout getFloatLayout(ZlbjActivity a) { return a.floatLayout; }
}
