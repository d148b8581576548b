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

    /** dp to pixels, unrounded. */
    public static float dp2pxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A pixel length held as a float, rounded to whole pixels. */
    public static int toIntPx(Context context, float px) {
        return Math.round(px);
    }

    /** Shorter screen side over the 375 dp design side: the fit-size views' scale. */
    public static float designRatio(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context)) * 1.0f / dp2px(context, 375);
    }

    /** A design length in pixels, scaled to this screen by designRatio. */
    public static int scaleSize(Context context, int size) {
        return Math.round(size * designRatio(context));
    }

    public static int scaleDimension(Context context, float size) {
        return Math.round(size * designRatio(context));
    }

    /** Tablet-sized screens: smallest width of 600 dp or more. */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
