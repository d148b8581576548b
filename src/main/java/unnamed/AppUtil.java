package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /** Whether the app with that package name is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
