/*
 * Handles actions from the float that the activity shows when a round ends with no Tili left,
 * reading an int code from the first argument. Code -1 returns the activity to the start page and
 * re-enables clicks. Code 0 starts an ad load with an AdCallback. Code 1 or 2 stores a
 * ResetRunnable as the activity's pending action, then jumps with a czVip ClickBean.
 */
package com.lz.localgamesgqm.activity;

import com.lz.localgamesgqm.bean.ClickBean;

import unnamed.FloatActionListener;
import unnamed.AdManager;
import unnamed.WebJumper;

public class ActionCallback implements FloatActionListener {

    public final Cut10Activity activity;

    public ActionCallback(Cut10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Object... args) {
        if (null==args||args.length<=0){
            return ;
        }

        int action= (int) args[0];
        if (action==-1){
            Cut10Activity.setMode(activity,0);
            Cut10Activity.setCanClick(activity,true);
            return;
        }

        if (action==0){
            if (adLoading){
                return;
            }

            // Raised before loading so that repeated 0 actions are ignored until AdCallback clears
            // the flag.
            adLoading=true;
            AdCallback callback = new AdCallback(this);
            AdManager.getInstance(activity).loadAd(activity,callback);
            return;
        }

        if (action==1||action==2){
            activity.setPendingAction(new ResetRunnable(this));
            ClickBean bn = new ClickBean();
            bn.setMethod("czVip");
            WebJumper.jump(activity, bn);
        }
    }

    public boolean adLoading;

    public static boolean setAdLoading(ActionCallback callback, boolean loading) {
        callback.adLoading = loading;
        return loading;
    }

}
