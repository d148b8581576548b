/*
 * Runs a ten-level round of equation puzzles. Each level comes from SwtzTmBean.getSzbhTm, is saved
 * as JSON under cacheKey and is handed to SzbhView, which reports each tap back through
 * AnswerStatusListener. A correct answer schedules the next level after Config.Next_Level_Delay,
 * while wrong answers raise errorCount by at most one per level. When the level number passes
 * totalLevels, the saved round is cleared, TiliManager.consumeTili is called with tiliKey, and a
 * finish panel offers a restart or an exit. initViews must run before any load, because loadLevel
 * uses progressView and szbhView.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Szbh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.DatiProgressView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.bean.SwtzTmBean;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.AnswerStatusListener;
import unnamed.ClickFilter;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameSpStore;
import unnamed.TiliManager;

public class SzbhActivity extends BaseActivity implements AnswerStatusListener{

    /**
     * Round length. loadLevel compares the stored level number against it, so level 11 is the
     * first number that ends the round.
     */
    private int totalLevels = 10;
    private Handler handler = new Handler(Looper.getMainLooper());
    private SzbhView szbhView;
    private FrameLayout floatContainer;
    private boolean ready;

    @Override
    public void onAnswerWrong(SwtzTmBean currentLevel) {
        // Counts at most one step per level: only the first wrong answer while the progress view
        // shows a given level adds to errorCount, and later misses on that level are ignored.
        if (lastCur != progressView.getCur()) {
            //步骤
            lastCur = progressView.getCur();
            errorCount = errorCount + 1;
        }
    }

    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        if (handler != null) {
            // Drops the delayed next-level load posted by onAnswerCorrect, so it cannot run after
            // the activity has finished.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private Runnable pendingAction;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a true paysuccess extra runs the pending action,
        // which is then cleared so a later result cannot run it again.
        if (data == null) return;
        //支付回调
        if (1 == requestCode
                && Activity.RESULT_OK == resultCode
                && data.getBooleanExtra("paysuccess", false)) {
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_szbh);
        initViews();
    }
    private DatiProgressView progressView;
    private int errorCount;
    /**
     * Progress value of the level that last counted an error. It starts at 0, below the first
     * level number 1, so the first miss of a fresh round is counted.
     */
    private int lastCur;
    private void initViews() {
        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        progressView = findViewById(R.id.progressV);
        progressView.setTotal(totalLevels);
        progressView.setCur(0);
        progressView.setLevel(0);

        szbhView = findViewById(R.id.view_szbh);
        szbhView.setAnswerStatusListener(this);
        playIntro = true;
        cacheKey = "swtz_szbh";
        tiliKey = "tl_swtz_szbh";
        level = 0;
        // With level at 0, an empty cache makes loadLevel build level 1, while saved JSON resumes
        // the unfinished level together with its number.
        loadLevel(GameSpStore.getInstance(this).getGameTime(cacheKey));

        AnalyticsManager.get(this).trackMtype(cacheKey);
    }

    private String cacheKey;
    private String tiliKey;
    private SwtzTmBean levelData;
    private int level;
    private boolean playIntro;

    /**
     * 加载关卡
     */
    private void loadLevel(String cacheJson) {
        ready = false;
        // A non-empty string is a saved level, and its own number replaces the field. Otherwise a
        // new level gets the next number and is saved at once, so reopening the activity resumes
        // it.
        if (!TextUtils.isEmpty(cacheJson)) {
            levelData = gson.fromJson(cacheJson, SwtzTmBean.class);
            level = levelData.getLevel();
        } else {
            levelData = SwtzTmBean.getSzbhTm();
            level += 1;
            levelData.setLevel(level);
            GameSpStore.getInstance(this).saveGameTime(cacheKey, gson.toJson(levelData));
        }
        int cur = levelData.getLevel();
        // Example: after level 10 is answered, the delayed load builds level 11, and since 11 > 10
        // the round ends here without that level being shown.
        if (cur > totalLevels) {
            showFinishDialog();
            return;
        }
        // The progress bar holds the level number that onAnswerWrong compares with lastCur.
        this.progressView.setCur(cur);
        szbhView.setLevelData(levelData);
        // The intro sound plays only on the first load and on the first load after a finished
        // round, because showFinishDialog sets playIntro again.
        if (playIntro) {
            playIntro = false;
            AdManager.getInstance().playSound(this, R.raw.swtz);
        }
        ready = true;
    }

    private ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    private void handleClick(View view) {
        if (ClickFilter.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (R.id.iv_play_sound == id) {
            // ready is false while loadLevel rebuilds a level, so the replay-sound button is
            // ignored during a level change.
            if (!ready) return;
            ready = false;
            AdManager.getInstance().playSound(this, R.raw.swtz);
            ready = true;
        }else if (id == R.id.iv_back) {
            finish();
        }
    }

    void showFinishDialog() {
        // Clearing the saved JSON makes the next onCreate start at level 1, and playIntro makes
        // the next load play the intro sound.
        playIntro = true;
        AdManager.getInstance().release();
        GameSpStore.getInstance(this).saveGameTime(cacheKey, "");
        TiliManager.consumeTili(this, tiliKey);
        RoundFinishFloatView finishFloatView = new RoundFinishFloatView(this);
        // The panel gets the fixed level count and the misses counted by onAnswerWrong, e.g. 10
        // and 3 after three levels were each missed at least once.
        finishFloatView.showResult(totalLevels, errorCount);
        finishFloatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
            @Override
            public void next() {
                // A restart happens at once when TiliManager.hasTili is true for tiliKey.
                // Otherwise the no-tili panel decides, restarting on completion and finishing the
                // activity on close.
                if (!TiliManager.hasTili(SzbhActivity.this, tiliKey)) {
                    NoTiliFloatView noTiliFloatView = new NoTiliFloatView(SzbhActivity.this);
                    noTiliFloatView.showView(cacheKey, tiliKey, true);
                    noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                        @Override
                        public void onComplete() {
                            restart();
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, noTiliFloatView);
                } else {
                    restart();
                }
            }

            @Override
            public void onIndex() {
                DialogHelper.show(SzbhActivity.this, "", "");
            }

            @Override
            public void close() {
                finish();
            }
        });
        FloatViewHelper.addViewIfEmpty(floatContainer, finishFloatView);
    }

    private void restart() {
        // level goes back to 0 so that loadLevel("") builds level 1. errorCount and lastCur reset
        // so the next finish panel counts only the new round's misses.
        level = 0;
        errorCount = 0;
        lastCur = 0;
        loadLevel("");
    }

    @Override
    public void onAnswerCorrect(SwtzTmBean currentLevel) {
        // The delay keeps the correct-answer state visible before loadLevel("") replaces the
        // level, and the view keeps taps blocked in the meantime because a correct tap leaves its
        // gate closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLevel("");
            }
        }, Config.Next_Level_Delay);
    }
}
