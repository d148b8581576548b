/*
 * Runs one ten-question round of the length game. The game view poses each question and reports
 * right or wrong answers back here through a GameCallback, while this activity tracks progress and
 * errors. Each right answer advances currentIndex until totalQuestions is reached. Then stamina
 * for gameTag is consumed, the ad manager is told the round finished, and a result overlay appears
 * whose callbacks either replay or finish. restart resets the counters before gameView.startGame,
 * so they are ready before the first question's callbacks arrive.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ChangDu;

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

public class CdbjActivity extends BaseActivity {


    public String gameCode;
    public String gameTag;

    /**
     * 进行到第几题
     */
    public int currentIndex;
    /**
     * 是否重复点击答案
     */
    public int lastIndex;

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            handleClick(view);
        }
    };
    public FrameLayout floatLayout;

    public ComNavView navView;
    public CdbjGameView gameView;
    public int totalQuestions = 10;
    /**
     * Counts questions answered wrong at least once, not wrong taps: three wrong taps on question
     * 4 add 1.
     */
    public int errorCount;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdbj);
        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops sound from the shared player when the screen is destroyed.
        SoundPlayer.getInstance(this).stop();
    }

    public final void initViews() {
        gameCode = "cdbj";
        gameTag = "tl_cdbj";
        AnalyticsManager.get(this).trackMtype(gameCode);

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
                // Shows the answered count before advancing: after question 3 is right, the
                // progress reads 3 while question 4 is set up.
                navView.setTimuXh(currentIndex);
                nextQuestion();
            }

            @Override
            public void onAnswerWrong() {
                // Only the first wrong tap per question raises errorCount; later taps find
                // lastIndex already equal to currentIndex.
                if (lastIndex != currentIndex) {
                    lastIndex = currentIndex;
                    errorCount++;
                }
            }
        });


        restart();
    }

    public final void restart() {
        navView.setTotal(totalQuestions);
        navView.setTimuXh(0);
        currentIndex = 1;
        errorCount = 0;
        lastIndex = 0;
        gameView.startGame();
    }

    public final void nextQuestion() {
        // With totalQuestions at 10, right answers on questions 1 to 9 set up new options, and a
        // right answer on question 10 ends the round.
        if (currentIndex < totalQuestions) {
            currentIndex++;
            gameView.setupRound();
        } else {
            // Stamina is taken only when a full round is completed, not when it starts.
            TiliManager.consumeTili(this, gameTag);
            //加载广告
            AdManager.getInstance().onRoundFinish(this);
            final RoundFinishFloatView resultView = new RoundFinishFloatView(this);
            // The result shows the question total and how many questions had at least one error.
            resultView.showResult(totalQuestions, errorCount);
            resultView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {

                @Override
                public void next() {
                    //体力足不足？
                    if (!TiliManager.hasTili(CdbjActivity.this, gameTag)) {
                        final NoTiliFloatView noTiliFloatView = new NoTiliFloatView(CdbjActivity.this);
                        noTiliFloatView.showView(gameCode, gameTag, true);
                        noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                //继续
                                restart();
                            }

                            @Override
                            public void close() {
                                //退出游戏
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatLayout, noTiliFloatView);
                        return;
                    }
                    restart();
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(CdbjActivity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayout, resultView);
        }
    }


    /**
     * 具体的按钮逻辑
     */
    public void handleClick(View view) {
        if (!ClickFilter.isFastClick(view)) {

            final int viewId = view.getId();
        }
    }
}
