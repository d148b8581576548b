/*
 * Wraps the "game_sp" preferences file with typed getters and setters, each tied to a fixed key or
 * a key prefix. Instances hold no state of their own, so any number of them read and write the
 * same data. Day counters build their keys from today's date, which makes them restart each
 * calendar day.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's saved settings and states, in one SharedPreferences file. */
public class GameSpStore {
    private final SharedPreferences sp;

    /**
     * The application context keeps a short-lived instance from pinning an activity.
     */
    private GameSpStore(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("game_sp", Context.MODE_PRIVATE);
    }

    /** A view of the app's store; the framework keeps one SharedPreferences per file. */
    public static GameSpStore getInstance(Context context) {
        // A new wrapper is made on each call. This is cheap, because only the framework's cached
        // SharedPreferences is shared.
        return new GameSpStore(context);
    }

    /**
     * The date is formatted in the device's default time zone. Locale.US keeps the digits ASCII so
     * that keys match across locales.
     */
    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public boolean isVip() {
        return sp.getBoolean("vip", false);
    }

    public void setVip(boolean vip) {
        sp.edit().putBoolean("vip", vip).apply();
    }

    public boolean isWxLogin() {
        return sp.getBoolean("wx_login", false);
    }

    public void setWxLogin(boolean login) {
        sp.edit().putBoolean("wx_login", login).apply();
    }

    /** Whether the user agreed to the user agreement and the privacy policy. */
    public boolean getXieyiZhengce() {
        return sp.getBoolean("xieyi_zhengce", false);
    }

    public void setXieyiZhengce(boolean agreed) {
        sp.edit().putBoolean("xieyi_zhengce", agreed).apply();
    }

    /** A scene or lock point opened for good, e.g. by an unlock ad. */
    public boolean isGameUnlocked(String scene) {
        return sp.getBoolean("unlocked_" + scene, false);
    }

    public void setGameUnlocked(String scene, boolean unlocked) {
        sp.edit().putBoolean("unlocked_" + scene, unlocked).apply();
    }

    /** Today's count for tag, first raised by one when add is true. */
    public int addTodayTimes(String tag, boolean add) {
        // For example, tag "ad" gives the key "times_<today>_ad". The next day a new key starts at
        // 0, and the keys of earlier days stay in the file.
        String key = "times_" + today() + "_" + tag;
        int times = sp.getInt(key, 0);
        if (add) {
            // The count is raised and saved only when add is true. With add false, the call is a
            // plain read.
            times++;
            sp.edit().putInt(key, times).apply();
        }
        return times;
    }

    /** A game's saved round (its question state as text), "" when none. */
    public String getGameTime(String key) {
        // The "game_" prefix keeps these keys apart from the fixed keys in this file.
        return sp.getString("game_" + key, "");
    }

    public void saveGameTime(String key, String value) {
        sp.edit().putString("game_" + key, value).apply();
    }

    /** The next number a number-learning range teaches in order, starting at its first number. */
    public int getRsszNum() {
        // Each range has its own key and starts at its first number. This one starts at 1, and the
        // ranges below start at 11, 21 and 51, until a setter stores a new value.
        return sp.getInt("num_rssz", 1);
    }

    public void setRsszNum(int num) {
        sp.edit().putInt("num_rssz", num).apply();
    }

    public int getRssz11To20Num() {
        return sp.getInt("num_rssz_11_20", 11);
    }

    public void setRssz11To20Num(int num) {
        sp.edit().putInt("num_rssz_11_20", num).apply();
    }

    public int getRssz21To50Num() {
        return sp.getInt("num_rssz_21_50", 21);
    }

    public void setRssz21To50Num(int num) {
        sp.edit().putInt("num_rssz_21_50", num).apply();
    }

    public int getRssz51To100Num() {
        return sp.getInt("num_rssz_51_100", 51);
    }

    public void setRssz51To100Num(int num) {
        sp.edit().putInt("num_rssz_51_100", num).apply();
    }

    public String getFirstInTag() {
        return sp.getString("first_in", "");
    }

    public void setFirstInTag(String time) {
        sp.edit().putString("first_in", time).apply();
    }

    public int getLaunchTimesTag() {
        return sp.getInt("launch_times", 0);
    }

    public void setLaunchTimesTag(int times) {
        sp.edit().putInt("launch_times", times).apply();
    }

    public boolean isJiHuoStatus() {
        return sp.getBoolean("jihuo", false);
    }

    public void setJiHuoStatus(boolean active) {
        sp.edit().putBoolean("jihuo", active).apply();
    }

    public String getGamePaltUserId() {
        return sp.getString("plat_user_id", "");
    }

    public void setGamePaltUserId(String userId) {
        sp.edit().putString("plat_user_id", userId).apply();
    }

    public String getGamePaltToken() {
        return sp.getString("plat_token", "");
    }

    public void setGamePaltToken(String token) {
        sp.edit().putString("plat_token", token).apply();
    }

    /**
     * Like every string getter here, this returns "" before anything is stored.
     */
    public String getAnZhuoId() {
        return sp.getString("android_id", "");
    }

    public void setAnZhuoId(String id) {
        sp.edit().putString("android_id", id).apply();
    }

    /**
     * This class has no getter for this key or for "new_version".
     */
    public void setOaid(String oaid) {
        sp.edit().putString("oaid", oaid).apply();
    }

    public void setNewVersion(String version) {
        sp.edit().putString("new_version", version).apply();
    }

    /**
     * The key is used raw, with no prefix, so callers must avoid names already used in this file,
     * such as "vip" or "launch_times".
     */
    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
