/*
 * Holds the int constants that Android APIs such as findViewById take as view and tag ids: one
 * public static final int per name and nothing else. The class has no state, no methods and no
 * call order to respect, so the only rules a maintainer must keep are about the numbers. All
 * values share the upper 16 bits 0x7f08, and the lower 16 bits rise by exactly one from each
 * constant to the next in declaration order. Names are declared in plain character-code order:
 * capitals come before lower case, and digits come before '_'. As a result, numbered names do not
 * follow numeric order, so code must name each constant rather than count from a neighbour.
 */
package com.lz.sgqm;

/**
 * The class is final, so it cannot be subclassed, and its only constructor is private, so members
 * are reached only statically as R$id.NAME. The '$' is a legal identifier character in Java, and
 * callers must spell the class name with it exactly as declared.
 */
public final class R$id {
  /**
   * Upper-case names open the table because capital letters have lower character codes than
   * lower-case ones. ALT through SYM take the low halves 0x0000 to 0x0008, and the first
   * lower-case name, action_bar, follows at 0x0009.
   */
  public static final int ALT = 0x7f080000;

  /**
   * Each field is a static final int set from a constant expression, so Java treats it as a
   * compile-time constant. Callers get the number copied into their own class files, and a changed
   * value here reaches them only when they are compiled again.
   */
  public static final int Backward = 0x7f080001;

  /**
   * CTRL (0x7f080002) sorts before Clear (0x7f080003) because 'T' is 0x54 and 'l' is 0x6c. The
   * order compares raw character codes, not letters with case ignored.
   */
  public static final int CTRL = 0x7f080002;

  /**
   * Being compile-time constants, these fields may be used as case labels in a switch over an int
   * id. Since each value is one larger than the one before, no two constants share a value, so
   * such a switch never has duplicate labels from this table.
   */
  public static final int Clear = 0x7f080003;

  /**
   * The smallest value, ALT's 0x7f080000, equals 2131230720 in decimal. Every constant is
   * therefore positive, and none equals 0 or -1, so either can stand for "no id" next to these
   * values without clashing.
   */
  public static final int FUNCTION = 0x7f080004;

  public static final int Forward = 0x7f080005;

  public static final int META = 0x7f080006;

  public static final int SHIFT = 0x7f080007;

  public static final int SYM = 0x7f080008;

  /**
   * Short framework-style names such as action_bar share one numbering with the app's own btn_,
   * fl_ and iv_ names. There is no separate range per prefix: action_bar is 0x0009 simply because
   * it sorts right after SYM.
   */
  public static final int action_bar = 0x7f080009;

  public static final int action_bar_activity_content = 0x7f08000a;

  public static final int action_bar_container = 0x7f08000b;

  public static final int action_bar_root = 0x7f08000c;

  public static final int action_bar_spinner = 0x7f08000d;

  public static final int action_bar_subtitle = 0x7f08000e;

  public static final int action_bar_title = 0x7f08000f;

  public static final int action_container = 0x7f080010;

  public static final int action_context_bar = 0x7f080011;

  public static final int action_divider = 0x7f080012;

  public static final int action_image = 0x7f080013;

  public static final int action_menu_divider = 0x7f080014;

  public static final int action_menu_presenter = 0x7f080015;

  public static final int action_mode_bar = 0x7f080016;

  public static final int action_mode_bar_stub = 0x7f080017;

  public static final int action_mode_close_button = 0x7f080018;

  public static final int action_text = 0x7f080019;

  public static final int actions = 0x7f08001a;

  public static final int activity_chooser_view_content = 0x7f08001b;

  public static final int add = 0x7f08001c;

  public static final int alertTitle = 0x7f08001d;

  public static final int all = 0x7f08001e;

  public static final int always = 0x7f08001f;

  public static final int async = 0x7f080020;

  public static final int beginning = 0x7f080021;

  public static final int bgView = 0x7f080022;

  public static final int blocking = 0x7f080023;

  public static final int bottom = 0x7f080024;

  /**
   * btn_after (0x7f080025) comes before btn_before (0x7f080026) only because 'a' sorts before 'b'.
   * The numeric order of any two ids here reflects spelling alone.
   */
  public static final int btn_after = 0x7f080025;

  public static final int btn_before = 0x7f080026;

  public static final int btn_confirm_close = 0x7f080027;

  public static final int btn_confirm_sjvip = 0x7f080028;

  public static final int btn_confirm_xczs = 0x7f080029;

  public static final int btn_go_pay = 0x7f08002a;

  public static final int btn_index = 0x7f08002b;

  /**
   * btn_kaitong_1 to btn_kaitong_3 take 0x7f08002c to 0x7f08002e with no other name between them.
   * For these single-digit suffixes the id is the first one plus the suffix minus one, so suffix 3
   * gives 0x2c + 2 = 0x2e.
   */
  public static final int btn_kaitong_1 = 0x7f08002c;

  public static final int btn_kaitong_2 = 0x7f08002d;

  public static final int btn_kaitong_3 = 0x7f08002e;

  public static final int btn_login = 0x7f08002f;

  /**
   * A name that is a prefix of another always sorts first. btn_next is therefore 0x7f080030 and
   * btn_next_2 sits directly after it at 0x7f080031.
   */
  public static final int btn_next = 0x7f080030;

  public static final int btn_next_2 = 0x7f080031;

  public static final int btn_qr_login = 0x7f080032;

  public static final int btn_sjlx = 0x7f080033;

  public static final int btn_start = 0x7f080034;

  public static final int btn_tab_gqxz = 0x7f080035;

  public static final int btn_tab_xxmb = 0x7f080036;

  public static final int btn_toTop = 0x7f080037;

  public static final int buttonPanel = 0x7f080038;

  public static final int cb_xieyi = 0x7f080039;

  public static final int center = 0x7f08003a;

  public static final int center_horizontal = 0x7f08003b;

  public static final int center_vertical = 0x7f08003c;

  public static final int checkbox = 0x7f08003d;

  public static final int chronometer = 0x7f08003e;

  public static final int clamp = 0x7f08003f;

  public static final int clip_horizontal = 0x7f080040;

  public static final int clip_vertical = 0x7f080041;

  public static final int collapseActionView = 0x7f080042;

  /**
   * content (0x43) is followed immediately by contentPanel (0x44), and custom (0x45) by
   * customPanel (0x46), because each short name is a prefix of the longer one. Nothing else sorts
   * between such a pair.
   */
  public static final int content = 0x7f080043;

  public static final int contentPanel = 0x7f080044;

  public static final int custom = 0x7f080045;

  public static final int customPanel = 0x7f080046;

  public static final int decor_content_parent = 0x7f080047;

  public static final int default_activity_button = 0x7f080048;

  public static final int disableHome = 0x7f080049;

  public static final int dotColorV = 0x7f08004a;

  public static final int edit_query = 0x7f08004b;

  public static final int end = 0x7f08004c;

  public static final int et_fankui = 0x7f08004d;

  public static final int expand_activities_button = 0x7f08004e;

  public static final int expanded_menu = 0x7f08004f;

  public static final int fill = 0x7f080050;

  public static final int fill_horizontal = 0x7f080051;

  public static final int fill_vertical = 0x7f080052;

  public static final int fl_ad_kp = 0x7f080053;

  /**
   * After the shared "1", the end of "10" sorts before the "0" of "100". So fl_add_cut_10, _100,
   * _20 and _50 take 0x54, 0x55, 0x56 and 0x57 in that order, which places 100 between 10 and 20
   * rather than last.
   */
  public static final int fl_add_cut_10 = 0x7f080054;

  public static final int fl_add_cut_100 = 0x7f080055;

  public static final int fl_add_cut_20 = 0x7f080056;

  public static final int fl_add_cut_50 = 0x7f080057;

  public static final int fl_back_confirm = 0x7f080058;

  public static final int fl_bdx_kt = 0x7f080059;

  /**
   * fl_bdx_sz_11_20 (0x5a) precedes fl_bdx_sz_1_10 (0x5b) because the second character, '1'
   * (0x31), is lower than '_' (0x5f). Ranges written this way never come out in numeric order, so
   * mapping a range to its view has to name each constant.
   */
  public static final int fl_bdx_sz_11_20 = 0x7f08005a;

  public static final int fl_bdx_sz_1_10 = 0x7f08005b;

  public static final int fl_bdx_sz_21_50 = 0x7f08005c;

  public static final int fl_bdx_sz_51_100 = 0x7f08005d;

  public static final int fl_bg = 0x7f08005e;

  public static final int fl_bg1 = 0x7f08005f;

  /**
   * Suffix 10 comes before suffix 5 here, at 0x60 then 0x61, because '1' is below '5'. The same
   * order holds for every fl_bgN_qian_hou pair that follows.
   */
  public static final int fl_bg1_qian_hou_10 = 0x7f080060;

  public static final int fl_bg1_qian_hou_5 = 0x7f080061;

  public static final int fl_bg2 = 0x7f080062;

  public static final int fl_bg2_10yinei = 0x7f080063;

  public static final int fl_bg2_5yinei = 0x7f080064;

  public static final int fl_bg2_qian_hou_10 = 0x7f080065;

  public static final int fl_bg2_qian_hou_5 = 0x7f080066;

  public static final int fl_bg3 = 0x7f080067;

  public static final int fl_bg3_10yinei = 0x7f080068;

  public static final int fl_bg3_5yinei = 0x7f080069;

  public static final int fl_bg3_qian_hou_10 = 0x7f08006a;

  public static final int fl_bg3_qian_hou_5 = 0x7f08006b;

  public static final int fl_bg4 = 0x7f08006c;

  public static final int fl_bg4_qian_hou_10 = 0x7f08006d;

  public static final int fl_bg4_qian_hou_5 = 0x7f08006e;

  public static final int fl_bg5 = 0x7f08006f;

  public static final int fl_bg5_qian_hou_10 = 0x7f080070;

  public static final int fl_bg5_qian_hou_5 = 0x7f080071;

  /**
   * fl_bg_1 and fl_bg_2 (0x72, 0x73) sort after every fl_bgN name, the last of which is
   * fl_bg5_qian_hou_5 at 0x71, because '_' has a higher code than any digit. fl_bg1 (0x5f) and
   * fl_bg_1 are therefore different constants, 0x13 apart.
   */
  public static final int fl_bg_1 = 0x7f080072;

  public static final int fl_bg_2 = 0x7f080073;

  public static final int fl_bottom_login = 0x7f080074;

  public static final int fl_bottom_login_qr = 0x7f080075;

  public static final int fl_bottom_logout = 0x7f080076;

  public static final int fl_bottom_not_login_area = 0x7f080077;

  /**
   * fl_box_1 to fl_box_8 fill 0x78 to 0x7f with nothing between them. A box number i from 1 to 8
   * maps to 0x7f080077 + i; for example, i = 5 gives 0x7f08007c, which is fl_box_5. One past the
   * run, 0x7f080080 is fl_btn1, not a ninth box.
   */
  public static final int fl_box_1 = 0x7f080078;

