package unnamed;

import android.content.Context;

/** Whether ads are shown: on, except for a VIP player. */
public class AdSwitch {
    private final Context context;

    private AdSwitch(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdSwitch getInstance(Context context) {
        return new AdSwitch(context);
    }

    public boolean isEnabled() {
        return !GameSpStore.getInstance(context).isVip();
    }
}
