/*
 * Shows the current account and lets the user close it. onCreate binds the views and one click
 * handler, then loadAccount asks UrlFianl.ACCOUNT with action getAccount and fills in the user id
 * and the URL-decoded nickname. The close-account row sends action zhuxiao to the same URL. On
 * success the stored user id, token and WeChat login flag are cleared, and the activity finishes
 * with a result. A network failure in either request only shows a toast and leaves the screen as
 * it was.
 */
package com.lz.localgamesgqm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.UrlFianl;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.ClickCallback;
import unnamed.GameSpStore;
import unnamed.HttpCall;
import unnamed.HttpUtil;
import unnamed.JsonUtil;
import unnamed.ServerMessageUtil;
import unnamed.ToastUtil;

/**
 * The logged-in account: its user id and nickname from the server, and closing the account. A
 * closed account returns RESULT_OK with "zhuxiao_status" true, upon which SettingActivity logs out.
 */
public class AccountActivity extends BaseActivity {
    private TextView tvUserid, tvNickname;

    /**
     * Shared by the back button and the close-account row; the view id picks the action.
     */
    private final ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.fl_zhuxiao) {
                closeAccount();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        tvUserid = findViewById(R.id.tv_userid);
        tvNickname = findViewById(R.id.tv_nickname);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.fl_zhuxiao).setOnClickListener(clickListener);
        loadAccount();
    }

    private void loadAccount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getAccount");
        HttpUtil.getInstance().request(this, UrlFianl.ACCOUNT, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                // A missing status reads as -1, so any answer without status 0 goes to
                // ServerMessageUtil and leaves the views untouched.
                if (JsonUtil.getInt(json, "status", -1) != 0) {
                    ServerMessageUtil.handleResult(AccountActivity.this, result, true);
                    return;
                }
                // A missing userid still shows the "ID: " prefix, with nothing after it.
                tvUserid.setText("ID: " + JsonUtil.getString(json, "userid", ""));
                String nickname = JsonUtil.getString(json, "nickname", "");
                // An empty or missing nickname keeps whatever the layout shows; a non-empty one is
                // URL-decoded as UTF-8 before display.
                if (!TextUtils.isEmpty(nickname)) {
                    tvNickname.setText(URLDecoder.decode(nickname, "UTF-8"));
                }
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                ToastUtil.show(AccountActivity.this, "请检查当前网络!");
            }
        });
    }

    private void closeAccount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "zhuxiao");
        HttpUtil.getInstance().request(this, UrlFianl.ACCOUNT, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The value handleResult returns is taken as the status; anything but 0 stops
                // here, so local login data is cleared only after the server accepts the closing.
                if (ServerMessageUtil.handleResult(AccountActivity.this, result, true) != 0) {
                    return;
                }
                // The closed account is forgotten: the next start registers a new player.
                GameSpStore.getInstance(AccountActivity.this).setGamePaltUserId("");
                GameSpStore.getInstance(AccountActivity.this).setGamePaltToken("");
                GameSpStore.getInstance(AccountActivity.this).setWxLogin(false);
                // The result is set before finish so the caller receives it together with the
                // flag.
                setResult(RESULT_OK, new Intent().putExtra("zhuxiao_status", true));
                finish();
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                ToastUtil.show(AccountActivity.this, "请检查当前网络!");
            }
        });
    }
}
