package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Registers the app id with the WeChat SDK before a payment is asked of it. */
public class PaySdkInitializer {

    public static void init(Context context, String appId) {
        WXAPIFactory.createWXAPI(context, appId, false).registerApp(appId);
    }
}
