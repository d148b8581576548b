/*
 * Central store of compile-time constants for the app: Android package-name strings, app id and
 * key strings, a per-round count and a delay at top level, and nested static classes that group
 * ad, game and tl_ scene codes, lock-type codes, shape codes and per-level int arrays. There are
 * no methods and no instances to manage, so no call order applies, and the only values that can
 * change at run time are the elements of the LevelConfig arrays. Because the String and int fields
 * are set from literals, they are constant variables that callers' compiled code embeds, so
 * changing a value means recompiling every class that uses it.
 */
package com.lz.localgamesgqm.bean;

/**
 * Config declares only static members and its nested classes are static, so every value is reached
 * as Config.X or Config.Inner.X, such as Config.GameScene.zlbj, without creating an outer
 * instance.
 */
public class Config {

    /**
     * Android matches package names as whole, exact strings, so this constant and the other
     * package-name constants below must keep every character as written.
     */
    public final static String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    /**
     * Set to 10; as a constant variable it can also appear in callers as a switch case label or in
     * other constant expressions.
     */
    public final static int round_timu_cnt = 10;

    /** Milliseconds from a right answer to the next question. */
    public final static long Next_Level_Delay = 1300;

    /**
     * The app id and key strings are public constants, readable from any class without an
     * instance, and are embedded into each class that references them.
     */
    public final static String wx_appid = "YOUR_WX_APP_ID";

    public final static String wx_appkey = "YOUR_WX_APP_KEY";

    public final static String ali_appid   = "YOUR_ALI_APP_ID";

    public final static String QZONE_PAGE   = "com.qzone";

    /**
     * A second exact Android package-name string, compared as a whole like the one at the top.
     */
    public final static String WeChatPackageName  = "com.tencent.mm";



    /**
     * Ad scene codes: unlike GameScene, most values here differ from their field names (splash1
     * holds kp1, tishi holds ts), so matching must use the value string, not the field name text.
     * All nine values are distinct, so each can serve as a unique key.
     */
    public static class AdScene{
        public static final String splash1 = "kp1";
        public static final String splash2 = "kp2";
        public static final String tishi = "ts";
        public static final String free_tishi = "mfts";
        public static final String jihuo = "jh";
        public static final String jiesuo = "js";
        /**
         * end_cp, start_cp and xxl are the only ad codes whose value equals the field name.
         */
        public static final String end_cp = "end_cp";
        public static final String start_cp = "start_cp";
        public static final String xxl = "xxl";
    }

    /**
     * Lock-type codes are strings rather than ints, matching the String type of LockPointBean's
     * locktype field; comparing them needs equals, because a string built at run time is not
     * guaranteed to be the same object as the literal.
     */
    public static class LockType{
        public static final String TYPE_AD = "1"; //观看广告解锁
        public static final String TYPE_VIP = "2";
    }

    /**
     * The two int tags have distinct values 0 and 1, so one int can carry either and a switch can
     * branch on it.
     */
    public static final int TAG_UNREGISTER = 0; //未注册刷新
    public static final int TAG_BUY_VIP = 1; //会员购买刷新

    /**
     * Game scene codes: every value here equals its own field name, so all values are distinct and
     * a code string can be matched back to the constant of the same name. Many entries share a
     * stem with suffixes such as _kt, _lx, _sz or number pairs; each combination is a separate
     * code, so a new variant needs its own constant here and, where a tl_ form is wanted, a
     * partner in TiLiScene.
     */
    public static class GameScene{

