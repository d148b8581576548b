/*
 * Shows two counting-game entries, one for 1 to 10 and one for 11 to 20, each with a lock overlay
 * that is refreshed on every resume. Tapping an entry asks LockHelper to handle that entry's lock
 * point inside floatLayer. On success the entry is marked unlocked in GameSpStore and
 * LevelSelectActivity opens with the matching mtype and scene key, either at once or, for some
 * lock scenes, only after onActivityResult receives a successful payment and runs the stored
 * pendingAction. The strings "sys" and "sys_11_20" link the lock checks, the stored unlock flags
 * and the mtype passed on.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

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
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

public class SysListActivity extends BaseActivity {

    public FrameLayout floatLayer; //用于展示子 dialog

    /**
     * Overlay and icon covering the 1 to 10 entry while it is locked; the next pair does the same
     * for 11 to 20.
     */
    public FrameLayout lockSys1To10Layout;
    public ImageView lockSys1To10Image;

    public FrameLayout lockSys11To20Layout;
    public ImageView lockSys11To20Image;

    //回调
    public Runnable pendingAction;

    //=========

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sys_list);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        //刷新锁
        refreshLocks();
    }

    @Override
    public void finish() {
        super.finish();

        AdManager.getInstance().release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent returns here, so it can never trigger the pending action.
        if (data==null)
            return;

        // Requires request code 1, resultCode -1 (Activity.RESULT_OK) and a true "paysuccess"
        // extra. The pending action runs once and is cleared, so a later result cannot repeat it.
        if (1==requestCode && -1==resultCode){
            boolean issuc = data.getBooleanExtra("paysuccess", false);
            if (issuc) { //支付成功
                if (pendingAction!=null) {
                    pendingAction.run();
                    pendingAction = null;
                }
            }
        }
    }

    /**
     * Reads the current lock state for gamepoint: an unlocked point hides its overlay, and a
     * locked one shows it with the icon chosen by lock type.
     */
    public final void updateLockState(String gamepoint, FrameLayout lock_view, ImageView lock_image){
        LockPointBean lock = LockHelper.checkLockPoint(gamepoint);
        if (lock.isUnlock()) {
            lock_view.setVisibility(View.GONE);
        } else {
            lock_view.setVisibility(View.VISIBLE);
            // Lock type "2" shows one icon, and any other locked type shows the other.
            if ("2".equals(lock.getLocktype())){
                lock_image.setImageResource(R.mipmap.gn_vip);
            } else {
                lock_image.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public final void initViews(){

        floatLayer = findViewById(R.id.fl_float);

        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        HorizontalScrollView h_scrollview = findViewById(R.id.scrollview_list);
        ScrollUtil.setUp(h_scrollview);

        lockSys1To10Layout = findViewById(R.id.fl_lock_sys_1_10);
        lockSys1To10Image = findViewById(R.id.iv_lock_sys_1_10);
        lockSys11To20Layout = findViewById(R.id.fl_lock_sys_11_20);
        lockSys11To20Image = findViewById(R.id.iv_lock_sys_11_20);

        final LinearLayout item_con_layout = findViewById(R.id.ll_list);
        // The minimum width is the screen width, so the list fills the screen even with few items.
        item_con_layout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Runs after layout. It pins both the scroll container and the list to the list's measured
        // width, shrinks the list to 90% visually, and then narrows the container to 90% so the
        // scroll range matches the scaled content. Example: a 2000 px list leaves a 1800 px
        // container.
        item_con_layout.post(new Runnable() {
            @Override
            public void run() {
                int width = item_con_layout.getWidth();

                FrameLayout item_con = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams lp = item_con.getLayoutParams();
                lp.width = width;
                item_con.setLayoutParams(lp);

                ViewGroup.LayoutParams lp_sum = item_con_layout.getLayoutParams();
                lp_sum.width = width;
                item_con_layout.setLayoutParams(lp_sum);

                item_con_layout.setScaleX(0.9f);
                item_con_layout.setScaleY(0.9f);

                lp.width = (int)(width * 0.9f);
                item_con.setLayoutParams(lp);
            }
        });

        findViewById(R.id.fl_sys_1_10).setOnClickListener(clickListener);
        findViewById(R.id.fl_sys_11_20).setOnClickListener(clickListener);
    }

    public final void onItemClick(View view){
        // Taps that ClickFilter reports as too fast are ignored.
        if (ClickFilter.isFastClick(view))
            return;

        int id = view.getId();
        if (id==R.id.iv_back){
            finish();
        } else if(id==R.id.fl_sys_1_10) {
            // The Runnable opens level selection only once the unlock check below succeeds.
            checkUnlockAndRun("sys", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SysListActivity.this, LevelSelectActivity.class);
                    intent.putExtra("mtype", "sys");
                    intent.putExtra("tiliScene", "tl_sys");
                    startActivity(intent);
                }
            });

        } else if(id==R.id.fl_sys_11_20) {
            checkUnlockAndRun("sys_11_20", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SysListActivity.this, LevelSelectActivity.class);
                    intent.putExtra("mtype", "sys_11_20");
                    intent.putExtra("tiliScene", "tl_sys_11_20");
                    startActivity(intent);
                }
            });
        }
    }

    //执行
    public final void checkUnlockAndRun(final String gamepoint, final Runnable action){

        // The lock is looked up again on every tap, so it reflects any unlock stored since the
        // last refresh.
        LockPointBean lock = LockHelper.checkLockPoint(gamepoint);
        boolean hide_countdown = false;

        LockHelper.handleSceneWithFlag(
                SysListActivity.this
                , floatLayer
                , lock
                , hide_countdown
                , new UnlockCallback() {
                    @Override
                    public void onSuccess(int lockScene) {
                        // Scenes 0, 1 and 4 store the unlock, refresh the overlays and open the
                        // entry at once. Scenes 2, 3 and 5 defer the same steps to pendingAction.
                        // Any other scene value does nothing.
                        if (lockScene == 0
                                || lockScene == 1
                                || lockScene == 4){
                            GameSpStore.getInstance(SysListActivity.this).setGameUnlocked(gamepoint, true);
                            refreshLocks();
                            action.run();

                        } else if(lockScene == 2
                                || lockScene == 3
                                || lockScene == 5){

                            // The deferred action also hides and empties floatLayer. Setting it
                            // replaces any earlier pending action, so after payment only the last
                            // tapped entry opens.
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    floatLayer.setVisibility(View.GONE);
                                    floatLayer.removeAllViews();
                                    GameSpStore.getInstance(SysListActivity.this)
                                            .setGameUnlocked(gamepoint, true);
                                    refreshLocks();
                                    action.run();
                                }
                            });
                        }
                    }
                });
    }

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            onItemClick(view);
        }
    };

    //单独刷新所有的展示锁
    public final void refreshLocks(){

        // Each call re-checks both lock points and updates both overlays.
        updateLockState("sys", lockSys1To10Layout, lockSys1To10Image);
        updateLockState("sys_11_20", lockSys11To20Layout, lockSys11To20Image);
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }
}
