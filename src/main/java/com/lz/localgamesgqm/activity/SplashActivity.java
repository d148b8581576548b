/*
 * Shows a splash ad at full screen size through AdManager in splashContainer. When the ad either
 * fails or succeeds, the screen plays splash_out on the ad layout and finishes. A successful ad is
 * also reported through AdReporter under the tag "kp2", using the type, code id and click count
 * from the result. The finish override turns off the window transition, so only splash_out plays
 * on exit.
 */
package com.lz.localgamesgqm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lz.localgamesgqm.R;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdManager;
import unnamed.ScreenUtil;
import unnamed.StatusBarUtil;
import unnamed.AdReporter;

public class SplashActivity extends BaseActivity {
    private FrameLayout splashContainer;
    private int screenHeight, screenWidth;
    private LinearLayout llSplashAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ScreenUtil.initScreen(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkMode(this, true);
        screenWidth = ScreenUtil.getScreenWidth(this);
        // Adds the status-bar height to the screen height, so the ad area reaches the top of the
        // translucent status bar.
        screenHeight = ScreenUtil.getScreenHeight(this) + StatusBarUtil.getStatusBarHeight(this);
        splashContainer = findViewById(R.id.splash_container);
        llSplashAd = findViewById(R.id.ll_splashad);
        final AdManager lzAdManager = AdManager.getInstance(this);
        // Error and success both lead to startExitAnimation. onAdShow does nothing, so the screen
        // stays up until one of those two arrives.
        lzAdManager.showSplashAd(this, splashContainer, screenWidth, screenHeight, new AdManager.SplashAdListener() {
            @Override
            public void onAdError(AdErrorBean errorBean) {
                startExitAnimation();
            }

            @Override
            public void onAdSuccess(AdSuccessBean adSuccessBean) {
                startExitAnimation();
                // The exit animation starts before this check, so a null result skips only the
                // report.
                if (null != adSuccessBean) {
                    String codeid = adSuccessBean.getCodeid();
                    String type = adSuccessBean.getType();
                    int clickCnt = adSuccessBean.getClickCnt();
                    AdReporter.report(SplashActivity.this, "kp2", type, codeid, clickCnt);
                }
            }

            @Override
            public void onAdShow(AdShowBean adShowBean) {
            }
        });
    }


    /**
     * Loads a fresh splash_out animation on each call. When it ends, the ad layout is hidden, the
     * ad container is emptied and the activity finishes.
     */
    private void startExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSplashAd.setVisibility(View.GONE);
                if (null != splashContainer) {
                    // Empties the ad container before finishing, so no ad views remain attached to
                    // the closing window.
                    splashContainer.removeAllViews();
                }
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llSplashAd.startAnimation(animation);
    }

    @Override
    public void finish() {
        // Must come before super.finish so the system's default exit transition is suppressed.
        overridePendingTransition(0, 0);
        super.finish();
    }
}
