/*
 * Drives the home screen that lists game activities. It shows a splash overlay, fetches the remote
 * app config, stores ad placement settings and ad ids in AdConfigStore, loads a splash ad, and
 * logs the device in before fetching scene, user and VIP data. Control runs onCreate → initViews →
 * (ad sequence or directly) initDeviceAndConfig → fetchAppConfig → loginAnonymously →
 * fetchUserInfo / fetchVipInfo / fetchSceneConfig; the failure branches of fetchAppConfig dismiss
 * the splash and log in directly. Tiles on three tabs open game activities: most need loggedIn,
 * and some pass through LockPointManager, whose deferred unlocks wait in pendingAction until
 * onActivityResult reports a successful payment. Once registered as a process lifecycle observer,
 * it times each background period and reopens SplashActivity after the configured cooldown.
 */
package com.lz.localgamesgqm.activity;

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
import com.lz.localgamesgqm.activity.Games.ShengHuo.ChangDu.CdbjActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.YsrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.ZlrzListActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Dwbm.DwbmActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw.FlswActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds.JydsActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Sljy.SljyActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Szbh.SzbhActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh.TxbhActivity;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.StartAppConfigBean;
import com.lz.localgamesgqm.bean.TiliBean;
import com.lz.localgamesgqm.bean.TjPointBean;
import com.lz.localgamesgqm.bean.UserAccountBean;
import com.lz.localgamesgqm.bean.UserInfoBean;
import com.lz.localgamesgqm.bean.VipInfoBean;
import com.lz.localgamesgqm.view.roundedimageview.RoundedImageView;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdPlayDetailBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.bean.Adids;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.AdCallback;
import unnamed.AdConfigStore;
import unnamed.AdLoader;
import unnamed.AdSequenceManager;
import unnamed.AdStatistics;
import unnamed.AppManager;
import unnamed.AppUtils;
import unnamed.ClickReporter;
import unnamed.DeviceInfoHelper;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ImageLoader;
import unnamed.JsonUtils;
import unnamed.LockCheckCallback;
import unnamed.LockPointManager;
import unnamed.LocalStore;
import unnamed.LoginCallback;
import unnamed.NetworkUtils;
import unnamed.OaidHelper;
import unnamed.OnClickListenerAdapter;
import unnamed.ResponseErrorHandler;
import unnamed.ScreenUtils;
import unnamed.ScrollViewHelper;
import unnamed.StatusBarUtils;
import unnamed.ToastUtil;
import unnamed.UserLoginCallback;

/**
 * 首页
 */
public class IndexActivity extends BaseActivity  implements ActivityCallback {
    /**
     * Held only for the ActivityCallback contract: getAdCallback and setAdCallback read and
     * replace it, and no other code in this class uses it.
     */
    public UserLoginCallback adCallback;
    /**
     * Handler on the main looper. fetchAppConfig posts the one-second OAID timeout here, and the
     * OAID callback or the catch block removes it, so both sides must use this same instance.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tab rows, their highlight backgrounds and their icons. switchTab compares against these
     * exact instances, so the tab passed in must be one of the three fields, not some other view
     * with the same id.
     */
    public LinearLayout tabHome, tabShsj, tabSwtz;
    public FrameLayout tabHomeBg, tabShsjBg, tabSwtzBg;
    public ImageView tabHomeIcon, tabShsjIcon, tabSwtzIcon;
    /**
     * Tab currently highlighted. It is null until the first switchTab call, which initViews
     * triggers through performClick on the home tab, so the un-highlight step is skipped on that
     * first call.
     */
    public LinearLayout currentTab;
    /**
     * Screen width and the offset handed to the splash ad loader. contentOffset is screen height
     * plus status bar height: a 2340 px screen with a 90 px status bar gives 2430.
     */
    public int screenHeight;
    public int screenWidth;
    public int contentOffset;
    /**
     * splashContainer receives the splash ad views and is emptied when the exit animation ends.
     * splashAdLayout is the overlay around it: initViews makes it visible and dismissSplashScreen
     * hides it.
     */
    public FrameLayout splashContainer;
    public LinearLayout splashAdLayout;
    /**
     * Container handed to LockPointManager.checkLock. A deferred unlock action hides it and
     * removes its children before opening the game.
     */
    public FrameLayout floatContainer;
    /**
     * Becomes true only after a login response with status 0 in loginAnonymously, and nothing in
     * this class sets it back to false. Until then the header, the VIP entries and most tiles
     * ignore clicks, and onResume skips the user refresh.
     */
    public boolean loggedIn;
    /**
     * Set by the WeChat login button just before the auth request is sent, and exposed through
     * getLoginCallback. Its onLoginSuccess hides the login overlay, then either logs in or
     * refreshes through onResume.
     */
    public LoginCallback loginCallback;
    /**
     * Handles of the looping header animations. playHeaderAnimations stops every non-null one
     * before deciding what to restart, so repeated calls from onResume and fetchVipInfo do not
     * stack endless animations on the same views.
     */
    public YoYo.YoYoString headAnimation, cloud1Animation, cloud2Animation, treeAnimation;
    public ImageView headImage;
    public ImageView topVipIcon, topIsVip, topNotVip;
    /**
     * Wall-clock time in ms of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    public long lastBackPressTime = 0;
    /**
     * Set by the OAID timeout runnable. Once it is true, a late OAID result is still saved but
     * does not start a second login.
     */
    public boolean adTimedOut;
    /**
     * Scene entries loaded by fetchSceneConfig. The list is null until a status-0 response with a
     * non-empty items array arrives, and the lookups below return null while it is null or empty.
     */
    public List<TiliBean> tiliBeans;
    /**
     * Both lists are replaced from the app config on a status-0 response and may be null when the
     * config leaves them out; findTjPoint and findLockPoint guard for that.
     */
    public List<TjPointBean> tjPoints;
    public List<LockPointBean> lockPoints;
    /**
     * Compared with "1" in checkActivationButton. It only matters when the LZ_CHANNEL_ID meta-data
     * equals 1.
     */
    public String forceActive;
    /**
     * Raw config value, returned unchanged by getPayConfirm and null before the first successful
     * config.
     */
    public String payConfirm;
    /**
     * Holds a single deferred action. Each setPendingAction call replaces the previous one, and
     * onActivityResult runs it once and then clears it after a successful payment result.
     */
    public Runnable pendingAction;
    /**
     * Config text passed to SettingActivity as the share_info extra when the header is clicked
     * while logged in.
     */
    public String shareText;

    public LinearLayout listSgqm, listShsj, listSwtz;
    public FrameLayout lockRsszFrame;
    public FrameLayout lockSysFrame, lockCdrzFrame, lockFlswFrame, lockDwbmFrame, lockTxbhFrame, lockSzbhFrame, lockJydsFrame, lockSljyFrame;
    public FrameLayout lockBdxFrame, lockZglFrame, lockSdfhFrame;
    public FrameLayout lockAdd10Frame, lockCut10Frame, lockAddCut10Frame;
    public FrameLayout lockYsrzFrame, lockTxrzFrame, lockZlrzFrame;
    public ImageView lockRsszIcon, lockSysIcon, lockCdrzIcon, lockFlswIcon, lockDwbmIcon, lockTxbhIcon, lockSzbhIcon, lockJydsIcon, lockSljyIcon;
    public ImageView lockBdxIcon, lockZglIcon, lockSdfhIcon;
    public ImageView lockAdd10Icon, lockCut10Icon, lockAddCut10Icon;
    public ImageView lockYsrzIcon, lockTxrzIcon, lockZlrzIcon;

    /**
     * One listener shared by the header, tab and tile views. Every click goes through handleClick,
     * which applies the fast-click filter before dispatching on the view id.
     */
    public OnClickListenerAdapter clickListener = new OnClickListenerAdapter() {
        @Override
        public void onViewClick(View v) {
            // Clicks set in initViews, including the programmatic performClick on the home tab,
            // all arrive here.
            handleClick(v);
        }
    };

    //kp冷却时间（秒）
    public long kpCooldownSec = 0;
    /**
     * Time in seconds when the process last went to the background. A value of 0 means no
     * background period is pending; onAppForeground resets it after the cooldown check.
     */
    public long lastStopTime = 0;

