package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lz.localgamesgqm.bean.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture sets of the shape and colour games, looked up by name among the app's mipmaps; a
 * picture the app lacks is left out. Each call returns a new list, so callers may shuffle it.
 */
public class ResourceManager {
    private static ResourceManager instance;
    private final Context context;

    private ResourceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ResourceManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ResourceManager(activity);
        }
        return instance;
    }

    /** Pictures prefix + first .. prefix + last. */
    private List<Integer> pics(String prefix, int first, int last) {
        List<Integer> ids = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            int id = context.getResources().getIdentifier(prefix + i, "mipmap", context.getPackageName());
            if (id != 0) {
                ids.add(id);
            }
        }
        return ids;
    }

    // Shapes to sort or pick (pic_<shape>1..8).
    public List<Integer> getCircleIds() {
        return pics("pic_circle", 1, 8);
    }

    public List<Integer> getRectangleIds() {
        return pics("pic_rectangle", 1, 8);
    }

    public List<Integer> getSquareIds() {
        return pics("pic_square", 1, 8);
    }

    public List<Integer> getStarIds() {
        return pics("pic_star", 1, 8);
    }

    public List<Integer> getTriangleIds() {
        return pics("pic_triangle", 1, 8);
    }

    // Things of one colour (pic_<colour>_0..).
    public List<Integer> getBlueIds() {
        return pics("pic_blue_", 0, 6);
    }

    public List<Integer> getGreenIds() {
        return pics("pic_green_", 0, 5);
    }

    public List<Integer> getPurpleIds() {
        return pics("pic_purple_", 0, 4);
    }

    public List<Integer> getRedIds() {
        return pics("pic_red_", 0, 6);
    }

    public List<Integer> getYellowIds() {
        return pics("pic_yellow_", 0, 6);
    }

    /** Every shape category with its pictures (circle1..15, trapezoid1..7, ...). */
    public List<LevelConfig> getTxjsConfigs() {
        List<LevelConfig> levels = new ArrayList<>();
        levels.add(new LevelConfig(Config.RsxzShape.yx, pics("circle", 1, 15)));
        levels.add(new LevelConfig(Config.RsxzShape.cfx, pics("rectangle", 1, 15)));
        levels.add(new LevelConfig(Config.RsxzShape.zfx, pics("square", 1, 15)));
        levels.add(new LevelConfig(Config.RsxzShape.xx, pics("star", 1, 15)));
        levels.add(new LevelConfig(Config.RsxzShape.sjx, pics("triangle", 1, 15)));
        levels.add(new LevelConfig(Config.RsxzShape.tx, pics("trapezoid", 1, 7)));
        levels.add(new LevelConfig(Config.RsxzShape.pxsbx, pics("parallelogram", 1, 7)));
        return levels;
    }

    /**
     * The levels of the bigger-shape game, one a question of its round: level i holds the i-th
     * picture of every shape category that has one.
     */
    public List<LevelConfig> getLevels() {
        List<LevelConfig> levels = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            List<Integer> ids = new ArrayList<>();
            for (String shape : new String[]{"circle", "rectangle", "square", "star", "triangle", "trapezoid", "parallelogram"}) {
                ids.addAll(pics(shape, i, i));
            }
            levels.add(new LevelConfig(String.valueOf(i), ids));
        }
        return levels;
    }

    /** Every shape category but key's. */
    public List<LevelConfig> getLevels(String key) {
        List<LevelConfig> others = new ArrayList<>();
        for (LevelConfig level : getTxjsConfigs()) {
            if (!level.getKey().equals(key)) {
                others.add(level);
            }
        }
        return others;
    }

    /** The shape category of key, or null. */
    public LevelConfig getPicList(String key) {
        for (LevelConfig level : getTxjsConfigs()) {
            if (level.getKey().equals(key)) {
                return level;
            }
        }
        return null;
    }

    // Flsw's category pictures. Its first option (水果) takes the first pool, its second option
    // (蔬菜) the third pool and its third option (动物) the second pool.
    public List<Integer> getFirstPool() {
        return pics("sys_fruit_", 1, 8);
    }

    public List<Integer> getSecondPool() {
        return pics("play_animal_", 1, 16);
    }

    public List<Integer> getThirdPool() {
        return pics("sys_vegetable_", 1, 8);
    }

    /** The pattern pictures that Jyds places, Sljy counts and Txbh turns (play_pic_0..36). */
    public List<Integer> getPatternImageIds() {
        return pics("play_pic_", 0, 36);
    }
}
