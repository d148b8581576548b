/*
 * Two hooks that show a float or a dialog from its config.
 */
package unnamed;

import android.content.Context;

public interface FloatCallbacks {
    void show(Context mContext, FloatConfig floatConfig);

    void showDialog(Context mContext, DialogConfig dialog);
}
