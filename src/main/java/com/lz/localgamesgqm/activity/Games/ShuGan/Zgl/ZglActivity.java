/*
 * Runs a find-the-pattern game in two modes: level mode when levelNo > 0, where round data comes
 * from a JSON asset, and practice mode with a fixed 10 rounds and null round data. onCreate calls
 * readIntent, which wires three game views to one shared callback. A right answer advances the
 * round after a delay. After the last round, stamina (tili) is consumed and a result float view
 * offers retry, the next level or exit. Round state (round, roundCount, wrongCount,
 * lastWrongRound, lastRawId) is shared across these methods and is reset together by restart, by
 * loadLevels and by the practice restart action.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.CgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.activity.Games.Com.TgSuccessFloatView;
import com.lz.localgamesgqm.bean.LevelBean;

import java.util.List;

import unnamed.AdManager;
import unnamed.AssetReader;
import unnamed.BackgroundExecutor;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.LevelRecordStore;
import unnamed.PatternType;
import unnamed.RandomUtil;
import unnamed.SoundPlayer;
import unnamed.TiliManager;
import unnamed.ToastUtil;
import unnamed.AnalyticsManager;

/**
 * 找规律
 */

public class ZglActivity extends BaseActivity {
    public String gameType;
    public String tiliScene;//体力使用场景
    public int levelNo;//当前关卡
    /**
     * Cumulative level count up to and including the current tier; loadLevels sets it and advance
     * compares levelNo with it to award stars.
     */
    public int levelTotal;//当前阶梯的最后一关
    public int curLevelSize;//当前阶梯的关卡数
    public int maxLevel;//最大关卡
    //每个阶梯的关卡数
    public int[] levelSizes;
    /**
     * The intent default is 1; loadLevels replaces it with the 1-based index of the tier that
     * holds levelNo.
     */
    public int levelStars;
    public List<LevelBean> levels;

    public FrameLayout floatContainer;
    public ComNavView navView;
    //3个游戏视图
    public ZglGameViewA gameViewA;
    public ZglGameViewB gameViewB;
    public ZglGameViewC gameViewC;

    public int round;//当前第几轮
    public int roundCount;//总轮数
    public int wrongCount;//答错轮数
    /**
     * Round number already counted as wrong; 0 means none, since rounds start at 1.
     */
    public int lastWrongRound;
    /**
     * Id of the last sound played, so a repeated question callback with the same id stays silent.
     */
    public int lastRawId;

    /**
     * Run at most once after a successful result in onActivityResult, then cleared.
     */
    public Runnable payCallback;

