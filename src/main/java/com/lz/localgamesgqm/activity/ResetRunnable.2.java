package com.lz.localgamesgqm.activity;

import android.view.View;

/**
 * Deferred restart used after a payment. It clears the overlay and starts a new round at question
 * 1.
 */
public class ResetRunnable implements Runnable {

    public final ActionCallback outer;

    public ResetRunnable(ActionCallback callback) {
        outer = callback;
    }

    @Override
    public void run() {
        Cut10Activity.getFloatLayout(outer.activity).setVisibility(View.GONE);
        Cut10Activity.getFloatLayout(outer.activity).removeAllViews();
        // Without this reset the level would still be above 10, and loadLevel would end the round
        // again.
        Cut10Activity.setLevel(outer.activity,0);
        Cut10Activity.loadLevel(outer.activity,"");
    }

}
