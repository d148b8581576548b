package com.lz.localgamesgqm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.lz.localgamesgqm.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpUtil;
import unnamed.WebJumper;

/**
 * A web page: the "url" of the config WebJumper hands over ("WebView" and "WebViewWithoutParams"),
 * such as the agreement pages in the assets or the VIP agreement on the server.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = "";
        try {
            url = new JSONObject(getIntent().getStringExtra(WebJumper.EXTRA_CONFIG)).optString("url");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        WebView webView = findViewById(R.id.web_common);
        webView.loadUrl(url.startsWith("http") ? HttpUtil.resolve(url) : url);
    }
}
