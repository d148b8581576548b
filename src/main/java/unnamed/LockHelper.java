/*
 * Decides whether a scene is locked and, for a locked scene or one without tili, shows the
 * matching float in a caller's FrameLayout. checkLockPoint builds a LockPointBean from the lock
 * table of the IndexActivity on the ActivityStack and from the VIP and unlock flags stored in
 * GameSpStore. handleScene or handleSceneWithFlag then takes that bean and either answers the
 * UnlockCallback at once or hands an ad callback object to the float. Those callbacks and their
 * load listeners answer later through the same UnlockCallback, so the caller learns the outcome
 * only from the integer it receives.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.LockPointBean;

/**
 * 付费点解锁处理工具类
 */
public class LockHelper {

    /**
     * 检测锁点
     */
    public static LockPointBean checkLockPoint(String sceneOrKey) {
        // The bean starts unlocked with its scene set, so each early return below yields an
        // unlocked bean with no lock type.
        LockPointBean lock = new LockPointBean();
        lock.setScene(sceneOrKey);
        lock.setUnlock(true);

        // The lock table is read from the IndexActivity instance found on the activity stack. With
        // none on the stack, the scene is treated as unlocked.
        Activity act = ActivityStack.getInstance().getActivity(IndexActivity.class);
        if (act == null) return lock;
        IndexActivity index = (IndexActivity) act;

        // A null or empty scene, or one with no entry in the table, also returns the unlocked
        // default.
        if (TextUtils.isEmpty(sceneOrKey)) return lock;
        LockPointBean point = index.findLockPointByScene(sceneOrKey);
        if (point == null) return lock;

        String locktype = point.getLocktype();
        if (locktype == "1") locktype = "2";
        // The table's lock type is copied into the result. Only "2" and "1" can change the unlock
        // state; any other value leaves the scene unlocked.
        lock.setLocktype(locktype);

        // VIP 付费点
        if ("2".equals(locktype)) {
            // Type 2 stays locked unless the user is VIP.
            if (GameSpStore.getInstance(index).isVip()) {
                lock.setUnlock(true);
            } else {
                lock.setUnlock(false);
            }
        }

        // 广告付费点
        if ("1".equals(locktype)) {
            // Type 1 is unlocked for VIP users. Otherwise it follows the stored per-scene flag,
            // which the ad load listeners and the unlocked branch of handleScene set.
            if (GameSpStore.getInstance(index).isVip()) {
                lock.setUnlock(true);
            } else {
                boolean done = GameSpStore.getInstance(index).isGameUnlocked(sceneOrKey);
                lock.setUnlock(done);
            }
        }

        return lock;
    }

