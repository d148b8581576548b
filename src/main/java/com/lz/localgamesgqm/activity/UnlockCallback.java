/*
 * Handles actions from the no-tili float. Action 0 requests a rewarded ad, while 1 or 2 queue a
 * HideAdTask and open the VIP page. Action -1 returns to the selection page.
 */
package com.lz.localgamesgqm.activity;

import com.lz.localgamesgqm.bean.ClickBean;

import unnamed.AdManager;
import unnamed.FloatActionListener;
import unnamed.WebJumper;

/**
 * 体力不足浮层的事件回调：看广告恢复体力、开通会员或返回选择界面。
 */
class UnlockCallback implements FloatActionListener {

    boolean loading;
    final SwtzActivity activity;

    UnlockCallback(SwtzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Object... args) {
        if (args == null || args.length <= 0) return;
        int action = (int) args[0];
        if (action == 0) {
            // loading blocks duplicate ad requests until AdEventListener clears it on error or
            // success.
            if (loading) return;
            loading = true;
            AdManager.getInstance(activity).loadAd(activity, new AdEventListener(this));
        } else if (action == 1 || action == 2) {
            activity.setPendingAction(new HideAdTask(this));
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("czVip");
            WebJumper.jump(activity, clickBean);
        } else if (action == -1) {
            activity.showMode(SwtzActivity.MODE_NONE);
            activity.inputEnabled = true;
        }
    }
}
