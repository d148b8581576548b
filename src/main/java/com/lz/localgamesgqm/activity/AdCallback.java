/*
 * Receives the outcome of the ad load that ActionCallback starts, and clears its adLoading flag on
 * both success and error. On error a toast is shown unless the error code is -1; a null error bean
 * shows nothing. On success the activity gets Tili for its adPosition, the float is hidden and
 * emptied, spend is reset and a new round starts. The ad is then reported under a tag made of
 * tili_ plus that position.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdReporter;
import unnamed.AdManager;
import unnamed.TiliManager;
import unnamed.ToastUtil;

public class AdCallback implements AdManager.AdLoadListener {


    public final ActionCallback actionCallback;

    public AdCallback(ActionCallback callback) {
        actionCallback = callback;
    }

    @Override
    public void onError(AdErrorBean adErrorBean) {
        ActionCallback.setAdLoading(actionCallback,false);
        if (null!=adErrorBean&&adErrorBean.getErrorCode()!=-1){
            ToastUtil.show("广告加载失败");
        }
    }

    @Override
    public void onSuccess(AdSuccessBean bean) {
        TiliManager.addTili(actionCallback.activity,Cut10Activity.getAdPosition(actionCallback.activity));
        Cut10Activity.getFloatLayout(actionCallback.activity).setVisibility(View.GONE);
        Cut10Activity.getFloatLayout(actionCallback.activity).removeAllViews();
        TiliManager.resetSpend(actionCallback.activity,Cut10Activity.getAdPosition(actionCallback.activity));
        // Level is zeroed before loadLevel so that the empty-gameTime path increments it to 1 and
        // the new round starts at question 1.
        Cut10Activity.setLevel(actionCallback.activity,0);
        Cut10Activity.loadLevel(actionCallback.activity,"");
        ActionCallback.setAdLoading(actionCallback,false);

        if (null!=bean){
            String adId = bean.getCodeid();
            String adType = bean.getType();
            int clickCnt = bean.getClickCnt();
            AdReporter.report(actionCallback.activity, "tili_" + Cut10Activity.getAdPosition(actionCallback.activity), adType, adId, clickCnt);
        }
    }

    @Override
    public void onShow(AdShowBean bean) {
    }

}
