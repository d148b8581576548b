package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogHelper {
    /** A plain dialog with an OK button. */
    public static void show(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
