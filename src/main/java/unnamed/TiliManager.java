package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.TiliBean;

/**
 * Stamina (tili) per scene key: the plays a day that the server's scene config gives the key
 * (tl_num; FREE_PER_DAY without one), each finished level or round spends one.
 * VIP players are never stopped. A watched ad is counted (addTili) and gives the spent plays back
 * (resetSpend).
 */
public class TiliManager {
    public static final int FREE_PER_DAY = 5;
    private static Context appContext;

    public enum VipLevel {
        NORMAL, VIP
    }

    private static GameSpStore store(Context context) {
        appContext = context.getApplicationContext();
        return GameSpStore.getInstance(context);
    }

    private static String spentKey(String key) {
        return "tili_spent_" + GameSpStore.today() + "_" + key;
    }

    private static String unlockKey(String key) {
        return "tili_unlock_" + GameSpStore.today() + "_" + key;
    }

    public static VipLevel getVipLevel(Context context, String key) {
        return store(context).isVip() ? VipLevel.VIP : VipLevel.NORMAL;
    }

    /** True while the key has a free play left today, or for VIP. */
    public static boolean hasTili(Context context, String key) {
        GameSpStore sp = store(context);
        return sp.isVip() || sp.getInt(spentKey(key), 0) < freePlays(key);
    }

    /** The key's plays a day: its scene's tl_num (else its parent scene's) from the main screen's config. */
    static int freePlays(String key) {
        Activity act = ActivityStack.getInstance().getActivity(IndexActivity.class);
        if (act != null) {
            IndexActivity index = (IndexActivity) act;
            TiliBean bean = index.getSceneBean(key);
            if (bean != null && TextUtils.isEmpty(bean.getTl_num())) {
                bean = index.getParentSceneBean(key);
            }
            if (bean != null) {
                try {
                    return Integer.parseInt(bean.getTl_num());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return FREE_PER_DAY;
    }

    /** Spends one play of the key. */
    public static void consumeTili(Context context, String key) {
        GameSpStore sp = store(context);
        if (!sp.isVip()) {
            sp.putInt(spentKey(key), sp.getInt(spentKey(key), 0) + 1);
        }
    }

    /** Counts an ad watched to unlock more plays of the key today. */
    public static void addTili(Context context, String key) {
        GameSpStore sp = store(context);
        sp.putInt(unlockKey(key), sp.getInt(unlockKey(key), 0) + 1);
    }

    /** Gives back today's spent plays of the key. */
    public static void resetSpend(Context context, String key) {
        store(context).putInt(spentKey(key), 0);
    }

    /** Ads watched today for the key. */
    public static int getUnlockCount(String key) {
        return appContext == null ? 0 : GameSpStore.getInstance(appContext).getInt(unlockKey(key), 0);
    }
}
