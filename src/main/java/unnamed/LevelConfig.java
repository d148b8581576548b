package unnamed;

import java.util.List;

/**
 * One set of pictures of the shape games: the shape's key (zfx, cfx, sjx, yx, xx, pxsbx, tx) and
 * the mipmap ids that show it. Callers shuffle getPicIds() in place.
 */
public class LevelConfig {

    private String key;
    private List<Integer> picIds;

    public LevelConfig(String key, List<Integer> picIds) {
        this.key = key;
        this.picIds = picIds;
    }

    public String getKey() {
        return key;
    }

    public List<Integer> getPicIds() {
        return picIds;
    }

    /**
     * The shape's name as the questions say it, e.g. "zfx" gives 正方形.
     */
    public static String getName(String key) {
        switch (key) {
            case "zfx":
                return "正方形";
            case "cfx":
                return "长方形";
            case "sjx":
                return "三角形";
            case "yx":
                return "圆形";
            case "xx":
                return "星形";
            case "pxsbx":
                return "平行四边形";
            case "tx":
                return "梯形";
            default:
                return key;
        }
    }
}
