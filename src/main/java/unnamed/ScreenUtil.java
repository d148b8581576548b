package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density. initScreen records the window's size once; the getters read the
 * current display metrics, so they also answer before initScreen.
 */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;

    public static void initScreen(Context context) {
        screenWidth = getScreenWidth(context);
        screenHeight = getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }
}
