/*
 * Handles the ad dialog's result codes for BdxActivity. Code 0 starts a reward ad. Codes 1 and 2
 * park a ClearAdTask as the pending action and report a click. Code -1 returns to the mode list.
 */
package com.lz.localgamesgqm.activity;

import com.lz.localgamesgqm.bean.ClickBean;

import unnamed.AdCallback;
import unnamed.AdLoader;
import unnamed.ClickReporter;

class LevelAdCallback implements AdCallback {

    final BdxActivity activity;
    private boolean isAdLoading;

    public LevelAdCallback(BdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object... values) {
        if (values == null || values.length <= 0) {
            return;
        }
        int type = (int) values[0];
        if (type == 0) {
            // Blocks a second reward ad while one is loading. LevelAdListener clears the flag on
            // both error and success.
            if(isAdLoading) {
                return;
            }
            isAdLoading = true;
            //展示广告
            AdLoader.getInstance(activity).showRewardAd(activity, new LevelAdListener(this));
        } else if(type == 1 || type == 2) {
            activity.setPendingAction(new ClearAdTask(this));
            ClickBean bean = new ClickBean();
            bean.setMethod("czVip");
            ClickReporter.report(activity, bean);
        } else if (type == -1) {
            activity.setPageState(activity, 0);
            activity.setInputEnabled(true);
        }
    }

    boolean setAdLoading(boolean value) {
        this.isAdLoading = value;
        return value;
    }
}
