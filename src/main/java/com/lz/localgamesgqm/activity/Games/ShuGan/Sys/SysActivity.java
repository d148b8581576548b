/*
 * Runs a quiz screen that shows questions in one of three game views and steps through them on
 * correct answers. In level mode (levelNo > 0 from the intent) it reads a JSON list of LevelBean
 * from assets on a background thread and walks it by currentIndex. Otherwise it runs a fixed
 * 10-question round where each view builds its own question from a null bean. The game views
 * report back through one shared GameCallback, which updates the nav bar, plays sounds, counts
 * wrong questions and triggers onLevelFinished. On the last question it consumes tili, shows a
 * result float view, and gates the follow-up actions on remaining tili.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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

import java.lang.reflect.Type;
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
import unnamed.SoundPlayer;
import unnamed.TiliManager;
import unnamed.ToastUtil;

// 数感特训关卡入口：
// 1) 管理三种玩法视图与导航信息；
// 2) 加载关卡数据并驱动进度与提示；
// 3) 处理通关后的成功弹窗与体力逻辑。
public class SysActivity extends BaseActivity {
    public String mtype; // 玩法类型
    public String tiliScene; // 体力场景标识
    public int levelNo; // 关卡号
    /**
     * Defaults to 1 from the intent. In level mode reloadLevel overwrites it with the 1-based
     * index of the tier in levelCounts that holds levelNo.
     */
    public int levelStars; // 星值（1开始）
    /**
     * Only assigned in level mode, for mtype "sys" or "sys_11_20".
     */
    public int[] levelCounts; // 各等级关卡数量
    /**
     * Running sum of levelCounts up to and including levelNo's tier, i.e. the last level number of
     * that tier; for counts {10,10,10} and levelNo 15 it is 20.
     */
    public int cumulativeCount; // 当前等级累计关卡数
    /**
     * Sum of all entries in levelCounts, added up once in the posted start runnable of initView.
     */
    public int finalLevelNo; // 最终关卡号
    public int currentLevelCount; // 当前等级关卡数量
    public List<LevelBean> levelBeans; // 关卡数据列表
    public FrameLayout floatContainer; // 浮层容器
    public ComNavView navView; // 顶部导航
    public SysGameViewA gameViewA; // A 类玩法视图
    public SysGameViewB gameViewB; // B 类玩法视图
    public SysGameViewC gameViewC; // C 类玩法视图
    /**
     * Sound id last played by view A. Reset to 0 on each load so the first sound of a new level or
     * round is not skipped.
     */
    public int lastRawId; // 上一次播放的音频资源
    public int currentIndex; // 当前题号
    public int total; // 当前总题数
    /**
     * Counts questions that had at least one wrong answer, not individual wrong taps.
     */
    public int wrongCount; // 答错数量
    /**
     * Question number that was last counted as wrong; 0 means none yet, since question numbers
     * start at 1.
     */
    public int lastIndex; // 上一次通过题号
    /**
     * Run once and then cleared in onActivityResult when a result with request code 1 reports
     * paysuccess.
     */
    public Runnable pendingPayAction; // 支付成功后待执行动作

    public final void initView() {
        Intent intent = getIntent();
        mtype = intent.getStringExtra("mtype");
        tiliScene = intent.getStringExtra("tiliScene");
        levelNo = intent.getIntExtra("levelNo", 0);
        levelStars = intent.getIntExtra("levelStars", 1);
        // Both extras are required; the activity closes before any view is looked up, so the other
        // fields stay unset.
        if (TextUtils.isEmpty(mtype) || TextUtils.isEmpty(tiliScene)) {
            finish();
            return;
        }
        AnalyticsManager.get(this).trackMtype(mtype);
        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(backListener);
        // One callback instance is handed to all three game views, so they share the same progress
        // fields.
        GameCallback gameCallback = new GameCallback() {
            @Override
            public void onQuestion(String title, int rawId) {
                navView.setTitle(title);
                navView.setRawId(rawId);
                // A non-positive id means the question has no sound; the title and id are still
                // pushed to the nav bar.
                if (rawId > 0) {
                    // Views B and C replay the sound every time. View A plays it only when the id
                    // changes, and lastRawId is reset to 0 on each load so the first sound still
                    // plays.
                    if (gameViewB.getVisibility() == View.VISIBLE
                            || gameViewC.getVisibility() == View.VISIBLE) {
                        SoundPlayer.getInstance(SysActivity.this).play(rawId);
                    } else {
                        if (rawId != lastRawId) {
                            lastRawId = rawId;
                            SoundPlayer.getInstance(SysActivity.this).play(rawId);
                        }
                    }
                }
            }

            @Override
            public void onAnswerWrong() {
                // 每道题只计一次通过
                if (lastIndex != currentIndex) {
                    lastIndex = currentIndex;
                    wrongCount++;
                }
            }

            @Override
            public void onAnswerRight() {
                // Waits 1.3 s before moving on. The nav bar is first set to the number of finished
                // questions, then onLevelFinished decides between the next question and the result
                // popup. finish() removes this pending callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 进入下一题
                        navView.setTimuXh(currentIndex);
                        onLevelFinished();
                    }
                }, 1300L);
            }
        };
        navView = findViewById(R.id.navView);
        gameViewA = findViewById(R.id.gameView_A);
        gameViewA.setDelegate(gameCallback);
        gameViewA.setMtype(mtype);
        gameViewB = findViewById(R.id.gameView_B);
        gameViewB.setDelegate(gameCallback);
        gameViewB.setMtype(mtype);
        gameViewC = findViewById(R.id.gameView_C);
        gameViewC.setDelegate(gameCallback);
        gameViewC.setMtype(mtype);
        FrameLayout root = findViewById(R.id.fl_container);
        // Posted to the root view, so the first question loads after initView and onCreate have
        // returned. levelNo > 0 selects level mode.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (levelNo > 0) {
                    //启动的是关卡
                    if ("sys".equals(mtype)) {
                        levelCounts = Config.LevelConfig.Sys_1_10_levels;
                    } else if ("sys_11_20".equals(mtype)) {
                        levelCounts = Config.LevelConfig.Sys_11_20_levels;
                    }
                    //统计总关数
                    for (int count : levelCounts) {
                        finalLevelNo += count;
                    }
                    reloadLevel();
                } else {
                    // 未指定关卡：按固定玩法开始
                    resetGame();
                }
            }
        });
    }

    /**
     * 根据关卡号加载对应星级与题目数据
     */
    public final void reloadLevel() {
        // 先计算当前关卡所在的星级与累计关卡数
        int currentTotalCount = 0;
        // Finds the first tier whose cumulative count reaches levelNo. For counts {10,10,10} and
        // levelNo 15, i=0 gives 10 (< 15) and i=1 gives 20, so levelStars = 2, currentLevelCount =
        // 10 and cumulativeCount = 20. If levelNo is larger than the sum, no tier matches and the
        // three fields keep their old values.
        for (int i = 0; i < levelCounts.length; i++) {
            int levelCount = levelCounts[i];
            currentTotalCount += levelCount;
            if (currentTotalCount >= levelNo) {
                levelStars = i + 1;
                currentLevelCount = levelCount;
                cumulativeCount = currentTotalCount;
                break;
            }
        }
        // 读取对应关卡的 JSON 数据并渲染到题目视图
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String assetPath = "";
                // The level number is the file name, e.g. "sys" with levelNo 7 gives
                // levels/sys/1_10/7.txt.
                if (mtype.equals("sys")) {
                    assetPath = "levels/sys/1_10/" + levelNo + ".txt";
                } else if (mtype.equals("sys_11_20")) {
                    assetPath = "levels/sys/11_20/" + levelNo + ".txt";
                }
                String json = AssetReader.read(SysActivity.this, assetPath);
                // Missing or empty data shows a toast and closes the screen on the UI thread
                // instead of parsing.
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
                Type type = new TypeToken<List<LevelBean>>() {
                }.getType();
                // levelBeans is written here on the background thread and read afterwards only
                // inside the runnable posted to the UI thread below.
                levelBeans = gson.fromJson(json, type);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resets the per-level counters. currentIndex is 1-based, so question n is
                        // levelBeans.get(n - 1).
                        currentIndex = 1;
                        total = levelBeans.size();
                        wrongCount = 0;
                        lastIndex = 0;
                        lastRawId = 0;
                        navView.setTotal(total);
                        navView.setTimuXh(0);
                        navView.setLevelNo(levelNo);
                        showLevel(levelBeans.get(currentIndex - 1));
                    }
                });
            }
        });
    }

    /**
     * Called after each correct answer, once the delay has passed. The outer branch separates
     * level mode (levelNo > 0) from the free round.
     */
    public final void onLevelFinished() {
        if (levelNo > 0) {
            // 关卡模式：逐题推进，全部完成后展示成功弹窗
            if (currentIndex >= total) {
                // resetGame sets levelNo to 0, so "restart" from a level switches to the free
                // 10-question round rather than replaying the same level.
                Runnable restartRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //重新开始
                        resetGame();
                    }
                };
                // Advances one level and reloads assets; at finalLevelNo it does nothing.
                Runnable nextRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //下一关
                        if (levelNo < finalLevelNo) {
                            levelNo++;
                            reloadLevel();
                        }
                    }
                };
                // Tili is consumed and progress is saved once per completed level, before either
                // popup is built.
                TiliManager.consumeTili(this, tiliScene);
                //保存关卡进度
                LevelRecordStore.getInstance(SysActivity.this).saveLevel(mtype, levelNo);
                // Finishing the final level shows the all-clear popup, whose select-level button
                // starts the free round through restartRunnable.
                if (levelNo >= finalLevelNo) {
                    TgSuccessFloatView floatView = new TgSuccessFloatView(this);
                    floatView.showStats(total, wrongCount); // 展示通过情况
                    floatView.setCallback(new TgSuccessFloatView.ActionListener() {
                        @Override
                        public void onIndex() {
                            DialogHelper.show(SysActivity.this, "", "");
                        }

                        @Override
                        public void onSelectLevel() {
                            restartRunnable.run();
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, floatView);
                } else {
                    // True when this level closes its tier; with cumulativeCount 20, levelNo 20
                    // gives true and levelNo 19 gives false.
                    boolean nextReward = levelNo >= cumulativeCount;
                    CgSuccessFloatView floatView = new CgSuccessFloatView(this);
                    floatView.showResult(total, wrongCount, nextReward);
                    floatView.setCallback(new CgSuccessFloatView.CgSuccessCallback() {
                        @Override
                        public void onIndex() {
                            DialogHelper.show(SysActivity.this, "", "");
                        }

                        @Override
                        public void next() {//下一关
                            // Tili was already consumed above, so it is checked again here. When
                            // none is left, the no-tili view runs the same next-level action on
                            // completion and closes the activity on close.
                            if (!TiliManager.hasTili(SysActivity.this, tiliScene)) {
                                NoTiliFloatView noTiliFloatView = new NoTiliFloatView(SysActivity.this);
                                noTiliFloatView.setTitle("今日免费关卡数已用完");
                                noTiliFloatView.showView(mtype, tiliScene, true);
                                noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        nextRunnable.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(floatContainer, noTiliFloatView);
                            } else {
                                nextRunnable.run();
                            }
                        }

                        @Override
                        public void onPracticeWrong() {
                            // Same tili gate as next(), but completion leads to restartRunnable,
                            // i.e. the free round.
                            if (!TiliManager.hasTili(SysActivity.this, tiliScene)) {
                                NoTiliFloatView noTiliFloatView = new NoTiliFloatView(SysActivity.this);
                                noTiliFloatView.setTitle("今日免费关卡数已用完");
                                noTiliFloatView.showView(mtype, tiliScene, true);
                                noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        restartRunnable.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(floatContainer, noTiliFloatView);
                            } else {
                                restartRunnable.run();
                            }
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer, floatView);
                }
            } else {
                // 推进到下一题并展示
                currentIndex++;
                // Safe index: currentIndex was below total, so after the increment it is at most
                // total, which maps to the last element.
                showLevel(levelBeans.get(currentIndex - 1));
            }
        } else {
            // In the free round total is 10, set by resetGame.
            if (currentIndex >= total) {
                // Unlike the level-mode restart, this keeps levelNo and total and only resets
                // progress, so the same kind of round starts again.
                Runnable restartRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 重玩：重置进度与视图
                        navView.setTimuXh(0);
                        currentIndex = 1;
                        wrongCount = 0;
                        lastIndex = 0;
                        showLevel(null);
                    }
                };
                // Tili is consumed once per finished free round, before the result popup.
                TiliManager.consumeTili(this, tiliScene);
                RoundFinishFloatView floatView = new RoundFinishFloatView(this);
                floatView.showResult(total, wrongCount);
                floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                    @Override
                    public void onIndex() {
                        DialogHelper.show(SysActivity.this, "", "");
                    }

                    @Override
                    public void next() {// 继续游戏
                        // The tili gate matches the level flow; completion or an available tili
                        // restarts the round.
                        if (!TiliManager.hasTili(SysActivity.this, tiliScene)) {
                            NoTiliFloatView noTiliFloatView = new NoTiliFloatView(SysActivity.this);
                            noTiliFloatView.showView(mtype, tiliScene, true);
                            noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                @Override
                                public void onComplete() {
                                    restartRunnable.run();
                                }

                                @Override
                                public void close() {
                                    finish();
                                }
                            });
                            FloatViewHelper.addViewIfEmpty(floatContainer, noTiliFloatView);
                        } else {
                            restartRunnable.run();
                        }
                    }

                    @Override
                    public void close() {
                        finish();
                    }
                });
                FloatViewHelper.addViewIfEmpty(floatContainer, floatView);
            } else {
                // 推进到下一题并展示
                currentIndex++;
                // With a null bean, the visible view builds its own question based on mtype and
                // levelStars.
                showLevel(null);
            }
        }
    }

    /**
     * Hides all three views first, so at most one is visible afterwards; the sound logic in the
     * callback relies on that visibility.
     */
    public final void showLevel(LevelBean levelBean) {
        // 隐藏所有玩法视图
        gameViewA.setVisibility(View.GONE);
        gameViewB.setVisibility(View.GONE);
        gameViewC.setVisibility(View.GONE);

        if (levelBean != null) {
            // 根据关卡类型切换到对应的视图
            if (levelBean.getType() == 1) {
                gameViewA.setVisibility(View.VISIBLE);
                gameViewA.loadLevel(levelBean);
            } else if (levelBean.getType() == 2) {
                gameViewB.setVisibility(View.VISIBLE);
                gameViewB.loadLevel(levelBean);
            } else if (levelBean.getType() == 3 || levelBean.getType() == 4) {
                gameViewC.setVisibility(View.VISIBLE);
                gameViewC.startLevel(levelBean);
            }
        } else {
            // 无题目数据时按星级选择玩法
            if ("sys".equals(mtype)) {
                if (levelStars == 1) {
                    gameViewA.setVisibility(View.VISIBLE);
                    gameViewA.loadLevel(levelBean);
                } else if (levelStars == 2) {
                    gameViewB.setVisibility(View.VISIBLE);
                    gameViewB.loadLevel(levelBean);
                } else {
                    gameViewC.setVisibility(View.VISIBLE);
                    gameViewC.startLevel(levelBean);
                }
            } else if ("sys_11_20".equals(mtype)) {
                if (levelStars == 1) {
                    gameViewA.setVisibility(View.VISIBLE);
                    gameViewA.loadLevel(levelBean);
                } else {
                    gameViewC.setVisibility(View.VISIBLE);
                    gameViewC.startLevel(levelBean);
                }
            }
        }
    }

    /**
     * Initialised with the instance, before onCreate, so initView can attach it right away.
     */
    public ClickCallback backListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            onBackClick(v);
        }
    };

    public final void onBackClick(View v) {
        // Repeated taps within the filter's window are ignored, so finish() is not called twice.
        if (clickFilter.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        }
    }

    /**
     * Starts the fixed 10-question round. levelNo 0 sends later onLevelFinished calls to the
     * free-round branch, and lastRawId 0 lets view A play its first sound.
     */
    public final void resetGame() {
        currentIndex = 1;
        wrongCount = 0;
        lastIndex = 0;
        total = 10;
        levelNo = 0;
        lastRawId = 0;
        navView.setTotal(total);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);
        showLevel(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 全屏显示
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sys);
        // initView needs the inflated layout, because all of its findViewById calls depend on it.
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Only request code 1 with RESULT_OK and paysuccess true runs the pending action. It is
        // cleared afterwards so a later result cannot run it again.
        if (1 == requestCode && RESULT_OK == resultCode) {
            if (data.getBooleanExtra("paysuccess", false)) {
                if (pendingPayAction != null) {
                    pendingPayAction.run();
                    pendingPayAction = null;
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Releases ads and clears every pending handler message, including the delayed
        // next-question runnable, so none runs after the screen closes.
        AdManager.getInstance().release();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
