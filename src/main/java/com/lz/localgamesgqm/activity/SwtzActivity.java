/*
 * Hosts two puzzle modes behind a selection page. Clicking a card runs the lock check and, once
 * unlocked, switches the mode and shows the saved or a new question. showLevel generates and saves
 * each question, raising levelIndex until level 6 calls finishRound, which clears progress, spends
 * tili and shows either the next-round float or the no-tili float. Answer callbacks from the two
 * views post the next level on the main Handler. Payment flows store pendingAction, which
 * onActivityResult runs once. inputEnabled, levelIndex, adTag and floatContainer are
 * package-visible so UnlockCallback and AdEventListener can drive the same flow.
 */
package com.lz.localgamesgqm.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Dwbm.DwbmView;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Szbh.SzbhView;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.SwtzTmBean;

import unnamed.AdManager;
import unnamed.AnswerStatusListener;
import unnamed.ClickCallback;
import unnamed.FloatActionListener;
import unnamed.FloatViewHelper;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.TiliManager;

/**
 * Function: 包含 Dwbm 和 Szbh 两种游戏模式的 Activity。
 *           选择界面展示两个卡片，未解锁时显示锁图标，点击触发解锁流程。
 *           进入游戏后根据 mode 区分显示对应视图（DwbmView / SzbhView）。
 */
public class SwtzActivity extends BaseActivity implements AnswerStatusListener {

    // ====== 常量 ======

    /** 模式常量 */
    static final int MODE_NONE = 0;
    /**
     * showLevel and the selection branches only compare against MODE_DWBM, so any mode other than
     * MODE_DWBM and MODE_NONE is treated as Szbh.
     */
    private static final int MODE_DWBM = 1;
    private static final int MODE_SZBH = 2;

    // ====== 控件引用 ======

    // 浮层容器
    FrameLayout floatContainer;

    // 游戏界面顶部控件
    private RelativeLayout titleDesLayout;
    /**
     * The five indicators are progress dots; showLevel makes the first N visible for level N.
     */
    private FrameLayout    titleIndicatorLayout;
    private android.view.View indicator1;
    private android.view.View indicator2;
    private android.view.View indicator3;
    private android.view.View indicator4;
    private android.view.View indicator5;
    private android.widget.TextView tvLevel;

    // 选择界面控件
    private FrameLayout modePage;
    /**
     * Lock overlays on the two cards are shown or hidden by refreshLocks from the lock point of
     * each game.
     */
    private FrameLayout flLockDwbm;
    private ImageView   ivLockDwbm;
    private FrameLayout flLockSzbh;
    private ImageView   ivLockSzbh;

    // 游戏区
    private FrameLayout bgPage1;
    /**
     * The Dwbm game shows bgPage2, while the selection page and the Szbh game show bgPage1.
     */
    private FrameLayout bgPage2;
    private DwbmView dwbmView;
    private SzbhView szbhView;

    // ====== 状态 ======

    /** 当前模式 */
    private int mode = MODE_NONE;

    /** 当前关卡 */
    int levelIndex = 0;

    /** 当前游戏 key（用于保存进度） */
    private String lockKey;

    /** 体力 tag */
    String adTag;

    /** 支付成功返回后需要执行的 Runnable */
    private Runnable pendingAction;

    /** 下次显示关卡时是否播放语音 */
    private boolean playSoundPending = false;

    /** 是否允许响应操作 */
    boolean inputEnabled = false;

    /** 主线程 Handler */
    private Handler handler = new Handler(Looper.getMainLooper());

    /** 统一点击监听器 */
    private ClickCallback clickListener = new ClickCallback() {
        // Every registered view routes through handleClick, so the fast-click filter and the
        // inputEnabled checks apply in one place.
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    // =========================================================================
    // 生命周期
    // =========================================================================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_swtz);
        // initViews must run after setContentView, because it looks up every view by id and calls
        // methods on them.
        initViews();
    }

