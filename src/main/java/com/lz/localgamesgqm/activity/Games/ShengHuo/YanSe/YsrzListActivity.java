/*
 * Lists the four color-learning game modes in a horizontal scroll, each with a lock overlay, and
 * starts a mode's activity once that mode is unlocked. A tap on a mode goes through
 * checkUnlockThen, which asks LockHelper about the mode's lock point. Depending on the scene type
 * it reports, the mode either unlocks at once or stores a pending action that runs when a payment
 * screen returns success to onActivityResult. Unlock state is saved per mode key in GameSpStore.
 * The lock overlays are redrawn from LockHelper on every resume and after each unlock, and the
 * same four keys tie click handling to the lock display.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Gcys.GcysActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Xzys.XzysActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl.YsflActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Yshx.YshxActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

/**
 * 颜色认知列表页
 */
public class YsrzListActivity extends BaseActivity {

    /**
     * Hosts the panels that LockHelper shows; the post-payment action hides and empties it.
     */
    public FrameLayout floatContainer;

    // 锁图标
    public FrameLayout gcysLockLayout, ysflLockLayout, xzysLockLayout, yshxLockLayout;
    public ImageView gcysLockIcon, ysflLockIcon, xzysLockIcon, yshxLockIcon;

    // 支付成功返回后执行的动作
    public Runnable pendingAction;

    @Override
    public void finish() {
        super.finish();
        // Ad resources are released when the list closes, after super.finish.
        AdManager.getInstance().release();
    }

    /**
     * 处理页面返回跳转
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, even when resultCode is RESULT_OK.
        if (null == data) {
            return;
        }
        // Only request code 1 with RESULT_OK and a true "paysuccess" extra unlocks. The action
        // runs once and is then cleared, so a repeated result does nothing.
        if (1 == requestCode && RESULT_OK == resultCode) {
            boolean bl = data.getBooleanExtra("paysuccess", false);
            if (bl && pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysrz_list);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the lock overlays each time the list comes back into view, for example after
        // returning from a game or a payment screen.
        refreshLockViews();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);

        // 返回按钮
        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        // 水平滚动
        HorizontalScrollView scrollview_list = findViewById(R.id.scrollview_list);
        ScrollUtil.setUp(scrollview_list);

        // 锁图标初始化
        gcysLockLayout = findViewById(R.id.fl_lock_gcys);
        gcysLockIcon = findViewById(R.id.iv_lock_gcys);
        ysflLockLayout = findViewById(R.id.fl_lock_ysfl);
        ysflLockIcon = findViewById(R.id.iv_lock_ysfl);
        xzysLockLayout = findViewById(R.id.fl_lock_xzys);
        xzysLockIcon = findViewById(R.id.iv_lock_xzys);
        yshxLockLayout = findViewById(R.id.fl_lock_yshx);
        yshxLockIcon = findViewById(R.id.iv_lock_yshx);

        // 卡片缩放处理
        final LinearLayout listLayout = findViewById(R.id.ll_list);
        // The cards are drawn at 90% of their laid-out size.
        final float scale = 0.9f;
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so getWidth returns the measured width rather than 0.
                int width = listLayout.getWidth();
                FrameLayout wrapper = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams params = wrapper.getLayoutParams();

                // The wrapper and the list are both set to the list's measured width, which fixes
                // the list's width before the wrapper is narrowed below.
                params.width = width;
                wrapper.setLayoutParams(params);

                ViewGroup.LayoutParams listParams = listLayout.getLayoutParams();
                listParams.width = width;
                listLayout.setLayoutParams(listParams);

                listLayout.setScaleX(scale);
                listLayout.setScaleY(scale);
                listLayout.setPivotY(listLayout.getHeight() / 2);
                // With the pivot at the left edge and vertical center, the scaled list stays
                // aligned to the left and shrinks evenly at top and bottom.
                listLayout.setPivotX(0);

                // Scaling does not change layout size, so the wrapper is narrowed to match what is
                // drawn. For example, a 2000-pixel list leaves an 1800-pixel wrapper to scroll.
                params.width = (int) ((float) width * scale);
                wrapper.setLayoutParams(params);
            }
        });

        // 模式入口点击
        findViewById(R.id.fl_gcys_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_ysfl_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_xzys_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_yshx_mode).setOnClickListener(clickListener);
    }

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    /**
     * 处理点击
     */
    public final void handleClick(View v) {
        // 快速点击过滤
        if (ClickFilter.isFastClick(v)) return;

        int id = v.getId();

        if (id == R.id.iv_back) {
            finish();
            return;
        }

        // Each entry passes its mode key, the same key updateLockView uses, so unlocking a mode
        // here also clears that mode's overlay.
        if (id == R.id.fl_gcys_mode) {
            checkUnlockThen("gcys", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(YsrzListActivity.this, GcysActivity.class);
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_ysfl_mode) {
            checkUnlockThen("ysfl", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(YsrzListActivity.this, YsflActivity.class);
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_xzys_mode) {
            checkUnlockThen("xzys", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(YsrzListActivity.this, XzysActivity.class);
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_yshx_mode) {
            checkUnlockThen("yshx", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(YsrzListActivity.this, YshxActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 检测解锁后再执行动作
     */
    public final void checkUnlockThen(final String lockKey, final Runnable action) {
        LockPointBean lockBean = LockHelper.checkLockPoint(lockKey);
        LockHelper.handleScene(this, floatContainer, lockBean, new UnlockCallback() {
            @Override
            public void onSuccess(int sceneType) {
                // Scene types 0, 1 and 4 unlock immediately, and 2, 3 and 5 wait for a payment
                // result. Any other value neither unlocks nor starts the mode.
                switch (sceneType) {
                    case 0:
                    case 1:
                    case 4:
                        // 直接解锁
                        GameSpStore.getInstance(YsrzListActivity.this).setGameUnlocked(lockKey, true);
                        refreshLockViews();
                        action.run();
                        break;
                    // Only one pending action is kept, so tapping another locked mode before the
                    // payment returns replaces the earlier action.
                    case 2:
                    case 3:
                    case 5:
                        // 等待支付成功返回后再解锁
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // Hides and clears the lock panel left in the float container
                                // before saving the unlock and starting the mode.
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                GameSpStore.getInstance(YsrzListActivity.this).setGameUnlocked(lockKey, true);
                                refreshLockViews();
                                action.run();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 刷新锁图标显示
     */
    public final void refreshLockViews() {
        updateLockView("gcys", gcysLockLayout, gcysLockIcon);
        updateLockView("ysfl", ysflLockLayout, ysflLockIcon);
        updateLockView("xzys", xzysLockLayout, xzysLockIcon);
        updateLockView("yshx", yshxLockLayout, yshxLockIcon);
    }

    /**
     * 更新单个模块的锁显示状态
     */
    public final void updateLockView(String lockKey, FrameLayout lockLayout, ImageView lockIcon) {
        LockPointBean bean = LockHelper.checkLockPoint(lockKey);
        // Unlock state is read back through LockHelper, not from GameSpStore directly.
        if (bean.isUnlock()) {
            // 已解锁
            lockLayout.setVisibility(View.GONE);
        } else {
            // 未解锁
            lockLayout.setVisibility(View.VISIBLE);
            // Lock type "2" shows one icon and every other type, including null, shows the other.
            // Calling equals on the literal avoids a null check.
            if ("2".equals(bean.getLocktype())) {
                lockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                lockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public void setPendingAction(Runnable action) {
        this.pendingAction = action;
    }
}
