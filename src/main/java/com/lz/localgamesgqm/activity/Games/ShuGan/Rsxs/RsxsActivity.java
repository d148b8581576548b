/*
 * Runs a quiz in one of two modes, chosen by the levelNo extra. In level mode, each numbered
 * level's question list is read from a JSON asset; in free mode there are ten questions and no
 * level data. Four game views share one GameCallback. After Config.Next_Level_Delay, a right
 * answer drives onRoundComplete, which either shows the next question through showQuestion or, on
 * the last question, consumes tili and shows a result float view whose buttons restart, advance or
 * finish. The counters currentIndex, totalCount, wrongCount, answeredIndex and lastRawId are
 * shared across these paths and are reset whenever a round starts.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.CgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.activity.Games.Com.TgSuccessFloatView;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.bean.LevelBean;

import java.util.List;

import unnamed.AdManager;
import unnamed.AssetReader;
import unnamed.AnalyticsManager;
import unnamed.BackgroundExecutor;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.LevelRecordStore;
import unnamed.SoundPlayer;
import unnamed.TiliManager;
import unnamed.ToastUtil;

/**
 * Level mode holds while levelNo is above zero. restartRound sets it to zero, so every later
 * onRoundComplete takes the free-mode branch.
 */
public class RsxsActivity extends BaseActivity {
    /**
     * Only "rsxs_5" and "rsxs_10" are matched anywhere in this class, to pick stage sizes, asset
     * folders and the free-mode game view.
     */
    private String mType;
    private String tiliScene;
    private FrameLayout floatContainer;
    private int levelNo;
    private int levelStars;
    /**
     * Sum of all levelSizes, which is the last level number; reaching it shows TgSuccessFloatView
     * instead of the stage result. It is filled only when starting in level mode.
     */
    private int targetLevel;
    /**
     * Number of levels in each stage, in order; stage i+1 covers the levels that follow the sum of
     * the earlier sizes.
     */
    private int[] levelSizes;
    private ComNavView navView;
    private List<LevelBean> levels;
    /**
     * One-based position of the shown question; levels.get(currentIndex - 1) maps it to the list.
     */
    private int currentIndex;
    private int totalCount;
    private int wrongCount;
    /**
     * Holds the currentIndex whose wrong answer was already counted, so repeated wrong answers on
     * one question add one miss.
     */
    private int answeredIndex;
    private RsxsGameViewA gameViewA;
    private RsxsGameViewB gameViewB;
    private RsxsGameViewC gameViewC;
    private RsxsGameViewD gameViewD;
    private int roundSize;
    /**
     * Last level number of the stage that holds levelNo; used to flag the stage as finished on the
     * result view.
     */
    private int roundEnd;
    private Runnable pendingAction;
    /**
     * Sound id last played; a question sound plays only when it differs, and resetting this to 0
     * lets the first question of a new round play again.
     */
    private int lastRawId;