        public static final String zlbj = "zlbj";
        public static final String jyds = "jyds";
        public static final String rsxs = "rsxs";
        public static final String sljy  = "sljy";
        public static final String ysrz = "ysrz";
        public static final String gwysw = "gwysw";
        public static final String rsgwysw = "rsgwysw";
        public static final String flsw = "flsw";
        public static final String gcxz = "gcxz";
        public static final String xzys = "xzys";
        public static final String zgl = "zgl";
        public static final String rstx = "rstx";
        public static final String txjs = "txjs";
        public static final String txbh = "txbh";
        public static final String rsws = "rsws";
        public static final String cdbj = "cdbj";
        public static final String yshx = "yshx" ;
        public static final String sdfh = "sdfh" ;
        public static final String bdx = "bdx";
        public static final String ysfl= "ysfl";
        public static final String sys= "sys";
        public static final String cut= "cut";
        public static final String add = "add";
        public static final String add_cut = "add_cut";
        public static final String rssz = "rssz";
        public static final String jjjs_10 = "jjjs_10";
        public static final String jjjs_20 = "jjjs_20";
        public static final String jjjs_50 = "jjjs_50";
        public static final String jjjs_100 = "jjjs_100";
        public static final String gcys  = "gcys";
        public static final String zlrz  = "zlrz";
        public static final String txrz  = "txrz";
        public static final String txfl  = "txfl";
        public static final String swtz_dwbm  = "swtz_dwbm";
        public static final String swtz_szbh  = "swtz_szbh";
        public static final String txbdx  = "txbdx";
        public static final String sdfh_sx  = "sdfh_sx";
        public static final String sdfh_sz  = "sdfh_sz";
        public static final String cut_10_lx  = "cut_10_lx";
        public static final String cut_20_lx  = "cut_20_lx";
        public static final String cut_50_lx  = "cut_50_lx";
        public static final String cut_100_lx  = "cut_100_lx";
        public static final String add_10_lx  = "add_10_lx";
        public static final String add_20_lx  = "add_20_lx";
        public static final String add_50_lx  = "add_50_lx";
        public static final String add_100_lx  = "add_100_lx";
        public static final String cut_10_kt  = "cut_10_kt";
        public static final String bdx_kt  = "bdx_kt";
        public static final String bdx_sz  = "bdx_sz";
        public static final String add_cut_10  = "add_cut_10";
        public static final String add_cut_20  = "add_cut_20";
        public static final String add_cut_50  = "add_cut_50";
        public static final String add_cut_100  = "add_cut_100";
        public static final String bdx_sz_51_100  = "bdx_sz_51_100";
        public static final String bdx_sz_21_50  = "bdx_sz_21_50";
        public static final String bdx_sz_11_20  = "bdx_sz_11_20";
        public static final String sdfh_sz_51_100  = "sdfh_sz_51_100";
        public static final String sdfh_sz_21_50  = "sdfh_sz_21_50";
        public static final String sdfh_sz_11_20  = "sdfh_sz_11_20";
        public static final String rsxs_5  = "rsxs_5";
        public static final String rsxs_10  = "rsxs_10";
        public static final String rssz_card  = "rssz_card";
        public static final String sys_11_20  = "sys_11_20";
        public static final String zlbj2  = "zlbj2";
        public static final String add_10_kt  = "add_10_kt";
        public static final String rssz_51_100  = "rssz_51_100";
        public static final String rssz_11_20  = "rssz_11_20";
        public static final String rssz_21_50  = "rssz_21_50";
        public static final String zgl_kn  = "zgl_kn";
        public static final String zgl_jd  = "zgl_jd";


        /**
         * The jjjs_ blocks below repeat the four stems 10, 20, 50 and 100 with one suffix per
         * block; only the 20 stem also has the csf and psf variants.
         */
        public static final String jjjs_10_jjhh  = "jjjs_10_jjhh";
        public static final String jjjs_20_jjhh  = "jjjs_20_jjhh";
        public static final String jjjs_50_jjhh  = "jjjs_50_jjhh";
        public static final String jjjs_100_jjhh  = "jjjs_100_jjhh";

        public static final String jjjs_10_ljqh  = "jjjs_10_ljqh";
        public static final String jjjs_20_ljqh  = "jjjs_20_ljqh";
        public static final String jjjs_50_ljqh  = "jjjs_50_ljqh";
        public static final String jjjs_100_ljqh  = "jjjs_100_ljqh";

        public static final String jjjs_10_szfh  = "jjjs_10_szfh";
        public static final String jjjs_20_szfh  = "jjjs_20_szfh";
        public static final String jjjs_50_szfh  = "jjjs_50_szfh";
        public static final String jjjs_100_szfh  = "jjjs_100_szfh";

        public static final String jjjs_10_jiaflx  = "jjjs_10_jiaflx";
        public static final String jjjs_20_jiaflx  = "jjjs_20_jiaflx";
        public static final String jjjs_50_jiaflx  = "jjjs_50_jiaflx";
        public static final String jjjs_100_jiaflx  = "jjjs_100_jiaflx";

        public static final String jjjs_10_jianflx  = "jjjs_10_jianflx";
        public static final String jjjs_20_jianflx  = "jjjs_20_jianflx";
        public static final String jjjs_50_jianflx  = "jjjs_50_jianflx";
        public static final String jjjs_100_jianflx  = "jjjs_100_jianflx";

        public static final String jjjs_10_ljqc  = "jjjs_10_ljqc";
        public static final String jjjs_20_ljqc  = "jjjs_20_ljqc";
        public static final String jjjs_50_ljqc  = "jjjs_50_ljqc";
        public static final String jjjs_100_ljqc  = "jjjs_100_ljqc";

        public static final String jjjs_20_csf  = "jjjs_20_csf";

        public static final String jjjs_20_psf  = "jjjs_20_psf";

        /**
         * zgl_xls and zgl_ts each come in three number-pair variants, while the two zgl_xhgl codes
         * differ by tx and sz instead.
         */
        public static final String zgl_xls_11_20 = "zgl_xls_11_20";
        public static final String zgl_xls_21_50 = "zgl_xls_21_50";
        public static final String zgl_xls_51_100 = "zgl_xls_51_100";

