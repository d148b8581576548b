/*
 * Checks that an AppLifecycleObserver added to ProcessLifecycleOwner is told of the app's start
 * and stop once the manifest's content providers have been started. A plain activity is driven
 * through its lifecycle and the recorded event names are compared in order.
 */
package unnamed;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.os.Looper;

import com.lz.localgamesgqm.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest {
    /**
     * Records the name of each lifecycle event in the order the annotated methods receive it.
     */
    public static class Recorder implements AppLifecycleObserver {
        final List<String> events = new ArrayList<>();

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart() {
            events.add("start");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onStop() {
            events.add("stop");
        }
    }

    @Test
    public void getsTheAppsStartAndStopFromTheManifestsLifecycleProvider() throws Exception {
        // Starts the manifest's content providers, among them the one that sets up
        // ProcessLifecycleOwner; without them the observer would get no events.
        AppHost.startProviders();
        Recorder recorder = new Recorder();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(recorder);

        // Starting the first activity moves the process to started.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList("start"), recorder.events);
        // Stopping the only started activity lets the process report its stop.
        screen.pause().stop();
        // ProcessLifecycleOwner waits 700 ms before it reports the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("start", "stop"), recorder.events);
    }
}
