/*
 * Handles button codes from the unlock dialog that SdfhActivity.showRewardAd opens, reading the
 * code from objs[0] and acting on the activity it was built with.
 */
package com.lz.localgamesgqm.activity;

import com.lz.localgamesgqm.bean.ClickBean;

import unnamed.AdLoader;
import unnamed.AdCallback;
import unnamed.ClickReporter;

public class AdRewardCallback implements AdCallback {
    public final SdfhActivity activity;
    public boolean adLoading;

    public AdRewardCallback(SdfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object... objs) {
        if(objs == null || objs.length <= 0){
            return;
        }

        // The cast unboxes, so objs[0] must be a non-null Integer.
        int clickType = (int)objs[0];
        if(clickType == 0){
            //看广告
            if (adLoading) {
                return;
            }
            // Set before the load so further taps with code 0 start no second request.
            adLoading = true;

            AdLoader.getInstance(activity).loadRewardAd(activity, new AdLoadListener(this));
        }else if(clickType == 1 || clickType == 2){
            // Kept until SdfhActivity.onActivityResult sees a successful pay result.
            activity.setPendingAction(new ResetRunnable(this));

            ClickBean cb = new ClickBean();
            cb.setMethod("czVip");
            ClickReporter.handle(activity, cb);
        }else if(clickType == -1){ //返回
            activity.setPageState(0);
            activity.inputEnabled = true;
        }
    }
}
