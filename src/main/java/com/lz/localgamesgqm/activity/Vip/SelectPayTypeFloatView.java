/*
 * Shows a payment-method picker for one VIP item. bind fills the name and price labels, the three
 * pay-type rows set payType and swap their check icons, and the pay button acts on payType. Alipay
 * and QR-code payment are handed to child float views placed in floatContainer. WeChat payment
 * creates an order over HTTP and passes the returned fields to the WeChat SDK. Each success path,
 * and the close button, hides the parent container and reports to the PayTypeCallback given to
 * bind, so bind must run before the pay button is pressed.
 */
package com.lz.localgamesgqm.activity.Vip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.VipWaresBean;
import com.lz.localgamesgqm.bean.WxPayCreateOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.ActionCallback;
import unnamed.ActivityStack;
import unnamed.AppUtil;
import unnamed.ClickFilter;
import unnamed.FloatViewHelper;
import unnamed.HttpCall;
import unnamed.HttpUtil;
import unnamed.PaySdkInitializer;
import unnamed.ServerMessageUtil;
import unnamed.ToastUtil;

public class SelectPayTypeFloatView extends FrameLayout {
    /**
     * Blocks overlapping WeChat order requests: set before the HTTP call, cleared at once on
     * failure, or three seconds after a response when a handler was supplied.
     */
    private boolean requesting;
    /**
     * Supplied through bind; used to delay clearing requesting and passed on to the Alipay and QR
     * float views.
     */
    private Handler handler;
    private Gson gson = new Gson();
    private PayTypeCallback listener;

    /**
     * onPaid is reported after any of the three payment routes succeeds; close is reported only
     * when the user dismisses this picker.
     */
    public interface PayTypeCallback {
        void onPaid();
        void close();
    }

    /**
     * Host for the Alipay or QR float view that the pay button opens on top of this picker.
     */
    FrameLayout floatContainer;
    TextView nPriceText;
    TextView oPriceText;
    TextView waresNameText;
    View wxOffView;
    View zfbOffView;
    View qrOffView;
    ImageView wxOkIcon;
    ImageView zfbOkIcon;
    ImageView qrOkIcon;
    /**
     * 0 is WeChat, 1 is Alipay and 2 is QR code; onPayClicked sends any value other than 1 or 2 to
     * WeChat.
     */
    private int payType;

    public SelectPayTypeFloatView(@NonNull Context context) {
        this(context, null, 0);
    }

    private ClickFilter clickDebouncer;

    /**
     * The inflated layout is added before any lookups, so findViewById on this view reaches its
     * children. The clickListener field is initialised right after super returns, so it already
     * exists when the body registers it.
     */
    public SelectPayTypeFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(getContext(), R.layout.view_float_select_paytype, null);
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        clickDebouncer = new ClickFilter();


        view.findViewById(R.id.iv_close).setOnClickListener(clickListener);

        nPriceText = findViewById(R.id.tv_nprice);
        oPriceText = findViewById(R.id.tv_oprice);
        waresNameText = findViewById(R.id.tv_waresname);

        // Strikes through the original price so it reads as the pre-discount amount.
        oPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        findViewById(R.id.ll_pay_type_wx).setOnClickListener(clickListener);
        findViewById(R.id.ll_pay_type_zfb).setOnClickListener(clickListener);
        findViewById(R.id.ll_pay_type_qr).setOnClickListener(clickListener);
        wxOffView = findViewById(R.id.v_pay_type_wx_off);
        zfbOffView = findViewById(R.id.v_pay_type_zfb_off);
        qrOffView = findViewById(R.id.v_pay_type_qr_off);
        wxOkIcon = findViewById(R.id.iv_pay_type_wx_ok);
        zfbOkIcon = findViewById(R.id.iv_pay_type_zfb_ok);
        qrOkIcon = findViewById(R.id.iv_pay_type_qr_ok);
        // Starts with WeChat selected so payType and the visible icons agree before any click.
        selectPayType(0);
        findViewById(R.id.btn_go_pay).setOnClickListener(clickListener);

        floatContainer = findViewById(R.id.fl_float);