  public static final int fl_box_2 = 0x7f080079;

  public static final int fl_box_3 = 0x7f08007a;

  public static final int fl_box_4 = 0x7f08007b;

  public static final int fl_box_5 = 0x7f08007c;

  public static final int fl_box_6 = 0x7f08007d;

  public static final int fl_box_7 = 0x7f08007e;

  public static final int fl_box_8 = 0x7f08007f;

  /**
   * Each fl_btnN is followed by its own _empty_bg and _num_bg names, so the fl_btnN ids step by 3:
   * fl_btn1 is 0x80, fl_btn2 is 0x83 and fl_btn3 is 0x86. fl_btn1 + 1 is fl_btn1_empty_bg, not
   * fl_btn2.
   */
  public static final int fl_btn1 = 0x7f080080;

  public static final int fl_btn1_empty_bg = 0x7f080081;

  public static final int fl_btn1_num_bg = 0x7f080082;

  public static final int fl_btn2 = 0x7f080083;

  public static final int fl_btn2_empty_bg = 0x7f080084;

  public static final int fl_btn2_num_bg = 0x7f080085;

  public static final int fl_btn3 = 0x7f080086;

  public static final int fl_btn3_empty_bg = 0x7f080087;

  public static final int fl_btn3_num_bg = 0x7f080088;

  public static final int fl_check_box = 0x7f080089;

  public static final int fl_check_version = 0x7f08008a;

  public static final int fl_click_tip = 0x7f08008b;

  public static final int fl_container = 0x7f08008c;

  public static final int fl_container2 = 0x7f08008d;

  public static final int fl_content = 0x7f08008e;

  public static final int fl_copy = 0x7f08008f;

  /**
   * fl_cz1 to fl_cz3 take 0x90 to 0x92 consecutively. The other cz-numbered groups,
   * fl_select_area_czN, ll_price_czN and the tv_ _czN names, are each contiguous within their own
   * group but sit far from this one.
   */
  public static final int fl_cz1 = 0x7f080090;

  public static final int fl_cz2 = 0x7f080091;

  public static final int fl_cz3 = 0x7f080092;

  public static final int fl_dt_mode_page = 0x7f080093;

  public static final int fl_dt_page_bg = 0x7f080094;

  public static final int fl_dt_page_bottom_bg = 0x7f080095;

  public static final int fl_dt_page_top_bg = 0x7f080096;

  public static final int fl_et_content = 0x7f080097;

  public static final int fl_float = 0x7f080098;

  public static final int fl_gcxz_mode = 0x7f080099;

  public static final int fl_gcys_mode = 0x7f08009a;

  public static final int fl_grids_1 = 0x7f08009b;

  public static final int fl_grids_2 = 0x7f08009c;

  /**
   * fl_grx_gwysw_num1 to 3, fl_grx_num1 to 3 and fl_grx_rsgwysw_num1 to 4 form back-to-back runs
   * at 0x9d to 0x9f, 0xa0 to 0xa2 and 0xa3 to 0xa6. Each run is gapless, and the runs are ordered
   * by the letter after "fl_grx_": 'g', then 'n', then 'r'.
   */
  public static final int fl_grx_gwysw_num1 = 0x7f08009d;

  public static final int fl_grx_gwysw_num2 = 0x7f08009e;

  public static final int fl_grx_gwysw_num3 = 0x7f08009f;

  public static final int fl_grx_num1 = 0x7f0800a0;

  public static final int fl_grx_num2 = 0x7f0800a1;

  public static final int fl_grx_num3 = 0x7f0800a2;

  public static final int fl_grx_rsgwysw_num1 = 0x7f0800a3;

  public static final int fl_grx_rsgwysw_num2 = 0x7f0800a4;

  public static final int fl_grx_rsgwysw_num3 = 0x7f0800a5;

  public static final int fl_grx_rsgwysw_num4 = 0x7f0800a6;

  public static final int fl_head = 0x7f0800a7;

  public static final int fl_head_nick_area = 0x7f0800a8;

  public static final int fl_head_vip = 0x7f0800a9;

  /**
   * fl_icon (0xaa) comes just before fl_icon1 to fl_icon5 (0xab to 0xaf), so fl_iconN equals
   * fl_icon + N for N from 1 to 5. fl_icon + 6 is fl_jihuo.
   */
  public static final int fl_icon = 0x7f0800aa;

  public static final int fl_icon1 = 0x7f0800ab;

  public static final int fl_icon2 = 0x7f0800ac;

  public static final int fl_icon3 = 0x7f0800ad;

  public static final int fl_icon4 = 0x7f0800ae;

  public static final int fl_icon5 = 0x7f0800af;

  public static final int fl_jihuo = 0x7f0800b0;

  public static final int fl_jjjs_csf = 0x7f0800b1;

  public static final int fl_jjjs_jiaflx = 0x7f0800b2;

  public static final int fl_jjjs_jianflx = 0x7f0800b3;

  public static final int fl_jjjs_jjhh = 0x7f0800b4;

  public static final int fl_jjjs_ljqc = 0x7f0800b5;

  public static final int fl_jjjs_ljqh = 0x7f0800b6;

  public static final int fl_jjjs_psf = 0x7f0800b7;

  public static final int fl_jjjs_szfh = 0x7f0800b8;

  public static final int fl_kefu = 0x7f0800b9;

  public static final int fl_know = 0x7f0800ba;

  /**
   * fl_kt_icon1 is 0xbb and fl_kt_icon10 is 0xbc, which pushes fl_kt_icon2 to 0xbd. For N from 2
   * to 9 the id is fl_kt_icon1 + N; for example, fl_kt_icon9 is 0xbb + 9 = 0xc4. Suffix 10 sits at
   * fl_kt_icon1 + 1.
   */
  public static final int fl_kt_icon1 = 0x7f0800bb;

  public static final int fl_kt_icon10 = 0x7f0800bc;

  public static final int fl_kt_icon2 = 0x7f0800bd;

  public static final int fl_kt_icon3 = 0x7f0800be;

  public static final int fl_kt_icon4 = 0x7f0800bf;

  public static final int fl_kt_icon5 = 0x7f0800c0;

  public static final int fl_kt_icon6 = 0x7f0800c1;

  public static final int fl_kt_icon7 = 0x7f0800c2;

  public static final int fl_kt_icon8 = 0x7f0800c3;

  public static final int fl_kt_icon9 = 0x7f0800c4;

  public static final int fl_kt_mode = 0x7f0800c5;

  /**
   * Only suffixes 1 to 9 exist for fl_kt_num2_icon, so this run does keep numeric order, 0xc6 to
   * 0xce. Adding N − 1 to fl_kt_num2_icon1 gives icon N here, unlike the fl_kt_icon run above,
   * which has a 10.
   */
  public static final int fl_kt_num2_icon1 = 0x7f0800c6;

  public static final int fl_kt_num2_icon2 = 0x7f0800c7;

  public static final int fl_kt_num2_icon3 = 0x7f0800c8;

  public static final int fl_kt_num2_icon4 = 0x7f0800c9;

  public static final int fl_kt_num2_icon5 = 0x7f0800ca;

  public static final int fl_kt_num2_icon6 = 0x7f0800cb;

  public static final int fl_kt_num2_icon7 = 0x7f0800cc;

  public static final int fl_kt_num2_icon8 = 0x7f0800cd;

  public static final int fl_kt_num2_icon9 = 0x7f0800ce;

  public static final int fl_learning = 0x7f0800cf;

  public static final int fl_level_info = 0x7f0800d0;

  public static final int fl_level_list_1 = 0x7f0800d1;

  public static final int fl_level_list_2 = 0x7f0800d2;

  public static final int fl_level_list_3 = 0x7f0800d3;

  public static final int fl_list_1 = 0x7f0800d4;

  public static final int fl_list_2 = 0x7f0800d5;

  public static final int fl_list_3 = 0x7f0800d6;

  /**
   * Each fl_lock name from fl_lock (0xd7) to fl_lock_zlbj2 (0x10f) has an iv_lock partner with the
   * same suffix, 57 pairs in all, and each partner is exactly 0x113 higher. For example,
   * fl_lock_dwbm is 0xe1 and iv_lock_dwbm is 0x1f4. The gap holds only while the same number of
   * names sorts between the two groups.
   */
  public static final int fl_lock = 0x7f0800d7;

  public static final int fl_lock_add_cut_10 = 0x7f0800d8;

  public static final int fl_lock_add_cut_100 = 0x7f0800d9;

  public static final int fl_lock_add_cut_20 = 0x7f0800da;

  public static final int fl_lock_add_cut_50 = 0x7f0800db;

  public static final int fl_lock_bdx_kt = 0x7f0800dc;

  public static final int fl_lock_bdx_sz_11_20 = 0x7f0800dd;

  public static final int fl_lock_bdx_sz_1_10 = 0x7f0800de;

  public static final int fl_lock_bdx_sz_21_50 = 0x7f0800df;

  public static final int fl_lock_bdx_sz_51_100 = 0x7f0800e0;

  public static final int fl_lock_dwbm = 0x7f0800e1;

  public static final int fl_lock_gcxz = 0x7f0800e2;

  public static final int fl_lock_gcys = 0x7f0800e3;

  public static final int fl_lock_gwysw = 0x7f0800e4;

  public static final int fl_lock_jjjs_csf = 0x7f0800e5;

  public static final int fl_lock_jjjs_jiaflx = 0x7f0800e6;

  public static final int fl_lock_jjjs_jianflx = 0x7f0800e7;

  public static final int fl_lock_jjjs_jjhh = 0x7f0800e8;

  public static final int fl_lock_jjjs_ljqc = 0x7f0800e9;

  public static final int fl_lock_jjjs_ljqh = 0x7f0800ea;

  public static final int fl_lock_jjjs_psf = 0x7f0800eb;

  public static final int fl_lock_jjjs_szfh = 0x7f0800ec;

  public static final int fl_lock_kt = 0x7f0800ed;

  /**
   * fl_lock_lx (0xee) is followed by _100, _20 and _50 at 0xef, 0xf0 and 0xf1. This is the same
   * 100-before-20 order seen in fl_add_cut, caused by the shorter "10"-style prefix rule.
   */
  public static final int fl_lock_lx = 0x7f0800ee;

  public static final int fl_lock_lx_100 = 0x7f0800ef;

  public static final int fl_lock_lx_20 = 0x7f0800f0;

  public static final int fl_lock_lx_50 = 0x7f0800f1;

  public static final int fl_lock_rsgwysw = 0x7f0800f2;

  public static final int fl_lock_rssz_11_20 = 0x7f0800f3;

  public static final int fl_lock_rssz_1_10 = 0x7f0800f4;

  public static final int fl_lock_rssz_21_50 = 0x7f0800f5;

  public static final int fl_lock_rssz_51_100 = 0x7f0800f6;

