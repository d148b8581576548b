/*
 * Handles the outcome of a rewarded ad for the quiz screen held by the callback. On success it
 * credits the current lockTag, clears and hides the floating container, and restarts the round at
 * level 0. On error it only clears the pending flag.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdLoader;
import unnamed.AdPrefs;
import unnamed.AdStatistics;
import unnamed.ToastUtil;

public class RewardAdListener implements AdLoader.LoadInterstitialAdCallback {

    public final UnlockCallback callback;

    public RewardAdListener(UnlockCallback cb) { this.callback = cb; }

    @Override public void onAdSuccess(AdSuccessBean bean) {
        ZglActivity activity = callback.activity;
        AdPrefs.add(activity, activity.lockTag);
        FrameLayout float1 = activity.floatContainer; float1.setVisibility(View.GONE); float1.removeAllViews();
        AdPrefs.recordAdReward(activity, activity.lockTag);
        // Level 0 with an empty JSON makes showQuestion take index 0 of the current question list.
        activity.level = 0; activity.showQuestion("");
        callback.rewardPending = false;
        if (bean != null) {
            String ad_id = bean.getCodeid();
            String ad_type = bean.getType();
            int jump = bean.getClickCnt();
            AdStatistics.report(activity, "tili_" + activity.lockTag, ad_type, ad_id, jump);
        }
    }

    /**
     * Error code -1 clears the flag silently; any other code also shows a toast.
     */
    @Override public void onAdError(AdErrorBean bean) { callback.rewardPending = false; if (bean != null && bean.getErrorCode() != -1) ToastUtil.show("广告加载失败"); }

    @Override public void onAdShow(AdShowBean bean) {}
}