    /**
     * scene 转换为耐力 taskKey
     */
    public static String toTaskKey(String sceneOrKey) {
        // Every key is the scene with "tl_" in front, e.g. "zgl_jd" gives "tl_zgl_jd". Unlisted
        // scenes reach the same form through the last line, and a null scene becomes "tl_null" by
        // string concatenation.
        if ("rssz".equals(sceneOrKey)) return "tl_rssz";
        if ("sys".equals(sceneOrKey)) return "tl_sys";
        if ("bdx_kt".equals(sceneOrKey)) return "tl_bdx_kt";
        if ("bdx_sz".equals(sceneOrKey)) return "tl_bdx_sz";
        if ("zgl_xhgl_tx".equals(sceneOrKey)) return "tl_zgl_xhgl_tx";
        if ("zgl_xhgl_sz".equals(sceneOrKey)) return "tl_zgl_xhgl_sz";
        if ("zgl_jd".equals(sceneOrKey)) return "tl_zgl_jd";
        if ("zgl_kn".equals(sceneOrKey)) return "tl_zgl_kn";
        if ("sdfh_sx".equals(sceneOrKey)) return "tl_sdfh_sx";
        if ("sdfh_sz".equals(sceneOrKey)) return "tl_sdfh_sz";
        if ("add_10_kt".equals(sceneOrKey)) return "tl_add_10_kt";
        if ("add_10_lx".equals(sceneOrKey)) return "tl_add_10_lx";
        if ("cut_10_kt".equals(sceneOrKey)) return "tl_cut_10_kt";
        if ("cut_10_lx".equals(sceneOrKey)) return "tl_cut_10_lx";
        if ("add_cut_10".equals(sceneOrKey)) return "tl_add_cut_10";
        if ("rsgwysw".equals(sceneOrKey)) return "tl_rsgwysw";
        if ("rssz_11_20".equals(sceneOrKey)) return "tl_rssz_11_20";
        if ("rssz_21_50".equals(sceneOrKey)) return "tl_rssz_21_50";
        if ("rssz_51_100".equals(sceneOrKey)) return "tl_rssz_51_100";
        if ("bdx_sz_11_20".equals(sceneOrKey)) return "tl_bdx_sz_11_20";
        if ("bdx_sz_21_50".equals(sceneOrKey)) return "tl_bdx_sz_21_50";
        if ("bdx_sz_51_100".equals(sceneOrKey)) return "tl_bdx_sz_51_100";
        if ("zgl_xls_11_20".equals(sceneOrKey)) return "tl_zgl_xls_11_20";
        if ("zgl_ts_11_20".equals(sceneOrKey)) return "tl_zgl_ts_11_20";
        if ("zgl_xls_21_50".equals(sceneOrKey)) return "tl_zgl_xls_21_50";
        if ("zgl_ts_21_50".equals(sceneOrKey)) return "tl_zgl_ts_21_50";
        if ("zgl_xls_51_100".equals(sceneOrKey)) return "tl_zgl_xls_51_100";
        if ("zgl_ts_51_100".equals(sceneOrKey)) return "tl_zgl_ts_51_100";
        if ("sdfh_sz_11_20".equals(sceneOrKey)) return "tl_sdfh_sz_11_20";
        if ("sdfh_sz_21_50".equals(sceneOrKey)) return "tl_sdfh_sz_21_50";
        if ("sdfh_sz_51_100".equals(sceneOrKey)) return "tl_sdfh_sz_51_100";
        if ("add_20_lx".equals(sceneOrKey)) return "tl_add_20_lx";
        if ("add_50_lx".equals(sceneOrKey)) return "tl_add_50_lx";
        if ("add_100_lx".equals(sceneOrKey)) return "tl_add_100_lx";
        if ("cut_20_lx".equals(sceneOrKey)) return "tl_cut_20_lx";
        if ("cut_50_lx".equals(sceneOrKey)) return "tl_cut_50_lx";
        if ("cut_100_lx".equals(sceneOrKey)) return "tl_cut_100_lx";
        if ("add_cut_20".equals(sceneOrKey)) return "tl_add_cut_20";
        if ("add_cut_50".equals(sceneOrKey)) return "tl_add_cut_50";
        if ("add_cut_100".equals(sceneOrKey)) return "tl_add_cut_100";
        if ("rsxs_5".equals(sceneOrKey)) return "tl_rsxs_5";
        if ("rsxs_10".equals(sceneOrKey)) return "tl_rsxs_10";
        if ("swtz_dwbm".equals(sceneOrKey)) return "tl_swtz_dwbm";
        if ("swtz_szbh".equals(sceneOrKey)) return "tl_swtz_szbh";
        if ("gcys".equals(sceneOrKey)) return "tl_gcys";
        if ("ysfl".equals(sceneOrKey)) return "tl_ysfl";
        if ("xzys".equals(sceneOrKey)) return "tl_xzys";
        if ("yshx".equals(sceneOrKey)) return "tl_yshx";
        if ("gcxz".equals(sceneOrKey)) return "tl_gcxz";
        if ("txfl".equals(sceneOrKey)) return "tl_txfl";
        if ("rstx".equals(sceneOrKey)) return "tl_rstx";
        if ("txbdx".equals(sceneOrKey)) return "tl_txbdx";
        if ("txjs".equals(sceneOrKey)) return "tl_txjs";
        if ("zlbj".equals(sceneOrKey)) return "tl_zlbj";
        if ("zlbj2".equals(sceneOrKey)) return "tl_zlbj2";
        if ("cdbj".equals(sceneOrKey)) return "tl_cdbj";
        if ("flsw".equals(sceneOrKey)) return "tl_flsw";
        if ("swtz_dwbm".equals(sceneOrKey)) return "tl_swtz_dwbm";
        if ("txbh".equals(sceneOrKey)) return "tl_txbh";
        if ("swtz_szbh".equals(sceneOrKey)) return "tl_swtz_szbh";
        if ("jyds".equals(sceneOrKey)) return "tl_jyds";
        if ("sljy".equals(sceneOrKey)) return "tl_sljy";
        return "tl_" + sceneOrKey;
    }

