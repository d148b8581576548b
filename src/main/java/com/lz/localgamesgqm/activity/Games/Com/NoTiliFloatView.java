/*
 * Shows the popup for having no tili left and offers ways to continue. The constructor adds
 * nothing; showView inflates either a VIP layout or an ad layout, depending on TiliManager's VIP
 * level for the game key, wires its buttons and fills the counters. A rewarded-ad success adds
 * tili and resets spend through TiliManager, and a VIP purchase success also ends the popup. Both
 * call onComplete, while the close taps call close.
 */
package com.lz.localgamesgqm.activity.Games.Com;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameSpStore;
import unnamed.TiliManager;
import unnamed.VipCallback;
import unnamed.VipManager;

/**
 * Des：无闪电
 */
public class NoTiliFloatView extends FrameLayout {
    /**
     * The scene passed to showView, which also keys the daily count in GameSpStore.
     */
    public String scene;

    public ClickFilter clickGuard;
    /**
     * Set by showView and read by the ad callback, so the ad reward goes to the game key last
     * shown.
     */
    public String gameKey;

    public NoTiliCallback complete;

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v);
        }
    };

    public NoTiliFloatView(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * No layout is inflated here; until showView runs, the view is empty and setTitle finds
     * nothing.
     */
    public NoTiliFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        clickGuard = new ClickFilter();
    }


    /**
     * Works on the parent: it is set GONE and all its children are removed, including this view;
     * nothing happens before the view is attached.
     */
    public final void hideFloat() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.setVisibility(GONE);
            parent.removeAllViews();
        }
    }

    /**
     * view 点击处理
     */
    public final void onViewClick(View view) {
        if (clickGuard.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_root:
            case R.id.iv_close: {
                hideFloat();
                if (complete != null) {
                    complete.close();
                }
                break;
            }

            // The ad show and error callbacks are empty, so a failed ad leaves the popup open with
            // nothing changed. Only success adds tili, resets spend, hides the popup and reports
            // completion, in that order.
            case R.id.ll_more_chance: {
                // 观看广告获得更多机会
                AdManager.getInstance().showRewardAd(getContext(), gameKey, new AdManager.SplashAdListener() {
                    @Override
                    public void onAdShow(AdShowBean adShowId) {

                    }

                    @Override
                    public void onAdError(AdErrorBean adShowId) {

                    }

                    @Override
                    public void onAdSuccess(AdSuccessBean adShowId) {
                        TiliManager.addTili(getContext(), gameKey);
                        TiliManager.resetSpend(getContext(), gameKey);
                        hideFloat();
                        if (complete != null) {
                            complete.onComplete();
                        }
                    }
                });
                break;
            }
            // Both VIP entry points, one in each layout, lead to the same request; the popup stays
            // open until onSuccess, the only callback reacted to here.
            case R.id.tv_czvip:
            case R.id.ll_czvip: {
                // 充值VIP
                VipManager.getInstance().requestVip(new VipCallback() {
                    @Override
                    public void onSuccess() {
                        hideFloat();
                        if (complete != null) {
                            complete.onComplete();
                        }
                    }
                });
            }
        }
    }

    /**
     * Each call adds a further inflated child on top of any earlier one; hideFloat empties the
     * parent afterwards.
     */
    public void showView(String gameScene, String gameKey_, boolean needAdd) {
        scene = gameScene;
        gameKey = gameKey_;

        // VIP users see only the recharge option; everyone else also sees the ad option and the
        // counters.
        if (TiliManager.getVipLevel(getContext(), gameKey_) == TiliManager.VipLevel.VIP) {
            View view = View.inflate(getContext(), R.layout.view_float_no_tili_vip, null);
            addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            view.findViewById(R.id.fl_root).setOnClickListener(clickListener);
            view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
            view.findViewById(R.id.tv_czvip).setOnClickListener(clickListener);
        } else {
            View view = View.inflate(getContext(), R.layout.view_float_no_tili_ad, null);
            addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            view.findViewById(R.id.fl_root).setOnClickListener(clickListener);
            view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
            view.findViewById(R.id.ll_more_chance).setOnClickListener(clickListener);
            view.findViewById(R.id.ll_czvip).setOnClickListener(clickListener);

            // needAdd is passed on to GameSpStore, which returns today's count for the scene. Both
            // counters are shown multiplied by 5, so a count of 3 displays 15.
            int todayTimes = GameSpStore.getInstance(getContext()).addTodayTimes(gameScene, needAdd);
            int todayTili = todayTimes * 5;
            ((TextView) view.findViewById(R.id.tv_lx_cnt)).setText(todayTili + "");
            ((TextView) view.findViewById(R.id.tv_unlock_cnt)).setText(TiliManager.getUnlockCount(gameKey_) * 5 + "");
        }
    }

    /**
     * Looks up the title in whichever layout showView inflated; before showView, or when that
     * layout has no tv_title, the call does nothing.
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * close follows a tap on the root background or the close icon; onComplete follows a
     * successful ad or VIP purchase.
     */
    public interface NoTiliCallback {
        void close();

        void onComplete();
    }

    public NoTiliCallback getComplete() {
        return complete;
    }

    public void setComplete(NoTiliCallback complete) {
        this.complete = complete;
    }
}