    @Override
    public void finish() {
        super.finish();
        // Stopping the ad manager and clearing the Handler here means a queued next-level post
        // cannot call showLevel after the activity is finished.
        AdManager.getInstance().stop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent never runs pendingAction, so it stays stored for a later
        // result.
        if (data == null) return;
        // Only request code 1 with RESULT_OK and a true paysuccess extra runs the pending action;
        // in every other case it is kept.
        if (1 == requestCode && RESULT_OK == resultCode) {
            boolean isVip = data.getBooleanExtra("paysuccess", false);
            if (isVip && pendingAction != null) {
                pendingAction.run();
                // Cleared after running, so a second successful result does not unlock or restart
                // twice.
                pendingAction = null;
            }
        }
    }

    // =========================================================================
    // 初始化
    // =========================================================================

    private void initViews() {
        // 浮层容器
        floatContainer = findViewById(R.id.fl_float);

        // 标题栏
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);

        // 游戏界面顶部
        titleDesLayout       = findViewById(R.id.rl_title_des);
        titleIndicatorLayout = findViewById(R.id.fl_title_indicator);
        tvLevel              = findViewById(R.id.tv_level);
        indicator1           = findViewById(R.id.view_indicator1);
        indicator2           = findViewById(R.id.view_indicator2);
        indicator3           = findViewById(R.id.view_indicator3);
        indicator4           = findViewById(R.id.view_indicator4);
        indicator5           = findViewById(R.id.view_indicator5);

        // 选择界面控件
        modePage       = findViewById(R.id.fl_select_mode_page);
        flLockDwbm     = findViewById(R.id.fl_lock_dwbm);
        ivLockDwbm     = findViewById(R.id.iv_lock_dwbm);
        flLockSzbh     = findViewById(R.id.fl_lock_szbh);
        ivLockSzbh     = findViewById(R.id.iv_lock_szbh);
        findViewById(R.id.fl_select_dwbm).setOnClickListener(clickListener);
        findViewById(R.id.fl_select_szbh).setOnClickListener(clickListener);

        // 游戏区
        bgPage1 = findViewById(R.id.fl_bg1);
        bgPage2 = findViewById(R.id.fl_bg2);
        dwbmView = findViewById(R.id.view_dwbm);
        szbhView = findViewById(R.id.view_szbh);
        // The activity receives answer callbacks from both views, and the current mode decides
        // which view is visible.
        dwbmView.setAnswerStatusListener(this);
        szbhView.setAnswerStatusListener(this);

