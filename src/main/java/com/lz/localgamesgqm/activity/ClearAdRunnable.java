/*
 * Run by SysActivity after a successful payment result: hides and empties the activity's ad
 * container, resets the round count to 0, and generates round 1.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;

public class ClearAdRunnable implements Runnable {
    public final VipUnlockListener listener;

    public ClearAdRunnable(VipUnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.adContainer.setVisibility(View.GONE);
        listener.activity.adContainer.removeAllViews();
        listener.activity.level = 0;
        listener.activity.loadLevel("");
    }
}
