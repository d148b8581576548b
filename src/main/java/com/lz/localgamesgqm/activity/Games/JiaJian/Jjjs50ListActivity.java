/*
 * Lists the six within-50 addition and subtraction games, keeps a lock overlay on each locked
 * entry, and starts a game only after its lock point is cleared. handleClick maps each entry to a
 * key and a launch Runnable, and unlockThen asks LockHelper.handleScene how to proceed. Some
 * scenes unlock and launch at once; others store the launch in pendingAction, which
 * onActivityResult runs after a successful result. refreshLocks runs on resume and after every
 * unlock to sync the overlays with stored unlock state. Keys are "jjjs_50_" plus an entry suffix
 * and must agree across refreshLocks, handleClick and the mtype extra.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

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
 * Description:简单加减50以内运算项目入口
 */
public class Jjjs50ListActivity extends BaseActivity {

    /**
     * Every clickable view here shares this listener, and handleClick dispatches by view id.
     */
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    /**
     * The container LockHelper.handleScene receives; the deferred path clears and hides it once
     * the unlock result arrives.
     */
    public FrameLayout floatContainer;
    /**
     * Only one deferred launch is kept, so a later deferred unlock overwrites any earlier one that
     * has not run.
     */
    public Runnable pendingAction;

    // lock overlay and lock icon of each game entry
    public FrameLayout lockSzfhLayout, lockJiaflxLayout, lockJianflxLayout, lockLjqhLayout, lockLjqcLayout, lockJjhhLayout;
    public ImageView lockSzfhIcon, lockJiaflxIcon, lockJianflxIcon, lockLjqhIcon, lockLjqcIcon, lockJjhhIcon;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only request 1 with RESULT_OK and "paysuccess" true runs the stored work. A null intent
        // returns earlier, and other results keep it stored.
        if (1 == requestCode && Activity.RESULT_OK == resultCode
                && data.getBooleanExtra("paysuccess", false)) {
            if (pendingAction != null) {
                pendingAction.run();
                // Reset after running so a repeated result cannot relaunch the game.
                pendingAction = null;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the AdManager singleton when this screen finishes, for example from the back
        // button.
        AdManager.getInstance().release();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jjjs_50_list);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks every lock point again on each return to the foreground.
        refreshLocks();
    }

    /**
     * A locked key keeps the overlay visible, with gn_vip for lock type "2" and gn_sps otherwise.
     * An unlocked key sets the overlay to GONE.
     */
    public final void updateLockState(String mtype, FrameLayout layout, ImageView icon) {
        LockPointBean lockPointBean = LockHelper.checkLockPoint(mtype);
        if (lockPointBean.isUnlock()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            if ("2".equals(lockPointBean.getLocktype())) {
                icon.setImageResource(R.mipmap.gn_vip);
            } else {
                icon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        final HorizontalScrollView scrollView = findViewById(R.id.scrollview_list);
        lockSzfhLayout = findViewById(R.id.fl_lock_jjjs_szfh);
        lockSzfhIcon = findViewById(R.id.iv_lock_jjjs_szfh);

        lockJiaflxLayout = findViewById(R.id.fl_lock_jjjs_jiaflx);
        lockJiaflxIcon = findViewById(R.id.iv_lock_jjjs_jiaflx);

        lockJianflxLayout = findViewById(R.id.fl_lock_jjjs_jianflx);
        lockJianflxIcon = findViewById(R.id.iv_lock_jjjs_jianflx);

        lockLjqhLayout = findViewById(R.id.fl_lock_jjjs_ljqh);
        lockLjqhIcon = findViewById(R.id.iv_lock_jjjs_ljqh);

        lockLjqcLayout = findViewById(R.id.fl_lock_jjjs_ljqc);
        lockLjqcIcon = findViewById(R.id.iv_lock_jjjs_ljqc);

        lockJjhhLayout = findViewById(R.id.fl_lock_jjjs_jjhh);
        lockJjhhIcon = findViewById(R.id.iv_lock_jjjs_jjhh);

        final LinearLayout listLayout = findViewById(R.id.ll_list);
        float listScale = 0.9f;
        // Keeps the list at least one screen wide even with few entries.
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Runs after layout, so the measured width and height are real values rather than zero.
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                int listLayoutWidth = listLayout.getWidth();
                final FrameLayout scrollCon = findViewById(R.id.fl_scroll_con);

                ViewGroup.LayoutParams scrollConLayoutParams = scrollCon.getLayoutParams();
                scrollConLayoutParams.width = listLayoutWidth;
                scrollCon.setLayoutParams(scrollConLayoutParams);

                ViewGroup.LayoutParams listLayoutParams = listLayout.getLayoutParams();
                // Fixes the list and container at the measured pixel width before scaling.
                listLayoutParams.width = listLayoutWidth;
                listLayout.setLayoutParams(listLayoutParams);

                listLayout.setScaleX(listScale);
                listLayout.setScaleY(listScale);
                // The pivot at the left edge and half-height shrinks the list leftward while
                // keeping it vertically centred.
                listLayout.setPivotY(listLayout.getHeight() / 2);
                listLayout.setPivotX(0);

                // The container is shrunk to the scaled width because scaling leaves layout width
                // unchanged. A 1200 px list gives (int)(1200 × 0.9) = 1080 px of scroll content.
                scrollConLayoutParams.width = (int) (listLayoutWidth * listScale);
                scrollCon.setLayoutParams(scrollConLayoutParams);
            }
        });


