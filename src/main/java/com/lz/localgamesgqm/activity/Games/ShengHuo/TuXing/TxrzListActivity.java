/*
 * Menu of five shape games, with each tile covered by a lock overlay until its game is unlocked.
 * refreshLocks reads each lock point through LockHelper and shows or hides the overlays; it runs
 * on every resume, so lock changes made while away show on return. Tapping a tile goes through
 * openModule, which lets LockHelper handle the unlock scene. Some scenes unlock and open the game
 * at once, while others park the launch in pendingAction until onActivityResult reports a
 * successful payment. The list sits in a horizontal scroll view and is shrunk to 90% after its
 * first layout.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing;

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
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Gcxz.GcxzActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Rstx.RstxActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxBdx.TxBdxActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txfl.TxflActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs.TxjsActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

public class TxrzListActivity extends BaseActivity {
    /**
     * Launch held back until a payment result arrives; only the most recent one is kept, and it is
     * cleared once it runs.
     */
    public Runnable pendingAction;

    /**
     * Overlay container handed to LockHelper; the parked launch hides and empties it once payment
     * succeeds.
     */
    public FrameLayout floatContainer;

    public FrameLayout gcxzLockLayout;
    public ImageView gcxzLockIcon;
    public FrameLayout txflLockLayout;
    public ImageView txflLockIcon;
    public FrameLayout rstxLockLayout;
    public ImageView rstxLockIcon;
    public FrameLayout txbdxLockLayout;
    public ImageView txbdxLockIcon;
    public FrameLayout txjsLockLayout;
    public ImageView txjsLockIcon;

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            handleClick(view);
        }
    };


    @Override
    public void finish() {
        super.finish();

        // Ad resources are released whenever this screen finishes, whether through the back button
        // or otherwise.
        AdManager.getInstance().release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored, so pendingAction stays parked.
        if (null == data) {
            return;
        }
        // Request code 1 carries payment results. The parked launch runs only with RESULT_OK and a
        // true paysuccess extra, and it is then cleared so a later result can't run it again; a
        // failed payment leaves it in place.
        if (1 == requestCode) {
            if (RESULT_OK == resultCode) {
                boolean paysuccess = data.getBooleanExtra("paysuccess", false);

                if (paysuccess) {
                    if (null != pendingAction) {
                        pendingAction.run();
                        pendingAction = null;
                    }
                }
            }
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txrz_list);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after initViews, because onCreate precedes onResume, so every overlay view is
        // already found.
        refreshLocks();

    }

    public final void updateLock(String locationCode, FrameLayout layout, ImageView iconView) {
        LockPointBean pointBean = LockHelper.checkLockPoint(locationCode);
        if (pointBean.isUnlock()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // Lock type "2" gets the gn_vip icon; any other type, including null, gets gn_sps.
            if ("2".equals(pointBean.getLocktype())) {
                iconView.setImageResource(R.mipmap.gn_vip);
            } else {
                iconView.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public final void refreshLocks() {
        updateLock("gcxz", gcxzLockLayout, gcxzLockIcon);
        updateLock("txfl", txflLockLayout, txflLockIcon);
        updateLock("rstx", rstxLockLayout, rstxLockIcon);
        updateLock("txbdx", txbdxLockLayout, txbdxLockIcon);
        updateLock("txjs", txjsLockLayout, txjsLockIcon);
    }

    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        ScrollUtil.setUp((HorizontalScrollView) findViewById(R.id.scrollview_list));

        gcxzLockLayout = findViewById(R.id.fl_lock_gcxz);
        gcxzLockIcon = findViewById(R.id.iv_lock_gcxz);

        txflLockLayout = findViewById(R.id.fl_lock_txfl);
        txflLockIcon = findViewById(R.id.iv_lock_txfl);

        rstxLockLayout = findViewById(R.id.fl_lock_rstx);
        rstxLockIcon = findViewById(R.id.iv_lock_rstx);

        txbdxLockLayout = findViewById(R.id.fl_lock_txbdx);
        txbdxLockIcon = findViewById(R.id.iv_lock_txbdx);

        txjsLockLayout = findViewById(R.id.fl_lock_txjs);
        txjsLockIcon = findViewById(R.id.iv_lock_txjs);


        final LinearLayout listLayout = findViewById(R.id.ll_list);
        // A minimum width of one screen keeps a short list filling the viewport.
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Posted so it runs after layout, when getWidth returns the measured width rather than 0.
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                int widthMax = listLayout.getWidth();
                FrameLayout scrollCon = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams scrollConParams = scrollCon.getLayoutParams();
                // Both the scroll content and the list are pinned to the measured width before
                // scaling.
                scrollConParams.width = widthMax;
                scrollCon.setLayoutParams(scrollConParams);

                ViewGroup.LayoutParams params = listLayout.getLayoutParams();
                params.width = widthMax;
                listLayout.setLayoutParams(params);

                final float ratio = 0.9f;

                listLayout.setScaleX(ratio);
                listLayout.setScaleY(ratio);
                // With the pivot at the left edge and vertical centre, the list shrinks toward the
                // left and stays vertically centred.
                listLayout.setPivotY(listLayout.getHeight() / 2);
                listLayout.setPivotX(0);

                // Scaling doesn't change layout size, so the container is narrowed to match the
                // drawn width. For a width of 2000 px it becomes 1800 px, leaving no empty scroll
                // space on the right.
                scrollConParams.width = (int) ((widthMax * ratio));
                scrollCon.setLayoutParams(scrollConParams);
            }
        });

        findViewById(R.id.fl_gcxz_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_txfl_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_rstx_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_txbdx_mode).setOnClickListener(clickListener);
        findViewById(R.id.fl_txjs_mode).setOnClickListener(clickListener);
    }

    public final void handleClick(View view) {
        // Fast repeated taps are dropped before any tile is handled.
        if (!ClickFilter.isFastClick(view)) {

            final int viewId = view.getId();

            if (viewId == R.id.iv_back) {
                finish();
            } else if (viewId == R.id.fl_gcxz_mode) {
                // Each tile passes its lock code and a launch of its game; the launch runs only
                // when openModule's unlock check allows it.
                openModule("gcxz", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(TxrzListActivity.this, GcxzActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (viewId == R.id.fl_txfl_mode) {
                openModule("txfl", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(TxrzListActivity.this, TxflActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (viewId == R.id.fl_rstx_mode) {
                openModule("rstx", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(TxrzListActivity.this, RstxActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (viewId == R.id.fl_txbdx_mode) {
                openModule("txbdx", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(TxrzListActivity.this, TxBdxActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (viewId == R.id.fl_txjs_mode) {
                openModule("txjs", new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(TxrzListActivity.this, TxjsActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    public final void openModule(final String key, final Runnable action) {
        //检查是否锁关
        LockPointBean pointBean = LockHelper.checkLockPoint(key);
        // handleScene receives the lock point and floatContainer and reports the chosen unlock
        // scene through onSuccess.
        LockHelper.handleScene(this, floatContainer, pointBean, new UnlockCallback() {
            @Override
            public void onSuccess(int unlockScene) {
                // Scenes 0, 1 and 4 unlock and launch straight away; 2, 3 and 5 wait for a payment
                // result; any other scene does nothing.
                switch (unlockScene) {
                    case 0:
                    case 1:
                    case 4: {
                        //直接进入游戏
                        GameSpStore.getInstance(TxrzListActivity.this).setGameUnlocked(key, true);
                        refreshLocks();
                        action.run();
                        return;
                    }
                    case 2:
                    case 3:
                    case 5: {
                        //等待支付成功后再进入游戏
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                GameSpStore.getInstance(TxrzListActivity.this).setGameUnlocked(key, true);
                                refreshLocks();
                                action.run();
                            }
                        });
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        });
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }
}
