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

    /**
     * Events of a shown ad (splash, reward or activation): failed, finished, shown, as the ad
     * network SDK reports them.
     */
    public interface SplashAdListener extends AdStandIn.Listener {
    }

    /** Events of a reward ad loaded for an unlock: shown, finished (reward earned) or failed. */
    public interface AdLoadListener {
        void onShow(AdShowBean bean);

        void onSuccess(AdSuccessBean bean);

        void onError(AdErrorBean bean);
    }

    /** The ad overlay on screen, or null. */
    private FrameLayout adLayer;
    /** The number or question last spoken, 0 before any. */
    private int lastVoiceId;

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
        AdStandIn.show(container, "kp", listener);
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

    /** An interstitial ad (kind "cp") over the current screen, gone when it finishes. */
    public void showInterstitial(Context context) {
        showOverActivity(activityOf(context), "cp", null);
    }

    /** A round or all levels are done: the pass sound, then an interstitial ad. */
    public void onRoundFinish(Context context) {
        playSound(context, com.lz.localgamesgqm.R.raw.passlevel);
        showInterstitial(context);
    }

    /** The activation ad (kind "jh") over activity. */
    public void loadActivateAd(Activity activity, SplashAdListener listener) {
        showOverActivity(activity, "jh", listener);
    }

    /** Says the number n (raw rssz_n); a number without its sound stays silent. */
    public void speakNumber(Context context, int n) {
        playNamed(context, "rssz_" + n);
    }

    public void speakNumber(Context context, String n) {
        try {
            speakNumber(context, Integer.parseInt(n.trim()));
        } catch (NumberFormatException | NullPointerException ignored) {
        }
    }

    /** Says the last spoken number or question again, e.g. after a wait. */
    public void replaySound(Context context) {
        if (lastVoiceId != 0) {
            playSound(context, lastVoiceId);
        }
    }

    /** The voice of number card position (raw rssz_card_position). */
    public void playCardVoice(Context context, int position) {
        playNamed(context, "rssz_card_" + position);
    }

    /** The counter question. */
    public void playCounterQuestion(Context context) {
        lastVoiceId = com.lz.localgamesgqm.R.raw.jsq;
        playSound(context, lastVoiceId);
    }

    /** The place-value question: type 0 asks the units digit num2, any other type the tens digit num1. */
    public void playPlaceQuestion(Context context, int type, int num1, int num2) {
        playNamed(context, type == 0 ? "num_" + num2 + "_gewei" : "num_" + num1 + "_shiwei");
    }

    private void playNamed(Context context, String rawName) {
        int rawId = context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
        if (rawId != 0) {
            lastVoiceId = rawId;
            playSound(context, rawId);
        }
    }

    /** A reward ad (kind "jl") for key over the current screen; listener hears its show, error and success. */
    public void showRewardAd(Context context, String key, SplashAdListener listener) {
        showOverActivity(activityOf(context), "jl", listener);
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
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content != null) {
            adLayer = new FrameLayout(activity);
            adLayer.setClickable(true);
            content.addView(adLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
