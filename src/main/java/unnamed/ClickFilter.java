package unnamed;

import android.os.SystemClock;
import android.view.View;

/** Drops a second tap on the same view within half a second. */
public class ClickFilter {
    private static final long MIN_GAP_MS = 500;
    private static View lastView;
    private static long lastTime;

    public static boolean isFastClick(View view) {
        long now = SystemClock.uptimeMillis();
        boolean fast = view == lastView && now - lastTime < MIN_GAP_MS;
        lastView = view;
        lastTime = now;
        return fast;
    }
}
