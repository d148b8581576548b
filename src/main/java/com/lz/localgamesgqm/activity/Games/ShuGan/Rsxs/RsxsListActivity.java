/*
 * Menu screen offering two count-in-order entries, keyed rsxs_5 and rsxs_10, each guarded by a
 * lock. A tap goes through checkUnlock, which asks LockHelper to handle the lock; an immediate
 * unlock persists the key in GameSpStore and opens LevelSelectActivity at once, while other unlock
 * types store a pendingAction. That action runs only when onActivityResult receives a successful
 * payment result. refreshLocks redraws both lock overlays from LockHelper in onResume and after
 * every unlock.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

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
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

public class RsxsListActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rsxs_list);

        initViews();

    }

    /**
     * Lock overlay and icon for the rsxs_5 entry, refreshed by updateLock.
     */
    public FrameLayout lockLayout5;
    public ImageView lockIcon5;

    public FrameLayout lockLayout10;
    public ImageView lockIcon10;

    public FrameLayout floatLayout;

    /**
     * Must run after setContentView, since it looks up every view this screen uses.
     */
    public final void initViews() {

        floatLayout = findViewById(R.id.fl_float);

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(clickListener);


        HorizontalScrollView horizontalScrollView = findViewById(R.id.scrollview_list);
        ScrollUtil.setUp(horizontalScrollView);


        lockLayout5 = findViewById(R.id.fl_lock_rsxs_5);
        lockIcon5 = findViewById(R.id.iv_lock_rsxs_5);
        lockLayout10 = findViewById(R.id.fl_lock_rsxs_10);
        lockIcon10 = findViewById(R.id.iv_lock_rsxs_10);


        final LinearLayout listLayout = findViewById(R.id.ll_list);

        // At least screen-wide, so a short list still fills the scroll view.
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Posted so the list's laid-out width is known. The container is first set to that width,
        // the list is drawn at 90%, and the container then shrinks to match. Example: width 2000
        // gives a container of 1800.
        listLayout.post(new Runnable() {
            @Override
            public void run() {

                int width = listLayout.getWidth();
                float scale = 0.9f;

                FrameLayout scrollCon = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams scrollConLp = scrollCon.getLayoutParams();
                scrollConLp.width = width;

                scrollCon.setLayoutParams(scrollConLp);

                ViewGroup.LayoutParams contentLayoutLp = listLayout.getLayoutParams();
                contentLayoutLp.width = width;
                listLayout.setLayoutParams(contentLayoutLp);

                listLayout.setScaleX(scale);
                listLayout.setScaleY(scale);

                scrollConLp.width = (int)(width * scale);
                scrollCon.setLayoutParams(scrollConLp);
            }
        });

        findViewById(R.id.fl_rsxs_5).setOnClickListener(clickListener);
        findViewById(R.id.fl_rsxs_10).setOnClickListener(clickListener);

    }

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    /**
     * Back closes the screen; each entry runs its launch only through checkUnlock, so a locked
     * entry cannot open LevelSelectActivity directly.
     */
    public final void handleClick(View v) {

        if(clickFilter.isFastClick(v)){
            return;
        }

        int id = v.getId();
        if(id==R.id.iv_back){
            this.finish();
        }else if(id == R.id.fl_rsxs_5){

            final String key = "rsxs_5";


            checkUnlock(key, new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RsxsListActivity.this, LevelSelectActivity.class);
                    // The key that was unlocked also becomes the mtype that the level screen
                    // receives.
                    intent.putExtra("mtype",key);
                    intent.putExtra("tiliScene","tl_rsxs_5");
                    startActivity(intent);
                }
            });
        }else if(id == R.id.fl_rsxs_10){

            final String key = "rsxs_10";
            checkUnlock(key, new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(RsxsListActivity.this, LevelSelectActivity.class);
                    intent.putExtra("mtype",key);
                    intent.putExtra("tiliScene","tl_rsxs_10");
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Types 0, 1 and 4 unlock and launch right away. Types 2, 3 and 5 only store a pendingAction;
     * any other type does nothing.
     */
    public final void checkUnlock(final String key, final Runnable action) {
        LockPointBean lockPointBean = LockHelper.checkLockPoint(key);
        LockHelper.handleSceneWithFlag(this, floatLayout, lockPointBean, false, new UnlockCallback() {
            @Override
            public void onSuccess(int type) {

                switch (type) {
                    case 0:
                    case 1:
                    case 4: {
                        // Saving the unlock before refreshLocks lets the overlay for this key
                        // disappear immediately.
                        GameSpStore spStore = GameSpStore.getInstance(com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs.RsxsListActivity.this);
                        spStore.setGameUnlocked(key, true);
                        refreshLocks();
                        action.run();
                        break;
                    }
                    case 2:
                    case 3:
                    case 5: {
                        // unlock once the payment result comes back
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // Also removes the floating layer that LockHelper was given, which
                                // the immediate path leaves alone.
                                RsxsListActivity.this.floatLayout.setVisibility(View.GONE);
                                RsxsListActivity.this.floatLayout.removeAllViews();

                                GameSpStore spStore = GameSpStore.getInstance(com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs.RsxsListActivity.this);
                                spStore.setGameUnlocked(key, true);
                                refreshLocks();
                                action.run();
                            }
                        });
                        break;
                    }
                    default:
                        break;

                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Releases AdManager each time this screen closes.
        AdManager.getInstance().release();
    }

    /**
     * An unlocked key hides its overlay; a locked one shows it, with the gn_vip icon for locktype
     * "2" and gn_sps for any other type.
     */
    public final void updateLock(String gamekey, FrameLayout lockLayout, ImageView lockIcon) {

        LockPointBean lockPointBean = LockHelper.checkLockPoint(gamekey);
        if(lockPointBean.isUnlock()){
            lockLayout.setVisibility(View.GONE);
        }else{
            lockLayout.setVisibility(View.VISIBLE);
            if("2".equals(lockPointBean.getLocktype())){
                lockIcon.setImageResource(R.mipmap.gn_vip);
            }else{
                lockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public final void refreshLocks() {
        updateLock("rsxs_5", lockLayout5, lockIcon5);
        updateLock("rsxs_10", lockLayout10, lockIcon10);
    }

    /**
     * Holds at most one deferred unlock; a later setPendingAction replaces an earlier one that has
     * not run yet.
     */
    public Runnable pendingAction;
    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }

        // Only request code 1 with RESULT_OK (-1), together with a true paysuccess extra, runs the
        // deferred unlock.
        if(1 == requestCode && -1 == resultCode){

            boolean paysuccess = data.getBooleanExtra("paysuccess",false);
            if(paysuccess){
                if(pendingAction!=null){
                    pendingAction.run();
                    // Cleared after running, so one payment result unlocks exactly once.
                    pendingAction = null;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the locks whenever the screen returns, so unlocks made elsewhere show up.
        refreshLocks();
    }
}
