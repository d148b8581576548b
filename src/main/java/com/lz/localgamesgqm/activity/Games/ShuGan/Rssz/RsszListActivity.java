/*
 * Shows the entry screen for the number game: a card mode and four number ranges, each under a
 * lock overlay. onResume calls refreshLocks, which hides or shows each overlay from LockHelper's
 * state. A tap passes through checkAndEnter, which hands the lock to LockHelper. Flags 0, 1 and 4
 * mark the entry unlocked and open it at once. Flags 2, 3 and 5 store a pendingAction, which
 * onActivityResult runs only when request code 1 returns with paysuccess true. The range entries
 * open LevelSelectActivity with an mtype that the game view later turns into its number range.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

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
import com.lz.localgamesgqm.activity.Games.Com.SelectLevels.LevelSelectActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.Card.RsszCardActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

/**
 * 认识数字选择页面
 */
public class RsszListActivity extends BaseActivity {

    /**
     * One overlay and icon pair per entry; refreshLocks pairs each of them with its scene key.
     */
    public FrameLayout lockCardLayer;
    public ImageView lockCardIcon;
    public FrameLayout lock1To10Layer;
    public ImageView lock1To10Icon;
    public FrameLayout lock11To20Layer;
    public ImageView lock11To20Icon;
    public FrameLayout lock21To50Layer;
    public ImageView lock21To50Icon;
    public FrameLayout lock51To100Layer;
    public ImageView lock51To100Icon;
    public FrameLayout floatContainer;

    /**
     * Deferred entry action, set by checkAndEnter for flags 2, 3 and 5, run at most once from
     * onActivityResult and then cleared.
     */
    public Runnable pendingAction;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data can carry no payment flag, so it is ignored.
        if (data == null) {
            return;
        }
        if (1 == requestCode && RESULT_OK==resultCode){
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            // Clearing after the run stops a later result from opening the same entry a second
            // time.
            if (paysuccess && pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // AdManager.stop runs on every finish, including the back-button path in onClick.
        AdManager.getInstance().stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rssz_list);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking on every resume lets unlocks made while another screen was open show up here.
        refreshLocks();
    }

    /**
     * An unlocked scene hides its overlay. A locked one shows it with the gn_vip icon when
     * locktype is "2" and the gn_sps icon for any other type.
     */
    public final void updateLock(String scene, FrameLayout layer, ImageView icon) {
        LockPointBean lockBean = LockHelper.checkLockPoint(scene);
        if (lockBean.isUnlock()) {
            layer.setVisibility(View.GONE);
        } else {
            layer.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean.getLocktype())) {
                icon.setImageResource(R.mipmap.gn_vip);
            } else {
                icon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);
        //返回图标
        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        HorizontalScrollView scrollView = findViewById(R.id.scrollview_list);
        ScrollUtil.setUp(scrollView);

        lockCardLayer = findViewById(R.id.fl_lock_rssz_card);
        lockCardIcon = findViewById(R.id.iv_lock_rssz_card);
        lock1To10Layer = findViewById(R.id.fl_lock_rssz_1_10);
        lock1To10Icon = findViewById(R.id.iv_lock_rssz_1_10);
        lock11To20Layer = findViewById(R.id.fl_lock_rssz_11_20);
        lock11To20Icon = findViewById(R.id.iv_lock_rssz_11_20);
        lock21To50Layer = findViewById(R.id.fl_lock_rssz_21_50);
        lock21To50Icon = findViewById(R.id.iv_lock_rssz_21_50);
        lock51To100Layer = findViewById(R.id.fl_lock_rssz_51_100);
        lock51To100Icon = findViewById(R.id.iv_lock_rssz_51_100);

        final LinearLayout listLayout = findViewById(R.id.ll_list);
        // A minimum width of one screen keeps a short list filling the row.
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // After layout, the measured list width is copied to both the container and the list. The
        // list is scaled to 90% from its left edge and vertical centre, and the container is
        // shrunk to match, so the scroll range fits the visible content; e.g. a width of 2000
        // leaves a container of 1800.
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = listLayout.getWidth();
                FrameLayout scrollConLayout = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams layoutParams = scrollConLayout.getLayoutParams();
                layoutParams.width = width;
                scrollConLayout.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = listLayout.getLayoutParams();
                layoutParams1.width = width;
                listLayout.setLayoutParams(layoutParams1);

