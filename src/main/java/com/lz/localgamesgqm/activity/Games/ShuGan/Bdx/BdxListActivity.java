/*
 * Shows a scrollable menu of five comparison game entries, each covered by a lock overlay, and
 * opens the level picker for an entry once it is unlocked. Each entry pairs a lock key with a
 * frame and an icon, and updateAllLocks refreshes every overlay from LockHelper on resume and
 * after any unlock. A click goes through handleClick to tryEnterLevel. That method either unlocks
 * and launches at once, or parks the launch in pendingAction until onActivityResult reports a paid
 * success. initViews must run before updateAllLocks, because the lock views are only looked up
 * there.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.SelectLevels.LevelSelectActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

public class BdxListActivity extends BaseActivity {
    public FrameLayout floatContainer;

    /**
     * One overlay frame and one icon per entry; the frame covers the entry while it is locked.
     */
    public FrameLayout ktLockFrame, sz110LockFrame, sz1120LockFrame, sz2150LockFrame,sz51100LockFrame;
    public ImageView ktLockIcon, sz110LockIcon, sz1120LockIcon, sz2150LockIcon,sz51100LockIcon;
    /**
     * Launch deferred by tryEnterLevel for unlock types 2, 3 and 5. It holds at most one action,
     * so a later deferred unlock replaces an earlier one that never completed.
     */
    public Runnable pendingAction;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdx_list);
        initViews();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up unlocks made on other screens as well as on this one.
        updateAllLocks();
    }
    /**
     * Hides the overlay when the key is unlocked. Otherwise it shows the overlay with the VIP icon
     * for lock type "2" and the other icon for every other type, including a null type, since the
     * constant is on the left of equals.
     */
    public final void updateLock(String gameKey, FrameLayout frame, ImageView icon) {
        LockPointBean lockBean = LockHelper.checkLockPoint(gameKey);
        if (lockBean.isUnlock()) {
            frame.setVisibility(View.GONE);
        } else {
            frame.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean.getLocktype())) {
                icon.setImageResource(R.mipmap.gn_vip);
            } else {
                icon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);

        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        ScrollUtil.setUp(findViewById(R.id.scrollview_list));

        ktLockFrame = findViewById(R.id.fl_lock_bdx_kt);
        ktLockIcon = findViewById(R.id.iv_lock_bdx_kt);
        sz110LockFrame = findViewById(R.id.fl_lock_bdx_sz_1_10);
        sz110LockIcon = findViewById(R.id.iv_lock_bdx_sz_1_10);
        sz1120LockFrame = findViewById(R.id.fl_lock_bdx_sz_11_20);
        sz1120LockIcon = findViewById(R.id.iv_lock_bdx_sz_11_20);
        sz2150LockFrame = findViewById(R.id.fl_lock_bdx_sz_21_50);
        sz2150LockIcon = findViewById(R.id.iv_lock_bdx_sz_21_50);
        sz51100LockFrame = findViewById(R.id.fl_lock_bdx_sz_51_100);
        sz51100LockIcon = findViewById(R.id.iv_lock_bdx_sz_51_100);
        final LinearLayout listLayout = findViewById(R.id.ll_list);
        // Keeps the row at least as wide as the screen before layout, so the width read after
        // layout below is never narrower than the screen.
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Posted so it runs after the first layout pass, when getWidth returns the measured width
        // rather than 0.
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                int listW = listLayout.getWidth();
                FrameLayout fl = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams lp = fl.getLayoutParams();
                lp.width = listW;
                fl.setLayoutParams(lp);

                ViewGroup.LayoutParams lp1 = listLayout.getLayoutParams();
                lp1.width = listW;
                listLayout.setLayoutParams(lp1);

                // Scaling by 0.9 from the left edge and the vertical center shrinks the row on
                // screen without changing its layout size, so the container width is cut to match
                // below. For a measured width of 1000 the container ends at 900, which keeps empty
                // space on the right out of the scroll range.
                listLayout.setScaleX(0.9f);
                listLayout.setScaleY(0.9f);
                listLayout.setPivotY(listLayout.getHeight() / 2);
                listLayout.setPivotX(0);

                lp.width = (int) (listW * 0.9f);
                fl.setLayoutParams(lp);
            }
        });

        // Every entry shares one listener, and handleClick tells them apart by view id.
        findViewById(R.id.fl_bdx_kt).setOnClickListener(clickListener);
        findViewById(R.id.fl_bdx_sz_1_10).setOnClickListener(clickListener);
        findViewById(R.id.fl_bdx_sz_11_20).setOnClickListener(clickListener);
        findViewById(R.id.fl_bdx_sz_21_50).setOnClickListener(clickListener);
        findViewById(R.id.fl_bdx_sz_51_100).setOnClickListener(clickListener);

    }
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {

            handleClick(v);
        }
    };

    public final void handleClick(View v) {
        // Drops repeated taps on the same view, so one tap cannot start two unlocks or open two
        // level screens.
        if (ClickFilter.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.fl_bdx_kt) {
            // Each branch passes its lock key plus a Runnable that opens the level picker with
            // that key as mtype and a matching tl_-prefixed scene. The first number range uses
            // plain bdx_sz for both the lock and mtype.
            tryEnterLevel("bdx_kt", new Runnable() {
                @Override
                public void run() {
                    Intent intentBdxKt = new Intent(BdxListActivity.this, LevelSelectActivity.class);
                    intentBdxKt.putExtra("mtype", "bdx_kt");
                    intentBdxKt.putExtra("tiliScene","tl_bdx_kt");
                    startActivity(intentBdxKt);
                }
            });
        } else if (id == R.id.fl_bdx_sz_1_10) {
            tryEnterLevel("bdx_sz", new Runnable() {
                @Override
                public void run() {
                    Intent intentSz110 = new Intent(BdxListActivity.this, LevelSelectActivity.class);
                    intentSz110.putExtra("mtype", "bdx_sz");
                    intentSz110.putExtra("tiliScene","tl_bdx_sz");
                    startActivity(intentSz110);
                }
            });
        } else if (id == R.id.fl_bdx_sz_11_20) {
            tryEnterLevel("bdx_sz_11_20", new Runnable() {
                @Override
                public void run() {
                    Intent intentSz1120 = new Intent(BdxListActivity.this, LevelSelectActivity.class);
                    intentSz1120.putExtra("mtype", "bdx_sz_11_20");
                    intentSz1120.putExtra("tiliScene","tl_bdx_sz_11_20");
                    startActivity(intentSz1120);
                }
            });
        } else if (id == R.id.fl_bdx_sz_21_50) {
            tryEnterLevel("bdx_sz_21_50", new Runnable() {
                @Override
                public void run() {
                    Intent intentSz2150 = new Intent(BdxListActivity.this, LevelSelectActivity.class);
                    intentSz2150.putExtra("mtype", "bdx_sz_21_50");
                    intentSz2150.putExtra("tiliScene","tl_bdx_sz_21_50");
                    startActivity(intentSz2150);

                }
            });
        } else if (id == R.id.fl_bdx_sz_51_100) {
            tryEnterLevel("bdx_sz_51_100", new Runnable() {
                @Override
                public void run() {
                    Intent intentSz51100 = new Intent(BdxListActivity.this, LevelSelectActivity.class);
                    intentSz51100.putExtra("mtype", "bdx_sz_51_100");
                    intentSz51100.putExtra("tiliScene","tl_bdx_sz_51_100");
                    startActivity(intentSz51100);
                }
            });
        }

    }

    /**
     * Asks LockHelper to handle the entry's lock state inside floatContainer and reacts to the
     * type it reports. Types 0, 1 and 4 mark the key unlocked, refresh the overlays and launch at
     * once. Types 2, 3 and 5 defer the same work to pendingAction, and any other type does
     * nothing. The unlocked flag is written before updateAllLocks so the refresh sees it.
     */
    public final void tryEnterLevel(final String gameKey, final Runnable action) {
        LockPointBean lockPointBean = LockHelper.checkLockPoint(gameKey);
        LockHelper.handleSceneWithFlag(this, floatContainer, lockPointBean, false, new UnlockCallback() {
            @Override
            public void onSuccess(int type) {
                if (type == 0 ||
                        type == 1 ||
                        type == 4) {
                    GameSpStore.getInstance(BdxListActivity.this).setGameUnlocked(gameKey, true);
                    updateAllLocks();
                    action.run();
                } else if (type == 2 ||
                        type == 3 ||
                        type == 5) {
                    // runs once the result of the unlock screen reports success
                    setPendingAction(new Runnable() {
                        @Override
                        public void run() {
                            // Clears whatever was put into the float container before the deferred
                            // launch; the immediate path does not do this.
                            floatContainer.setVisibility(View.GONE);
                            floatContainer.removeAllViews();
                            GameSpStore.getInstance(BdxListActivity.this).setGameUnlocked(gameKey, true);
                            updateAllLocks();
                            action.run();
                        }
                    });
                }
            }
        });
    }

    public final void updateAllLocks() {
        updateLock("bdx_kt", ktLockFrame, ktLockIcon);
        updateLock("bdx_sz", sz110LockFrame, sz110LockIcon);
        updateLock("bdx_sz_11_20", sz1120LockFrame, sz1120LockIcon);
        updateLock("bdx_sz_21_50", sz2150LockFrame, sz2150LockIcon);
        updateLock("bdx_sz_51_100", sz51100LockFrame, sz51100LockIcon);
    }
    @Override
    public void finish() {
        super.finish();
        // Releases ad resources once the activity is finishing, whether it was closed by the back
        // button or by other means.
        AdManager.getInstance().release();
    }
    /**
     * 对外设置相关的回调
     */
    public void setPendingAction(Runnable action) {
        this.pendingAction = action;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data cannot carry the paysuccess flag, so it is ignored.
        if (data == null) return;
        boolean paysuccess = false;
        // Only request code 1 with RESULT_OK (-1) and paysuccess true runs the pending launch. The
        // action is cleared after running so a second result cannot launch again, while a failed
        // or cancelled result leaves it in place.
        if (1 == requestCode && -1 == resultCode) {
            paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess) {
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
            }
        }
    }
}
