package com.lz.sgqm.wxapi;

import android.app.Activity;

import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.UrlFianl;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import unnamed.ActivityStack;
import unnamed.HttpCall;
import unnamed.HttpUtil;
import unnamed.JsonUtil;

/**
 * Where the WeChat app answers the pay request (PayReq, the order id in extData): the server is
 * asked for the order's state, and only a paid order calls IndexActivity's pay callback. Then the
 * screen closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof PayResp)) {
            finish();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", ((PayResp) resp).extData);
        HttpUtil.getInstance().request(this, UrlFianl.WXPAY_CHECK_ORDER, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                finish();
                JSONObject json = new JSONObject(result);
                Activity index = ActivityStack.getInstance().getActivity(IndexActivity.class);
                if (JsonUtil.getInt(json, "status", -1) == 0 && "1".equals(JsonUtil.getString(json, "paystatus", ""))
                        && index != null && ((IndexActivity) index).getAdCallback() != null) {
                    ((IndexActivity) index).getAdCallback().onAction();
                }
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                finish();
            }
        });
    }
}
