/*
 * Handles the buttons of the no-Tili float that AddCut10Activity.finishRound shows. Index 0
 * requests a reward ad through AdManager, and loading blocks a second request until AdLoadListener
 * clears it on success or error. Index 1 or 2 stores a ResetRunnable as the activity's
 * pendingAction and opens the czVip method through WebJumper. A successful payment result in
 * onActivityResult then restarts the round.
 */
package com.lz.localgamesgqm.activity;

import com.lz.localgamesgqm.bean.ClickBean;

import unnamed.WebJumper;
import unnamed.FloatActionListener;
import unnamed.AdManager;

public class VipAdListener implements FloatActionListener {
    public final AddCut10Activity activity;
    public boolean loading;

    public VipAdListener(AddCut10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Object... obj) {
        if (obj != null && obj.length > 0) {
            int index = (int) obj[0];
            if (index == 0) {
                if (loading) {
                    return;
                }
                loading = true;
                AdManager.getInstance(activity).loadAd(activity, new AdLoadListener(this));
            } else if (index == 1 || index == 2) {
                activity.setPendingAction(new ResetRunnable(this));
                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                WebJumper.jump(activity, clickBean);
            }
        }
    }
}
