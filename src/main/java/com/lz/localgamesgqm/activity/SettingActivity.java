/*
 * Runs the settings screen: a top area showing login and VIP state, rows for the agreement pages,
 * feedback and about, and login or logout buttons at the bottom. Each onResume reads the stored
 * login flag from GameSpStore. When logged in, it shows the logged-in views and starts separate
 * requests for VIP info and user info. Otherwise it resets every top view to its default. Login is
 * either a WeChat SDK auth request or the QR login screen. In both cases a callback is registered
 * on IndexActivity, when it is in ActivityStack, which stores the login and refreshes this screen.
 * Logout posts to the server and clears the stored flag on status 0. onActivityResult can start a
 * logout when the account screen asks for one, or run a queued action after a payment result.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.UserAccountBean;
import com.lz.localgamesgqm.bean.UserInfoBean;
import com.lz.localgamesgqm.bean.VipInfoBean;
import com.lz.localgamesgqm.view.CheckBoxView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GameSpStore;
import unnamed.ToastUtil;
import unnamed.HttpUtil;
import unnamed.HttpCall;
import unnamed.JsonUtil;
import unnamed.FloatViewHelper;
import unnamed.TextFormatUtil;
import unnamed.ServerMessageUtil;
import unnamed.ImageLoadUtil;
import unnamed.ScreenUtil;
import unnamed.AppUtil;
import unnamed.ActivityStack;
import unnamed.StatusBarUtil;
import unnamed.WebJumper;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.SuccessCallback;
import unnamed.WxLoginCallback;

/**
 * 说明:设置
 */
