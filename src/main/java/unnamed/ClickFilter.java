package unnamed;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Drops a tap on a view that follows its last accepted tap within MIN_INTERVAL ms. */
public class ClickFilter {
    public static final long MIN_INTERVAL = 500;
    private static final Map<View, Long> LAST_CLICKS = new WeakHashMap<>();

    public static synchronized boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(view);
        if (last != null && now - last < MIN_INTERVAL) {
            return true;
        }
        LAST_CLICKS.put(view, now);
        return false;
    }
}