    public ClickCallback backListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            onBackClick(v);
        }
    };

    /**
     * 返回指定规律
     */
    public final PatternType pickPattern() {
        // The stored count of earlier plays decides from which round the three-symbol patterns
        // appear. Under 3 plays it is round 5, under 6 plays it is round 4, otherwise round 2;
        // earlier rounds get ABABAB. Example: count 4 and round 4 gives a random pick. Any random
        // value other than 1 or 2 gives AABAAB.
        PatternType type = PatternType.ABABAB;
        int playedTime = LevelRecordStore.getInstance(this).getInt(
                "playedRoundTimes_" + gameType, 0);
        if (playedTime < 3) {
            if (round > 4) {
                int r = RandomUtil.randomInt(1, 3);
                if (1 == r) {
                    type = PatternType.ABCABC;
                } else if (2 == r) {
                    type = PatternType.ABBABB;
                } else {
                    type = PatternType.AABAAB;
                }
            }
        } else if (playedTime < 6) {
            if (round > 3) {
                int r = RandomUtil.randomInt(1, 3);
                if (1 == r) {
                    type = PatternType.ABCABC;
                } else if (2 == r) {
                    type = PatternType.ABBABB;
                } else {
                    type = PatternType.AABAAB;
                }
            }
        } else {
            if (round > 1) {
                int r = RandomUtil.randomInt(1, 3);
                if (1 == r) {
                    type = PatternType.ABCABC;
                } else if (2 == r) {
                    type = PatternType.ABBABB;
                } else {
                    type = PatternType.AABAAB;
                }
            }
        }
        // The count is bumped when round 5 is picked, after this round's choice has already used
        // the old value. The key is per gameType. It is only reached for the two types whose
        // showLevel branch calls this method.
        if (round == 5) {//游戏进行5轮，记录进行的玩的轮数
            LevelRecordStore.getInstance(this).putInt("playedRoundTimes_" + gameType, playedTime + 1);
        }
        return type;
    }

    /**
     * 解析intent的数据
     */
    public final void readIntent() {
        Intent it = getIntent();
        gameType = it.getStringExtra("mtype");
        tiliScene = it.getStringExtra("tiliScene");
        levelNo = it.getIntExtra("levelNo", 0);
        levelStars = it.getIntExtra("levelStars", 1);
        // Both extras are required; without them the activity finishes before any view is wired.
        if (TextUtils.isEmpty(gameType) || TextUtils.isEmpty(tiliScene)) {
            finish();
            return;
        }
        AnalyticsManager.get(this).trackMtype(gameType);
        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(backListener);

        // One callback instance is shared by all three game views, so they all update the same
        // round counters and the same nav view.
        GameCallback callback = new GameCallback() {

            @Override
            public void onQuestion(String title, int rawId) {
                navView.setTitle(title);
                navView.setRawId(rawId);
                // A rawId of 0 or less means there is no sound to play.
                if (rawId > 0 && rawId != lastRawId) {
                    lastRawId = rawId;
                    SoundPlayer.getInstance(ZglActivity.this).play(rawId);
                }
            }

            @Override
            public void onAnswerWrong() {
                // lastWrongRound holds the round already counted, so wrongCount rises at most once
                // per round however often this fires.
                if (lastWrongRound != round) {
                    lastWrongRound = round;
                    wrongCount++;
                }
            }

            @Override
            public void onAnswerRight() {
                // After the delay, the nav view shows the round just finished, and then advance
                // moves on. Example: finishing round 3 shows 3, then round becomes 4.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navView.setTimuXh(round);
                        advance();
                    }
                }, Config.Next_Level_Delay);
            }
        };

        navView = findViewById(R.id.navView);

        gameViewA = findViewById(R.id.gameView_A);
        gameViewA.setDelegate(callback);
        gameViewA.setMtype(gameType);

        gameViewB = findViewById(R.id.gameView_B);
        gameViewB.setDelegate(callback);
        gameViewB.setMtype(gameType);

        gameViewC = findViewById(R.id.gameView_C);
        gameViewC.setDelegate(callback);
        gameViewC.setMtype(gameType);

        // Posted to the container so it runs after the views are attached. Only practice mode
        // (levelNo <= 0) starts here; level mode starts through loadLevels.
        findViewById(R.id.fl_container).post(new Runnable() {
            @Override
            public void run() {
                if (levelNo <= 0) {
                    restart();
                }
            }
        });
    }

    /**
     * 加载关卡数据
     */
    public final void loadLevels() {
        // Walks the running total of tier sizes until it reaches levelNo. Example: sizes
        // {10,20,30} and levelNo 15: the total is 10 (<15), then 30 (>=15), giving levelStars 2,
        // curLevelSize 20 and levelTotal 30. If levelNo is beyond every total, these fields keep
        // their old values. levelSizes must be set before this runs.
        int levelSum = 0;
        for (int i = 0; i < levelSizes.length; i++) {
            levelSum += levelSizes[i];
            if (levelSum >= levelNo) {
                levelStars = i + 1;
                curLevelSize = levelSizes[i];
                levelTotal = levelSum;
                break;
            }
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The asset path is built from gameType and levelNo; a gameType not listed leaves
                // the path empty.
                String path = "";
                if ("bdx_kt".equals(gameType)) {
                    path = "levels/bdx/ktbdx/" + levelNo + ".txt";
                } else if ("bdx_sz".equals(gameType)) {
                    path = "levels/bdx/szbdx/1_10/" + levelNo + ".txt";
                } else if ("bdx_sz_11_20".equals(gameType)) {
                    path = "levels/bdx/szbdx/11_20/" + levelNo + ".txt";
                } else if ("bdx_sz_21_50".equals(gameType)) {
                    path = "levels/bdx/szbdx/21_50/" + levelNo + ".txt";
                } else if ("bdx_sz_51_100".equals(gameType)) {
                    path = "levels/bdx/szbdx/51_100/" + levelNo + ".txt";
                }
                String json = AssetReader.read(ZglActivity.this, path);
                // An empty read is reported on the UI thread and closes the activity; the return
                // keeps parsing from running.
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
                // Renames the JSON key to the camel-case spelling before Gson parses it into
                // LevelBean.
                json = json.replace("\"rightnum\"", "\"rightNum\"");
                levels = gson.fromJson(json, new TypeToken<List<LevelBean>>() {
                }.getType());
                // State and views are reset on the UI thread after levels is assigned. roundCount
                // comes from the list size, and get(0) requires the asset to hold at least one
                // entry.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        round = 1;
                        roundCount = levels.size();
                        wrongCount = 0;
                        lastWrongRound = 0;
                        lastRawId = 0;
                        navView.setTotal(roundCount);
                        navView.setTimuXh(0);
                        navView.setLevelNo(levelNo);
                        showLevel(levels.get(round - 1));
                    }
                });
            }
        });
    }

    /**
     * 游戏开始下一轮
     */
    public final void advance() {
        if (levelNo > 0) {
            // Last round of a level: tili is consumed and the level saved before any result view
            // appears, whatever button is pressed next.
            if (round >= roundCount) {//关卡模式下本关完成
                TiliManager.consumeTili(this, tiliScene);
                LevelRecordStore.getInstance(this).saveLevel(gameType, levelNo);
                // This runs restart, which sets levelNo to 0 and 10 rounds, so this retry
                // continues in practice mode.
                final Runnable tryAgainAction = new Runnable() {
                    @Override
                    public void run() {
                        restart();
                    }
                };
                final Runnable nextLevelAction = new Runnable() {
                    @Override
                    public void run() {
                        // At maxLevel, next does nothing.
                        if (levelNo < maxLevel) {
                            levelNo++;
                            loadLevels();
                        }
                    }
                };
                // Past the last level, the final-success view is shown instead of the next-level
                // view.
                if (levelNo >= maxLevel) {//达到最大关卡数
                    TgSuccessFloatView view = new TgSuccessFloatView(this);
                    view.showStats(roundCount, wrongCount);
                    view.setCallback(new TgSuccessFloatView.ActionListener() {

                        @Override
                        public void onIndex() {
                            DialogHelper.show(ZglActivity.this, "", "");
                        }

                        @Override
                        public void onSelectLevel() {
                            tryAgainAction.run();
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, view);
                } else {
                    // Stars are awarded only on a tier's last level. Example: levelTotal 30 and
                    // levelNo 30 gives true, levelNo 29 gives false.
                    boolean getStars = levelNo >= levelTotal;
                    CgSuccessFloatView view = new CgSuccessFloatView(this);
                    view.showResult(roundCount, wrongCount, getStars);
                    view.setCallback(new CgSuccessFloatView.CgSuccessCallback() {
                        @Override
                        public void onPracticeWrong() {
                            // With tili left, the retry runs at once; otherwise the no-tili view
                            // runs the same action from onComplete, and its close ends the
                            // activity.
                            if (TiliManager.hasTili(ZglActivity.this, tiliScene)) {
                                tryAgainAction.run();
                            } else {
                                NoTiliFloatView noTiliFloatView = new NoTiliFloatView(ZglActivity.this);
                                noTiliFloatView.setTitle("今日免费关卡数已用完");
                                noTiliFloatView.showView(gameType, tiliScene, true);
                                noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        tryAgainAction.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(floatContainer, noTiliFloatView);
                            }
                        }

                        @Override
                        public void next() {
                            // Same tili gate as the retry path, but it leads to the next level.
                            if (TiliManager.hasTili(ZglActivity.this, tiliScene)) {
                                nextLevelAction.run();
                            } else {
                                NoTiliFloatView noTiliFloatView = new NoTiliFloatView(ZglActivity.this);
                                noTiliFloatView.setTitle("今日免费关卡数已用完");
                                noTiliFloatView.showView(gameType, tiliScene, true);
                                noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        nextLevelAction.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(floatContainer, noTiliFloatView);
                            }
                        }

                        @Override
                        public void onIndex() {
                            DialogHelper.show(ZglActivity.this, "", "");
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, view);
                }
            } else {
                // Moves to the next round; levels is indexed from 0, so the entry is round - 1.
                round++;
                showLevel(levels.get(round - 1));
            }
        } else {
            // End of a practice set; practice has no level to save, so only tili is consumed.
            if (round >= roundCount) {//以训练模式完成
                TiliManager.consumeTili(this, tiliScene);
                final Runnable restartAction = new Runnable() {
                    @Override
                    public void run() {
                        // Resets the round and its counts.
                        navView.setTimuXh(0);
                        // Unlike restart, this keeps levelNo and roundCount and leaves the nav
                        // total as it is.
                        round = 1;
                        wrongCount = 0;
                        lastWrongRound = 0;
                        lastRawId = 0;
                        showLevel(null);
                    }
                };
                RoundFinishFloatView view = new RoundFinishFloatView(this);
                view.showResult(roundCount, wrongCount);
                view.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                    @Override
                    public void next() {
                        // The next set starts only with tili left, or after the no-tili view
                        // completes.
                        if (TiliManager.hasTili(ZglActivity.this, tiliScene)) {
                            restartAction.run();
                        } else {
                            NoTiliFloatView noTiliFloatView = new NoTiliFloatView(ZglActivity.this);
                            noTiliFloatView.showView(gameType, tiliScene, true);
                            noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                @Override
                                public void onComplete() {
                                    restartAction.run();
                                }

                                @Override
                                public void close() {
                                    finish();
                                }
                            });
                            FloatViewHelper.addViewIfEmpty(floatContainer, noTiliFloatView);
                        }
                    }

                    @Override
                    public void onIndex() {
                        DialogHelper.show(ZglActivity.this, "", "");
                    }

                    @Override
                    public void close() {
                        finish();
                    }
                });
                FloatViewHelper.addViewIfEmpty(floatContainer, view);
            } else {
                // Practice rounds pass null as the level data.
                round++;
                showLevel(null);
            }
        }
    }

    /**
     * 返回按钮
     */
    public final void onBackClick(View view) {
        // Taps that come too fast are dropped, so a double tap cannot run finish twice.
        if (clickFilter.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 显示游戏关卡
     */
    public final void showLevel(LevelBean level) {
        // All three views are hidden first, so exactly one is visible after the gameType branch.
        // The two cyclic-pattern types also call pickPattern, which may write the played count.
        gameViewA.setVisibility(View.GONE);
        gameViewB.setVisibility(View.GONE);
        gameViewC.setVisibility(View.GONE);
        if ("zgl_xhgl_tx".equals(gameType)) {
            PatternType type = pickPattern();
            gameViewB.setVisibility(View.VISIBLE);
            gameViewB.loadLevel(level, type);
        } else if ("zgl_xhgl_sz".equals(gameType)) {
            PatternType type = pickPattern();
            gameViewC.setVisibility(View.VISIBLE);
            gameViewC.initLevel(level, type);
        } else {
            gameViewA.setVisibility(View.VISIBLE);
            gameViewA.loadLevel(level);
        }
    }

    /**
     * 重新开始
     */
    public final void restart() {
        // Starts practice mode: levelNo 0 and a fixed 10 rounds; each round gets null level data.
        round = 1;
        roundCount = 10;
        wrongCount = 0;
        lastWrongRound = 0;
        levelNo = 0;
        lastRawId = 0;
        navView.setTotal(roundCount);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);
        showLevel(null);
    }

    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        // Removes pending posts, such as the delayed advance from onAnswerRight, so they don't run
        // after finish.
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
        // Runs only for request 1 with RESULT_OK (-1) and the paysuccess flag. The callback is
        // nulled so it cannot run twice.
        if (1 == requestCode && -1 == resultCode) {
            if (data.getBooleanExtra("paysuccess", false) && payCallback != null) {
                payCallback.run();
                payCallback = null;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before the content view, and readIntent comes last because it looks
        // up views in that layout.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zgl);
        readIntent();
    }
}