  public static final int fl_lock_rssz_card = 0x7f0800f7;

  public static final int fl_lock_rstx = 0x7f0800f8;

  public static final int fl_lock_rsxs_10 = 0x7f0800f9;

  public static final int fl_lock_rsxs_5 = 0x7f0800fa;

  public static final int fl_lock_sys_11_20 = 0x7f0800fb;

  public static final int fl_lock_sys_1_10 = 0x7f0800fc;

  public static final int fl_lock_szbh = 0x7f0800fd;

  public static final int fl_lock_ts_11_20 = 0x7f0800fe;

  public static final int fl_lock_ts_1_10 = 0x7f0800ff;

  public static final int fl_lock_ts_21_50 = 0x7f080100;

  public static final int fl_lock_ts_51_100 = 0x7f080101;

  public static final int fl_lock_txbdx = 0x7f080102;

  public static final int fl_lock_txfl = 0x7f080103;

  public static final int fl_lock_txjs = 0x7f080104;

  public static final int fl_lock_xhgl_sz = 0x7f080105;

  public static final int fl_lock_xhgl_tx = 0x7f080106;

  public static final int fl_lock_xls_11_20 = 0x7f080107;

  public static final int fl_lock_xls_1_10 = 0x7f080108;

  public static final int fl_lock_xls_21_50 = 0x7f080109;

  public static final int fl_lock_xls_51_100 = 0x7f08010a;

  public static final int fl_lock_xzys = 0x7f08010b;

  public static final int fl_lock_ysfl = 0x7f08010c;

  public static final int fl_lock_yshx = 0x7f08010d;

  public static final int fl_lock_zlbj = 0x7f08010e;

  public static final int fl_lock_zlbj2 = 0x7f08010f;

  /**
   * fl_lx_mode is 0x110, and its _100, _20 and _50 variants take 0x111 to 0x113. This matches the
   * fl_lock_lx group, which starts 0x22 lower.
   */
  public static final int fl_lx_mode = 0x7f080110;

  public static final int fl_lx_mode_100 = 0x7f080111;

  public static final int fl_lx_mode_20 = 0x7f080112;

  public static final int fl_lx_mode_50 = 0x7f080113;

  public static final int fl_more_chance = 0x7f080114;

  public static final int fl_noagree = 0x7f080115;

  public static final int fl_num = 0x7f080116;

  /**
   * Three mode names sort between fl_num1 (0x117) and fl_num2 (0x11b), so fl_num2 is fl_num1 + 4.
   * fl_num3 and fl_num4 have no such names, which makes them adjacent at 0x11f and 0x120.
   */
  public static final int fl_num1 = 0x7f080117;

  public static final int fl_num1_default_mode_szfh = 0x7f080118;

  public static final int fl_num1_fill_mode_sxfh = 0x7f080119;

  public static final int fl_num1_fill_mode_szfh = 0x7f08011a;

  public static final int fl_num2 = 0x7f08011b;

  public static final int fl_num2_default_mode_szfh = 0x7f08011c;

  public static final int fl_num2_fill_mode_sxfh = 0x7f08011d;

  public static final int fl_num2_fill_mode_szfh = 0x7f08011e;

  public static final int fl_num3 = 0x7f08011f;

  public static final int fl_num4 = 0x7f080120;

  public static final int fl_open_vip = 0x7f080121;

  public static final int fl_options = 0x7f080122;

  public static final int fl_pics = 0x7f080123;

  public static final int fl_pp = 0x7f080124;

  public static final int fl_progress = 0x7f080125;

  public static final int fl_progress_empty = 0x7f080126;

  public static final int fl_result_default_mode_szfh = 0x7f080127;

  public static final int fl_result_fill_mode_sxfh = 0x7f080128;

  public static final int fl_result_fill_mode_szfh = 0x7f080129;

  /**
   * fl_road1_10yinei to fl_road5_10yinei run 0x12a to 0x12e, so road N is fl_road1_10yinei + N −
   * 1. The matching ll_roadN_5yinei names form their own gapless run from 0x2f2 to 0x2f6.
   */
  public static final int fl_road1_10yinei = 0x7f08012a;

  public static final int fl_road2_10yinei = 0x7f08012b;

  public static final int fl_road3_10yinei = 0x7f08012c;

  public static final int fl_road4_10yinei = 0x7f08012d;

  public static final int fl_road5_10yinei = 0x7f08012e;

  public static final int fl_root = 0x7f08012f;

  /**
   * fl_rsgwysw_fill_num_gewei (0x130) precedes fl_rsgwysw_fill_num_shiwei (0x131) because 'g' is
   * below 's'. The tv_rsgwysw_fill_num pair later keeps the same order at 0x401 and 0x402.
   */
  public static final int fl_rsgwysw_fill_num_gewei = 0x7f080130;

  public static final int fl_rsgwysw_fill_num_shiwei = 0x7f080131;

  /**
   * The fl_rssz ranges repeat the 11_20, 1_10, 21_50, 51_100 order at 0x132 to 0x135. fl_rssz_card
   * follows at 0x136 because 'c' sorts above every digit.
   */
  public static final int fl_rssz_11_20 = 0x7f080132;

  public static final int fl_rssz_1_10 = 0x7f080133;

  public static final int fl_rssz_21_50 = 0x7f080134;

  public static final int fl_rssz_51_100 = 0x7f080135;

  public static final int fl_rssz_card = 0x7f080136;

  public static final int fl_rstx_mode = 0x7f080137;

  /**
   * fl_rsxs_10 (0x138) precedes fl_rsxs_5 (0x139), since '1' is below '5'. The fl_lock_rsxs and
   * iv_lock_rsxs pairs keep the same 10-then-5 order.
   */
  public static final int fl_rsxs_10 = 0x7f080138;

  public static final int fl_rsxs_5 = 0x7f080139;

  public static final int fl_scroll_con = 0x7f08013a;

  public static final int fl_select_area_cz1 = 0x7f08013b;

  public static final int fl_select_area_cz2 = 0x7f08013c;

  public static final int fl_select_area_cz3 = 0x7f08013d;

  public static final int fl_select_dwbm = 0x7f08013e;

  public static final int fl_select_gwysw = 0x7f08013f;

  public static final int fl_select_mode_page = 0x7f080140;

  public static final int fl_select_rsgwysw = 0x7f080141;

  public static final int fl_select_szbh = 0x7f080142;

  public static final int fl_share = 0x7f080143;

  public static final int fl_start = 0x7f080144;

  public static final int fl_start_page_bg = 0x7f080145;

  public static final int fl_start_page_bottom_bg = 0x7f080146;

  public static final int fl_start_page_top_bg = 0x7f080147;

  public static final int fl_start_zhuxiao = 0x7f080148;

  public static final int fl_sxfh_num1_content = 0x7f080149;

  public static final int fl_sys_11_20 = 0x7f08014a;

  public static final int fl_sys_1_10 = 0x7f08014b;

  /**
   * The four fl_tab_bg names take 0x14c to 0x14f in the letter order jjjs, sgqm, shsj, swtz.
   * iv_tab_icon (0x29b to 0x29e) and ll_list (0x2df to 0x2e2) use that same order, so position k
   * in one group lines up with position k in the others.
   */
  public static final int fl_tab_bg_jjjs = 0x7f08014c;

  public static final int fl_tab_bg_sgqm = 0x7f08014d;

  public static final int fl_tab_bg_shsj = 0x7f08014e;

  public static final int fl_tab_bg_swtz = 0x7f08014f;

  public static final int fl_tabs = 0x7f080150;

  public static final int fl_tianping_1 = 0x7f080151;

  public static final int fl_timu_dati = 0x7f080152;

  public static final int fl_timu_jiyi = 0x7f080153;

  public static final int fl_title = 0x7f080154;

  public static final int fl_title_indicator = 0x7f080155;

  public static final int fl_ts_11_20 = 0x7f080156;

  public static final int fl_ts_1_10 = 0x7f080157;

  public static final int fl_ts_21_50 = 0x7f080158;

  public static final int fl_ts_51_100 = 0x7f080159;

  public static final int fl_txbdx_mode = 0x7f08015a;

  public static final int fl_txfl_mode = 0x7f08015b;

  public static final int fl_txjs_mode = 0x7f08015c;

  public static final int fl_upload = 0x7f08015d;

  public static final int fl_vip_area = 0x7f08015e;

  public static final int fl_wx_login_page = 0x7f08015f;

  public static final int fl_xhgl_sz = 0x7f080160;

  public static final int fl_xhgl_tx = 0x7f080161;

  public static final int fl_xls_11_20 = 0x7f080162;

  public static final int fl_xls_1_10 = 0x7f080163;

  public static final int fl_xls_21_50 = 0x7f080164;

  public static final int fl_xls_51_100 = 0x7f080165;

  public static final int fl_xzys_mode = 0x7f080166;

  public static final int fl_ysfl_mode = 0x7f080167;

  public static final int fl_yshx_mode = 0x7f080168;

  public static final int fl_yx = 0x7f080169;

  public static final int fl_zhuxiao = 0x7f08016a;

  public static final int fl_zlbj2_mode = 0x7f08016b;

  public static final int fl_zlbj_mode = 0x7f08016c;

  public static final int fl_zsd_1 = 0x7f08016d;

  public static final int fl_zsd_2 = 0x7f08016e;

  public static final int fl_zsd_3 = 0x7f08016f;

  public static final int forever = 0x7f080170;

  /**
   * gameView is 0x171, and gameView_A to gameView_F follow at 0x172 to 0x177. The lower-case
   * suffixes, from csf to sz, come next at 0x178 to 0x180, because capitals sort ahead of lower
   * case after the underscore, just as at the top of the table.
   */
  public static final int gameView = 0x7f080171;

  public static final int gameView_A = 0x7f080172;

  public static final int gameView_B = 0x7f080173;

  public static final int gameView_C = 0x7f080174;

  public static final int gameView_D = 0x7f080175;

  public static final int gameView_E = 0x7f080176;

  public static final int gameView_F = 0x7f080177;

  public static final int gameView_csf = 0x7f080178;

  public static final int gameView_jiaflx = 0x7f080179;

  public static final int gameView_jianflx = 0x7f08017a;

  public static final int gameView_jjhh = 0x7f08017b;

  public static final int gameView_ljqc = 0x7f08017c;

  public static final int gameView_ljqh = 0x7f08017d;

  public static final int gameView_psf = 0x7f08017e;

  public static final int gameView_sx = 0x7f08017f;

  public static final int gameView_sz = 0x7f080180;

  public static final int group_divider = 0x7f080181;

  public static final int holdV = 0x7f080182;

  public static final int home = 0x7f080183;

  public static final int homeAsUp = 0x7f080184;

  public static final int horizontal = 0x7f080185;

  public static final int icon = 0x7f080186;

  public static final int icon_group = 0x7f080187;

  public static final int ifRoom = 0x7f080188;

  public static final int image = 0x7f080189;

  public static final int info = 0x7f08018a;

