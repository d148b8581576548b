/*
 * Runs a round of up to maxLevel levels of one quiz. Each level comes either from the JSON saved
 * under cacheKey or from SwtzTmBean.getDwbmTm. Each newly made level is saved before it is shown,
 * so reopening the activity shows the same level again. The bean goes to DwbmView, which reports
 * back through AnswerStatusListener. A right answer schedules the next level, and a wrong one may
 * raise errorCount. When the level number passes maxLevel, showFinish clears the saved level,
 * calls TiliManager.consumeTili and shows a result overlay whose callbacks restart the round or
 * close the activity.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Dwbm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.DatiProgressView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.bean.SwtzTmBean;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickFilter;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameSpStore;
import unnamed.AnswerStatusListener;
import unnamed.TiliManager;

public class DwbmActivity extends BaseActivity implements AnswerStatusListener {
    public int level;
    public FrameLayout floatLayout;
    public DatiProgressView progressView;
    public DwbmView dwbmView;
    public String cacheKey;
    public String tlCacheKey;
    /**
     * firstLoad makes loadLevel play the intro sound only on the first level shown after creation
     * or after a finished round.
     */
    public boolean firstLoad;
    /**
     * The sound button is ignored while soundReady is false.
     */
    public boolean soundReady;
    public int errorCount;
    /**
     * lastCurLevel holds the level on which the last counted wrong answer happened, so errorCount
     * rises at most once per level.
     */
    public int lastCurLevel;
    public int maxLevel = 10;

    public Runnable pendingAction;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dwbm);
        initViews();
    }

    public final void initViews() {
        floatLayout = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        progressView = findViewById(R.id.progressV);
        progressView.setTotal(maxLevel);
        progressView.setCur(0);
        progressView.setLevel(0);
        dwbmView = findViewById(R.id.view_dwbm);
        dwbmView.setAnswerStatusListener(this);
        firstLoad = true;
        cacheKey = "swtz_dwbm";
        tlCacheKey = "tl_" + cacheKey;
        level = 0;
        loadLevel(GameSpStore.getInstance(this).getGameTime(cacheKey));
        AnalyticsManager.get(this).trackMtype(cacheKey);
    }

    /**
     * An empty string means "make the next level". In that case level is increased, and the new
     * bean is saved so a relaunch resumes it. A non-empty string is parsed and only resets level
     * to the saved one, without saving again. From a fresh start, level 0 becomes 1. After level
     * 10 is answered, the next call makes level 11, which is above maxLevel, so showFinish runs
     * instead.
     */
    public final void loadLevel(String cacheStr) {
        soundReady = false;
        SwtzTmBean bean;
        if (!TextUtils.isEmpty(cacheStr)) {
            bean = gson.fromJson(cacheStr, SwtzTmBean.class);
            level = bean.getLevel();
        } else {
            bean = SwtzTmBean.getDwbmTm();
            bean.setLevel(++level);
            GameSpStore.getInstance(this).saveGameTime(cacheKey, gson.toJson(bean));
        }

        int theLevel = bean.getLevel();
        if (theLevel > maxLevel) {
            showFinish();
            // Returning here leaves soundReady false, so the sound button does nothing while the
            // result overlay is up.
            return;
        }
        progressView.setCur(theLevel);
        dwbmView.setLevelData(bean);
        if (firstLoad) {
            firstLoad = false;
            AdManager.getInstance().playSound(this, R.raw.swtz);
        }
        soundReady = true;
    }

    public final void handleClick(View v) {
        if (ClickFilter.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_play_sound) {
            if (!soundReady) return;
            soundReady = false;
            AdManager.getInstance().playSound(DwbmActivity.this, R.raw.swtz);
            soundReady = true;
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().stop();
        // Removing every queued callback stops a next-level load posted by onAnswerCorrect from
        // running after the activity is closing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onAnswerCorrect(SwtzTmBean bean) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The empty string makes loadLevel build and save the following level after the
                // delay.
                loadLevel("");
            }
        }, Config.Next_Level_Delay);
    }

    @Override
    public void onAnswerWrong(SwtzTmBean bean) {
        // The cur value is the one loadLevel passed to setCur. For example, two wrong picks on
        // level 3 set lastCurLevel to 3 and add one error in total.
        int curLevel = progressView.getCur();
        if (lastCurLevel != curLevel) {
            lastCurLevel = progressView.getCur();
            errorCount++;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // pendingAction runs at most once, and only for request code 1 with RESULT_OK and a true
        // paysuccess extra, then it is cleared.
        if (1 == requestCode && RESULT_OK == resultCode) {
            boolean payFinish = data.getBooleanExtra("paysuccess", false);
            if (payFinish && pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    /**
     * Zeroing level makes the following loadLevel("") produce level 1, and the error counters
     * restart for the new round.
     */
    public final void restart() {
        level = 0;
        errorCount = 0;
        lastCurLevel = 0;
        loadLevel("");
    }

    public final void showFinish() {
        // Setting firstLoad again means the first level of the next round plays the intro sound.
        firstLoad = true;
        AdManager.getInstance().onRoundFinish(this);
        // Saving an empty string makes the next launch start a new round instead of reloading a
        // level above maxLevel.
        GameSpStore.getInstance(this).saveGameTime(cacheKey, "");
        TiliManager.consumeTili(this, tlCacheKey);
        RoundFinishFloatView view = new RoundFinishFloatView(this);
        view.showResult(maxLevel, errorCount);
        view.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
            @Override
            public void next() {
                // Without enough tili, NoTiliFloatView is shown instead. Its onComplete restarts
                // the round and its close ends the activity, while with enough tili the round
                // restarts at once.
                if (!TiliManager.hasTili(DwbmActivity.this, tlCacheKey)) {
                    //体力不足时弹出无体力模块
                    NoTiliFloatView noTiliView = new NoTiliFloatView(DwbmActivity.this);
                    noTiliView.showView(cacheKey, tlCacheKey, true);
                    noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                        @Override
                        public void onComplete() {
                            restart();
                        }

                        @Override
                        public void close() {
                            DwbmActivity.this.finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatLayout, noTiliView);
                    return;
                }
                restart();
            }

            @Override
            public void onIndex() {
                DialogHelper.show(DwbmActivity.this, "", "");
            }

            @Override
            public void close() {
                DwbmActivity.this.finish();
            }
        });
        FloatViewHelper.addViewIfEmpty(floatLayout, view);
    }
}
