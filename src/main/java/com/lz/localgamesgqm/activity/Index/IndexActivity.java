/*
 * Runs the home screen: four horizontally scrolled game lists with a bottom tab bar, a splash
 * overlay, a WeChat login page and VIP decorations. Startup is a chain: initViews binds views and,
 * once the agreement dialogs are accepted, initDeviceAndConfig requests the app config, whose
 * handler stores ad settings, shows or dismisses the splash and then calls loginOrRegister,
 * possibly after waiting up to one second for an OAID. A successful login sets loggedIn, which
 * gates the header and game item taps, and then loads user, VIP, activation and scene data.
 * Tapping a locked game goes through LockHelper with a GameSelectCallback, whose deferred unlock
 * waits in pendingAction until onActivityResult reports payment. The tabScrolling flag keeps
 * scroll-driven tab updates and tab taps apart during a 500 ms animated scroll, and a process
 * lifecycle observer reopens the splash screen after a configured time in the background.
 */
package com.lz.localgamesgqm.activity.Index;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.reflect.TypeToken;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs100ListActivity;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs10ListActivity;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs20ListActivity;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs50ListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ChangDu.CdbjActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.YsrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.ZlrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.BdxListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf.KtJiafActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf.KtJianfActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.RsszListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs.RsxsListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh.SdfhActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Sys.SysListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Zgl.ZglListActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Dwbm.DwbmActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw.FlswActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds.JydsActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Sljy.SljyActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Szbh.SzbhActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh.TxbhActivity;
import com.lz.localgamesgqm.activity.RswsActivity;
import com.lz.localgamesgqm.activity.SettingActivity;
import com.lz.localgamesgqm.activity.SplashActivity;
import com.lz.localgamesgqm.activity.Vip.VipYxActivity;
import com.lz.localgamesgqm.activity.WxQrLoginActivity;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.StartAppConfigBean;
import com.lz.localgamesgqm.bean.TiliBean;
import com.lz.localgamesgqm.bean.TjPointBean;
import com.lz.localgamesgqm.bean.UrlFianl;
import com.lz.localgamesgqm.bean.UserAccountBean;
import com.lz.localgamesgqm.bean.UserInfoBean;
import com.lz.localgamesgqm.bean.VipInfoBean;
import com.lz.localgamesgqm.view.MyHorizontalScrollViewWithListener;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdPlayDetailBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.bean.Adids;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStack;
import unnamed.ActionCallback;
import unnamed.AdConfigStore;
import unnamed.AdManager;
import unnamed.AdReporter;
import unnamed.AgreementDialogs;
import unnamed.AppInitializer;
import unnamed.AppLifecycleObserver;
import unnamed.AppUtil;
import unnamed.ChildFinder;
import unnamed.ClickCallback;
import unnamed.FloatActionListener;
import unnamed.GameSpStore;
import unnamed.HttpCall;
import unnamed.HttpUtil;
import unnamed.ImageLoadUtil;
import unnamed.JsonUtil;
import unnamed.LockHelper;
import unnamed.OaidHelper;
import unnamed.ServerMessageUtil;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.SplashPolicy;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.WebJumper;
import unnamed.WxLoginCallback;

/**
 * 首页活动
 */
public class IndexActivity extends BaseActivity implements AppLifecycleObserver {


    /**
     * Filled from the app config only when it returns status 0; until then it is null and
     * findTjPointByPath returns null, so no page report is sent.
     */
    public List<TjPointBean> tjPoints;//埋点规则
    /**
     * Also set only by a status 0 config response; findLockPointByScene returns the first entry
     * whose scene matches, so a duplicate scene later in the list is never reached.
     */
    public List<LockPointBean> lockPoints;//锁定点规则
    public String payConfirmText;//是否设置二次确认文本
    /**
     * Only the exact string "1" counts, and checkActivation honours it only when the app's channel
     * metadata is 1.
     */
    public String forceActive;//是否强制激活
    public String shareText;//分享文案
    /**
     * Measured in seconds and compared with backgroundTimestamp; a value of 0 or less turns off
     * the return-to-foreground splash in onAppForeground.
     */
    public long splashCooldown;//回到前台后重新显示开屏的间隔（秒）
    /**
     * Seconds since the epoch at the moment the whole process went to the background; 0 means
     * there is no pending check, and onAppForeground clears it after checking.
     */
    public long backgroundTimestamp;//后台起始时间
    /**
     * Bound to the main looper so the one-second OAID timeout can be posted and later cancelled
     * with removeCallbacks from the OAID listener.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced only when the scene request returns a non-empty item array, so an empty reply keeps
     * the previous list; null before the first load, in which case both scene lookups return null.
     */
    public List<TiliBean> scenes;//体力场景配置
    /**
     * Milliseconds; starting at 0 makes the first back press always show the exit hint, because
     * the current time minus 0 is far above the 2000 ms window.
     */
    public long lastBackPressTime = 0;

    public ImageView headImage;
    public ImageView vipIcon;
    public ImageView isVipIcon;
    public ImageView notVipIcon;

    public int screenHeight;
    public int screenWidth;
    /**
     * Passed together with screenWidth as the size of the splash ad, so it must be computed in
     * initViews before loadAppConfig can request the ad.
     */
    public int contentHeight;//内容高度
    public FrameLayout splashContainer;
    public LinearLayout splashAd;
    /**
     * Set when the one-second OAID wait gives up and logs in; a late OAID result then only stores
     * the id and does not start a second login.
     */
    public boolean oaidTimedOut = false;

    /**
     * Tab页滚动配置
     */
    public boolean tabScrolling;//标志正在滚动
    /**
     * Reports each horizontal offset to updateTabForScroll; while tabScrolling is true, both those
     * reports and tab taps are ignored so an animated scroll does not flip the highlighted tab on
     * its way.
     */
    public MyHorizontalScrollViewWithListener scrollView;
    //4个游戏列表
    public LinearLayout listSgqm, listJjjs, listShsj, listSwtz;
    //箭头提示
    public ImageView scrollTips;

    //底部Tab
    public LinearLayout tabSgqm, tabJjjs, tabShsj, tabSwtz;
    //底部Tab背景
    public FrameLayout tabBgSgqm, tabBgJjjs, tabBgShsj, tabBgSwtz;
    //底部Tab图标
    public ImageView tabIconSgqm, tabIconJjjs, tabIconShsj, tabIconSwtz;
    //当前底部tab
    public LinearLayout currentTab;


    //回调监听
    public ActionCallback adCallback;
    /**
     * Replaced each time a WeChat or QR login button is pressed on the login page;
     * getLoginCallback hands out whichever callback was set last.
     */
    public WxLoginCallback loginCallback;
    //是否登录
    public boolean loggedIn;
    //支付成功后要执行的动作
    public Runnable pendingAction;
    //浮动层
    public FrameLayout floatContainer;

    //动画管理
    public YoYo.YoYoString cloudAnim1;
    /**
     * Handles for the endless animations started by updateVipState; it stops every non-null one
     * before switching state, so repeated VIP refreshes do not stack animations on the same views.
     */
    public YoYo.YoYoString cloudAnim2;
    public YoYo.YoYoString rqqAnim;
    public YoYo.YoYoString treeAnim;

    //点击监听
    public ClickCallback clickListener=new ClickCallback() {
        @Override
        public void onViewClick(View v) {
           // Every view bound in initViews shares this listener, so all those taps meet in
           // onViewClick, where the fast-click filter and the id dispatch live.
           IndexActivity.this.onViewClick(v);
        }
    };