  public static final int italic = 0x7f08018b;

  public static final int item_touch_helper_previous_elevation = 0x7f08018c;

  public static final int iv_back = 0x7f08018d;

  public static final int iv_bg = 0x7f08018e;

  public static final int iv_bg4 = 0x7f08018f;

  public static final int iv_bg_flower = 0x7f080190;

  public static final int iv_bg_xiangce = 0x7f080191;

  public static final int iv_bird = 0x7f080192;

  public static final int iv_bottom_qianse_bg = 0x7f080193;

  public static final int iv_bottom_shense_bg = 0x7f080194;

  public static final int iv_card = 0x7f080195;

  public static final int iv_check_box_login = 0x7f080196;

  public static final int iv_close = 0x7f080197;

  public static final int iv_cloud_1 = 0x7f080198;

  public static final int iv_cloud_2 = 0x7f080199;

  public static final int iv_dayu = 0x7f08019a;

  public static final int iv_dengyu = 0x7f08019b;

  public static final int iv_dot_disable = 0x7f08019c;

  public static final int iv_dot_mask = 0x7f08019d;

  public static final int iv_fish = 0x7f08019e;

  public static final int iv_go_vip = 0x7f08019f;

  public static final int iv_grx_gwysw_right_icon1 = 0x7f0801a0;

  public static final int iv_grx_gwysw_right_icon2 = 0x7f0801a1;

  public static final int iv_grx_gwysw_right_icon3 = 0x7f0801a2;

  public static final int iv_hand = 0x7f0801a3;

  public static final int iv_head = 0x7f0801a4;

  public static final int iv_icon = 0x7f0801a5;

  /**
   * iv_icon (0x1a5) precedes iv_icon1 (0x1a6), then iv_icon10 (0x1a7), then iv_icon2 (0x1a8)
   * through iv_icon9 (0x1af). iv_icon1 + 1 therefore yields iv_icon10, not iv_icon2.
   */
  public static final int iv_icon1 = 0x7f0801a6;

  public static final int iv_icon10 = 0x7f0801a7;

  public static final int iv_icon2 = 0x7f0801a8;

  public static final int iv_icon3 = 0x7f0801a9;

  public static final int iv_icon4 = 0x7f0801aa;

  public static final int iv_icon5 = 0x7f0801ab;

  public static final int iv_icon6 = 0x7f0801ac;

  public static final int iv_icon7 = 0x7f0801ad;

  public static final int iv_icon8 = 0x7f0801ae;

  public static final int iv_icon9 = 0x7f0801af;

  public static final int iv_icon_right = 0x7f0801b0;

  public static final int iv_icon_wrong = 0x7f0801b1;

  public static final int iv_jihuo = 0x7f0801b2;

  public static final int iv_kk = 0x7f0801b3;

  public static final int iv_kp = 0x7f0801b4;

  public static final int iv_kt_bg = 0x7f0801b5;

  /**
   * iv_kt_cut1 is 0x1b6 and iv_kt_cut10 is 0x1b7. For N from 2 to 9 the id is iv_kt_cut1 + N; for
   * example, iv_kt_cut5 is 0x1b6 + 5 = 0x1bb.
   */
  public static final int iv_kt_cut1 = 0x7f0801b6;

  public static final int iv_kt_cut10 = 0x7f0801b7;

  public static final int iv_kt_cut2 = 0x7f0801b8;

  public static final int iv_kt_cut3 = 0x7f0801b9;

  public static final int iv_kt_cut4 = 0x7f0801ba;

  public static final int iv_kt_cut5 = 0x7f0801bb;

  public static final int iv_kt_cut6 = 0x7f0801bc;

  public static final int iv_kt_cut7 = 0x7f0801bd;

  public static final int iv_kt_cut8 = 0x7f0801be;

  public static final int iv_kt_cut9 = 0x7f0801bf;

  public static final int iv_kt_fuhao = 0x7f0801c0;

  public static final int iv_kt_fuhao_qq = 0x7f0801c1;

  public static final int iv_kt_icon1 = 0x7f0801c2;

  public static final int iv_kt_icon10 = 0x7f0801c3;

  public static final int iv_kt_icon2 = 0x7f0801c4;

  public static final int iv_kt_icon3 = 0x7f0801c5;

  public static final int iv_kt_icon4 = 0x7f0801c6;

  public static final int iv_kt_icon5 = 0x7f0801c7;

  public static final int iv_kt_icon6 = 0x7f0801c8;

  public static final int iv_kt_icon7 = 0x7f0801c9;

  public static final int iv_kt_icon8 = 0x7f0801ca;

  public static final int iv_kt_icon9 = 0x7f0801cb;

  /**
   * iv_kt_num1_1 to iv_kt_num1_10 fill a ten-id block from 0x1cc, with _10 second and suffix k
   * from 2 to 9 at the block start + k. iv_kt_num2_1 starts ten higher at 0x1d6, so block N begins
   * at 0x1cc + 10·(N − 1).
   */
  public static final int iv_kt_num1_1 = 0x7f0801cc;

  public static final int iv_kt_num1_10 = 0x7f0801cd;

  public static final int iv_kt_num1_2 = 0x7f0801ce;

  public static final int iv_kt_num1_3 = 0x7f0801cf;

  public static final int iv_kt_num1_4 = 0x7f0801d0;

  public static final int iv_kt_num1_5 = 0x7f0801d1;

  public static final int iv_kt_num1_6 = 0x7f0801d2;

  public static final int iv_kt_num1_7 = 0x7f0801d3;

  public static final int iv_kt_num1_8 = 0x7f0801d4;

  public static final int iv_kt_num1_9 = 0x7f0801d5;

  public static final int iv_kt_num2_1 = 0x7f0801d6;

  public static final int iv_kt_num2_10 = 0x7f0801d7;

  public static final int iv_kt_num2_2 = 0x7f0801d8;

  public static final int iv_kt_num2_3 = 0x7f0801d9;

  public static final int iv_kt_num2_4 = 0x7f0801da;

  public static final int iv_kt_num2_5 = 0x7f0801db;

  public static final int iv_kt_num2_6 = 0x7f0801dc;

  public static final int iv_kt_num2_7 = 0x7f0801dd;

  public static final int iv_kt_num2_8 = 0x7f0801de;

  public static final int iv_kt_num2_9 = 0x7f0801df;

  /**
   * iv_kt_num2_icon has only suffixes 1 to 9, giving a numerically ordered run from 0x1e0 to
   * 0x1e8. This matches the fl_kt_num2_icon run, which is exactly 0x11a lower.
   */
  public static final int iv_kt_num2_icon1 = 0x7f0801e0;

  public static final int iv_kt_num2_icon2 = 0x7f0801e1;

  public static final int iv_kt_num2_icon3 = 0x7f0801e2;

  public static final int iv_kt_num2_icon4 = 0x7f0801e3;

  public static final int iv_kt_num2_icon5 = 0x7f0801e4;

  public static final int iv_kt_num2_icon6 = 0x7f0801e5;

  public static final int iv_kt_num2_icon7 = 0x7f0801e6;

  public static final int iv_kt_num2_icon8 = 0x7f0801e7;

  public static final int iv_kt_num2_icon9 = 0x7f0801e8;

  public static final int iv_kt_right_icon = 0x7f0801e9;

  /**
   * iv_lock (0x1ea) is the partner of fl_lock (0xd7), 0x113 above it. Every iv_lock_ name through
   * iv_lock_zlbj2 (0x222) keeps that same offset from its fl_lock_ counterpart.
   */
  public static final int iv_lock = 0x7f0801ea;

  public static final int iv_lock_add_cut_10 = 0x7f0801eb;

  public static final int iv_lock_add_cut_100 = 0x7f0801ec;

  public static final int iv_lock_add_cut_20 = 0x7f0801ed;

  public static final int iv_lock_add_cut_50 = 0x7f0801ee;

  public static final int iv_lock_bdx_kt = 0x7f0801ef;

  public static final int iv_lock_bdx_sz_11_20 = 0x7f0801f0;

  public static final int iv_lock_bdx_sz_1_10 = 0x7f0801f1;

  public static final int iv_lock_bdx_sz_21_50 = 0x7f0801f2;

  public static final int iv_lock_bdx_sz_51_100 = 0x7f0801f3;

  public static final int iv_lock_dwbm = 0x7f0801f4;

  public static final int iv_lock_gcxz = 0x7f0801f5;

  public static final int iv_lock_gcys = 0x7f0801f6;

  public static final int iv_lock_gwysw = 0x7f0801f7;

  public static final int iv_lock_jjjs_csf = 0x7f0801f8;

  public static final int iv_lock_jjjs_jiaflx = 0x7f0801f9;

  public static final int iv_lock_jjjs_jianflx = 0x7f0801fa;

  public static final int iv_lock_jjjs_jjhh = 0x7f0801fb;

  public static final int iv_lock_jjjs_ljqc = 0x7f0801fc;

  public static final int iv_lock_jjjs_ljqh = 0x7f0801fd;

  public static final int iv_lock_jjjs_psf = 0x7f0801fe;

  public static final int iv_lock_jjjs_szfh = 0x7f0801ff;

  public static final int iv_lock_kt = 0x7f080200;

  public static final int iv_lock_lx = 0x7f080201;

  public static final int iv_lock_lx_100 = 0x7f080202;

  public static final int iv_lock_lx_20 = 0x7f080203;

  public static final int iv_lock_lx_50 = 0x7f080204;

  public static final int iv_lock_rsgwysw = 0x7f080205;

  public static final int iv_lock_rssz_11_20 = 0x7f080206;

  public static final int iv_lock_rssz_1_10 = 0x7f080207;

  public static final int iv_lock_rssz_21_50 = 0x7f080208;

  public static final int iv_lock_rssz_51_100 = 0x7f080209;

  public static final int iv_lock_rssz_card = 0x7f08020a;

  public static final int iv_lock_rstx = 0x7f08020b;

  public static final int iv_lock_rsxs_10 = 0x7f08020c;

  public static final int iv_lock_rsxs_5 = 0x7f08020d;

  public static final int iv_lock_sys_11_20 = 0x7f08020e;

  public static final int iv_lock_sys_1_10 = 0x7f08020f;

  public static final int iv_lock_szbh = 0x7f080210;

  public static final int iv_lock_ts_11_20 = 0x7f080211;

  public static final int iv_lock_ts_1_10 = 0x7f080212;

  public static final int iv_lock_ts_21_50 = 0x7f080213;

  public static final int iv_lock_ts_51_100 = 0x7f080214;

  public static final int iv_lock_txbdx = 0x7f080215;

  public static final int iv_lock_txfl = 0x7f080216;

  public static final int iv_lock_txjs = 0x7f080217;

  public static final int iv_lock_xhgl_sz = 0x7f080218;

  public static final int iv_lock_xhgl_tx = 0x7f080219;

  public static final int iv_lock_xls_11_20 = 0x7f08021a;

