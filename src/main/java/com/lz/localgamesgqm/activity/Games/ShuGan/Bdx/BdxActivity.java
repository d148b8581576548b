/*
 * Runs one quiz session of the bdx game in one of two modes: level mode (levelNo > 0) loads its
 * questions from a bundled asset file, and practice mode plays rounds of 10 questions with no
 * level data. All four game views report through one shared GameCallback. Each right answer leads,
 * after a delay, to onLevelFinished, which either shows the next question through showLevel or
 * ends the round. At the end of a round it consumes tili and shows a result float view whose
 * buttons go to the next level, restart practice or close the activity. The counters currentIndex,
 * roundTotal and wrongCount are shared by all views and are reset whenever a level or a practice
 * round starts.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx;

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
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.kt.BdxKtGameViewA;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.kt.BdxKtGameViewB;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.sz.BdxSzGameViewA;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.sz.BdxSzGameViewB;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.bean.LevelBean;

import java.util.List;

import unnamed.AdManager;
import unnamed.AssetReader;
import unnamed.BackgroundExecutor;
import unnamed.ClickCallback;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.AnalyticsManager;
import unnamed.LevelRecordStore;
import unnamed.SoundPlayer;
import unnamed.TiliManager;
import unnamed.ToastUtil;

public class BdxActivity extends BaseActivity {

    /**
     * mtype picks the level count table, the asset folder and the view pair: "bdx_kt" uses the kt
     * views and every other value uses the sz views. tiliScene is passed on to TiliManager and
     * NoTiliFloatView.
     */
    private String mtype,tiliScene;
    private FrameLayout flContainer;
    private ComNavView navView;
    // 关卡类视图（A/B）
    private BdxKtGameViewA ktGameViewA;
    private BdxKtGameViewB ktGameViewB;
    private BdxSzGameViewA szGameViewA;
    private BdxSzGameViewB szGameViewB;
    /**
     * A value of 0 means practice mode. A value above 0 is a 1-based level number counted across
     * all stages.
     */
    private int levelNo;
    /**
     * In level mode loadLevelData sets this to the 1-based stage index of levelNo. In practice
     * mode it picks view A when it is 1 and view B otherwise.
     */
    private int levelStars;
    // 轮次控制
    private int currentIndex, roundTotal = 0, wrongCount = 0;
    /**
     * Filled only in level mode and read at currentIndex - 1.
     */
    private List<LevelBean> levels;
    private Runnable onPaySuccess;
    private int lastReportedIndex = 0;  // 每题只计一次答错
    private int lastPlayedRaw = 0;     // 上次播放的提示音，相同时不重复播放


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bdx);
        // Must run after setContentView, because initData looks up the views of this layout.
        initData();
    }
    private void initData() {
        Intent it = getIntent();
        mtype = it.getStringExtra("mtype");
        tiliScene = it.getStringExtra("tiliScene");
        levelNo = it.getIntExtra("levelNo",0);
        levelStars = it.getIntExtra("levelStars",1);
        // Both extras are needed, so the activity closes before any view or callback is wired up.
        if(TextUtils.isEmpty(mtype)||TextUtils.isEmpty(tiliScene)){
            finish();
            return;
        }

        AnalyticsManager.get(this).trackMtype(mtype);
        flContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(backListener);
        // One delegate instance is given to all four views, so question numbering and wrong counts
        // carry over whichever view shows a question.
        GameCallback delegate = new GameCallback() {
            @Override
            public void onQuestion(String hint, int rawRes) {
                navView.setTitle(hint);
                navView.setRawId(rawRes);
                // A rawRes of 0 or less plays nothing. The B number view replays the sound every
                // time and leaves lastPlayedRaw unchanged. Other views skip a sound that matches
                // the last one played: two questions in a row with the same rawRes in the A kt
                // view make sound only once.
                if (rawRes > 0) {
                    if (szGameViewB.getVisibility() == View.VISIBLE) {
                        SoundPlayer.getInstance(BdxActivity.this).play(rawRes);
                    } else if (rawRes != lastPlayedRaw) {
                        lastPlayedRaw = rawRes;
                        SoundPlayer.getInstance(BdxActivity.this).play(rawRes);
                    }
                }
            }
            @Override
            public void onAnswerWrong() {
                // currentIndex starts at 1 and lastReportedIndex at 0, so the first wrong answer
                // of each question is counted. Later calls for the same question are ignored.
                if (lastReportedIndex != currentIndex) {
                    lastReportedIndex = currentIndex;
                    wrongCount++;
                }
            }
            @Override
            public void onAnswerRight() {
                // Posted on handler with Config.Next_Level_Delay, so finish() can drop it through
                // removeCallbacksAndMessages if the activity closes first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the number of questions answered so far: after question 3 it reads
                        // 3.
                        navView.setTimuXh(currentIndex);
                        onLevelFinished();
                    }
                }, Config.Next_Level_Delay);
            }
        };
        // ======== 视图 ========
        navView = findViewById(R.id.navView);
        ktGameViewA = findViewById(R.id.ktGameView_A);
        ktGameViewA.setDelegate(delegate);
        ktGameViewA.setMtype(mtype);
        ktGameViewB = findViewById(R.id.ktGameView_B);
        ktGameViewB.setDelegate(delegate);
        ktGameViewB.setMtype(mtype);
        szGameViewA = findViewById(R.id.szGameView_A);
        szGameViewA.setDelegate(delegate);
        szGameViewA.setMtype(mtype);
        szGameViewB = findViewById(R.id.szGameView_B);
        szGameViewB.setDelegate(delegate);
        szGameViewB.setMtype(mtype);
        final FrameLayout root = findViewById(R.id.fl_container);
        root.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // Each entry of levelCounts is the number of levels in one stage, and totalLevels is their
        // sum. For example, {5, 5, 10} gives 20 levels in three stages.
        if(levelNo > 0) { // 闯关
            if ("bdx_kt".equals(mtype)) levelCounts = Config.LevelConfig.Bdx_Kt_1_10_levels;
            else if ("bdx_sz".equals(mtype)) levelCounts = Config.LevelConfig.Bdx_Sz_1_10_levels;
            else if ("bdx_sz_11_20".equals(mtype)) levelCounts = Config.LevelConfig.Bdx_Sz_11_20_levels;
            else if ("bdx_sz_21_50".equals(mtype)) levelCounts = Config.LevelConfig.Bdx_Sz_21_50_levels;
            else if ("bdx_sz_51_100".equals(mtype)) levelCounts = Config.LevelConfig.Bdx_Sz_51_100_levels;
            for (int c : levelCounts) totalLevels += c;
            loadLevelData();
        }else{ // 练习
            resetFreeMode();
        }
    }

    private int[] levelCounts;
    private int totalLevels = 0;
    private int stageLevelCount = 0;
    /**
     * stageEndLevel is the last level number of the stage that holds levelNo. onLevelFinished uses
     * it to decide the gold star.
     */
    private int stageEndLevel = 0;

    // ===================== 数据加载 =====================
    private void loadLevelData() {
        // Finds the stage that holds levelNo by adding up stage sizes. With counts {5, 5, 10} and
        // levelNo 7, the sums are 5 and then 10, so levelStars is 2, stageLevelCount is 5 and
        // stageEndLevel is 10. A levelNo above the total leaves all three unchanged.
        int cumulative = 0;
        for (int i = 0; i < levelCounts.length; i++) {
            cumulative += levelCounts[i];
            if (cumulative >= levelNo) {
                levelStars = i + 1;
                stageLevelCount = levelCounts[i];
                stageEndLevel = cumulative;
                break;
            }
        }
        // The asset read and the Gson parse run off the UI thread, and every view and counter
        // update is posted back with runOnUiThread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The path stays empty for any mtype not listed below.
                String path = "";
                if ("bdx_kt".equals(mtype)) {
                    path = "levels/bdx/ktbdx/" + levelNo + ".txt";
                } else if ("bdx_sz".equals(mtype)) {
                    path = "levels/bdx/szbdx/1_10/" + levelNo + ".txt";
                } else if ("bdx_sz_11_20".equals(mtype)) {
                    path = "levels/bdx/szbdx/11_20/" + levelNo + ".txt";
                } else if ("bdx_sz_21_50".equals(mtype)) {
                    path = "levels/bdx/szbdx/21_50/" + levelNo + ".txt";
                } else if ("bdx_sz_51_100".equals(mtype)) {
                    path = "levels/bdx/szbdx/51_100/" + levelNo + ".txt";
                }
                String json = AssetReader.read(BdxActivity.this, path);
                // When no data is found, a toast is shown and the activity closes, so levels is
                // never read in this case.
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
                // Renames the key rightnum to rightNum before parsing, so files with either
                // spelling give the same key to Gson.
                json = json.replace("\"rightnum\"", "\"rightNum\"");
                levels = gson.fromJson(json, new TypeToken<List<LevelBean>>() {}.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starts the level at question 1 with zero wrong answers and zero shown as
                        // answered. The last played sound is also cleared, so the first sound of
                        // the level is not skipped.
                        currentIndex = 1;
                        roundTotal = levels.size();
                        wrongCount = 0;
                        lastReportedIndex = 0;
                        lastPlayedRaw = 0;
                        navView.setTotal(roundTotal);
                        navView.setTimuXh(0);
                        navView.setLevelNo(levelNo);
                        showLevel(levels.get(currentIndex - 1));
                    }
                });
            }
        });
    }

    // ===================== 关卡完成 =====================
    private void onLevelFinished() {
        // Level mode. Once the last question is answered, tili is consumed once and the level is
        // recorded as saved for this mtype.
        if (levelNo > 0) { // 闯关
            if (currentIndex >= roundTotal) {
                TiliManager.consumeTili(BdxActivity.this, tiliScene);

                LevelRecordStore.getInstance(BdxActivity.this).saveLevel(mtype, levelNo);

                // DoRemake leaves level mode: resetFreeMode sets levelNo to 0, so later rounds
                // take the practice branch.
                final Runnable DoRemake = new Runnable() {
                    @Override
                    public void run() {
                        resetFreeMode();
                    }
                };

                // DoNext moves to the following level and reloads the asset, but only while
                // levelNo is below totalLevels.
                final Runnable DoNext = new Runnable() {
                    @Override
                    public void run() {
                        if (levelNo < totalLevels) {
                            levelNo++;
                            loadLevelData();
                        }
                    }
                };

                // Finishing the very last level of all stages shows TgSuccessFloatView. Any other
                // level shows CgSuccessFloatView.
                if(levelNo >= totalLevels){
                    TgSuccessFloatView floatView = new TgSuccessFloatView(BdxActivity.this);
                    floatView.showStats(roundTotal, wrongCount);
                    floatView.setCallback(new TgSuccessFloatView.ActionListener() {
                        @Override
                        public void onIndex() {
                            DialogHelper.show(BdxActivity.this, "", "");
                        }

                        @Override
                        public void onSelectLevel() {
                            DoRemake.run();
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(flContainer, floatView);
                } else {
                    // The gold star is given only for the last level of a stage. With
                    // stageEndLevel 10, level 10 gives true and level 7 gives false.
                    boolean isGoldStar = levelNo >= stageEndLevel;
                    CgSuccessFloatView floatView = new CgSuccessFloatView(BdxActivity.this);
                    floatView.showResult(roundTotal, wrongCount, isGoldStar);
                    floatView.setCallback(new CgSuccessFloatView.CgSuccessCallback() {
                        @Override
                        public void next() {
                            // Going on needs tili. Without it, NoTiliFloatView is shown instead:
                            // its onComplete goes on with DoNext, and its close ends the activity.
                            // The return keeps DoNext from also running right away.
                            if (!TiliManager.hasTili(BdxActivity.this, tiliScene)) {
                                final NoTiliFloatView noTili = new NoTiliFloatView(BdxActivity.this);
                                noTili.setTitle("今日免费关卡数已用完");
                                noTili.showView(mtype, tiliScene, true);
                                noTili.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        DoNext.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(flContainer, noTili);
                                return;
                            }
                            DoNext.run();
                        }

                        @Override
                        public void onPracticeWrong() {
                            // Same tili gate as next(), but on completion it switches to practice
                            // mode.
                            if (!TiliManager.hasTili(BdxActivity.this, tiliScene)) {
                                final NoTiliFloatView noTili = new NoTiliFloatView(BdxActivity.this);
                                noTili.setTitle("今日免费关卡数已用完");
                                noTili.showView(mtype, tiliScene, true);
                                noTili.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                    @Override
                                    public void onComplete() {
                                        DoRemake.run();
                                    }

                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                });
                                FloatViewHelper.addViewIfEmpty(flContainer, noTili);
                                return;
                            }
                            DoRemake.run();
                        }

                        @Override
                        public void onIndex() {
                            DialogHelper.show(BdxActivity.this, "", "");
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(flContainer, floatView);
                }
            } else {
                // The index moves up before the lookup, because levels is 0-based while
                // currentIndex is 1-based.
                currentIndex++;
                showLevel(levels.get(currentIndex - 1));
            }
        }
        else {   // 练习
            // Practice mode: the end of a round consumes tili once, but nothing is saved to
            // LevelRecordStore.
            if (currentIndex >= roundTotal) {
                TiliManager.consumeTili(BdxActivity.this, tiliScene);

                final Runnable DoRemake = new Runnable() {
                    @Override
                    public void run() {
                        // This restarts practice at round 1 with its counts at 0 and keeps
                        // roundTotal, which resetFreeMode set to 10.
                        navView.setTimuXh(0);
                        currentIndex = 1;
                        wrongCount = 0;
                        lastReportedIndex = 0;
                        showLevel(null);
                    }
                };

                // Shows the round size and the number of questions answered wrongly at least once.
                final RoundFinishFloatView floatView = new RoundFinishFloatView(BdxActivity.this);
                floatView.showResult(roundTotal, wrongCount);
                floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                    @Override
                    public void next() {
                        // Starting another practice round needs tili. NoTiliFloatView's onComplete
                        // restarts the round, and its close ends the activity.
                        if (!TiliManager.hasTili(BdxActivity.this, tiliScene)) {
                            final NoTiliFloatView noTili = new NoTiliFloatView(BdxActivity.this);
                            noTili.showView(mtype, tiliScene, true);
                            noTili.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                @Override
                                public void onComplete() {
                                    DoRemake.run();
                                }

                                @Override
                                public void close() {
                                    finish();
                                }
                            });
                            FloatViewHelper.addViewIfEmpty(flContainer, noTili);
                            return;
                        }
                        DoRemake.run();
                    }

                    @Override
                    public void onIndex() {
                        DialogHelper.show(BdxActivity.this, "", "");
                    }

                    @Override
                    public void close() {
                        finish();
                    }
                });
                FloatViewHelper.addViewIfEmpty(flContainer, floatView);
            } else {
                currentIndex++;
                // With no LevelBean, showLevel picks the view from levelStars instead of a level
                // type.
                showLevel(null);
            }
        }
    }

    /**
     * Hides all four views first, so exactly one is visible afterwards. With a LevelBean,
     * getType() == 1 picks view A and any other type picks view B. With null, levelStars == 1
     * picks A. "bdx_kt" uses the kt pair and every other mtype uses the sz pair. The kt B view
     * takes its level through setupLevel and the others through setLevel.
     */
    private void showLevel(LevelBean lvl) {
        ktGameViewA.setVisibility(View.GONE);
        szGameViewA.setVisibility(View.GONE);
        ktGameViewB.setVisibility(View.GONE);
        szGameViewB.setVisibility(View.GONE);
        if(lvl != null){
            if ("bdx_kt".equals(mtype)) {
                if (lvl.getType() == 1) {
                    ktGameViewA.setVisibility(View.VISIBLE);
                    ktGameViewA.setLevel(lvl);
                } else {
                    ktGameViewB.setVisibility(View.VISIBLE);
                    ktGameViewB.setupLevel(lvl);
                }
            } else {
                if (lvl.getType() == 1) {
                    szGameViewA.setVisibility(View.VISIBLE);
                    szGameViewA.setLevel(lvl);
                } else {
                    szGameViewB.setVisibility(View.VISIBLE);
                    szGameViewB.setLevel(lvl);
                }
            }
        }else{
            if ("bdx_kt".equals(mtype)) {
                if(levelStars == 1){
                    ktGameViewA.setVisibility(View.VISIBLE);
                    ktGameViewA.setLevel(lvl);
                } else {
                    ktGameViewB.setVisibility(View.VISIBLE);
                    ktGameViewB.setupLevel(lvl);
                }
            } else {
                if (levelStars == 1) {
                    szGameViewA.setVisibility(View.VISIBLE);
                    szGameViewA.setLevel(lvl);
                } else {
                    szGameViewB.setVisibility(View.VISIBLE);
                    szGameViewB.setLevel(lvl);
                }
            }
        }
    }

    /**
     * Starts a 10-question practice round. levelStars keeps the value it had from the intent or
     * from the last loadLevelData, so the same A or B view stays in use.
     */
    private void resetFreeMode() {
        currentIndex = 1;
        roundTotal = 10;
        levelNo = 0;
        wrongCount = 0;
        lastReportedIndex = 0;
        lastPlayedRaw = 0;
        navView.setTotal(10);
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);
        showLevel(null);
    }

    /**
     * Removing pending handler callbacks stops a delayed onAnswerRight step from running
     * onLevelFinished after the activity has closed.
     */
    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        if(handler != null)  handler.removeCallbacksAndMessages(null);
    }

    /**
     * Results with null data are ignored. For request code 1 with RESULT_OK and paysuccess true,
     * the stored onPaySuccess runs once and is then cleared, so a later result cannot run it
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (1 == requestCode && RESULT_OK == resultCode) {
            final boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess) {
                if(onPaySuccess!=null){
                    onPaySuccess.run();
                    onPaySuccess = null;
                }
            }
        }
    }

    /**
     * Clicks go through onBackClick, where clickFilter drops fast repeated taps before the view id
     * is checked.
     */
    ClickCallback backListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            onBackClick(view);
        }
    };
    private void onBackClick(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }
        // Only the back button id is handled, and it closes the activity through finish().
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
