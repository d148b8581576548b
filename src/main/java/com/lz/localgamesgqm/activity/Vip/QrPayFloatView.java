/*
 * Drives one scan-to-pay order inside a floating view. setData stores the handler and callback and
 * asks createUrl for an order; a good answer yields an orderid and a URL-decoded QR bitmap, then
 * starts polling. queryRunnable runs query on the given handler after each QUERY_MS, and each
 * answer either ends with close plus onPaid or schedules the next poll. The closed and hidden
 * flags are shared by the click listener, the visibility hook and both network callbacks, and they
 * stop new polls once the view is closed or its window is not visible.
 */
package com.lz.localgamesgqm.activity.Vip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.UrlFianl;
import com.lz.localgamesgqm.bean.VipWaresBean;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.HttpCall;
import unnamed.HttpUtil;
import unnamed.JsonUtil;
import unnamed.ServerMessageUtil;

/**
 * Pay by scanning: creates a WeChat QR order for one ware, shows its code and asks the server every
 * 3 s whether the order is paid (paystatus "1"), then reports onPaid. Closing stops the asking.
 */
public class QrPayFloatView extends FrameLayout {
    /**
     * Delay between two paid-status polls, in milliseconds.
     */
    private static final long QUERY_MS = 3000;

    public interface PayCallback {
        void onPaid();

        void close();
    }

    private final String createUrl;
    private final String queryUrl;
    private final ImageView qrImage;
    private final TextView msgText;
    private Handler handler;
    private PayCallback callback;
    private String orderid;
    /**
     * Set by close and never reset, so a closed view stops polling for good.
     */
    private boolean closed;
    /**
     * Mirrors window visibility from onWindowVisibilityChanged; polling pauses while it is true.
     */
    private boolean hidden;
    /**
     * One shared instance, so removeCallbacks can cancel a pending poll before a new one is
     * posted.
     */
    private final Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            query();
        }
    };

    public QrPayFloatView(Context context) {
        this(context, UrlFianl.WXPAY_CREATE_ORDER_QR,
                UrlFianl.WXPAY_CHECK_ORDER, "微信扫码支付");
    }

    /**
     * Package-private, so subclasses such as the Alipay view can pass their own order URLs and
     * title.
     */
    QrPayFloatView(Context context, String createUrl, String queryUrl, String title) {
        super(context);
        this.createUrl = createUrl;
        this.queryUrl = queryUrl;
        View view = View.inflate(context, R.layout.view_float_qr_pay, null);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) findViewById(R.id.tv_pay_title)).setText(title);
        qrImage = findViewById(R.id.iv_qrcode);
        msgText = findViewById(R.id.tv_msg);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close runs first, so the closed flag blocks further polls before the callback
                // runs.
                close();
                if (callback != null) {
                    callback.close();
                }
            }
        });
    }

    public void setData(VipWaresBean.ItemsBean ware, Handler handler, PayCallback callback) {
        this.handler = handler;
        this.callback = callback;
        HashMap<String, String> params = new HashMap<>();
        // A null ware sends an empty waresid instead of throwing.
        params.put("waresid", ware == null ? "" : ware.getWaresid());
        HttpUtil.getInstance().request(getContext(), createUrl, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                String qrurl = JsonUtil.getString(json, "qrurl", "");
                // A missing status counts as -1; an order is taken only when status is 0 and a
                // qrurl is present.
                if (JsonUtil.getInt(json, "status", -1) != 0 || TextUtils.isEmpty(qrurl)) {
                    ServerMessageUtil.handleResult(getContext(), result, true);
                    msgText.setText("下单失败");
                    return;
                }
                orderid = JsonUtil.getString(json, "orderid", "");
                // 400 is the bitmap's side in pixels, handed to qrBitmap.
                qrImage.setImageBitmap(qrBitmap(URLDecoder.decode(qrurl, "UTF-8"), 400));
                msgText.setText("请扫码支付");
                scheduleQuery();
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                msgText.setText("请检查当前网络!");
            }
        });
    }

    private void scheduleQuery() {
        // Posts nothing when setData has not yet given a handler, or when the view is closed or
        // hidden; becoming visible again restarts the poll through onWindowVisibilityChanged.
        if (handler == null || closed || hidden) {
            return;
        }
        // Removing first keeps at most one poll pending, even when a visibility change and a
        // network answer both schedule one.
        handler.removeCallbacks(queryRunnable);
        handler.postDelayed(queryRunnable, QUERY_MS);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        hidden = visibility != View.VISIBLE;
        if (hidden) {
            if (handler != null) {
                handler.removeCallbacks(queryRunnable);
            }
        } else if (orderid != null) {
            scheduleQuery();
        }
    }

    private void query() {
        // A poll posted before close may still run; this check drops it.
        if (closed) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderid);
        HttpUtil.getInstance().request(getContext(), queryUrl, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                // Paid needs both status 0 and a paystatus of exactly "1"; any other answer,
                // including a server error, keeps the view waiting.
                if (JsonUtil.getInt(json, "status", -1) == 0 && "1".equals(JsonUtil.getString(json, "paystatus", ""))) {
                    close();
                    if (callback != null) {
                        callback.onPaid();
                    }
                } else {
                    msgText.setText("等待支付…");
                    scheduleQuery();
                }
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                // A network failure is retried after the same delay, with no limit on retries.
                scheduleQuery();
            }
        });
    }

    private void close() {
        closed = true;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            // When this view was the container's last child, the container is hidden too.
            if (parent.getChildCount() == 0) {
                parent.setVisibility(View.GONE);
            }
        }
    }

    /** A black-on-white QR code of text, size pixels square. */
    public static Bitmap qrBitmap(String text, int size) throws WriterException {
        // zxing returns a size-by-size matrix; each set module becomes a black pixel and every
        // other module a white one, stored row by row at index y * size + x, so x=3, y=2 with size
        // 400 lands at 803.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
