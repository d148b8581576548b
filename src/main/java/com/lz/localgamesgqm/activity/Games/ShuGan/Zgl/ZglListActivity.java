/*
 * Shows a horizontally scrolling list of pattern-game modes, each card with a lock overlay, and
 * starts ZglActivity for the chosen mode once it is unlocked. handleClick maps the tapped card to
 * a lock key and a tiliScene string, and startLevel sends that pair through unlockThen. unlockThen
 * either opens the game at once or holds the launch in pendingAction until onActivityResult
 * reports a paid result. refreshLocks re-reads every lock on resume and after each unlock so the
 * overlays match the stored state.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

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
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.UnlockCallback;

public class ZglListActivity extends BaseActivity {

  /**
   * Lock overlay and icon for each mode card; refreshLocks shows or hides each overlay and sets
   * its icon by lock type.
   */
  public FrameLayout lockXhglTxLayout;
  public ImageView lockXhglTxIcon;
  public FrameLayout lockXhglSzLayout;
  public ImageView lockXhglSzIcon;
  public FrameLayout lockXls1To10Layout;
  public ImageView lockXls1To10Icon;
  public FrameLayout lockTs1To10Layout;
  public ImageView lockTs1To10Icon;
  public FrameLayout lockXls11To20Layout;
  public ImageView lockXls11To20Icon;
  public FrameLayout lockTs11To20Layout;
  public ImageView lockTs11To20Icon;
  public FrameLayout lockXls21To50Layout;
  public ImageView lockXls21To50Icon;
  public FrameLayout lockTs21To50Layout;
  public ImageView lockTs21To50Icon;
  public FrameLayout lockXls51To100Layout;
  public ImageView lockXls51To100Icon;
  public FrameLayout lockTs51To100Layout;
  public ImageView lockTs51To100Icon;

  /**
   * Launch held until a successful payment result arrives; only one is kept, so a newer deferred
   * unlock replaces an older one.
   */
  public Runnable pendingAction;
  /**
   * Layer that LockHelper is given for its unlock scene; the pending action hides and empties it
   * before launching.
   */
  public FrameLayout floatLayer;

  public ClickCallback clickListener = new ClickCallback() {
    @Override
    public void onViewClick(View v) {
      handleClick(v);
    }
  };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zgl_list);
    initViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-checks locks each time the screen comes back, so the overlays reflect stored state after
    // returning from another screen.
    refreshLocks();
  }

  public final void unlockThen(final String key, final Runnable onUnlocked) {
    // The lock is looked up by the same key that is later stored as unlocked, so key must match
    // the one refreshLocks uses for that card.
    LockPointBean lockPoint = LockHelper.checkLockPoint(key);
    LockHelper.handleScene(this, floatLayer, lockPoint, new UnlockCallback() {

      @Override
      public void onSuccess(int type) {
        // Types 0, 1 and 4 unlock and launch at once; types 2, 3 and 5 defer the same steps to
        // pendingAction, which onActivityResult runs. Any other type does nothing.
        switch (type) {
        case 0:
        case 1:
        case 4:
          GameSpStore.getInstance(ZglListActivity.this).setGameUnlocked(key, true);
          // Refreshing before running the launch clears this card's overlay before the game screen
          // opens.
          refreshLocks();
          onUnlocked.run();
          break;
        case 2:
        case 3:
        case 5:
          setPendingAction(new Runnable() {
            @Override
            public void run() {
              floatLayer.setVisibility(View.GONE);
              floatLayer.removeAllViews();
              GameSpStore.getInstance(ZglListActivity.this).setGameUnlocked(key, true);
              refreshLocks();
              onUnlocked.run();
            }
          });
          break;
        }
      }
    });
  }

  /**
   * These keys must match those handleClick passes to startLevel; for example, the xls 1-10 card
   * uses zgl_jd in both places.
   */
  public final void refreshLocks() {
    applyLockState("zgl_xhgl_tx", lockXhglTxLayout, lockXhglTxIcon);
    applyLockState("zgl_xhgl_sz", lockXhglSzLayout, lockXhglSzIcon);
    applyLockState("zgl_jd", lockXls1To10Layout, lockXls1To10Icon);
    applyLockState("zgl_kn", lockTs1To10Layout, lockTs1To10Icon);
    applyLockState("zgl_xls_11_20", lockXls11To20Layout, lockXls11To20Icon);
    applyLockState("zgl_ts_11_20", lockTs11To20Layout, lockTs11To20Icon);
    applyLockState("zgl_xls_21_50", lockXls21To50Layout, lockXls21To50Icon);
    applyLockState("zgl_ts_21_50", lockTs21To50Layout, lockTs21To50Icon);
    applyLockState("zgl_xls_51_100", lockXls51To100Layout, lockXls51To100Icon);
    applyLockState("zgl_ts_51_100", lockTs51To100Layout, lockTs51To100Icon);
  }

  public final void applyLockState(String key, FrameLayout lockLayout, ImageView lockIcon) {
    LockPointBean lockPoint = LockHelper.checkLockPoint(key);
    // Unlocked cards hide the overlay; locked ones show the VIP icon when locktype is "2" and the
    // other icon for any other value, including null.
    if (lockPoint.isUnlock()) {
      lockLayout.setVisibility(View.GONE);
    } else {
      lockLayout.setVisibility(View.VISIBLE);
      if ("2".equals(lockPoint.getLocktype())) {
        lockIcon.setImageResource(R.mipmap.gn_vip);
      } else {
        lockIcon.setImageResource(R.mipmap.gn_sps);
      }
    }
  }

  public final void initViews() {
    floatLayer = findViewById(R.id.fl_float);
    ImageView backBtn = findViewById(R.id.iv_back);
    backBtn.setOnClickListener(clickListener);

    HorizontalScrollView scrollView = findViewById(R.id.scrollview_list);
    ScrollUtil.setUp(scrollView);
    lockXhglTxLayout = findViewById(R.id.fl_lock_xhgl_tx);
    lockXhglTxIcon = findViewById(R.id.iv_lock_xhgl_tx);
    lockXhglSzLayout = findViewById(R.id.fl_lock_xhgl_sz);
    lockXhglSzIcon = findViewById(R.id.iv_lock_xhgl_sz);
    lockXls1To10Layout = findViewById(R.id.fl_lock_xls_1_10);
    lockXls1To10Icon = findViewById(R.id.iv_lock_xls_1_10);
    lockTs1To10Layout = findViewById(R.id.fl_lock_ts_1_10);
    lockTs1To10Icon = findViewById(R.id.iv_lock_ts_1_10);
    lockXls11To20Layout = findViewById(R.id.fl_lock_xls_11_20);
    lockXls11To20Icon = findViewById(R.id.iv_lock_xls_11_20);
    lockTs11To20Layout = findViewById(R.id.fl_lock_ts_11_20);
    lockTs11To20Icon = findViewById(R.id.iv_lock_ts_11_20);
    lockXls21To50Layout = findViewById(R.id.fl_lock_xls_21_50);
    lockXls21To50Icon = findViewById(R.id.iv_lock_xls_21_50);
    lockTs21To50Layout = findViewById(R.id.fl_lock_ts_21_50);
    lockTs21To50Icon = findViewById(R.id.iv_lock_ts_21_50);
    lockXls51To100Layout = findViewById(R.id.fl_lock_xls_51_100);
    lockXls51To100Icon = findViewById(R.id.iv_lock_xls_51_100);
    lockTs51To100Layout = findViewById(R.id.fl_lock_ts_51_100);
    lockTs51To100Icon = findViewById(R.id.iv_lock_ts_51_100);
    final LinearLayout listLayout = findViewById(R.id.ll_list);
    // The list is at least one screen wide, so a short list still fills the width.
    listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
    // Posted so that the list has been laid out and getWidth returns its measured width.
    listLayout.post(new Runnable() {
      @Override public void run() {
        int targetWidth = listLayout.getWidth();
        FrameLayout scrollFrame = findViewById(R.id.fl_scroll_con);
        ViewGroup.LayoutParams lp1 = scrollFrame.getLayoutParams();
        lp1.width = targetWidth;
        scrollFrame.setLayoutParams(lp1);
        ViewGroup.LayoutParams lp2 = listLayout.getLayoutParams();
        lp2.width = targetWidth;
        listLayout.setLayoutParams(lp2);
        // The list is drawn at 90% around its left edge and vertical centre, and the scroll frame
        // is then narrowed to the same 90% so the scrollable width matches what is drawn; a 2000
        // px list gives an 1800 px frame.
        float ratio = 0.9f;
        listLayout.setScaleX(ratio);
        listLayout.setScaleY(ratio);
        listLayout.setPivotY(listLayout.getHeight() / 2);
        listLayout.setPivotX(0);
        lp1.width = (int)(targetWidth * ratio);
        scrollFrame.setLayoutParams(lp1);
      }
    });

    findViewById(R.id.fl_xhgl_tx).setOnClickListener(clickListener);
    findViewById(R.id.fl_xhgl_sz).setOnClickListener(clickListener);
    findViewById(R.id.fl_xls_1_10).setOnClickListener(clickListener);
    findViewById(R.id.fl_ts_1_10).setOnClickListener(clickListener);
    findViewById(R.id.fl_xls_11_20).setOnClickListener(clickListener);
    findViewById(R.id.fl_ts_11_20).setOnClickListener(clickListener);
    findViewById(R.id.fl_xls_21_50).setOnClickListener(clickListener);
    findViewById(R.id.fl_ts_21_50).setOnClickListener(clickListener);
    findViewById(R.id.fl_xls_51_100).setOnClickListener(clickListener);
    findViewById(R.id.fl_ts_51_100).setOnClickListener(clickListener);
  }

  public final void handleClick(final View v) {
    // Rapid repeat taps reported by clickFilter are ignored.
    if (clickFilter.isFastClick(v)) {
      return;
    }
    int id = v.getId();
    // The back button closes the screen; each game card passes its lock key as mtype and the same
    // key with a tl_ prefix as tiliScene.
    if (id == R.id.iv_back) {
      finish();
    } else if (id == R.id.fl_xhgl_tx) {
      String mtype = "zgl_xhgl_tx";
      String tiliScene = "tl_zgl_xhgl_tx";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_xhgl_sz) {
      String mtype = "zgl_xhgl_sz";
      String tiliScene = "tl_zgl_xhgl_sz";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_xls_1_10) {
      String mtype = "zgl_jd";
      String tiliScene = "tl_zgl_jd";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_ts_1_10) {
      String mtype = "zgl_kn";
      String tiliScene = "tl_zgl_kn";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_xls_11_20) {
      String mtype = "zgl_xls_11_20";
      String tiliScene = "tl_zgl_xls_11_20";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_ts_11_20) {
      String mtype = "zgl_ts_11_20";
      String tiliScene = "tl_zgl_ts_11_20";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_xls_21_50) {
      String mtype = "zgl_xls_21_50";
      String tiliScene = "tl_zgl_xls_21_50";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_ts_21_50) {
      String mtype = "zgl_ts_21_50";
      String tiliScene = "tl_zgl_ts_21_50";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_xls_51_100) {
      String mtype = "zgl_xls_51_100";
      String tiliScene = "tl_zgl_xls_51_100";
      startLevel(mtype, tiliScene);
    } else if (id == R.id.fl_ts_51_100) {
      String mtype = "zgl_ts_51_100";
      String tiliScene = "tl_zgl_ts_51_100";
      startLevel(mtype, tiliScene);
    }
  }

  public final void startLevel(final String mtype, final String tiliScene) {
    unlockThen(mtype, new Runnable() {
      @Override
      public void run() {
        // Every mode starts at level 0 with levelStars 1, and the four extras are passed under the
        // keys shown.
        int levelNo = 0;
        int levelStars = levelNo + 1;
        Intent intent = new Intent(ZglListActivity.this, ZglActivity.class);
        intent.putExtra("mtype", mtype);
        intent.putExtra("tiliScene", tiliScene);
        intent.putExtra("levelStars", levelStars);
        intent.putExtra("levelNo", levelNo);
        startActivity(intent);
      }
    });
  }

  public void setPendingAction(Runnable pendingAction) {
    this.pendingAction = pendingAction;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a non-null result for request 1 with RESULT_OK and paysuccess true runs the pending
    // launch; it is cleared after running so it fires once.
    if (data == null) {
      return;
    }
    if (1 == requestCode) {
      if (RESULT_OK == resultCode) {
        if (data.getBooleanExtra("paysuccess", false)) {
          if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
          }
        }
      }
    }
  }

  @Override
  public void finish() {
    // AdManager is released after the activity finishes.
    super.finish();
    AdManager.getInstance().release();
  }
}
