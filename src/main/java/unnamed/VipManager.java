package unnamed;

import com.lz.localgamesgqm.bean.ClickBean;

/** VIP purchase: a VIP player passes at once, anyone else is taken to the VIP page ("czVip"). */
public class VipManager {
    private static final VipManager INSTANCE = new VipManager();

    public static VipManager getInstance() {
        return INSTANCE;
    }

    public void requestVip(VipCallback callback) {
        android.app.Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (GameSpStore.getInstance(activity).isVip()) {
            if (callback != null) callback.onSuccess();
            return;
        }
        ClickBean bean = new ClickBean();
        bean.setMethod("czVip");
        WebJumper.jump(activity, bean);
    }
}
