/*
 * Handles actions on the no-tili float that LockHelper.handleScene shows. State 0 starts an
 * AdManager load with a TiliAdLoadListener. States 1 and 2 report 2 to the UnlockCallback and open
 * the czVip page. Other states do nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.bean.ClickBean;

/**
 * 耐力任务广告回调
 */
public class TiliAdCallback implements FloatActionListener {
    public final Activity activity;
    public final String tiliKey;
    public final FrameLayout layout;
    public final UnlockCallback callback;
    /**
     * Set when a load starts and cleared only by TiliAdLoadListener, so state-0 actions during a
     * pending load are dropped.
     */
    public boolean loading;

    public TiliAdCallback(Activity activity, String tiliKey, FrameLayout layout, UnlockCallback callback) {
        this.activity = activity;
        this.tiliKey = tiliKey;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onAction(Object... args) {
        if (args == null || args.length <= 0) {
            return;
        }
        // args[0] must be a boxed Integer; the cast throws otherwise.
        int state = (int) args[0];
        if (state == 0) {
            if (loading) {
                return;
            }
            loading = true;
            AdManager.getInstance(activity).loadAd(activity, new TiliAdLoadListener(this));
        } else if (state == 1 || state == 2) {
            if (callback != null) {
                callback.onSuccess(2);
            }
            ClickBean b = new ClickBean();
            b.setMethod("czVip");
            WebJumper.jump(activity, b);
        }
    }
}
