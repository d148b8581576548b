/*
 * Hosts a full-screen VIP promotion page with a translucent, dark-mode status bar. onCreate wires
 * every clickable view to one ClickCallback and starts an endless sideways nudge on the go-VIP
 * image. It also shows the back-to-top button only after the page scrolls past one screen height.
 * When 586dp is wider than three quarters of the screen, the scroll content, its backgrounds and
 * the go-VIP image are scaled down after the first layout pass. The go-VIP image opens VIP payment
 * through VipPayManager, which finishes this activity through its callback; onDestroy stops the
 * nudge.
 */
package com.lz.localgamesgqm.activity.Vip;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.view.MyScrollViewWithListener;

import unnamed.ActionCallback;
import unnamed.AppUtil;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.ScreenUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.VipPayManager;
import unnamed.WebJumper;

public class VipYxActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vip_yx);

        ScreenUtil.initScreen(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkMode(this, true);

        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.fl_kefu).setOnClickListener(clickListener);

        backConfirmLayout = findViewById(R.id.fl_back_confirm);
        findViewById(R.id.btn_confirm_close).setOnClickListener(clickListener);
        findViewById(R.id.btn_confirm_xczs).setOnClickListener(clickListener);
        findViewById(R.id.btn_confirm_sjvip).setOnClickListener(clickListener);

        ImageView goVip = findViewById(R.id.iv_go_vip);
        goVip.setOnClickListener(clickListener);
        // The image slides 8 pixels left and back over 1200 ms at constant speed and repeats until
        // goVipAnim is stopped in onDestroy.
        goVipAnim = YoYo.with(new BaseViewAnimator() {
            @Override
            public void prepare(View target) {
                final float distance = 8;
                getAnimatorAgent().playTogether(
                        ObjectAnimator.ofFloat(target, "translationX", 0, -distance, 0)
                );
            }
        }).duration(1200).repeat(YoYo.INFINITE).interpolate(new LinearInterpolator()).playOn(goVip);


        scrollView = findViewById(R.id.mScrollView);
        toTopButton = findViewById(R.id.btn_toTop);
        toTopButton.setOnClickListener(clickListener);
        toTopButton.setVisibility(View.GONE);
        scrollView.setOnScrollListener(new MyScrollViewWithListener.OnScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                // Compares the scroll offset with the screen height, e.g. with a 1920-pixel
                // screen, scrollY 2000 shows the button and 1500 hides it.
                if (scrollY > ScreenUtil.getScreenHeight(VipYxActivity.this)) {
                    toTopButton.setVisibility(View.VISIBLE);
                } else {
                    toTopButton.setVisibility(View.GONE);
                }
            }
        });

        // Scaling applies only when the fixed design width exceeds 75% of the screen, e.g. a
        // 1080-pixel screen at density 3 gives maxWidth 810 against 1758, so scale is about 0.46.
        float contentWidth = ScreenUtil.dp2px(this, 586);
        float maxWidth = ScreenUtil.getScreenWidth(this) * 0.75f;
        if (contentWidth > maxWidth) {
            final float scale = maxWidth / contentWidth;
            final FrameLayout flScrollCon = findViewById(R.id.fl_scroll_con);
            final LinearLayout scrollCon = findViewById(R.id.ll_scroll_con);
            // Posted so that the measured height of the content is known when the layout is
            // adjusted.
            scrollCon.post(new Runnable() {
                @Override
                public void run() {
                    int height = scrollCon.getHeight();
                    ViewGroup.LayoutParams layoutParams = flScrollCon.getLayoutParams();
                    // Both heights are first fixed at the unscaled height, because setScale
                    // changes only drawing, not layout. The outer frame is then shrunk to height
                    // times scale, e.g. 3000 × 0.46 = 1380, so it takes only the space the scaled
                    // content occupies.
                    layoutParams.height = height;
                    flScrollCon.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams layoutParams1 = scrollCon.getLayoutParams();
                    layoutParams1.height = height;
                    scrollCon.setLayoutParams(layoutParams1);

                    scrollCon.setScaleX(scale);
                    scrollCon.setScaleY(scale);
                    // The pivot sits at the top centre of the design width, so the content shrinks
                    // toward the top and stays horizontally centred.
                    scrollCon.setPivotX(contentWidth/2);
                    scrollCon.setPivotY(0);

                    layoutParams.height = (int) (height * scale);
                    flScrollCon.setLayoutParams(layoutParams);

                    // The two backgrounds and the go-VIP image use the same factor with their
                    // default pivots, so they match the scaled content.
                    FrameLayout floatBg1 = findViewById(R.id.fl_bg_1);
                    floatBg1.setScaleX(scale);
                    floatBg1.setScaleY(scale);

                    FrameLayout floatBg2 = findViewById(R.id.fl_bg_2);
                    floatBg2.setScaleX(scale);
                    floatBg2.setScaleY(scale);

                    goVip.setScaleX(scale);
                    goVip.setScaleY(scale);
                }
            });
        }

    }

    private int statusBarHeight;
    private MyScrollViewWithListener scrollView;
    private ImageView toTopButton;
    private FrameLayout backConfirmLayout;

    private void handleClick(View view) {
        // Rapid repeat taps are dropped before any id is checked.
        if (ClickFilter.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_confirm_close) {
            // The close and sjvip buttons both just hide the back-confirm layer; only xczs
            // finishes the activity.
            backConfirmLayout.setVisibility(View.GONE);
        } else if (id == R.id.btn_confirm_xczs) {
            finish();
        } else if (id == R.id.btn_confirm_sjvip) {
            backConfirmLayout.setVisibility(View.GONE);

        } else if (id == R.id.fl_kefu) {
            // The support entry needs the WeChat client, so a toast replaces the jump when it is
            // not installed.
            if (!AppUtil.isAppInstalled(this, "com.tencent.mm")) {
                ToastUtil.show(this, "您的设备未安装微信客户端");
                return;
            }
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("OpenWxfk");
            WebJumper.jump(this, clickBean);
        } else if (id == R.id.btn_toTop) {
            // Scrolls back to the top; the scroll listener then hides this button again once
            // scrollY falls below one screen height.
            scrollView.smoothScrollTo(0, 0);
        } else if (id == R.id.iv_go_vip) {
            // Opens VIP payment; the activity finishes only when the manager invokes the callback.
            VipPayManager.getInstance().showVipPay(new ActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            });
        }
    }

    private ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View view) {
            handleClick(view);
        }
    };

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept so the infinitely repeating animation can be stopped when the activity is destroyed.
     */
    private YoYo.YoYoString goVipAnim;

    @Override
    protected void onDestroy() {
        // Stops the infinite repeat before teardown so it does not keep animating the destroyed
        // view.
        if (goVipAnim != null) {
            goVipAnim.stop();
        }
        super.onDestroy();
    }

}
