package com.lz.localgamesgqm.activity;

import android.view.View;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdReporter;
import unnamed.AdManager;
import unnamed.TiliManager;
import unnamed.ToastUtil;

/**
 * Reward-ad result for the tili-empty dialog. Success restarts the round; error only clears the
 * loading flag.
 */
public class AdCallback implements AdManager.AdLoadListener {


    public final ActionCallback outer;

    public AdCallback(ActionCallback callback) {
        outer = callback;
    }

    @Override
    public void onError(AdErrorBean adErrorBean) {
        // Clears the flag first, so the user can request another ad after a failure.
        ActionCallback.setAdLoading(outer,false);
        // Error code -1 ends without a toast.
        if (null!=adErrorBean&&adErrorBean.getErrorCode()!=-1){
            ToastUtil.show("广告加载失败");
        }
    }

    @Override
    public void onSuccess(AdSuccessBean bean) {
        // Credits the reward and restarts the round before loading, so the next question is built
        // with tili already updated.
        TiliManager.addTili(outer.activity,Cut10Activity.getAdPosition(outer.activity));
        Cut10Activity.getFloatLayout(outer.activity).setVisibility(View.GONE);
        Cut10Activity.getFloatLayout(outer.activity).removeAllViews();
        TiliManager.resetSpend(outer.activity,Cut10Activity.getAdPosition(outer.activity));
        // The level must be 0 before loading, so the new round begins at question 1 instead of
        // ending again.
        Cut10Activity.setLevel(outer.activity,0);
        Cut10Activity.loadLevel(outer.activity,"");
        ActionCallback.setAdLoading(outer,false);

        // The stats report is skipped when the result carries no data; the restart above still
        // happens.
        if (null!=bean){
            String adId = bean.getCodeid();
            String adType = bean.getType();
            int clickCnt = bean.getClickCnt();
            AdReporter.report(outer.activity, "tili_" + Cut10Activity.getAdPosition(outer.activity), adType, adId, clickCnt);
        }
    }

    @Override
    public void onShow(AdShowBean bean) {
    }

}
