/*
 * Runs a question-by-question game screen in one of two modes chosen by intent extras: a casual
 * mode with a fixed round of ten questions and no question data, or a level mode that reads a JSON
 * list of questions from the app's assets. Each question is shown by one of six game views picked
 * at random within a star group, and all six report to one shared callback. Wrong answers are
 * counted at most once per question. A right answer waits 1300 ms and then calls settleRound,
 * which either shows the next question or, after the last one, consumes stamina and opens a result
 * overlay whose buttons replay, load the next level or close the screen.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.app.Activity;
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
import unnamed.AnalyticsManager;
import unnamed.AssetReader;
import unnamed.BackgroundExecutor;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.LevelRecordStore;
import unnamed.RandomUtil;
import unnamed.TiliManager;
import unnamed.ToastUtil;

/**
 * Keeps all round state in public fields that the anonymous callbacks reach through the accessors
 * at the bottom; every field except the question list is written on the UI thread, and that list
 * is assigned on the background loader thread.
 */
public class RsszActivity extends BaseActivity {

    // ── 当前游戏状态 ──────────────────────────────────────────────
    public String mtype;          // 子分类标识：rssz/rssz_11_20/rssz_21_50 等
    /**
     * Stays 0 when the extra is absent, and resetGame also sets it to 0, so a replay from a level
     * result continues in casual mode.
     */
    public int levelNo;           // 大关编号（>0 时为大关模式）
    public String tiliScene;      // 体力场景标识
    public List<LevelBean> levels; // 当前题目列表
    /**
     * Runs from 1 to totalCount; in level mode the question shown is levels.get(currentIndex - 1).
     */
    public int currentIndex;      // 当前题目序号（1-based）
    public int totalCount;        // 本轮题目总数
    public int wrongCount;        // 本轮答错题数
    /**
     * Starts at 0, below the first index of 1, so the first wrong answer on any question always
     * counts.
     */
    public int lastIndex;         // 上次答对时的 currentIndex，防重复计数

    // 大关信息
    public int levelStars;        // 星级：1=一星，2=二星
    /**
     * Sum of every entry in levelSizes, built once in initGame; a level number at or above it is
     * the final level.
     */
    public int totalLevels;       // 累计关卡总数
    public int stageSize;         // 当前阶段总关卡数
    /**
     * Running total of stage sizes up to and including the current stage; for sizes {30, 40} and
     * level 35 it is 70.
     */
    public int cumulativeLevels;  // 截至当前阶段的累计关卡数
    public int[] levelSizes;      // 各阶段关卡数

    // ── 控件 ──────────────────────────────────────────────────────
    public FrameLayout floatContainer;
    public ComNavView navView;

    /**
     * Only one of the six views is visible at a time; showGameView hides all of them before
     * choosing one.
     */
    public RsszGameViewA gameViewA;
    public RsszGameViewB gameViewB;
    public RsszGameViewC gameViewC;
    public RsszGameViewD gameViewD;
    public RsszGameViewE gameViewE;
    public RsszGameViewF gameViewF;

    /**
     * Run once and then cleared when a purchase result arrives in onActivityResult.
     */
    public Runnable payCallback;

    /**
     * The 1300 ms pause is applied by the posted runnable in onAnswerRight, so this settles at
     * once.
     */
    private void settleRoundDelayed() {
        settleRound();
    }


    /**=======================================================  初始化  =======================================================*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is first measured without
        // a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rssz);
        initGame();
    }


    /**
     * Reads the mode from the intent, wires the shared callback into all six views and defers
     * starting the round until the container has been laid out.
     */
    public final void initGame() {
        Intent intent = getIntent();
        mtype      = intent.getStringExtra("mtype");
        tiliScene  = intent.getStringExtra("tiliScene");
        // levelNo > 0 为闯关模式，否则为休闲模式
        levelNo    = intent.getIntExtra("levelNo", 0);
        levelStars = intent.getIntExtra("levelStars", 1);

        // Both extras are needed later for analytics, asset paths and stamina checks, so the
        // screen closes at once without them.
        if (TextUtils.isEmpty(mtype) || TextUtils.isEmpty(tiliScene)) {
            finish();
            return;
        }

        AnalyticsManager.get(RsszActivity.this).trackMtype(mtype);

        floatContainer = findViewById(R.id.fl_float);

        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);


