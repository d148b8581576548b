package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.Config;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the screen that a ClickBean's method names, handing it the bean's config. The VIP purchase
 * ("czVip") is started for a result: its "paysuccess" comes back to the caller's
 * onActivityResult under request code PAY_REQUEST. "OpenWxfk" (customer service) opens the WeChat client.
 */
public class WebJumper {
    public static final String EXTRA_CONFIG = "config";
    public static final int PAY_REQUEST = 1;

    public static void jump(Context context, ClickBean bean) {
        if (context == null || bean == null || bean.getMethod() == null) {
            return;
        }
        if ("OpenWxfk".equals(bean.getMethod())) {
            // Customer service is in the WeChat client; the callers check that it is installed.
            WXAPIFactory.createWXAPI(context, Config.wx_appid, false).openWXApp();
            return;
        }
        String screen = screenOf(bean.getMethod());
        if (screen == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, screen);
        intent.putExtra(EXTRA_CONFIG, bean.getConfig());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if ("czVip".equals(bean.getMethod()) && context instanceof android.app.Activity) {
            ((android.app.Activity) context).startActivityForResult(intent, PAY_REQUEST);
        } else {
            context.startActivity(intent);
        }
    }

    /** The activity class that a method opens, or null for a method no screen answers. */
    static String screenOf(String method) {
        switch (method) {
            case "OpenFanKui":
                return "com.lz.localgamesgqm.activity.FanKuiActivity";
            case "WebView":
            case "WebViewWithoutParams":
                return "com.lz.localgamesgqm.activity.WebViewActivity";
            case "czVip":
                return "com.lz.localgamesgqm.activity.Vip.CzVipActivity";
            default:
                return null;
        }
    }
}
