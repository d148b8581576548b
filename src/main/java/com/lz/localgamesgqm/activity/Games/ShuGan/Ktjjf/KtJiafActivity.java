/*
 * Runs a ten-question addition drill: after the layout pass it starts a set, has the embedded game
 * view make each question, and reacts to the game view's callbacks. A right answer waits
 * Config.Next_Level_Delay, updates the nav bar's progress and advances to the next round. A wrong
 * answer counts toward the set's mistakes. After the tenth question it consumes stamina through
 * TiliManager and shows a result panel whose "next" restarts the set, first showing a no-stamina
 * panel if TiliManager reports none left. Finishing releases the ad manager and drops pending
 * handler posts.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.bean.LevelBean;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

public class KtJiafActivity extends BaseActivity {

    /**
     * Hosts the result panel and the no-stamina panel added through FloatViewHelper.
     */
    public FrameLayout floatContainer;

    public ComNavView navView;
    public KtJiafGameView gameView;

    /**
     * 1-based index of the question being answered within the set; startGame and a set restart put
     * it back to 1.
     */
    public int currentRound;
    public int totalRounds;
    /**
     * Number of rounds in the current set that had at least one wrong pick, not the number of
     * wrong taps.
     */
    public int wrongCount;

    public String gameType;
    public String bonusType;

    public int levelNo;
    /**
     * Sound id last played by onQuestion; 0 means none has played since startGame.
     */
    public int lastRawId;
    /**
     * Round in which a wrong pick was last counted; 0 means none yet in this set.
     */
    public int lastRound;

    /**
     * Run at most once, when onActivityResult reports a successful payment, then cleared.
     */
    public Runnable pendingPayAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_kt_jiaf);
        initGame();
    }

    public final void initGame() {
        getIntent();
        gameType = "add_10_kt";
        bonusType = "tl_add_10_kt";

        if (TextUtils.isEmpty(gameType) || TextUtils.isEmpty(bonusType)) {
            finish();
            return;
        }

        AnalyticsManager.get(this).trackMtype(gameType);

        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(backListener);

        GameCallback callback = new GameCallback() {
            @Override
            public void onQuestion(String title, int soundId) {
                navView.setTitle(title);
                navView.setRawId(soundId);

                // Every question from the game view passes the same sound id, so after the first
                // play it is skipped until startGame resets lastRawId to 0. The set restart in
                // advanceRound does not clear it.
                if (soundId > 0 && soundId != lastRawId) {
                    lastRawId = soundId;
                    SoundPlayer.getInstance(KtJiafActivity.this).play(soundId);
                }
            }

            @Override
            public void onAnswerRight() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 答对后再把题序号更新为当前已完成题号。
                        navView.setTimuXh(currentRound);
                        advanceRound();
                    }
                }, Config.Next_Level_Delay);
            }

            @Override
            public void onAnswerWrong() {
                // Raises wrongCount at most once per round, on that round's first wrong pick.
                // lastRound starts at 0 and currentRound at 1, so round 1 counts too. This count
                // is what the result panel receives.
                if (lastRound != currentRound) {
                    lastRound = currentRound;
                    wrongCount++;
                }
            }
        };

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.gameView);
        gameView.setDelegate(callback);
        gameView.setMtype(gameType);

        FrameLayout container = findViewById(R.id.fl_container);
        // post runs startGame after the current UI pass, once the container is attached; levelNo
        // still holds its default 0 here, so the check passes.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (levelNo <= 0) {
                    startGame();
                }
            }
        });
    }

    /**
     * Resets the whole set; clearing lastRawId lets the first question's sound play again.
     */
    public final void startGame() {
        currentRound = 1;
        totalRounds = 10;
        levelNo = 0;
        lastRawId = 0;

        navView.setTotal(totalRounds);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);

        loadLevel(null);
    }

    /**
     * Only a null bean reaches the game view, which then generates a random question itself; a
     * non-null bean does nothing here.
     */
    public final void loadLevel(LevelBean levelBean) {
        if (levelBean == null) {
            gameView.loadQuestion(levelBean);
        }
    }

    /**
     * Called after each right answer. With totalRounds 10: after round 3, currentRound becomes 4
     * and a new question loads; after round 10 the check fails and the set-end path below runs
     * instead.
     */
    public final void advanceRound() {
        if (levelNo > 0) {
            return;
        }

        if (currentRound < totalRounds) {
            currentRound++;
            loadLevel(null);
            return;
        }

        // Stamina is taken before the panel appears, so the hasTili check in next() sees the
        // balance after this set's cost.
        TiliManager.consumeTili(this, bonusType);

        // Restarts the set at round 1 with wrongCount and lastRound at 0.
        final Runnable advance = new Runnable() {
            @Override
            public void run() {
                navView.setTimuXh(0);
                currentRound = 1;
                wrongCount = 0;
                lastRound = 0;
                loadLevel(null);
            }
        };

        // For a set where two rounds had a wrong pick, the panel gets 10 and 2.
        RoundFinishFloatView finishView = new RoundFinishFloatView(this);
        finishView.showResult(totalRounds, wrongCount);
        finishView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
            @Override
            public void next() {
                // With no stamina left, the no-stamina panel decides: onComplete restarts the set,
                // close ends the screen.
                if (!TiliManager.hasTili(KtJiafActivity.this, bonusType)) {
                    NoTiliFloatView view = new NoTiliFloatView(KtJiafActivity.this);
                    view.showView(gameType, bonusType, true);
                    view.setComplete(new NoTiliFloatView.NoTiliCallback() {
                        @Override
                        public void onComplete() {
                            advance.run();
                        }

                        @Override
                        public void close() {
                            KtJiafActivity.this.finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, view);
                    return;
                }

                advance.run();
            }

            @Override
            public void onIndex() {
                // Shows a dialog through DialogHelper and leaves the game state unchanged.
                DialogHelper.show(KtJiafActivity.this, "", "");
            }

            @Override
            public void close() {
                KtJiafActivity.this.finish();
            }
        });
        FloatViewHelper.addViewIfEmpty(floatContainer, finishView);

    }

    public ClickCallback backListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            handleClick(view);
        }
    };

    /**
     * Repeated fast taps are dropped by the inherited clickFilter; only the back button is
     * handled.
     */
    public final void handleClick(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        // Removing pending posts stops the delayed onAnswerRight runnable from calling
        // advanceRound after the screen has closed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Acts only on request code 1 with RESULT_OK and a true "paysuccess" extra; any other
        // result leaves pendingPayAction in place.
        if (1 == requestCode && RESULT_OK == resultCode) {
            if (data.getBooleanExtra("paysuccess", false)) {
                if (pendingPayAction != null) {
                    pendingPayAction.run();
                    // Cleared after running so a later result cannot run the same action twice.
                    pendingPayAction = null;
                }
            }
        }
    }
}