  public static final int iv_lock_xls_1_10 = 0x7f08021b;

  public static final int iv_lock_xls_21_50 = 0x7f08021c;

  public static final int iv_lock_xls_51_100 = 0x7f08021d;

  public static final int iv_lock_xzys = 0x7f08021e;

  public static final int iv_lock_ysfl = 0x7f08021f;

  public static final int iv_lock_yshx = 0x7f080220;

  public static final int iv_lock_zlbj = 0x7f080221;

  public static final int iv_lock_zlbj2 = 0x7f080222;

  public static final int iv_lx_bg = 0x7f080223;

  public static final int iv_lx_right_icon = 0x7f080224;

  public static final int iv_mask = 0x7f080225;

  /**
   * The iv_num1 group has 13 names: fill_mode_sxfh, icon_szfh, kk, right_icon, and sxfh_icon1 to
   * 9, at 0x226 to 0x232. Each iv_num2 name with the same suffix is exactly 13 higher; for
   * example, iv_num2_sxfh_icon9 is 0x232 + 0xd = 0x23f.
   */
  public static final int iv_num1_fill_mode_sxfh = 0x7f080226;

  public static final int iv_num1_icon_szfh = 0x7f080227;

  public static final int iv_num1_kk = 0x7f080228;

  public static final int iv_num1_right_icon = 0x7f080229;

  public static final int iv_num1_sxfh_icon1 = 0x7f08022a;

  public static final int iv_num1_sxfh_icon2 = 0x7f08022b;

  public static final int iv_num1_sxfh_icon3 = 0x7f08022c;

  public static final int iv_num1_sxfh_icon4 = 0x7f08022d;

  public static final int iv_num1_sxfh_icon5 = 0x7f08022e;

  public static final int iv_num1_sxfh_icon6 = 0x7f08022f;

  public static final int iv_num1_sxfh_icon7 = 0x7f080230;

  public static final int iv_num1_sxfh_icon8 = 0x7f080231;

  public static final int iv_num1_sxfh_icon9 = 0x7f080232;

  public static final int iv_num2_fill_mode_sxfh = 0x7f080233;

  public static final int iv_num2_icon_szfh = 0x7f080234;

  public static final int iv_num2_kk = 0x7f080235;

  public static final int iv_num2_right_icon = 0x7f080236;

  public static final int iv_num2_sxfh_icon1 = 0x7f080237;

  public static final int iv_num2_sxfh_icon2 = 0x7f080238;

  public static final int iv_num2_sxfh_icon3 = 0x7f080239;

  public static final int iv_num2_sxfh_icon4 = 0x7f08023a;

  public static final int iv_num2_sxfh_icon5 = 0x7f08023b;

  public static final int iv_num2_sxfh_icon6 = 0x7f08023c;

  public static final int iv_num2_sxfh_icon7 = 0x7f08023d;

  public static final int iv_num2_sxfh_icon8 = 0x7f08023e;

  public static final int iv_num2_sxfh_icon9 = 0x7f08023f;

  /**
   * iv_num3 and iv_num4 each have only kk and right_icon, so their ids step by 2: iv_num3_kk is
   * 0x240 and iv_num4_kk is 0x242. The 13-step that holds from iv_num1 to iv_num2 does not carry
   * on to them.
   */
  public static final int iv_num3_kk = 0x7f080240;

  public static final int iv_num3_right_icon = 0x7f080241;

  public static final int iv_num4_kk = 0x7f080242;

  public static final int iv_num4_right_icon = 0x7f080243;

  /**
   * The three pay-type suffixes appear in the same order, qr, wx, zfb, in iv_pay_type_*_ok (0x244
   * to 0x246), ll_pay_type_* (0x2e7 to 0x2e9) and v_pay_type_*_off (0x443 to 0x445). The k-th
   * entry of one group therefore matches the k-th of the others.
   */
  public static final int iv_pay_type_qr_ok = 0x7f080244;

  public static final int iv_pay_type_wx_ok = 0x7f080245;

  public static final int iv_pay_type_zfb_ok = 0x7f080246;

  public static final int iv_pic = 0x7f080247;

  /**
   * iv_pic_0 to iv_pic_5 take 0x248 to 0x24d, so iv_pic_n is iv_pic_0 + n for n from 0 to 5.
   * iv_pic_big follows at 0x24e because 'b' sorts above the digits.
   */
  public static final int iv_pic_0 = 0x7f080248;

  public static final int iv_pic_1 = 0x7f080249;

  public static final int iv_pic_2 = 0x7f08024a;

  public static final int iv_pic_3 = 0x7f08024b;

  public static final int iv_pic_4 = 0x7f08024c;

  public static final int iv_pic_5 = 0x7f08024d;

  public static final int iv_pic_big = 0x7f08024e;

  /**
   * The left and right pic names each hold suffixes 0 to 2, at 0x24f to 0x251 and 0x252 to 0x254.
   * Each right id is its left counterpart + 3.
   */
  public static final int iv_pic_left_0 = 0x7f08024f;

  public static final int iv_pic_left_1 = 0x7f080250;

  public static final int iv_pic_left_2 = 0x7f080251;

  public static final int iv_pic_right_0 = 0x7f080252;

  public static final int iv_pic_right_1 = 0x7f080253;

  public static final int iv_pic_right_2 = 0x7f080254;

  public static final int iv_pic_small = 0x7f080255;

  public static final int iv_play_sound = 0x7f080256;

  public static final int iv_qdy_icon = 0x7f080257;

  public static final int iv_qq = 0x7f080258;

  public static final int iv_qq_num1 = 0x7f080259;

  public static final int iv_qq_num2 = 0x7f08025a;

  public static final int iv_qq_num3 = 0x7f08025b;

  public static final int iv_qq_num4 = 0x7f08025c;

  public static final int iv_qrcode = 0x7f08025d;

  public static final int iv_refresh_qrcode = 0x7f08025e;

  public static final int iv_result_fill_mode_sxfh = 0x7f08025f;

  /**
   * iv_result_sxfh_icon does include a 10, so its order is 1 (0x260), 10 (0x261), then 2 (0x262)
   * through 9 (0x269). Icon N for N from 2 to 9 is iv_result_sxfh_icon1 + N.
   */
  public static final int iv_result_sxfh_icon1 = 0x7f080260;

  public static final int iv_result_sxfh_icon10 = 0x7f080261;

  public static final int iv_result_sxfh_icon2 = 0x7f080262;

  public static final int iv_result_sxfh_icon3 = 0x7f080263;

  public static final int iv_result_sxfh_icon4 = 0x7f080264;

  public static final int iv_result_sxfh_icon5 = 0x7f080265;

  public static final int iv_result_sxfh_icon6 = 0x7f080266;

  public static final int iv_result_sxfh_icon7 = 0x7f080267;

  public static final int iv_result_sxfh_icon8 = 0x7f080268;

  public static final int iv_result_sxfh_icon9 = 0x7f080269;

  public static final int iv_right = 0x7f08026a;

  public static final int iv_right_icon = 0x7f08026b;

  public static final int iv_right_icon1 = 0x7f08026c;

  public static final int iv_right_icon2 = 0x7f08026d;

  public static final int iv_right_icon3 = 0x7f08026e;

  public static final int iv_right_icon4 = 0x7f08026f;

  public static final int iv_right_icon5 = 0x7f080270;

  public static final int iv_right_icon_szfh = 0x7f080271;

  /**
   * iv_right_num1 to iv_right_num4 run 0x272 to 0x275, and iv_wrong_num1 to iv_wrong_num4 run
   * 0x2b5 to 0x2b8. Each wrong id is its right counterpart + 0x43.
   */
  public static final int iv_right_num1 = 0x7f080272;

  public static final int iv_right_num2 = 0x7f080273;

  public static final int iv_right_num3 = 0x7f080274;

  public static final int iv_right_num4 = 0x7f080275;

  public static final int iv_rqq = 0x7f080276;

  public static final int iv_rqq0 = 0x7f080277;

  public static final int iv_rsgwysw_right_icon = 0x7f080278;

  /**
   * The gewei icons 1 to 9 take 0x279 to 0x281 and the shiwei icons 1 to 9 take 0x282 to 0x28a.
   * Each shiwei id is its gewei id + 9, because 'g' sorts before 's' and each group is exactly
   * nine long.
   */
  public static final int iv_rsswygw_gewei_icon1 = 0x7f080279;

  public static final int iv_rsswygw_gewei_icon2 = 0x7f08027a;

  public static final int iv_rsswygw_gewei_icon3 = 0x7f08027b;

  public static final int iv_rsswygw_gewei_icon4 = 0x7f08027c;

  public static final int iv_rsswygw_gewei_icon5 = 0x7f08027d;

  public static final int iv_rsswygw_gewei_icon6 = 0x7f08027e;

  public static final int iv_rsswygw_gewei_icon7 = 0x7f08027f;

  public static final int iv_rsswygw_gewei_icon8 = 0x7f080280;

  public static final int iv_rsswygw_gewei_icon9 = 0x7f080281;

  public static final int iv_rsswygw_shiwei_icon1 = 0x7f080282;

  public static final int iv_rsswygw_shiwei_icon2 = 0x7f080283;

  public static final int iv_rsswygw_shiwei_icon3 = 0x7f080284;

  public static final int iv_rsswygw_shiwei_icon4 = 0x7f080285;

  public static final int iv_rsswygw_shiwei_icon5 = 0x7f080286;

  public static final int iv_rsswygw_shiwei_icon6 = 0x7f080287;

  public static final int iv_rsswygw_shiwei_icon7 = 0x7f080288;

  public static final int iv_rsswygw_shiwei_icon8 = 0x7f080289;

  public static final int iv_rsswygw_shiwei_icon9 = 0x7f08028a;

  public static final int iv_scroll_tips = 0x7f08028b;

  public static final int iv_shizi1_icon1 = 0x7f08028c;

  public static final int iv_shizi1_icon2 = 0x7f08028d;

  public static final int iv_shizi2_icon1 = 0x7f08028e;

  public static final int iv_shizi2_icon2 = 0x7f08028f;

  public static final int iv_sound = 0x7f080290;

  /**
   * iv_star_0 to iv_star_4 run 0x291 to 0x295, so star n is iv_star_0 + n for n from 0 to 4.
   * iv_star_0 + 5 is iv_start_bg.
   */
  public static final int iv_star_0 = 0x7f080291;

  public static final int iv_star_1 = 0x7f080292;

  public static final int iv_star_2 = 0x7f080293;

  public static final int iv_star_3 = 0x7f080294;

  public static final int iv_star_4 = 0x7f080295;

  public static final int iv_start_bg = 0x7f080296;

  public static final int iv_sz_fuhao = 0x7f080297;

  public static final int iv_sz_fuhao_qq = 0x7f080298;

  public static final int iv_sz_right_icon = 0x7f080299;

  public static final int iv_tab_bg = 0x7f08029a;

