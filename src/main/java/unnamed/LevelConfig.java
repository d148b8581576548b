package unnamed;

import com.lz.localgamesgqm.bean.Config;

import java.util.ArrayList;
import java.util.List;

/** A shape category of the shape games: its key (Config.RsxzShape) and its pictures. */
public class LevelConfig {
    private final String key;
    private final List<Integer> picIds;

    public LevelConfig(String key, List<Integer> picIds) {
        this.key = key;
        this.picIds = picIds;
    }

    public String getKey() {
        return key;
    }

    /** A copy, so callers may shuffle it. */
    public List<Integer> getPicIds() {
        return new ArrayList<>(picIds);
    }

    /** The shown name of a shape key, e.g. "zfx" gives "正方形"; an unknown key gives "". */
    public static String getName(String key) {
        if (Config.RsxzShape.xx.equals(key)) return "星形";
        if (Config.RsxzShape.tx.equals(key)) return "梯形";
        if (Config.RsxzShape.pxsbx.equals(key)) return "平行四边形";
        if (Config.RsxzShape.cfx.equals(key)) return "长方形";
        if (Config.RsxzShape.zfx.equals(key)) return "正方形";
        if (Config.RsxzShape.yx.equals(key)) return "圆形";
        if (Config.RsxzShape.sjx.equals(key)) return "三角形";
        return "";
    }
}