        // One callback instance is shared by all six views, so every answer updates the same
        // counters whichever view is showing.
        GameCallback gameCallback = new GameCallback() {
            @Override
            public void onQuestion(String title, int timuId) { }

            @Override
            public void onAnswerWrong() {
                // lastIndex 防重复加分
                if (getLastIndex() != getCurrentIndex()) {
                    // Recording the index first makes repeated wrong taps on the same question add
                    // to wrongCount only once.
                    setLastIndex(getCurrentIndex());
                    incrementWrongCount();
                }
            }

            // The delay gives the view time to show its right-answer feedback before the next
            // question replaces it.
            @Override
            public void onAnswerRight() {
                // 所有 GameView 共用此回调；延迟后更新进度并结算
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The progress bar shows the number of questions answered so far, e.g. 3
                        // after the third right answer.
                        getNavView().setTimuXh(getCurrentIndex());
                        settleRoundDelayed();
                    }
                }, 1300L);
            }
        };

        // 初始化导航栏
        navView = findViewById(R.id.navView);
        // Hides the navigation bar icons before the first question is shown.
        navView.hideIcons();

        gameViewA = findViewById(R.id.gameView_A);
        gameViewA.setDelegate(gameCallback);
        gameViewA.setMtype(mtype);

        gameViewB = findViewById(R.id.gameView_B);
        gameViewB.setDelegate(gameCallback);
        gameViewB.setMtype(mtype);

        gameViewC = findViewById(R.id.gameView_C);
        gameViewC.setDelegate(gameCallback);
        gameViewC.setMtype(mtype);

        gameViewD = findViewById(R.id.gameView_D);
        gameViewD.setDelegate(gameCallback);
        gameViewD.setMtype(mtype);

        gameViewE = findViewById(R.id.gameView_E);
        gameViewE.setDelegate(gameCallback);
        gameViewE.setMtype(mtype);

        gameViewF = findViewById(R.id.gameView_F);
        gameViewF.setDelegate(gameCallback);
        gameViewF.setMtype(mtype);


        FrameLayout frameLayout = findViewById(R.id.fl_container);
        // Posting to the container waits until after the first layout, so the game views have
        // sizes before a question is loaded into them.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                // 休闲模式
                if (getLevelNo() <= 0) {
                    // Casual mode uses no question data: it fixes the round at ten questions and
                    // shows a view with a null level.
                    restartGame();
                    return;
                }

                // 闯关模式：加载当前大关的关卡数据
                if ("rssz".equals(getMtype())) {
                    // Each sub-category has its own stage-size table.
                    levelSizes = Config.LevelConfig.Rssz_1_10_levels;
                } else if ("rssz_11_20".equals(getMtype())) {
                    levelSizes = Config.LevelConfig.Rssz_11_20_levels;
                } else if ("rssz_21_50".equals(getMtype())) {
                    levelSizes = Config.LevelConfig.Rssz_21_50_levels;
                } else {
                    // Any mtype other than the three named ones falls back to the 51–100 table.
                    levelSizes = Config.LevelConfig.Rssz_51_100_levels;
                }
                // Adds each stage size to totalLevels, e.g. sizes {30, 40} give 70.
                for (int sz : levelSizes) {
                    addTotalLevels(sz);
                }
                // 加载当前大关的关卡数据
                loadLevelsFor();
            }
        });

    }

    /**
     * 加载当前大关的关卡数据
     */
    public final void loadLevelFile() {
        // Finds the stage that holds levelNo by adding up stage sizes until the total reaches it.
        // For sizes {30, 40} and level 35, stage 1 ends at 30 < 35 and stage 2 ends at 70 ≥ 35, so
        // levelStars = 2, stageSize = 40 and cumulativeLevels = 70. If no stage matches, the three
        // fields keep their earlier values.
        int accum = 0;
        for (int i = 0; i < levelSizes.length; i++) {
            accum += levelSizes[i];
            if (accum >= levelNo) {
                levelStars = (i + 1);
                stageSize = levelSizes[i];
                cumulativeLevels = accum;
                break;
            }
        }

        // The asset read and JSON parse run on a worker thread, and every view update is passed
        // back to the UI thread with runOnUiThread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String urlA = "levels/rssz/1_10/";
                String urlB = "levels/rssz/11_20/";
                String urlC = "levels/rssz/21_50/";
                String urlD = "levels/rssz/51_100/";

                // The path is the sub-category folder plus the level number, e.g. level 35 of
                // rssz_11_20 reads levels/rssz/11_20/35.txt.
                String fileName = "";
                if ("rssz".equals(getMtype())) {
                    fileName = urlA + (getLevelNo()) + ".txt";
                } else if ("rssz_11_20".equals(getMtype())) {
                    fileName = urlB + (getLevelNo()) + ".txt";
                } else if ("rssz_21_50".equals(getMtype())) {
                    fileName = urlC + (getLevelNo()) + ".txt";
                } else {
                    fileName = urlD + (getLevelNo()) + ".txt";
                }

                String json = AssetReader.read(RsszActivity.this, fileName);

                // A missing or empty file leaves nothing to play, so a toast is shown and the
                // screen closes on the UI thread.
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

                // Gson needs a TypeToken here because the generic type List<LevelBean> is not
                // available at runtime.
                setLevels(gson.<List<LevelBean>>fromJson(json, new TypeToken<List<LevelBean>>(){}.getType()));
                // Counters, the progress bar and the view switch must change on the UI thread once
                // the list is ready.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 开始第一题
                        setCurrentIndex(1);
                        setTotalCount(getLevels().size());
                        setWrongCount(0);
                        setLastIndex(0);
                        setLastIndex(0);
                        // ── 导航栏初始化 ───────────────────────────────────
                        getNavView().setTotal(getTotalCount());
                        // Progress starts at 0 because no question has been answered yet, while
                        // currentIndex already points at the first one.
                        getNavView().setTimuXh(0);
                        getNavView().setLevelNo(getLevelNo());
                        // Shows the first question, index 1 mapped to list position 0.
                        showGameViewFor((LevelBean) getLevels().get(getCurrentIndex() - 1));


                    }
                });
            }
        });
    }


    /**
     * Called after each right answer. If currentIndex has reached totalCount the round is over and
     * a result overlay is shown; otherwise the index moves on and the next question appears.
     */
    public final void settleRound() {
        boolean isLevelMode = levelNo > 0;
        // 检查是否刚完成最后一道题
        if (currentIndex >= totalCount) {

            if (isLevelMode) {
                // Stamina is consumed and the level saved once per finished level, before the
                // player picks an action on the overlay.
                TiliManager.consumeTili(this, tiliScene);
                LevelRecordStore.getInstance(this).saveLevel(mtype, levelNo);

                // Replay goes through resetGame, which sets levelNo to 0, so it restarts as a
                // ten-question casual round.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        restartGame();
                    }
                };

                // Guarded so the level number never passes totalLevels; it loads the next level's
                // file and restarts the question count.
                Runnable nextRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (getLevelNo() < getTotalLevels()) {
                            incrementLevelNo();
                            loadLevelsFor();
                        }
                    }
                };

                // Finishing the final level shows the full-clear overlay, whose level-select
                // action starts a casual round.
                if (levelNo >= totalLevels) {

                    TgSuccessFloatView tgSuccessFloatView = new TgSuccessFloatView(this);
                    tgSuccessFloatView.showStats(totalCount, wrongCount);
                    tgSuccessFloatView.setCallback(new TgSuccessFloatView.ActionListener() {
                        @Override
                        public void onIndex() {
                            DialogHelper.show(RsszActivity.this, "", "");
                        }

                        @Override
                        public void onSelectLevel() {
                            runnable.run();
                        }

                        @Override
                        public void close() {
                            RsszActivity.this.finish();
                        }

                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, tgSuccessFloatView);

                } else {
                    // 当前关是否为本阶段的最后一关
                    boolean lastOfStage = levelNo >= cumulativeLevels;


                    CgSuccessFloatView cgSuccessFloatView = new CgSuccessFloatView(this);
                    // lastOfStage is true when this level closes its stage, e.g. level 30 with a
                    // stage ending at 30.
                    cgSuccessFloatView.showResult(totalCount, wrongCount, lastOfStage);
                    cgSuccessFloatView.setCallback(new CgSuccessFloatView.CgSuccessCallback() {
                        @Override
                        public void onIndex() {
                            DialogHelper.show(RsszActivity.this, "", "");
                        }

                        @Override
                        public void onPracticeWrong() {
                            // Retrying needs stamina; without it the no-stamina overlay is shown,
                            // and its complete action goes on to the replay.
                            if (!TiliManager.hasTili(RsszActivity.this, getTiliScene())) {
                                NoTiliFloatView tiliFloatView = new NoTiliFloatView(RsszActivity.this);
                                tiliFloatView.setTitle("今日免费关卡数已用完");
                                tiliFloatView.showView(getMtype(), getTiliScene(), true);
                                tiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        runnable.run();
                                    }

                                    @Override
                                    public void close() {
                                        RsszActivity.this.finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(getFloatContainer(), tiliFloatView);
                                return;
                            }
                            runnable.run();
                        }

                        @Override
                        public void next() {
                            // The same stamina gate guards moving on to the next level.
                            if (!TiliManager.hasTili(RsszActivity.this, getTiliScene())) {
                                NoTiliFloatView tiliFloatView = new NoTiliFloatView(RsszActivity.this);
                                tiliFloatView.setTitle("今日免费关卡数已用完");
                                tiliFloatView.showView(getMtype(), getTiliScene(), true);
                                tiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        nextRunnable.run();
                                    }

                                    @Override
                                    public void close() {
                                        RsszActivity.this.finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(getFloatContainer(), tiliFloatView);
                                return;
                            }
                            nextRunnable.run();
                        }

                        @Override
                        public void close() {
                            RsszActivity.this.finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, cgSuccessFloatView);

                }
            } else { // 休闲模式
                // A casual round also uses stamina. Its replay resets the index, the progress bar
                // and the counts.
                TiliManager.consumeTili(this, tiliScene);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        getNavView().setTimuXh(0);
                        setCurrentIndex(1);
                        setWrongCount(0);
                        setLastIndex(0);
                        showGameViewFor(null);
                    }
                };

                // totalCount is not reset by the replay, so a casual round keeps the ten set by
                // resetGame.
                RoundFinishFloatView view = new RoundFinishFloatView(RsszActivity.this);
                view.showResult(totalCount, wrongCount);
                view.setCallback(new RoundFinishFloatView.RoundFinishCallback() {

                    @Override
                    public void onIndex() {
                        DialogHelper.show(RsszActivity.this, "", "");
                    }

                    @Override
                    public void next() {
                        // Without stamina the no-stamina overlay is shown instead, and its
                        // complete action runs the replay.
                        if (!TiliManager.hasTili(RsszActivity.this, getTiliScene())) {
                            NoTiliFloatView tiliFloatView = new NoTiliFloatView(RsszActivity.this);
                            tiliFloatView.showView(getMtype(), getTiliScene(), true);
                            tiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                @Override
                                public void onComplete() {
                                    runnable.run();
                                }

                                @Override
                                public void close() {
                                    RsszActivity.this.finish();
                                }
                            });
                            FloatViewHelper.addViewIfEmpty(getFloatContainer(), tiliFloatView);
                            return;
                        }
                        runnable.run();
                    }

                    @Override
                    public void close() {
                        RsszActivity.this.finish();
                    }
                });
                FloatViewHelper.addViewIfEmpty(floatContainer, view);
            }

        } else {

            // Moves to the next question; at most totalCount - 1 steps happen here before the
            // branch above takes over.
            currentIndex++;
            if (isLevelMode) {
                // Level mode passes that question's data, while casual mode passes null and relies
                // on the view alone.
                showGameView(levels.get(currentIndex - 1));
            } else {
                showGameView(null);
            }

        }
    }

    /**
     * Both header buttons send their taps here, and the taps go on to onViewClick.
     */
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            RsszActivity.this.onViewClick(v);
        }
    };

    public final void onViewClick(View v) {
        // Repeated fast taps are dropped by the inherited click filter before any action runs.
        if (clickFilter.isFastClick(v)) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


    /**********************************  选择组件  **********************************/
    /**
     * 选择要展示的游戏子视图。
     */
    public final void showGameView(LevelBean levelBean) {
        // Hiding all six first ensures only the view picked below stays visible.
        gameViewA.setVisibility(View.GONE);
        gameViewB.setVisibility(View.GONE);
        gameViewC.setVisibility(View.GONE);
        gameViewD.setVisibility(View.GONE);
        gameViewE.setVisibility(View.GONE);
        gameViewF.setVisibility(View.GONE);

        // The star value comes from the intent or the stage lookup; any value other than 1 or 2
        // leaves all six views hidden.
        if (levelStars == 1) {/** 一星 选取 A、B、C 随机取得 **/
            // Value 1 picks the first view of the group, 2 the second, and any other value the
            // third.
            int value = RandomUtil.randomInt(1, 3);
            if (1 == value) {
                gameViewA.loadLevel(levelBean);
                gameViewA.setVisibility(View.VISIBLE);
            } else if (2 == value) {
                gameViewB.bindLevel(levelBean);
                gameViewB.setVisibility(View.VISIBLE);
            } else {
                gameViewC.loadLevel(levelBean);
                gameViewC.setVisibility(View.VISIBLE);
            }
        } else if (levelStars == 2) { /** 二星 选取 D、E、F 随机取得 **/
            int value = RandomUtil.randomInt(1, 3);
            if (1 == value) {
                gameViewD.loadLevel(levelBean);
                gameViewD.setVisibility(View.VISIBLE);
            } else if (2 == value) {
                gameViewE.loadLevel(levelBean);
                gameViewE.setVisibility(View.VISIBLE);
            } else {
                gameViewF.loadLevel(levelBean);
                gameViewF.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 重置为新一轮游戏（不重新请求数据）。
     */
    public final void resetGame() {
        // Starts a casual round: ten questions, level 0, counters cleared, and a random one-star
        // or two-star view shown with no data.
        currentIndex = 1;
        totalCount = 10;
        levelNo = 0;
        wrongCount = 0;
        lastIndex = 0;
        navView.setTotal(totalCount);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);

        showGameView(null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data carries no payment flag, so it is ignored.
        if (data == null) {
            return;
        }
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Only request code 1 with RESULT_OK and a true paysuccess flag runs the pending
                // callback.
                boolean isSuccess = data.getBooleanExtra("paysuccess", false);
                if (isSuccess) {
                    // 购买成功
                    if (payCallback != null) {
                        payCallback.run();
                        // Cleared after running so the same purchase cannot trigger it twice.
                        payCallback = null;
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Ad resources are released on every exit path that calls finish, including the overlay
        // close buttons.
        AdManager.getInstance().release();
        if (handler != null) {
            // Drops any pending delayed settle from onAnswerRight, so no overlay or view change
            // runs after the screen has closed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public int setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
        return lastIndex;
    }

    public int setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
        return wrongCount;
    }

    public int incrementWrongCount() {
        // Post-increment: returns the count before adding one.
        return wrongCount++;
    }

    public int getLevelNo() {
        return levelNo;
    }

    public int incrementLevelNo() {
        // Returns the old level number; the field holds the new one afterwards.
        return levelNo++;
    }

    public String getMtype() {
        return mtype;
    }

    public int[] getLevelSizes() {
        return levelSizes;
    }

    public int[] setLevelSizes(int[] levelSizes) {
        this.levelSizes = levelSizes;
        return levelSizes;
    }

    public int getTotalLevels() {
        return totalLevels;
    }

    public int addTotalLevels(int i) {
        // Returns the total after the stage size has been added.
        return totalLevels += i;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void loadLevelsFor() {
        loadLevelFile();
    }

    public int setCurrentIndex(int i) {
        currentIndex = i;
        return i;
    }

    /**
     * Takes a raw List so it can accept the parsed Gson result; callers cast each item to
     * LevelBean.
     */
    public List setLevels(List levels) {
        this.levels = levels;
        return levels;
    }

    public int setTotalCount(int size) {
        totalCount = size;
        return size;
    }

    public void restartGame() {
        resetGame();
    }

    public List getLevels() {
        return levels;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void showGameViewFor(LevelBean levelBean) {
        showGameView(levelBean);
    }

    public String getTiliScene() {
        return tiliScene;
    }

    public FrameLayout getFloatContainer() {
        return floatContainer;
    }

    public ComNavView getNavView() {
        return navView;
    }
}
