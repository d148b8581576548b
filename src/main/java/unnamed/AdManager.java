package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lz.lzadutis.AdStandIn;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

/** The app's ads, through the ad network SDK. */
public class AdManager {
    private static AdManager instance;

    public interface SplashAdListener {
        void onAdError(AdErrorBean errorBean);

        void onAdSuccess(AdSuccessBean adSuccessBean);

        void onAdShow(AdShowBean adShowBean);
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static AdManager getInstance(Context context) {
        return getInstance();
    }

    /** Shows the splash ad (kind "kp") in container, sized width x height. */
    public void showSplashAd(Activity activity, ViewGroup container, int width, int height, final SplashAdListener listener) {
        AdStandIn.show(container, "kp", new AdStandIn.Listener() {
            @Override
            public void onAdError(AdErrorBean errorBean) {
                listener.onAdError(errorBean);
            }

            @Override
            public void onAdShow(AdShowBean showBean) {
                listener.onAdShow(showBean);
            }

            @Override
            public void onAdSuccess(AdSuccessBean successBean) {
                listener.onAdSuccess(successBean);
            }
        });
    }
}
