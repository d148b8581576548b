/*
 * Runs the account screen against a fresh server for each test. When logged in, the user id loads,
 * and tapping fl_zhuxiao finishes the screen with RESULT_OK and zhuxiao_status true. When logged
 * out, the server's "请先登录" arrives as a toast when the screen opens, a second toast follows the
 * tap, and the screen stays open.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private TestServer server;

    @Before
    public void setUp() {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsAccountAndClosingItReportsToSettings() {
        // The login happens before the screen is built, so the screen's first request already sees
        // an account.
        server.server.logIn();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The id comes back on the client's thread, so the test waits for the text instead of
        // reading it at once; until fails after five seconds.
        TestServer.until(() -> ((TextView) activity.findViewById(R.id.tv_userid)).length() > 0);
        assertEquals("ID: 10001", ((TextView) activity.findViewById(R.id.tv_userid)).getText().toString());
        activity.findViewById(R.id.fl_zhuxiao).performClick();
        TestServer.until(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("zhuxiao_status", false));
    }

    @Test
    public void notLoggedInServerAnswerIsShown() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TestServer.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.fl_zhuxiao).performClick();
        // Two toasts: one from opening the screen and one from the tap.
        TestServer.until(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(!activity.isFinishing());
    }
}
