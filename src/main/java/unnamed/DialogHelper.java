package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lz.localgamesgqm.activity.Index.IndexActivity;

public class DialogHelper {
    /** The result floats' home button: back to the main screen, the screens above it closed. */
    public static void show(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, IndexActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
