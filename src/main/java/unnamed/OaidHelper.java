package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * Gets the device's OAID (advertising id) from the device-identifier service, with the certificate
 * from the config. Stand-in (README "Stand-ins"): that service's SDK is not served and this host
 * has no such service, so the answer is always the empty OAID, sent on the main thread as the
 * SDK's answer would be.
 */
public class OaidHelper {
    public interface OaidListener {
        void onOaidResult(@NonNull String oaid);
    }

    private final OaidListener listener;

    public OaidHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void fetchOaid(Context context, String cert) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOaidResult("");
            }
        });
    }
}
