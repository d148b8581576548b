/*
 * Robolectric tests for SettingActivity against a local TestServer, which is created before each
 * test and stopped after it. open() sets the login state both on the server and in GameSpStore
 * before building the activity. When logged in, it waits until the server's nickname has arrived.
 * Tests then click rows and check view visibility, the latest toast, or the next started activity.
 * Server replies arrive asynchronously, so any check that depends on a request polls with
 * TestServer.until instead of asserting at once.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.TestServer;
import com.lz.localgamesgqm.activity.Vip.CzVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.GameSpStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private TestServer server;

    @Before
    public void setUp() {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        // Runs in @After, so the server is stopped even when a test fails.
        server.stop();
    }

    private SettingActivity open(boolean loggedIn) {
        if (loggedIn) {
            server.server.logIn();
        }
        // The local login flag is written before the activity is built, so the activity sees it
        // when it first sets up its views.
        GameSpStore.getInstance(RuntimeEnvironment.getApplication()).setWxLogin(loggedIn);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        if (loggedIn) {
            // Returns only once the nickname text is non-empty, meaning the account request has
            // been answered.
            TestServer.until(() -> ((TextView) activity.findViewById(R.id.tv_top_nickname)).length() > 0);
        }
        return activity;
    }

    private static String next(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls in
        // one test read successive starts. If nothing was started it returns null, and
        // getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void notLoggedInOffersLogin() {
        SettingActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_top_not_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_bottom_not_login_area).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_bottom_logout).getVisibility());
    }

    @Test
    public void loggedInShowsServerAccountAndVipState() {
        SettingActivity activity = open(true);
        assertEquals("小玩家10001", ((TextView) activity.findViewById(R.id.tv_top_nickname)).getText().toString());
        // The VIP icon is polled on its own, because it may still be hidden when the nickname is
        // already shown.
        TestServer.until(() -> activity.findViewById(R.id.iv_top_vip_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_top_quanyi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_bottom_logout).getVisibility());
    }

    @Test
    public void wechatLoginNeedsAgreementThenReportsMissingWechat() {
        SettingActivity activity = open(false);
        // Clicking login before ticking the agreement box must only show the agreement toast.
        activity.findViewById(R.id.fl_bottom_login).performClick();
        assertEquals("请先勾选同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.cb_xieyi).performClick();
        // Lets 600 ms of posted work run after the checkbox click, before login is tried again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        activity.findViewById(R.id.fl_bottom_login).performClick();
        // Under Robolectric no WeChat client is installed, so the ticked login ends on the
        // missing-WeChat toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrLoginOpensQrScreen() {
        SettingActivity activity = open(false);
        activity.findViewById(R.id.cb_xieyi).performClick();
        activity.findViewById(R.id.fl_bottom_login_qr).performClick();
        assertEquals(WxQrLoginActivity.class.getName(), next(activity));
    }

    @Test
    public void logoutAtServerShowsLoggedOut() {
        SettingActivity activity = open(true);
        activity.findViewById(R.id.fl_bottom_logout).performClick();
        TestServer.until(() -> activity.findViewById(R.id.tv_top_not_login).getVisibility() == View.VISIBLE);
        // Logging out clears both the visible login state and the stored flag.
        assertTrue(!GameSpStore.getInstance(activity).isWxLogin());
    }

    @Test
    public void logoutRefusedOrFailedStaysLoggedIn() throws InterruptedException {
        SettingActivity activity = open(true);
        // With the server's errorStatus set to 3, the first logout is refused and the server's
        // busy message is awaited as a toast.
        server.server.errorStatus = 3;
        activity.findViewById(R.id.fl_bottom_logout).performClick();
        TestServer.until(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("sgqm.server", "http://127.0.0.1:1");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        activity.findViewById(R.id.fl_bottom_logout).performClick();
        TestServer.until(() -> "请检查当前网络!".equals(ShadowToast.getTextOfLatestToast()));
        // After both failures the stored flag and the logout button must still show the user
        // logged in.
        assertTrue(GameSpStore.getInstance(activity).isWxLogin());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_bottom_logout).getVisibility());
    }

    @Test
    public void rowsOpenFeedbackAboutAndVip() {
        SettingActivity activity = open(true);
        // Each of the three rows starts one screen; next() pops each intent in turn.
        activity.findViewById(R.id.ll_content_yjfk).performClick();
        assertEquals(FanKuiActivity.class.getName(), next(activity));
        activity.findViewById(R.id.ll_content_gywm).performClick();
        assertEquals(AboutUsActivity.class.getName(), next(activity));
        activity.findViewById(R.id.fl_vip_area).performClick();
        assertEquals(CzVipActivity.class.getName(), next(activity));
    }

    @Test
    public void closedAccountLogsOut() {
        SettingActivity activity = open(true);
        activity.findViewById(R.id.fl_head_nick_area).performClick();
        // The intent is kept so the account screen's result can be fed back against it.
        Intent account = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        // Simulates the account screen returning RESULT_OK with zhuxiao_status true; the activity
        // must then clear the login, which is awaited.
        shadowOf(activity).receiveResult(account, Activity.RESULT_OK,
                new Intent().putExtra("zhuxiao_status", true));
        TestServer.until(() -> !GameSpStore.getInstance(activity).isWxLogin());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_top_not_login).getVisibility());
    }
}
