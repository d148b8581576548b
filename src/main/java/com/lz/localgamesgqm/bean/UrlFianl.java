/*
 * Gathers the app's fixed addresses as constants: two local pages bundled in the app's assets, and
 * server endpoints for configuration, login and accounts, payments, membership, feedback and
 * statistics. Every server endpoint is formed by joining HOST_URL with its own path. The class has
 * only static final fields and no methods, so callers read the values directly.
 */
package com.lz.localgamesgqm.bean;

public class UrlFianl {
    public static final boolean isDebug = false;
    /**
     * Each endpoint below is a constant expression built from this value, so Java copies the
     * joined strings into every class that reads them at compile time; after changing HOST_URL,
     * every class that uses an endpoint must be recompiled.
     */
    public static final String HOST_URL = "https://app.example/";
    public static final String TEST_HOST_URL = "http://apptest.example/";

    public static final String USER_XIEYI = "file:///android_asset/yonghuxieyi.html";
    public static final String USER_ZHENGCE = "file:///android_asset/yinsizhengce.html";

    //获取系统配置 接口
    public static final String STARTAPP_CONFIG = HOST_URL + "/webservice/config/appConfig.ashx";

    //获取广告配置信息
    public static final String AD_CONFIG = HOST_URL + "/webservice/config/adConfig.ashx";

    //场景配置
    public static final String SCENE_CONFIG = HOST_URL + "/webservice/config/sceneConfig.ashx";


    /**
     * 微信登录
     */
    public static final String WX_LOGIN = HOST_URL + "/webservice/base/LoginWeChat.ashx";

    /**
     * 检查版本更新
     */
    public static final String VERISON_CHECK = HOST_URL + "/webservice/base/VersionCheck.ashx";


    /**
     * 自动登录
     */
    public static final String AUTO_LOGIN = HOST_URL + "/webservice/base/AutoLogin.ashx";

    /**
     * 用户信息获取
     */
    public static final String USER_INFO = HOST_URL + "/webservice/account/UserInfo.ashx";

    /**
     * 用户注册
     */
    public static final String USER_REGISTER = HOST_URL + "/webservice/base/UserReg.ashx";

    /**
     * 账户
     */
    public static final String ACCOUNT = HOST_URL + "/webservice/account/account.ashx";

    /**
     * 微信获得预支付
     */
    public static final String WXPAY_CREATE_ORDER = HOST_URL + "/miniapp/com/vip/pay/wx/createOrder.ashx";
    /**
     * 微信查询支付结果
     */
    public static final String WXPAY_CHECK_ORDER = HOST_URL + "/miniapp/com/vip/pay/wx/queryOrder.ashx";

    /**
     * 阿里支付宝获得预支付
     */
    public static final String ALIPAY_CREATE_ORDER = HOST_URL + "/miniapp/com/vip/pay/alipay/createOrder.ashx";
    /**
     * 阿里支付宝查询支付结果
     */
    public static final String ALIPAY_CHECK_ORDER = HOST_URL + "/miniapp/com/vip/pay/alipay/queryOrder.ashx";


    /**
     * 会员配置
     */
    public static final String VIP = HOST_URL + "/miniapp/com/vip/vip.ashx";

    //会员服务协议
    public static final String VIP_XIEYI = HOST_URL + "/miniapp/com/page/vip_fwxy.aspx?fit_ratio=30&text_color=ffffff";

    //反馈
    public static final String FEEDBACK = HOST_URL + "/miniapp/com/feedback.ashx";

    //统计接口
    public static final String TONGJI = HOST_URL + "/webservice/game/tongji.ashx";


    //退出登录
    public static final String LOGINOUT = HOST_URL + "/webservice/account/LoginOut.ashx";

    public static final String TZDS = HOST_URL + "/miniapp/tzds/tzds.ashx";
    //微信获得预支付二维码
    public static final String WXPAY_CREATE_ORDER_QR = HOST_URL + "/miniapp/com/vip/pay/wx/createOrder_qr.ashx";
}
