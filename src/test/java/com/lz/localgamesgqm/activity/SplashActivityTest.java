/*
 * One Robolectric test that follows SplashActivity's main looper clock: an ad view is added to the
 * splash container, and after its exit animation the container is emptied and the activity
 * finishes.
 */
package com.lz.localgamesgqm.activity;

import android.os.Looper;
import android.view.ViewGroup;

import com.lz.localgamesgqm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTheSplashAdThenFinishesAfterItsExitAnimation() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.splash_container);
        // After 500 ms the ad view must be in the container while the activity is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, container.getChildCount());
        assertFalse(activity.isFinishing());

        // After 2500 ms more, 3000 ms in all, the exit must have completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(activity.isFinishing());
        assertEquals(0, container.getChildCount());
    }
}