                listLayout.setScaleX(0.9f);
                listLayout.setScaleY(0.9f);
                listLayout.setPivotY(listLayout.getHeight()/2);
                listLayout.setPivotX(0);

                layoutParams.width = (int) (width*0.9f);
                scrollConLayout.setLayoutParams(layoutParams);
            }
        });
        //点击事件
        findViewById(R.id.fl_rssz_card).setOnClickListener(clickListener);
        findViewById(R.id.fl_rssz_1_10).setOnClickListener(clickListener);
        findViewById(R.id.fl_rssz_11_20).setOnClickListener(clickListener);
        findViewById(R.id.fl_rssz_21_50).setOnClickListener(clickListener);
        findViewById(R.id.fl_rssz_51_100).setOnClickListener(clickListener);
    }

    //点击事件
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            RsszListActivity.this.onClick(v);
        }
    };

    public final void onClick(View v){
        // Fast repeat taps are dropped, so one tap cannot start two lock checks.
        if (clickFilter.isFastClick(v)){
            return;
        }
        final int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.fl_rssz_card) {
            // Scene keys here must match those in refreshLocks, or the overlay will not reflect
            // the unlock.
            checkAndEnter("rssz_card", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RsszListActivity.this, RsszCardActivity.class);
                    startActivity(intent);
                }
            });
        }
        else if (id == R.id.fl_rssz_1_10) {
            // The mtype strings match those buildRandomBean tests; "rssz_51_100" is not tested
            // there and reaches the 51–100 branch by default.
            checkAndEnter("rssz", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RsszListActivity.this, LevelSelectActivity.class);
                    intent.putExtra("mtype", "rssz");
                    intent.putExtra("tiliScene", "tl_rssz");
                    startActivity(intent);
                }
            });
        }
        else if (id == R.id.fl_rssz_11_20) {
            checkAndEnter("rssz_11_20", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RsszListActivity.this, LevelSelectActivity.class);
                    intent.putExtra("mtype", "rssz_11_20");
                    intent.putExtra("tiliScene", "tl_rssz_11_20");
                    startActivity(intent);
                }
            });
        }
        else if (id == R.id.fl_rssz_21_50) {
            checkAndEnter("rssz_21_50", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RsszListActivity.this, LevelSelectActivity.class);
                    intent.putExtra("mtype", "rssz_21_50");
                    intent.putExtra("tiliScene", "tl_rssz_21_50");
                    startActivity(intent);
                }
            });
        }
        else if (id == R.id.fl_rssz_51_100) {
            checkAndEnter("rssz_51_100", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RsszListActivity.this, LevelSelectActivity.class);
                    intent.putExtra("mtype", "rssz_51_100");
                    intent.putExtra("tiliScene", "tl_rssz_51_100");
                    startActivity(intent);
                }
            });
        }
    }

    public final void checkAndEnter(final String key, final Runnable onEnter) {
        LockPointBean lockBean = LockHelper.checkLockPoint(key);
        LockHelper.handleSceneWithFlag(this, floatContainer, lockBean, false, new UnlockCallback() {
            @Override
            public void onSuccess(int flag) {
                // Flags 0, 1 and 4 unlock and enter immediately; flags 2, 3 and 5 defer entry
                // until the payment result; any other flag does nothing.
                switch (flag) {
                    case 0:
                    case 1:
                    case 4:
                        GameSpStore.getInstance(RsszListActivity.this).setGameUnlocked(key, true);
                        refreshLocks();
                        onEnter.run();
                        break;
                    case 2:
                    case 3:
                    case 5:
                        //等待支付结果后再进入
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // Removes whatever LockHelper placed in the float container before
                                // marking the key unlocked and entering.
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                GameSpStore.getInstance(RsszListActivity.this).setGameUnlocked(key, true);
                                refreshLocks();
                                onEnter.run();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Covers the same five keys checkAndEnter uses, so one call updates every overlay.
     */
    public final void refreshLocks() {
        updateLock("rssz_card", lockCardLayer, lockCardIcon);
        updateLock("rssz", lock1To10Layer, lock1To10Icon);
        updateLock("rssz_11_20", lock11To20Layer, lock11To20Icon);
        updateLock("rssz_21_50", lock21To50Layer, lock21To50Icon);
        updateLock("rssz_51_100", lock51To100Layer, lock51To100Icon);
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

}
