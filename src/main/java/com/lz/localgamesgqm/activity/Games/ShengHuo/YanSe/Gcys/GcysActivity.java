/*
 * Runs one color-matching game screen as rounds of ten questions and counts progress and mistakes.
 * The activity gives GcysGameView a callback that reports each question, each right answer and
 * each wrong tap. A right answer moves to the next question, and a wrong tap raises the error
 * count at most once per question. After the last question, the mode's stamina is consumed, an
 * interstitial is requested, and a result panel lets the player play again or leave, with a
 * stamina check before another round starts. The delegate must be set before startRound, because
 * startGame reports the first question through it.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Gcys;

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
 * 找出与目标图案颜色一样的选项
 */
public class GcysActivity extends BaseActivity {

    // 单轮出题数量
    public int totalQuestions = 10;
    // 当前正在作答的题号
    public int currentQuestion;
    // 本轮答错过的题目数
    public int errorCount;
    // 最近一次记为答错的题号，避免同一题重复计数
    public int wrongQuestion;
    /**
     * modeKey names the mode for analytics and for the no-stamina panel; initViews derives tiliKey
     * from it, so "gcys" gives "tl_gcys".
     */
    public String modeKey, tiliKey;

    public FrameLayout floatContainer;
    public ComNavView navView;
    public GcysGameView gameView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcys);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sound player obtained with this activity, which the game view also uses for
        // the rule and answer sounds.
        SoundPlayer.getInstance(this).release();
    }

    //region 初始化视图

    public final void initViews() {
        modeKey = "gcys";
        tiliKey = "tl_" + modeKey;
        // 记录
        AnalyticsManager.get(this).trackMtype(modeKey);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        floatContainer = findViewById(R.id.fl_float);

        // 第一步：设置代理
        gameView.setDelegate(new GameCallback() {
            @Override
            public void onQuestion(String tip, int resid) {
                // onQuestion fires only from startGame, so the title and its sound id are set once
                // per round, not once per question.
                navView.setTitle(tip);
                navView.setRawId(resid);
            }

            @Override
            public void onAnswerRight() {
                // 当前题完成
                navView.setTimuXh(currentQuestion);
                // 递进
                checkRoundEnd();
            }

            @Override
            public void onAnswerWrong() {
                // 同一题只计一次错误
                if (wrongQuestion != currentQuestion) {
                    wrongQuestion = currentQuestion;
                    errorCount++;
                }
            }
        });

        // 第二步：开始游戏
        startRound();
    }

    // endregion

    //region 程序方法

    /**
     * 检测一轮结束
     */
    public final void checkRoundEnd() {
        // Reached only after a right answer. With totalQuestions 10, the right answer to question
        // 10 ends the round, and any earlier right answer increments currentQuestion and builds
        // the next question.
        if (currentQuestion >= totalQuestions) {
            // 扣除体力
            TiliManager.consumeTili(this, tiliKey);
            AdManager.getInstance().showInterstitial(this);
            // 显示结果页
            RoundFinishFloatView floatview = new RoundFinishFloatView(this);
            // errorCount is the number of questions that had at least one wrong tap, so a perfect
            // round shows 10 with 0.
            floatview.showResult(totalQuestions, errorCount);
            floatview.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // Stamina is checked after this round's consumption. If stamina is left, a new
                    // round starts at once; otherwise the no-stamina panel decides whether to
                    // restart or close the screen.
                    if (TiliManager.hasTili(GcysActivity.this, tiliKey)) {
                        // 体力充足
                        startRound();
                        return;
                    }
                    // 提示没体力
                    NoTiliFloatView floatView = new NoTiliFloatView(GcysActivity.this);
                    floatView.showView(modeKey, tiliKey, true);
                    floatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                        @Override
                        public void onComplete() {
                            startRound();
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, floatView);
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(GcysActivity.this, "", "");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatContainer, floatview);
        } else {
            // 进行下一题
            currentQuestion++;
            // setupRound re-enables the four options, which have stayed unclickable since the
            // right answer was tapped.
            gameView.setupRound();
        }
    }

    /**
     * 开始新的一轮
     */
    public final void startRound() {
        // 设置本轮的出题数量
        navView.setTotal(totalQuestions);
        // Resets the progress display to 0 of totalQuestions for the new round.
        navView.setTimuXh(0);

        // 重置测试信息
        currentQuestion = 1;
        errorCount = 0;
        // Question numbering is 1-based, so wrongQuestion 0 matches no question and the first
        // mistake of the round is counted.
        wrongQuestion = 0;

        // 开始游戏
        gameView.startGame();
    }

    // endregion

}
