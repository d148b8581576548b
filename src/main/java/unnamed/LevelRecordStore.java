package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Level progress per game type: the highest level passed. */
public class LevelRecordStore {
    private final SharedPreferences sp;

    private LevelRecordStore(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("level_record", Context.MODE_PRIVATE);
    }

    /** A view of the app's store; the framework keeps one SharedPreferences per file. */
    public static LevelRecordStore getInstance(Context context) {
        return new LevelRecordStore(context);
    }

    public int getPassedLevel(String mtype) {
        return sp.getInt("passed_" + mtype, 0);
    }

    /** Records levelNo as passed; progress never goes back, so replaying an old level keeps it. */
    public void saveLevel(String mtype, int levelNo) {
        if (levelNo > getPassedLevel(mtype)) {
            sp.edit().putInt("passed_" + mtype, levelNo).apply();
        }
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