        public static final String zgl_ts_11_20 = "zgl_ts_11_20";
        public static final String zgl_ts_21_50 = "zgl_ts_21_50";
        public static final String zgl_ts_51_100 = "zgl_ts_51_100";

        public static final String zgl_xhgl_tx = "zgl_xhgl_tx";
        public static final String zgl_xhgl_sz = "zgl_xhgl_sz";
    }

    /**
     * Every value here is tl_ followed by a code that also exists in GameScene, and each value
     * again equals its field name; the reverse does not hold, since GameScene codes such as add,
     * cut, bdx and sdfh have no tl_ partner. Removing the three-character tl_ prefix from any
     * value here gives a valid GameScene code, for example tl_rssz_11_20 gives rssz_11_20.
     */
    public static class TiLiScene{

        public static final String tl_sljy = "tl_sljy";
        public static final String tl_yshx = "tl_yshx" ;
        public static final String tl_zlbj = "tl_zlbj";
        public static final String tl_cdbj = "tl_cdbj";
        public static final String tl_zlbj2 = "tl_zlbj2";
        public static final String tl_txbh = "tl_txbh";
        public static final String tl_sys = "tl_sys";
        public static final String tl_add_10_kt = "tl_add_10_kt";
        public static final String tl_zgl_jd = "tl_zgl_jd";
        public static final String tl_zgl_kn = "tl_zgl_kn";
        public static final String tl_ysfl ="tl_ysfl";
        public static final String tl_rstx = "tl_rstx";
        public static final String tl_txfl = "tl_txfl";
        public static final String tl_rssz = "tl_rssz";
        public static final String tl_rssz_11_20 = "tl_rssz_11_20";
        public static final String tl_rssz_21_50 = "tl_rssz_21_50";
        public static final String tl_rssz_51_100 = "tl_rssz_51_100";
        public static final String tl_txbdx = "tl_txbdx";
        public static final String tl_swtz_dwbm = "tl_swtz_dwbm";
        public static final String tl_swtz_szbh = "tl_swtz_szbh";
        public static final String tl_sdfh_sx  = "tl_sdfh_sx";
        public static final String tl_sys_11_20  = "tl_sys_11_20";
        public static final String tl_bdx_kt  = "tl_bdx_kt";
        public static final String tl_rsxs_5  = "tl_rsxs_5";
        public static final String tl_rsxs_10  = "tl_rsxs_10";
        public static final String tl_bdx_sz  = "tl_bdx_sz";
        public static final String tl_add_cut_10  = "tl_add_cut_10";
        public static final String tl_cut_10_kt  = "tl_cut_10_kt";
        public static final String tl_add_cut_20  = "tl_add_cut_20";
        public static final String tl_add_cut_50  = "tl_add_cut_50";
        public static final String tl_add_cut_100  = "tl_add_cut_100";
        public static final String tl_xzys  = "tl_xzys";
        public static final String tl_txjs  = "tl_txjs";
        public static final String tl_gcys  = "tl_gcys";
        public static final String tl_rssz_card  = "tl_rssz_card";
        public static final String tl_jyds  = "tl_jyds";
        public static final String tl_gcxz  = "tl_gcxz";

        public static final String tl_flsw  = "tl_flsw";
        public static final String tl_gwysw  = "tl_gwysw";
        public static final String tl_rsgwysw  = "tl_rsgwysw";

        public static final String tl_cut_10_lx  = "tl_cut_10_lx";
        public static final String tl_cut_20_lx  = "tl_cut_20_lx";
        public static final String tl_cut_50_lx  = "tl_cut_50_lx";
        public static final String tl_cut_100_lx  = "tl_cut_100_lx";
        public static final String tl_add_10_lx  = "tl_add_10_lx";
        public static final String tl_add_20_lx  = "tl_add_20_lx";
        public static final String tl_add_50_lx  = "tl_add_50_lx";
        public static final String tl_add_100_lx  = "tl_add_100_lx";
        public static final String tl_jjjs_10_ljqh  = "tl_jjjs_10_ljqh";
        public static final String tl_jjjs_10_jjhh  = "tl_jjjs_10_jjhh";
        public static final String tl_jjjs_10_szfh  = "tl_jjjs_10_szfh";
        public static final String tl_jjjs_100_ljqh  = "tl_jjjs_100_ljqh";
        public static final String tl_jjjs_100_jjhh  = "tl_jjjs_100_jjhh";
        public static final String tl_jjjs_100_szfh  = "tl_jjjs_100_szfh";
        public static final String tl_jjjs_20_ljqh  = "tl_jjjs_20_ljqh";
        public static final String tl_jjjs_20_jjhh  = "tl_jjjs_20_jjhh";
        public static final String tl_jjjs_20_szfh  = "tl_jjjs_20_szfh";
        public static final String tl_jjjs_50_ljqh  = "tl_jjjs_50_ljqh";
        public static final String tl_jjjs_50_jjhh  = "tl_jjjs_50_jjhh";
        public static final String tl_jjjs_50_szfh  = "tl_jjjs_50_szfh";
        public static final String tl_jjjs_10_jiaflx  = "tl_jjjs_10_jiaflx";
        public static final String tl_jjjs_10_jianflx  = "tl_jjjs_10_jianflx";
        public static final String tl_jjjs_10_ljqc  = "tl_jjjs_10_ljqc";

