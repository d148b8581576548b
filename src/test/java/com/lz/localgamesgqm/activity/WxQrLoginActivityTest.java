/*
 * Robolectric tests of the WeChat login screen run against a local TestServer that is created
 * fresh in setUp and stopped in tearDown. The first test shows a QR code and logs in once the
 * server marks it scanned. The second covers a server fault and an unreachable host, then a
 * refresh that works. The third covers the WeChat app's auth answer, which goes through
 * WXEntryActivity to an account saved in GameSpStore and handed to IndexActivity's login callback.
 * The screen finds its server through the system property "sgqm.server", which the second test
 * points elsewhere and back.
 */
package com.lz.localgamesgqm.activity;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.TestServer;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.UserAccountBean;
import com.lz.sgqm.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.ActivityStack;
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

    /**
     * Returns the current status line of the screen; the tests poll it through TestServer.until to
     * wait for each state.
     */
    private String msg() {
        return ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void showsCodeAndLogsInOnceScanned() throws InterruptedException {
        activity = Robolectric.buildActivity(WxQrLoginActivity.class).setup().get();
        TestServer.until(() -> "请使用微信扫码登录".equals(msg()));
        assertTrue(((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        // Advancing the looper 2100 ms, then sleeping 300 ms of real time and idling again, lets
        // any delayed check run and post its reply back before the test asserts that an unscanned
        // code keeps the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Marks every ticket handed out so far as scanned, so the next check the screen makes logs
        // in.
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
        // Port 1 on loopback normally refuses the connection, which gives the no-network message
        // rather than a server status.
        System.setProperty("sgqm.server", "http://127.0.0.1:1");
        activity.findViewById(R.id.iv_refresh_qrcode).performClick();
        TestServer.until(() -> "请检查当前网络!".equals(msg()));
        System.setProperty("sgqm.server", server.base);
        server.server.errorStatus = 0;
        // Advances the main looper 600 ms between the two refresh clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.iv_refresh_qrcode).performClick();
        TestServer.until(() -> "请使用微信扫码登录".equals(msg()));
    }

    @Test
    public void wechatAppLoginAnswerLogsIn() {
        // Built but not set up; it is registered on the shared ActivityStack so the login answer
        // can reach its callback, and told captures the account passed to it.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).get();
        ActivityStack.getInstance().add(index);
        UserAccountBean[] told = new UserAccountBean[1];
        index.setLoginCallback(account -> told[0] = account);
        // The WeChat app's answer, sent through the SDK's channel as the WeChat app sends it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // The token entry is what lets the SDK treat the bundle as a message.
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        // MMessageActV2.send starts the entry activity of this package, and Robolectric only
        // records that intent; getNextStartedActivity takes it so the activity can be built from
        // it.
        args.targetPkgName = "com.lz.sgqm";
        args.bundle = answer;
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.send(app, args);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestServer.until(entry::isFinishing);
        // ActivityStack is a singleton, so the index is taken off again before the asserts.
        ActivityStack.getInstance().remove(index);
        // A fresh server hands out 10001 as its first user id.
        assertEquals("10001", GameSpStore.getInstance(app).getGamePaltUserId());
        assertTrue(GameSpStore.getInstance(app).isWxLogin());
        assertEquals("10001", told[0].getUserid());
    }
}
