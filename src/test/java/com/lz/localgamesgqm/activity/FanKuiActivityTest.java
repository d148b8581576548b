/*
 * Sends feedback from the feedback screen to a fresh server for each test. Sent text is trimmed,
 * and success shows a thank-you toast and closes the screen. Blank text is refused before any
 * request. A server error or an unreachable address leaves the screen open, so the same screen can
 * send again.
 */
package com.lz.localgamesgqm.activity;

import android.os.Looper;
import android.widget.EditText;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FanKuiActivityTest {
    private TestServer server;
    private FanKuiActivity activity;

    @Before
    public void setUp() {
        server = new TestServer();
        activity = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.et_fankui)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.fl_upload).performClick();
    }

    @Test
    public void feedbackIsSentAndScreenCloses() {
        send("  题目再多一点  ");
        TestServer.until(() -> activity.isFinishing());
        // The spaces around the text are removed before it reaches the server.
        assertEquals("题目再多一点", server.server.feedbacks.get(0));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutRequest() {
        // Text of spaces only counts as empty, so no request is made.
        send("   ");
        assertEquals("意见和建议不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.server.feedbacks.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverErrorKeepsTextForAnotherTry() {
        // A nonzero errorStatus makes the server answer with an error; setting it back to 0 lets
        // the second send succeed on the same screen.
        server.server.errorStatus = 1;
        send("好玩");
        TestServer.until(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        server.server.errorStatus = 0;
        send("好玩");
        TestServer.until(() -> activity.isFinishing());
    }

    @Test
    public void failedRequestAllowsAnotherTry() throws InterruptedException {
        // Port 1 on the loopback address refuses the connection. The test relies on the client
        // reading sgqm.server for each request.
        System.setProperty("sgqm.server", "http://127.0.0.1:1");
        send("好玩");
        // The real sleep gives the failed request time to come back, and one idle then runs its
        // answer on the main looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        System.setProperty("sgqm.server", server.base);
        send("好玩");
        TestServer.until(() -> activity.isFinishing());
        assertEquals("好玩", server.server.feedbacks.get(0));
    }
}