    /**
     * Runs when the process comes to the foreground, but only once fetchAppConfig has registered
     * this activity as a process lifecycle observer. With lastStopTime 1000 and kpCooldownSec 30,
     * returning at 1031 satisfies 1031 >= 1030 and opens SplashActivity, while returning at 1020
     * does nothing. In both cases lastStopTime is reset, so the next check needs a new background
     * period.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        // When offline it returns before the reset, so lastStopTime stays set and the elapsed time
        // is checked again on the next foreground event.
        if (NetworkUtils.isOffline(this)) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        // A cooldown of 0, or no recorded stop, skips the check and leaves lastStopTime as it is.
        if (lastStopTime > 0 && kpCooldownSec > 0) {
            if (now >= lastStopTime + kpCooldownSec) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
            }
            lastStopTime = 0;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        // Stored in seconds, the same unit as kpCooldownSec and the comparison in onAppForeground.
        lastStopTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Reached either directly from initViews, when privacy was already agreed, or from the first
     * ad sequence step whose result is 0. It stores the ANDROID_ID and collects device info, then
     * starts the config request that drives the rest of startup.
     */
    public final void initDeviceAndConfig() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LocalStore.getInstance(this).setAndroidId(androidId);
        DeviceInfoHelper.collect(this);
        fetchAppConfig();
    }

    /**
     * Loads scene entries into tiliBeans and is called after each successful login. A non-zero
     * status goes to ResponseErrorHandler. An empty body, an empty items array or a network
     * failure leave the previous list untouched.
     */
    public final void fetchSceneConfig() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "queryScenesConfig");
        HttpClient.getInstance().post(this, "https://app.service.example//webservice/config/sceneConfig.ashx", params, "", new HttpClient.HttpCallback() {
            @Override
            public void requestSuccess(String data) throws Exception {
                if(TextUtils.isEmpty(data)){
                    return;
                }
                JSONObject o = new JSONObject(data);
                int status = JsonUtils.getInt(o, "status", -1);
                if (status == 0){
                    JSONArray jArr = JsonUtils.getJsonArray(o, "items");
                    if (jArr != null && jArr.length() > 0) {
                        // The TypeToken keeps the generic element type, so Gson turns each array
                        // element into a TiliBean rather than a map.
                        tiliBeans = gson.fromJson(jArr.toString(), new TypeToken<List<TiliBean>>(){}.getType());
                    }
                }else{
                    ResponseErrorHandler.handle(IndexActivity.this, data);
                }
            }

            @Override
            public void requestFailure(HttpRequest request, IOException e) {

            }
        });
    }

    /**
     * Fetches the remote app config and acts as the hub of startup. On success it stores the ad
     * placement settings, ad ids and lookup lists, loads the splash ad, and starts the
     * OAID-then-login step. The empty-body, null-bean, non-zero-status and network-failure paths
     * each dismiss the splash and log in directly, so the home screen is not left behind the
     * splash when the config is unusable.
     */
    public final void fetchAppConfig() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "getAppConfig");
        HttpClient.getInstance().post(this, "https://app.service.example//webservice/config/appConfig.ashx", params,"", new HttpClient.HttpCallback() {
            @Override
            public void requestSuccess(String data) throws Exception {
                if (TextUtils.isEmpty(data)) {
                    dismissSplashScreen();
                    loginAnonymously();
                    return;
                }
                StartAppConfigBean startAppConfigBean = gson.fromJson(data, StartAppConfigBean.class);
                if (startAppConfigBean == null) {
                    dismissSplashScreen();
                    loginAnonymously();
                    return;
                }
                int status = startAppConfigBean.getStatus();
                // Only status 0 counts as a usable config; any other status takes the fallback at
                // the end of this method.
                if (status == 0){	//获取配置成功
                    String aw_plat_cfg = startAppConfigBean.getAw_plat_cfg();
                    String kp_plat_cfg = startAppConfigBean.getKp_plat_cfg();
                    String qp_plat_cfg = startAppConfigBean.getQp_plat_cfg();
                    String cp_plat_cfg = startAppConfigBean.getCp_plat_cfg();
                    String csj_aw_codeid = startAppConfigBean.getCsj_aw_codeid();
                    String csj_kp_codeid = startAppConfigBean.getCsj_kp_codeid();
                    String csj_qp_codeid = startAppConfigBean.getCsj_qp_codeid();
                    String csj_cp_codeid = startAppConfigBean.getCsj_cp_codeid();
                    String gdt_aw_codeid = startAppConfigBean.getGdt_aw_codeid();
                    String gdt_kp_codeid = startAppConfigBean.getGdt_kp_codeid();
                    String gdt_qp_codeid = startAppConfigBean.getGdt_qp_codeid();
                    String gdt_cp_codeid = startAppConfigBean.getGdt_cp_codeid();
                    String csj_xxl_codeid = startAppConfigBean.getCsj_xxl_codeid();
                    // These fields keep the latest config values for findTjPoint, findLockPoint,
                    // checkActivationButton, getPayConfirm and the settings screen extra.
                    forceActive = startAppConfigBean.getForce_active();
                    tjPoints = startAppConfigBean.getTj_points();
                    lockPoints = startAppConfigBean.getLocked_points();
                    payConfirm = startAppConfigBean.getShow_pay_confirm();
                    shareText = startAppConfigBean.getShare_text();
                    // A missing id is stored as an empty string rather than null.
                    if(TextUtils.isEmpty(csj_xxl_codeid)) {
                        csj_xxl_codeid = "";
                    }
                    AdConfigStore.getInstance(IndexActivity.this).setXxlCodeId(csj_xxl_codeid);
                    // Cooldown in seconds for onAppForeground. The observer registration that
                    // follows is what makes onAppForeground and onAppBackground fire; onDestroy
                    // removes it again.
                    kpCooldownSec = startAppConfigBean.getKp_cd_sec();
                    //注册生命周期监听
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(IndexActivity.this);
                    // The aw, kp and qp blocks work the same way, each with its own type tag (jl,
                    // kp, qp). Each decodes the URL-encoded JSON array, keeps only entries whose
                    // plat is csj, gdt or lz, and compares that filtered text with the stored
                    // value. When they match nothing is rewritten, so stored play counts survive
                    // restarts while the config is unchanged.
                    if(!TextUtils.isEmpty(aw_plat_cfg)){
                        JSONArray awArr = new JSONArray(URLDecoder.decode(aw_plat_cfg));
                        JSONArray newAwArr = new JSONArray();
                        for (int i = 0; i < awArr.length(); i++) {
                            JSONObject obj = awArr.getJSONObject(i);
                            String plat = "";
                            if (obj.has("plat")) {
                                plat = obj.getString("plat");
                            }
                            // An entry without a plat key gets an empty plat and is dropped here.
                            if ("csj".equals(plat) || "gdt".equals(plat) || "lz".equals(plat)) {
                                newAwArr.put(obj);
                            }
                        }
                        String newAwPlatCfg = newAwArr.toString();
                        String localAwPlatCfg = AdConfigStore.getInstance(IndexActivity.this).getAwPlatCfg();
                        // On the first run or after any change, the filtered config is saved and
                        // the play-detail list is rebuilt for this type only. Entries of other
                        // types in the same stored list are kept.
                        if(TextUtils.isEmpty(localAwPlatCfg) || !localAwPlatCfg.equals(newAwPlatCfg)){
                            AdConfigStore.getInstance(IndexActivity.this).setAwPlatCfg(newAwPlatCfg);
                            ArrayList<AdPlayDetailBean> list;
                            String localPlays = AdConfigStore.getInstance(IndexActivity.this).getPlayDetails();
                            if(!TextUtils.isEmpty(localPlays)){
                                list = gson.fromJson(localPlays,new TypeToken<List<AdPlayDetailBean>>(){}.getType());
                            }else{
                                list = new ArrayList<AdPlayDetailBean>();
                            }
                            if(list != null && list.size() > 0){
                                // Removes entries while iterating. After list.remove(i) the next
                                // element shifts into index i, so i-- makes the loop look at it
                                // again. For [jl, kp, jl] the loop removes index 0, rechecks kp at
                                // 0, then removes the jl now at index 1, leaving [kp].
                                for(int i=0;i < list.size();i++){
                                    AdPlayDetailBean tempBean = list.get(i);
                                    if(tempBean != null){
                                        if("jl".equals(tempBean.getType())){
                                            list.remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }
                            // The rebuild reads the raw decoded array rather than newAwArr, but
                            // the continue on unknown plats below yields the same set of entries.
                            if(!TextUtils.isEmpty(aw_plat_cfg)){
                                String urlDecodeStr = URLDecoder.decode(aw_plat_cfg);
                                JSONArray jArr = new JSONArray(urlDecodeStr);
                                for(int i=0;i < jArr.length();i++){
                                    JSONObject tempObj = jArr.getJSONObject(i);
                                    if(tempObj != null){
                                        String plat = "";
                                        if (tempObj.has("plat")) {
                                            plat = tempObj.getString("plat");
                                        }
                                        // A missing cnt becomes a target count of 0. Every new
                                        // entry starts with 0 plays, orientation 1 and the type
                                        // tag of its block.
                                        int cnt = 0;
                                        if (tempObj.has("cnt")) {
                                            cnt = tempObj.getInt("cnt");
                                        }
                                        AdPlayDetailBean playDetailBean = new AdPlayDetailBean();
                                        playDetailBean.setTargetPlayCount(cnt);
                                        playDetailBean.setHasPlayCount(0);
                                        playDetailBean.setType("jl");
                                        playDetailBean.setOritation(1);
                                        // Config plat names map to their stored form: csj to
                                        // plat_csj, gdt to plat_gdt and lz to plat_lz.
                                        if ("csj".equals(plat)) {
                                            playDetailBean.setPlat("plat_csj");
                                        } else if ("gdt".equals(plat)) {
                                            playDetailBean.setPlat("plat_gdt");
                                        } else if("lz".equals(plat)){
                                            playDetailBean.setPlat("plat_lz");
                                        }else{
                                            // Any other plat adds no entry, which matches the
                                            // filtering used for the comparison above.
                                            continue;
                                        }
                                        list.add(playDetailBean);
                                    }
                                }
                            }
                            // The whole list, other types included, is written back as one JSON
                            // string, replacing the previous stored list.
                            AdConfigStore.getInstance(IndexActivity.this).setPlayDetails(gson.toJson(list));
                        }
                    }
                    // Same steps as the aw block, with type kp.
                    if(!TextUtils.isEmpty(kp_plat_cfg)){
                        JSONArray kpArr = new JSONArray(URLDecoder.decode(kp_plat_cfg));
                        JSONArray newKpArr = new JSONArray();
                        for (int i = 0; i < kpArr.length(); i++) {
                            JSONObject obj = kpArr.getJSONObject(i);
                            String plat = "";
                            if (obj.has("plat")) {
                                plat = obj.getString("plat");
                            }
                            if ("csj".equals(plat) || "gdt".equals(plat) || "lz".equals(plat)) {
                                newKpArr.put(obj);
                            }
                        }
                        String newKpPlatCfg = newKpArr.toString();
                        String localKpPlatCfg = AdConfigStore.getInstance(IndexActivity.this).getKpPlatCfg();
                        if(TextUtils.isEmpty(localKpPlatCfg) || !localKpPlatCfg.equals(newKpPlatCfg)){
                            AdConfigStore.getInstance(IndexActivity.this).setKpPlatCfg(newKpPlatCfg);
                            ArrayList<AdPlayDetailBean> list;
                            String localPlays = AdConfigStore.getInstance(IndexActivity.this).getPlayDetails();
                            if(!TextUtils.isEmpty(localPlays)){
                                list = gson.fromJson(localPlays,new TypeToken<List<AdPlayDetailBean>>(){}.getType());
                            }else{
                                list = new ArrayList<AdPlayDetailBean>();
                            }
                            if(list != null && list.size() > 0){
                                for(int i=0;i < list.size();i++){
                                    AdPlayDetailBean tempBean = list.get(i);
                                    if(tempBean != null){
                                        if("kp".equals(tempBean.getType())){
                                            list.remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }
                            if(!TextUtils.isEmpty(kp_plat_cfg)){
                                String urlDecodeStr = URLDecoder.decode(kp_plat_cfg);
                                JSONArray jArr = new JSONArray(urlDecodeStr);
                                for(int i=0;i < jArr.length();i++){
                                    JSONObject tempObj = jArr.getJSONObject(i);
                                    if(tempObj != null){
                                        String plat = "";
                                        if (tempObj.has("plat")) {
                                            plat = tempObj.getString("plat");
                                        }
                                        int cnt = 0;
                                        if (tempObj.has("cnt")) {
                                            cnt = tempObj.getInt("cnt");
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
                                        } else if("lz".equals(plat)){
                                            playDetailBean.setPlat("plat_lz");
                                        }else{
                                            continue;
                                        }
                                        list.add(playDetailBean);
                                    }
                                }
                            }
                            AdConfigStore.getInstance(IndexActivity.this).setPlayDetails(gson.toJson(list));
                        }
                    }
                    // Same steps again, with type qp.
                    if(!TextUtils.isEmpty(qp_plat_cfg)){
                        JSONArray kpArr = new JSONArray(URLDecoder.decode(qp_plat_cfg));
                        JSONArray newQpArr = new JSONArray();
                        for (int i = 0; i < kpArr.length(); i++) {
                            JSONObject obj = kpArr.getJSONObject(i);
                            String plat = "";
                            if (obj.has("plat")) {
                                plat = obj.getString("plat");
                            }
                            if ("csj".equals(plat) || "gdt".equals(plat) || "lz".equals(plat)) {
                                newQpArr.put(obj);
                            }
                        }
                        String newQpPlatCfg = newQpArr.toString();
                        String localQpPlatCfg = AdConfigStore.getInstance(IndexActivity.this).getQpPlatCfg();
                        if(TextUtils.isEmpty(localQpPlatCfg) || !localQpPlatCfg.equals(newQpPlatCfg)){
                            AdConfigStore.getInstance(IndexActivity.this).setQpPlatCfg(newQpPlatCfg);
                            ArrayList<AdPlayDetailBean> list;
                            String localPlays = AdConfigStore.getInstance(IndexActivity.this).getPlayDetails();
                            if(!TextUtils.isEmpty(localPlays)){
                                list = gson.fromJson(localPlays,new TypeToken<List<AdPlayDetailBean>>(){}.getType());
                            }else{
                                list = new ArrayList<AdPlayDetailBean>();
                            }
                            if(list != null && list.size() > 0){
                                for(int i=0;i < list.size();i++){
                                    AdPlayDetailBean tempBean = list.get(i);
                                    if(tempBean != null){
                                        if("qp".equals(tempBean.getType())){
                                            list.remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }
                            if(!TextUtils.isEmpty(qp_plat_cfg)){
                                String urlDecodeStr = URLDecoder.decode(qp_plat_cfg);
                                JSONArray jArr = new JSONArray(urlDecodeStr);
                                for(int i=0;i < jArr.length();i++){
                                    JSONObject tempObj = jArr.getJSONObject(i);
                                    if(tempObj != null){
                                        String plat = "";
                                        if (tempObj.has("plat")) {
                                            plat = tempObj.getString("plat");
                                        }
                                        int cnt = 0;
                                        if (tempObj.has("cnt")) {
                                            cnt = tempObj.getInt("cnt");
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
                                        } else if("lz".equals(plat)){
                                            playDetailBean.setPlat("plat_lz");
                                        }else{
                                            continue;
                                        }
                                        list.add(playDetailBean);
                                    }
                                }
                            }
                            AdConfigStore.getInstance(IndexActivity.this).setPlayDetails(gson.toJson(list));
                        }
                    }
                    // The cp block differs from the three above. The raw cp_plat_cfg is compared
                    // without filtering and without an emptiness check first, so an empty stored
                    // value always triggers a rewrite. If the received value is also empty, the
                    // rewrite leaves the list with no cp entries.
                    String localCpPlatCfg = AdConfigStore.getInstance(IndexActivity.this).getCpPlatCfg();
                    if(TextUtils.isEmpty(localCpPlatCfg) || !localCpPlatCfg.equals(cp_plat_cfg)){
                        AdConfigStore.getInstance(IndexActivity.this).setCpPlatCfg(cp_plat_cfg);
                        ArrayList<AdPlayDetailBean> list;
                        String localPlays = AdConfigStore.getInstance(IndexActivity.this).getPlayDetails();
                        if(!TextUtils.isEmpty(localPlays)){
                            list = gson.fromJson(localPlays,new TypeToken<List<AdPlayDetailBean>>(){}.getType());
                        }else{
                            list = new ArrayList<AdPlayDetailBean>();
                        }
                        if(list != null && list.size() > 0){
                            for(int i=0;i < list.size();i++){
                                AdPlayDetailBean tempBean = list.get(i);
                                if(tempBean != null){
                                    if("cp".equals(tempBean.getType())){
                                        list.remove(i);
                                        i--;
                                    }
                                }
                            }
                        }
                        if(!TextUtils.isEmpty(cp_plat_cfg)){
                            String urlDecodeStr = URLDecoder.decode(cp_plat_cfg);
                            JSONArray jArr = new JSONArray(urlDecodeStr);
                            for(int i=0;i < jArr.length();i++){
                                JSONObject tempObj = jArr.getJSONObject(i);
                                if(tempObj != null){
                                    String plat = "";
                                    if (tempObj.has("plat")) {
                                        plat = tempObj.getString("plat");
                                    }
                                    int cnt = 0;
                                    if (tempObj.has("cnt")) {
                                        cnt = tempObj.getInt("cnt");
                                    }
                                    AdPlayDetailBean playDetailBean = new AdPlayDetailBean();
                                    playDetailBean.setTargetPlayCount(cnt);
                                    playDetailBean.setHasPlayCount(0);
                                    playDetailBean.setType("cp");
                                    playDetailBean.setOritation(1);
                                    // Only csj and gdt are mapped here. An entry with any other
                                    // plat, lz included, is still added, with its plat left unset.
                                    if ("csj".equals(plat)) {
                                        playDetailBean.setPlat("plat_csj");
                                    } else if ("gdt".equals(plat)) {
                                        playDetailBean.setPlat("plat_gdt");
                                    }
                                    list.add(playDetailBean);
                                }
                            }
                        }
                        // Written back the same way as the other types, so the stored list now
                        // holds this block's cp entries alongside the rest.
                        AdConfigStore.getInstance(IndexActivity.this).setPlayDetails(gson.toJson(list));
                    }
                    //保存广告id
                    String localAdIds = AdConfigStore.getInstance(IndexActivity.this).getAdIds();
                    // The eight ids are joined into one string for the comparison with the stored
                    // value. In Java string concatenation, a null id contributes the text null.
                    String newAdIds = csj_aw_codeid + csj_kp_codeid + gdt_aw_codeid + gdt_kp_codeid + csj_qp_codeid + csj_cp_codeid + gdt_qp_codeid +gdt_cp_codeid;
                    if(TextUtils.isEmpty(localAdIds) || !localAdIds.equals(newAdIds)){
                        AdConfigStore.getInstance(IndexActivity.this).setAdIds(newAdIds);
                        Adids adids = new Adids();
                        adids.setCsj_aw_codeid(csj_aw_codeid);
                        adids.setCsj_kp_codeid(csj_kp_codeid);
                        adids.setGdt_aw_codeid(gdt_aw_codeid);
                        adids.setGdt_kp_codeid(gdt_kp_codeid);
                        adids.setCsj_qp_codeid(csj_qp_codeid);
                        adids.setCsj_cp_codeid(csj_cp_codeid);
                        adids.setGdt_qp_codeid(gdt_qp_codeid);
                        adids.setGdt_cp_codeid(gdt_cp_codeid);
                        // The key ends up holding the Adids JSON, replacing the joined string
                        // written just above.
                        AdConfigStore.getInstance(IndexActivity.this).setAdIds(gson.toJson(adids));
                    }
                    // When offline, no splash ad is requested and the overlay is dismissed at
                    // once. When online, the overlay is dismissed only from the ad's error or
                    // success callback, because onAdShow does nothing.
                    if(NetworkUtils.isOffline(IndexActivity.this)){
                        dismissSplashScreen();
                    }else{
                        // The ad is drawn into splashContainer using the screen width and
                        // contentOffset computed in initViews.
                        AdLoader.getInstance(IndexActivity.this).loadSplashAd(IndexActivity.this, splashContainer, screenWidth, contentOffset, new AdLoader.AdListener() {
                            @Override
                            public void onAdShow(AdShowBean adShowBean) {

                            }
                            @Override
                            public void onAdError(AdErrorBean adErrorBean) {
                                dismissSplashScreen();
                            }
                            @Override
                            public void onAdSuccess(AdSuccessBean adSuccessBean) {
                                // The dismiss happens whatever the bean holds. The null check only
                                // guards the report, which records the ad under the kp1 label with
                                // its code id, type and click count.
                                dismissSplashScreen();
                                if(adSuccessBean != null){
                                    String adid = adSuccessBean.getCodeid();
                                    String adtype = adSuccessBean.getType();
                                    int bonus = adSuccessBean.getClickCnt();
                                    AdStatistics.report(IndexActivity.this,"kp1",adtype,adid,bonus);
                                }
                            }
                        });
                    }
                    // When an OAID certificate is configured, login waits at most one second for
                    // the OAID lookup. Without a certificate, login starts immediately.
                    String oaid_cert = startAppConfigBean.getOaid_cert();
                    if (!TextUtils.isEmpty(oaid_cert)) {
                        // Whichever comes first decides. If this timeout fires first, it marks
                        // adTimedOut and logs in, and a later onOaid only saves the id. If onOaid
                        // comes first, it cancels this runnable and logs in itself. In both orders
                        // only one of them calls loginAnonymously.
                        final Runnable timeoutRunnable = new Runnable() {
                            @Override
                            public void run() {
                                //超时了,先登录
                                adTimedOut = true;
                                loginAnonymously();
                            }
                        };
                        try {
                            //1s超时
                            mainHandler.postDelayed(timeoutRunnable, 1 * 1000);
                            OaidHelper oaidHelper = new OaidHelper(new OaidHelper.OaidCallback() {
                                @Override
                                public void onOaid(@NonNull String oaid) {
                                    mainHandler.removeCallbacks(timeoutRunnable);
                                    // An empty OAID is not saved, but login still goes ahead.
                                    if (!TextUtils.isEmpty(oaid)) {
                                        LocalStore.getInstance(IndexActivity.this).saveOaid(oaid);
                                    }
                                    if (!adTimedOut) {
                                        loginAnonymously();
                                    }
                                }
                            });
                            // The certificate arrives URL-encoded in the config and is decoded
                            // before it is handed to OaidHelper.
                            oaidHelper.fetch(IndexActivity.this, URLDecoder.decode(oaid_cert));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If setting up the lookup throws, the pending timeout is cancelled
                            // first, so the login below is not followed by a second one from the
                            // timeout.
                            mainHandler.removeCallbacks(timeoutRunnable);
                            loginAnonymously();
                        }
                    } else {
                        loginAnonymously();
                    }
                }else{
                    // A non-zero config status takes the same fallback: the splash goes out and
                    // login starts anyway.
                    dismissSplashScreen();
                    loginAnonymously();
                }
            }

            @Override
            public void requestFailure(HttpRequest request, IOException e) {
                dismissSplashScreen();
                loginAnonymously();
            }
        });
    }

    /**
     * Returns the first entry whose scene equals the argument. It returns null for an empty scene,
     * a missing or empty list, or no match.
     */
    public TiliBean findTiliByScene(String scene) {
        if (TextUtils.isEmpty(scene) || tiliBeans == null || tiliBeans.size() <= 0) {
            return null;
        }
        for (TiliBean bean : tiliBeans) {
            if (scene.equals(bean.getScene())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Makes two passes over tiliBeans. The first finds the entry for scene and takes its
     * parent_scene; the second returns the entry whose scene equals that parent. With entries
     * {scene a, parent b} and {scene b}, findParentTili("a") returns the b entry. If a has no
     * parent, or no b entry exists, it returns null.
     */
    public TiliBean findParentTili(String scene) {
        if (TextUtils.isEmpty(scene) || tiliBeans == null || tiliBeans.size() <= 0) {
            return null;
        }
        String parentScene = "";
        for (TiliBean bean : tiliBeans) {
            if (scene.equals(bean.getScene())) {
                parentScene = bean.getParent_scene();
                break;
            }
        }
        if (TextUtils.isEmpty(parentScene)) {
            return null;
        }
        for (TiliBean bean : tiliBeans) {
            if (parentScene.equals(bean.getScene())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Finds the tracking point whose URL-decoded tjpath equals code. It returns null when the list
     * or the code is empty, when AppManager has no top activity, or when that activity's simple
     * class name is empty. Entries missing a tjid or a tjpath are skipped.
     */
    public TjPointBean findTjPoint(String code) {
        if (tjPoints == null || tjPoints.size() <= 0  || TextUtils.isEmpty(code)) {
            return null;
        }
        Activity activity = AppManager.getInstance().getTopActivity();
        if (activity == null) {
            return null;
        }
        String className = activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        for (TjPointBean bean : tjPoints) {
            String tjid = bean.getTjid();
            String tjpath = bean.getTjpath();
            if (TextUtils.isEmpty(tjid) || TextUtils.isEmpty(tjpath)) {
                continue;
            }
            // tjpath is kept encoded in the config, so the comparison is made on the decoded text.
            tjpath = URLDecoder.decode(tjpath);
            if (code.equals(tjpath)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Returns the first locked-point entry from the app config whose scene matches. It returns
     * null on an empty scene or an empty list.
     */
    public LockPointBean findLockPoint(String scene) {
        if (TextUtils.isEmpty(scene) || lockPoints == null || lockPoints.size() <= 0) {
            return null;
        }
        for (LockPointBean bean : lockPoints) {
            if (scene.equals(bean.getScene())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Refreshes the avatar after login and on each resume while LocalStore reports a logged-in
     * user. Only a status-0 response with a non-empty headurl changes the image, and network
     * failures are ignored.
     */
    public void fetchUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "getUserInfo");
        HttpClient.getInstance().post(this, "https://app.service.example//webservice/account/UserInfo.ashx", params, "", new HttpClient.HttpCallback() {
            @Override
            public void requestSuccess(String data) throws Exception {
                if(TextUtils.isEmpty(data)){
                    return;
                }
                UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
                int status = userInfoBean.getStatus();
                if (status == 0) {
                    String headurl = userInfoBean.getHeadurl();
                    if (!TextUtils.isEmpty(headurl)) {
                        ImageLoader.load(IndexActivity.this, headImage, URLDecoder.decode(headurl));
                    }
                } else {
                    ResponseErrorHandler.handle(IndexActivity.this, data);
                }
            }

            @Override
            public void requestFailure(HttpRequest request, IOException e) {

            }
        });
    }

    /**
     * Refreshes the VIP state. The result is saved to LocalStore, the header switches between its
     * VIP and non-VIP look, and the lock overlays are redrawn. A network failure leaves the
     * current header as it is.
     */
    public void fetchVipInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", "getUserVipInfo");
        HttpClient.getInstance().post(this, "https://app.service.example//miniapp/com/vip/vip.ashx", params,"", new HttpClient.HttpCallback() {
            @Override
            public void requestSuccess(String data) throws Exception {
                if(TextUtils.isEmpty(data)){
                    return;
                }
                VipInfoBean vipInfoBean = gson.fromJson(data,VipInfoBean.class);
                int status = vipInfoBean.getStatus();
                if (status == 0) {
                    String isVip = vipInfoBean.getIsvip();		    	//1：是VIP
                    // Only the exact string "1" counts as VIP. Any other value, null included,
                    // stores false and shows the non-VIP header.
                    LocalStore.getInstance(IndexActivity.this).setVip("1".equals(isVip));
                    if ("1".equals(isVip)) {
                        topVipIcon.setImageResource(R.mipmap.mine_vip_1);
                        topIsVip.setVisibility(View.VISIBLE);
                        topNotVip.setVisibility(View.GONE);
                        playHeaderAnimations(true);
                    } else{
                        topVipIcon.setImageResource(R.mipmap.mine_vip_2);
                        topIsVip.setVisibility(View.GONE);
                        topNotVip.setVisibility(View.VISIBLE);
                        playHeaderAnimations(false);
                    }
                    // The lock overlays are redrawn after the VIP flag has been saved and the
                    // header updated.
                    applyLockStates();
                } else {
                    ResponseErrorHandler.handle(IndexActivity.this, data);
                }
            }

            @Override
            public void requestFailure(HttpRequest request, IOException e) {

            }
        });
    }

    /**
     * Starts the splash exit at most once. Several paths call it (config failures, offline, ad
     * error, ad success), and splashExiting turns every later call into a no-op. splashFinished is
     * set and onSplashFinished called right away, but the views are hidden and emptied only when
     * the animation ends.
     */
    public final void dismissSplashScreen() {
        if (splashExiting) {
            return;
        }
        splashExiting = true;
        Animation out = AnimationUtils.loadAnimation(this, R.anim.splash_out);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // When the exit animation ends, the overlay is hidden and the ad views are removed
            // from splashContainer.
            @Override
            public void onAnimationEnd(Animation animation) {
                splashAdLayout.setVisibility(View.GONE);
                splashContainer.removeAllViews();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        splashAdLayout.startAnimation(out);
        // onResume checks this flag and calls onSplashFinished again on every resume after the
        // splash has started to leave.
        splashFinished = true;
        onSplashFinished();
    }

    /**
     * Called once from onCreate. It records launch statistics, binds and wires every view, selects
     * the home tab, then starts initDeviceAndConfig, either directly or after the ad sequence when
     * privacy has not been agreed.
     */
    public final void initViews() {
        screenHeight = ScreenUtils.getScreenHeight(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        contentOffset = ScreenUtils.getScreenHeight(this) + statusHeight;
        // The device token is cleared on every start.
        LocalStore.getInstance(this).setDeviceToken("");
        // The first launch time is written once, in milliseconds, and kept on later starts. The
        // launch count goes up by one on every onCreate, so a stored 3 becomes 4.
        if (TextUtils.isEmpty(LocalStore.getInstance(this).getFirstLaunchTime())) {
            LocalStore.getInstance(this).setFirstLaunchTime("" + System.currentTimeMillis());
        }
        int launchCount = LocalStore.getInstance(this).getLaunchCount() + 1;
        LocalStore.getInstance(this).setLaunchCount(launchCount);

        splashContainer = (FrameLayout) findViewById(R.id.splash_container);
        splashAdLayout = (LinearLayout) findViewById(R.id.ll_splashad);
        splashAdLayout.setVisibility(View.VISIBLE);
        floatContainer = (FrameLayout) findViewById(R.id.fl_float);
        FrameLayout flHead = (FrameLayout) findViewById(R.id.fl_head);
        flHead.setOnClickListener(clickListener);
        headImage = (ImageView) findViewById(R.id.iv_head);
        topVipIcon = (ImageView) findViewById(R.id.iv_top_vip_icon);
        FrameLayout flOpenVip = (FrameLayout) findViewById(R.id.fl_open_vip);
        flOpenVip.setOnClickListener(clickListener);
        topIsVip = (ImageView) findViewById(R.id.iv_top_isvip);
        topNotVip = (ImageView) findViewById(R.id.iv_top_notvip);
        ImageView ivVipXl = (ImageView) findViewById(R.id.iv_vip_xl);
        ivVipXl.setOnClickListener(clickListener);
        ImageView ivRqq = (ImageView) findViewById(R.id.iv_rqq);
        ivRqq.setOnClickListener(clickListener);
        // Corner radius of 23 dp, converted to pixels and applied to every tile image below.
        float radius = ScreenUtils.dpToPx(this, 23);
        listSgqm = (LinearLayout) findViewById(R.id.ll_list_sgqm);
        // Each lockable tile gets three bindings: its clickable frame wired to clickListener, its
        // lock overlay frame and icon kept in fields, and its rounded image.
        FrameLayout flRssz = (FrameLayout) findViewById(R.id.fl_rssz);
        lockRsszFrame = (FrameLayout) findViewById(R.id.fl_lock_rssz);
        lockRsszIcon = (ImageView) findViewById(R.id.iv_lock_rssz);
        flRssz.setOnClickListener(clickListener);
        RoundedImageView ivRssz = (RoundedImageView) findViewById(R.id.iv_rssz);
        ivRssz.setCornerRadius(radius);
        FrameLayout flSys = (FrameLayout) findViewById(R.id.fl_sys);
        lockSysFrame = (FrameLayout) findViewById(R.id.fl_lock_sys);
        lockSysIcon = (ImageView) findViewById(R.id.iv_lock_sys);
        flSys.setOnClickListener(clickListener);
        RoundedImageView ivSys = (RoundedImageView) findViewById(R.id.iv_sys);
        ivSys.setCornerRadius(radius);
        // Tiles without a lock overlay, this one and rsws, are bound only for the click and the
        // corner radius.
        FrameLayout flRsxs = (FrameLayout) findViewById(R.id.fl_rsxs);
        flRsxs.setOnClickListener(clickListener);
        RoundedImageView ivRsxs = (RoundedImageView) findViewById(R.id.iv_rsxs);
        ivRsxs.setCornerRadius(radius);
        FrameLayout flBdx = (FrameLayout) findViewById(R.id.fl_bdx);
        lockBdxFrame = (FrameLayout) findViewById(R.id.fl_lock_bdx);
        lockBdxIcon = (ImageView) findViewById(R.id.iv_lock_bdx);
        flBdx.setOnClickListener(clickListener);
        RoundedImageView ivBdx = (RoundedImageView) findViewById(R.id.iv_bdx);
        ivBdx.setCornerRadius(radius);
        FrameLayout flZgl = (FrameLayout) findViewById(R.id.fl_zgl);
        lockZglFrame = (FrameLayout) findViewById(R.id.fl_lock_zgl);
        lockZglIcon = (ImageView) findViewById(R.id.iv_lock_zgl);
        flZgl.setOnClickListener(clickListener);
        RoundedImageView ivZgl = (RoundedImageView) findViewById(R.id.iv_zgl);
        ivZgl.setCornerRadius(radius);
        FrameLayout flSdfh = (FrameLayout) findViewById(R.id.fl_sdfh);
        lockSdfhFrame = (FrameLayout) findViewById(R.id.fl_lock_sdfh);
        lockSdfhIcon = (ImageView) findViewById(R.id.iv_lock_sdfh);
        flSdfh.setOnClickListener(clickListener);
        RoundedImageView ivSdfh = (RoundedImageView) findViewById(R.id.iv_sdfh);
        ivSdfh.setCornerRadius(radius);
        FrameLayout flRsws = (FrameLayout) findViewById(R.id.fl_rsws);
        flRsws.setOnClickListener(clickListener);
        RoundedImageView ivRsws = (RoundedImageView) findViewById(R.id.iv_rsws);
        ivRsws.setCornerRadius(radius);
        FrameLayout flAdd10 = (FrameLayout) findViewById(R.id.fl_add10);
        lockAdd10Frame = (FrameLayout) findViewById(R.id.fl_lock_add10);
        lockAdd10Icon = (ImageView) findViewById(R.id.iv_lock_add10);
        flAdd10.setOnClickListener(clickListener);
        RoundedImageView ivAdd10 = (RoundedImageView) findViewById(R.id.iv_add10);
        ivAdd10.setCornerRadius(radius);
        FrameLayout flCut10 = (FrameLayout) findViewById(R.id.fl_cut10);
        lockCut10Frame = (FrameLayout) findViewById(R.id.fl_lock_cut10);
        lockCut10Icon = (ImageView) findViewById(R.id.iv_lock_cut10);
        flCut10.setOnClickListener(clickListener);
        RoundedImageView ivCut10 = (RoundedImageView) findViewById(R.id.iv_cut10);
        ivCut10.setCornerRadius(radius);
        FrameLayout flAddCut10 = (FrameLayout) findViewById(R.id.fl_addut10);
        lockAddCut10Frame = (FrameLayout) findViewById(R.id.fl_lock_addcut10);
        lockAddCut10Icon = (ImageView) findViewById(R.id.iv_lock_addcut10);
        flAddCut10.setOnClickListener(clickListener);
        RoundedImageView ivAddCut10 = (RoundedImageView) findViewById(R.id.iv_addcut10);
        ivAddCut10.setCornerRadius(radius);
        listShsj = (LinearLayout) findViewById(R.id.ll_list_shsj);
        FrameLayout flYsrz = (FrameLayout) findViewById(R.id.fl_ysrz);
        lockYsrzFrame = (FrameLayout) findViewById(R.id.fl_lock_ysrz);
        lockYsrzIcon = (ImageView) findViewById(R.id.iv_lock_ysrz);
        flYsrz.setOnClickListener(clickListener);
        RoundedImageView ivYsrz = (RoundedImageView) findViewById(R.id.iv_ysrz);
        ivYsrz.setCornerRadius(radius);
        FrameLayout flTxrz = (FrameLayout) findViewById(R.id.fl_txrz);
        lockTxrzFrame = (FrameLayout) findViewById(R.id.fl_lock_txrz);
        lockTxrzIcon = (ImageView) findViewById(R.id.iv_lock_txrz);
        flTxrz.setOnClickListener(clickListener);
        RoundedImageView ivTxrz = (RoundedImageView) findViewById(R.id.iv_txrz);
        ivTxrz.setCornerRadius(radius);
        FrameLayout flZlrz = (FrameLayout) findViewById(R.id.fl_zlrz);
        lockZlrzFrame = (FrameLayout) findViewById(R.id.fl_lock_zlrz);
        lockZlrzIcon = (ImageView) findViewById(R.id.iv_lock_zlrz);
        flZlrz.setOnClickListener(clickListener);
        RoundedImageView ivZlrz = (RoundedImageView) findViewById(R.id.iv_zlrz);
        ivZlrz.setCornerRadius(radius);
        FrameLayout flCdrz = (FrameLayout) findViewById(R.id.fl_cdrz);
        lockCdrzFrame = (FrameLayout) findViewById(R.id.fl_lock_cdrz);
        lockCdrzIcon = (ImageView) findViewById(R.id.iv_lock_cdrz);
        flCdrz.setOnClickListener(clickListener);
        RoundedImageView ivCdrz = (RoundedImageView) findViewById(R.id.iv_cdrz);
        ivCdrz.setCornerRadius(radius);
        listSwtz = (LinearLayout) findViewById(R.id.ll_list_swtz);
        FrameLayout flFlsw = (FrameLayout) findViewById(R.id.fl_flsw);
        lockFlswFrame = (FrameLayout) findViewById(R.id.fl_lock_flsw);
        lockFlswIcon = (ImageView) findViewById(R.id.iv_lock_flsw);
        flFlsw.setOnClickListener(clickListener);
        RoundedImageView ivFlsw = (RoundedImageView) findViewById(R.id.iv_flsw);
        ivFlsw.setCornerRadius(radius);
        FrameLayout flDwbm = (FrameLayout) findViewById(R.id.fl_dwbm);
        lockDwbmFrame = (FrameLayout) findViewById(R.id.fl_lock_dwbm);
        lockDwbmIcon = (ImageView) findViewById(R.id.iv_lock_dwbm);
        flDwbm.setOnClickListener(clickListener);
        RoundedImageView ivDwbm = (RoundedImageView) findViewById(R.id.iv_dwbm);
        ivDwbm.setCornerRadius(radius);
        FrameLayout flTxbh = (FrameLayout) findViewById(R.id.fl_txbh);
        lockTxbhFrame = (FrameLayout) findViewById(R.id.fl_lock_txbh);
        lockTxbhIcon = (ImageView) findViewById(R.id.iv_lock_txbh);
        flTxbh.setOnClickListener(clickListener);
        RoundedImageView ivTxbh = (RoundedImageView) findViewById(R.id.iv_txbh);
        ivTxbh.setCornerRadius(radius);
        FrameLayout flSzbh = (FrameLayout) findViewById(R.id.fl_szbh);
        lockSzbhFrame = (FrameLayout) findViewById(R.id.fl_lock_szbh);
        lockSzbhIcon = (ImageView) findViewById(R.id.iv_lock_szbh);
        flSzbh.setOnClickListener(clickListener);
        RoundedImageView ivSzbh = (RoundedImageView) findViewById(R.id.iv_szbh);
        ivSzbh.setCornerRadius(radius);
        FrameLayout flJyds = (FrameLayout) findViewById(R.id.fl_jyds);
        lockJydsFrame = (FrameLayout) findViewById(R.id.fl_lock_jyds);
        lockJydsIcon = (ImageView) findViewById(R.id.iv_lock_jyds);
        flJyds.setOnClickListener(clickListener);
        RoundedImageView ivJyds = (RoundedImageView) findViewById(R.id.iv_jyds);
        ivJyds.setCornerRadius(radius);
        FrameLayout flSljy = (FrameLayout) findViewById(R.id.fl_sljy);
        lockSljyFrame = (FrameLayout) findViewById(R.id.fl_lock_sljy);
        lockSljyIcon = (ImageView) findViewById(R.id.iv_lock_sljy);
        flSljy.setOnClickListener(clickListener);
        RoundedImageView ivSljy = (RoundedImageView) findViewById(R.id.iv_sljy);
        ivSljy.setCornerRadius(radius);
        // The list row is made at least one screen wide inside the horizontal scroll view.
        LinearLayout llList = (LinearLayout) findViewById(R.id.ll_list);
        llList.setMinimumWidth(ScreenUtils.getScreenWidth(this));
        tabHome = (LinearLayout) findViewById(R.id.ll_tab_sgqm);
        tabHomeBg = (FrameLayout) findViewById(R.id.fl_tab_bg_sgqm);
        tabHomeIcon = (ImageView) findViewById(R.id.iv_tab_icon_sgqm);
        tabShsj = (LinearLayout) findViewById(R.id.ll_tab_shsj);
        tabShsjBg = (FrameLayout) findViewById(R.id.fl_tab_bg_shsj);
        tabShsjIcon = (ImageView) findViewById(R.id.iv_tab_icon_shsj);
        tabSwtz = (LinearLayout) findViewById(R.id.ll_tab_swtz);
        tabSwtzBg = (FrameLayout) findViewById(R.id.fl_tab_bg_swtz);
        tabSwtzIcon = (ImageView) findViewById(R.id.iv_tab_icon_swtz);

        tabHome.setOnClickListener(clickListener);
        tabShsj.setOnClickListener(clickListener);
        tabSwtz.setOnClickListener(clickListener);
        // performClick goes through clickListener and handleClick, so the home tab is highlighted
        // and its list shown at startup.
        tabHome.performClick();
        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        ScrollViewHelper.disableOverScroll(scrollView);
        // Without agreed privacy, startup runs the ad sequence first. A result of 0 at any step
        // starts initDeviceAndConfig, 1 moves on to playNext and then playLast, and any other
        // value ends the chain without fetching config. args[0] is cast to Integer, so each step
        // must pass an Integer first.
        if (!LocalStore.getInstance(this).isAgreedPrivacy()) {
            AdSequenceManager.getInstance().play(this, new AdCallback() {
                @Override
                public void onResult(Object... args) {
                    if (0 == ((Integer) args[0])) {
                        initDeviceAndConfig();
                    } else if (1 == ((Integer) args[0])) {
                        AdSequenceManager.getInstance().playNext(IndexActivity.this, new AdCallback() {
                            @Override
                            public void onResult(Object... args) {
                                if (0 == ((Integer) args[0])) {
                                    initDeviceAndConfig();
                                } else if (1 == ((Integer) args[0])) {
                                    AdSequenceManager.getInstance().playLast(IndexActivity.this, new AdCallback() {
                                        @Override
                                        public void onResult(Object... args) {
                                            if (0 == ((Integer) args[0])) {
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
        } else {
            initDeviceAndConfig();
        }
    }

    /**
     * True while the WeChat login overlay is visible.
     */
    public boolean isWxLoginShowing() {
        FrameLayout flWxLoginPage = (FrameLayout) findViewById(R.id.fl_wx_login_page);
        return flWxLoginPage.getVisibility() == View.VISIBLE;
    }

    /**
     * Uses AutoLogin when both a user id and a token are stored; otherwise it registers a new user
     * through UserReg. No params are posted. On status 0 it saves the credentials, sets loggedIn,
     * refreshes the header and locks, then checks the activation button and loads the scene
     * config. It is reached from fetchAppConfig and from WeChat login success when no login has
     * succeeded yet.
     */
    public final void loginAnonymously() {
        String userId = LocalStore.getInstance(this).getUserId();
        String token = LocalStore.getInstance(this).getToken();
        String urlString;
        boolean autoLogin = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
        if (autoLogin){
            urlString = "https://app.service.example//webservice/base/AutoLogin.ashx";
        }else{
            urlString = "https://app.service.example//webservice/base/UserReg.ashx";
        }
        HttpClient.getInstance().post(this, urlString, null,"", new HttpClient.HttpCallback() {
            @Override
            public void requestSuccess(String data) throws Exception {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // An empty body or an unparsable reply ends here without a toast, leaving loggedIn
                // unchanged.
                UserAccountBean userAccountBean = gson.fromJson(data, UserAccountBean.class);
                if(userAccountBean == null){
                    return;
                }
                int status = userAccountBean.getStatus();
                if (status == 0) {
                    String userid = userAccountBean.getUserid();
                    String token = userAccountBean.getToken();
                    // An empty user id keeps the stored one, while the token is saved even when
                    // empty.
                    if (!TextUtils.isEmpty(userid)) {
                        LocalStore.getInstance(IndexActivity.this).saveUserId(userid);
                    }
                    LocalStore.getInstance(IndexActivity.this).saveToken(token);
                    loggedIn = true;
                    // isLogin is a LocalStore flag separate from loggedIn. When it is set, user
                    // and VIP info are fetched. When it is not, the locks are drawn at once and
                    // the header gets the default avatar and the non-VIP look.
                    if (LocalStore.getInstance(IndexActivity.this).isLogin()) {
                        fetchUserInfo();
                        fetchVipInfo();
                    } else {
                        applyLockStates();
                        headImage.setImageResource(R.mipmap.mine_mrtx);
                        topVipIcon.setImageResource(R.mipmap.mine_vip_2);
                        topIsVip.setVisibility(View.GONE);
                        topNotVip.setVisibility(View.VISIBLE);
                        playHeaderAnimations(false);
                    }
                    // Runs on every successful login, whatever isLogin reports.
                    checkActivationButton();
                    fetchSceneConfig();
                } else {
                    ResponseErrorHandler.handle(IndexActivity.this, data);
                }
            }

            // A network failure shows a toast and leaves loggedIn false, so gated clicks do
            // nothing until a later login succeeds.
            @Override
            public void requestFailure(HttpRequest request, IOException e) {
                ToastUtil.showShort("请检查当前网络!");
            }
        });
    }

    /**
     * Dispatches a click by view id, after dropping clicks that clickFilter.isFastClick catches.
     * Tabs and the rsxs, ysrz, txrz and zlrz tiles work before login; every other branch returns
     * silently while loggedIn is false.
     */
    public final void handleClick(View v) {
        if (clickFilter.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if(id == R.id.fl_head){
            if (!loggedIn) {
                return;
            }
            Intent intent = new Intent(IndexActivity.this, SettingActivity.class);
            intent.putExtra("share_info", shareText);
            startActivity(intent);
        }else if(id == R.id.fl_open_vip){
            if (!loggedIn) {
                return;
            }
            // Clears any deferred unlock, so a payment started from this button cannot run an
            // older game-opening action in onActivityResult. The czVip click is then reported
            // through ClickReporter.
            setPendingAction(null);
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("czVip");
            ClickReporter.report(IndexActivity.this, clickBean);
        }else if(id == R.id.iv_vip_xl){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, VipYxActivity.class));
        }else if(id == R.id.iv_rqq){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, VipYxActivity.class));
        }else if(id == R.id.ll_tab_sgqm){
            switchTab(tabHome);
        }else if(id == R.id.ll_tab_shsj){
            switchTab(tabShsj);
        }else if(id == R.id.ll_tab_swtz){
            switchTab(tabSwtz);
        }else if(id == R.id.fl_rssz){
            if (!loggedIn) {
                return;
            }
            // Opens directly, with no lock check.
            startActivity(new Intent(IndexActivity.this, RsszActivity.class));
        }else if(id == R.id.fl_sys){
            if (!loggedIn) {
                return;
            }
            // The same flow as checkUnlockThen, written out for the sys point; the login check
            // above runs before the lock lookup.
            final LockPointBean lockPoint = LockPointManager.getPoint("sys");
            final Runnable openSys = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, SysActivity.class);
                    startActivity(intent);
                }
            };
            LockPointManager.checkLock(this, floatContainer, lockPoint, new LockCheckCallback() {
                @Override
                public void onSuccess(int result) {
                    // Results 0, 1 and 4 unlock at once: the unlocked flag is saved, the overlays
                    // are redrawn and the activity opens. Results 2, 3 and 5 defer the same steps
                    // to pendingAction. Any other result does nothing.
                    if (result == 0 || result == 1 || result == 4) {
                        LocalStore.getInstance(IndexActivity.this).setLockUnlocked("sys", true);
                        applyLockStates();
                        openSys.run();
                    } else if (result == 2 || result == 3 || result == 5) {
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // The deferred path runs later from onActivityResult, so it first
                                // hides and empties floatContainer.
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(IndexActivity.this).setLockUnlocked("sys", true);
                                applyLockStates();
                                openSys.run();
                            }
                        });
                    }
                }
            });
        }else if(id == R.id.fl_rsxs){
            // Opens without a login or lock check, like the ysrz, txrz and zlrz tiles below.
            Intent intent = new Intent(IndexActivity.this, RsxsActivity.class);
            startActivity(intent);
        }else if(id == R.id.fl_bdx){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, BdxActivity.class));
        }else if(id == R.id.fl_zgl){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, ZglActivity.class));
        }else if(id == R.id.fl_sdfh){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, SdfhActivity.class));
        }else if(id == R.id.fl_rsws){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, RswsActivity.class));
        }else if(id == R.id.fl_add10){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, Add10Activity.class));
        }else if(id == R.id.fl_cut10){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, Cut10Activity.class));
        }else if(id == R.id.fl_addut10){
            if (!loggedIn) {
                return;
            }
            startActivity(new Intent(IndexActivity.this, AddCut10Activity.class));
        }else if(id == R.id.fl_ysrz){
            Intent intent = new Intent(IndexActivity.this, YsrzListActivity.class);
            startActivity(intent);
        }else if(id == R.id.fl_txrz){
            Intent intent = new Intent(IndexActivity.this, TxrzListActivity.class);
            startActivity(intent);
        }else if(id == R.id.fl_zlrz){
            Intent intent = new Intent(IndexActivity.this, ZlrzListActivity.class);
            startActivity(intent);
        }else if(id == R.id.fl_cdrz){
            // The code passed here is also the one applyLockStates reads to draw this tile's
            // overlay; this tile uses cdbj and its overlay is lockCdrzFrame.
            checkUnlockThen("cdbj", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, CdbjActivity.class);
                    startActivity(intent);
                }
            });
        }else if(id == R.id.fl_flsw){
            checkUnlockThen("flsw", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, FlswActivity.class);
                    startActivity(intent);
                }
            });
        }else if(id == R.id.fl_dwbm){
            checkUnlockThen("swtz_dwbm", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, DwbmActivity.class);
                    startActivity(intent);
                }
            });
        }else if(id == R.id.fl_txbh){
            checkUnlockThen("txbh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, TxbhActivity.class);
                    startActivity(intent);
                }
            });
        }else if(id == R.id.fl_szbh){
            checkUnlockThen("swtz_szbh", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, SzbhActivity.class);
                    startActivity(intent);
                }
            });
        }else if(id == R.id.fl_jyds){
            checkUnlockThen("jyds", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, JydsActivity.class);
                    startActivity(intent);
                }
            });
        }else if(id == R.id.fl_sljy){
            checkUnlockThen("sljy", new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(IndexActivity.this, SljyActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Shared unlock gate for the lockable tiles; nothing happens before login. LockPointManager
     * checks the lock point for pointCode and reports a result code. Codes 0, 1 and 4 mark the
     * point unlocked in LocalStore, redraw the overlays and run onSuccess at once. Codes 2, 3 and
     * 5 store the same steps as the pending action, to run when onActivityResult sees a successful
     * payment for request code 1. Other codes leave the tile locked.
     */
    public final void checkUnlockThen(final String pointCode, final Runnable onSuccess) {
        if (!loggedIn) {
            return;
        }
        LockPointBean lockPoint = LockPointManager.getPoint(pointCode);
        LockPointManager.checkLock(this, floatContainer, lockPoint, new LockCheckCallback() {
            @Override
            public void onSuccess(int result) {
                if (result == 0 || result == 1 || result == 4) {
                    LocalStore.getInstance(IndexActivity.this).setLockUnlocked(pointCode, true);
                    applyLockStates();
                    onSuccess.run();
                } else if (result == 2 || result == 3 || result == 5) {
                    // This replaces any action deferred by an earlier tile click, so only the most
                    // recent tile opens after payment.
                    setPendingAction(new Runnable() {
                        @Override
                        public void run() {
                            // Runs later from onActivityResult, so it first hides and empties
                            // floatContainer before marking the point unlocked.
                            floatContainer.setVisibility(View.GONE);
                            floatContainer.removeAllViews();
                            LocalStore.getInstance(IndexActivity.this).setLockUnlocked(pointCode, true);
                            applyLockStates();
                            onSuccess.run();
                        }
                    });
                }
            }
        });
    }

    /**
     * Redraws the overlays for eight lockable points: sys, cdbj, flsw, swtz_dwbm, txbh, swtz_szbh,
     * jyds and sljy. An unlocked point hides its overlay; a locked one shows it with the gn_vip
     * icon when locktype is "2" and the gn_sps icon otherwise. The other tiles' lock frames are
     * not touched here and keep their layout visibility.
     */
    public final void applyLockStates() {
        LockPointBean p = LockPointManager.getPoint("sys");
        if (p.isUnlock()) lockSysFrame.setVisibility(View.GONE);
        else { lockSysFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockSysIcon.setImageResource(R.mipmap.gn_vip); else lockSysIcon.setImageResource(R.mipmap.gn_sps); }

        p = LockPointManager.getPoint("cdbj");
        if (p.isUnlock()) lockCdrzFrame.setVisibility(View.GONE);
        else { lockCdrzFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockCdrzIcon.setImageResource(R.mipmap.gn_vip); else lockCdrzIcon.setImageResource(R.mipmap.gn_sps); }

        p = LockPointManager.getPoint("flsw");
        if (p.isUnlock()) lockFlswFrame.setVisibility(View.GONE);
        else { lockFlswFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockFlswIcon.setImageResource(R.mipmap.gn_vip); else lockFlswIcon.setImageResource(R.mipmap.gn_sps); }

        p = LockPointManager.getPoint("swtz_dwbm");
        if (p.isUnlock()) lockDwbmFrame.setVisibility(View.GONE);
        else { lockDwbmFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockDwbmIcon.setImageResource(R.mipmap.gn_vip); else lockDwbmIcon.setImageResource(R.mipmap.gn_sps); }

        p = LockPointManager.getPoint("txbh");
        if (p.isUnlock()) lockTxbhFrame.setVisibility(View.GONE);
        else { lockTxbhFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockTxbhIcon.setImageResource(R.mipmap.gn_vip); else lockTxbhIcon.setImageResource(R.mipmap.gn_sps); }

        p = LockPointManager.getPoint("swtz_szbh");
        if (p.isUnlock()) lockSzbhFrame.setVisibility(View.GONE);
        else { lockSzbhFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockSzbhIcon.setImageResource(R.mipmap.gn_vip); else lockSzbhIcon.setImageResource(R.mipmap.gn_sps); }

        p = LockPointManager.getPoint("jyds");
        if (p.isUnlock()) lockJydsFrame.setVisibility(View.GONE);
        else { lockJydsFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockJydsIcon.setImageResource(R.mipmap.gn_vip); else lockJydsIcon.setImageResource(R.mipmap.gn_sps); }

        p = LockPointManager.getPoint("sljy");
        if (p.isUnlock()) lockSljyFrame.setVisibility(View.GONE);
        else { lockSljyFrame.setVisibility(View.VISIBLE); if ("2".equals(p.getLocktype())) lockSljyIcon.setImageResource(R.mipmap.gn_vip); else lockSljyIcon.setImageResource(R.mipmap.gn_sps); }
    }

    public final void switchTab(LinearLayout tab) {
        // Un-highlights the previous tab (grey icon, invisible background) before highlighting the
        // new one. Selecting the current tab again greys it and then restores it at once.
        if (currentTab != null) {
            if (currentTab == tabHome) {
                tabHomeBg.setVisibility(View.INVISIBLE);
                tabHomeIcon.setImageResource(R.mipmap.tab_index_gray);
            } else if (currentTab == tabShsj) {
                tabShsjBg.setVisibility(View.INVISIBLE);
                tabShsjIcon.setImageResource(R.mipmap.tab_shsj_gray);
            } else if (currentTab == tabSwtz) {
                tabSwtzBg.setVisibility(View.INVISIBLE);
                tabSwtzIcon.setImageResource(R.mipmap.tab_swtz_gray);
            }
        }
        // Each of these branches leaves exactly one of the three lists visible. A view that is
        // none of the three tabs only greys the previous tab, leaves the lists as they were, and
        // still becomes currentTab.
        if (tab == tabHome) {
            tabHomeBg.setVisibility(View.VISIBLE);
            tabHomeIcon.setImageResource(R.mipmap.tab_index_on);
            listSgqm.setVisibility(View.VISIBLE);
            listShsj.setVisibility(View.GONE);
            listSwtz.setVisibility(View.GONE);
        } else if (tab == tabShsj) {
            tabShsjBg.setVisibility(View.VISIBLE);
            tabShsjIcon.setImageResource(R.mipmap.tab_shsj_on);
            listSgqm.setVisibility(View.GONE);
            listShsj.setVisibility(View.VISIBLE);
            listSwtz.setVisibility(View.GONE);
        } else if (tab == tabSwtz) {
            tabSwtzBg.setVisibility(View.VISIBLE);
            tabSwtzIcon.setImageResource(R.mipmap.tab_swtz_on);
            listSgqm.setVisibility(View.GONE);
            listShsj.setVisibility(View.GONE);
            listSwtz.setVisibility(View.VISIBLE);
        }
        currentTab = tab;
    }

    /**
     * Switches the header between its VIP and non-VIP look. All four running animations are
     * stopped first. The VIP look then starts none, while the non-VIP look starts four that repeat
     * without end.
     */
    public final void playHeaderAnimations(boolean isVip) {
        ImageView ivRqq0 = (ImageView) findViewById(R.id.iv_rqq0);
        ImageView ivRqq = (ImageView) findViewById(R.id.iv_rqq);
        ImageView cloud1 = (ImageView) findViewById(R.id.iv_cloud_1);
        ImageView cloud2 = (ImageView) findViewById(R.id.iv_cloud_2);
        ImageView vip = (ImageView) findViewById(R.id.iv_vip_xl);
        ImageView treeR = (ImageView) findViewById(R.id.iv_tree_r);
        if (headAnimation != null) headAnimation.stop();
        if (cloud1Animation != null) cloud1Animation.stop();
        if (cloud2Animation != null) cloud2Animation.stop();
        if (treeAnimation != null) treeAnimation.stop();
        // The VIP look swaps iv_rqq for iv_rqq0, hides the second cloud and the VIP banner, and
        // uses the index_tree_rr image.
        if (isVip) {
            ivRqq0.setVisibility(View.VISIBLE);
            ivRqq.setVisibility(View.GONE);
            cloud1.setVisibility(View.VISIBLE);
            cloud2.setVisibility(View.GONE);
            vip.setVisibility(View.GONE);
            treeR.setImageResource(R.mipmap.index_tree_rr);
        } else {
            ivRqq0.setVisibility(View.GONE);
            ivRqq.setVisibility(View.VISIBLE);
            cloud1.setVisibility(View.VISIBLE);
            cloud2.setVisibility(View.VISIBLE);
            vip.setVisibility(View.VISIBLE);
            treeR.setImageResource(R.mipmap.index_tree_rr2);
            // Moves the iv_rqq image 20 px up and back down in sequence, eased in and out, with a
            // 2500 ms duration, and repeats without end (repeat -1).
            headAnimation = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    ObjectAnimator up = ObjectAnimator.ofFloat(target, "translationY", 0.0f, -20.0f);
                    up.setInterpolator(new AccelerateDecelerateInterpolator());
                    ObjectAnimator down = ObjectAnimator.ofFloat(target, "translationY", -20.0f, 0.0f);
                    down.setInterpolator(new AccelerateDecelerateInterpolator());
                    getAnimatorAgent().playSequentially(up, down);
                }
            }).duration(2500).repeat(-1).playOn(ivRqq);
            // Both clouds drift 5 px up and left and back at the same time, linearly, over 2000
            // ms, repeating without end.
            cloud1Animation = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "translationY", 0.0f, -5.0f, 0.0f),
                            ObjectAnimator.ofFloat(target, "translationX", 0.0f, -5.0f, 0.0f)
                    );
                }
            }).duration(2000).repeat(-1).interpolate(new LinearInterpolator()).playOn(cloud1);
            cloud2Animation = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "translationY", 0.0f, -5.0f, 0.0f),
                            ObjectAnimator.ofFloat(target, "translationX", 0.0f, -5.0f, 0.0f)
                    );
                }
            }).duration(2000).repeat(-1).interpolate(new LinearInterpolator()).playOn(cloud2);
            // Stored as treeAnimation but played on the iv_vip_xl view: 10 px up and 8 px left and
            // back, over 1500 ms, repeating without end. The iv_tree_r view only changes its
            // image.
            treeAnimation = YoYo.with(new BaseViewAnimator() {
                @Override
                public void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "translationY", 0.0f, -10.0f, 0.0f),
                            ObjectAnimator.ofFloat(target, "translationX", 0.0f, -8.0f, 0.0f)
                    );
                }
            }).duration(1500).repeat(-1).interpolate(new LinearInterpolator()).playOn(vip);
        }
    }

    /**
     * Handles the return from the payment flow. Only request code 1 with RESULT_OK and a true
     * paysuccess extra runs the deferred unlock, and the action is cleared after it runs, so it
     * cannot fire twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends here before any check, so the pending action stays stored.
        if (data == null) {
            return;
        }
        if (1 == requestCode && RESULT_OK == resultCode) {
            final boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess) {
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
            }
        }
    }

    /**
     * The full-screen flags are set before setContentView; initViews then starts the whole startup
     * chain.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_index);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Balances the addObserver in fetchAppConfig, so the process-wide lifecycle no longer
        // holds this activity after it is destroyed. LifecycleRegistry accepts removing an
        // observer that was never added.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(IndexActivity.this);
        super.onDestroy();
    }

    /**
     * Back needs two presses within 2000 ms to finish. A press at 10000 ms shows the hint and
     * records the time; a press at 11500 (1500 ms later) finishes, while a press at 12500 (2500 ms
     * later) shows the hint again. Back key-down events are consumed here, and other keys go to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtil.show(this, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An intent with type login brings up the WeChat login overlay on the running instance instead
     * of starting a new one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("type");
        if ("login".equals(type)){
            showWxLogin();
        }else if ("menu".equals(type)){
            String tabid = intent.getStringExtra("tabid");
            String tagid = intent.getStringExtra("tagid");
        }
    }

    /**
     * On every resume it reapplies full screen and the light status bar, repeats onSplashFinished
     * once the splash has started to leave, and, after a successful login, refreshes the header
     * the same way loginAnonymously does.
     */
    @Override
    public void onResume()  {
        super.onResume();
        ScreenUtils.applyFullScreen(this);
        StatusBarUtils.hide(this);
        StatusBarUtils.setLightMode(this, true);
        if(splashFinished){
            onSplashFinished();
        }
        if(loggedIn){
            if (LocalStore.getInstance(this).isLogin()) {
                fetchUserInfo();
                fetchVipInfo();
            } else {
                applyLockStates();
                headImage.setImageResource(R.mipmap.mine_mrtx);
                topVipIcon.setImageResource(R.mipmap.mine_vip_2);
                topIsVip.setVisibility(View.GONE);
                topNotVip.setVisibility(View.VISIBLE);
                playHeaderAnimations(false);
            }
        }
    }

    /**
     * Shows the WeChat login overlay and wires its controls each time it opens. Returning early
     * while the overlay is visible keeps a second call from resetting the checkbox. The agree box
     * starts unchecked, and its state is mirrored in the view tag that the login button reads.
     */
    public final void showWxLogin() {
        final FrameLayout flWxLoginPage = (FrameLayout) findViewById(R.id.fl_wx_login_page);
        if (flWxLoginPage.getVisibility() == View.VISIBLE) {
            return;
        }
        flWxLoginPage.setVisibility(View.VISIBLE);
        final ImageView checkBox = (ImageView) findViewById(R.id.iv_check_box_login);
        checkBox.setImageResource(R.mipmap.mine_wxz);
        checkBox.setTag(false);
        // The listener keeps its own checked flag and copies it into the tag on every toggle. A
        // fresh listener is created each time the overlay opens, which matches the tag reset to
        // false above.
        checkBox.setOnClickListener(new OnClickListenerAdapter() {
            public boolean checked = false;

            @Override
            public void onViewClick(View v) {
                if (checked) {
                    checkBox.setImageResource(R.mipmap.mine_wxz);
                } else {
                    checkBox.setImageResource(R.mipmap.mine_xz);
                }
                checked = !checked;
                checkBox.setTag(checked);
            }
        });
        TextView tvYinsi = (TextView) findViewById(R.id.tv_yinsi_login);
        // Both links report a WebViewWithoutParams click whose config JSON carries a local asset
        // URL. The JSONException catch covers the put call.
        tvYinsi.setOnClickListener(new OnClickListenerAdapter() {
            @Override
            public void onViewClick(View v) {
                try {
                    ClickBean clickBean = new ClickBean();
                    JSONObject jo = new JSONObject();
                    clickBean.setMethod("WebViewWithoutParams");
                    jo.put("url", "file:///android_asset/yinsizhengce.html");
                    clickBean.setConfig(jo.toString());
                    ClickReporter.report(IndexActivity.this, clickBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        TextView tvXieyi = (TextView) findViewById(R.id.tv_xieyi_login);
        tvXieyi.setOnClickListener(new OnClickListenerAdapter() {
            @Override
            public void onViewClick(View v) {
                try {
                    ClickBean clickBean = new ClickBean();
                    JSONObject jo = new JSONObject();
                    clickBean.setMethod("WebViewWithoutParams");
                    jo.put("url", "file:///android_asset/yonghuxieyi.html");
                    clickBean.setConfig(jo.toString());
                    ClickReporter.report(IndexActivity.this, clickBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        TextView tvLogin = (TextView) findViewById(R.id.tv_login_index);
        tvLogin.setOnClickListener(new OnClickListenerAdapter() {
            @Override
            public void onViewClick(View v) {	//点击微信登录
                // The tag was set to false when the overlay opened, so this unboxing has a value.
                // Login stops with a hint until the box is checked.
                Boolean checked = (Boolean) checkBox.getTag();
                if (!checked) {
                    ToastUtil.show(IndexActivity.this, "请先勾选同意用户协议与隐私政策");
                    return;
                }
                // WeChat's presence is checked twice: first by package name, then through the SDK
                // after registering. Either failed check shows the same hint.
                boolean isInstalledWx = AppUtils.isAppInstalled(IndexActivity.this, "com.tencent.mm");
                if (!isInstalledWx) {
                    ToastUtil.show(IndexActivity.this, "您的设备未安装微信客户端");
                    return;
                }
                // The callback is stored before the request is sent. On success it hides the
                // overlay, then either runs the first login if none has succeeded yet, or calls
                // onResume to refresh user and VIP data.
                setLoginCallback(new LoginCallback() {
                    @Override
                    public void onLoginSuccess(UserAccountBean accountBean) {
                        flWxLoginPage.setVisibility(View.GONE);
                        if(!loggedIn){
                            loginAnonymously();
                        }else{
                            onResume();
                        }
                    }
                });
                // 通过AppId得到IWXAPI这个对象
                IWXAPI wxapi = WXAPIFactory.createWXAPI(IndexActivity.this, "YOUR_WECHAT_APP_ID", false);
                // 将应用的appId注册到微信
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtil.show(IndexActivity.this, "您的设备未安装微信客户端");
                    return;
                }
                // Sends an auth request with the snsapi_userinfo scope and a fixed state string;
                // what follows a successful login is left to loginCallback.
                SendAuth.Req req = new SendAuth.Req();// 发送登录请求
                req.scope = "snsapi_userinfo";// 获取用户信息
                req.state = "wechat_sdk_login";
                wxapi.sendReq(req);// 向微信发送请求
            }
        });
    }


    /**
     * Decides whether the activation button shows. It needs the LZ_CHANNEL_ID meta-data to be 1,
     * forceActive to be "1", and LocalStore not yet marked activated. Any exception while reading
     * the meta-data, including a null metaData bundle, hides it; a missing key reads as 0 and
     * hides it too.
     */
    public final void checkActivationButton() {
        boolean hasAttr = false;
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            int channelId = appInfo.metaData.getInt("LZ_CHANNEL_ID");
            if (channelId == 1){
                if ("1".equals(forceActive)){
                    hasAttr = true;
                }else{
                    hasAttr = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hasAttr = false;
        }
        final FrameLayout activationLayout = (FrameLayout) findViewById(R.id.fl_jihuo);
        final ImageView imgActivation = (ImageView) findViewById(R.id.iv_jihuo);
        if (!LocalStore.getInstance(this).isActivated() && hasAttr){
            activationLayout.setVisibility(View.VISIBLE);
            imgActivation.setOnClickListener(new OnClickListenerAdapter() {
                @Override
                public void onViewClick(View view) {
                    //激活点击
                    activationLayout.setVisibility(View.GONE);
                    // Activation is saved before the reward ad is shown, so the button stays
                    // hidden on later logins whether or not the ad succeeds. A successful ad is
                    // reported under the jh label.
                    LocalStore.getInstance(IndexActivity.this).setActivated(true);
                    AdLoader.getInstance(IndexActivity.this).showRewardAd(IndexActivity.this, new AdLoader.AdListener() {
                        @Override
                        public void onAdSuccess(AdSuccessBean adSuccessBean) {
                            if(adSuccessBean != null){
                                String adid = adSuccessBean.getCodeid();
                                String adtype = adSuccessBean.getType();
                                int bonus = adSuccessBean.getClickCnt();
                                AdStatistics.report(IndexActivity.this,"jh",adtype,adid,bonus);
                            }
                        }
                        @Override
                        public void onAdError(AdErrorBean adErrorBean) {

                        }
                        @Override
                        public void onAdShow(AdShowBean adShowBean) {

                        }
                    });
                }
            });
        }else{
            // Hidden on every other outcome, including after activation, so a login after
            // activating never shows it again.
            activationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The ActivityCallback accessors below only read or replace the stored fields.
     */
    @Override
    public UserLoginCallback getAdCallback() {
        return adCallback;
    }

    @Override
    public void setAdCallback(UserLoginCallback callback) {
        this.adCallback = callback;

    }

    @Override
    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    @Override
    public void setLoginCallback(LoginCallback callback) {
        this.loginCallback = callback;

    }

    /**
     * Returns the show_pay_confirm value from the last successful app config, or null before one
     * arrives.
     */
    @Override
    public String getPayConfirm() {
        return payConfirm;
    }

    /**
     * splashFinished turns true when the splash exit starts and makes onResume repeat
     * onSplashFinished; splashExiting guards dismissSplashScreen against running twice. Both start
     * false, and nothing in this class resets them.
     */
    public boolean splashFinished;
    public boolean splashExiting;

    /**
     * Replaces any earlier deferred action. Passing null, as the open-VIP click does, cancels it.
     */
    @Override
    public void setPendingAction(Runnable action) {
        pendingAction = action;
    }
}
