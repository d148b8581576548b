/*
 * Shows VIP purchase plans fetched from a server, lets the user pick one, and starts payment,
 * returning whether the user is VIP to the caller through the result intent. onCreate binds views,
 * starts loadVipWares, and calls loadVipInfo only when GameSpStore reports a logged-in account.
 * loadVipWares fills up to three plan cards through bindPlan and picks a default selection.
 * handleClick routes every click; an open button calls selectPlan and then purchase, which may
 * first show a login float. The fields selectedLayout, selectedIndex, wares and paySuccess are
 * shared across these steps, and finish reports paySuccess.
 */
package com.lz.localgamesgqm.activity.Vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.UserAccountBean;
import com.lz.localgamesgqm.bean.VipInfoBean;
import com.lz.localgamesgqm.bean.VipWaresBean;
import com.lz.localgamesgqm.view.CheckBoxView;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;
import com.lz.localgamesgqm.view.MyScrollViewWithListener;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpCall;
import unnamed.AdManager;
import unnamed.AdSwitch;
import unnamed.ActivityStack;
import unnamed.AppUtil;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.FloatViewHelper;
import unnamed.GameSpStore;
import unnamed.HttpUtil;
import unnamed.ServerMessageUtil;
import unnamed.ScreenUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.WebJumper;
import unnamed.WxLoginCallback;

/**
 * Screen activity for buying VIP; the three numbered groups of view fields below map one-to-one to
 * plan cards 1 to 3, which hold items 0 to 2 of wares.
 */
public class CzVipActivity extends BaseActivity
{

    /**
     * Plan names, URL-decoded from the ware's waresname in bindPlan.
     */
    public TextView nameText1;
    public TextView nameText2;
    public TextView nameText3;

    /**
     * Current prices; bindPlan and selectPlan colour them the same as the matching currency sign,
     * orange when selected and dark blue otherwise.
     */
    public TextView priceText1;
    public TextView priceText2;
    public TextView priceText3;

    public TextView currencySign1;
    public TextView currencySign2;
    public TextView currencySign3;

    /**
     * Rows holding sign and price; bindPlan makes one INVISIBLE rather than GONE when the price is
     * empty, so the card keeps its size.
     */
    public LinearLayout priceLayout1;
    public LinearLayout priceLayout2;
    public LinearLayout priceLayout3;

    /**
     * Original prices, drawn struck through, set in onCreate.
     */
    public TextView oldPrice1;
    public TextView oldPrice2;
    public TextView oldPrice3;

    public TextView desc1;
    public TextView desc2;
    public TextView desc3;

    /**
     * Whole plan cards; identity comparison against these decides which index selectPlan and
     * bindPlan assign.
     */
    public FrameLayout plan1Layout;
    public FrameLayout plan2Layout;
    public FrameLayout plan3Layout;

    public View divider1;
    public View divider2;

    /**
     * Bordered areas inside each card whose stroke and background mark the selection.
     */
    public FitSizeFrameLayout selectArea1;
    public FitSizeFrameLayout selectArea2;
    public FitSizeFrameLayout selectArea3;

    public FrameLayout floatLayout;

    /**
     * Single listener shared by every clickable view; all dispatch happens in handleClick by view
     * id.
     */
    public ClickCallback clickListener = new ClickCallback()
    {
        @Override
        public void onViewClick(View v)
        {
            handleClick(v);
        }
    };

    /**
     * Card currently highlighted; null until bindPlan or the fallback in loadVipWares picks one.
     */
    public FrameLayout selectedLayout;
    /**
     * Index into wares of the selected plan; -1 means nothing selected, and purchase then does
     * nothing.
     */
    public int selectedIndex = -1;
    /**
     * Plans from the last successful getVipWares reply; only the first three are shown.
     */
    public List<VipWaresBean.ItemsBean> wares;

    /**
     * Main-thread handler passed to the pay float; finish clears all its pending callbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public CheckBoxView agreementCheckBox;
    /**
     * Flag read from IndexActivity; when it equals "1" the agreement box is shown and must be
     * ticked before paying.
     */
    public String vipFlag;

    /**
     * Overlay with close, leave and upgrade buttons handled in handleClick.
     */
    public FrameLayout backConfirmLayout;
    public MyScrollViewWithListener scrollView;
    public ImageView toTopButton;
    /**
     * Screen height stored at creation; the scaling block below uses its own local copy.
     */
    public int screenHeight;

