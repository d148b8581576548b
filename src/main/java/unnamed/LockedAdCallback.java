/*
 * Handles actions on the ad unlock float that LockHelper.handleScene shows for lock type 1. State
 * 0 starts an AdManager load with a LockedAdLoadListener. State 1 reports 5 and opens the czVip
 * page. Any other state, including 2, does nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.bean.ClickBean;

/**
 * 广告解锁回调
 */
public class LockedAdCallback implements FloatActionListener {
    public final Activity activity;
    public final FrameLayout layout;
    public final String scene;
    /**
     * Holds the tili task key that handleScene passes in; the listener resets spend with it after
     * a successful ad.
     */
    public final String type;
    public final UnlockCallback callback;
    /**
     * Cleared only by LockedAdLoadListener, so a second state-0 action while a load is pending
     * does nothing.
     */
    public boolean loading;

    public LockedAdCallback(Activity activity, FrameLayout layout, String scene, String type, UnlockCallback callback) {
        this.activity = activity;
        this.layout = layout;
        this.scene = scene;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onAction(Object... args) {
        if (args == null || args.length <= 0) {
            return;
        }
        int state = (int) args[0];
        if (state == 0) {
            if (loading) {
                return;
            }
            loading = true;
            AdManager.getInstance(activity).loadAd(activity, new LockedAdLoadListener(this));
        } else if (state == 1) {
            if (callback != null) {
                callback.onSuccess(5);
            }
            ClickBean b = new ClickBean();
            b.setMethod("czVip");
            WebJumper.jump(activity, b);
        }
    }
}
