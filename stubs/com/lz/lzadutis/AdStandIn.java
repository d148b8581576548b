// Stand-in for the ad network SDK (outside code, not served; README "Stand-ins"). It shows no real
// ad: a plain placeholder panel goes into the given container, then the show and success reports
// arrive through the listener, as a finished ad would send them.
package com.lz.lzadutis;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

public class AdStandIn {
    public static final String TYPE = "standin";
    /** How long the placeholder stays before the ad reports success. */
    public static final long SHOW_MS = 1500;

    public interface Listener {
        void onAdError(AdErrorBean errorBean);

        void onAdShow(AdShowBean showBean);

        void onAdSuccess(AdSuccessBean successBean);
    }

    /** Shows the placeholder of an ad of the given kind ("kp", "aw", "qp", ...) in container, which may be null. */
    public static void show(ViewGroup container, final String kind, final Listener listener) {
        if (container != null) {
            TextView panel = new TextView(container.getContext());
            panel.setText("AD (" + kind + ")");
            panel.setTextColor(Color.WHITE);
            panel.setTextSize(28);
            panel.setGravity(Gravity.CENTER);
            panel.setBackgroundColor(Color.rgb(0x30, 0x60, 0xa0));
            container.removeAllViews();
            container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(new AdShowBean(TYPE, kind, 0));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdSuccess(new AdSuccessBean(TYPE, kind, 0));
                    }
                }, SHOW_MS);
            }
        });
    }
}
