/*
 * Runs rounds of questions on one of two game views, picked by the mtype extra, and keeps starting
 * new rounds until the player leaves. initView reads the intent, wires one shared GameCallback
 * into both views and, once the container is posted, resetRound starts the first round. Each right
 * answer schedules nextQuestion on the handler, which either advances currentIndex and reloads the
 * view or, after the last question, consumes tili and shows a result panel whose next button
 * restarts the round. The counters currentIndex, wrongCount, lastIndex and lastRawId are shared by
 * the callback and the round logic.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh;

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

public class SdfhActivity extends BaseActivity {
    /**
     * currentIndex is the 1-based question in the round, totalCount the round length, lastIndex
     * the last question already counted as wrong, and wrongCount how many questions got at least
     * one wrong answer.
     */
    public int currentIndex, totalCount, lastIndex, wrongCount, levelStars;
    public ComNavView navView;
    public SxfhGameView sxGameView;
    public SzfhGameView szGameView;
    public FrameLayout floatLayout;
    public String mtype, tiliScene;
    /**
     * lastRawId holds the id of the last sound played; every branch in this class acts only when
     * levelNo is 0 or less.
     */
    public int levelNo, lastRawId;
    public Runnable pendingAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sdfh);
        initView();
    }

    public final void initView() {
        Intent intent = getIntent();
        mtype = intent.getStringExtra("mtype");
        tiliScene = intent.getStringExtra("tiliScene");
        levelNo = intent.getIntExtra("levelNo", 0);
        levelStars = intent.getIntExtra("levelStars", 1);

        // Both extras are required; without either the screen closes before any view is wired.
        if (TextUtils.isEmpty(mtype) || TextUtils.isEmpty(tiliScene)) {
            finish();
            return;
        }

        AnalyticsManager.get(this).trackMtype(mtype);

        floatLayout = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        GameCallback callback = new GameCallback() {
            @Override public void onQuestion(String title, int id) {
                navView.setTitle(title);
                navView.setRawId(id);
                // The sound plays only when the question id changes, so showing the same question
                // again stays silent. resetRound clears lastRawId so a new round plays its first
                // sound.
                if (id > 0 && id != lastRawId) {
                    lastRawId = id;
                    SoundPlayer.getInstance(SdfhActivity.this).play(id);
                }
            }
            @Override public void onAnswerWrong() {
                // count each question at most once
                if (lastIndex != currentIndex) {
                    // lastIndex starts at 0 and currentIndex at 1, so the first wrong answer is
                    // counted.
                    lastIndex = currentIndex;
                    wrongCount++;
                }
            }
            @Override public void onAnswerRight() {
                // nextQuestion runs after Config.Next_Level_Delay; finish clears the handler so
                // this cannot run after the screen closes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setTimuXh gets the index of the question just answered, so the progress
                        // shows completed questions, e.g. 3 after the third right answer.
                        navView.setTimuXh(currentIndex);
                        nextQuestion();
                    }
                }, Config.Next_Level_Delay);
            }
        };

        navView = findViewById(R.id.navView);

        sxGameView = findViewById(R.id.gameView_sx);
        sxGameView.setDelegate(callback);
        sxGameView.setMtype(mtype);

        szGameView = findViewById(R.id.gameView_sz);
        szGameView.setDelegate(callback);
        szGameView.setMtype(mtype);

        FrameLayout container = findViewById(R.id.fl_container);
        // Posting defers resetRound to the container's queue, so it runs after every view above
        // has been found and wired.
        container.post(new Runnable() {
            @Override public void run() {
                if (levelNo <= 0) {
                    resetRound();
                }
            }
        });
    }

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            onViewClicked(v);
        }
    };

    public final void nextQuestion() {
        // With totalCount 10, right answers on questions 1 to 9 step currentIndex to 2 through 10;
        // the answer on question 10 fails currentIndex < totalCount and ends the round.
        if (levelNo <= 0 && currentIndex < totalCount) {
            currentIndex++;
            showGame(null);
        } else if (levelNo <= 0) {
            // Tili is consumed as soon as the round ends, before the player chooses next or close.
            TiliManager.consumeTili(SdfhActivity.this, tiliScene);

            final Runnable nextRunnable = new Runnable() {
                @Override
                public void run() {
                    // The counters go back to 0 and the next round starts again at question 1.
                    navView.setTimuXh(0);
                    currentIndex = 1;
                    wrongCount = 0;
                    lastIndex = 0;
                    lastRawId = 0;
                    showGame(null);
                }
            };

            RoundFinishFloatView finishView = new RoundFinishFloatView(this);
            finishView.showResult(totalCount, wrongCount);
            finishView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // Starting another round needs tili; without it the no-tili panel restarts the
                    // round on completion or closes the screen.
                    if (!TiliManager.hasTili(SdfhActivity.this, tiliScene)) {
                        NoTiliFloatView view = new NoTiliFloatView(SdfhActivity.this);
                        view.showView(mtype, tiliScene, true);
                        view.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override public void onComplete() { nextRunnable.run(); }
                            @Override public void close() { finish(); }
                        });
                        FloatViewHelper.addViewIfEmpty(floatLayout, view);
                    } else {
                        nextRunnable.run();
                    }
                }
                @Override public void onIndex() { DialogHelper.show(SdfhActivity.this, "", ""); }
                @Override public void close() { finish(); }
            });
            FloatViewHelper.addViewIfEmpty(floatLayout, finishView);
        }
    }

    public final void onViewClicked(View v) {
        if (clickFilter.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    public final void showGame(LevelBean levelBean) {
        // Both views are hidden first so only the one matching mtype is left visible; an mtype
        // matching neither leaves both hidden.
        sxGameView.setVisibility(View.GONE);
        szGameView.setVisibility(View.GONE);

        if (levelBean != null) { return; }

        if ("sdfh_sx".equals(mtype)) {
            sxGameView.setVisibility(View.VISIBLE);
            sxGameView.loadLevel(levelBean);
        } else if ("jjjs_10_szfh".equals(mtype) || "jjjs_20_szfh".equals(mtype)
                    || "jjjs_50_szfh".equals(mtype) || "jjjs_100_szfh".equals(mtype)) {
            szGameView.setVisibility(View.VISIBLE);
            szGameView.setMtype(mtype);
            szGameView.loadLevel(levelBean);
        } 
    }

    /**
     * Called once when the screen opens; later rounds restart through nextQuestion's runnable.
     * wrongCount and lastIndex are not set here and rely on their field defaults of 0.
     */
    public final void resetRound() {
        currentIndex = 1;
        totalCount = 10;
        levelNo = 0;
        lastRawId = 0;

        navView.setTotal(totalCount);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);
        showGame(null);
    }

    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        // Removing all handler callbacks drops any delayed nextQuestion still queued from
        // onAnswerRight.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Only a result for request code 1 with RESULT_OK (-1) and a true paysuccess extra runs
        // pendingAction, which is then cleared so it runs at most once per assignment.
        if (1 == requestCode && -1 == resultCode && data.getBooleanExtra("paysuccess", false)) {
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

}