public class SettingActivity extends BaseActivity {
    private CheckBoxView cbXieyi;
    private FrameLayout flBottomLogin, flFloat, flBottomNotLoginArea, flBottomLogout;
    /**
     * Set while a logout request is pending, so repeated taps on the logout button send only one
     * request.
     */
    private boolean logoutInProgress;
    private ImageView ivHead;
    private LinearLayout llHasLoginArea, llVipDate;
    private TextView tvNotLogin, tvNickname, tvVipDate, tvQuanyi;
    private ImageView ivVipIcon;
    /**
     * Read from the "share_info" intent extra and passed unchanged to the share float. It is null
     * when the extra is absent.
     */
    private String shareInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);
        initViews();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up logins completed on other screens, such as the QR
        // login screen. Passing false keeps a ticked agreement box ticked while the user is logged
        // out.
        refreshLoginState(false);
    }

    private void initViews() {
        ScreenUtil.initScreen(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkMode(this, true);
        shareInfo = getIntent().getStringExtra("share_info");
        flFloat = findViewById(R.id.fl_float);

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(clickListener);
        FrameLayout flShare = findViewById(R.id.fl_share);
        flShare.setOnClickListener(clickListener);
        //头像点击
        FrameLayout flHeadArea = findViewById(R.id.fl_head_nick_area);
        flHeadArea.setOnClickListener(clickListener);
        ivHead = findViewById(R.id.iv_top_head);
        ivVipIcon = findViewById(R.id.iv_top_vip_icon);
        tvNotLogin = findViewById(R.id.tv_top_not_login);
        llHasLoginArea = findViewById(R.id.ll_top_has_login_area);
        tvNickname = findViewById(R.id.tv_top_nickname);
        tvQuanyi = findViewById(R.id.tv_top_quanyi);
        llVipDate = findViewById(R.id.ll_top_vip_date);
        tvVipDate = findViewById(R.id.tv_top_vip_date);
        //vip区域点击
        FrameLayout flVipArea = findViewById(R.id.fl_vip_area);
        flVipArea.setOnClickListener(clickListener);
        LinearLayout llYHXY = findViewById(R.id.ll_content_yhxy);
        llYHXY.setOnClickListener(clickListener);
        LinearLayout llYSZC = findViewById(R.id.ll_content_yszc);
        llYSZC.setOnClickListener(clickListener);
        LinearLayout llYJFK = findViewById(R.id.ll_content_yjfk);
        llYJFK.setOnClickListener(clickListener);
        LinearLayout llGYWM = findViewById(R.id.ll_content_gywm);
        llGYWM.setOnClickListener(clickListener);

        flBottomNotLoginArea = findViewById(R.id.fl_bottom_not_login_area);
        flBottomLogin = findViewById(R.id.fl_bottom_login);
        flBottomLogin.setOnClickListener(clickListener);
        cbXieyi = findViewById(R.id.cb_xieyi);
        TextView tvYHXY = findViewById(R.id.tv_yonghuxieyi);
        TextView tvYSZC = findViewById(R.id.tv_yinsizhengce);
        tvYHXY.setOnClickListener(clickListener);
        tvYSZC.setOnClickListener(clickListener);
        View flLoginQr = findViewById(R.id.fl_bottom_login_qr);
        flLoginQr.setOnClickListener(clickListener);

        flBottomLogout = findViewById(R.id.fl_bottom_logout);
        flBottomLogout.setOnClickListener(clickListener);

    }

    /**
     * clearCheck only affects the logged-out branch; the logged-in branch always unticks the box.
     * After a logout, refreshLoginState(true) unticks it, so the next login needs fresh consent. A
     * plain resume passes false and leaves the box as the user set it.
     */
    private void refreshLoginState(boolean clearCheck) {
        if (GameSpStore.getInstance(this).isWxLogin()) {
            llHasLoginArea.setVisibility(View.VISIBLE);
            tvNotLogin.setVisibility(View.GONE);
            cbXieyi.setChecked(false);
            flBottomNotLoginArea.setVisibility(View.GONE);
            flBottomLogout.setVisibility(View.VISIBLE);

            // The two requests are independent and may answer in either order. Each updates only
            // its own views.
            loadVipInfo();
            loadUserInfo();
        } else {
            // Every top view is reset, so a previous account's head, nickname and VIP state don't
            // stay on screen after logout.
            ivHead.setImageResource(R.mipmap.mine_mrtx);
            tvNickname.setText("");
            ivVipIcon.setImageResource(R.mipmap.mine_vip_2);
            ivVipIcon.setVisibility(View.INVISIBLE);
            llHasLoginArea.setVisibility(View.GONE);
            tvNotLogin.setVisibility(View.VISIBLE);
            tvQuanyi.setVisibility(View.VISIBLE);
            tvVipDate.setText("");
            llVipDate.setVisibility(View.GONE);
            if (clearCheck) {
                cbXieyi.setChecked(false);
            }
            flBottomNotLoginArea.setVisibility(View.VISIBLE);
            flBottomLogout.setVisibility(View.GONE);
        }
    }


    private void loadVipInfo() {
        HashMap<String, String> cmd = new HashMap<>();
        cmd.put("action", "getUserVipInfo");
        HttpUtil.getInstance().request(this, "https://api.wordgame.example//miniapp/com/vip/vip.ashx", cmd, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestFailure(HttpCall call, IOException e) {

            }

            @Override
            public void requestSuccess(String response) throws Exception {
                // An empty reply is ignored, leaving the views as they are.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                // gson is inherited, not declared in this class.
                VipInfoBean vipInfoBean = gson.fromJson(response, VipInfoBean.class);
                // Only status 0 updates the VIP views; any other status goes to ServerMessageUtil
                // and leaves them as they were.
                if (vipInfoBean.getStatus() == 0) {
                    String isvip = vipInfoBean.getIsvip();
                    // Only the exact string "1" counts as VIP. Any other value, including null,
                    // stores false.
                    GameSpStore.getInstance(SettingActivity.this).setVip("1".equals(isvip));
                    ivVipIcon.setVisibility(View.VISIBLE);
                    if ("1".equals(isvip)) {
                        tvQuanyi.setVisibility(View.GONE);
                        llVipDate.setVisibility(View.VISIBLE);
                        ivVipIcon.setImageResource(R.mipmap.mine_vip_1);
                        // Every "-" in the date becomes "/", so "a-b-c" is shown as "a/b/c".
                        String expire_date = vipInfoBean.getExpire_date().replaceAll("-", "/");
                        tvVipDate.setText(expire_date);
                    } else {
                        ivVipIcon.setImageResource(R.mipmap.mine_vip_2);
                        tvVipDate.setText("");
                        tvQuanyi.setVisibility(View.VISIBLE);
                        llVipDate.setVisibility(View.GONE);
                    }
                } else {
                    ServerMessageUtil.handleResult(SettingActivity.this, response, true);
                }
            }
        });
    }

    /**
     * An action queued to run once after a payment result with request code 1 (see
     * onActivityResult).
     */
    private Runnable pendingRunnable;

    /**
     * Public so other code can queue an action. Passing null cancels the queued one.
     */
    public void setPendingRunnable(Runnable runnable) {
        pendingRunnable = runnable;
    }

    /**
     * Public, and separate from refreshLoginState, so it can be called on its own to reload the
     * head and nickname.
     */
    public void loadUserInfo() {
        HashMap<String, String> cmd = new HashMap<>();
        cmd.put("action", "getUserInfo");
        HttpUtil.getInstance().request(this, "https://api.wordgame.example//webservice/account/UserInfo.ashx", cmd, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestFailure(HttpCall call, IOException e) {

            }

            @Override
            public void requestSuccess(String response) throws Exception {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                UserInfoBean userInfoBean = gson.fromJson(response, UserInfoBean.class);
                if (userInfoBean.getStatus() == 0) {
                    String headurl = userInfoBean.getHeadurl();
                    // The head URL and nickname are URL-decoded before use. A blank value leaves
                    // the current image or text in place.
                    if (!TextUtils.isEmpty(headurl)) {
                        ImageLoadUtil.loadImage(SettingActivity.this, ivHead, URLDecoder.decode(headurl));
                    }
                    String nickname = userInfoBean.getNickname();
                    if (!TextUtils.isEmpty(nickname)) {
                        tvNickname.setText(TextFormatUtil.format(URLDecoder.decode(nickname)));
                    }
                    // Shows the logged-in area again, in case the user info loaded after a view
                    // reset.
                    llHasLoginArea.setVisibility(View.VISIBLE);
                    tvNotLogin.setVisibility(View.GONE);
                } else {
                    ServerMessageUtil.handleResult(SettingActivity.this, response, true);
                }
            }
        });
    }

    private ClickCallback clickListener = new ClickCallback() {


        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    /**
     * Sends no parameters; the server identifies the account from the request itself. The callback
     * runs only on status 0. Any other status is passed to ServerMessageUtil.
     */
    private void logout(final SuccessCallback callback) {
        if (logoutInProgress) {
            return;
        }
        logoutInProgress = true;
        String url = "https://api.wordgame.example//webservice/account/LoginOut.ashx";
        HttpUtil.getInstance().request(this, url, null, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestFailure(HttpCall call, IOException e) {
                // A network failure shows a toast and clears the flag, so the user can try again.
                ToastUtil.show("请检查当前网络!");
                logoutInProgress = false;
            }

            @Override
            public void requestSuccess(String response) throws Exception {
                JSONObject jsonObject = new JSONObject(response);
                // A missing status reads as -1 and goes down the error path.
                int status = JsonUtil.getInt(jsonObject, "status", -1);
                if (status == 0) {
                    if (null != callback) {
                        callback.onSuccess();
                    }
                } else {
                    ServerMessageUtil.handleResult(SettingActivity.this, response, true);
                }
                logoutInProgress = false;
            }
        });
    }

    private void handleClick(View v) {
        if (ClickFilter.isFastClick(v)) {
            return;
        }
        // Declared once and reused by each branch that builds a web jump.
        ClickBean clickBean;
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.fl_share) {
            FloatViewHelper.showShareFloat(this, flFloat, shareInfo);
        } else if (viewId == R.id.fl_vip_area) {
            // Clears any queued action first, so a payment started from here doesn't run an action
            // queued earlier.
            setPendingRunnable(null);
            clickBean = new ClickBean();
            clickBean.setMethod("czVip");
            WebJumper.jump(this, clickBean);
        } else if (viewId == R.id.fl_bottom_login) {//微信登录
            // Both login routes require the agreement box to be ticked before anything else
            // happens.
            if (!cbXieyi.isChecked()) {
                ToastUtil.show(this, "请先勾选同意用户协议与隐私政策");
                return;
            }
            // The first install check looks for the package name. A second check through the SDK
            // follows once the app is registered.
            if (!AppUtil.isAppInstalled(this, "com.tencent.mm")) {
                ToastUtil.show(this, "您的设备未安装微信客户端");
                return;
            }
            // The callback is registered only when IndexActivity is in ActivityStack. If it isn't,
            // login still starts, and this screen catches up through refreshLoginState on its next
            // resume.
            Activity activity = ActivityStack.getInstance().getActivity(IndexActivity.class);
            if (activity != null) {
                ((IndexActivity) activity).setLoginCallback(new WxLoginCallback() {
                    @Override
                    public void onLoginSuccess(UserAccountBean data) {
                        // The stored flag is written before the refresh, so refreshLoginState
                        // takes the logged-in branch and fetches VIP and user info.
                        GameSpStore.getInstance(SettingActivity.this).setWxLogin(true);
                        refreshLoginState(true);
                    }
                });
            }
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            if (!api.isWXAppInstalled()) {
                ToastUtil.show(this, "您的设备未安装微信客户端");
                return;
            }
            // The auth reply is not handled in this class. The callback registered above is how
            // this screen learns that login succeeded.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_login";
            api.sendReq(req);

        } else if (viewId == R.id.fl_bottom_login_qr) {
            if (!cbXieyi.isChecked()) {
                ToastUtil.show(this, "请先勾选同意用户协议与隐私政策");
                return;
            }
            Activity activity = ActivityStack.getInstance().getActivity(IndexActivity.class);
            if (activity != null) {
                ((IndexActivity) activity).setLoginCallback(new WxLoginCallback() {
                    @Override
                    public void onLoginSuccess(UserAccountBean data) {
                        GameSpStore.getInstance(SettingActivity.this).setWxLogin(true);
                        refreshLoginState(true);
                    }
                });
            }
            // The QR route skips the install checks and hands off to WxQrLoginActivity. It relies
            // on the same IndexActivity callback.
            Intent intent = new Intent(this, WxQrLoginActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.fl_bottom_logout) {
            // On a confirmed logout the stored flag is cleared and the agreement box reset. A
            // failed reply only reaches ServerMessageUtil.
            logout(new SuccessCallback() {
                @Override
                public void onSuccess() {
                    GameSpStore.getInstance(SettingActivity.this).setWxLogin(false);
                    refreshLoginState(true);
                }
            });
        } else if (viewId == R.id.tv_yonghuxieyi || viewId == R.id.ll_content_yhxy) {
            // If building the JSON config fails, the error is only printed and no page opens.
            try {
                clickBean = new ClickBean();
                JSONObject js = new JSONObject();
                clickBean.setMethod("WebViewWithoutParams");
                // The agreement page is an HTML file bundled in the app's assets.
                js.put("url", "file:///android_asset/yonghuxieyi.html");
                clickBean.setConfig(js.toString());
                WebJumper.jump(this, clickBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.tv_yinsizhengce || viewId == R.id.ll_content_yszc) {
            try {
                clickBean = new ClickBean();
                JSONObject js = new JSONObject();
                clickBean.setMethod("WebViewWithoutParams");
                js.put("url", "file:///android_asset/yinsizhengce.html");
                clickBean.setConfig(js.toString());
                WebJumper.jump(this, clickBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.ll_content_yjfk) {
            clickBean = new ClickBean();
            clickBean.setMethod("OpenFanKui");
            WebJumper.jump(this, clickBean);
        } else if (viewId == R.id.ll_content_gywm) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.fl_head_nick_area) {
            // When logged out, a tap on the head area re-enters handleClick as a login tap, so the
            // checkbox and install checks still apply.
            if (!GameSpStore.getInstance(this).isWxLogin()) {
                flBottomLogin.performClick();
                return;
            }
            Intent intent = new Intent(this, AccountActivity.class);
            // Request code 0 is the one onActivityResult matches for the zhuxiao_status extra.
            startActivityForResult(intent, 0);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, so neither branch below runs.
        if (null == data) {
            return;
        }
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // When zhuxiao_status is true, a logout starts through the logout button, reusing its
            // full flow. The extra defaults to false.
            boolean zhuxiao = data.getBooleanExtra("zhuxiao_status", false);

            if (zhuxiao && null != flBottomLogout) {
                flBottomLogout.performClick();

            }
        }
        // Runs the queued action only when request code is 1, the result is OK and paysuccess is
        // true. The action is then cleared, so it runs at most once.
        if (1 == requestCode && RESULT_OK == resultCode && data.getBooleanExtra("paysuccess", false)) {//充值成功
            if (null != pendingRunnable) {
                pendingRunnable.run();
                pendingRunnable = null;
            }
        }

    }
}
