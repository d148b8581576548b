/*
 * Runs a round of ten counting questions by taking keys from a shuffled list of seven and passing
 * each one to the game view, then reacting to its callbacks. onQuestion puts the question text and
 * sound on the nav bar. onAnswerRight moves on through nextQuestion. onAnswerWrong records at most
 * one error per question. After the tenth correct answer the round costs tili and shows a result
 * float, which either restarts through startRound or finishes the activity. startRound needs the
 * list filled and the views found, because it reads both.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * 图形计数
 */
public class TxjsActivity extends BaseActivity {

    // View
    public FrameLayout floatLayer;             // 浮层容器
    public ComNavView navView;                 // 导航
    public TxjsGameView gameView;          // 游戏视图

    // data
    public int totalCount = 10;                // 总题数
    /**
     * Holds seven keys after initViews, which is fewer than totalCount, so nextQuestion wraps
     * around the list with a modulo.
     */
    public List<String> questionList = new ArrayList<>();  // 题目列表

    // game
    public int currentIndex;                   // 当前答的问题
    public int errorCount;                          // 答错的题数
    /**
     * Compared with currentIndex in onAnswerWrong; 0 never equals a question number because
     * currentIndex starts at 1.
     */
    public int lastIndex;                      // 上次答错的题目，如果是0，表示没有

    // game key
    public String gameCode;                    // 游戏代码
    /**
     * The same key is used to consume tili after a round and to check for tili before the next
     * round.
     */
    public String tiliKey;                     // 扣除的体力

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_txjs);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 关闭声音
        SoundPlayer.getInstance(this).stop();
    }

    public final void initViews() {

        // gamecode
        gameCode = "txjs";
        tiliKey = "tl_txjs";
        AnalyticsManager.get(this).trackMtype(gameCode);


        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatLayer = findViewById(R.id.fl_float);

        // 设置回调
        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String question, int resId) {
                navView.setTitle(question);
                navView.setRawId(resId);
            }

            @Override
            public void onAnswerRight() {
                // Shows how many questions have been answered, because it is called before
                // nextQuestion increments currentIndex; after answering question 3 the nav shows
                // 3.
                navView.setTimuXh(currentIndex);
                nextQuestion();
            }

            @Override
            public void onAnswerWrong() {

                // Only the first wrong tap on a question raises errorCount. startRound resets lastIndex
                // to 0, so question 1 is also counted.
                if (lastIndex != currentIndex) {
                    lastIndex = currentIndex;

                    errorCount++;
                }

            }
        });


        // The order here does not affect play, because startRound shuffles the list before the
        // first question.
        questionList.add("zfx");
        questionList.add("cfx");
        questionList.add("sjx");
        questionList.add("yx");
        questionList.add("xx");
        questionList.add("pxsbx");
        questionList.add("tx");


        // Must stay after the list is filled, since startRound reads element 0 and an empty list
        // would throw.
        startRound();
    }

    /**
     * 开始一轮
     */
    public final void startRound() {
        // Shuffled again on every restart, so with seven keys the first seven questions of a round
        // are all different.
        Collections.shuffle(questionList);

        navView.setTotal(totalCount);
        navView.setTimuXh(0);

        currentIndex = 1;
        errorCount = 0;
        lastIndex = 0;

        String question = questionList.get(currentIndex - 1);
        gameView.loadQuestion(question);
    }

    /**
     * 下一题 或 结束
     */
    public final void nextQuestion() {
        // Reached only from onAnswerRight, so a round ends after the tenth correct answer; wrong
        // taps never advance it.
        if (currentIndex >= totalCount) {

            // 扣除体力
            TiliManager.consumeTili(this, tiliKey);

            // 完成了一轮
            AdManager.getInstance().onRoundFinish(this);

            RoundFinishFloatView floatView = new RoundFinishFloatView(this);
            // errorCount is the number of questions that had at least one wrong tap, so it ranges
            // from 0 to totalCount.
            floatView.showResult(totalCount, errorCount);
            floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {

                    // 不能再玩了
                    if (!TiliManager.hasTili(TxjsActivity.this, tiliKey)) {
                        // Without tili the round is not restarted here; the float's callbacks
                        // either restart through startRound or close the activity.
                        NoTiliFloatView floatView = new NoTiliFloatView(TxjsActivity.this);
                        floatView.showView(gameCode, tiliKey, true);
                        floatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                // Either path restarts at question 1 with errorCount and lastIndex
                                // reset.
                                startRound();
                            }

                            @Override
                            public void close() {
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatLayer, floatView);
                        return;
                    }

                    startRound();
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(TxjsActivity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatLayer, floatView);

        } else {

            // Example: after question 7, currentIndex becomes 8, and (8 - 1) % 7 = 0 picks the
            // first key again, so questions 8 to 10 repeat keys 1 to 3 of this round's order.
            currentIndex++;

            // 题目种类少于总题数时循环使用
            String question = questionList.get((currentIndex - 1) % questionList.size());
            gameView.loadQuestion(question);
        }
    }

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            TxjsActivity.this.onViewClick(view);
        }
    };
    public void onViewClick(View view) {
        // Returns early on a tap that ClickFilter reports as too soon after a previous one.
        if (ClickFilter.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {

            default:
                break;
        }
    }

}
