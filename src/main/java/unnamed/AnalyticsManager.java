package unnamed;

import android.content.Context;
import android.util.Log;

/** Usage statistics: the analytics service is not part of this build; events go to the log. */
public class AnalyticsManager {
    private static AnalyticsManager instance;

    public static synchronized AnalyticsManager get(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /** A game of this mode was opened. */
    public void trackMtype(String mtype) {
        Log.i("Analytics", "game " + mtype);
    }
}
