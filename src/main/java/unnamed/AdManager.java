package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

    /** Events of a reward ad loaded for an unlock: shown, finished (reward earned) or failed. */
    public interface AdLoadListener {
        void onShow(AdShowBean bean);

        void onSuccess(AdSuccessBean bean);

        void onError(AdErrorBean bean);
    }

    /** The ad overlay on screen, or null. */
    private FrameLayout adLayer;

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

    /** Answer right: the right-answer sound. */
    public void onAnswerRight(Context context) {
        SoundPlayer.getInstance(context).play(com.lz.localgamesgqm.R.raw.answer_right);
    }

    /** Answer wrong: the wrong-answer sound. */
    public void onAnswerWrong(Context context) {
        SoundPlayer.getInstance(context).play(com.lz.localgamesgqm.R.raw.answer_error);
    }

    /** Plays one of the app's raw sounds. */
    public void playSound(Context context, int rawId) {
        SoundPlayer.getInstance(context).play(rawId);
    }

    /** Stops the sound playing. */
    public void stop() {
        if (context() != null) {
            SoundPlayer.getInstance(context()).stop();
        }
    }

    /** A page closes: its sound stops and its ad goes. */
    public void release() {
        stop();
        removeAdLayer();
    }

    /** An interstitial ad (kind "cp") over the activity, gone when it finishes. */
    public void showInterstitial(Activity activity) {
        showOverActivity(activity, "cp", null);
    }

    /** A reward ad (kind "jl") for key over the current screen; listener hears its show, error and success. */
    public void showRewardAd(Context context, String key, final AdEvents.AdListener listener) {
        showOverActivity(activityOf(context), "jl", new AdStandIn.Listener() {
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

    /** A reward ad (kind "jl") over activity for an unlock. */
    public void loadAd(Activity activity, final AdLoadListener listener) {
        showOverActivity(activity, "jl", new AdStandIn.Listener() {
            @Override
            public void onAdError(AdErrorBean errorBean) {
                listener.onError(errorBean);
            }

            @Override
            public void onAdShow(AdShowBean showBean) {
                listener.onShow(showBean);
            }

            @Override
            public void onAdSuccess(AdSuccessBean successBean) {
                listener.onSuccess(successBean);
            }
        });
    }

    private void showOverActivity(Activity activity, String kind, final AdStandIn.Listener listener) {
        removeAdLayer();
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null) {
            adLayer = new FrameLayout(activity);
            adLayer.setClickable(true);
            content.addView(adLayer, new ViewGroup.LayoutParams(-1, -1));
        }
        final FrameLayout layer = adLayer;
        AdStandIn.show(layer, kind, new AdStandIn.Listener() {
            @Override
            public void onAdError(AdErrorBean errorBean) {
                removeAdLayer();
                if (listener != null) listener.onAdError(errorBean);
            }

            @Override
            public void onAdShow(AdShowBean showBean) {
                if (listener != null) listener.onAdShow(showBean);
            }

            @Override
            public void onAdSuccess(AdSuccessBean successBean) {
                if (layer != null && layer == adLayer) removeAdLayer();
                if (listener != null) listener.onAdSuccess(successBean);
            }
        });
    }

    private void removeAdLayer() {
        if (adLayer != null) {
            ChildFinder.removeFromParent(adLayer);
            adLayer = null;
        }
    }

    private static Activity activityOf(Context context) {
        return context instanceof Activity ? (Activity) context : ActivityStack.getInstance().getCurrentActivity();
    }

    private static Context context() {
        return ActivityStack.getInstance().getCurrentActivity();
    }
}