  public static final int iv_tab_icon_jjjs = 0x7f08029b;

  public static final int iv_tab_icon_sgqm = 0x7f08029c;

  public static final int iv_tab_icon_shsj = 0x7f08029d;

  public static final int iv_tab_icon_swtz = 0x7f08029e;

  /**
   * iv_tg_icon1 to 5 (0x29f to 0x2a3) and iv_tm_icon1 to 5 (0x2a6 to 0x2aa) are 7 apart. That gap
   * is the five tg icons plus iv_tianping and iv_timu_pic, which sort between the two groups.
   */
  public static final int iv_tg_icon1 = 0x7f08029f;

  public static final int iv_tg_icon2 = 0x7f0802a0;

  public static final int iv_tg_icon3 = 0x7f0802a1;

  public static final int iv_tg_icon4 = 0x7f0802a2;

  public static final int iv_tg_icon5 = 0x7f0802a3;

  public static final int iv_tianping = 0x7f0802a4;

  public static final int iv_timu_pic = 0x7f0802a5;

  public static final int iv_tm_icon1 = 0x7f0802a6;

  public static final int iv_tm_icon2 = 0x7f0802a7;

  public static final int iv_tm_icon3 = 0x7f0802a8;

  public static final int iv_tm_icon4 = 0x7f0802a9;

  public static final int iv_tm_icon5 = 0x7f0802aa;

  public static final int iv_top = 0x7f0802ab;

  public static final int iv_top_head = 0x7f0802ac;

  public static final int iv_top_icon = 0x7f0802ad;

  public static final int iv_top_isvip = 0x7f0802ae;

  public static final int iv_top_notvip = 0x7f0802af;

  public static final int iv_top_vip_icon = 0x7f0802b0;

  public static final int iv_tree_r = 0x7f0802b1;

  public static final int iv_version_not = 0x7f0802b2;

  public static final int iv_vip_xl = 0x7f0802b3;

  public static final int iv_wrong = 0x7f0802b4;

  public static final int iv_wrong_num1 = 0x7f0802b5;

  public static final int iv_wrong_num2 = 0x7f0802b6;

  public static final int iv_wrong_num3 = 0x7f0802b7;

  public static final int iv_wrong_num4 = 0x7f0802b8;

  public static final int iv_xiaoyu = 0x7f0802b9;

  public static final int iv_xxk = 0x7f0802ba;

  public static final int iv_xxyl = 0x7f0802bb;

  /**
   * ktGameView_A and ktGameView_B are adjacent at 0x2bc and 0x2bd. The szGameView_A/B pair (0x376,
   * 0x377) and rtxGameView (0x352) lie elsewhere, placed by their first letters rather than
   * grouped with gameView.
   */
  public static final int ktGameView_A = 0x7f0802bc;

  public static final int ktGameView_B = 0x7f0802bd;

  public static final int left = 0x7f0802be;

  /**
   * line1 is 0x2bf, line10 is 0x2c0, and line2 through line9 take 0x2c1 to 0x2c8. Line N for N
   * from 2 to 9 is line1 + N; for example, line4 is 0x2bf + 4 = 0x2c3.
   */
  public static final int line1 = 0x7f0802bf;

  public static final int line10 = 0x7f0802c0;

  public static final int line2 = 0x7f0802c1;

  public static final int line3 = 0x7f0802c2;

  public static final int line4 = 0x7f0802c3;

  public static final int line5 = 0x7f0802c4;

  public static final int line6 = 0x7f0802c5;

  public static final int line7 = 0x7f0802c6;

  public static final int line8 = 0x7f0802c7;

  public static final int line9 = 0x7f0802c8;

  public static final int listMode = 0x7f0802c9;

  public static final int list_item = 0x7f0802ca;

  public static final int ll_btns = 0x7f0802cb;

  public static final int ll_btns_sj = 0x7f0802cc;

  public static final int ll_con = 0x7f0802cd;

  public static final int ll_container = 0x7f0802ce;

  public static final int ll_content_gywm = 0x7f0802cf;

  public static final int ll_content_yhxy = 0x7f0802d0;

  public static final int ll_content_yjfk = 0x7f0802d1;

  public static final int ll_content_yszc = 0x7f0802d2;

  public static final int ll_czvip = 0x7f0802d3;

  public static final int ll_djs = 0x7f0802d4;

  public static final int ll_dt_mode_page = 0x7f0802d5;

  public static final int ll_dt_page = 0x7f0802d6;

  public static final int ll_dt_page_bg = 0x7f0802d7;

  public static final int ll_dt_page_gwysw = 0x7f0802d8;

  public static final int ll_dt_page_rsgwysw = 0x7f0802d9;

  public static final int ll_float = 0x7f0802da;

  public static final int ll_grids_1 = 0x7f0802db;

  public static final int ll_grids_2 = 0x7f0802dc;

  public static final int ll_kt_page = 0x7f0802dd;

  public static final int ll_list = 0x7f0802de;

  public static final int ll_list_jjjs = 0x7f0802df;

  public static final int ll_list_sgqm = 0x7f0802e0;

  public static final int ll_list_shsj = 0x7f0802e1;

  public static final int ll_list_swtz = 0x7f0802e2;

  public static final int ll_lx_page = 0x7f0802e3;

  public static final int ll_more_chance = 0x7f0802e4;

  public static final int ll_name = 0x7f0802e5;

  public static final int ll_options = 0x7f0802e6;

  public static final int ll_pay_type_qr = 0x7f0802e7;

  public static final int ll_pay_type_wx = 0x7f0802e8;

  public static final int ll_pay_type_zfb = 0x7f0802e9;

  public static final int ll_pics = 0x7f0802ea;

  public static final int ll_pics_left = 0x7f0802eb;

  public static final int ll_pics_right = 0x7f0802ec;

  public static final int ll_price = 0x7f0802ed;

  public static final int ll_price_cz1 = 0x7f0802ee;

  public static final int ll_price_cz2 = 0x7f0802ef;

  public static final int ll_price_cz3 = 0x7f0802f0;

  public static final int ll_progress = 0x7f0802f1;

  public static final int ll_road1_5yinei = 0x7f0802f2;

  public static final int ll_road2_5yinei = 0x7f0802f3;

  public static final int ll_road3_5yinei = 0x7f0802f4;

  public static final int ll_road4_5yinei = 0x7f0802f5;

  public static final int ll_road5_5yinei = 0x7f0802f6;

  /**
   * ll_root (0x2f7) is a separate constant from fl_root (0x12f) and rl_root (0x34f). The prefix
   * alone decides which of the three a lookup gets.
   */
  public static final int ll_root = 0x7f0802f7;

  public static final int ll_scroll_con = 0x7f0802f8;

  public static final int ll_see_ad = 0x7f0802f9;

  public static final int ll_splashad = 0x7f0802fa;

  public static final int ll_start_page_bg = 0x7f0802fb;

  public static final int ll_success_des = 0x7f0802fc;

  public static final int ll_sxfh_mid_xian = 0x7f0802fd;

  public static final int ll_sxfh_num_content = 0x7f0802fe;

  public static final int ll_sxfh_page = 0x7f0802ff;

  public static final int ll_sz_page = 0x7f080300;

  public static final int ll_szfh_page = 0x7f080301;

  /**
   * ll_tab_jjjs is 0x302, but ll_tab_page_gqxz and ll_tab_page_xxmb (0x303, 0x304) sort before
   * ll_tab_sgqm (0x305), since 'p' falls between 'j' and 's'. Unlike the fl_tab_bg group, these
   * four tab names cannot be reached by adding 0 to 3 to ll_tab_jjjs.
   */
  public static final int ll_tab_jjjs = 0x7f080302;

  public static final int ll_tab_page_gqxz = 0x7f080303;

  public static final int ll_tab_page_xxmb = 0x7f080304;

  public static final int ll_tab_sgqm = 0x7f080305;

  public static final int ll_tab_shsj = 0x7f080306;

  public static final int ll_tab_swtz = 0x7f080307;

  public static final int ll_timu_dati = 0x7f080308;

  public static final int ll_toggle = 0x7f080309;

  public static final int ll_top_has_login_area = 0x7f08030a;

  public static final int ll_top_vip_date = 0x7f08030b;

  public static final int ll_train_content = 0x7f08030c;

  public static final int ll_version_btn = 0x7f08030d;

  public static final int ll_wenhao_area = 0x7f08030e;

  public static final int mScrollView = 0x7f08030f;

  public static final int message = 0x7f080310;

  public static final int middle = 0x7f080311;

  public static final int mirror = 0x7f080312;

  public static final int multiply = 0x7f080313;

  public static final int navView = 0x7f080314;

  public static final int never = 0x7f080315;

  public static final int none = 0x7f080316;

  public static final int normal = 0x7f080317;

  public static final int notification_background = 0x7f080318;

  public static final int notification_main_column = 0x7f080319;

  public static final int notification_main_column_container = 0x7f08031a;

  public static final int numTopV = 0x7f08031b;

  /**
   * optionView_0 to 2 (0x31c to 0x31e) and optionview_0 to 5 (0x31f to 0x324) differ only in the
   * case of one letter. Java names are case-sensitive, so choosing the wrong one still compiles
   * and yields a different id.
   */
  public static final int optionView_0 = 0x7f08031c;

  public static final int optionView_1 = 0x7f08031d;

  public static final int optionView_2 = 0x7f08031e;

  public static final int optionview_0 = 0x7f08031f;

  public static final int optionview_1 = 0x7f080320;

  public static final int optionview_2 = 0x7f080321;

  public static final int optionview_3 = 0x7f080322;

  public static final int optionview_4 = 0x7f080323;

  public static final int optionview_5 = 0x7f080324;

  public static final int optionview_right = 0x7f080325;

  public static final int optionview_wrong = 0x7f080326;

  public static final int parentPanel = 0x7f080327;

  public static final int pb_load = 0x7f080328;

  public static final int pb_versin_check = 0x7f080329;

  /**
   * picV_1 is 0x32a, picV_10 to picV_19 take 0x32b to 0x334, picV_2 is 0x335, picV_20 is 0x336,
   * and picV_3 is 0x337. For N from 3 to 9 the id is 0x7f080334 + N; for example, picV_9 is 0x33d.
   */
  public static final int picV_1 = 0x7f08032a;

  public static final int picV_10 = 0x7f08032b;

  public static final int picV_11 = 0x7f08032c;

  public static final int picV_12 = 0x7f08032d;

  public static final int picV_13 = 0x7f08032e;

  public static final int picV_14 = 0x7f08032f;

  public static final int picV_15 = 0x7f080330;

  public static final int picV_16 = 0x7f080331;

  public static final int picV_17 = 0x7f080332;

  public static final int picV_18 = 0x7f080333;

  public static final int picV_19 = 0x7f080334;

  public static final int picV_2 = 0x7f080335;

  public static final int picV_20 = 0x7f080336;

  public static final int picV_3 = 0x7f080337;

  public static final int picV_4 = 0x7f080338;

