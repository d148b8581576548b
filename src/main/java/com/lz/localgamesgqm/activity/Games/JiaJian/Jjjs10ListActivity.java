/*
 * Shows a horizontally scrolling row of six sub-game entries whose keys carry the "jjjs_10_"
 * prefix, with each entry's lock overlay refreshed from LockHelper on every resume. handleClick
 * filters fast clicks, then unlockAndRun asks LockHelper.handleScene to resolve the lock for that
 * key. Scenes 0, 1 and 4 store the unlock in GameSpStore and start the game straight away. Scenes
 * 2, 3 and 5 store the same work in mPendingAction, which onActivityResult runs only after request
 * code 1 returns RESULT_OK with paysuccess true.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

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
import com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh.SdfhActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.UnlockCallback;

/**
 * 加减游戏列表页
 * 共6个子游戏，点击后按锁定状态解锁并进入对应游戏
 */
public class Jjjs10ListActivity extends BaseActivity {

    /**
     * Unlock-and-launch work kept until a payment result arrives. It holds a single action, so a
     * later deferred click replaces an earlier one. It is nulled after running so it cannot fire
     * twice.
     */
    public Runnable mPendingAction;

    // ======================== 生命周期 ========================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, because every view lookup there depends on
        // it.
        setContentView(R.layout.activity_jjjs_10_list);
        initViews();
    }

    /**
     * Overlay frame and icon per entry, filled by initViews and shown or hidden by
     * updateLockState; floatContainer is the container handed to LockHelper.handleScene and
     * cleared by the deferred action.
     */
    public FrameLayout lockSzfhFrame;
    public ImageView lockSzfhIcon;
    public FrameLayout lockJiaflxFrame;
    public ImageView lockJiaflxIcon;
    public FrameLayout lockJianflxFrame;
    public ImageView lockJianflxIcon;
    public FrameLayout lockLjqhFrame;
    public ImageView lockLjqhIcon;
    public FrameLayout lockLjqcFrame;
    public ImageView lockLjqcIcon;
    public FrameLayout lockJjhhFrame;
    public ImageView lockJjhhIcon;
    public FrameLayout floatContainer;

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks all six locks on each return to the foreground, so unlocks stored while
        // another screen was open appear here.
        refreshLocks();
    }

    /**
     * One listener serves the back button and all six entries, forwarding every click to
     * handleClick.
     */
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Releases the shared AdManager instance each time this page finishes, back button
        // included.
        AdManager.getInstance().release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result Intent ends the method early, and the pending action is kept.
        if(data == null){
            return;
        }
        // Only request code 1 with RESULT_OK (-1) is handled; any other combination leaves
        // mPendingAction as it is.
        if(1 == requestCode && -1 == resultCode){
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if(paysuccess){
                if(mPendingAction!=null){
                    // The action runs before the field is nulled, so an exception would leave it
                    // set.
                    mPendingAction.run();
                    mPendingAction=null;
                }
            }
        }
    }

    /**
     * Hides the overlay when the key reports unlocked. Otherwise it shows the overlay with gn_vip
     * for lock type "2" and gn_sps for any other type, including null, which the literal-first
     * equals avoids dereferencing.
     */
    public final void updateLockState(String key, FrameLayout lockFrame, ImageView lockIcon) {
        LockPointBean lockInfo = LockHelper.checkLockPoint(key);
        if (lockInfo.isUnlock()) {
            lockFrame.setVisibility(View.GONE);
        } else {
            lockFrame.setVisibility(View.VISIBLE);
            if ("2".equals(lockInfo.getLocktype())) {
                lockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                lockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    // ======================== 初始化 ========================

    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);

        // 返回
        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        // 滚动适配
        HorizontalScrollView scrollView = findViewById(R.id.scrollview_list);
        lockSzfhFrame = findViewById(R.id.fl_lock_jjjs_szfh);
        lockSzfhIcon = findViewById(R.id.iv_lock_jjjs_szfh);
        lockJiaflxFrame = findViewById(R.id.fl_lock_jjjs_jiaflx);
        lockJiaflxIcon = findViewById(R.id.iv_lock_jjjs_jiaflx);
        lockJianflxFrame = findViewById(R.id.fl_lock_jjjs_jianflx);
        lockJianflxIcon = findViewById(R.id.iv_lock_jjjs_jianflx);
        lockLjqhFrame = findViewById(R.id.fl_lock_jjjs_ljqh);
        lockLjqhIcon = findViewById(R.id.iv_lock_jjjs_ljqh);
        lockLjqcFrame = findViewById(R.id.fl_lock_jjjs_ljqc);
        lockLjqcIcon = findViewById(R.id.iv_lock_jjjs_ljqc);
        lockJjhhFrame = findViewById(R.id.fl_lock_jjjs_jjhh);
        lockJjhhIcon = findViewById(R.id.iv_lock_jjjs_jjhh);
        final LinearLayout list = findViewById(R.id.ll_list);
        // Keeps the row at least one screen wide even when its entries are narrower.
        list.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Posted so it runs after layout, when the row has a real measured width rather than 0.
        list.post(new Runnable() {
            @Override
            public void run() {
                int w=list.getWidth();
                final FrameLayout fl_scroll_con = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams paramsCon = fl_scroll_con.getLayoutParams();
                // Fixes both the container and the row at the measured width w before any scaling.
                paramsCon.width=w;
                fl_scroll_con.setLayoutParams(paramsCon);
                ViewGroup.LayoutParams params = list.getLayoutParams();
                params.width=w;
                list.setLayoutParams(params);
                // Scales the row to 90% about its left edge and vertical centre, keeping it
                // left-aligned and centred vertically.
                list.setScaleX(0.9f);
                list.setScaleY(0.9f);
                list.setPivotY(list.getHeight()/2);
                list.setPivotX(0);

                // Scale does not affect layout size, so the container is narrowed to 90% of w to
                // match the drawn row. For example, w = 1000 gives 900, so scrolling ends at the
                // last visible entry. The int cast drops any fraction.
                paramsCon.width=(int) (w*0.9f);
                fl_scroll_con.setLayoutParams(paramsCon);
            }
        });

        // 子游戏点击
        findViewById(R.id.fl_jjjs_szfh).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_jiaflx).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_jianflx).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_ljqh).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_ljqc).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_jjhh).setOnClickListener(clickListener);
    }

    // ======================== 点击分发 ========================

    public final void handleClick(View v) {
        // Ignores the click when ClickFilter.isFastClick flags it, so a quick double tap starts
        // only one unlock flow.
        if(ClickFilter.isFastClick(v))return;
        int id = v.getId();

        if (id == R.id.iv_back) {
            finish();
            return;
        }

        // Only this entry launches SdfhActivity; the other five launch JjjsActivity. All pass
        // their key as "mtype" and "tl_" plus the key as "tiliScene".
        if (id == R.id.fl_jjjs_szfh) {
            unlockAndRun("jjjs_10_szfh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs10ListActivity.this, SdfhActivity.class);
                    intent.putExtra("mtype", "jjjs_10_szfh");
                    intent.putExtra("tiliScene", "tl_jjjs_10_szfh");
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_jjjs_jiaflx) {
            unlockAndRun("jjjs_10_jiaflx", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs10ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_10_jiaflx");
                    intent.putExtra("tiliScene", "tl_jjjs_10_jiaflx");
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_jjjs_jianflx) {
            unlockAndRun("jjjs_10_jianflx", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs10ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_10_jianflx");
                    intent.putExtra("tiliScene", "tl_jjjs_10_jianflx");
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_jjjs_ljqh) {
            unlockAndRun("jjjs_10_ljqh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs10ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_10_ljqh");
                    intent.putExtra("tiliScene", "tl_jjjs_10_ljqh");
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_jjjs_ljqc) {
            unlockAndRun("jjjs_10_ljqc", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs10ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_10_ljqc");
                    intent.putExtra("tiliScene", "tl_jjjs_10_ljqc");
                    startActivity(intent);
                }
            });
            return;
        }

        if (id == R.id.fl_jjjs_jjhh) {
            unlockAndRun("jjjs_10_jjhh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs10ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_10_jjhh");
                    intent.putExtra("tiliScene", "tl_jjjs_10_jjhh");
                    startActivity(intent);
                }
            });
            return;
        }
    }

    // ======================== 锁定 ========================

    public final void unlockAndRun(final String key, final Runnable onUnlocked) {
        // The lock is looked up fresh on each click instead of trusting the overlay state.
        LockPointBean lockInfo = LockHelper.checkLockPoint(key);
        LockHelper.handleScene(this, floatContainer, lockInfo, new UnlockCallback() {
            @Override
            public void onSuccess(int scene) {
                // The scene chooses between unlocking at once and waiting for payment; other
                // values are ignored here.
                switch (scene) {
                    case 0:
                    case 1:
                    case 4:
                        // Persists the unlock, then refreshes the overlays, then launches, so the
                        // list is current when the user comes back.
                        GameSpStore.getInstance(Jjjs10ListActivity.this).setGameUnlocked(key, true);
                        refreshLocks();
                        onUnlocked.run();
                        break;
                    case 2:
                    case 3:
                    case 5:
                        // 等待支付结果返回后再解锁进入
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // Hides and empties the container that handleScene used, then
                                // repeats the immediate-unlock steps.
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                GameSpStore.getInstance(Jjjs10ListActivity.this).setGameUnlocked(key, true);
                                refreshLocks();
                                onUnlocked.run();
                            }
                        });
                        break;
                }
            }
        });
    }

    public final void refreshLocks() {
        // These keys must match those in handleClick, and each is paired with its own overlay
        // views.
        updateLockState("jjjs_10_szfh", lockSzfhFrame, lockSzfhIcon);
        updateLockState("jjjs_10_jiaflx", lockJiaflxFrame, lockJiaflxIcon);
        updateLockState("jjjs_10_jianflx", lockJianflxFrame, lockJianflxIcon);
        updateLockState("jjjs_10_ljqh", lockLjqhFrame, lockLjqhIcon);
        updateLockState("jjjs_10_ljqc", lockLjqcFrame, lockLjqcIcon);
        updateLockState("jjjs_10_jjhh", lockJjhhFrame, lockJjhhIcon);
    }

    /**
     * Replaces any earlier pending action without running it.
     */
    public void setPendingAction(Runnable pendingAction) {
        this.mPendingAction = pendingAction;
    }
}
