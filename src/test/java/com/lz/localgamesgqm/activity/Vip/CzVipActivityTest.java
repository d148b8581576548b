/*
 * Robolectric tests for CzVipActivity's purchase flow against a local TestServer, logged in on
 * both the server and in GameSpStore before each test. choose() builds the activity and waits for
 * the price list. It then clicks a purchase button, picks a pay type in the float that opens, sets
 * the server's errorStatus, and submits. Tests poll the returned float's texts, the server's
 * orders map and the latest toast, because replies arrive off the main thread.
 */
package com.lz.localgamesgqm.activity.Vip;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.TestServer;
import com.lz.localgamesgqm.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.GameSpStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CzVipActivityTest {
    private TestServer server;
    /**
     * Kept as a field so the lambdas in choose can read it after it is assigned.
     */
    private CzVipActivity activity;

    @Before
    public void setUp() {
        server = new TestServer();
        server.server.logIn();
        GameSpStore.getInstance(RuntimeEnvironment.getApplication()).setWxLogin(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private SelectPayTypeFloatView choose(int kaitong, int payType, int errorStatus) {
        activity = Robolectric.buildActivity(CzVipActivity.class).setup().get();
        // A non-empty tv_name_cz2 shows the product list has come back from the server, so the
        // purchase buttons are ready.
        TestServer.until(() -> text(activity.getWindow().getDecorView(), R.id.tv_name_cz2).length() > 0);
        activity.findViewById(kaitong).performClick();
        // The pay-type float is the first child of fl_float after the purchase click.
        SelectPayTypeFloatView payFloat = (SelectPayTypeFloatView) ((ViewGroup) activity.findViewById(R.id.fl_float)).getChildAt(0);
        payFloat.findViewById(payType).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Set only now, so the product-list request has already succeeded and just the order
        // request sees the error status.
        server.server.errorStatus = errorStatus;
        payFloat.findViewById(R.id.btn_go_pay).performClick();
        return payFloat;
    }

    @Test
    public void qrPaymentCreatesOrderAndStaysUnpaid() throws InterruptedException {
        SelectPayTypeFloatView payFloat = choose(R.id.btn_kaitong_2, R.id.ll_pay_type_qr, 0);
        assertEquals("季卡会员", text(payFloat, R.id.tv_waresname));
        // Waits until the server records an order with the value "2".
        TestServer.until(() -> server.server.orders.containsValue("2"));
        ViewGroup qrHolder = payFloat.findViewById(R.id.fl_float);
        TestServer.until(() -> "请扫码支付".equals(text(qrHolder, R.id.tv_msg)));
        // After 3100 ms of looper time the message must change to waiting, while the activity
        // stays open and the user is not VIP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        TestServer.until(() -> "等待支付…".equals(text(qrHolder, R.id.tv_msg)));
        assertFalse(activity.isFinishing());
        assertFalse(GameSpStore.getInstance(activity).isVip());
    }

    @Test
    public void alipayOrderIsCreatedAtAlipayEndpoint() {
        SelectPayTypeFloatView payFloat = choose(R.id.btn_kaitong_1, R.id.ll_pay_type_zfb, 0);
        ViewGroup qrHolder = payFloat.findViewById(R.id.fl_float);
        TestServer.until(() -> "请扫码支付".equals(text(qrHolder, R.id.tv_msg)));
        assertEquals("支付宝扫码支付", text(qrHolder, R.id.tv_pay_title));
        // The order map must hold the value "1" for this purchase.
        assertTrue(server.server.orders.containsValue("1"));
    }

    @Test
    public void wechatPayReportsMissingWechat() {
        choose(R.id.btn_kaitong_3, R.id.ll_pay_type_wx, 0);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Without WeChat the flow stops before any order reaches the server.
        assertTrue(server.server.orders.isEmpty());
    }

    @Test
    public void orderRefusedByServerShowsItsMessage() {
        SelectPayTypeFloatView payFloat = choose(R.id.btn_kaitong_1, R.id.ll_pay_type_qr, 1);
        ViewGroup qrHolder = payFloat.findViewById(R.id.fl_float);
        // With errorStatus 1 the float shows the order failure, and the server's message is shown
        // as a toast.
        TestServer.until(() -> "下单失败".equals(text(qrHolder, R.id.tv_msg)));
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipAgreementOpensServerPage() {
        activity = Robolectric.buildActivity(CzVipActivity.class).setup().get();
        activity.findViewById(R.id.tv_huiyuanxieyi).performClick();
        android.content.Intent page = shadowOf(activity).getNextStartedActivity();
        // The started intent is replayed into a real WebViewActivity, so the URL its WebView loads
        // can be read. The expected value joins server.base and a path that begins with a double
        // slash.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_common)).getLastLoadedUrl();
        assertEquals(server.base + "//miniapp/com/page/vip_fwxy.aspx?fit_ratio=30&text_color=ffffff", url);
    }
}
