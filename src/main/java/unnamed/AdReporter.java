/*
 * Sends one ad statistics record as a fire-and-forget request to the TONGJI endpoint.
 */
package unnamed;

import android.content.Context;

import com.lz.localgamesgqm.bean.UrlFianl;

import java.io.IOException;
import java.util.HashMap;

/** Reports a shown ad (its place, platform, code id and clicks) to the server's statistics endpoint. */
public class AdReporter {

    public static void report(Context context, String position, String type, String codeid, int clickCnt) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "adReport");
        params.put("position", position);
        params.put("plat", type);
        params.put("codeid", codeid);
        // The click count is sent as decimal text, like every other parameter.
        params.put("clickcnt", String.valueOf(clickCnt));
        // Both callbacks are empty, so the result is ignored and a failed report is neither
        // retried nor shown.
        HttpUtil.getInstance().request(context, UrlFianl.TONGJI, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) {
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
            }
        });
    }
}
