package com.lz.localgamesgqm.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.GameSpStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxQrLoginActivityTest {
    private TestServer server;
    private WxQrLoginActivity activity;

    @Before
    public void setUp() {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String msg() {
        return ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void showsCodeAndLogsInOnceScanned() throws InterruptedException {
        activity = Robolectric.buildActivity(WxQrLoginActivity.class).setup().get();
        TestServer.until(() -> "请使用微信扫码登录".equals(msg()));
        assertTrue(((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        server.server.scanLoginQr();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestServer.until(() -> activity.isFinishing());
        assertTrue(GameSpStore.getInstance(activity).isWxLogin());
    }

    @Test
    public void serverErrorOrNoNetworkAsksForRefresh() {
        server.server.errorStatus = 5;
        activity = Robolectric.buildActivity(WxQrLoginActivity.class).setup().get();
        TestServer.until(() -> "二维码获取失败，请刷新".equals(msg()));
        System.setProperty("sgqm.server", "http://127.0.0.1:1");
        activity.findViewById(R.id.iv_refresh_qrcode).performClick();
        TestServer.until(() -> "请检查当前网络!".equals(msg()));
        System.setProperty("sgqm.server", server.base);
        server.server.errorStatus = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.iv_refresh_qrcode).performClick();
        TestServer.until(() -> "请使用微信扫码登录".equals(msg()));
    }
}
