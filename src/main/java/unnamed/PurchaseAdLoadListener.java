/*
 * Completes an ad load started by PurchaseAdCallback. Success hides and empties the float layout,
 * stores the scene as unlocked, resets spend for the key, reports 4 and clears the loading flag.
 * Error clears the flag and shows a toast only for a non-null bean whose code is not -1.
 */
package unnamed;

import android.view.View;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

public class PurchaseAdLoadListener implements AdManager.AdLoadListener {
    public final PurchaseAdCallback owner;

    public PurchaseAdLoadListener(PurchaseAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(AdShowBean bean) {

    }

    @Override
    public void onError(AdErrorBean bean) {
        owner.loading = false;
        if (bean != null && bean.getErrorCode() != -1) {
            ToastUtil.show("广告加载失败");
        }
    }

    @Override
    public void onSuccess(AdSuccessBean bean) {
        owner.layout.setVisibility(View.GONE);
        owner.layout.removeAllViews();
        GameSpStore.getInstance(owner.activity).setGameUnlocked(owner.scene, true);
        TiliManager.resetSpend(owner.activity, owner.type);
        if (owner.callback != null) {
            owner.callback.onSuccess(4);
        }
        owner.loading = false;
        if (bean != null) {
            String adId = bean.getCodeid();
            String adType = bean.getType();
            int click = bean.getClickCnt();
            // The scene itself is the report tag, with no prefix.
            AdReporter.report(owner.activity, owner.scene, adType, adId, click);
        }
    }
}
