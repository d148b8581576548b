/*
 * Handles AdManager events for SysActivity at the end of the game. Event 0 starts an ad load
 * through AdLoader, at most once per listener because of the adRequested flag. Events 1 and 2
 * store a ClearAdRunnable as the activity's pending action, which runs after a successful payment
 * result, and report a click bean.
 */
package com.lz.localgamesgqm.activity;

import com.lz.localgamesgqm.bean.ClickBean;

import unnamed.AdCallback;
import unnamed.AdLoader;
import unnamed.ClickReporter;

public class VipUnlockListener implements AdCallback {
    public final SysActivity activity;
    public boolean adRequested;

    public VipUnlockListener( SysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent( Object... args) {
        if (args == null || args.length <= 0) return;
        int client = (int) args[0];
        if (client == 0) {
            if (adRequested) return;
            adRequested = true;
            AdLoader.get(activity).load(activity, new AdLoadListener(this));
        } else if (client == 1 || client == 2) {
            activity.setPendingAction(new ClearAdRunnable(this));
            ClickBean bean = new ClickBean();
            bean.setMethod("czVip");

            ClickReporter.report(activity, bean);
        }
    }
}
