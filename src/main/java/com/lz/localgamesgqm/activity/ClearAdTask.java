/*
 * Pending action that hides and empties BdxActivity's float layer, then restarts the round at
 * level 0 with a freshly generated question.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;

class ClearAdTask implements Runnable {

    private final LevelAdCallback callback;

    public ClearAdTask(LevelAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.getFloatLayer(callback.activity).setVisibility(View.GONE);
        callback.activity.getFloatLayer(callback.activity).removeAllViews();
        callback.activity.setLevel(0);
        callback.activity.loadLevelOf("");
    }
}
