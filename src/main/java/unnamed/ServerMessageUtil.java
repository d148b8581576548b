package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.net.URLDecoder;

/** Shows the message of a server answer whose status is not 0 (the msg field, URL-encoded). */
public class ServerMessageUtil {

    /** show false only reads the answer; returns its status, -1 when it cannot be read. */
    public static int handleResult(Context context, String result, boolean show) {
        try {
            JSONObject json = new JSONObject(result);
            String msg = JsonUtil.getString(json, "msg", "");
            if (show && JsonUtil.getInt(json, "status", -1) != 0 && !TextUtils.isEmpty(msg)) {
                ToastUtil.show(context, URLDecoder.decode(msg, "UTF-8"));
            }
            return JsonUtil.getInt(json, "status", -1);
        } catch (Exception e) {
            return -1;
        }
    }
}
