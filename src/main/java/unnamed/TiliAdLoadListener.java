/*
 * Completes an ad load started by TiliAdCallback. On success it grants tili for the key, hides and
 * empties the float layout, resets spend, reports 1 and clears the owner's loading flag. On error
 * it clears the flag and may show a failure toast.
 */
package unnamed;

import android.view.View;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

public class TiliAdLoadListener implements AdManager.AdLoadListener {
    public final TiliAdCallback owner;

    public TiliAdLoadListener(TiliAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(AdShowBean bean) {

    }

    @Override
    public void onSuccess(AdSuccessBean bean) {
        TiliManager.addTili(owner.activity, owner.tiliKey);
        owner.layout.setVisibility(View.GONE);
        owner.layout.removeAllViews();
        TiliManager.resetSpend(owner.activity, owner.tiliKey);
        if (owner.callback != null) {
            owner.callback.onSuccess(1);
        }
        owner.loading = false;
        if (bean != null) {
            String adId = bean.getCodeid();
            String adType = bean.getType();
            int click = bean.getClickCnt();
            // The tag is the key with "tili_" in front, e.g. "tl_gcys" is reported as
            // "tili_tl_gcys".
            AdReporter.report(owner.activity, "tili_" + owner.tiliKey, adType, adId, click);
        }
    }

    @Override
    public void onError(AdErrorBean bean) {
        owner.loading = false;
        // No toast for a null bean or an error code of -1.
        if (bean != null && bean.getErrorCode() != -1) {
            ToastUtil.show("广告加载失败");
        }
    }
}
