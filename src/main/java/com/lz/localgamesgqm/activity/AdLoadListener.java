/*
 * Receives the result of the reward ad requested by VipAdListener. On success it adds Tili and
 * resets spend for the activity's adKey. It also hides and empties the float layer and sets level
 * to 0, so loadLevel("") starts a new round at question 1. It then clears the loading flag and
 * reports the ad's type, code id and click count under "tili_" plus adKey. On error it only clears
 * loading, so a later tap can retry, and shows a toast unless the error code is -1.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdReporter;
import unnamed.AdManager;
import unnamed.ToastUtil;
import unnamed.TiliManager;

public class AdLoadListener implements AdManager.AdLoadListener {
    public final VipAdListener listener;

    public AdLoadListener(VipAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShow(AdShowBean adShowBean) {
    }

    @Override
    public void onSuccess(AdSuccessBean adInfoBean) {
        TiliManager.addTili(listener.activity, listener.activity.adKey);
        listener.activity.floatLayout.setVisibility(View.GONE);
        listener.activity.floatLayout.removeAllViews();
        TiliManager.resetSpend(listener.activity, listener.activity.adKey);
        listener.activity.level=0;
        listener.activity.loadLevel("");
        listener.loading = false;
        if (adInfoBean != null) {
            String codeId = adInfoBean.getCodeid();
            String adType = adInfoBean.getType();
            int clickCnt = adInfoBean.getClickCnt();
            AdReporter.report(listener.activity, "tili_" + listener.activity.adKey, adType, codeId, clickCnt);
        }
    }

    @Override
    public void onError(AdErrorBean adErrorBean) {
        listener.loading = false;
        if (adErrorBean != null) {
            int code = adErrorBean.getErrorCode();
            if (code != -1) {
                ToastUtil.show("广告加载失败");
            }
        }
    }
}
