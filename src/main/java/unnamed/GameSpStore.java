package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored state: WeChat login and VIP flags. */
public class GameSpStore {
    private final SharedPreferences prefs;

    private GameSpStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("sgqm", Context.MODE_PRIVATE);
    }

    public static GameSpStore getInstance(Context context) {
        return new GameSpStore(context);
    }

    public boolean isWxLogin() {
        return prefs.getBoolean("wx_login", false);
    }

    public void setWxLogin(boolean login) {
        prefs.edit().putBoolean("wx_login", login).apply();
    }

    public boolean isVip() {
        return prefs.getBoolean("vip", false);
    }

    public void setVip(boolean vip) {
        prefs.edit().putBoolean("vip", vip).apply();
    }
}