        // 初始化为选择界面
        showMode(MODE_NONE);
        inputEnabled = true;
    }

    // =========================================================================
    // 事件分发
    // =========================================================================

    private void handleClick(View v) {
        // Clicks that the inherited clickFilter flags as fast are dropped before any branch, back
        // included.
        if (clickFilter.isFastClick(v)) return;

        int id = v.getId();
        if (id == R.id.iv_play_sound) {
            if (!inputEnabled) return;
            if (mode == MODE_NONE) return;
            // inputEnabled is set false and restored within the same call.
            inputEnabled = false;
            AdManager.getInstance().playSound(this, R.raw.swtz);
            inputEnabled = true;
        } else if (id == R.id.iv_back) {
            // Back ignores inputEnabled, so it also works while the end-of-round float is shown.
            // Leaving a game keeps its saved level JSON, so choosing the same card again resumes
            // that question. On the selection page, back closes the activity.
            if (mode != MODE_NONE) {
                // The pending next-level post is cancelled here; without this it could call
                // showLevel after the selection page is shown.
                AdManager.getInstance().stop();
                handler.removeCallbacksAndMessages(null);
                showMode(MODE_NONE);
                inputEnabled = true;
            } else {
                finish();
            }
        } else if (id == R.id.fl_select_dwbm) {
            if (!inputEnabled) return;
            // The lock point is checked at click time, so an unlock made elsewhere takes effect on
            // the next click.
            final LockPointBean point = LockHelper.checkLockPoint("swtz_dwbm");
            // afterUnlock resets levelIndex to 0, but showLevel replaces it with the level from
            // saved JSON when one exists. Example: saved level 3 sets levelIndex 3, and the next
            // correct answer shows level 4.
            final Runnable afterUnlock = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    playSoundPending = true;
                    lockKey = "swtz_dwbm";
                    adTag = "tl_swtz_dwbm";
                    levelIndex = 0;
                    showMode(MODE_DWBM);
                    String saved = GameSpStore.getInstance(SwtzActivity.this).getGameTime(lockKey);
                    showLevel(saved);
                }
            };
            // States 0, 1 and 4 mark the game unlocked and enter at once. States 2, 3 and 5 only
            // store a pendingAction that onActivityResult runs after a successful payment. Any
            // other state does nothing.
            LockHelper.handleScene(this, floatContainer, point, new unnamed.UnlockCallback() {
                @Override
                public void onSuccess(int state) {
                    switch (state) {
                        case 0:
                        case 1:
                        case 4:
                            GameSpStore.getInstance(SwtzActivity.this).setGameUnlocked("swtz_dwbm", true);
                            refreshLocks();
                            afterUnlock.run();
                            break;
                        case 2:
                        case 3:
                        case 5:
                            // A new pendingAction replaces any earlier one, so only the last card
                            // chosen before payment is entered.
                            pendingAction = new Runnable() {
                                @Override
                                public void run() {
                                    // This runs when the activity returns from payment, so the
                                    // float is hidden and emptied before the game is entered.
                                    floatContainer.setVisibility(View.GONE);
                                    floatContainer.removeAllViews();
                                    GameSpStore.getInstance(SwtzActivity.this).setGameUnlocked("swtz_dwbm", true);
                                    refreshLocks();
                                    afterUnlock.run();
                                }
                            };
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if (id == R.id.fl_select_szbh) {
            if (!inputEnabled) return;
            // Same flow as the Dwbm card, using the swtz_szbh lock key and the tl_swtz_szbh tili
            // tag.
            final LockPointBean point = LockHelper.checkLockPoint("swtz_szbh");
            final Runnable afterUnlock = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    playSoundPending = true;
                    lockKey = "swtz_szbh";
                    adTag = "tl_swtz_szbh";
                    levelIndex = 0;
                    showMode(MODE_SZBH);
                    String saved = GameSpStore.getInstance(SwtzActivity.this).getGameTime(lockKey);
                    showLevel(saved);
                }
            };
            LockHelper.handleScene(this, floatContainer, point, new unnamed.UnlockCallback() {
                @Override
                public void onSuccess(int state) {
                    switch (state) {
                        case 0:
                        case 1:
                        case 4:
                            GameSpStore.getInstance(SwtzActivity.this).setGameUnlocked("swtz_szbh", true);
                            refreshLocks();
                            afterUnlock.run();
                            break;
                        case 2:
                        case 3:
                        case 5:
                            pendingAction = new Runnable() {
                                @Override
                                public void run() {
                                    floatContainer.setVisibility(View.GONE);
                                    floatContainer.removeAllViews();
                                    GameSpStore.getInstance(SwtzActivity.this).setGameUnlocked("swtz_szbh", true);
                                    refreshLocks();
                                    afterUnlock.run();
                                }
                            };
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    // =========================================================================
    // 模式切换
    // =========================================================================

    /**
     * 切换显示模式
     */
    void showMode(int newMode) {
        // mode is stored before the views change, because showLevel and the click handlers read it
        // to choose the game view.
        mode = newMode;
        if (mode == MODE_NONE) {
            // 隐藏游戏界面顶部，显示选择界面，刷新锁状态
            titleDesLayout.setVisibility(View.GONE);
            titleIndicatorLayout.setVisibility(View.GONE);
            modePage.setVisibility(View.VISIBLE);
            bgPage1.setVisibility(View.VISIBLE);
            bgPage2.setVisibility(View.GONE);
            dwbmView.setVisibility(View.GONE);
            szbhView.setVisibility(View.GONE);
            // Lock icons are refreshed each time the selection page is shown, so an unlock made
            // during payment or an ad appears here.
            refreshLocks();
        } else if (mode == MODE_DWBM) {
            // 显示游戏界面顶部，隐藏选择界面
            titleDesLayout.setVisibility(View.VISIBLE);
            titleIndicatorLayout.setVisibility(View.VISIBLE);
            modePage.setVisibility(View.GONE);
            bgPage1.setVisibility(View.GONE);
            // Dwbm swaps to the second background, unlike the selection page and Szbh.
            bgPage2.setVisibility(View.VISIBLE);
            dwbmView.setVisibility(View.VISIBLE);
            szbhView.setVisibility(View.GONE);
        } else if (mode == MODE_SZBH) {
            // 显示游戏界面顶部，隐藏选择界面
            titleDesLayout.setVisibility(View.VISIBLE);
            titleIndicatorLayout.setVisibility(View.VISIBLE);
            modePage.setVisibility(View.GONE);
            bgPage1.setVisibility(View.VISIBLE);
            bgPage2.setVisibility(View.GONE);
            dwbmView.setVisibility(View.GONE);
            szbhView.setVisibility(View.VISIBLE);
        }
    }

    // =========================================================================
    // 关卡逻辑
    // =========================================================================

    /**
     * 显示关卡
     *
     * @param levelJson 当前保存的关卡 JSON（为空时生成下一关）
     */
    void showLevel(String levelJson) {
        // Input stays blocked while the level is built and is re-enabled only at the end of the
        // method, never on the level 6 path.
        inputEnabled = false;
        SwtzTmBean tmBean;
        if (!TextUtils.isEmpty(levelJson)) {
            // Resuming takes levelIndex from the saved question, so later empty calls continue
            // counting from that level.
            tmBean = gson.fromJson(levelJson, SwtzTmBean.class);
            levelIndex = tmBean.getLevel();
        } else {
            // 无保存进度：根据 mode 生成新题目并保存
            if (mode == MODE_DWBM) {
                tmBean = SwtzTmBean.getDwbmTm();
            } else {
                tmBean = SwtzTmBean.getSzbhTm();
            }
            // Any mode other than MODE_DWBM gets an Szbh question. With pre-increment, levelIndex
            // 0 gives level 1, and after the fifth question levelIndex 5 gives level 6. The
            // question is saved before the level check, so level 6 is written too, and
            // finishRound then clears it.
            tmBean.setLevel(++levelIndex);
            // The question is saved before it is displayed, so leaving mid-level and choosing the
            // card again shows the same question.
            GameSpStore.getInstance(this).saveGameTime(lockKey, gson.toJson(tmBean));
        }

        int level = tmBean.getLevel();
        // Level 6 ends the round: the indicators and game views are not updated, and inputEnabled
        // stays false.
        if (level > 5) {
            // 超过 5 关，本轮结束
            finishRound();
            return;
        }

        tvLevel.setText(level + "");
        // 更新进度指示器
        switch (level) {
            case 1:
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.GONE);
                indicator3.setVisibility(View.GONE);
                indicator4.setVisibility(View.GONE);
                indicator5.setVisibility(View.GONE);
                break;
            case 2:
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.GONE);
                indicator4.setVisibility(View.GONE);
                indicator5.setVisibility(View.GONE);
                break;
            case 3:
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.GONE);
                indicator5.setVisibility(View.GONE);
                break;
            case 4:
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.VISIBLE);
                indicator5.setVisibility(View.GONE);
                break;
            case 5:
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.VISIBLE);
                indicator5.setVisibility(View.VISIBLE);
                break;
        }

        // The current mode chooses the view, matching the view made visible by showMode.
        if (mode == MODE_DWBM) {
            dwbmView.setLevelData(tmBean);
        } else {
            szbhView.setLevelData(tmBean);
        }

        // The sound plays only on the first level shown after entering a mode or after a round
        // ends, because both of those set playSoundPending.
        if (playSoundPending) {
            playSoundPending = false;
            AdManager.getInstance().playSound(this, R.raw.swtz);
        }
        inputEnabled = true;
    }

    @Override
    public void onAnswerCorrect(SwtzTmBean tmBean) {
        // 延迟后进入下一关
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLevel("");
            }
        }, Config.Next_Level_Delay);
    }

    @Override
    public void onAnswerWrong(SwtzTmBean tmBean) {
        // 答错不处理逻辑
    }

    // =========================================================================
    // 广告
    // =========================================================================

    private void finishRound() {
        // playSoundPending makes the sound play again on the first level of the next round. Saved
        // progress is cleared so the next entry starts at level 1.
        playSoundPending = true;
        AdManager.getInstance().stop();
        // 清除答题进度
        GameSpStore.getInstance(this).saveGameTime(lockKey, "");
        // 重置体力
        TiliManager.consumeTili(this, adTag);
        // The spend runs before the check. If tili remains, the next-round float is shown;
        // otherwise the no-tili float passes its actions to UnlockCallback.
        if (TiliManager.hasTili(this, adTag)) {
            FloatViewHelper.showNextTimeFloat(this, floatContainer, lockKey, new FloatActionListener() {
                @Override
                public void onAction(Object... args) {
                    // Action 0 returns to the selection page. Action 1 restarts at level 1 with a
                    // new question. Any other value, or missing arguments, is ignored.
                    if (args == null || args.length <= 0) return;
                    int action = (int) args[0];
                    if (action == 0) {
                        showMode(MODE_NONE);
                        inputEnabled = true;
                    } else if (action == 1) {
                        // levelIndex 0 with an empty JSON gives level 1 through the pre-increment
                        // in showLevel.
                        levelIndex = 0;
                        showLevel("");
                    }
                }
            });
        } else {
            // A new UnlockCallback is created for each round end, so its loading flag starts false
            // every time this float is shown.
            FloatViewHelper.showNoTiliFloat(this, floatContainer, lockKey, adTag, false, true, new UnlockCallback(this));
        }
    }

    // =========================================================================
    // 工具方法
    // =========================================================================

    private void refreshLocks() {
        // A card's overlay is hidden when its point is unlocked. Otherwise, locktype "2" shows the
        // gn_vip icon and any other value, null included, shows gn_sps.
        LockPointBean point = LockHelper.checkLockPoint("swtz_dwbm");
        if (point.isUnlock()) {
            flLockDwbm.setVisibility(View.GONE);
        } else {
            flLockDwbm.setVisibility(View.VISIBLE);
            if ("2".equals(point.getLocktype())) {
                ivLockDwbm.setImageResource(R.mipmap.gn_vip);
            } else {
                ivLockDwbm.setImageResource(R.mipmap.gn_sps);
            }
        }
        LockPointBean szbhPoint = LockHelper.checkLockPoint("swtz_szbh");
        if (szbhPoint.isUnlock()) {
            flLockSzbh.setVisibility(View.GONE);
        } else {
            flLockSzbh.setVisibility(View.VISIBLE);
            if ("2".equals(szbhPoint.getLocktype())) {
                ivLockSzbh.setImageResource(R.mipmap.gn_vip);
            } else {
                ivLockSzbh.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    /**
     * UnlockCallback stores a HideAdTask here, and onActivityResult runs it after a successful
     * payment.
     */
    public void setPendingAction(Runnable action) {
        this.pendingAction = action;
    }
}