        PaySdkInitializer.init(context, "YOUR_APP_ID");
    }

    private VipWaresBean.ItemsBean waresItem;

    /**
     * Stores the item, handler and callback that the pay flow reads later; onPayClicked does
     * nothing while waresItem is null. A null item hides the parent at once. Each text field is
     * URL-decoded when present and shown as empty otherwise, e.g. an nprice of "12%2E5" shows as
     * "12.5", and a plus sign would become a space.
     */
    public void bind(VipWaresBean.ItemsBean waresItem, Handler handler, PayTypeCallback listener) {
        this.listener = listener;
        this.waresItem = waresItem;
        this.handler = handler;
        if (waresItem == null) {
            hideParent();
            return;
        }
        String waresid = waresItem.getWaresid();
        String waresname = waresItem.getWaresname();
        if (TextUtils.isEmpty(waresname)) {
            waresname = "";
        } else {
            waresname = URLDecoder.decode(waresname);
        }
        String nprice = waresItem.getNprice();
        if (TextUtils.isEmpty(nprice)) {
            nprice = "";
        } else {
            nprice = URLDecoder.decode(nprice);
        }

        String oprice = waresItem.getOprice();
        if (TextUtils.isEmpty(oprice)) {
            oprice = "";
        } else {
            oprice = URLDecoder.decode(oprice);
        }

        nPriceText.setText(nprice);
        // Only the original price gets the currency sign, so an empty oprice still shows "¥".
        oPriceText.setText("¥" + oprice);
        waresNameText.setText(waresname);
    }

    /**
     * Hides the parent and removes all its children, which detaches this view too; if this view is
     * not attached, nothing happens.
     */
    private void hideParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.setVisibility(View.GONE);
            parent.removeAllViews();
        }
    }

    private void handleClick(View view) {
        // Rapid repeat taps are dropped before any id is checked, so a double tap cannot open two
        // payment flows.
        if (clickDebouncer.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.fl_root || id == R.id.iv_close) {
            hideParent();
            if (listener != null) {
                listener.close();
            }
        } else if (id == R.id.ll_pay_type_wx) {
            selectPayType(0);
        } else if (id == R.id.ll_pay_type_zfb) {
            selectPayType(1);
        } else if (id == R.id.ll_pay_type_qr) {
            selectPayType(2);
        } else if (id == R.id.btn_go_pay) {
            onPayClicked();
        }
    }

    /**
     * 0:微信 1:支付宝 2:二维码
     */
    private void selectPayType(int type) {
        // Exactly one check icon ends up visible and the other two rows show their off overlay;
        // any type other than 1 or 2 selects WeChat.
        this.payType = type;
        if (type == 1) {//支付宝支付
            wxOkIcon.setVisibility(GONE);
            wxOffView.setVisibility(VISIBLE);

            zfbOkIcon.setVisibility(VISIBLE);
            zfbOffView.setVisibility(GONE);

            qrOkIcon.setVisibility(GONE);
            qrOffView.setVisibility(VISIBLE);

        } else if (type == 2) {//二维码支付
            wxOkIcon.setVisibility(GONE);
            wxOffView.setVisibility(VISIBLE);

            zfbOkIcon.setVisibility(GONE);
            zfbOffView.setVisibility(VISIBLE);

            qrOkIcon.setVisibility(VISIBLE);
            qrOffView.setVisibility(GONE);

        } else {//微信支付
            wxOkIcon.setVisibility(VISIBLE);
            wxOffView.setVisibility(GONE);

            zfbOkIcon.setVisibility(GONE);
            zfbOffView.setVisibility(VISIBLE);

            qrOkIcon.setVisibility(GONE);
            qrOffView.setVisibility(VISIBLE);
        }
    }

    private void onPayClicked() {
        // A null item means bind has not supplied one, so pressing pay has no effect.
        VipWaresBean.ItemsBean waresItem = this.waresItem;
        if (waresItem == null) {
            return;
        }
        // A canbuy of "0" blocks the purchase; the decoded buymsg is shown if there is one, and
        // otherwise the tap passes silently.
        if ("0".equals(waresItem.getCanbuy())) {
            String buymsg = waresItem.getBuymsg();
            if (!TextUtils.isEmpty(buymsg)) {
                ToastUtil.show(URLDecoder.decode(buymsg));
            }
            return;
        }

        int payType = this.payType;
        if (payType == 1) {
            showAliPay();
        } else if (payType == 2){
            showQrPay();
        } else {
            startWxPay();
        }
    }

    /**
     * 显示二维码支付
     */
    private void showQrPay() {
        // A new QrPayFloatView is built on every press and then handed to
        // FloatViewHelper.addViewIfEmpty together with floatContainer.
        QrPayFloatView qrPayFloatView = new QrPayFloatView(getContext());
        qrPayFloatView.setData(waresItem, handler, new QrPayFloatView.PayCallback() {
            @Override
            public void onPaid() {
                hideParent();
                if (listener != null) {
                    listener.onPaid();
                }
            }

            // Nothing is done when the QR view reports close, so this picker stays as it is.
            @Override
            public void close() {

            }
        });

        FloatViewHelper.addViewIfEmpty(floatContainer, qrPayFloatView);
    }

    /**
     * 显示支付宝支付
     */
    private void showAliPay() {
        AliPayFloatView aliPayFloatView = new AliPayFloatView(getContext());
        aliPayFloatView.setData(waresItem, handler, new AliPayFloatView.PayCallback() {
            @Override
            public void onPaid() {
                hideParent();
                if (listener != null) {
                    listener.onPaid();
                }
            }
        });

        FloatViewHelper.addViewIfEmpty(floatContainer, aliPayFloatView);
    }

    private void startWxPay() {
        // Stops with a toast when the WeChat client package is not installed, because the SDK
        // request below needs it.
        if (!AppUtil.isAppInstalled(getContext(), "com.tencent.mm")) {
            ToastUtil.show("您的设备未安装微信客户端");
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("waresid", waresItem.getWaresid());
        // The order is created on the server from the item id alone; the response carries
        // everything the SDK request needs.
        HttpUtil.getInstance().request(getContext(), "https://server.example//miniapp/com/vip/pay/wx/createOrder.ashx", params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // requesting is cleared three seconds after any response, even an empty or
                // rejected one, so the button can be used again.
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requesting = false;
                        }
                    }, 3000);
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                WxPayCreateOrderBean wxPayCreateOrderBean = gson.fromJson(result, WxPayCreateOrderBean.class);
                if (wxPayCreateOrderBean == null) {
                    return;
                }
                // Status 0 means the order was created; any other status goes to ServerMessageUtil
                // below.
                if (wxPayCreateOrderBean.getStatus() == 0) {
                    WxPayCreateOrderBean.OrderDataBean orderData = wxPayCreateOrderBean.getOrderData();
                    if (orderData == null) {
                        return;
                    }
                    String appid = orderData.getAppid();
                    String partnerid = orderData.getPartnerid();
                    String prepayid = orderData.getPrepayid();
                    String packages = orderData.getPackagevalue();
                    String noncestr = orderData.getNoncestr();
                    String timestamp = orderData.getTimestamp();
                    String sign = orderData.getSign();
                    String orderid = orderData.getOrderid();

                    // All eight fields must be non-empty; if any is missing, no request is sent
                    // and nothing is shown.
                    if (TextUtils.isEmpty(appid) ||
                            TextUtils.isEmpty(partnerid) ||
                            TextUtils.isEmpty(prepayid) ||
                            TextUtils.isEmpty(packages) ||
                            TextUtils.isEmpty(noncestr) ||
                            TextUtils.isEmpty(timestamp) ||
                            TextUtils.isEmpty(sign) ||
                            TextUtils.isEmpty(orderid)) {
                        return;
                    }

                    IWXAPI iwxapi;
                    // The API object is created and registered with the appid from the server
                    // response, not with the one passed to PaySdkInitializer.
                    iwxapi = WXAPIFactory.createWXAPI(getContext(), appid, false);
                    //注册app
                    iwxapi.registerApp(appid);
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    // prepayId, packageValue and sign are URL-decoded; the other fields are passed
                    // exactly as received.
                    request.prepayId = URLDecoder.decode(prepayid);
                    request.packageValue = URLDecoder.decode(packages);
                    request.nonceStr = noncestr;

                    request.timeStamp = timestamp;

                    request.sign = URLDecoder.decode(sign);
                    // extData carries the order id through the SDK round trip.
                    request.extData = orderid;
                    iwxapi.sendReq(request);

                    // Completion is routed through IndexActivity: if it is on the activity stack,
                    // its callback hides this picker and reports onPaid. If it is not, no
                    // completion is reported from here.
                    Activity indexActInstance = ActivityStack.getInstance().getActivity(IndexActivity.class);
                    if (indexActInstance != null) {
                        ((IndexActivity) indexActInstance).setAdCallback(new ActionCallback() {
                            @Override
                            public void onAction() {
                                hideParent();
                                if (listener != null) {
                                    listener.onPaid();
                                }
                            }
                        });
                    }

                } else {
                    ServerMessageUtil.handleResult(getContext(), result, true);
                }
            }

            @Override
            public void requestFailure(HttpCall request, IOException e) {
                // On a network failure requesting is cleared at once, so the user can retry
                // immediately.
                requesting = false;
            }
        });
    }

    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };
}
