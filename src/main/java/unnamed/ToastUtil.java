package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; without a context, on the app's current screen. */
public class ToastUtil {

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(String text) {
        show(ActivityStack.getInstance().getCurrentActivity(), text);
    }
}
