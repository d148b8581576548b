/*
 * Receives reward-ad outcomes for the dialog's code-0 path, and releases the owning
 * LevelAdCallback's loading flag on both error and success so another ad can be requested.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdLoader;
import unnamed.AdPrefs;
import unnamed.ToastUtil;
import unnamed.AdStatistics;

class LevelAdListener implements AdLoader.AdListener {

    private final LevelAdCallback callback;

    public LevelAdListener(LevelAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(AdErrorBean adErrorBean) {
        callback.setAdLoading(false);
        // A null bean or error code -1 fails silently; any other error shows a toast.
        if (adErrorBean != null && adErrorBean.getErrorCode() != -1) {
            ToastUtil.show("广告加载失败");
        }
    }



    @Override
    public void onSuccess(AdSuccessBean adSuccessBean) {
        // Success updates this position's reward play counts, closes the float layer, and restarts
        // the round at level 0 with a new question.
        AdPrefs.addRewardPlay(callback.activity, callback.activity.getAdPosition());
        callback.activity.getFloatLayer(callback.activity).setVisibility(View.GONE);
        callback.activity.getFloatLayer(callback.activity).removeAllViews();
        AdPrefs.recordRewardPlay(callback.activity, callback.activity.getAdPosition());
        callback.activity.setLevel(0);
        callback.activity.loadLevelOf("");
        callback.setAdLoading(false);
        // Statistics go under "tili_" plus the ad position, with the ad's type, code id and click
        // count.
        if (adSuccessBean != null) {
            String codeId = adSuccessBean.getCodeid();
            String type = adSuccessBean.getType();
            int clickCount = adSuccessBean.getClickCnt();
            AdStatistics.report(callback.activity, "tili_" + callback.activity.getAdPosition(),
                    type, codeId, clickCount);
        }
    }

    @Override
    public void onShow(AdShowBean adShowBean) {

    }
}
