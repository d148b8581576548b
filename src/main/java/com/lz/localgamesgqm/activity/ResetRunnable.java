/*
 * Restarts a round after a float action: it hides and empties the float layout, sets level to 0
 * and calls loadLevel with an empty string, so a new question 1 is made. With a VipAdListener it
 * works on that listener's AddCut10Activity. With an ActionCallback it instead passes the
 * callback's activity to Cut10Activity's getFloatLayout, setLevel and loadLevel. Each constructor
 * sets exactly one of the two fields.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;

public class ResetRunnable implements Runnable {
    public final VipAdListener listener;

    public final ActionCallback actionCallback;

    public ResetRunnable(VipAdListener listener) {
        this.listener = listener;
        this.actionCallback = null;
    }

    public ResetRunnable(ActionCallback callback) {
        this.listener = null;
        actionCallback = callback;
    }

    @Override
    public void run() {
        if (actionCallback != null) {
            Cut10Activity.getFloatLayout(actionCallback.activity).setVisibility(View.GONE);
            Cut10Activity.getFloatLayout(actionCallback.activity).removeAllViews();
            Cut10Activity.setLevel(actionCallback.activity,0);
            Cut10Activity.loadLevel(actionCallback.activity,"");
            return;
        }
        listener.activity.floatLayout.setVisibility(View.GONE);
        listener.activity.floatLayout.removeAllViews();
        listener.activity.level = 0;
        listener.activity.loadLevel("");
    }
}
