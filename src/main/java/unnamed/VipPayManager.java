package unnamed;

import android.app.Activity;

import com.lz.localgamesgqm.bean.ClickBean;

/** Takes the player from a VIP page to the purchase screen ("czVip"), then tells the page it is done. */
public class VipPayManager {
    private static final VipPayManager INSTANCE = new VipPayManager();

    public static VipPayManager getInstance() {
        return INSTANCE;
    }

    public void showVipPay(ActionCallback callback) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        ClickBean bean = new ClickBean();
        bean.setMethod("czVip");
        WebJumper.jump(activity, bean);
        if (callback != null) {
            callback.onAction();
        }
    }
}
