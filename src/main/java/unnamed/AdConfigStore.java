/*
 * Stores ad settings as strings in the "ad_config" preferences file, one key per setting. Every
 * getter returns the raw stored text, and every setter overwrites it. Any JSON parsing is left to
 * the callers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad configuration kept between starts: each ad type's platform config (rewarded "aw", splash
 * "kp", interstitial "qp", insert "cp"), the stored play plan (JSON of AdPlayDetailBean), the
 * code ids (JSON of Adids) and the feed code id.
 */
public class AdConfigStore {
    /**
     * Created lazily on the first getInstance call, then reused for the life of the process.
     */
    private static AdConfigStore instance;
    private final SharedPreferences prefs;

    private AdConfigStore(Context context) {
        // Using the application context means the singleton never holds on to the activity that
        // first asked for it.
        prefs = context.getApplicationContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized so that two threads racing on the first call cannot build two
     * instances.
     */
    public static synchronized AdConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfigStore(context);
        }
        return instance;
    }

    private String get(String key) {
        // A key that was never set reads as "", not null.
        return prefs.getString(key, "");
    }

    private void set(String key, String value) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * This class has no getter for this key.
     */
    public void setCsjXxlCodeId(String codeId) {
        set("csj_xxl_codeid", codeId);
    }

    public String getAwPlatCfg() {
        return get("aw_plat_cfg");
    }

    public void setAwPlatCfg(String cfg) {
        set("aw_plat_cfg", cfg);
    }

    public String getKpPlatCfg() {
        return get("kp_plat_cfg");
    }

    public void setKpPlatCfg(String cfg) {
        set("kp_plat_cfg", cfg);
    }

    public String getQpPlatCfg() {
        return get("qp_plat_cfg");
    }

    public void setQpPlatCfg(String cfg) {
        set("qp_plat_cfg", cfg);
    }

    public String getCpPlatCfg() {
        return get("cp_plat_cfg");
    }

    public void setCpPlatCfg(String cfg) {
        set("cp_plat_cfg", cfg);
    }

    public String getAdPlayDetails() {
        return get("ad_play_details");
    }

    public void setAdPlayDetails(String json) {
        set("ad_play_details", json);
    }

    public String getAdids() {
        return get("adids");
    }

    public void setAdids(String adids) {
        set("adids", adids);
    }
}