    /**
     * scene → 耐力加锁层
     */
    public static void handleScene(final Activity act, final FrameLayout layout,
                                   final LockPointBean point, final UnlockCallback cb) {
        // If the activity, layout, bean or scene is missing, nothing is shown and the callback
        // gets 0. The callback is optional throughout and is null-checked at each use.
        if (act == null || point == null || layout == null || TextUtils.isEmpty(point.getScene())) {
            if (cb != null) cb.onSuccess(0);
            return;
        }

        final String scene = point.getScene();
        // The key is derived once; it is used for the tili check and handed to the ad callbacks,
        // which pass it to TiliManager.
        final String key = toTaskKey(scene);

        // An unlocked point is first recorded as unlocked in GameSpStore and then gated on tili.
        // With tili for the key, the callback gets 0 at once. Otherwise the no-tili float is
        // shown, and TiliAdCallback later reports 1 after an ad or 2 on its VIP path.
        if (point.isUnlock()) {
            GameSpStore.getInstance(act).setGameUnlocked(scene, true);
            if (TiliManager.hasTili(act, key)) {
                if (cb != null) cb.onSuccess(0);
                return;
            }

            FloatViewHelper.showNoTiliFloat(act, layout, scene, key, false, false,
                    new TiliAdCallback(act, key, layout, cb));
            return;
        }

        final String type = point.getLocktype();
        // 以锁表判定为准
        if ("2".equals(type)) {
            // Any action on the VIP float, whatever its arguments, reports 3 and then opens the
            // czVip page.
            FloatViewHelper.showVipUnlockFloat(act, layout, new FloatActionListener() {
                @Override
                public void onAction(Object... args) {
                    if (cb != null) cb.onSuccess(3);
                    ClickBean b = new ClickBean();
                    b.setMethod("czVip");
                    WebJumper.jump(act, b);
                }
            });
        } else if ("1".equals(type)) {
            // LockedAdCallback receives the task key as its type argument. Its listener reports 4
            // after an ad, and the callback reports 5 on its VIP path.
            FloatViewHelper.showUnlockFloat(act, layout, new LockedAdCallback(act, layout, scene, key, cb));
        } else {
            // Lock types other than "1" and "2", including null, let the caller proceed with 0.
            if (cb != null) cb.onSuccess(0);
        }
    }

    /**
     * scene → 耐力加锁层（可跳过耐力检查）
     */
    public static void handleSceneWithFlag(final Activity act, final FrameLayout layout,
                                           final LockPointBean point, final boolean checkTili,
                                           final UnlockCallback cb) {
        // Uses the same guard and the same result codes as handleScene.
        if (act == null || point == null || layout == null || TextUtils.isEmpty(point.getScene())) {
            if (cb != null) cb.onSuccess(0);
            return;
        }

        final String scene = point.getScene();
        final String key = toTaskKey(scene);

        // This branch is the only place the method differs from handleScene. With checkTili false
        // the tili check is skipped, and otherwise the no-tili float gets a FlaggedAdCallback.
        if (point.isUnlock()) {
            // The unlock flag is stored even when the tili check is skipped.
            GameSpStore.getInstance(act).setGameUnlocked(scene, true);
            // 不检查耐力时直接放行
            if (!checkTili) {
                if (cb != null) cb.onSuccess(0);
                return;
            }
            if (TiliManager.hasTili(act, key)) {
                if (cb != null) cb.onSuccess(0);
                return;
            }

            FloatViewHelper.showNoTiliFloat(act, layout, scene, key, false, false,
                    new FlaggedAdCallback(act, key, layout, cb));
            return;
        }

        final String type = point.getLocktype();
        // The VIP float behaves as in handleScene: any action reports 3 and opens the czVip page.
        if ("2".equals(type)) {
            FloatViewHelper.showVipUnlockFloat(act, layout, new FloatActionListener() {
                @Override
                public void onAction(Object... args) {
                    if (cb != null) cb.onSuccess(3);
                    ClickBean b = new ClickBean();
                    b.setMethod("czVip");
                    WebJumper.jump(act, b);
                }
            });
        } else if ("1".equals(type)) {
            // PurchaseAdCallback reports 4 after an ad and 5 on its VIP path, like
            // LockedAdCallback.
            FloatViewHelper.showUnlockFloat(act, layout, new PurchaseAdCallback(act, layout, scene, key, cb));
        } else {
            if (cb != null) cb.onSuccess(0);
        }
    }
}
