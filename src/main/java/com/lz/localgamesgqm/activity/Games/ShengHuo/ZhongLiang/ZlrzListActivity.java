/*
 * Menu screen listing two weighing modes, each with a lock overlay whose visibility and icon come
 * from LockHelper and are re-read on every resume. Tapping a mode runs unlockAndRun, which lets
 * LockHelper handle the scene in floatLayout. Depending on the scene, the mode is marked unlocked
 * and launched at once, or the launch is stored in pendingAction. A stored launch runs only when a
 * successful payment result reaches onActivityResult. The list row is widened to the screen and
 * scaled down after layout.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang;

import android.app.Activity;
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
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj.ZlbjActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj2.Zlbj2Activity;
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

public class ZlrzListActivity extends BaseActivity {
    public FrameLayout floatLayout, lockZlbjLayout, lockZlbj2Layout;
    public ImageView lockZlbjIcon, lockZlbj2Icon;
    /**
     * Holds at most one deferred launch. A later tap on another mode replaces it, and it is
     * cleared after running so one payment result launches only once.
     */
    public Runnable pendingAction;

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a true paysuccess extra runs the stored action;
        // any other result leaves it in place.
        if (data == null) return;
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess && pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Ad resources are released as the menu finishes.
        AdManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads both lock states each time the screen comes to the front.
        refreshLockState();
    }

    public final void updateLockState(String code, FrameLayout lockLayout, ImageView lockIcon) {
        LockPointBean bean = LockHelper.checkLockPoint(code);
        if (bean.isUnlock()) {
            lockLayout.setVisibility(View.GONE);
        } else {
            lockLayout.setVisibility(View.VISIBLE);
            // Locktype "2" gets one lock icon and every other locktype gets the other.
            if ("2".equals(bean.getLocktype())) {
                lockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                lockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlrz_list);
        initViews();
    }

    public final void initViews(){
        floatLayout = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        HorizontalScrollView scrollViewList = findViewById(R.id.scrollview_list);
        ScrollUtil.setUp(scrollViewList);

        lockZlbjLayout = findViewById(R.id.fl_lock_zlbj);
        lockZlbjIcon = findViewById(R.id.iv_lock_zlbj);
        lockZlbj2Layout = findViewById(R.id.fl_lock_zlbj2);
        lockZlbj2Icon = findViewById(R.id.iv_lock_zlbj2);

        final LinearLayout listLayout = findViewById(R.id.ll_list);
        // The minimum width keeps the row at least as wide as the screen even when it has few
        // tiles.
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Runs after layout, so getWidth is the measured width. The container and list are pinned
        // to it, the list is drawn at 90% size, and the container is narrowed to match; w = 1000
        // leaves the container 900 wide. Scaling does not change layout size, so the container
        // width has to be set by hand.
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                int w = listLayout.getWidth();
                FrameLayout flScrollCon = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams layoutParams = flScrollCon.getLayoutParams();
                layoutParams.width = w;
                flScrollCon.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams listLayoutParams = listLayout.getLayoutParams();
                listLayoutParams.width = w;
                listLayout.setLayoutParams(listLayoutParams);

                float scale = 0.9f;
                listLayout.setScaleX(scale);
                listLayout.setScaleY(scale);
                layoutParams.width = (int) (w * scale);
                flScrollCon.setLayoutParams(layoutParams);
            }
        });

        findViewById(R.id.fl_zlbj_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_zlbj2_mode).setOnClickListener(clickListener);
    }

    public final void handleClick(View view){
        // Fast repeated taps are ignored. Each mode tile passes its lock code and a launch of its
        // activity to unlockAndRun.
        if (clickFilter.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.fl_zlbj_mode) {
            unlockAndRun("zlbj", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ZlrzListActivity.this, ZlbjActivity.class);
                    startActivity(intent);
                }
            });
        } else if (id == R.id.fl_zlbj2_mode) {
            unlockAndRun("zlbj2", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ZlrzListActivity.this, Zlbj2Activity.class);
                    startActivity(intent);
                }
            });
        }
    }

    public final void unlockAndRun(final String code, final Runnable onOk) {
        LockPointBean lockPointBean = LockHelper.checkLockPoint(code);
        LockHelper.handleScene(this, floatLayout, lockPointBean, new UnlockCallback() {
            @Override
            public void onSuccess(int scene) {
                // Scenes outside 0 to 5 do nothing, so the mode is neither marked unlocked nor
                // launched.
                switch (scene) {
                    // Unlocked right away
                    case 0:
                    case 1:
                    case 4:
                        GameSpStore.getInstance(ZlrzListActivity.this).setGameUnlocked(code, true);
                        refreshLocks(ZlrzListActivity.this);
                        onOk.run();
                        break;
                    // Unlocked once the payment result comes back successfully
                    case 2:
                    case 3:
                    case 5:
                        // Besides saving the unlock, refreshing and launching, the stored runnable
                        // hides and empties floatLayout, the area passed to handleScene.
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                getFloatLayout(ZlrzListActivity.this).setVisibility(View.GONE);
                                getFloatLayout(ZlrzListActivity.this).removeAllViews();
                                GameSpStore.getInstance(ZlrzListActivity.this).setGameUnlocked(code, true);
                                refreshLocks(ZlrzListActivity.this);
                                onOk.run();
                            }
                        });
                        break;
                }
            }
        });
    }

    public final void refreshLockState() {
        updateLockState("zlbj", lockZlbjLayout, lockZlbjIcon);
        updateLockState("zlbj2", lockZlbj2Layout, lockZlbj2Icon);
    }

    /**
     * These static accessors let the anonymous callbacks reach this instance's methods and its
     * floatLayout.
     */
    public static void dispatchClick(ZlrzListActivity a, View view) { a.handleClick(view); }
    public static void refreshLocks(ZlrzListActivity a) { a.refreshLockState(); }
    public static FrameLayout getFloatLayout(ZlrzListActivity a) { return a.floatLayout; }
    public void setPendingAction(Runnable r) { this.pendingAction = r; }
}
