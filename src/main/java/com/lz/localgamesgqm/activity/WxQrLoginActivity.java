/*
 * Runs a WeChat login by QR code. loadQrCode asks UrlFianl.WX_LOGIN for getLoginQr, draws the
 * decoded qrurl with QrPayFloatView.qrBitmap and keeps the ticket. The check runnable then calls
 * checkScanned after each CHECK_MS on the inherited main-thread handler. loadCount grows with each
 * load, so answers to polls of an older code are dropped. A scanned answer goes to onLoggedIn,
 * which stores the account, tells IndexActivity's callback when that activity is on ActivityStack,
 * and finishes.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.activity.Vip.QrPayFloatView;
import com.lz.localgamesgqm.bean.UrlFianl;
import com.lz.localgamesgqm.bean.UserAccountBean;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.ActivityStack;
import unnamed.ClickCallback;
import unnamed.GameSpStore;
import unnamed.HttpCall;
import unnamed.HttpUtil;
import unnamed.JsonUtil;
import unnamed.ServerMessageUtil;
import unnamed.ToastUtil;
import unnamed.WxLoginCallback;

/**
 * WeChat login by QR code: shows the login code the server hands out and asks every 2 s whether it
 * was scanned. Once it was, the login is stored, IndexActivity's login callback is told, and the
 * screen closes. The refresh button asks for a new code.
 */
public class WxQrLoginActivity extends BaseActivity {
    /**
     * Delay between two scan checks, in milliseconds.
     */
    private static final long CHECK_MS = 2000;
    private ImageView ivQrcode;
    private TextView tvMsg;
    private String ticket;
    /**
     * Counts code loads; each poll remembers the count it started with and ignores its answer if a
     * newer load began meanwhile.
     */
    private int loadCount;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkScanned();
        }
    };

    private final ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.iv_refresh_qrcode) {
                loadQrCode();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_qr_login);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_refresh_qrcode).setOnClickListener(clickListener);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvMsg = findViewById(R.id.tv_msg);
        loadQrCode();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending check so no new request starts after the screen is gone.
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    private void loadQrCode() {
        // Cancels the old code's pending check and forgets its ticket before asking for a new
        // code.
        handler.removeCallbacks(check);
        ticket = null;
        loadCount++;
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getLoginQr");
        HttpUtil.getInstance().request(this, UrlFianl.WX_LOGIN, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                String qrurl = JsonUtil.getString(json, "qrurl", "");
                if (JsonUtil.getInt(json, "status", -1) != 0 || TextUtils.isEmpty(qrurl)) {
                    ServerMessageUtil.handleResult(WxQrLoginActivity.this, result, true);
                    tvMsg.setText("二维码获取失败，请刷新");
                    return;
                }
                ticket = JsonUtil.getString(json, "ticket", "");
                ivQrcode.setImageBitmap(QrPayFloatView.qrBitmap(URLDecoder.decode(qrurl, "UTF-8"), 400));
                tvMsg.setText("请使用微信扫码登录");
                // First check of the new ticket; checkScanned posts the later ones itself.
                handler.postDelayed(check, CHECK_MS);
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                tvMsg.setText("请检查当前网络!");
            }
        });
    }

    private void checkScanned() {
        // Captured so the callbacks can tell whether a refresh happened while the request was out:
        // a poll started at count 1 is ignored once a refresh has moved loadCount to 2.
        final int count = loadCount;
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "checkLoginQr");
        params.put("ticket", ticket);
        HttpUtil.getInstance().request(this, UrlFianl.WX_LOGIN, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Also drops answers that arrive once the activity is finishing, so no UI update
                // or login follows.
                if (isFinishing() || count != loadCount) {
                    return;
                }
                JSONObject json = new JSONObject(result);
                // A non-zero status ends polling for this code; the user has to press refresh.
                if (JsonUtil.getInt(json, "status", -1) != 0) {
                    ServerMessageUtil.handleResult(WxQrLoginActivity.this, result, true);
                    tvMsg.setText("二维码已失效，请刷新");
                } else if ("1".equals(JsonUtil.getString(json, "scanned", ""))) {
                    // The whole answer is parsed as UserAccountBean to get userid and token.
                    onLoggedIn(WxQrLoginActivity.this, gson.fromJson(result, UserAccountBean.class));
                } else {
                    handler.postDelayed(check, CHECK_MS);
                }
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                // A network failure retries with the same delay, but only while this code is still
                // the current one.
                if (count == loadCount) {
                    handler.postDelayed(check, CHECK_MS);
                }
            }
        });
    }

    /** A WeChat login's account answer (QR code or WeChat app): stored, then IndexActivity's login callback; the screen closes. */
    public static void onLoggedIn(Activity activity, UserAccountBean account) {
        // The login is stored first; the toast and IndexActivity's callback come after it.
        GameSpStore.getInstance(activity).setGamePaltUserId(account.getUserid());
        GameSpStore.getInstance(activity).setGamePaltToken(account.getToken());
        GameSpStore.getInstance(activity).setWxLogin(true);
        ToastUtil.show(activity, "登录成功");
        // When IndexActivity is not on the stack, only storing, the toast and finishing take
        // place.
        Activity index = ActivityStack.getInstance().getActivity(IndexActivity.class);
        if (index != null) {
            WxLoginCallback callback = ((IndexActivity) index).getLoginCallback();
            if (callback != null) {
                callback.onLoginSuccess(account);
            }
        }
        // Finishes the activity passed in, which is the QR screen when called from checkScanned.
        activity.finish();
    }
}