  public static final int picV_5 = 0x7f080339;

  public static final int picV_6 = 0x7f08033a;

  public static final int picV_7 = 0x7f08033b;

  public static final int picV_8 = 0x7f08033c;

  public static final int picV_9 = 0x7f08033d;

  /**
   * picview_0 to picview_5 run gaplessly from 0x33e to 0x343. They follow all the picV names
   * because lower-case 'v' sorts above capital 'V'.
   */
  public static final int picview_0 = 0x7f08033e;

  public static final int picview_1 = 0x7f08033f;

  public static final int picview_2 = 0x7f080340;

  public static final int picview_3 = 0x7f080341;

  public static final int picview_4 = 0x7f080342;

  public static final int picview_5 = 0x7f080343;

  public static final int progressV = 0x7f080344;

  public static final int progress_circular = 0x7f080345;

  public static final int progress_horizontal = 0x7f080346;

  public static final int radio = 0x7f080347;

  public static final int recyclerview = 0x7f080348;

  public static final int repeat = 0x7f080349;

  public static final int right = 0x7f08034a;

  public static final int right_icon = 0x7f08034b;

  public static final int right_side = 0x7f08034c;

  /**
   * rl_back (0x34d) is directly followed by rl_back_fullsc (0x34e), because the shorter name is a
   * prefix of the longer one.
   */
  public static final int rl_back = 0x7f08034d;

  public static final int rl_back_fullsc = 0x7f08034e;

  public static final int rl_root = 0x7f08034f;

  public static final int rl_tile = 0x7f080350;

  public static final int rl_title_des = 0x7f080351;

  public static final int rtxGameView = 0x7f080352;

  public static final int screen = 0x7f080353;

  public static final int scrollIndicatorDown = 0x7f080354;

  public static final int scrollIndicatorUp = 0x7f080355;

  /**
   * scrollView (0x356) and scrollview (0x357) are adjacent but distinct, and mScrollView (0x30f)
   * is a third separate constant. A lookup must use the exact case and prefix.
   */
  public static final int scrollView = 0x7f080356;

  public static final int scrollview = 0x7f080357;

  public static final int scrollview_list = 0x7f080358;

  public static final int scrollview_start_page = 0x7f080359;

  public static final int search_badge = 0x7f08035a;

  public static final int search_bar = 0x7f08035b;

  public static final int search_button = 0x7f08035c;

  public static final int search_close_btn = 0x7f08035d;

  public static final int search_edit_frame = 0x7f08035e;

  public static final int search_go_btn = 0x7f08035f;

  public static final int search_mag_icon = 0x7f080360;

  public static final int search_plate = 0x7f080361;

  public static final int search_src_text = 0x7f080362;

  public static final int search_voice_btn = 0x7f080363;

  public static final int select_dialog_listview = 0x7f080364;

  public static final int shadowV = 0x7f080365;

  public static final int shortcut = 0x7f080366;

  public static final int showCustom = 0x7f080367;

  public static final int showHome = 0x7f080368;

  public static final int showTitle = 0x7f080369;

  public static final int spacer = 0x7f08036a;

  public static final int splash_container = 0x7f08036b;

  public static final int split_action_bar = 0x7f08036c;

  public static final int src_atop = 0x7f08036d;

  public static final int src_in = 0x7f08036e;

  public static final int src_over = 0x7f08036f;

  public static final int start = 0x7f080370;

  public static final int statusbarutil_fake_status_bar_view = 0x7f080371;

  public static final int submenuarrow = 0x7f080372;

  public static final int submit_area = 0x7f080373;

  public static final int svg_loading = 0x7f080374;

  public static final int sw_web = 0x7f080375;

  public static final int szGameView_A = 0x7f080376;

  public static final int szGameView_B = 0x7f080377;

  public static final int tabMode = 0x7f080378;

  public static final int tag_transition_group = 0x7f080379;

  public static final int tag_unhandled_key_event_manager = 0x7f08037a;

  public static final int tag_unhandled_key_listeners = 0x7f08037b;

  public static final int text = 0x7f08037c;

  public static final int text2 = 0x7f08037d;

  public static final int textSpacerNoButtons = 0x7f08037e;

  public static final int textSpacerNoTitle = 0x7f08037f;

  /**
   * tianpingView_0 and tianpingView_1 are consecutive at 0x380 and 0x381, so view n is
   * tianpingView_0 + n for n equal to 0 or 1.
   */
  public static final int tianpingView_0 = 0x7f080380;

  public static final int tianpingView_1 = 0x7f080381;

  public static final int time = 0x7f080382;

  public static final int title = 0x7f080383;

  public static final int titleDividerNoCustom = 0x7f080384;

  public static final int title_template = 0x7f080385;

  public static final int top = 0x7f080386;

  public static final int topPanel = 0x7f080387;

  /**
   * The eleven tt_appdownloader names form one gapless run from 0x388 to 0x392, in letter order of
   * their suffixes.
   */
  public static final int tt_appdownloader_action = 0x7f080388;

  public static final int tt_appdownloader_desc = 0x7f080389;

  public static final int tt_appdownloader_download_progress_new = 0x7f08038a;

  public static final int tt_appdownloader_download_size = 0x7f08038b;

  public static final int tt_appdownloader_download_status = 0x7f08038c;

  public static final int tt_appdownloader_download_success = 0x7f08038d;

  public static final int tt_appdownloader_download_success_size = 0x7f08038e;

  public static final int tt_appdownloader_download_success_status = 0x7f08038f;

  public static final int tt_appdownloader_download_text = 0x7f080390;

  public static final int tt_appdownloader_icon = 0x7f080391;

  public static final int tt_appdownloader_root = 0x7f080392;

  public static final int tv_agree_des = 0x7f080393;

  public static final int tv_answer_num = 0x7f080394;

  public static final int tv_app_name = 0x7f080395;

  public static final int tv_app_version = 0x7f080396;

  public static final int tv_beian = 0x7f080397;

  /**
   * tv_btn1, tv_btn1_num, tv_btn2 and so on alternate, so the tv_btnN ids step by 2 (0x398, 0x39a,
   * 0x39c), and each tv_btnN_num is tv_btnN + 1.
   */
  public static final int tv_btn1 = 0x7f080398;

  public static final int tv_btn1_num = 0x7f080399;

  public static final int tv_btn2 = 0x7f08039a;

  public static final int tv_btn2_num = 0x7f08039b;

  public static final int tv_btn3 = 0x7f08039c;

  public static final int tv_btn3_num = 0x7f08039d;

  public static final int tv_click_tip = 0x7f08039e;

  public static final int tv_cnt = 0x7f08039f;

  public static final int tv_color = 0x7f0803a0;

  public static final int tv_confirm = 0x7f0803a1;

  public static final int tv_continue = 0x7f0803a2;

  public static final int tv_cur = 0x7f0803a3;

  public static final int tv_cur_level = 0x7f0803a4;

  public static final int tv_czvip = 0x7f0803a5;

  public static final int tv_des = 0x7f0803a6;

  public static final int tv_des_cz1 = 0x7f0803a7;

  public static final int tv_des_cz2 = 0x7f0803a8;

  public static final int tv_des_cz3 = 0x7f0803a9;

  public static final int tv_djs = 0x7f0803aa;

  public static final int tv_grx_gwysw_num1 = 0x7f0803ab;

  public static final int tv_grx_gwysw_num2 = 0x7f0803ac;

  public static final int tv_grx_gwysw_num3 = 0x7f0803ad;

  public static final int tv_grx_num1 = 0x7f0803ae;

  public static final int tv_grx_num2 = 0x7f0803af;

  public static final int tv_grx_num3 = 0x7f0803b0;

  public static final int tv_grx_rsgwysw_num1 = 0x7f0803b1;

  public static final int tv_grx_rsgwysw_num2 = 0x7f0803b2;

  public static final int tv_grx_rsgwysw_num3 = 0x7f0803b3;

  public static final int tv_grx_rsgwysw_num4 = 0x7f0803b4;

  public static final int tv_gwysw_question = 0x7f0803b5;

  public static final int tv_huiyuanxieyi = 0x7f0803b6;

  public static final int tv_icon1 = 0x7f0803b7;

  public static final int tv_icon2 = 0x7f0803b8;

  public static final int tv_icon3 = 0x7f0803b9;

  public static final int tv_icon4 = 0x7f0803ba;

  public static final int tv_icon5 = 0x7f0803bb;

  public static final int tv_kt_num1 = 0x7f0803bc;

  public static final int tv_kt_num2 = 0x7f0803bd;

  public static final int tv_kt_result = 0x7f0803be;

  public static final int tv_level = 0x7f0803bf;

  public static final int tv_level_dw = 0x7f0803c0;

  public static final int tv_level_line = 0x7f0803c1;

  public static final int tv_level_no = 0x7f0803c2;

  public static final int tv_level_title = 0x7f0803c3;

  public static final int tv_load_dialog = 0x7f0803c4;

  public static final int tv_login_index = 0x7f0803c5;

  public static final int tv_login_index_qr = 0x7f0803c6;

  public static final int tv_lx_cnt = 0x7f0803c7;

  public static final int tv_lx_fuhao = 0x7f0803c8;

  public static final int tv_lx_fuhao1 = 0x7f0803c9;

  public static final int tv_lx_fuhao2 = 0x7f0803ca;

  public static final int tv_lx_num1 = 0x7f0803cb;

  public static final int tv_lx_num2 = 0x7f0803cc;

  public static final int tv_lx_num3 = 0x7f0803cd;

  public static final int tv_lx_result = 0x7f0803ce;

  public static final int tv_money = 0x7f0803cf;

  public static final int tv_msg = 0x7f0803d0;

  public static final int tv_mtype = 0x7f0803d1;

  public static final int tv_name = 0x7f0803d2;

  public static final int tv_name_cz1 = 0x7f0803d3;

  public static final int tv_name_cz2 = 0x7f0803d4;

  public static final int tv_name_cz3 = 0x7f0803d5;

  public static final int tv_nickname = 0x7f0803d6;

  public static final int tv_noagree = 0x7f0803d7;

  public static final int tv_nprice = 0x7f0803d8;

  public static final int tv_num = 0x7f0803d9;

  /**
   * tv_num1 (0x3da) and tv_num10 (0x3db) are followed by four tv_num1_ mode names, then tv_num2
   * (0x3e0) and its four names. tv_num3 to tv_num9 follow gaplessly at 0x3e5 to 0x3eb, so only
   * from 3 to 9 is tv_numN equal to tv_num3 + N − 3.
   */
  public static final int tv_num1 = 0x7f0803da;

  public static final int tv_num10 = 0x7f0803db;

  public static final int tv_num1_default_szfh = 0x7f0803dc;

  public static final int tv_num1_fill_mode_sxfh = 0x7f0803dd;

  public static final int tv_num1_fill_szfh = 0x7f0803de;

  public static final int tv_num1_sxfh = 0x7f0803df;

