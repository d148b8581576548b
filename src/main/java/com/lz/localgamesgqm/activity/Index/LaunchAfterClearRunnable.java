/*
 * Deferred unlock parked by GameSelectCallback and run from onActivityResult after payment
 * succeeds: it hides and empties the float container, then stores the unlock, refreshes items and
 * opens the game, in that order, so the list already shows the unlock.
 */
package com.lz.localgamesgqm.activity.Index;

import android.view.View;

import unnamed.GameSpStore;

public class LaunchAfterClearRunnable implements Runnable {
    private final GameSelectCallback callback;

    public LaunchAfterClearRunnable(GameSelectCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.activity.floatContainer.setVisibility(View.GONE);
        callback.activity.floatContainer.removeAllViews();
        //存储解锁状态
        GameSpStore.getInstance(callback.activity).setGameUnlocked(callback.mtype,true);
        //刷新状态
        callback.activity.resetItemStates();
        //打开模块
        callback.activity.openModule(callback.mtype);
    }
}
