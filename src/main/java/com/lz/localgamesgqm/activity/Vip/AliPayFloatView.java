/*
 * Reuses the QR payment view with the Alipay order URLs and title. It takes a one-method callback
 * and wraps it into the parent's two-method PayCallback.
 */
package com.lz.localgamesgqm.activity.Vip;

import android.content.Context;
import android.os.Handler;

import com.lz.localgamesgqm.bean.UrlFianl;
import com.lz.localgamesgqm.bean.VipWaresBean;

/** Pay with Alipay: an Alipay order's code, shown and asked after like the WeChat QR payment. */
public class AliPayFloatView extends QrPayFloatView {

    public interface PayCallback {
        void onPaid();
    }

    public AliPayFloatView(Context context) {
        super(context, UrlFianl.ALIPAY_CREATE_ORDER,
                UrlFianl.ALIPAY_CHECK_ORDER, "支付宝扫码支付");
    }

    /**
     * The wrapper forwards onPaid to callback and does nothing on close, so callback must be
     * non-null by the time an order is reported paid.
     */
    public void setData(VipWaresBean.ItemsBean ware, Handler handler, final PayCallback callback) {
        setData(ware, handler, new QrPayFloatView.PayCallback() {
            @Override
            public void onPaid() {
                callback.onPaid();
            }

            @Override
            public void close() {
            }
        });
    }
}
