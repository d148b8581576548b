/*
 * Builds overlay panels by inflating a layout into a caller-supplied ViewGroup, making that
 * container visible and wiring the panel's buttons. The container itself is the shared state. Each
 * show method returns early when the container already has a child, so only one panel sits in it
 * at a time. Closing a panel clears the container with removeAllViews and hides it, which lets the
 * next show call through. Button choices go back to the caller as integer codes through
 * FloatActionListener. The login panel instead hands its WxLoginCallback to IndexActivity before
 * it starts WeChat authorization or the QR login screen.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.activity.WxQrLoginActivity;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.view.CheckBoxView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatViewHelper {
    /**
     * Adds view and makes the container visible only when the container exists and has no
     * children; otherwise the call does nothing, so a view already shown is never stacked over.
     */
    public static void addViewIfEmpty(ViewGroup container, View view) {
        if (container != null && container.getChildCount() <= 0) {
            container.setVisibility(View.VISIBLE);
            container.addView(view);
        }
    }


    /**
     * The close icon and a tap on the root layout both dismiss this panel without notifying the
     * callback. The see-ad row reports code 0 and the ll_czvip row reports code 1, and both leave
     * the panel in place for the caller to remove.
     */
    public static void showUnlockFloat(Context context, ViewGroup container,
                                       FloatActionListener callback) {
        if (context == null || container == null || container.getChildCount() > 0)
            return;
        container.setVisibility(View.VISIBLE);

        View v = View.inflate(context, R.layout.view_float_jiesuo, null);
        container.addView(v);

        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });
        // A tap on the root layout dismisses exactly like the close icon.
        FrameLayout fl_root = v.findViewById(R.id.fl_root);
        fl_root.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });


        LinearLayout ll_see_ad = v.findViewById(R.id.ll_see_ad);
        ll_see_ad.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (callback != null)
                    callback.onAction(0);
            }
        });


        LinearLayout ll_czvip = v.findViewById(R.id.ll_czvip);
        ll_czvip.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (callback != null)
                    callback.onAction(1);
            }
        });
    }

    /*
     * 显示下一次提示界面
     * @param tag 记录次数的tag名
     */
    public static void showNextTimeFloat(final Context context, final ViewGroup container, String tag,
                                         final FloatActionListener callback) {
        if (context == null || container == null || container.getChildCount() > 0)
            return;
        container.setVisibility(View.VISIBLE);

        View v = View.inflate(context, R.layout.view_next_time_float, null);
        container.addView(v);

        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
                // Code 0 means closed. The panel is removed before the callback runs, so the
                // callback can show another panel in the same container and pass the
                // empty-container guard.
                if (callback != null) callback.onAction(0);
            }
        });

        // The number comes from GameSpStore.addTodayTimes for tag, called with true each time this
        // panel is shown, and is displayed times ten; a return of 3 shows 30.
        int num = GameSpStore.getInstance(context).addTodayTimes(tag, true) * 10;
        TextView tv_lx_cnt = v.findViewById(R.id.tv_lx_cnt);
        tv_lx_cnt.setText(num + "");

        TextView tv_continue = v.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
                // Code 1 means continue, and like close it empties the container before calling
                // back.
                if (callback != null) callback.onAction(1);
            }
        });
    }

    /*
     * 弹窗 体力消耗完的提示框
     */
    public static void showNoTiliFloat(Context context, ViewGroup container, String tag, String levelId,
                                       boolean bClear, boolean bClearPass, FloatActionListener callback) {
        // Both targets repeat this guard; checking here also skips the VIP lookup when nothing
        // would be shown.
        if (context == null || container == null || container.getChildCount() > 0)
            return;
        // Only a VIP level from TiliManager for levelId gets the upgrade-only panel, which ignores
        // tag, levelId and bClearPass. Every other level goes to the ad panel, which uses all of
        // them.
        boolean bSuperVip = TiliManager.getVipLevel(context, levelId) == TiliManager.VipLevel.VIP;
        if (bSuperVip) {
            showNoTiliVipFloat(context, container, bClear, callback);
        } else {
            showNoTiliAdFloat(context, container, tag, levelId, bClear, bClearPass, callback);
        }
    }

    /**
     * Codes: -1 from close, 0 from the more-chance row, 1 from the ll_czvip row. Only close
     * removes the panel; the two rows leave it open.
     */
    public static void showNoTiliAdFloat(final Context context, final ViewGroup container, String tag, String levelId,
                                         final boolean bClear, boolean bClearPass, final FloatActionListener callback) {
        if (context == null || container == null || container.getChildCount() > 0)
            return;
        container.setVisibility(View.VISIBLE);


        View v = View.inflate(context, R.layout.view_float_no_tili_ad, null);
        container.addView(v);

        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
                // With bClear set, closing also finishes the hosting Activity. This happens after
                // the panel is removed and before the callback gets -1; a context that is not an
                // Activity skips the finish.
                if (bClear) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }
                if (callback != null) callback.onAction(-1);
            }
        });
        FrameLayout fl_root = v.findViewById(R.id.fl_root);
        fl_root.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                // With bClear set, background taps are ignored, so the panel can only be left
                // through close or an action row.
                if (bClear)
                    return;
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });


        // Unlike showNextTimeFloat, the flag passed to addTodayTimes here is bClearPass; the
        // result is again shown times ten, so 2 becomes 20.
        int num = GameSpStore.getInstance(context).addTodayTimes(tag, bClearPass) * 10;
        TextView tv_lx_cnt = v.findViewById(R.id.tv_lx_cnt);
        tv_lx_cnt.setText(num + "");

        TextView tv_unlock_cnt = v.findViewById(R.id.tv_unlock_cnt);
        // The unlock count for levelId is scaled by ten as well: a count of 5 shows 50.
        tv_unlock_cnt.setText(TiliManager.getUnlockCount(levelId) * 10 + "");


        LinearLayout ll_more_chance = v.findViewById(R.id.ll_more_chance);
        ll_more_chance.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) callback.onAction(0);
            }
        });

        LinearLayout ll_czvip = v.findViewById(R.id.ll_czvip);
        ll_czvip.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) callback.onAction(1);
            }
        });
    }

    /**
     * Close and background taps follow the same bClear rules as the ad variant, with close
     * reporting -1. The single upgrade button reports code 2 and leaves the panel in place.
     */
    public static void showNoTiliVipFloat(Context context, ViewGroup container, boolean bClear,
                                          final FloatActionListener callback) {
        if (context == null || container == null || container.getChildCount() > 0)
            return;
        container.setVisibility(View.VISIBLE);

        View v = View.inflate(context, R.layout.view_float_no_tili_vip, null);
        container.addView(v);

        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
                if (bClear) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }
                if (callback != null) callback.onAction(-1);
            }
        });
        FrameLayout fl_root = v.findViewById(R.id.fl_root);
        fl_root.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (bClear)
                    return;
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });

        TextView tv_czvip = v.findViewById(R.id.tv_czvip);
        // fromHtml renders the font tag, so the VIP part of the label gets its own color.
        tv_czvip.setText(Html.fromHtml("升级<font color=#ffeb9d>VIP</font>"));
        tv_czvip.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) callback.onAction(2);
            }
        });
    }

    /**
     * A null or empty url shows nothing at all. The copy button puts the decoded url on the
     * clipboard and briefly shows a success message.
     */
    public static void showShareFloat(Context context, ViewGroup container, String url) {
        if (context == null || container == null || container.getChildCount() > 0
                || TextUtils.isEmpty(url))
            return;
        container.setVisibility(View.VISIBLE);

        View v = View.inflate(context, R.layout.view_share_float, null);
        container.addView(v);

        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });
        FrameLayout fl_root = v.findViewById(R.id.fl_root);
        fl_root.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                // Delegating to the close icon keeps both dismiss paths identical.
                iv_close.performClick();
            }
        });

        final LinearLayout successView = v.findViewById(R.id.ll_success_des);

        FrameLayout replyBtn = v.findViewById(R.id.fl_copy);
        replyBtn.setOnClickListener(new ClickCallback() {
            // One main-looper Handler per copy button, kept so that the next tap can cancel a hide
            // that is still pending.
            public Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onViewClick(View v) {
                try {
                    ClipboardManager mClipboardManager = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (mClipboardManager != null) {
                        // The url is URL-decoded before copying, so a percent-encoded value lands
                        // on the clipboard in readable form; %20, for example, becomes a space.
                        ClipData mClipData = ClipData.newPlainText(null, URLDecoder.decode(url));
                        mClipboardManager.setPrimaryClip(mClipData);
                        if (mClipboardManager.hasPrimaryClip()) {
                            mClipboardManager.getPrimaryClip()
                                    .getItemAt(0).getText();
                        }
                    }

                    // Dropping earlier posts restarts the hide timer on repeated taps. Without
                    // this, a hide scheduled by an earlier tap would fire early and cut the new
                    // message short.
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                    // Clearing any running animation first lets the entry animation restart from
                    // its beginning on every tap.
                    successView.clearAnimation();
                    successView.setVisibility(View.VISIBLE);

                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.grid_in);
                    // The loaded animation's duration is overridden to 50 ms so the message pops
                    // in quickly.
                    shake.setDuration(50);
                    successView.startAnimation(shake);

                    // Hides the message 2500 ms after the latest tap. INVISIBLE keeps its layout
                    // space, so the rest of the panel does not shift.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (successView != null) successView.setVisibility(View.INVISIBLE);
                        }
                    }, 2500);
                } catch (Exception e) {
                    // Any failure while copying or animating is printed and swallowed, and the
                    // panel stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * VIP直接解锁
     */
    public static void showVipUnlockFloat(Context context, ViewGroup container,
                                          final FloatActionListener callback) {
        // Close and background taps dismiss silently. The upgrade button calls the listener's
        // no-argument onAction and leaves the panel open.
        if (context == null || container == null || container.getChildCount() > 0)
            return;
        container.setVisibility(View.VISIBLE);


        View v = View.inflate(context, R.layout.view_float_vip_jiesuo, null);
        container.addView(v);

        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });
        FrameLayout fl_root = v.findViewById(R.id.fl_root);
        fl_root.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });

        TextView tv_czvip = v.findViewById(R.id.tv_czvip);
        tv_czvip.setText(Html.fromHtml("升级<font color=#ffeb9d>VIP</font>"));
        tv_czvip.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) callback.onAction();
            }
        });
    }

    /*
     * 微信登陆弹窗
     */
    public static void showWxLoginFloat(final Context context, ViewGroup container,
                                        final WxLoginCallback callback) {
        // The agreement checkbox starts unchecked and gates both login buttons. The two text links
        // open local asset pages through WebJumper, and close dismisses the panel without calling
        // back.
        if (context == null || container == null || container.getChildCount() > 0)
            return;
        container.setVisibility(View.VISIBLE);

        View v = View.inflate(context, R.layout.view_float_wx_login, null);
        container.addView(v);
        final CheckBoxView checkBox = v.findViewById(R.id.cb_xieyi);
        checkBox.setChecked(false);

        TextView tv_yinsi = v.findViewById(R.id.tv_yinsi);
        tv_yinsi.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                try {
                    ClickBean bean = new ClickBean();
                    JSONObject config = new JSONObject();
                    // WebJumper gets a ClickBean whose method is WebViewWithoutParams and whose
                    // config is JSON holding the asset url; the agreement link below differs only
                    // in that url.
                    bean.setMethod("WebViewWithoutParams");
                    config.put("url", "file:///android_asset/yinsizhengce.html");
                    bean.setConfig(config.toString());
                    WebJumper.jump(context, bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        TextView tv_xieyi = v.findViewById(R.id.tv_xieyi);
        tv_xieyi.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                try {
                    ClickBean bean = new ClickBean();
                    JSONObject config = new JSONObject();
                    bean.setMethod("WebViewWithoutParams");
                    config.put("url", "file:///android_asset/yonghuxieyi.html");
                    bean.setConfig(config.toString());
                    WebJumper.jump(context, bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        View loginBtn = v.findViewById(R.id.btn_login);
        loginBtn.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                // If the box is unticked, a toast explains and the tap does nothing else.
                if (!checkBox.isChecked()) {
                    ToastUtil.show(context, "请先勾选同意用户协议与隐私政策");
                    return;
                }
                // Looks up the WeChat client by package name before the SDK is touched; the SDK's
                // isWXAppInstalled check below repeats it after registration.
                if (!AppUtil.isAppInstalled(context, "com.tencent.mm")) {
                    ToastUtil.show(context, "您的设备未安装微信客户端");
                    return;
                }
                // Nothing in this panel receives the authorization result, so the callback is
                // handed to IndexActivity when that activity is on the ActivityStack; otherwise
                // the callback is not stored.
                Activity indexActivity = ActivityStack.getInstance().getActivity(IndexActivity.class);
                if (indexActivity != null) {
                    IndexActivity activity = (IndexActivity) indexActivity;
                    activity.setLoginCallback(callback);
                }

                // 微信授权
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID",
                        false);
                wxapi.registerApp("YOUR_WX_APP_ID");// 注册到微信
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtil.show(context, "您的设备未安装微信客户端");
                    return;
                }
                // The SendAuth request asks for the snsapi_userinfo scope, and state is a fixed
                // string that WeChat returns with the response.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_login";
                wxapi.sendReq(req);
            }
        });

        // Closing does not notify the callback; a callback already handed to IndexActivity stays
        // there.
        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
        });

        View QrLoginBtn = v.findViewById(R.id.btn_qr_login);
        // This button uses a plain View.OnClickListener rather than ClickCallback. After the same
        // checkbox gate and callback hand-off, it opens WxQrLoginActivity and has no
        // installed-client check.
        QrLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkBox.isChecked()) {
                    ToastUtil.show(context, "请先勾选同意用户协议与隐私政策");
                    return;
                }

                Activity indexActivity = ActivityStack.getInstance().getActivity(IndexActivity.class);
                if (indexActivity != null) {
                    IndexActivity activity = (IndexActivity) indexActivity;
                    activity.setLoginCallback(callback);
                }

                Intent intent = new Intent(context, WxQrLoginActivity.class);
                // The panel stays in the container while WxQrLoginActivity runs.
                context.startActivity(intent);
            }
        });

    }
}