    /**
     * Sent back as the "paysuccess" extra by finish; set from the server's VIP state or after a
     * completed payment.
     */
    public boolean paySuccess;
    public TextView vipQyText;
    public TextView vipDateText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Full-screen flag is applied before setContentView so the layout is inflated without the
        // status bar area reserved.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_czvip);

        // Screen metrics are initialised before any dp2px or height call below.
        ScreenUtil.initScreen(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkMode(this,true);
        screenHeight = ScreenUtil.getScreenHeight(this);

        ImageView backImg = findViewById(R.id.iv_back);
        backImg.setOnClickListener(clickListener);

        FrameLayout kefuLayout = findViewById(R.id.fl_kefu);
        kefuLayout.setOnClickListener(clickListener);

        vipQyText = findViewById(R.id.tv_vip_qy);
        vipDateText = findViewById(R.id.tv_vip_date);

        plan1Layout = findViewById(R.id.fl_cz1);
        plan2Layout = findViewById(R.id.fl_cz2);
        plan3Layout = findViewById(R.id.fl_cz3);

        nameText1 = findViewById(R.id.tv_name_cz1);
        nameText2 = findViewById(R.id.tv_name_cz2);
        nameText3 = findViewById(R.id.tv_name_cz3);

        selectArea1 = findViewById(R.id.fl_select_area_cz1);
        selectArea2 = findViewById(R.id.fl_select_area_cz2);
        selectArea3 = findViewById(R.id.fl_select_area_cz3);

        priceLayout1 = findViewById(R.id.ll_price_cz1);
        priceLayout2 = findViewById(R.id.ll_price_cz2);
        priceLayout3 = findViewById(R.id.ll_price_cz3);

        priceText1 = findViewById(R.id.tv_price_cz1);
        priceText2 = findViewById(R.id.tv_price_cz2);
        priceText3 = findViewById(R.id.tv_price_cz3);

        currencySign1 = findViewById(R.id.tv_price_fuhao1);
        currencySign2 = findViewById(R.id.tv_price_fuhao2);
        currencySign3 = findViewById(R.id.tv_price_fuhao3);

        oldPrice1 = findViewById(R.id.tv_old_price_cz1);
        oldPrice2 = findViewById(R.id.tv_old_price_cz2);
        oldPrice3 = findViewById(R.id.tv_old_price_cz3);

        desc1 = findViewById(R.id.tv_des_cz1);
        desc2 = findViewById(R.id.tv_des_cz2);
        desc3 = findViewById(R.id.tv_des_cz3);

        // setFlags replaces the paint's flags with just the strike-through flag.
        oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        divider1 = findViewById(R.id.view_cz_jiange1);
        divider2 = findViewById(R.id.view_cz_jiange2);

        // Plan request starts before the remaining views are bound; its callback uses only the
        // plan views already looked up above.
        loadVipWares();

        floatLayout = findViewById(R.id.fl_float);

        TextView hyxyText = findViewById(R.id.tv_huiyuanxieyi);
        TextView yhxyText = findViewById(R.id.tv_yonghuxieyi);

        hyxyText.setOnClickListener(clickListener);
        yhxyText.setOnClickListener(clickListener);

        agreementCheckBox = findViewById(R.id.cb_xieyi);
        agreementCheckBox.setChecked(false);

        // vipFlag stays null when IndexActivity is not in the activity stack, which hides the
        // checkbox and skips the agreement check in purchase.
        Activity activity = ActivityStack.getInstance().getActivity(IndexActivity.class);
        if(activity != null)
        {
            vipFlag = ((IndexActivity)activity).getPayConfirmText();
        }
        if ("1".equals(vipFlag))
        {
            agreementCheckBox.setVisibility(View.VISIBLE);
        } else
        {
            agreementCheckBox.setVisibility(View.GONE);
        }

        backConfirmLayout = findViewById(R.id.fl_back_confirm);

        View btn1 = findViewById(R.id.btn_confirm_close);
        View btn2 = findViewById(R.id.btn_confirm_xczs);
        View btn3 = findViewById(R.id.btn_confirm_sjvip);

        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        btn3.setOnClickListener(clickListener);

        // Without a login the VIP status is not requested and the benefits text is shown instead
        // of an expiry date.
        if(GameSpStore.getInstance(this).isWxLogin())
        {
            loadVipInfo();
        } else
        {
            vipQyText.setVisibility(View.VISIBLE);
            vipDateText.setText("");
            vipDateText.setVisibility(View.GONE);
        }

        scrollView = findViewById(R.id.mScrollView);

        toTopButton = findViewById(R.id.btn_toTop);
        toTopButton.setOnClickListener(clickListener);
        toTopButton.setVisibility(View.GONE);

        // Shows the back-to-top button once the scroll passes the status bar height, e.g. a 72 px
        // bar shows it from scrollY 73.
        scrollView.setOnScrollListener(new MyScrollViewWithListener.OnScrollListener()
        {
            @Override
            public void onScrolled(int scrollY)
            {
                // Compared on each scroll event, so visibility follows the current position in
                // both directions.
                if(scrollY > StatusBarUtil.getStatusBarHeight(CzVipActivity.this))
                {
                    toTopButton.setVisibility(View.VISIBLE);
                } else
                {
                    toTopButton.setVisibility(View.GONE);
                }
            }
        });

        // Design height of the scrolling content is 586 dp, converted to pixels for this device.
        final float designHeight = ScreenUtil.dp2px(this, 586.0f);
        float screenHeight = ScreenUtil.getScreenHeight(this);
        // Example: a 1920 px screen at density 3 gives design 1758 px and max 1440 px, so the
        // scale is about 0.819.
        final float maxHeight = screenHeight * 0.75f;

        // Shrink the content when it is taller than three quarters of the screen
        if(designHeight > maxHeight)
        {
            final float scale = maxHeight / designHeight;
            final FrameLayout scrollContainer = findViewById(R.id.fl_scroll_con);
            final LinearLayout content = findViewById(R.id.ll_scroll_con);

            // Posted so it runs after the first layout pass, when content has a measured height to
            // read.
            content.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Measured height at full size before any scaling; both views are pinned to it
                    // so later layout passes keep it fixed.
                    int containerH = content.getHeight();

                    // Container height is set to the full measured height first, then reduced
                    // below after the scale is applied.
                    ViewGroup.LayoutParams containerLp = scrollContainer.getLayoutParams();
                    containerLp.height = containerH;
                    scrollContainer.setLayoutParams(containerLp);

                    ViewGroup.LayoutParams contentLp = content.getLayoutParams();
                    contentLp.height = containerH;
                    content.setLayoutParams(contentLp);

                    // Scaling around the top centre keeps the content horizontally centred and
                    // anchored to the container's top edge.
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                    content.setPivotX(content.getWidth() / 2f);
                    content.setPivotY(0);

                    // Scaling does not change layout size, so the container is shrunk to the
                    // scaled height to drop the empty space, e.g. 1758 px becomes 1440 px.
                    containerLp.height = (int) (containerH * scale);
                    scrollContainer.setLayoutParams(containerLp);

                    FrameLayout bgView2 = findViewById(R.id.fl_bg_2);

                    // The second background is scaled by the same factor but keeps its default
                    // centre pivot.
                    bgView2.setScaleX(scale);
                    bgView2.setScaleY(scale);

                }
            });

        }
    }

    /**
     * Requests the user's VIP state, stores it in GameSpStore and paySuccess, and switches the
     * header between the benefits text and the expiry date; failures are ignored.
     */
    public final void loadVipInfo()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "getUserVipInfo");
        String url = "https://app.example//miniapp/com/vip/vip.ashx";
        HttpUtil.getInstance().request(this, url, params, "", new HttpUtil.RequestCallback()
        {
            @Override
            public void requestFailure(HttpCall call, IOException e)
            {

            }

            @Override
            public void requestSuccess(String result) throws Exception
            {
                if(TextUtils.isEmpty(result))
                {
                    return;
                }

                // A status of 0 means success; any other status is passed to ServerMessageUtil
                // with the raw reply.
                VipInfoBean vipInfoBean = gson.fromJson(result, VipInfoBean.class);
                if(vipInfoBean.getStatus() == 0)
                {
                    String isvip = vipInfoBean.getIsvip();


                    // Server result overwrites the stored VIP flag either way, and any value other
                    // than "1" counts as not VIP.
                    GameSpStore.getInstance(CzVipActivity.this).setVip("1".equals(isvip));
                    paySuccess = "1".equals(isvip);
                    if ("1".equals(isvip))
                    {
                        String expire_date = vipInfoBean.getExpire_date();
                        // Each '-' in the expiry date becomes '/' before it is shown after the
                        // expiry label.
                        expire_date = expire_date.replaceAll("-","/");

                        vipQyText.setVisibility(View.GONE);
                        vipDateText.setText("到期 " + expire_date);
                        vipDateText.setVisibility(View.VISIBLE);
                    } else
                    {
                        vipQyText.setVisibility(View.VISIBLE);
                        vipDateText.setText("");
                        vipDateText.setVisibility(View.GONE);
                    }

                } else
                {
                    ServerMessageUtil.handleResult(CzVipActivity.this, result, true);
                }
            }
        });
    }

    /**
     * Requests the plan list, binds up to three cards, ensures one plan is selected, and wires the
     * three open buttons; empty replies or lists leave the cards untouched.
     */
    public final void loadVipWares()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "getVipWares");
        String url = "https://app.example//miniapp/com/vip/vip.ashx";
        HttpUtil.getInstance().request(this, url, params, "", new HttpUtil.RequestCallback()
        {
            @Override
            public void requestFailure(HttpCall call, IOException e)
            {

            }

            @Override
            public void requestSuccess(String result) throws Exception
            {
                if(TextUtils.isEmpty(result))
                {
                    return;
                }

                // A null parse result is returned from quietly; a non-zero status is passed to
                // ServerMessageUtil.
                VipWaresBean vipWaresBean = gson.fromJson(result, VipWaresBean.class);
                if(vipWaresBean == null)
                {
                    return;
                }
                if(vipWaresBean.getStatus() == 0)
                {
                    wares = vipWaresBean.getItems();

                    // Empty list returns before the open buttons get listeners, so they stay
                    // inert.
                    if(wares == null || wares.size() <= 0)
                    {
                        return;
                    }
                    // Card count follows list size: one plan hides cards 2 and 3 and both
                    // dividers, two hides card 3 and divider 2, three or more shows all and
                    // ignores extra items.
                    if(wares.size() == 1)
                    {
                        plan2Layout.setVisibility(View.GONE);
                        plan3Layout.setVisibility(View.GONE);
                        divider1.setVisibility(View.GONE);
                        divider2.setVisibility(View.GONE);
                        bindPlan(wares.get(0), plan1Layout, selectArea1, nameText1, currencySign1, desc1, priceLayout1, priceText1, oldPrice1);
                    } else if(wares.size() == 2)
                    {
                        plan3Layout.setVisibility(View.GONE);
                        divider1.setVisibility(View.VISIBLE);
                        divider2.setVisibility(View.GONE);
                        bindPlan(wares.get(0), plan1Layout, selectArea1, nameText1, currencySign1, desc1, priceLayout1, priceText1, oldPrice1);
                        bindPlan(wares.get(1), plan2Layout, selectArea2, nameText2, currencySign2, desc2, priceLayout2, priceText2, oldPrice2);
                    } else
                    {
                        divider1.setVisibility(View.VISIBLE);
                        divider2.setVisibility(View.VISIBLE);
                        bindPlan(wares.get(0), plan1Layout, selectArea1, nameText1, currencySign1, desc1, priceLayout1, priceText1, oldPrice1);
                        bindPlan(wares.get(1), plan2Layout, selectArea2, nameText2, currencySign2, desc2, priceLayout2, priceText2, oldPrice2);
                        bindPlan(wares.get(2), plan3Layout, selectArea3, nameText3, currencySign3, desc3, priceLayout3, priceText3, oldPrice3);

                    }

                    // Fallback when bindPlan selected nothing because no shown plan had canbuy
                    // "1": plan 1 is highlighted and index 0 chosen, so purchase can still run and
                    // show that plan's buy message.
                    if(selectedLayout == null)
                    {
                        selectedIndex = 0;
                        selectedLayout = plan1Layout;
                        selectArea1.setStroke(ScreenUtil.dp2px(CzVipActivity.this, 2.0f), Color.parseColor("#4c4c86"));
                        selectArea1.setBackgroundColor(Color.parseColor("#ffffff"));
                        currencySign1.setTextColor(Color.parseColor("#ff994e"));
                        priceText1.setTextColor(Color.parseColor("#ff994e"));
                    }

                    // Open buttons are wired only after a successful plan load, so tapping them
                    // earlier does nothing.
                    View kaitongBtn1 = findViewById(R.id.btn_kaitong_1);
                    kaitongBtn1.setOnClickListener(clickListener);
                    View kaitongBtn2 = findViewById(R.id.btn_kaitong_2);
                    kaitongBtn2.setOnClickListener(clickListener);
                    View kaitongBtn3 = findViewById(R.id.btn_kaitong_3);
                    kaitongBtn3.setOnClickListener(clickListener);

                } else
                {
                    ServerMessageUtil.handleResult(CzVipActivity.this, result, true);
                }
            }
        });
    }

    /**
     * Dispatches every click by view id after ClickFilter drops rapid repeats of the same view.
     */
    public final void handleClick(View view)
    {
        // Rapid taps return here before any action, so a second tap on an open button cannot start
        // a second purchase flow.
        if(ClickFilter.isFastClick(view))
        {
            return;
        }

        int id = view.getId();
        if(id == R.id.iv_back)
        {
            finish();
        } else if(id == R.id.btn_confirm_close || id == R.id.btn_confirm_sjvip)
        {
            backConfirmLayout.setVisibility(View.GONE);
        } else if(id == R.id.btn_confirm_xczs)
        {
            finish();
        } else if(id == R.id.fl_kefu)
        {
            // The feedback route is only taken when the checked messaging app package is
            // installed; otherwise a toast explains it and nothing opens.
            if(!AppUtil.isAppInstalled(this, "com.tencent.mm"))
            {
                ToastUtil.show(this, "您的设备未安装微信客户端");
                return;
            }

            // ClickBean carries a method name and optional JSON config that WebJumper uses to pick
            // the destination.
            ClickBean bean = new ClickBean();
            bean.setMethod("OpenWxfk");
            WebJumper.jump(this, bean);
        } else if(id == R.id.btn_kaitong_1)
        {
            // Each open button first moves the highlight to its own card so purchase buys that
            // card's plan.
            selectPlan(plan1Layout);
            purchase();
        } else if(id == R.id.btn_kaitong_2)
        {
            selectPlan(plan2Layout);
            purchase();
        } else if(id == R.id.btn_kaitong_3)
        {
            selectPlan(plan3Layout);
            purchase();
        } else if(id == R.id.tv_huiyuanxieyi)
        {
            // Member agreement opens as a remote web page; JSONException from building the config
            // is only printed.
            try
            {
                ClickBean bean = new ClickBean();
                JSONObject config = new JSONObject();

                bean.setMethod("WebView");
                config.put("url", "https://app.example//miniapp/com/page/vip_fwxy.aspx?fit_ratio=30&text_color=ffffff");
                bean.setConfig(config.toString());
                WebJumper.jump(this, bean);
            } catch(JSONException e)
            {
                e.printStackTrace();
            }

        } else if(id == R.id.tv_yonghuxieyi)
        {
            try
            {
                ClickBean bean = new ClickBean();
                JSONObject config = new JSONObject();

                // User agreement opens a page bundled in the app's assets.
                bean.setMethod("WebViewWithoutParams");
                config.put("url", "file:///android_asset/yonghuxieyi.html");
                bean.setConfig(config.toString());
                WebJumper.jump(this, bean);
            } catch(JSONException e)
            {
                e.printStackTrace();
            }
        } else if(id == R.id.btn_toTop)
        {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Buys the selected plan: checks selection and list bounds, asks for login if needed, shows
     * the server's message for plans that cannot be bought, enforces the agreement box, then opens
     * the pay-type float.
     */
    public final void purchase()
    {
        // Guards both the initial -1 and a selection made before any plans loaded.
        if(selectedIndex < 0)
        {
            return;
        }

        // Example: with two plans loaded and index 2 selected, size 2 <= 2 so the call returns
        // instead of reading past the list.
        if(wares == null || wares.size() <= 0 || wares.size() <= selectedIndex)
        {
            return;
        }

        // Without a login the purchase stops after showing the login float; the user must tap the
        // open button again once logged in.
        if(!GameSpStore.getInstance(this).isWxLogin())
        {
            // On login the float is hidden and emptied, then VIP state is reloaded, which may
            // update paySuccess.
            FloatViewHelper.showWxLoginFloat(this, floatLayout, new WxLoginCallback()
            {
                @Override
                public void onLoginSuccess(UserAccountBean accountBean)
                {
                    floatLayout.setVisibility(View.GONE);
                    floatLayout.removeAllViews();
                    loadVipInfo();
                }
            });
        } else
        {
            // Items inside the list may be null, which is checked next.
            VipWaresBean.ItemsBean ware = wares.get(selectedIndex);
            if(ware == null)
            {
                return;
            }

            // Only "0" blocks buying; any other value, including null, proceeds to payment.
            String canBuy = ware.getCanbuy();
            if("0".equals(canBuy))
            {
                String buyMsg = ware.getBuymsg();
                if(!TextUtils.isEmpty(buyMsg))
                {
                    ToastUtil.show(URLDecoder.decode(buyMsg));
                }
            } else
            {
                // Agreement check applies only when vipFlag equals "1", matching the checkbox
                // visibility set in onCreate.
                if("1".equals(vipFlag))
                {
                    if(!agreementCheckBox.isChecked())
                    {
                        ToastUtil.show("请先同意会员服务协议");
                        return;
                    }
                }
                // Pay float gets the ware, the shared handler and callbacks; close does nothing,
                // so dismissing leaves this screen as it is.
                SelectPayTypeFloatView payTypeFloatView = new SelectPayTypeFloatView(this);
                payTypeFloatView.bind(ware, handler, new SelectPayTypeFloatView.PayTypeCallback()
                {
                    @Override
                    public void onPaid()
                    {
                        // A completed payment marks the user VIP locally and closes the screen, so
                        // finish returns paysuccess true.
                        GameSpStore.getInstance(CzVipActivity.this).setVip(true);
                        ToastUtil.show("VIP升级成功，已开启无限畅玩");
                        paySuccess = true;
                        finish();
                    }

                    @Override
                    public void close()
                    {

                    }
                });
                // Float is shown through FloatViewHelper.addViewIfEmpty with floatLayout as its
                // host.
                FloatViewHelper.addViewIfEmpty(floatLayout, payTypeFloatView);

            }
        }
    }

    /**
     * Moves the highlight: restores the old card's unselected style, then styles the given card
     * and sets selectedIndex from its identity.
     */
    public final void selectPlan(FrameLayout layout)
    {
        // Unselected stroke colour has alpha 00 in the #AARRGGBB form, so the border is
        // transparent while its width stays the same.
        if(selectedLayout == plan1Layout)
        {
            selectArea1.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#004c4c86"));
            selectArea1.setBackgroundColor(Color.parseColor("#f5f5f5"));
            currencySign1.setTextColor(Color.parseColor("#4c4c86"));
            priceText1.setTextColor(Color.parseColor("#4c4c86"));
        } else if(selectedLayout == plan2Layout)
        {
            selectArea2.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#004c4c86"));
            selectArea2.setBackgroundColor(Color.parseColor("#f5f5f5"));
            currencySign2.setTextColor(Color.parseColor("#4c4c86"));
            priceText2.setTextColor(Color.parseColor("#4c4c86"));
        } else if(selectedLayout == plan3Layout)
        {
            selectArea3.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#004c4c86"));
            selectArea3.setBackgroundColor(Color.parseColor("#f5f5f5"));
            currencySign3.setTextColor(Color.parseColor("#4c4c86"));
            priceText3.setTextColor(Color.parseColor("#4c4c86"));
        }

        // If layout is none of the three cards, selectedLayout changes but selectedIndex keeps its
        // old value.
        selectedLayout = layout;
        if(layout == plan1Layout)
        {
            selectArea1.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#4c4c86"));
            selectArea1.setBackgroundColor(Color.parseColor("#ffffff"));
            currencySign1.setTextColor(Color.parseColor("#ff994e"));
            priceText1.setTextColor(Color.parseColor("#ff994e"));
            selectedIndex = 0;
        } else if(layout == plan2Layout)
        {
            selectArea2.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#4c4c86"));
            selectArea2.setBackgroundColor(Color.parseColor("#ffffff"));
            currencySign2.setTextColor(Color.parseColor("#ff994e"));
            priceText2.setTextColor(Color.parseColor("#ff994e"));
            selectedIndex = 1;
        } else if(layout == plan3Layout)
        {
            selectArea3.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#4c4c86"));
            selectArea3.setBackgroundColor(Color.parseColor("#ffffff"));
            currencySign3.setTextColor(Color.parseColor("#ff994e"));
            priceText3.setTextColor(Color.parseColor("#ff994e"));
            selectedIndex = 2;
        }
    }

    /**
     * Every way out returns RESULT_OK with the paysuccess extra, then clears the handler and may
     * show an ad.
     */
    @Override
    public void finish()
    {
        // Result is set before super.finish so the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("paysuccess", paySuccess);
        setResult(RESULT_OK, intent);
        super.finish();

        // Removing all callbacks and messages stops delayed work posted by the pay float from
        // running after the screen closes.
        if(handler != null)
        {
            handler.removeCallbacksAndMessages(null);
        }

        // An interstitial ad is shown on every exit path while the ad switch is enabled, whether the
        // user paid or backed out.
        if(AdSwitch.getInstance(this).isEnabled())
        {
            AdManager.getInstance().showInterstitial(this);
        }
    }

    /**
     * Fills one plan card from a ware; a null ware hides the card, and the first card whose canbuy
     * is "1" becomes the selection if none exists yet.
     */
    public final void bindPlan(VipWaresBean.ItemsBean bean, FrameLayout layout, FitSizeFrameLayout areaLayout, TextView nameText, TextView currencySign, TextView desc, LinearLayout priceLayout, TextView priceText, TextView oldPrice)
    {
        // A hidden card keeps any listener and highlight it had before.
        if(bean == null)
        {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);

        // Selection goes to the first buyable plan in call order, e.g. if plan 1 has canbuy "0"
        // and plan 2 "1", plan 2 is selected with index 1.
        if("1".equals(bean.getCanbuy()) && selectedLayout == null)
        {
            selectedLayout = layout;
            areaLayout.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#4c4c86"));
            areaLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            currencySign.setTextColor(Color.parseColor("#ff994e"));
            priceText.setTextColor(Color.parseColor("#ff994e"));
            if(layout == plan1Layout)
            {
                selectedIndex = 0;
            } else if(layout == plan2Layout)
            {
                selectedIndex = 1;
            } else if(layout == plan3Layout)
            {
                selectedIndex = 2;
            }
        } else
        {
            // Every other card, including an already selected card being rebound, gets the
            // unselected style here.
            areaLayout.setStroke(ScreenUtil.dp2px(this, 2.0f), Color.parseColor("#004c4c86"));
            areaLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
            currencySign.setTextColor(Color.parseColor("#4c4c86"));
            priceText.setTextColor(Color.parseColor("#4c4c86"));
        }

        // Card listener routes to handleClick, which has no branch for the card ids, so a card tap
        // passes the fast-click filter and changes nothing.
        layout.setOnClickListener(clickListener);

        String waresName = bean.getWaresname();
        if(!TextUtils.isEmpty(waresName))
        {
            // Server text fields are URL-encoded and decoded here with the platform default
            // charset.
            nameText.setText(URLDecoder.decode(waresName));
        } else
        {
            nameText.setText("");
        }

        // Current price is decoded and shown; an empty value hides the row but keeps its space.
        String nPrice = bean.getNprice();
        if(!TextUtils.isEmpty(nPrice))
        {
            priceText.setText(URLDecoder.decode(nPrice));
            priceLayout.setVisibility(View.VISIBLE);
        } else
        {
            // INVISIBLE rather than GONE keeps card heights equal whether or not a price exists.
            priceLayout.setVisibility(View.INVISIBLE);
        }

        String oriPrice = bean.getOprice();
        if(!TextUtils.isEmpty(oriPrice))
        {
            // Original price gets a yuan sign prefix, e.g. encoded "30" shows as ¥30 struck
            // through.
            oldPrice.setText("¥" + URLDecoder.decode(oriPrice));
        } else
        {
            oldPrice.setText("");
        }

        // Per-day price is inserted without URL decoding, e.g. "0.5" becomes a per-day note
        // reading about 0.5 yuan per day.
        String priceV = bean.getDay_price();
        if(!TextUtils.isEmpty(priceV))
        {
            desc.setText("(约" + priceV + "元/天)");
        } else
        {
            desc.setText("");
        }
    }

}