        findViewById(R.id.fl_jjjs_szfh).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_jiaflx).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_jianflx).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_ljqh).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_ljqc).setOnClickListener(clickListener);
        findViewById(R.id.fl_jjjs_jjhh).setOnClickListener(clickListener);
    }

    public final void handleClick(View v) {
        // Ignores taps ClickFilter treats as too fast, avoiding a double launch or double unlock.
        if (ClickFilter.isFastClick(v)) return;

        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.fl_jjjs_szfh) {
            // Only szfh opens SdfhActivity; the five others open JjjsActivity. "tiliScene" is
            // always "tl_" plus the key.
            unlockThen("jjjs_50_szfh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs50ListActivity.this, SdfhActivity.class);
                    intent.putExtra("mtype", "jjjs_50_szfh");
                    intent.putExtra("tiliScene", "tl_jjjs_50_szfh");
                    startActivity(intent);
                }
            });

        } else if (viewId == R.id.fl_jjjs_jiaflx) {
            unlockThen("jjjs_50_jiaflx", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs50ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_50_jiaflx");
                    intent.putExtra("tiliScene", "tl_jjjs_50_jiaflx");
                    startActivity(intent);
                }
            });

        } else if (viewId == R.id.fl_jjjs_jianflx) {
            unlockThen("jjjs_50_jianflx", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs50ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_50_jianflx");
                    intent.putExtra("tiliScene", "tl_jjjs_50_jianflx");
                    startActivity(intent);
                }
            });

        } else if (viewId == R.id.fl_jjjs_ljqh) {
            unlockThen("jjjs_50_ljqh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs50ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_50_ljqh");
                    intent.putExtra("tiliScene", "tl_jjjs_50_ljqh");
                    startActivity(intent);
                }
            });

        } else if (viewId == R.id.fl_jjjs_ljqc) {
            unlockThen("jjjs_50_ljqc", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs50ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_50_ljqc");
                    intent.putExtra("tiliScene", "tl_jjjs_50_ljqc");
                    startActivity(intent);
                }
            });

        } else if (viewId == R.id.fl_jjjs_jjhh) {
            unlockThen("jjjs_50_jjhh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Jjjs50ListActivity.this, JjjsActivity.class);
                    intent.putExtra("mtype", "jjjs_50_jjhh");
                    intent.putExtra("tiliScene", "tl_jjjs_50_jjhh");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Calls LockHelper.handleScene with the key's lock point. Scenes 0, 1 and 4 save the unlock,
     * refresh the overlays and launch immediately. Scenes 2, 3 and 5 defer the same steps to
     * onActivityResult. Other values leave everything unchanged.
     */
    public final void unlockThen(final String key, final Runnable action) {
        LockPointBean lockPoint = LockHelper.checkLockPoint(key);
        LockHelper.handleScene(this, floatContainer, lockPoint, new UnlockCallback() {
            @Override
            public void onSuccess(int scene) {
                switch (scene) {
                    case 0:
                    case 1:
                    case 4:
                        // Saving first lets refreshLocks see the unlock and hide the overlay
                        // before the game starts.
                        GameSpStore.getInstance(Jjjs50ListActivity.this).setGameUnlocked(key, true);
                        refreshLocks();
                        action.run();
                        break;
                    case 2:
                    case 3:
                    case 5:
                        // runs once the unlock result comes back in onActivityResult
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // Clears whatever handleScene placed in the float container before
                                // launching.
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                GameSpStore.getInstance(Jjjs50ListActivity.this).setGameUnlocked(key, true);
                                refreshLocks();
                                action.run();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * One line per entry; adding an entry also needs view lookups in initViews and a branch in
     * handleClick.
     */
    public final void refreshLocks() {
        updateLockState("jjjs_50_szfh", lockSzfhLayout, lockSzfhIcon);
        updateLockState("jjjs_50_jiaflx", lockJiaflxLayout, lockJiaflxIcon);
        updateLockState("jjjs_50_jianflx", lockJianflxLayout, lockJianflxIcon);
        updateLockState("jjjs_50_ljqh", lockLjqhLayout, lockLjqhIcon);
        updateLockState("jjjs_50_ljqc", lockLjqcLayout, lockLjqcIcon);
        updateLockState("jjjs_50_jjhh", lockJjhhLayout, lockJjhhIcon);
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

}
