package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

public class ScrollUtil {
    /** A list that scrolls sideways without scroll bar or over-scroll glow. */
    public static void setUp(HorizontalScrollView scrollView) {
        if (scrollView != null) {
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }
}