    /**
     * Observed through ProcessLifecycleOwner, so it fires when the whole app returns to the
     * foreground rather than for each activity. Example: backgrounded at 1000 s with a 30 s
     * cooldown, a return at 1030 s or later opens SplashActivity, while a return at 1020 s opens
     * nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        // Returning here leaves backgroundTimestamp set, so the next foreground event that is not
        // skipped still measures from the original background time.
        if(SplashPolicy.shouldSkip(this)) return;
        long curTime = System.currentTimeMillis() / 1000;
        // 如果退到后台一段时间后再回到前台，需要显示开屏广告
        if (backgroundTimestamp > 0 && splashCooldown > 0) {
            if (curTime >= backgroundTimestamp + splashCooldown) {
                Intent intent = new Intent(IndexActivity.this, SplashActivity.class);
                startActivity(intent);
            }
            // Cleared whether or not the splash was shown, so each return needs a fresh trip to
            // the background before the check can fire again.
            backgroundTimestamp = 0;
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        // Stored in whole seconds to match splashCooldown.
        backgroundTimestamp = System.currentTimeMillis() / 1000;
    }
    @Override
    protected void onDestroy() {
        // A finished screen no longer takes the process's start and stop events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_index);
        // initViews starts the whole startup chain, including the agreement dialogs and the config
        // request, so no other setup runs in onCreate after it.
        initViews();
    }

    /**
     * 更新滚动tab页
     */
    public final void updateTabForScroll(int scrollX) {
        if (tabScrolling)  return;
        float deviceWidth=ScreenUtil.getScreenWidth(this);
        LinearLayout target=null;
        // The lists are checked from last to first, and a tab wins once the left edge of its list
        // is less than one screen width past the scroll position. Example: with a 1080 px screen
        // and listJjjs starting at 1500 px, its threshold is 420, so scrollX 500 selects tabJjjs
        // unless it also passes the threshold of listShsj.
        if (scrollX > listSwtz.getLeft()-deviceWidth)
            target=tabSwtz;
        else if (scrollX > listShsj.getLeft()-deviceWidth)
            target=tabShsj;
        else if (scrollX > listJjjs.getLeft()-deviceWidth)
            target=tabJjjs;
        else
            target=tabSgqm;
        // Passing false keeps selectTab from starting another animated scroll, which would feed
        // back into this listener.
        selectTab(target,false);
        //最后tab页后不显示提示
        if(target==tabSwtz) {
            scrollTips.setVisibility(View.GONE);
        }else{
            scrollTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化用户唯一标识以及静默配置
     */
    public final void initDeviceAndConfig(){
        // 获取设备唯一标识（android_id）
        if(TextUtils.isEmpty(GameSpStore.getInstance(this).getAnZhuoId()))
        GameSpStore.getInstance(this).setAnZhuoId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // The android id is read from Settings.Secure only when none is stored, so the first
        // stored value is kept on later launches; the config request that follows starts the rest
        // of startup.
        AppInitializer.init(this);
        // 加载静默配置
        loadAppConfig();
    }

    /**
     * 打开模块
     */
    public final void openModule(String mtype){
        // Maps each mtype string to one game screen by exact match; an unknown or null mtype falls
        // through every branch and opens nothing.
        if("rssz".equals(mtype)){
            Intent intent=new Intent(this, RsszListActivity.class);
            startActivity(intent);
        }
        else if("sys".equals(mtype)){
            Intent intent=new Intent(this, SysListActivity.class);
            startActivity(intent);
        }
        else if("rsxs".equals(mtype)){
            Intent intent=new Intent(this, RsxsListActivity.class);
            startActivity(intent);
        }
        else if("bdx".equals(mtype)){
            Intent intent=new Intent(this, BdxListActivity.class);
            startActivity(intent);
        }
        else if("zgl".equals(mtype)){
            Intent intent=new Intent(this, ZglListActivity.class);
            startActivity(intent);
        }
        else if("sdfh_sx".equals(mtype)){
            Intent intent=new Intent(this, SdfhActivity.class);
            // This is the only branch that passes extras: the mtype itself and a scene key that
            // the opened screen can look up with getSceneBean.
            intent.putExtra("mtype","sdfh_sx");
            intent.putExtra("tiliScene","tl_sdfh_sx");
            startActivity(intent);
        }
        else if("rsws".equals(mtype)){
            Intent intent=new Intent(this, RswsActivity.class);
            startActivity(intent);
        }
        else if("add_10_kt".equals(mtype)){
            Intent intent=new Intent(this, KtJiafActivity.class);
            startActivity(intent);
        }
        else if("cut_10_kt".equals(mtype)){
            Intent intent=new Intent(this, KtJianfActivity.class);
            startActivity(intent);
        }
        else if("jjjs_10".equals(mtype)){
            Intent intent=new Intent(this, Jjjs10ListActivity.class);
            startActivity(intent);
        }
        else if("jjjs_20".equals(mtype)){
            Intent intent=new Intent(this, Jjjs20ListActivity.class);
            startActivity(intent);
        }
        else if("jjjs_50".equals(mtype)){
            Intent intent=new Intent(this, Jjjs50ListActivity.class);
            startActivity(intent);
        }
        else if("jjjs_100".equals(mtype)){
            Intent intent=new Intent(this, Jjjs100ListActivity.class);
            startActivity(intent);
        }
        else if("ysrz".equals(mtype)){
            Intent intent=new Intent(this, YsrzListActivity.class);
            startActivity(intent);
        }
        else if("txrz".equals(mtype)){
            Intent intent=new Intent(this, TxrzListActivity.class);
            startActivity(intent);
        }
        else if("zlrz".equals(mtype)){
            Intent intent=new Intent(this, ZlrzListActivity.class);
            startActivity(intent);
        }
        else if("cdbj".equals(mtype)){
            Intent intent=new Intent(this, CdbjActivity.class);
            startActivity(intent);
        }
        else if("flsw".equals(mtype)){
            Intent intent=new Intent(this, FlswActivity.class);
            startActivity(intent);
        }
        else if("swtz_dwbm".equals(mtype)){
            Intent intent=new Intent(this, DwbmActivity.class);
            startActivity(intent);
        }
        else if("txbh".equals(mtype)){
            Intent intent=new Intent(this, TxbhActivity.class);
            startActivity(intent);
        }
        else if("swtz_szbh".equals(mtype)){
            Intent intent=new Intent(this, SzbhActivity.class);
            startActivity(intent);
        }
        else if("jyds".equals(mtype)){
            Intent intent=new Intent(this, JydsActivity.class);
            startActivity(intent);
        }
        else if("sljy".equals(mtype)){
            Intent intent=new Intent(this, SljyActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 加载体力规则
     */
    public final void loadScenes(){
        // Fired after each successful login. A status 0 reply with items replaces scenes, another
        // status is handed to ServerMessageUtil, and a network failure is ignored, which leaves
        // scenes as it was, possibly null.
        HashMap<String, String> params =new HashMap<>();
        params.put("action","queryScenesConfig");
        HttpUtil.getInstance().request(IndexActivity.this, "https://app.gameserver.example//webservice/config/sceneConfig.ashx", params, "", new HttpUtil.RequestCallback() {

            @Override
            public void requestSuccess(String result) throws Exception {
                if(TextUtils.isEmpty(result))
                     return;
                JSONObject jb=new JSONObject(result);
                //请求成功
                if(JsonUtil.getInt(jb, "status", -1)==0){
                    JSONArray ja=JsonUtil.getJSONArray(jb, "items");
                    if(ja!=null && ja.length()>0) {
                        Type type = new TypeToken<List<TiliBean>>() {
                        }.getType();
                        // The items array is serialized back to text so the shared gson instance
                        // can map it into TiliBean objects through the TypeToken type.
                        scenes = IndexActivity.this.gson.fromJson(ja.toString(), type);
                    }
                }
                else{
                    ServerMessageUtil.handleResult(IndexActivity.this,result, true);
                }
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {

            }
        });
    }
    /**
     * 加载静默配置
     */
    public final void loadAppConfig(){

        // Every outcome except a status 0 reply dismisses the splash and logs in at once. On
        // status 0 the splash is closed by SplashPolicy or by the ad callbacks, and login follows
        // the OAID flow, so closing the splash and logging in do not depend on each other.
        HashMap<String, String> params =new HashMap<>();
        params.put("action","getAppConfig");
        HttpUtil.getInstance().request(IndexActivity.this, "https://app.gameserver.example//webservice/config/appConfig.ashx", params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {

                // An empty body is handled like a failure so startup still reaches login and the
                // splash overlay does not stay up.
                if(TextUtils.isEmpty(result)){
                    //隐藏开屏广告
                    dismissSplash();
                    //登录或注册
                    loginOrRegister();
                    return;
                }
                StartAppConfigBean configBean=IndexActivity.this.gson.fromJson(result, StartAppConfigBean.class);
                if(configBean==null){
                    dismissSplash();
                    //登录或注册
                    loginOrRegister();
                    return;
                }
                // A non-zero status goes to the else branch near the end, which also only
                // dismisses the splash and logs in, leaving all ad settings from earlier runs
                // untouched.
                if(configBean.getStatus()==0){
                    String aw_plat_cfg = configBean.getAw_plat_cfg();
                    String kp_plat_cfg = configBean.getKp_plat_cfg();
                    String qp_plat_cfg = configBean.getQp_plat_cfg();
                    String cp_plat_cfg = configBean.getCp_plat_cfg();

                    String csj_aw_codeid = configBean.getCsj_aw_codeid();
                    String csj_kp_codeid = configBean.getCsj_kp_codeid();
                    String csj_qp_codeid = configBean.getCsj_qp_codeid();
                    String csj_cp_codeid = configBean.getCsj_cp_codeid();

                    String gdt_aw_codeid = configBean.getGdt_aw_codeid();
                    String gdt_kp_codeid = configBean.getGdt_kp_codeid();
                    String gdt_qp_codeid = configBean.getGdt_qp_codeid();
                    String gdt_cp_codeid = configBean.getGdt_cp_codeid();
                    String csj_xxl_codeid = configBean.getCsj_xxl_codeid();

                    // These values are kept on the activity for later lookups: forced activation,
                    // tracking points, lock points, the payment confirmation text and the share
                    // text passed to SettingActivity.
                    forceActive = configBean.getForce_active();
                    tjPoints = configBean.getTj_points();
                    lockPoints = configBean.getLocked_points();
                    payConfirmText=configBean.getShow_pay_confirm();
                    shareText=configBean.getShare_text();

                    // A missing id is stored as an empty string, so a value saved by an earlier
                    // config is overwritten rather than kept.
                    if(!TextUtils.isEmpty(csj_xxl_codeid))
                        AdConfigStore.getInstance(IndexActivity.this).setCsjXxlCodeId(csj_xxl_codeid);
                    else
                        AdConfigStore.getInstance(IndexActivity.this).setCsjXxlCodeId("");
                    // The observer is added only on this status 0 path, so onAppForeground and
                    // onAppBackground do nothing until a config has loaded; onDestroy removes it
                    // again.
                    splashCooldown = configBean.getKp_cd_sec();

                    //注册到ProcessLifecycleOwner
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(IndexActivity.this);

                    // Merges the aw platform list into the stored ad play details. Example: stored
                    // [jl csj, kp gdt] and a new config [{plat:gdt,cnt:3},{plat:x}] give [kp gdt,
                    // jl plat_gdt with target 3 and played 0]; x is dropped and the kp entry is
                    // untouched.
                    if (!TextUtils.isEmpty(aw_plat_cfg)) {

                        JSONArray ja2=new JSONArray(URLDecoder.decode(aw_plat_cfg));
                        JSONArray ja2_new=new JSONArray();
                        //删除未对接平台配置
                        for(int i=0;i<ja2.length();i++){
                            JSONObject jb2=ja2.getJSONObject(i);
                            String plat="";
                            if(jb2.has("plat"))
                                plat=jb2.getString("plat");
                            if("csj".equals(plat) || "gdt".equals(plat) || "lz".equals(plat)){
                                ja2_new.put(jb2);
                            }
                        }
                        String cfg2 = ja2_new.toString();
                        String old_cfg2 = AdConfigStore.getInstance(IndexActivity.this).getAwPlatCfg();
                        //缓存配置不存在或有变化时，需要存库
                        if (TextUtils.isEmpty(old_cfg2) || (!TextUtils.isEmpty(old_cfg2) && !old_cfg2.equals(cfg2))) {
                            AdConfigStore.getInstance(IndexActivity.this).setAwPlatCfg(cfg2);
                            String dbAdsJson = AdConfigStore.getInstance(IndexActivity.this).getAdPlayDetails();
                            ArrayList<AdPlayDetailBean> dbAds = null;
                            if (!TextUtils.isEmpty(dbAdsJson)) {
                                Type type = new TypeToken<List<AdPlayDetailBean>>() {
                                }.getType();
                                dbAds = gson.fromJson(dbAdsJson, type);
                            } else {
                                dbAds = new ArrayList<>();
                            }
                            // Removing at i shifts the next element into slot i, so i-- makes the
                            // loop test that slot again. Example: types [jl, jl, kp] lose both jl
                            // entries instead of only the first.
                            if (dbAds != null && dbAds.size() > 0) {
                                for (int i = 0; i < dbAds.size(); i++) {
                                    AdPlayDetailBean adPlayDetailBean = dbAds.get(i);
                                    if (adPlayDetailBean != null && "jl".equals(adPlayDetailBean.getType())) {
                                        dbAds.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(aw_plat_cfg)) {
                                String cfg_tmp = URLDecoder.decode(aw_plat_cfg);
                                JSONArray ja_tmp = new JSONArray(cfg_tmp);
                                for (int i = 0; i < ja_tmp.length(); i++) {
                                    JSONObject jb_tmp = ja_tmp.getJSONObject(i);
                                    if (jb_tmp != null){
                                        String plat = "";
                                        if (jb_tmp.has("plat")) {
                                            plat = jb_tmp.getString("plat");
                                        }
                                        // A missing cnt gives a target play count of 0, and every
                                        // rebuilt entry starts with 0 plays.
                                        int cnt = 0;
                                        if (jb_tmp.has("cnt")) {
                                            cnt = jb_tmp.getInt("cnt");
                                        }
                                        AdPlayDetailBean playDetailBean = new AdPlayDetailBean();
                                        playDetailBean.setTargetPlayCount(cnt);
                                        playDetailBean.setHasPlayCount(0);
                                        playDetailBean.setType("jl");
                                        playDetailBean.setOritation(1);
                                        // The short platform names become the plat_ forms kept in
                                        // the store, and continue skips any other name without
                                        // adding an entry.
                                        if("csj".equals(plat)){
                                            playDetailBean.setPlat("plat_csj");
                                        }else if("gdt".equals(plat)){
                                            playDetailBean.setPlat("plat_gdt");
                                        }else if("lz".equals(plat)){
                                            playDetailBean.setPlat("plat_lz");
                                        }else
                                            continue;
                                        dbAds.add(playDetailBean);
                                    }
                                }
                            }
                            // The whole list is written back, so entries of the other ad types
                            // that were read in stay in the store.
                            AdConfigStore.getInstance(IndexActivity.this).setAdPlayDetails(gson.toJson(dbAds));
                        }
                    }
                    // Same merge as the aw block, but it replaces only entries of type kp and
                    // compares against the stored kp config.
                    if (!TextUtils.isEmpty(kp_plat_cfg)) {

                        JSONArray ja2=new JSONArray(URLDecoder.decode(kp_plat_cfg));
                        JSONArray ja2_new=new JSONArray();
                        //删除未对接平台配置
                        for(int i=0;i<ja2.length();i++){
                            JSONObject jb2=ja2.getJSONObject(i);
                            String plat="";
                            if(jb2.has("plat"))
                                plat=jb2.getString("plat");
                            if("csj".equals(plat) || "gdt".equals(plat) || "lz".equals(plat)){
                                ja2_new.put(jb2);
                            }
                        }

                        String cfg2 = ja2_new.toString();
                        String old_cfg2 = AdConfigStore.getInstance(IndexActivity.this).getKpPlatCfg();
                        if (TextUtils.isEmpty(old_cfg2) || (!TextUtils.isEmpty(old_cfg2) && !old_cfg2.equals(cfg2))) {
                            AdConfigStore.getInstance(IndexActivity.this).setKpPlatCfg(cfg2);
                            String dbAdsJson = AdConfigStore.getInstance(IndexActivity.this).getAdPlayDetails();
                            ArrayList<AdPlayDetailBean> dbAds = null;
                            if (!TextUtils.isEmpty(dbAdsJson)) {
                                Type type = new TypeToken<List<AdPlayDetailBean>>() {
                                }.getType();
                                dbAds = gson.fromJson(dbAdsJson, type);
                            } else {
                                dbAds = new ArrayList<>();
                            }
                            if (dbAds != null && dbAds.size() > 0) {
                                for (int i = 0; i < dbAds.size(); i++) {
                                    AdPlayDetailBean adPlayDetailBean = dbAds.get(i);
                                    if (adPlayDetailBean != null && "kp".equals(adPlayDetailBean.getType())) {
                                        dbAds.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(kp_plat_cfg)) {
                                String cfg_tmp = URLDecoder.decode(kp_plat_cfg);
                                JSONArray ja_tmp = new JSONArray(cfg_tmp);
                                for (int i = 0; i < ja_tmp.length(); i++) {
                                    JSONObject jb_tmp = ja_tmp.getJSONObject(i);
                                    if (jb_tmp != null) {
                                        String plat = "";
                                        if (jb_tmp.has("plat")) {
                                            plat = jb_tmp.getString("plat");
                                        }
                                        int cnt = 0;
                                        if (jb_tmp.has("cnt")) {
                                            cnt = jb_tmp.getInt("cnt");
                                        }
                                        AdPlayDetailBean playDetailBean = new AdPlayDetailBean();
                                        playDetailBean.setTargetPlayCount(cnt);
                                        playDetailBean.setHasPlayCount(0);
                                        playDetailBean.setType("kp");
                                        playDetailBean.setOritation(1);
                                        if ("csj".equals(plat)) {
                                            playDetailBean.setPlat("plat_csj");
                                        } else if ("gdt".equals(plat)) {
                                            playDetailBean.setPlat("plat_gdt");
                                        } else if ("lz".equals(plat)) {
                                            playDetailBean.setPlat("plat_lz");
                                        } else
                                            continue;
                                        dbAds.add(playDetailBean);
                                    }
                                }
                            }
                            AdConfigStore.getInstance(IndexActivity.this).setAdPlayDetails(gson.toJson(dbAds));
                        }
                    }
                    // Same merge again for entries of type qp, compared against the stored qp
                    // config.
                    if (!TextUtils.isEmpty(qp_plat_cfg)) {

                        JSONArray ja2=new JSONArray(URLDecoder.decode(qp_plat_cfg));
                        JSONArray ja2_new=new JSONArray();
                        //删除未对接平台配置
                        for(int i=0;i<ja2.length();i++){
                            JSONObject jb2=ja2.getJSONObject(i);
                            String plat="";
                            if(jb2.has("plat"))
                                plat=jb2.getString("plat");
                            if("csj".equals(plat) || "gdt".equals(plat) || "lz".equals(plat)){
                                ja2_new.put(jb2);
                            }
                        }
                        String cfg2 = ja2_new.toString();
                        String old_cfg2 = AdConfigStore.getInstance(IndexActivity.this).getQpPlatCfg();
                        if (TextUtils.isEmpty(old_cfg2) || (!TextUtils.isEmpty(old_cfg2) && !old_cfg2.equals(cfg2))) {

                            AdConfigStore.getInstance(IndexActivity.this).setQpPlatCfg(cfg2);
                            String dbAdsJson = AdConfigStore.getInstance(IndexActivity.this).getAdPlayDetails();
                            ArrayList<AdPlayDetailBean> dbAds = null;
                            if (!TextUtils.isEmpty(dbAdsJson)) {
                                Type type = new TypeToken<List<AdPlayDetailBean>>() {
                                }.getType();
                                dbAds = gson.fromJson(dbAdsJson, type);
                            } else {
                                dbAds = new ArrayList<>();
                            }
                            if (dbAds != null && dbAds.size() > 0) {
                                for (int i = 0; i < dbAds.size(); i++) {
                                    AdPlayDetailBean adPlayDetailBean = dbAds.get(i);
                                    if (adPlayDetailBean != null && "qp".equals(adPlayDetailBean.getType())) {
                                        dbAds.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(qp_plat_cfg)) {
                                String cfg_tmp = URLDecoder.decode(qp_plat_cfg);
                                JSONArray ja_tmp = new JSONArray(cfg_tmp);
                                for (int i = 0; i < ja_tmp.length(); i++) {
                                    JSONObject jb_tmp = ja_tmp.getJSONObject(i);
                                    if (jb_tmp != null) {
                                        String plat = "";
                                        if (jb_tmp.has("plat")) {
                                            plat = jb_tmp.getString("plat");
                                        }
                                        int cnt = 0;
                                        if (jb_tmp.has("cnt")) {
                                            cnt = jb_tmp.getInt("cnt");
                                        }
                                        AdPlayDetailBean playDetailBean = new AdPlayDetailBean();
                                        playDetailBean.setTargetPlayCount(cnt);
                                        playDetailBean.setHasPlayCount(0);
                                        playDetailBean.setType("qp");
                                        playDetailBean.setOritation(1);
                                        if ("csj".equals(plat)) {
                                            playDetailBean.setPlat("plat_csj");
                                        } else if ("gdt".equals(plat)) {
                                            playDetailBean.setPlat("plat_gdt");
                                        } else if ("lz".equals(plat)) {
                                            playDetailBean.setPlat("plat_lz");
                                        } else
                                            continue;
                                        dbAds.add(playDetailBean);
                                    }
                                }
                            }
                            AdConfigStore.getInstance(IndexActivity.this).setAdPlayDetails(gson.toJson(dbAds));
                        }
                    }
                    // Unlike the three blocks above, the cp config is compared as the raw,
                    // undecoded string and the block runs even when it is empty; with an empty
                    // config every cp entry is removed and none is added.
                    String old_cfg = AdConfigStore.getInstance(IndexActivity.this).getCpPlatCfg();
                    if (TextUtils.isEmpty(old_cfg) || (!TextUtils.isEmpty(old_cfg) && !old_cfg.equals(cp_plat_cfg))) {

                        AdConfigStore.getInstance(IndexActivity.this).setCpPlatCfg(cp_plat_cfg);
                        String dbAdsJson = AdConfigStore.getInstance(IndexActivity.this).getAdPlayDetails();
                        ArrayList<AdPlayDetailBean> dbAds = null;
                        if (!TextUtils.isEmpty(dbAdsJson)) {
                            Type type = new TypeToken<List<AdPlayDetailBean>>() {
                            }.getType();
                            dbAds = gson.fromJson(dbAdsJson, type);
                        } else {
                            dbAds = new ArrayList<>();
                        }
                        if (dbAds != null && dbAds.size() > 0) {
                            for (int i = 0; i < dbAds.size(); i++) {
                                AdPlayDetailBean adPlayDetailBean = dbAds.get(i);
                                if (adPlayDetailBean != null && "cp".equals(adPlayDetailBean.getType())) {
                                    dbAds.remove(i);
                                    i--;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(cp_plat_cfg)) {
                            String cfg_tmp = URLDecoder.decode(cp_plat_cfg);
                            JSONArray ja_tmp = new JSONArray(cfg_tmp);
                            for (int i = 0; i < ja_tmp.length(); i++) {
                                JSONObject jb_tmp = ja_tmp.getJSONObject(i);
                                if (jb_tmp != null) {
                                    String plat = "";
                                    if (jb_tmp.has("plat")) {
                                        plat = jb_tmp.getString("plat");
                                    }
                                    int cnt = 0;
                                    if (jb_tmp.has("cnt")) {
                                        cnt = jb_tmp.getInt("cnt");
                                    }
                                    AdPlayDetailBean playDetailBean = new AdPlayDetailBean();
                                    playDetailBean.setTargetPlayCount(cnt);
                                    playDetailBean.setHasPlayCount(0);
                                    playDetailBean.setType("cp");
                                    playDetailBean.setOritation(1);
                                    if ("csj".equals(plat)) {
                                        playDetailBean.setPlat("plat_csj");
                                    } else if ("gdt".equals(plat)) {
                                        playDetailBean.setPlat("plat_gdt");
                                    }
                                    dbAds.add(playDetailBean);
                                }
                            }
                        }
                        AdConfigStore.getInstance(IndexActivity.this).setAdPlayDetails(gson.toJson(dbAds));
                    }

                    String old_adids = AdConfigStore.getInstance(IndexActivity.this).getAdids();
                    // Java string concatenation turns a null id into the text null, so a missing
                    // id still yields a comparable string.
                    String adids = csj_aw_codeid +
                            csj_kp_codeid +
                            gdt_aw_codeid +
                            gdt_kp_codeid +
                            csj_qp_codeid +
                            csj_cp_codeid +
                            gdt_qp_codeid +
                            gdt_cp_codeid
                            ;
                    if (TextUtils.isEmpty(old_adids) || (!TextUtils.isEmpty(old_adids) && !old_adids.equals(adids))) {
                        AdConfigStore.getInstance(IndexActivity.this).setAdids(adids);
                        // The eight ids are then saved as an Adids bean in JSON, replacing the
                        // concatenated string written just above.
                        Adids adidsBean = new Adids();
                        adidsBean.setCsj_aw_codeid(csj_aw_codeid);
                        adidsBean.setCsj_kp_codeid(csj_kp_codeid);
                        adidsBean.setGdt_aw_codeid(gdt_aw_codeid);
                        adidsBean.setGdt_kp_codeid(gdt_kp_codeid);
                        adidsBean.setCsj_qp_codeid(csj_qp_codeid);
                        adidsBean.setCsj_cp_codeid(csj_cp_codeid);
                        adidsBean.setGdt_qp_codeid(gdt_qp_codeid);
                        adidsBean.setGdt_cp_codeid(gdt_cp_codeid);
                        AdConfigStore.getInstance(IndexActivity.this).setAdids(gson.toJson(adidsBean));
                    }

                    //加载开屏广告
                    if(SplashPolicy.shouldSkip(IndexActivity.this)){
                        //隐藏开屏广告
                        dismissSplash();
                    }else{
                        // The ad fills screenWidth by contentHeight inside splashContainer; both
                        // error and success dismiss the splash, while onAdShow does nothing, so
                        // the overlay stays until the ad reports an end.
                        AdManager.getInstance(IndexActivity.this).showSplashAd(IndexActivity.this,splashContainer,screenWidth,contentHeight,new AdManager.SplashAdListener() {
                            @Override
                            public void onAdError(AdErrorBean errorBack) {
                                //隐藏开屏广告
                                dismissSplash();
                            }

                            @Override
                            public void onAdSuccess(AdSuccessBean adBack) {
                                //隐藏开屏广告
                                dismissSplash();
                                if(adBack!=null){
                                    String codeid = adBack.getCodeid();
                                    String type = adBack.getType();
                                    int clickCount = adBack.getClickCnt();
                                    // A successful splash ad is reported under the kp1 key with
                                    // its type, code id and click count.
                                    AdReporter.report(IndexActivity.this,"kp1", type, codeid, clickCount);
                                }
                            }

                            @Override
                            public void onAdShow(AdShowBean adShowBack) {

                            }
                        });
                    }
                    // 获取OAID证书并生成 OAID
                    String oaid_cert = configBean.getOaid_cert();
                    // OAID lookup races a one-second timeout: whichever side finishes first calls
                    // loginOrRegister. Example: a result at 400 ms cancels the timeout and logs
                    // in; a result at 1500 ms finds oaidTimedOut set, stores the id and does not
                    // log in again.
                    if (!TextUtils.isEmpty(oaid_cert)) {
                        final Runnable oaidLoginRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // The flag is set before logging in so the OAID listener, if it
                                // answers later, knows login has already started.
                                oaidTimedOut = true;
                                //登录或注册
                                loginOrRegister();
                            }
                        };
                        try {
                            mainHandler.postDelayed(oaidLoginRunnable, 1000);

                            OaidHelper oaidHelper = new OaidHelper(new OaidHelper.OaidListener() {
                                @Override
                                public void onOaidResult(@NonNull String oaid) {
                                    // Cancelling first stops the timeout from logging in a second
                                    // time after this listener has done so.
                                    mainHandler.removeCallbacks(oaidLoginRunnable);
                                    if (!TextUtils.isEmpty(oaid)) {
                                        GameSpStore.getInstance(IndexActivity.this).setOaid(oaid);
                                    }
                                    if (!oaidTimedOut) {
                                        //登录或注册
                                        loginOrRegister();
                                    }
                                }
                            });
                            oaidHelper.fetchOaid(IndexActivity.this, URLDecoder.decode(oaid_cert));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure while starting the lookup cancels the timeout and logs in
                            // directly, so startup still reaches login.
                            mainHandler.removeCallbacks(oaidLoginRunnable);
                            //登录或注册
                            loginOrRegister();
                        }
                    } else {
                        //登录或注册
                        loginOrRegister();
                    }

                }
                else{
                    //隐藏开屏广告
                    dismissSplash();
                    //登录或注册
                    loginOrRegister();
                }

            }

            // Network failure takes the same path as an empty reply: splash closed and login
            // attempted.
            @Override
            public void requestFailure(HttpCall call, IOException e) {
                //隐藏开屏广告
                dismissSplash();
                //登录或注册
                loginOrRegister();
            }
        });
    }

    /**
     * 根据场景获取体力场景配置
     */
    public TiliBean getSceneBean(String scene){
        // Returns the first scene whose name matches; an empty name or an unloaded list gives
        // null.
        if(!TextUtils.isEmpty(scene)) {
            if (scenes != null && scenes.size() > 0) {
                for (TiliBean tiliBean : scenes) {
                    if(scene.equals(tiliBean.getScene())){
                        return tiliBean;
                    }
                }
            }
        }
        return null;
    }
    /**
     * 根据指定场景获取父级场景配置信息
     */
    public TiliBean getParentSceneBean(String scene){
        // Two passes: the first finds the scene's parent name, the second finds the bean with that
        // name. Example: scene A with parent B returns B's bean; a scene with no parent, or a
        // parent absent from the list, returns null.
        if(!TextUtils.isEmpty(scene)) {
            if (scenes!=null && scenes.size()>0) {
                String parent_scene="";
                for (TiliBean tiliBean : scenes) {
                    if(scene.equals(tiliBean.getScene())){
                        parent_scene=tiliBean.getParent_scene();
                        break;
                    }
                }
                if(!TextUtils.isEmpty(parent_scene)){
                    for (TiliBean tiliBean : scenes) {
                        if(parent_scene.equals(tiliBean.getScene())){
                            return tiliBean;
                        }
                    }
                }
            }
        }
        return null;
    }
    /**
     * 通过类路径查找埋点规则
     */
    public TjPointBean findTjPointByPath(String path){
        // Returns null until the config has filled tjPoints, for an empty path, and when no
        // activity is on the stack.
        if(tjPoints==null || tjPoints.size()<=0)
            return null;
        if(TextUtils.isEmpty(path))
            return null;
        Activity curActivity = ActivityStack.getInstance().getCurrentActivity();
        if (curActivity == null)
            return null;
        if (TextUtils.isEmpty(curActivity.getClass().getSimpleName()))
            return null;
        for (TjPointBean item : tjPoints) {
            String tjid=item.getTjid();
            String tjpath=item.getTjpath();
            if(!TextUtils.isEmpty(tjid) && !TextUtils.isEmpty(tjpath)){
                // Only entries with both a tjid and a tjpath are considered, and the stored path
                // is URL-decoded before the exact comparison, so the first decoded match wins.
                if(path.equals(URLDecoder.decode(tjpath))){
                    return item;
                }
            }
        }
        return null;
    }
    /**
     * 通过场景查找锁定点规则
     */
    public LockPointBean findLockPointByScene(String scene){
        if(!TextUtils.isEmpty(scene)) {
            if (lockPoints!=null && lockPoints.size()>0) {
                for (LockPointBean lockPointBean : lockPoints) {
                    if(scene.equals(lockPointBean.getScene())){
                        return lockPointBean;
                    }
                }
            }
        }
        return null;
    }
    /**
     * 加载用户信息
     */
    public void loadUserInfo(){

        HashMap<String, String> params =new HashMap<>();
        params.put("action","getUserInfo");
        // Called only for WeChat-logged users, after login and on each resume; a status 0 reply
        // loads the decoded avatar URL into headImage, other statuses go to ServerMessageUtil and
        // failures are ignored.
        HttpUtil.getInstance().request(IndexActivity.this, "https://app.gameserver.example//webservice/account/UserInfo.ashx", params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {

                if(TextUtils.isEmpty(result))
                    return;
                UserInfoBean userinfoBean=gson.fromJson(result,UserInfoBean.class);
                //请求成功
                if(userinfoBean.getStatus()==0){
                    String headurl=userinfoBean.getHeadurl();
                    if(!TextUtils.isEmpty(headurl)){
                        ImageLoadUtil.loadImage(IndexActivity.this,headImage,URLDecoder.decode(headurl));
                    }
                }
                else{
                    ServerMessageUtil.handleResult(IndexActivity.this, result, true);
                }
            }
            @Override
            public void requestFailure(HttpCall call, IOException e) {

            }
        });
    }
    public void loadVipInfo(){

        HashMap<String, String> params =new HashMap<>();
        params.put("action","getUserVipInfo");
        HttpUtil.getInstance().request(IndexActivity.this, "https://app.gameserver.example//miniapp/com/vip/vip.ashx", params, "", new HttpUtil.RequestCallback() {

            @Override
            public void requestSuccess(String result) throws Exception {

                if(TextUtils.isEmpty(result))
                    return;
                VipInfoBean vipItemBean=IndexActivity.this.gson.fromJson(result,VipInfoBean.class);
                //请求成功
                if(vipItemBean.getStatus()==0){
                    String isvip=vipItemBean.getIsvip();
                    //设置Vip状态 1：会员，其它：非会员
                    GameSpStore.getInstance(IndexActivity.this).setVip(("1".equals(isvip))?true:false);
                    //更新顶部Vip信息
                    if("1".equals(isvip)) {
                        vipIcon.setImageResource(R.mipmap.mine_vip_1);
                        isVipIcon.setVisibility(View.VISIBLE);
                        notVipIcon.setVisibility(View.GONE);
                        updateVipState(true);
                    }else{
                        vipIcon.setImageResource(R.mipmap.mine_vip_2);
                        isVipIcon.setVisibility(View.GONE);
                        notVipIcon.setVisibility(View.VISIBLE);
                        updateVipState(false);
                    }
                    resetItemStates();
                }
                else{
                    ServerMessageUtil.handleResult(IndexActivity.this,result, true);
                }

            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {

            }
        });
    }
    /**
     * 隐藏开屏广告
     */
    public final void dismissSplash(){
        // The flag makes the dismissal run once even though several paths call it, such as the ad
        // error and success callbacks and the config failure paths.
        if(splashFinished) return;
        splashFinished = true;
        Animation scaleAnim = AnimationUtils.loadAnimation(IndexActivity.this, R.anim.splash_out);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding and clearing the views waits for the splash_out animation to end so the
                // animation stays visible while it plays.
                splashAd.setVisibility(View.GONE);
                // 动画结束后移除开屏广告容器中的内容
                splashContainer.removeAllViews();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        splashAd.startAnimation(scaleAnim);

        splashFinished = true;
        // The page report is sent right away, not when the animation ends.
        onPageReady();
    }
    /**
     * Set once by dismissSplash and not reset in this class; onResume sends the page report only
     * after it is true, so a resume behind the splash sends nothing.
     */
    public boolean splashFinished=false;
    /**
     * The main screen is in view (splash gone, or back on top): the config's tracking point for
     * this page, when it names one, is reported to the statistics endpoint.
     */
    public final void onPageReady(){
        // Uses the fully qualified class name as the tracking path; the reply is ignored, so a
        // failed report is not retried.
        TjPointBean point = findTjPointByPath(getClass().getName());
        if(point == null)
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "tjPoint");
        params.put("tjid", point.getTjid());
        HttpUtil.getInstance().request(this, UrlFianl.TONGJI, params, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) {
            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
            }
        });
    }
    public final void initViews(){

        //获取高度
        screenHeight = ScreenUtil.getScreenHeight(this);
        screenWidth = ScreenUtil.getScreenWidth(this);
        // The status bar height is added to the screen height so the splash ad covers the area
        // under the translucent status bar as well.
        contentHeight = screenHeight + StatusBarUtil.getStatusBarHeight(this);
        GameSpStore.getInstance(this).setNewVersion("");
        // The first launch time is written only when no tag exists, so later launches keep the
        // original value.
        if(TextUtils.isEmpty(GameSpStore.getInstance(this).getFirstInTag()))
            GameSpStore.getInstance(this).setFirstInTag(System.currentTimeMillis()+"");
        //启动次数
        int times=GameSpStore.getInstance(this).getLaunchTimesTag();
        // The launch counter grows by one on each creation of this activity.
        times+=1;
        GameSpStore.getInstance(this).setLaunchTimesTag(times);
        //开屏广告容器
        splashContainer = findViewById(R.id.splash_container);
        //开屏整体容器
        splashAd = findViewById(R.id.ll_splashad);
        // The splash overlay is shown from the start and stays until dismissSplash animates it
        // out.
        splashAd.setVisibility(View.VISIBLE);

        floatContainer=findViewById(R.id.fl_float);

        //依次获取头像、Vip、开通Vip
        FrameLayout headArea=findViewById(R.id.fl_head);
        headImage=findViewById(R.id.iv_head);
        headArea.setOnClickListener(clickListener);
        FrameLayout openVipArea=findViewById(R.id.fl_open_vip);
        vipIcon=findViewById(R.id.iv_top_vip_icon);
        openVipArea.setOnClickListener(clickListener);

        isVipIcon=findViewById(R.id.iv_top_isvip);
        notVipIcon=findViewById(R.id.iv_top_notvip);

        findViewById(R.id.iv_vip_xl).setOnClickListener(clickListener);
        findViewById(R.id.iv_rqq).setOnClickListener(clickListener);


        //4个列表的滚动处理
        scrollView = findViewById(R.id.scrollview);
        // Scroll offsets drive the highlighted tab through updateTabForScroll, which never scrolls
        // back, so the two directions do not loop.
        scrollView.setOnScrollListener(new MyHorizontalScrollViewWithListener.OnScrollListener() {
            @Override
            public void onScrolled(int scrollX) {
                updateTabForScroll(scrollX);
            }
        });

        //获取列表
        listSgqm = findViewById(R.id.ll_list_sgqm);
        listJjjs = findViewById(R.id.ll_list_jjjs);
        listShsj = findViewById(R.id.ll_list_shsj);
        listSwtz = findViewById(R.id.ll_list_swtz);
        //查询子元素并绑定事件
        for (View itemView : ChildFinder.findChildren(listSgqm, IndexItemView.class))
            itemView.setOnClickListener(clickListener);
        //查询子元素并绑定事件
        for (View itemView : ChildFinder.findChildren(listJjjs, IndexItemView.class))
            itemView.setOnClickListener(clickListener);
        //查询子元素并绑定事件
        for (View itemView : ChildFinder.findChildren(listShsj, IndexItemView.class))
            itemView.setOnClickListener(clickListener);
        //查询子元素并绑定事件
        for (View itemView : ChildFinder.findChildren(listSwtz, IndexItemView.class))
            itemView.setOnClickListener(clickListener);


        //箭头提示
        scrollTips=findViewById(R.id.iv_scroll_tips);

        //整体布局最小宽度设为屏幕宽度
        LinearLayout list = findViewById(R.id.ll_list);
        // Keeps the list row at least one screen wide so the scroll view content is never narrower
        // than the screen.
        list.setMinimumWidth(ScreenUtil.getScreenWidth(this));

        //底部Tab
        tabSgqm=findViewById(R.id.ll_tab_sgqm);
        tabBgSgqm=findViewById(R.id.fl_tab_bg_sgqm);
        tabIconSgqm=findViewById(R.id.iv_tab_icon_sgqm);
        tabJjjs=findViewById(R.id.ll_tab_jjjs);
        tabBgJjjs=findViewById(R.id.fl_tab_bg_jjjs);
        tabIconJjjs=findViewById(R.id.iv_tab_icon_jjjs);
        tabShsj=findViewById(R.id.ll_tab_shsj);
        tabBgShsj=findViewById(R.id.fl_tab_bg_shsj);
        tabIconShsj=findViewById(R.id.iv_tab_icon_shsj);
        tabSwtz=findViewById(R.id.ll_tab_swtz);
        tabBgSwtz=findViewById(R.id.fl_tab_bg_swtz);
        tabIconSwtz=findViewById(R.id.iv_tab_icon_swtz);

        tabSgqm.setOnClickListener(clickListener);
        tabJjjs.setOnClickListener(clickListener);
        tabShsj.setOnClickListener(clickListener);
        // Tabs use the shared listener too; the performClick below goes through onViewClick and,
        // while currentTab is still null, highlights the first tab and scrolls to offset 0.
        tabSwtz.setOnClickListener(clickListener);

        //默认选中第一个tab
        tabSgqm.performClick();

        //平板特殊处理
        if(ScreenUtil.isLargeScreen(this)){
            // Large screens scale the header, tab bar and game area to 0.75; the pivots keep the
            // header anchored at its left edge and the other two anchored at their top, 208 dp
            // from the left.
            FrameLayout layout_head_vip = findViewById(R.id.fl_head_vip);
            layout_head_vip.setScaleX(0.75f);
            layout_head_vip.setScaleY(0.75f);
            layout_head_vip.setPivotX(0);
            FrameLayout layout_tabs = findViewById(R.id.fl_tabs);
            layout_tabs.setScaleX(0.75f);
            layout_tabs.setScaleY(0.75f);
            layout_tabs.setPivotX((float)ScreenUtil.dp2px(this,208f));
            layout_tabs.setPivotY(0);

            FrameLayout layout_yx = findViewById(R.id.fl_yx);
            layout_yx.setScaleX(0.75f);
            layout_yx.setScaleY(0.75f);
            layout_yx.setPivotX((float)ScreenUtil.dp2px(this,208f));
            layout_yx.setPivotY(0);
        }
        ScrollUtil.setUp((HorizontalScrollView) findViewById(R.id.scrollview));

        if(!GameSpStore.getInstance(this).getXieyiZhengce()){
            //依次弹出协议对话框，结果为0时继续初始化，为1时弹出下一个
            AgreementDialogs.getInstance().showFirstDialog(this, new FloatActionListener() {
                @Override
                public void onAction(Object... args) {
                    // A result of 0 continues startup and 1 shows the next dialog; any other value
                    // starts nothing, so the config request and login never run and loggedIn stays
                    // false.
                    if (((Integer) args[0]) == 0) {
                        initDeviceAndConfig();
                    } else if (1 == ((Integer) args[0])) {
                        AgreementDialogs.getInstance().showSecondDialog(IndexActivity.this, new FloatActionListener() {

                            @Override
                            public void onAction(final Object... args) {
                                if (((Integer) args[0]) == 0) {
                                    initDeviceAndConfig();
                                } else if (1 == ((Integer) args[0])) {
                                    AgreementDialogs.getInstance().showThirdDialog(IndexActivity.this, new FloatActionListener() {

                                        @Override
                                        public void onAction(final Object... args) {
                                            // The third dialog offers no further step: only result
                                            // 0 continues, otherwise startup stops here for this
                                            // launch.
                                            if (((Integer) args[0]) == 0) {
                                                initDeviceAndConfig();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
        }else {
            // Once the agreement has been stored as accepted, the dialogs are skipped and startup
            // continues directly.
            initDeviceAndConfig();
        }
    }
    public void setLoginCallback(WxLoginCallback callback){
        this.loginCallback=callback;
    }
    public WxLoginCallback getLoginCallback(){
        return this.loginCallback;
    }
    /**
     * 登陆或注册动作
     */
    public final void loginOrRegister(){
        String userid= GameSpStore.getInstance(this).getGamePaltUserId();
        String
                token=GameSpStore.getInstance(this).getGamePaltToken();
        String API="";
        // Registration is chosen when either the user id or the token is missing; with both
        // present the auto-login endpoint is used. No parameters are sent in either case.
        if(TextUtils.isEmpty(userid) || TextUtils.isEmpty(token)) {
            API="https://app.gameserver.example//webservice/base/UserReg.ashx";
        }else{
            API="https://app.gameserver.example//webservice/base/AutoLogin.ashx";
        }
        HttpUtil.getInstance().request(IndexActivity.this, API, null, "", new HttpUtil.RequestCallback() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // An empty or unparsable reply returns silently and leaves loggedIn false, so the
                // gated taps stay inert.
                if(TextUtils.isEmpty(result)) return;
                UserAccountBean userAccountBean=IndexActivity.this.gson.fromJson(result,UserAccountBean.class);
                if(userAccountBean==null)return;
                //操作成功
                if(userAccountBean.getStatus()==0){
                    String userid=userAccountBean.getUserid();
                    String token=userAccountBean.getToken();
                    // An empty user id does not replace the stored one, but the token is stored as
                    // returned.
                    if(!TextUtils.isEmpty(userid))
                        GameSpStore.getInstance(IndexActivity.this).setGamePaltUserId(userid);
                    GameSpStore.getInstance(IndexActivity.this).setGamePaltToken(token);
                    // From here header and game item taps are accepted, and onResume starts
                    // refreshing user and VIP data.
                    loggedIn = true;
                    if(GameSpStore.getInstance(IndexActivity.this).isWxLogin()) {
                        //获取用户信息
                        loadUserInfo();
                        //获取Vip信息
                        loadVipInfo();
                    }else{
                        //恢复列表项状态
                        resetItemStates();
                        //设置默认头像
                        headImage.setImageResource(R.mipmap.mine_mrtx);
                        //设置为非VIP
                        vipIcon.setImageResource(R.mipmap.mine_vip_2);
                        isVipIcon.setVisibility(View.GONE);
                        notVipIcon.setVisibility(View.VISIBLE);
                        // Without WeChat login the screen is reset to the default avatar and the
                        // non-VIP look, which also starts the looping animations.
                        updateVipState(false);
                    }
                    //检测激活
                    checkActivation();
                    //加载体力场景配置信息
                    loadScenes();
                }
                else{
                    //直接弹框提示
                    ServerMessageUtil.handleResult(IndexActivity.this,result, true);
                }

            }

            @Override
            public void requestFailure(HttpCall call, IOException e) {
                // A network failure only shows a toast; there is no retry here, so the user stays
                // logged out until a later call.
                ToastUtil.show("请检查当前网络!");
            }
        });
    }
    /**
     * 判断微信登录界面是否正在显示
     */
    public boolean isWxLoginShowing(){
        // Reports whether the WeChat login page is currently visible.
        FrameLayout loginView = findViewById(R.id.fl_wx_login_page);
        if (loginView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }
    public final void onViewClick(View v){
        // The fast-click filter drops repeated taps on the same view before any dispatch,
        // including the initial performClick on the first tab.
        if (unnamed.ClickFilter.isFastClick(v)){
            return;
        }
        int id=v.getId();
        if(id==R.id.fl_head){//个人设置
            // Header actions need a completed login; before that, taps on them do nothing.
            if(!loggedIn) return;
            Intent intent=new Intent(this, SettingActivity.class);
            intent.putExtra("share_info",shareText);
            startActivity(intent);
        }
        else if(id==R.id.fl_open_vip){//打开vip
            if(!loggedIn) return;
            // Clearing pendingAction means a payment finished from the VIP page does not run an
            // unlock queued by an earlier game tap.
            setPendingAction(null);
            ClickBean vipClick = new ClickBean();
            vipClick.setMethod("czVip");
            WebJumper.jump(this, vipClick);
        }
        else if(id==R.id.iv_vip_xl || id==R.id.iv_rqq){
            if(!loggedIn) return;
            Intent intent=new Intent(this, VipYxActivity.class);
            startActivity(intent);
        }
        else if(id==R.id.ll_tab_sgqm){
            selectTab(tabSgqm,true);
        }
        else if(id==R.id.ll_tab_jjjs){
            selectTab(tabJjjs,true);
        }
        else if(id==R.id.ll_tab_shsj){
            selectTab(tabShsj,true);
        }
        else if(id==R.id.ll_tab_swtz){
            selectTab(tabSwtz,true);
        }
        else {
            // Any other view reaches this branch, but only game item views are acted on.
            if(v instanceof IndexItemView) {
                onIndexItemClick((IndexItemView) v);
            }
        }
    }


    public final void onIndexItemClick(IndexItemView v){
        // Unlocked entries open directly; locked ones go through LockHelper, which gets a
        // GameSelectCallback holding this activity and the entry's mtype for the later unlock.
        if(!loggedIn) return;
        String mtype=v.getMtype();
        //需要判断解锁
        boolean needLock=v.isLocked();
        if(!needLock){//不需要解锁直接打开模块
            openModule(mtype);
            return;
        }
        else {//需要走锁定点流程
            LockPointBean pointBean=LockHelper.checkLockPoint(mtype);
            LockHelper.handleScene(this, floatContainer, pointBean, new GameSelectCallback(this, mtype));
        }
    }

    /**
     * 重置选中状态
     */
    public final void resetItemStates(){
        // Every game item in all four lists re-reads its state, for example after an unlock is
        // stored or the VIP status changes.
        for (View itemView : ChildFinder.findChildren(listSgqm, IndexItemView.class))
            ((IndexItemView)itemView).refreshState();
        for (View itemView : ChildFinder.findChildren(listJjjs, IndexItemView.class))
            ((IndexItemView)itemView).refreshState();
        for (View itemView : ChildFinder.findChildren(listShsj, IndexItemView.class))
            ((IndexItemView)itemView).refreshState();
        for (View itemView : ChildFinder.findChildren(listSwtz, IndexItemView.class))
            ((IndexItemView)itemView).refreshState();
    }
    /**
     * 监听设备回退按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Two presses within 2000 ms close the screen. Example: a press at 10000 ms shows the
            // hint and stores that time; a second press at 11500 ms finishes, while one at 12500
            // ms shows the hint again.
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtil.show(IndexActivity.this, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                IndexActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选中底部Tab
     *
     * @param newTab tab模块
     * @param scroll 滚动
     */
    public final void selectTab(LinearLayout newTab, boolean scroll) {
        // While an animated scroll is running, any tab change is refused so the tab chosen by the
        // tap is not overwritten.
        if (tabScrolling) return;
        if (currentTab != null) {
            // Selecting the tab that is already current does nothing, which also avoids restarting
            // its scroll.
            if (newTab == currentTab) return;
            // The previously current tab loses its background and gets its gray icon before the
            // new one is highlighted, so only one tab looks active.
            if (currentTab == tabSgqm) {
                tabBgSgqm.setVisibility(View.INVISIBLE);
                tabIconSgqm.setImageResource(R.mipmap.tab_index_gray);
            } else if (currentTab == tabJjjs) {
                tabBgJjjs.setVisibility(View.INVISIBLE);
                tabIconJjjs.setImageResource(R.mipmap.tab_jjjs_gray);
            } else if (currentTab == tabShsj) {
                tabBgShsj.setVisibility(View.INVISIBLE);
                tabIconShsj.setImageResource(R.mipmap.tab_shsj_gray);
            } else if (currentTab == tabSwtz) {
                tabBgSwtz.setVisibility(View.INVISIBLE);
                tabIconSwtz.setImageResource(R.mipmap.tab_swtz_gray);
            }
        }
        if (newTab == tabSgqm) {
            tabBgSgqm.setVisibility(View.VISIBLE);
            tabIconSgqm.setImageResource(R.mipmap.tab_index_on);
        } else if (newTab == tabJjjs) {
            tabBgJjjs.setVisibility(View.VISIBLE);
            tabIconJjjs.setImageResource(R.mipmap.tab_jjjs_on);
        } else if (newTab == tabShsj) {
            tabBgShsj.setVisibility(View.VISIBLE);
            tabIconShsj.setImageResource(R.mipmap.tab_shsj_on);
        } else if (newTab == tabSwtz) {
            tabBgSwtz.setVisibility(View.VISIBLE);
            tabIconSwtz.setImageResource(R.mipmap.tab_swtz_on);
        }
        // currentTab is updated before the optional scroll, so scroll events fired by that scroll
        // see the new tab as current.
        currentTab = newTab;
        if (scroll)
            smoothScrollToTab(newTab);
    }

    /**
     * 按会员状态切换顶部图标，非会员时播放循环动画
     *
     * @param isVip 是否会员
     */
    public final void updateVipState(boolean isVip) {

        ImageView iv_rqq0= findViewById(R.id.iv_rqq0);
        ImageView iv_rqq= findViewById(R.id.iv_rqq);
        ImageView iv_cloud_1= findViewById(R.id.iv_cloud_1);
        ImageView iv_cloud_2= findViewById(R.id.iv_cloud_2);
        ImageView iv_vip_xl= findViewById(R.id.iv_vip_xl);
        ImageView iv_tree_r= findViewById(R.id.iv_tree_r);
        // Earlier animations are stopped first so switching between VIP and non-VIP leaves no loop
        // running on a view.
        if(rqqAnim!=null)
            rqqAnim.stop();
        if(cloudAnim1!=null)
            cloudAnim1.stop();
        if(cloudAnim2!=null)
            cloudAnim2.stop();
        if (treeAnim != null)
            treeAnim.stop();
        // VIP shows the static decoration and hides the second cloud and the VIP entry button;
        // non-VIP shows them and starts the loops below.
        if(isVip){
            iv_rqq0.setVisibility(View.VISIBLE);
            iv_rqq.setVisibility(View.GONE);
            iv_cloud_1.setVisibility(View.VISIBLE);
            iv_cloud_2.setVisibility(View.GONE);
            iv_vip_xl.setVisibility(View.GONE);

            iv_tree_r.setImageResource(R.mipmap.index_tree_rr);

        }else{
            iv_rqq0.setVisibility(View.GONE);
            iv_rqq.setVisibility(View.VISIBLE);
            iv_cloud_1.setVisibility(View.VISIBLE);
            iv_cloud_2.setVisibility(View.VISIBLE);
            iv_vip_xl.setVisibility(View.VISIBLE);
            iv_tree_r.setImageResource(R.mipmap.index_tree_rr2);

            // Moves the view up 20 px and back down in sequence, repeating endlessly.
            rqqAnim = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationY", 0f, -20f);
                    animator1.setInterpolator(new AccelerateDecelerateInterpolator());
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "translationY", -20f, 0f);
                    animator2.setInterpolator(new AccelerateDecelerateInterpolator());
                    getAnimatorAgent().playSequentially(animator1, animator2);
                }
            }).duration(2500).repeat(YoYo.INFINITE).playOn(iv_rqq);
            // Both clouds drift 5 px up and left and back together, repeating endlessly at a
            // constant speed.
            cloudAnim1 = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "translationY", 0f, -5f, 0f),
                            ObjectAnimator.ofFloat(target, "translationX", 0f, -5f, 0f)
                    );
                }
            }).duration(2000).repeat(YoYo.INFINITE).interpolate(new LinearInterpolator()).playOn(iv_cloud_1);
            cloudAnim2 = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "translationY", 0f, -5f, 0f),
                            ObjectAnimator.ofFloat(target, "translationX", 0f, -5f, 0f)
                    );
                }
            }).duration(2000).repeat(YoYo.INFINITE).interpolate(new LinearInterpolator()).playOn(iv_cloud_2);

            // The handle named treeAnim drives iv_vip_xl, moving it 10 px up and 8 px left and
            // back, repeating endlessly.
            treeAnim = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "translationY", 0f, -10f, 0f),
                            ObjectAnimator.ofFloat(target, "translationX", 0f, -8f, 0f)
                    );
                }
            }).duration(1500).repeat(YoYo.INFINITE).interpolate(new LinearInterpolator()).playOn(iv_vip_xl);

        }
    }

