/*
 * Handles the result of a rewarded ad requested from the no-tili float, reaching the activity and
 * the loading flag through the UnlockCallback that created it. On error it clears the flag and
 * shows a toast unless the error code is -1. On success it credits tili, hides the float, restarts
 * the game at level 1 and reports the ad.
 */
package com.lz.localgamesgqm.activity;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdManager;
import unnamed.AdReporter;
import unnamed.TiliManager;
import unnamed.ToastUtil;

/**
 * 广告事件监听器：处理广告失败和奖励完成。
 */
class AdEventListener implements AdManager.AdLoadListener {

    private final UnlockCallback callback;

    AdEventListener(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(AdShowBean adShowBean) {
        // 广告展示时不处理
    }

    @Override
    public void onError(AdErrorBean adErrorBean) {
        // Cleared before the error-code check, so the callback accepts a new ad request after any
        // failure, including code -1.
        callback.loading = false;
        if (adErrorBean != null && adErrorBean.getErrorCode() != -1) {
            ToastUtil.show("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25");
        }
    }

    @Override
    public void onSuccess(AdSuccessBean bean) {
        // tili is credited and then restored for the same adTag before the game restarts at level
        // 1.
        TiliManager.addTili(callback.activity, callback.activity.adTag);
        callback.activity.floatContainer.setVisibility(android.view.View.GONE);
        callback.activity.floatContainer.removeAllViews();

        TiliManager.resetSpend(callback.activity, callback.activity.adTag);
        // levelIndex 0 with an empty JSON makes showLevel generate a new question at level 1.
        callback.activity.levelIndex = 0;
        callback.activity.showLevel("");
        callback.loading = false;
        if (bean != null) {
            String adId = bean.getCodeid();
            String adType = bean.getType();
            int clickCnt = bean.getClickCnt();
            AdReporter.report(callback.activity, "tili_" + callback.activity.adTag, adType, adId, clickCnt);
        }
    }
}
