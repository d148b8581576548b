/*
 * Decides what happens after the lock flow for one game entry succeeds: lock types 0, 1 and 4
 * store the unlock, refresh the lists and open the game at once, while 2, 3 and 5 park a
 * LaunchAfterClearRunnable in the activity that runs only after a successful payment result; any
 * other type does nothing.
 */
package com.lz.localgamesgqm.activity.Index;

import unnamed.GameSpStore;
import unnamed.UnlockCallback;

public class GameSelectCallback implements UnlockCallback {
    public final IndexActivity activity;
    public final String mtype;
    public GameSelectCallback(IndexActivity activity, String mtype){
        this.activity=activity;
        this.mtype=mtype;
    }

    @Override
    public void onSuccess(final int lockType){
        switch (lockType){
            case 0:
            case 1:
            case 4:{
                //存储解锁状态
                GameSpStore.getInstance(activity).setGameUnlocked(mtype,true);
                //刷新状态
                activity.resetItemStates();
                //打开模块
                activity.openModule(mtype);
                break;
            }
            case 2:
            case 3:
            case 5:{//支付成功后再解锁并打开
                activity.setPendingAction(new LaunchAfterClearRunnable(this));
                break;
            }
        }
    }

}
