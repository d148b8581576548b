/*
 * Runs one round of the colour-finding game. It wires XzysGameView's answer callbacks to a
 * question counter, shows the question text and progress on ComNavView, and ends the round once
 * the last question is answered correctly. setup() calls resetState() only after the delegate is
 * set, because showRules() reports the rules prompt through that delegate. At round end it spends
 * tili for gameTag, shows an interstitial and a result panel; that panel's next action restarts if
 * tili remains and otherwise offers NoTiliFloatView. currentIndex, errorCount and lastIndex hold
 * the round state and are reset together by resetState().
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Xzys;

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

public class XzysActivity extends BaseActivity {

    private ComNavView navView;
    private XzysGameView gameView;
    private FrameLayout floatContainer;

    /**
     * Questions per round. The round ends once the question numbered totalQuestions is answered
     * correctly.
     */
    private int totalQuestions = 10;
    /**
     * 1-based number of the question on screen; resetState() sets it to 1.
     */
    private int currentIndex;
    private int errorCount;
    /**
     * Question number of the last counted wrong answer. It starts at 0, so a first wrong answer on
     * question 1 still counts.
     */
    private int lastIndex;
    private String gameKey;
    private String gameTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzys);
        setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any prompt or feedback sound still playing once the screen is destroyed.
        SoundPlayer.getInstance(this).stop();
    }

    private void setup() {
        gameKey = "xzys";
        gameTag = "tl_xzys";
        AnalyticsManager.get(this).trackMtype(gameKey);
        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatContainer = findViewById(R.id.fl_float);
        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String question, int rawId) {
                navView.setTitle(question);
                navView.setRawId(rawId);
            }

            @Override
            public void onAnswerRight() {
                // Progress shows the question just solved, then advance() chooses between the next
                // question and the end of the round.
                navView.setTimuXh(currentIndex);
                advance();
            }

            @Override
            public void onAnswerWrong() {
                // Each question is counted once, so three wrong taps on question 4 add only 1 to
                // errorCount.
                if(lastIndex != currentIndex){
                    lastIndex = currentIndex;
                    errorCount++;
                }

            }
        });

        resetState();
    }

    private void advance() {
        // With totalQuestions 10, solving question 9 moves currentIndex to 10 and loads another
        // question. Solving question 10 meets 10 >= 10 and ends the round.
        if (currentIndex >= totalQuestions) {
            // Tili is spent here, after the round has been completed.
            TiliManager.consumeTili(this, gameTag);
            // 完成本轮
            AdManager.getInstance().showInterstitial(this);
            // 显示轮次完成提示
            RoundFinishFloatView floatView = new RoundFinishFloatView(this);
            floatView.showResult(totalQuestions, errorCount);
            floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // 显示下一关
                    if (TiliManager.hasTili(XzysActivity.this, gameTag)) {
                        restart();
                    } else {
                        NoTiliFloatView tiliFloatView = new NoTiliFloatView(XzysActivity.this);
                        tiliFloatView.showView(gameKey, gameTag, true);
                        tiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                restart();
                            }

                            @Override
                            public void close() {
                                XzysActivity.this.finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatContainer, tiliFloatView);
                    }

                }

                @Override
                public void onIndex() {
                    DialogHelper.show(XzysActivity.this, "", "");
                }

                @Override
                public void close() {
                    XzysActivity.this.finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatContainer, floatView);
        } else {
            // The increment comes before nextQuestion() so the count matches the question now
            // shown.
            currentIndex++;
            gameView.nextQuestion();
        }
    }

    /**
     * resetState() shows the rules panel and startGame() hides it at once, so a restart goes
     * straight to the first question.
     */
    private void restart() {
        resetState();
        gameView.startGame();
    }

    /**
     * Also called by restart(), so every round starts with progress at 0, question 1 and no errors
     * counted.
     */
    private void resetState() {
        navView.setTotal(totalQuestions);
        navView.setTimuXh(0);
        currentIndex = 1;
        errorCount = 0;
        lastIndex = 0;
        gameView.showRules();
    }
}