    private ClickCallback backClickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            RsxsActivity.this.onViewClick(view);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rsxs);
        initFromIntent();
    }

    private void initFromIntent() {
        Intent args = getIntent();
        mType = args.getStringExtra("mtype");
        tiliScene = args.getStringExtra("tiliScene");
        levelNo = args.getIntExtra("levelNo", 0);
        levelStars = args.getIntExtra("levelStars", 1);
        // Both extras are required; without them the activity closes before any listener or game
        // view is wired.
        if (TextUtils.isEmpty(mType) || TextUtils.isEmpty(tiliScene)) {
            finish();
            return;
        }
        AnalyticsManager.get(this).trackMtype(mType);
        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(backClickListener);
        GameCallback callback = new GameCallback() {
            @Override
            public void onAnswerRight() {
                // Progress is updated and the next step taken only after the delay, so the player
                // sees the right answer before the view changes.
                handler.postDelayed(() -> {
                    navView.setTimuXh(currentIndex);
                    onRoundComplete();
                }, Config.Next_Level_Delay);
            }

            @Override
            public void onQuestion(String title, int sound) {
                navView.setTitle(title);
                navView.setRawId(sound);
                // Title and sound id are always passed to navView, but playback is skipped for ids
                // of zero or below and for a repeat of the previous id.
                if (sound > 0 && sound != lastRawId) {
                    lastRawId = sound;
                    SoundPlayer.getInstance(RsxsActivity.this).play(sound);
                }
            }

            @Override
            public void onAnswerWrong() {
                // onCorrect can fire more than once for the same question. answeredIndex makes
                // each question add at most one to wrongCount.
                if (answeredIndex != currentIndex) {
                    answeredIndex = currentIndex;
                    wrongCount++;
                }
            }
        };
        navView = findViewById(R.id.navView);
        gameViewA = findViewById(R.id.gameView_A);
        gameViewA.setDelegate(callback);
        gameViewA.setMtype(mType);
        gameViewB = findViewById(R.id.gameView_B);
        gameViewB.setDelegate(callback);
        gameViewB.setMtype(mType);
        gameViewC = findViewById(R.id.gameView_C);
        gameViewC.setDelegate(callback);
        gameViewC.setMtype(mType);
        gameViewD = findViewById(R.id.gameView_D);
        gameViewD.setDelegate(callback);
        gameViewD.setMtype(mType);
        FrameLayout container = findViewById(R.id.fl_container);
        // Queued with post, so the mode choice and first question run after onCreate has returned
        // and the container is attached.
        container.post(() -> {
            if (levelNo > 0) {
                if ("rsxs_5".equals(mType)) {
                    levelSizes = Config.LevelConfig.Rsxs_5_levels;
                } else if ("rsxs_10".equals(mType)) {
                    levelSizes = Config.LevelConfig.Rsxs_10_levels;
                }
                // Example: sizes {10, 20} give targetLevel 30. A type other than the two known
                // ones leaves levelSizes null here.
                for (int size : levelSizes) {
                    targetLevel += size;
                }
                loadLevelData();
            } else {
                restartRound();
            }
        });
    }

    private void loadLevelData() {
        // 根据关卡号找出所在的阶段
        int start = 0;
        // Walks the running total until it reaches levelNo. With sizes {10, 20} and levelNo 15,
        // the total is 10 after stage one and 30 after stage two, so levelStars = 2, roundSize =
        // 20 and roundEnd = 30.
        for (int i = 0; i < levelSizes.length; i++) {
            start += levelSizes[i];
            if (start >= levelNo) {
                levelStars = i + 1;
                roundSize = levelSizes[i];
                roundEnd = start;
                break;
            }
        }
        // The asset is read off the UI thread; every view and counter update is posted back
        // through runOnUiThread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String json = "";
                String path = "";
                if ("rsxs_5".equals(mType)) {
                    path = "levels/rsxs/1_5/" + levelNo + ".txt";
                } else if ("rsxs_10".equals(mType)) {
                    path = "levels/rsxs/1_10/" + levelNo + ".txt";
                }
                json = AssetReader.read(RsxsActivity.this, path);
                // A missing or empty file for this level number ends the activity with a toast
                // instead of showing an empty quiz.
                if (TextUtils.isEmpty(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("未找到该关卡数据");
                            finish();
                        }
                    });
                    return;
                }
                // 把json串转为 LevelBean 列表
                levels = gson.fromJson(json, new TypeToken<List<LevelBean>>() {
                }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counters are reset here rather than in onRoundComplete because this path
                        // also serves nextLevel, after levelNo has been incremented.
                        currentIndex = 1;
                        totalCount = levels.size();
                        wrongCount = 0;
                        answeredIndex = 0;
                        lastRawId = 0;
                        navView.setTotal(totalCount);
                        navView.setTimuXh(0);
                        navView.setLevelNo(levelNo);
                        showQuestion(levels.get(currentIndex - 1));
                    }
                });
            }
        });
    }

    private void onRoundComplete() {
        if (levelNo > 0) {
            // The round ends only when the last question of the loaded list is answered right;
            // tili and the level record are updated once per finished level.
            if (currentIndex >= totalCount) {
                TiliManager.consumeTili(this, tiliScene);
                LevelRecordStore.getInstance(this).saveLevel(mType, levelNo);
                // Leaves level mode: restartRound zeroes levelNo and starts a ten-question free
                // round.
                Runnable restartRound = new Runnable() {
                    @Override
                    public void run() {
                        restartRound();
                    }
                };
                Runnable nextLevel = new Runnable() {
                    @Override
                    public void run() {
                        // Guards against loading past the final level; at targetLevel the call
                        // does nothing.
                        if (levelNo < targetLevel) {
                            levelNo++;
                            loadLevelData();
                        }
                    }
                };
                boolean isFull = false;
                // Finishing the last level of the last stage shows the overall success view, which
                // offers only free mode, the dialog or exit.
                if (levelNo >= targetLevel) {
                    TgSuccessFloatView tgSuccessView = new TgSuccessFloatView(this);
                    tgSuccessView.showStats(totalCount, wrongCount);
                    tgSuccessView.setCallback(new TgSuccessFloatView.ActionListener() {
                        @Override
                        public void onSelectLevel() {
                            restartRound.run();
                        }

                        @Override
                        public void onIndex() {
                            DialogHelper.show(RsxsActivity.this, "", "");
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, tgSuccessView);
                } else {
                    // Marks the end of a stage. With sizes {10, 20}, finishing level 10 gives
                    // roundEnd 10 and isFull true; finishing level 9 gives false.
                    if (levelNo >= roundEnd) {
                        isFull = true;
                    }
                    CgSuccessFloatView cgSuccessView = new CgSuccessFloatView(RsxsActivity.this);
                    cgSuccessView.showResult(totalCount, wrongCount, isFull);

                    cgSuccessView.setCallback(new CgSuccessFloatView.CgSuccessCallback() {
                        @Override
                        public void onPracticeWrong() {
                            // Continuing needs tili for this scene; without it, NoTiliFloatView is
                            // shown and the restart runs only from its onComplete.
                            if (!TiliManager.hasTili(RsxsActivity.this, tiliScene)) {
                                NoTiliFloatView noTiliView = new NoTiliFloatView(RsxsActivity.this);
                                noTiliView.setTitle("今日免费关卡数已用完");
                                noTiliView.showView(mType, tiliScene, true);
                                noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        restartRound.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(floatContainer, noTiliView);
                            } else {
                                restartRound.run();
                            }
                        }

                        @Override
                        public void close() {
                            finish();
                        }

                        @Override
                        public void onIndex() {
                            DialogHelper.show(RsxsActivity.this, "", "");
                        }

                        @Override
                        public void next() {
                            // Same tili gate as above, but onComplete moves on to the next level
                            // instead of restarting.
                            if (!TiliManager.hasTili(RsxsActivity.this, tiliScene)) {
                                NoTiliFloatView noTiliView = new NoTiliFloatView(RsxsActivity.this);
                                noTiliView.setTitle("今日免费关卡数已用完");
                                noTiliView.showView(mType, tiliScene, true);
                                noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        nextLevel.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(floatContainer, noTiliView);
                            } else {
                                nextLevel.run();
                            }
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, cgSuccessView);
                }
            } else {
                // Not the last question: advance the one-based index and show that level entry
                // straight away.
                currentIndex++;
                showQuestion(levels.get(currentIndex - 1));
            }
        } else {
            if (currentIndex >= totalCount) {
                TiliManager.consumeTili(this, tiliScene);
                // Free-mode restart resets only the per-round counters; totalCount stays 10 and
                // levelNo stays 0 from restartRound.
                Runnable restartRound = new Runnable() {
                    @Override
                    public void run() {
                        navView.setTimuXh(0);
                        currentIndex = 1;
                        wrongCount = 0;
                        answeredIndex = 0;
                        lastRawId = 0;
                        showQuestion(null);
                    }
                };

                RoundFinishFloatView finishView = new RoundFinishFloatView(RsxsActivity.this);
                finishView.showResult(totalCount, wrongCount);
                finishView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                    @Override
                    public void next() {
                        if (!TiliManager.hasTili(RsxsActivity.this, tiliScene)) {
                            NoTiliFloatView noTiliView = new NoTiliFloatView(RsxsActivity.this);
                            noTiliView.showView(mType, tiliScene, true);
                            noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                @Override
                                public void onComplete() {
                                    restartRound.run();
                                }

                                @Override
                                public void close() {
                                    finish();
                                }
                            });
                            FloatViewHelper.addViewIfEmpty(floatContainer, noTiliView);
                        } else {
                            restartRound.run();
                        }
                    }

                    @Override
                    public void close() {
                        finish();
                    }

                    @Override
                    public void onIndex() {
                        DialogHelper.show(RsxsActivity.this, "", "");
                    }
                });
                FloatViewHelper.addViewIfEmpty(floatContainer, finishView);
            } else {
                // Free mode has no level list, so each new question is requested with null and the
                // view is chosen by mType and levelStars.
                currentIndex++;
                showQuestion(null);
            }
        }
    }

    private void onViewClick(View view) {
        // Repeated taps caught by clickFilter are dropped, so a double tap on back cannot run
        // finish twice.
        if (clickFilter.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Every view is hidden first, so that at most one is visible. A level type outside 1 to 4
     * leaves all four hidden.
     */
    private void showQuestion(LevelBean level) {
        gameViewA.setVisibility(View.GONE);
        gameViewB.setVisibility(View.GONE);
        gameViewC.setVisibility(View.GONE);
        gameViewD.setVisibility(View.GONE);
        if (level != null) {
            if (level.getType() == 1) {
                gameViewA.loadLevel(level, currentIndex);
                gameViewA.setVisibility(View.VISIBLE);
            } else if (level.getType() == 2) {
                gameViewB.loadLevel(level, currentIndex);
                gameViewB.setVisibility(View.VISIBLE);
            } else if (level.getType() == 3) {
                gameViewC.loadLevel(level);
                gameViewC.setVisibility(View.VISIBLE);
            } else if (level.getType() == 4) {
                gameViewD.loadLevel(level);
                gameViewD.setVisibility(View.VISIBLE);
            }
        } else {
            if ("rsxs_5".equals(mType)) {
                if (levelStars == 1) {
                    gameViewC.loadLevel(level);
                    gameViewC.setVisibility(View.VISIBLE);
                } else {
                    gameViewA.loadLevel(level, currentIndex);
                    gameViewA.setVisibility(View.VISIBLE);
                }
            } else if ("rsxs_10".equals(mType)) {
                if (levelStars == 1) {
                    gameViewD.loadLevel(level);
                    gameViewD.setVisibility(View.VISIBLE);
                } else {
                    gameViewB.loadLevel(level, currentIndex);
                    gameViewB.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Enters free mode: ten questions, levelNo 0, fresh counters and navigation display, then the
     * first null question.
     */
    private void restartRound() {
        currentIndex = 1;
        wrongCount = 0;
        answeredIndex = 0;
        totalCount = 10;
        levelNo = 0;
        lastRawId = 0;
        navView.setTotal(totalCount);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);
        showQuestion(null);
    }

    /**
     * Besides closing, this releases the ad manager and drops pending handler callbacks, so a
     * delayed answer step cannot run after the activity has finished.
     */
    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int d_id, int re, Intent args) {
        super.onActivityResult(d_id, re, args);
        if (args == null) {
            return;
        }
        // Handles only request code 1 with result -1 (Activity.RESULT_OK). The stored action runs
        // once on a true paysuccess extra and is then cleared.
        if (1 == d_id && -1 == re) {
            boolean ok = args.getBooleanExtra("paysuccess", false);
            if (ok && pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }
}
