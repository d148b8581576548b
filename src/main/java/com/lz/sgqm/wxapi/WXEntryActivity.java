/*
 * Receives the WeChat SDK's callbacks for this app. onCreate and onNewIntent both hand the intent
 * to IWXAPI.handleIntent, which calls back into onReq or onResp. A successful login response
 * starts a server request, and the screen stays open until that request answers.
 * WXPayEntryActivity inherits this intent handling and replaces only onResp.
 */
package com.lz.sgqm.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.WxQrLoginActivity;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.bean.UrlFianl;
import com.lz.localgamesgqm.bean.UserAccountBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;

import unnamed.HttpCall;
import unnamed.HttpUtil;
import unnamed.ServerMessageUtil;
import unnamed.ToastUtil;

/**
 * Where the WeChat app answers the login request (SendAuth.Req): the answer's code is sent to the
 * WeChat login endpoint, and its account is taken as the QR login takes it. Then the screen closes,
 * as it does at once on an intent that is not WeChat's.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate. onNewIntent relies on it, since the activity must already exist for
     * onNewIntent to be called.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument turns off the SDK's app-signature check.
        api = WXAPIFactory.createWXAPI(this, Config.wx_appid, false);
        // handleIntent returns false when the intent carries no WeChat data, so there is nothing
        // to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This keeps getIntent in step with the intent being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response is sent to the server. Auth errors and all other
        // response types go on to the cancel check below.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            HashMap<String, String> params = new HashMap<>();
            params.put("code", ((SendAuth.Resp) resp).code);
            HttpUtil.getInstance().request(this, UrlFianl.WX_LOGIN, params, "", new HttpUtil.RequestCallback() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    // Only a 0 from ServerMessageUtil.handleResult counts as a login. The screen
                    // closes either way.
                    if (ServerMessageUtil.handleResult(WXEntryActivity.this, result, true) == 0) {
                        WxQrLoginActivity.onLoggedIn(WXEntryActivity.this, gson.fromJson(result, UserAccountBean.class));
                    }
                    finish();
                }

                @Override
                public void requestFailure(HttpCall call, IOException e) {
                    ToastUtil.show(WXEntryActivity.this, "请检查当前网络!");
                    finish();
                }
            });
            // Returning here keeps the finish below from closing the screen before the request
            // answers.
            return;
        }
        // The toast appears only for a user cancel or a denied auth. Any other error closes the
        // screen silently.
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL || resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ToastUtil.show(this, "已取消微信登录");
        }
        finish();
    }
}
