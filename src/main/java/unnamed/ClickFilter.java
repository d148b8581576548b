package unnamed;

import android.view.View;

/** Drops a tap that follows the last accepted one within MIN_INTERVAL ms, on any view. */
public class ClickFilter {
    public static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastClick(View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
