package com.lz.localgamesgqm.activity;

import android.view.View;

/**
 * Pending action after a purchase: closes the float view and starts the range over at question 1.
 */
public class ResetRunnable implements Runnable {
    public final VipAdListener listener;

    public ResetRunnable(VipAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.floatLayout.setVisibility(View.GONE);
        listener.activity.floatLayout.removeAllViews();
        listener.activity.level = 0;
        listener.activity.loadLevel("");
    }
}
