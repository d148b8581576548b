/*
 * Runs a feedback screen: the user types text, sees its character count, and sends it to the
 * server with action addFeedback. The upload label is grey until the trimmed text is non-blank,
 * then turns #f5f5f5. Each click goes from clickListener to handleClick, which drops rapid repeat
 * clicks through ClickFilter. The upload click hides the keyboard, trims and checks the text, then
 * calls submitFeedback. The submitting flag blocks a second request while one is pending. A reply
 * with status 0 closes the screen, and the finish override hides the soft keyboard.
 */
package com.lz.localgamesgqm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ToastUtil;
import unnamed.HttpUtil;
import unnamed.HttpCall;
import unnamed.JsonUtil;
import unnamed.ScreenUtil;
import unnamed.StatusBarUtil;
import unnamed.ClickCallback;
import unnamed.ClickFilter;

/**
 * 说明:意见反馈界面
 */
public class FanKuiActivity extends BaseActivity {
    private EditText etFankui;
    private TextView tvUpload, tvTextLength;
    private InputMethodManager inputMethodManager;
    /**
     * True from the start of a request until either callback runs, so repeated upload clicks send
     * at most one request at a time.
     */
    private boolean submitting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window that is already fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fankui);
        initViews();

        ScreenUtil.initScreen(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkMode(this, true);
    }

    private void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(clickListener);
        tvUpload = findViewById(R.id.tv_upload);
        FrameLayout flUpload = findViewById(R.id.fl_upload);
        flUpload.setOnClickListener(clickListener);
        //将字体颜色改为灰色
        tvUpload.setTextColor(Color.parseColor("#adaca9"));
        tvTextLength = findViewById(R.id.tv_text_length);
        // Starts at "0" to match the empty field, because afterTextChanged only runs once the text
        // changes.
        tvTextLength.setText("0");
        etFankui = findViewById(R.id.et_fankui);
        etFankui.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the raw text, while the label colour uses the trimmed text. For
                // example, "  ab " shows 5 and lights the label. "   " shows 3 but keeps the label
                // grey.
                String fankui = s.toString();
                if (TextUtils.isEmpty(fankui)) {
                    tvTextLength.setText("0");
                } else {
                    tvTextLength.setText(fankui.length() + "");
                }

                String trim = fankui.trim();
                if (TextUtils.isEmpty(trim)) {
                    tvUpload.setTextColor(Color.parseColor("#adaca9"));
                } else {
                    tvUpload.setTextColor(Color.parseColor("#f5f5f5"));
                }

            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // The manager is fetched only once and then cached in the field, which handleClick shares.
        if (null == inputMethodManager) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        inputMethodManager.hideSoftInputFromWindow(etFankui.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private ClickCallback clickListener = new ClickCallback() {


        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    private void handleClick(View v) {
        // A click that ClickFilter reports as too fast after the last one does nothing.
        if (ClickFilter.isFastClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.fl_upload) {
            if (null == etFankui) {
                return;
            }
            if (null == inputMethodManager) {
                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            inputMethodManager.hideSoftInputFromWindow(etFankui.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Only the trimmed text is checked and sent, so leading and trailing spaces never
            // reach the server.
            String fankui = etFankui.getText().toString().trim();
            if (TextUtils.isEmpty(fankui)) {
                ToastUtil.show("意见和建议不能为空");
                return;
            }
            submitFeedback(fankui);
        }
    }

    private void submitFeedback(String content) {
        // Checked again here because this method does not rely on its caller having checked.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("意见和建议不能为空");
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;

        String url = "https://api.wordgame.example//miniapp/com/feedback.ashx";
        HashMap<String, String> cmd = new HashMap<>();
        cmd.put("action", "addFeedback");
        // The content is URL-encoded before it goes into the request map. The server's msg is
        // URL-decoded below before it is shown.
        cmd.put("content", URLEncoder.encode(content));
        HttpUtil.getInstance().request(this, url, cmd, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestFailure(HttpCall call, IOException e) {
                // A failure only clears the flag. No message is shown and the text stays in the
                // field, so the user can tap upload again.
                submitting = false;
            }

            @Override
            public void requestSuccess(String response) throws Exception {
                // The flag is cleared before parsing, so a reply that fails to parse still lets
                // the user resubmit.
                submitting = false;
                JSONObject jsonObject = new JSONObject(response);
                // A missing status reads as -1, so only an explicit 0 closes the screen.
                int status = JsonUtil.getInt(jsonObject, "status", -1);
                String msg = JsonUtil.getString(jsonObject, "msg", "");
                // The server message is shown whatever the status, so both success and error texts
                // reach the user.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(URLDecoder.decode(msg));
                }
                if (status == 0) {
                    finish();
                }
            }
        });
    }


}