        public static final String tl_jjjs_20_jiaflx  = "tl_jjjs_20_jiaflx";
        public static final String tl_jjjs_20_jianflx  = "tl_jjjs_20_jianflx";
        public static final String tl_jjjs_20_ljqc  = "tl_jjjs_20_ljqc";

        public static final String tl_jjjs_50_jiaflx  = "tl_jjjs_50_jiaflx";
        public static final String tl_jjjs_50_jianflx  = "tl_jjjs_50_jianflx";
        public static final String tl_jjjs_50_ljqc  = "tl_jjjs_50_ljqc";

        public static final String tl_jjjs_100_jiaflx  = "tl_jjjs_100_jiaflx";
        public static final String tl_jjjs_100_jianflx  = "tl_jjjs_100_jianflx";
        public static final String tl_jjjs_100_ljqc  = "tl_jjjs_100_ljqc";

        public static final String tl_jjjs_20_psf  = "tl_jjjs_20_psf";
        public static final String tl_jjjs_20_csf  = "tl_jjjs_20_csf";

        public static final String tl_bdx_sz_51_100  = "tl_bdx_sz_51_100";
        public static final String tl_bdx_sz_21_50  = "tl_bdx_sz_21_50";
        public static final String tl_bdx_sz_11_20  = "tl_bdx_sz_11_20";

        public static final String tl_sdfh_sz  = "tl_sdfh_sz";
        public static final String tl_sdfh_sz_51_100  = "tl_sdfh_sz_51_100";
        public static final String tl_sdfh_sz_21_50  = "tl_sdfh_sz_21_50";
        public static final String tl_sdfh_sz_11_20  = "tl_sdfh_sz_11_20";



        public static final String tl_zgl_xls_11_20 = "tl_zgl_xls_11_20";
        public static final String tl_zgl_xls_21_50 = "tl_zgl_xls_21_50";
        public static final String tl_zgl_xls_51_100 = "tl_zgl_xls_51_100";

        public static final String tl_zgl_ts_11_20 = "tl_zgl_ts_11_20";
        public static final String tl_zgl_ts_21_50 = "tl_zgl_ts_21_50";
        public static final String tl_zgl_ts_51_100 = "tl_zgl_ts_51_100";

        public static final String tl_zgl_xhgl_tx = "tl_zgl_xhgl_tx";
        public static final String tl_zgl_xhgl_sz = "tl_zgl_xhgl_sz";

    }

    /**
     * Seven shape codes, each value equal to its field name and all distinct.
     */
    public static class RsxzShape{
        public static final String xx = "xx";
        public static final String tx = "tx";
        public static final String pxsbx = "pxsbx";
        public static final String cfx = "cfx";
        public static final String zfx = "zfx";
        public static final String yx = "yx";
        public static final String sjx = "sjx";
    }

    /**
     * final fixes only each array reference: any code can still overwrite an element, and that
     * change is seen everywhere the array is used, so a caller that needs to alter values can
     * clone the array first. Sys_1_10_levels has three entries and the rest have two, so code
     * walking these arrays must bound by length rather than assume two.
     */
    public static class LevelConfig {

        /**
         * Within every array the values never decrease from one entry to the next, and equal
         * neighbours occur, as {8,8} and {12,12} show, so entries are not guaranteed distinct.
         */
        public static final int[] Rssz_1_10_levels = {4,8};
        public static final int[] Rssz_11_20_levels = {4,8};
        public static final int[] Rssz_21_50_levels = {8,8};
        public static final int[] Rssz_51_100_levels = {12,12};

        public static final int[] Sys_1_10_levels = {4,4,8};
        public static final int[] Sys_11_20_levels = {4,8};

        public static final int[] Rsxs_5_levels = {4,8};
        public static final int[] Rsxs_10_levels = {4,8};

        public static final int[] Bdx_Kt_1_10_levels = {4,8};
        public static final int[] Bdx_Sz_1_10_levels = {4,8};
        public static final int[] Bdx_Sz_11_20_levels = {4,8};
        public static final int[] Bdx_Sz_21_50_levels = {4,8};
        public static final int[] Bdx_Sz_51_100_levels = {4,8};

    }
}