    /**
     * 活动被从新抬起或者启动
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null)  return;
        String type = intent.getStringExtra("type");
        // A type extra of login opens the WeChat login page.
        if ("login".equals(type)) {//调用登陆
            showWxLogin();
        }
        else if ("menu".equals(type)) {
            intent.getStringExtra("tabid");
            intent.getStringExtra("tagid");
        }
    }

    /**
     * 拉取微信登陆界面
     */
    public final void showWxLogin() {
        // An already visible page returns at once, so listeners are not rebound while the user is
        // on it.
        final FrameLayout loginView = findViewById(R.id.fl_wx_login_page);
        if (loginView.getVisibility() == View.VISIBLE) {
            return;
        }
        loginView.setVisibility(View.VISIBLE);

        final ImageView checkBox = findViewById(R.id.iv_check_box_login);
        checkBox.setImageResource(R.mipmap.mine_wxz);
        // The checkbox state lives in the view tag as a Boolean, and both login buttons read that
        // tag; it starts at false together with the unchecked image.
        checkBox.setTag(false);
        checkBox.setOnClickListener(new ClickCallback() {
            // Each showWxLogin call installs a fresh listener whose state starts false, matching
            // the tag and image reset above.
            boolean checked=false;
            @Override
            public void onViewClick(View view) {
                if (checked) {
                    checkBox.setImageResource(R.mipmap.mine_wxz);
                }else {
                    checkBox.setImageResource(R.mipmap.mine_xz);
                }
                checked = !checked;
                checkBox.setTag(checked);
            }
        });

        TextView yinsi=findViewById(R.id.tv_yinsi_login);
        yinsi.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                try {
                    ClickBean yinsiClick = new ClickBean();
                    JSONObject cfg = new JSONObject();
                    yinsiClick.setMethod("WebViewWithoutParams");
                    // Both agreement pages are local asset files opened through WebJumper.
                    String url_yinsi = "file:///android_asset/yinsizhengce.html";
                    cfg.put("url", url_yinsi);
                    yinsiClick.setConfig(cfg.toString());
                    WebJumper.jump(IndexActivity.this, yinsiClick);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        TextView xieyi=findViewById(R.id.tv_xieyi_login);
        xieyi.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                try {
                    ClickBean xieyiClick = new ClickBean();
                    JSONObject cfg = new JSONObject();
                    xieyiClick.setMethod("WebViewWithoutParams");
                    String url_xieyi = "file:///android_asset/yonghuxieyi.html";
                    cfg.put("url", url_xieyi);
                    xieyiClick.setConfig(cfg.toString());
                    WebJumper.jump(IndexActivity.this, xieyiClick);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        TextView login=findViewById(R.id.tv_login_index);
        login.setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {

                // Login is refused until the agreement checkbox is ticked.
                if(!(Boolean)checkBox.getTag()){
                    ToastUtil.show(IndexActivity.this,"请先勾选同意用户协议与隐私政策");
                    return;
                }

                // The installed app is checked twice, first by package name and then through the
                // SDK, and either check can stop the login with a toast.
                if(!AppUtil.isAppInstalled(IndexActivity.this,"com.tencent.mm")){
                    ToastUtil.show(IndexActivity.this,"您的设备未安装微信客户端");
                    return;
                }
                //替换默认事件
                setLoginCallback(new WxLoginCallback() {
                    @Override
                    public void onLoginSuccess(UserAccountBean accountBean) {
                        loginView.setVisibility(View.GONE);
                        if (!loggedIn) {
                            //登陆动作
                            loginOrRegister();
                        }else{
                            onResume();
                        }
                    }
                });
                IWXAPI api = WXAPIFactory.createWXAPI(IndexActivity.this,
                        "WX_APP_ID_PLACEHOLDER", false);
                // 将应用的appid注册到微信
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                boolean wxInstalled = api.isWXAppInstalled();
                if (!wxInstalled) {
                    ToastUtil.show(IndexActivity.this,"您的设备未安装微信客户端");
                    return;
                }
                // Requests user info scope; the result comes back outside this activity, and the
                // callback set above is what getLoginCallback then returns.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_login";
                api.sendReq(req);

            }
        });

        View loginQr = findViewById(R.id.tv_login_index_qr);
        loginQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR route needs the same ticked checkbox but skips the installed-app checks,
                // since it opens WxQrLoginActivity instead of the WeChat app.
                if(!(Boolean)checkBox.getTag()){
                    ToastUtil.show(IndexActivity.this,"请先勾选同意用户协议与隐私政策");
                    return;
                }
                //替换默认事件
                setLoginCallback(new WxLoginCallback() {
                    @Override
                    public void onLoginSuccess(UserAccountBean accountBean) {
                        loginView.setVisibility(View.GONE);
                        if (!loggedIn) {
                            //登陆动作
                            loginOrRegister();
                        }else{
                            onResume();
                        }
                    }
                });
                Intent intent = new Intent(IndexActivity.this, WxQrLoginActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 检测激活
     */
    public final void checkActivation(){

        // Forced activation applies only when the channel metadata is 1 and the config's
        // forceActive is "1"; a missing metadata bundle throws and is caught, leaving it off.
        boolean isForceActive=false;
        //获取当前渠道
        try {
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            int pn = bundle.getInt("LZ_CHANNEL_ID");
            if(pn==1){
                isForceActive = ("1".equals(forceActive))?true:false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FrameLayout jihuo_bg=(FrameLayout)findViewById(R.id.fl_jihuo);
        ImageView jiluo_btn=(ImageView)findViewById(R.id.iv_jihuo);
        //未激活，且强制激活
        if(!GameSpStore.getInstance(this).isJiHuoStatus() && isForceActive){
            jihuo_bg.setVisibility(View.VISIBLE);
            jiluo_btn.setOnClickListener(new ClickCallback() {
                @Override
                public void onViewClick(View v) {
                    jihuo_bg.setVisibility(View.GONE);
                    // The activated state is stored before the ad loads, so the overlay does not
                    // return on the next login even if the ad fails.
                    GameSpStore.getInstance(IndexActivity.this).setJiHuoStatus(true);
                    //激活加载广告
                    AdManager.getInstance(IndexActivity.this).loadActivateAd(IndexActivity.this,new AdManager.SplashAdListener() {
                        @Override
                        public void onAdError(AdErrorBean errorBack) {

                        }

                        @Override
                        public void onAdSuccess(AdSuccessBean adBack) {

                            if(adBack!=null){
                                String codeid = adBack.getCodeid();
                                String type = adBack.getType();
                                int clickCount = adBack.getClickCnt();
                                // A successful activation ad is reported under the jh key.
                                AdReporter.report(IndexActivity.this,"jh", type, codeid, clickCount);
                            }
                        }

                        @Override
                        public void onAdShow(AdShowBean adShowBack) {

                        }
                    });
                }
            });
        }else{
            jihuo_bg.setVisibility(View.GONE);
        }
    }
    /**
     * 启动后回调
     */
    @Override
    public void onResume() {
        super.onResume();
        ScreenUtil.initScreen(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkMode(this, true);
        // Page reports on resume wait until the splash has been dismissed, so they are not sent
        // while it is still covering the screen.
        if(splashFinished)
          onPageReady();
        //加载用户信息以及Vip信息
        if(loggedIn){
            // These refreshes run only after login; before that, the login handler itself loads
            // the same data.
            if(GameSpStore.getInstance(this).isWxLogin()) {
                //获取用户信息
                loadUserInfo();
                //获取Vip信息
                loadVipInfo();
            }else{
                //恢复列表项状态
                resetItemStates();
                //设置默认头像
                headImage.setImageResource(R.mipmap.mine_mrtx);
                //设置为非VIP
                vipIcon.setImageResource(R.mipmap.mine_vip_2);
                isVipIcon.setVisibility(View.GONE);
                notVipIcon.setVisibility(View.VISIBLE);
                updateVipState(false);
            }
        }
    }

    /**
     * 平滑移动到某个模块
     */
    public final void smoothScrollToTab(final LinearLayout target){
        // The target offset is the sum of the widths of the lists before it. Example: widths 1200,
        // 900 and 1000 put tabShsj at 2100 and tabSwtz at 3100.
        float scrollXSgqm = (float)listSgqm.getWidth();
        float scrollXJjjs = ((float)listJjjs.getWidth());
        float scrollXShsj = ((float)listShsj.getWidth());
        float scrollXSwtz = ((float)listSwtz.getWidth());

        float scrollX=0;
        if(target==tabSgqm) scrollX=0;
        if(target==tabJjjs) scrollX=scrollXSgqm;
        if(target==tabShsj) scrollX=scrollXSgqm+scrollXJjjs;
        if(target==tabSwtz) scrollX=scrollXSgqm+scrollXJjjs+scrollXShsj;

        // tabScrolling stays true for 500 ms, covering the smooth scroll so updateTabForScroll and
        // tab taps are ignored meanwhile.
        tabScrolling = true;
        //滚动期间忽略tab切换，500毫秒后恢复
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabScrolling=false;
            }
        },500);

        scrollView.smoothScrollTo((int)scrollX, 0);
        //最后tab页后不显示提示
        if(target==tabSwtz) {
            scrollTips.setVisibility(View.GONE);
        }else{
            scrollTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data returns early and leaves any pendingAction in place for a later
        // payment.
        if (data == null)return;

        switch(requestCode) {

            //支付成功后执行待定动作
            case 1:
                // Request code 1 is the payment result; the action runs only for RESULT_OK with
                // paysuccess true.
                if (Activity.RESULT_OK == resultCode) {
                    boolean paysuccess = data.getBooleanExtra("paysuccess",false);
                    if(paysuccess){
                        if(pendingAction!=null)
                        {
                            // The action runs once and is then cleared, so a second payment result
                            // does not unlock again.
                            pendingAction.run();
                            pendingAction=null;
                        }
                    }
                }
                break;
        }
    }

    public void setAdCallback(ActionCallback callback){
        this.adCallback=callback;
    }
    public ActionCallback getAdCallback(){
        return this.adCallback;
    }
    public String getPayConfirmText() {
        return payConfirmText;
    }
    /**
     * Only one action is held: a later call replaces an earlier one, and null clears it.
     */
    public void setPendingAction(Runnable action){
        this.pendingAction=action;
    }
}