  public static final int tv_num2 = 0x7f0803e0;

  public static final int tv_num2_default_szfh = 0x7f0803e1;

  public static final int tv_num2_fill_mode_sxfh = 0x7f0803e2;

  public static final int tv_num2_fill_szfh = 0x7f0803e3;

  public static final int tv_num2_sxfh = 0x7f0803e4;

  public static final int tv_num3 = 0x7f0803e5;

  public static final int tv_num4 = 0x7f0803e6;

  public static final int tv_num5 = 0x7f0803e7;

  public static final int tv_num6 = 0x7f0803e8;

  public static final int tv_num7 = 0x7f0803e9;

  public static final int tv_num8 = 0x7f0803ea;

  public static final int tv_num9 = 0x7f0803eb;

  public static final int tv_num_l = 0x7f0803ec;

  public static final int tv_num_s = 0x7f0803ed;

  public static final int tv_old_price_cz1 = 0x7f0803ee;

  public static final int tv_old_price_cz2 = 0x7f0803ef;

  public static final int tv_old_price_cz3 = 0x7f0803f0;

  public static final int tv_oprice = 0x7f0803f1;

  public static final int tv_pay_title = 0x7f0803f2;

  public static final int tv_price_cz1 = 0x7f0803f3;

  public static final int tv_price_cz2 = 0x7f0803f4;

  public static final int tv_price_cz3 = 0x7f0803f5;

  public static final int tv_price_fuhao1 = 0x7f0803f6;

  public static final int tv_price_fuhao2 = 0x7f0803f7;

  public static final int tv_price_fuhao3 = 0x7f0803f8;

  public static final int tv_progress = 0x7f0803f9;

  public static final int tv_rate = 0x7f0803fa;

  public static final int tv_result1 = 0x7f0803fb;

  public static final int tv_result2 = 0x7f0803fc;

  public static final int tv_result_default_szfh = 0x7f0803fd;

  public static final int tv_result_fill_mode_sxfh = 0x7f0803fe;

  public static final int tv_result_fill_szfh = 0x7f0803ff;

  public static final int tv_result_sxfh = 0x7f080400;

  public static final int tv_rsgwysw_fill_num_gewei = 0x7f080401;

  public static final int tv_rsgwysw_fill_num_shiwei = 0x7f080402;

  public static final int tv_rsws_title = 0x7f080403;

  public static final int tv_shadow = 0x7f080404;

  public static final int tv_shizi1_num1 = 0x7f080405;

  public static final int tv_shizi1_num2 = 0x7f080406;

  public static final int tv_shizi2_num1 = 0x7f080407;

  public static final int tv_shizi2_num2 = 0x7f080408;

  public static final int tv_step1_num = 0x7f080409;

  public static final int tv_step1_result = 0x7f08040a;

  public static final int tv_step1_ysf = 0x7f08040b;

  public static final int tv_step2_num = 0x7f08040c;

  public static final int tv_step2_ysf = 0x7f08040d;

  public static final int tv_step3_ysf = 0x7f08040e;

  public static final int tv_swtz_title = 0x7f08040f;

  public static final int tv_sybmol1 = 0x7f080410;

  public static final int tv_sybmol2 = 0x7f080411;

  public static final int tv_sz_num1 = 0x7f080412;

  public static final int tv_sz_num2 = 0x7f080413;

  public static final int tv_text = 0x7f080414;

  public static final int tv_text_length = 0x7f080415;

  /**
   * tv_tg_num1 to 5 (0x416 to 0x41a) and tv_tm_num1 to 5 (0x41d to 0x421) are again 7 apart. The
   * gap is made of tv_tips_tq and tv_title sorting between the two runs.
   */
  public static final int tv_tg_num1 = 0x7f080416;

  public static final int tv_tg_num2 = 0x7f080417;

  public static final int tv_tg_num3 = 0x7f080418;

  public static final int tv_tg_num4 = 0x7f080419;

  public static final int tv_tg_num5 = 0x7f08041a;

  public static final int tv_tips_tq = 0x7f08041b;

  public static final int tv_title = 0x7f08041c;

  public static final int tv_tm_num1 = 0x7f08041d;

  public static final int tv_tm_num2 = 0x7f08041e;

  public static final int tv_tm_num3 = 0x7f08041f;

  public static final int tv_tm_num4 = 0x7f080420;

  public static final int tv_tm_num5 = 0x7f080421;

  public static final int tv_top_nickname = 0x7f080422;

  public static final int tv_top_not_login = 0x7f080423;

  public static final int tv_top_quanyi = 0x7f080424;

  public static final int tv_top_vip_date = 0x7f080425;

  public static final int tv_total = 0x7f080426;

  public static final int tv_total_level = 0x7f080427;

  public static final int tv_unlock_cnt = 0x7f080428;

  public static final int tv_upload = 0x7f080429;

  public static final int tv_userid = 0x7f08042a;

  public static final int tv_verison_check_releasenotes = 0x7f08042b;

  public static final int tv_verison_startupdate = 0x7f08042c;

  public static final int tv_vip_date = 0x7f08042d;

  public static final int tv_vip_qy = 0x7f08042e;

  public static final int tv_waresname = 0x7f08042f;

  public static final int tv_wh = 0x7f080430;

  public static final int tv_wrong = 0x7f080431;

  public static final int tv_xieyi = 0x7f080432;

  public static final int tv_xieyi_login = 0x7f080433;

  public static final int tv_xxmb = 0x7f080434;

  public static final int tv_xxmb_title = 0x7f080435;

  public static final int tv_xxyl = 0x7f080436;

  public static final int tv_xxyl_title = 0x7f080437;

  public static final int tv_yinsi = 0x7f080438;

  public static final int tv_yinsi_login = 0x7f080439;

  public static final int tv_yinsizhengce = 0x7f08043a;

  public static final int tv_yonghuxieyi = 0x7f08043b;

  public static final int tv_zsd = 0x7f08043c;

  public static final int tv_zsd_1 = 0x7f08043d;

  public static final int tv_zsd_2 = 0x7f08043e;

  public static final int tv_zsd_3 = 0x7f08043f;

  public static final int uniform = 0x7f080440;

  public static final int up = 0x7f080441;

  public static final int useLogo = 0x7f080442;

  public static final int v_pay_type_qr_off = 0x7f080443;

  public static final int v_pay_type_wx_off = 0x7f080444;

  public static final int v_pay_type_zfb_off = 0x7f080445;

  public static final int v_shadow = 0x7f080446;

  public static final int vertical = 0x7f080447;

  public static final int view_cz_jiange1 = 0x7f080448;

  public static final int view_cz_jiange2 = 0x7f080449;

  /**
   * The ids run view_dt_10 (0x44a), view_dt_10_forbidden (0x44b), view_dt_5 (0x44c),
   * view_dt_5_forbidden (0x44d). Each _forbidden name is its base + 1, and 10 precedes 5 by
   * character order.
   */
  public static final int view_dt_10 = 0x7f08044a;

  public static final int view_dt_10_forbidden = 0x7f08044b;

  public static final int view_dt_5 = 0x7f08044c;

  public static final int view_dt_5_forbidden = 0x7f08044d;

  public static final int view_dwbm = 0x7f08044e;

  public static final int view_grx_gwysw_num1_bg = 0x7f08044f;

  public static final int view_grx_gwysw_num2_bg = 0x7f080450;

  public static final int view_grx_gwysw_num3_bg = 0x7f080451;

  /**
   * view_indicator1 to view_indicator5 run 0x452 to 0x456, so indicator N is view_indicator1 + N −
   * 1.
   */
  public static final int view_indicator1 = 0x7f080452;

  public static final int view_indicator2 = 0x7f080453;

  public static final int view_indicator3 = 0x7f080454;

  public static final int view_indicator4 = 0x7f080455;

  public static final int view_indicator5 = 0x7f080456;

  /**
   * view_num1_1 to view_num4_10 form four ten-id blocks, and block N starts at 0x457 + 10·(N − 1).
   * Within a block, suffix 10 is at the start + 1 and suffix k from 2 to 9 is at the start + k.
   * For example, view_num3_5 is 0x46b + 5 = 0x470.
   */
  public static final int view_num1_1 = 0x7f080457;

  public static final int view_num1_10 = 0x7f080458;

  public static final int view_num1_2 = 0x7f080459;

  public static final int view_num1_3 = 0x7f08045a;

  public static final int view_num1_4 = 0x7f08045b;

  public static final int view_num1_5 = 0x7f08045c;

  public static final int view_num1_6 = 0x7f08045d;

  public static final int view_num1_7 = 0x7f08045e;

  public static final int view_num1_8 = 0x7f08045f;

  public static final int view_num1_9 = 0x7f080460;

  public static final int view_num2_1 = 0x7f080461;

  public static final int view_num2_10 = 0x7f080462;

  public static final int view_num2_2 = 0x7f080463;

  public static final int view_num2_3 = 0x7f080464;

  public static final int view_num2_4 = 0x7f080465;

  public static final int view_num2_5 = 0x7f080466;

  public static final int view_num2_6 = 0x7f080467;

  public static final int view_num2_7 = 0x7f080468;

  public static final int view_num2_8 = 0x7f080469;

  public static final int view_num2_9 = 0x7f08046a;

  public static final int view_num3_1 = 0x7f08046b;

  public static final int view_num3_10 = 0x7f08046c;

  public static final int view_num3_2 = 0x7f08046d;

  public static final int view_num3_3 = 0x7f08046e;

  public static final int view_num3_4 = 0x7f08046f;

  public static final int view_num3_5 = 0x7f080470;

  public static final int view_num3_6 = 0x7f080471;

  public static final int view_num3_7 = 0x7f080472;

  public static final int view_num3_8 = 0x7f080473;

  public static final int view_num3_9 = 0x7f080474;

  public static final int view_num4_1 = 0x7f080475;

  public static final int view_num4_10 = 0x7f080476;

  public static final int view_num4_2 = 0x7f080477;

  public static final int view_num4_3 = 0x7f080478;

  public static final int view_num4_4 = 0x7f080479;

  public static final int view_num4_5 = 0x7f08047a;

  public static final int view_num4_6 = 0x7f08047b;

  public static final int view_num4_7 = 0x7f08047c;

  public static final int view_num4_8 = 0x7f08047d;

  public static final int view_num4_9 = 0x7f08047e;

  public static final int view_szbh = 0x7f08047f;

  public static final int web_common = 0x7f080480;

  public static final int web_float = 0x7f080481;

  public static final int withText = 0x7f080482;

  /**
   * wrap_content closes the table at 0x7f080483, which is 2131231875 in decimal. Its low half,
   * 0x0483 = 1155, means the table holds 1156 ids counted from 0x0000.
   */
  public static final int wrap_content = 0x7f080483;

  /**
   * The empty private constructor leaves no way to create an R$id from outside. With no instance
   * members, an object would carry nothing anyway.
   */
  private R$id() {}
}
