/*
 * Defines a fixed table of 1139 public int constants, one per named field, with no methods other
 * than a private constructor, so the only thing other code can do with it is read the values by
 * name. Every value is written as a literal, and the literals rise strictly from the first field
 * to the last, so no two fields share a value and any of them can serve as a distinct switch case
 * label. The fields are listed in character-code order of their names: capitals before lower case,
 * digits before the underscore, and "10" before "2". Because the order is by text rather than by
 * meaning, numbered sequences do not always sit in numeric order, and related families are
 * sometimes interleaved. The numbering also skips a few values, so a field's value cannot be
 * computed from its place in the list.
 */
package com.lz.localgamesgqm;

/**
 * Being final with only a private constructor, the class cannot be subclassed and is never
 * instantiated from outside, so it acts purely as a namespace for constants. Each field is public
 * static final and set from a literal, which makes it a compile-time constant in Java: classes
 * that read one have the number copied into their own compiled code. Changing a value here
 * therefore has no effect on classes already compiled against the old value until they are
 * rebuilt.
 */
public final class R$id {
   /**
    * Backward holds 2131230721, the smallest value in the table; every later field is larger.
    * These three capitalised names sort before all the lower-case ones because upper-case letters
    * have lower character codes. The values skip 2131230722 and 2131230724, so Clear is Backward +
    * 2 and Forward is Clear + 2, not Backward + 1 and + 2.
    */
   public static final int Backward = 2131230721;
   public static final int Clear = 2131230723;
   public static final int Forward = 2131230725;
   /**
    * From here through alertTitle the values run without a break, 2131230729 to 2131230749. The
    * step from Forward at 2131230725 to action_bar at 2131230729 skips three values, so nothing in
    * this table holds 2131230726 to 2131230728.
    */
   public static final int action_bar = 2131230729;
   public static final int action_bar_activity_content = 2131230730;
   public static final int action_bar_container = 2131230731;
   public static final int action_bar_root = 2131230732;
   public static final int action_bar_spinner = 2131230733;
   public static final int action_bar_subtitle = 2131230734;
   public static final int action_bar_title = 2131230735;
   public static final int action_container = 2131230736;
   public static final int action_context_bar = 2131230737;
   public static final int action_divider = 2131230738;
   public static final int action_image = 2131230739;
   public static final int action_menu_divider = 2131230740;
   public static final int action_menu_presenter = 2131230741;
   public static final int action_mode_bar = 2131230742;
   public static final int action_mode_bar_stub = 2131230743;
   public static final int action_mode_close_button = 2131230744;
   public static final int action_text = 2131230745;
   /**
    * actions sorts after every action_ name because the underscore in action_ has a lower
    * character code than the letter s in actions.
    */
   public static final int actions = 2131230746;
   public static final int activity_chooser_view_content = 2131230747;
   public static final int add = 2131230748;
   public static final int alertTitle = 2131230749;
   /**
    * always is alertTitle + 2, not + 1; 2131230750 is assigned to no field here. From always
    * onward the values are consecutive again as far as cb_xieyi.
    */
   public static final int always = 2131230751;
   public static final int async = 2131230752;
   public static final int beginning = 2131230753;
   public static final int bgView = 2131230754;
   public static final int blocking = 2131230755;
   public static final int bottom = 2131230756;
   /**
    * btn_after and btn_before are two separate constants despite their similar roles by name;
    * btn_after sorts first ('a' before 'b'), so it has the smaller value, 2131230757 against
    * 2131230758.
    */
   public static final int btn_after = 2131230757;
   public static final int btn_before = 2131230758;
   public static final int btn_confirm_close = 2131230759;
   public static final int btn_confirm_sjvip = 2131230760;
   public static final int btn_confirm_xczs = 2131230761;
   public static final int btn_go_pay = 2131230762;
   public static final int btn_index = 2131230763;
   /**
    * btn_kaitong_1 to btn_kaitong_3 take consecutive values 2131230764 to 2131230766. With
    * single-digit suffixes the text order matches numeric order, so btn_kaitong_1 + 2 equals
    * btn_kaitong_3 here, which does not hold for the two-digit sequences further down.
    */
   public static final int btn_kaitong_1 = 2131230764;
   public static final int btn_kaitong_2 = 2131230765;
   public static final int btn_kaitong_3 = 2131230766;
   public static final int btn_login = 2131230767;
   /**
    * btn_next and btn_next_2 are adjacent and distinct; there is no btn_next_1, so the unsuffixed
    * name plays that part in the list.
    */
   public static final int btn_next = 2131230768;
   public static final int btn_next_2 = 2131230769;
   public static final int btn_qr_login = 2131230770;
   public static final int btn_sjlx = 2131230771;
   public static final int btn_start = 2131230772;
   /**
    * btn_tab_gqxz and btn_tab_xxmb mirror ll_tab_page_gqxz and ll_tab_page_xxmb further down; the
    * suffixes match as text but the values are unrelated, 2131230773 here against 2131231491
    * there.
    */
   public static final int btn_tab_gqxz = 2131230773;
   public static final int btn_tab_xxmb = 2131230774;
   public static final int btn_toTop = 2131230775;
   public static final int buttonPanel = 2131230776;
   public static final int cb_xieyi = 2131230777;
   /**
    * checkbox is cb_xieyi + 4: the values 2131230778 to 2131230780 are not assigned to any field
    * in this table.
    */
   public static final int checkbox = 2131230781;
   public static final int chronometer = 2131230782;
   public static final int clamp = 2131230783;
   /**
    * collapseActionView is clamp + 3, skipping 2131230784 and 2131230785. From here to
    * expanded_menu the values are consecutive again.
    */
   public static final int collapseActionView = 2131230786;
   public static final int content = 2131230787;
   public static final int contentPanel = 2131230788;
   public static final int custom = 2131230789;
   public static final int customPanel = 2131230790;
   public static final int decor_content_parent = 2131230791;
   public static final int default_activity_button = 2131230792;
   public static final int disableHome = 2131230793;
   public static final int dotColorV = 2131230794;
   public static final int edit_query = 2131230795;
   public static final int end = 2131230796;
   public static final int et_fankui = 2131230797;
   public static final int expand_activities_button = 2131230798;
   public static final int expanded_menu = 2131230799;
   /**
    * fl_ad_kp is expanded_menu + 4, after a skip of 2131230800 to 2131230802. From fl_ad_kp at
    * 2131230803 to fl_zsd_3 at 2131231087 all 285 fl_ fields are consecutive, and the table has no
    * further skip until the value before icon.
    */
   public static final int fl_ad_kp = 2131230803;
   /**
    * The four add_cut fields show how text order differs from numeric order: fl_add_cut_10 is
    * 2131230804, fl_add_cut_100 is 2131230805, fl_add_cut_20 is 2131230806 and fl_add_cut_50 is
    * 2131230807, because "100" sorts right after "10" and before "20".
    */
   public static final int fl_add_cut_10 = 2131230804;
   public static final int fl_add_cut_100 = 2131230805;
   public static final int fl_add_cut_20 = 2131230806;
   public static final int fl_add_cut_50 = 2131230807;
   public static final int fl_back_confirm = 2131230808;
   /**
    * fl_bdx_kt sorts before the fl_bdx_sz_ names ('k' before 's'). Among those, fl_bdx_sz_11_20 at
    * 2131230810 comes before fl_bdx_sz_1_10 at 2131230811 because after the shared "1" a digit
    * sorts before an underscore, so the lowest range does not hold the lowest value.
    */
   public static final int fl_bdx_kt = 2131230809;
   public static final int fl_bdx_sz_11_20 = 2131230810;
   public static final int fl_bdx_sz_1_10 = 2131230811;
   public static final int fl_bdx_sz_21_50 = 2131230812;
   public static final int fl_bdx_sz_51_100 = 2131230813;
   /**
    * The fl_bg names step unevenly because each numbered base is followed by its own suffixed
    * names: fl_bg1 is 2131230815, fl_bg2 is fl_bg1 + 3, fl_bg3 is fl_bg2 + 5, fl_bg4 is fl_bg3 +
    * 5, and fl_bg5 is fl_bg4 + 3. Only fl_bg2 and fl_bg3 carry the 10yinei and 5yinei names, which
    * accounts for the larger steps.
    */
   public static final int fl_bg = 2131230814;
   public static final int fl_bg1 = 2131230815;
   /**
    * Within each base, qian_hou_10 sorts before qian_hou_5 ("1" before "5"), so fl_bg1_qian_hou_10
    * is 2131230816 and fl_bg1_qian_hou_5 is 2131230817; the same order repeats for fl_bg2 to
    * fl_bg5.
    */
   public static final int fl_bg1_qian_hou_10 = 2131230816;
   public static final int fl_bg1_qian_hou_5 = 2131230817;
   public static final int fl_bg2 = 2131230818;
   /**
    * The 10yinei names sort ahead of the 5yinei names for the same reason, and both come before
    * the qian_hou pair because a digit sorts before the letter q.
    */
   public static final int fl_bg2_10yinei = 2131230819;
   public static final int fl_bg2_5yinei = 2131230820;
   public static final int fl_bg2_qian_hou_10 = 2131230821;
   public static final int fl_bg2_qian_hou_5 = 2131230822;
   public static final int fl_bg3 = 2131230823;
   public static final int fl_bg3_10yinei = 2131230824;
   public static final int fl_bg3_5yinei = 2131230825;
   public static final int fl_bg3_qian_hou_10 = 2131230826;
   public static final int fl_bg3_qian_hou_5 = 2131230827;
   public static final int fl_bg4 = 2131230828;
   public static final int fl_bg4_qian_hou_10 = 2131230829;
   public static final int fl_bg4_qian_hou_5 = 2131230830;
   public static final int fl_bg5 = 2131230831;
   public static final int fl_bg5_qian_hou_10 = 2131230832;
   public static final int fl_bg5_qian_hou_5 = 2131230833;
   /**
    * fl_bg_1 and fl_bg_2 differ from fl_bg1 and fl_bg2 only by an underscore, yet they are
    * distinct constants: fl_bg_1 is 2131230834 while fl_bg1 is 2131230815. They come after
    * fl_bg5_qian_hou_5 because the underscore sorts after every digit.
    */
   public static final int fl_bg_1 = 2131230834;
   public static final int fl_bg_2 = 2131230835;
   public static final int fl_bottom_login = 2131230836;
   public static final int fl_bottom_login_qr = 2131230837;
   public static final int fl_bottom_logout = 2131230838;
   public static final int fl_bottom_not_login_area = 2131230839;
   /**
    * fl_box_1 to fl_box_8 are consecutive, 2131230840 to 2131230847, so fl_box_1 + (n - 1) gives
    * fl_box_n for n from 1 to 8. Nothing in the table continues the series.
    */
   public static final int fl_box_1 = 2131230840;
   public static final int fl_box_2 = 2131230841;
   public static final int fl_box_3 = 2131230842;
   public static final int fl_box_4 = 2131230843;
   public static final int fl_box_5 = 2131230844;
   public static final int fl_box_6 = 2131230845;
   public static final int fl_box_7 = 2131230846;
   public static final int fl_box_8 = 2131230847;
   /**
    * Each button has three neighbouring fields, the base name, its empty_bg and its num_bg, so the
    * button bases are spaced three apart: fl_btn1 is 2131230848, fl_btn2 is 2131230851 and fl_btn3
    * is 2131230854. The empty_bg name always sorts before num_bg ('e' before 'n').
    */
   public static final int fl_btn1 = 2131230848;
   public static final int fl_btn1_empty_bg = 2131230849;
   public static final int fl_btn1_num_bg = 2131230850;
   public static final int fl_btn2 = 2131230851;
   public static final int fl_btn2_empty_bg = 2131230852;
   public static final int fl_btn2_num_bg = 2131230853;
   public static final int fl_btn3 = 2131230854;
   public static final int fl_btn3_empty_bg = 2131230855;
   public static final int fl_btn3_num_bg = 2131230856;
   /**
    * fl_check_box and fl_check_version are separate from the earlier checkbox and cb_xieyi; they
    * share the same letters, but the prefix and underscore put them at 2131230857 and 2131230858.
    */
   public static final int fl_check_box = 2131230857;
   public static final int fl_check_version = 2131230858;
   public static final int fl_click_tip = 2131230859;
   /**
    * fl_container and fl_container2 are adjacent, followed directly by fl_content; the digit
    * suffix sorts after the bare name, so the unsuffixed field always holds the lower value.
    */
   public static final int fl_container = 2131230860;
   public static final int fl_container2 = 2131230861;
   public static final int fl_content = 2131230862;
   public static final int fl_copy = 2131230863;
   /**
    * fl_cz1 to fl_cz3 are consecutive, 2131230864 to 2131230866. The related fl_select_area_cz1 to
    * cz3, ll_price_cz1 to cz3 and the tv_ cz names use the same suffixes, but each set sits in its
    * own run of values.
    */
   public static final int fl_cz1 = 2131230864;
   public static final int fl_cz2 = 2131230865;
   public static final int fl_cz3 = 2131230866;
   /**
    * The fl_dt_ names and the fl_start_page_ names further down follow the same pattern of
    * page_bg, page_bottom_bg and page_top_bg, and 'b' before 't' fixes that order in both.
    */
   public static final int fl_dt_mode_page = 2131230867;
   public static final int fl_dt_page_bg = 2131230868;
   public static final int fl_dt_page_bottom_bg = 2131230869;
   public static final int fl_dt_page_top_bg = 2131230870;
   public static final int fl_et_content = 2131230871;
   public static final int fl_float = 2131230872;
   public static final int fl_gcxz_mode = 2131230873;
   public static final int fl_gcys_mode = 2131230874;
   /**
    * fl_grids_1 and fl_grids_2 at 2131230875 and 2131230876 are distinct from ll_grids_1 and
    * ll_grids_2 at 2131231451 and 2131231452; code that picks the wrong prefix gets a valid but
    * different value, so nothing at this level flags the mix-up.
    */
   public static final int fl_grids_1 = 2131230875;
   public static final int fl_grids_2 = 2131230876;
   /**
    * The three fl_grx_ groups sort by the letter after fl_grx_: gwysw (three fields), then num
    * (three), then rsgwysw (four), so fl_grx_num1 is 2131230880, three after fl_grx_gwysw_num1.
    * The tv_grx_ fields repeat the same ten suffixes in the same order.
    */
   public static final int fl_grx_gwysw_num1 = 2131230877;
   public static final int fl_grx_gwysw_num2 = 2131230878;
   public static final int fl_grx_gwysw_num3 = 2131230879;
   public static final int fl_grx_num1 = 2131230880;
   public static final int fl_grx_num2 = 2131230881;
   public static final int fl_grx_num3 = 2131230882;
   public static final int fl_grx_rsgwysw_num1 = 2131230883;
   public static final int fl_grx_rsgwysw_num2 = 2131230884;
   public static final int fl_grx_rsgwysw_num3 = 2131230885;
   public static final int fl_grx_rsgwysw_num4 = 2131230886;
   /**
    * fl_head is followed by fl_head_nick_area and fl_head_vip; a longer name that begins with a
    * shorter one always sorts right after it, and the pattern repeats throughout the table.
    */
   public static final int fl_head = 2131230887;
   public static final int fl_head_nick_area = 2131230888;
   public static final int fl_head_vip = 2131230889;
   public static final int fl_icon = 2131230890;
   /**
    * fl_icon1 to fl_icon5 follow the bare fl_icon and are consecutive from 2131230891 to
    * 2131230895.
    */
   public static final int fl_icon1 = 2131230891;
   public static final int fl_icon2 = 2131230892;
   public static final int fl_icon3 = 2131230893;
   public static final int fl_icon4 = 2131230894;
   public static final int fl_icon5 = 2131230895;
   public static final int fl_jihuo = 2131230896;
   /**
    * The eight fl_jjjs_ fields, 2131230897 to 2131230904, share their suffixes with the
    * fl_lock_jjjs_ and iv_lock_jjjs_ fields. Seven of the suffixes, all but szfh, also appear as
    * gameView_ names. Each family keeps the same suffix order, so fl_jjjs_csf is 2131230897,
    * fl_lock_jjjs_csf is 2131230949 and iv_lock_jjjs_csf is 2131231224.
    */
   public static final int fl_jjjs_csf = 2131230897;
   public static final int fl_jjjs_jiaflx = 2131230898;
   public static final int fl_jjjs_jianflx = 2131230899;
   public static final int fl_jjjs_jjhh = 2131230900;
   public static final int fl_jjjs_ljqc = 2131230901;
   public static final int fl_jjjs_ljqh = 2131230902;
   public static final int fl_jjjs_psf = 2131230903;
   public static final int fl_jjjs_szfh = 2131230904;
   public static final int fl_kefu = 2131230905;
   public static final int fl_know = 2131230906;
   /**
    * A two-digit suffix breaks numeric order here: fl_kt_icon1 is 2131230907, fl_kt_icon10 is
    * 2131230908 and fl_kt_icon2 is 2131230909, so fl_kt_icon1 + 1 is fl_kt_icon10, not
    * fl_kt_icon2. fl_kt_icon9 ends the run at 2131230916.
    */
   public static final int fl_kt_icon1 = 2131230907;
   public static final int fl_kt_icon10 = 2131230908;
   public static final int fl_kt_icon2 = 2131230909;
   public static final int fl_kt_icon3 = 2131230910;
   public static final int fl_kt_icon4 = 2131230911;
   public static final int fl_kt_icon5 = 2131230912;
   public static final int fl_kt_icon6 = 2131230913;
   public static final int fl_kt_icon7 = 2131230914;
   public static final int fl_kt_icon8 = 2131230915;
   public static final int fl_kt_icon9 = 2131230916;
   public static final int fl_kt_mode = 2131230917;
   /**
    * fl_kt_num2_icon1 to icon9 run from 2131230918 to 2131230926 with single-digit suffixes, so
    * here the order is numeric. The matching iv_kt_num2_icon1 to icon9 lie exactly 282 higher,
    * 2131231200 to 2131231208.
    */
   public static final int fl_kt_num2_icon1 = 2131230918;
   public static final int fl_kt_num2_icon2 = 2131230919;
   public static final int fl_kt_num2_icon3 = 2131230920;
   public static final int fl_kt_num2_icon4 = 2131230921;
   public static final int fl_kt_num2_icon5 = 2131230922;
   public static final int fl_kt_num2_icon6 = 2131230923;
   public static final int fl_kt_num2_icon7 = 2131230924;
   public static final int fl_kt_num2_icon8 = 2131230925;
   public static final int fl_kt_num2_icon9 = 2131230926;
   public static final int fl_learning = 2131230927;
   public static final int fl_level_info = 2131230928;
   /**
    * fl_level_list_1 to 3 and fl_list_1 to 3 are two separate triples, 2131230929 to 2131230931
    * and 2131230932 to 2131230934; the second triple is the first + 3.
    */
   public static final int fl_level_list_1 = 2131230929;
   public static final int fl_level_list_2 = 2131230930;
   public static final int fl_level_list_3 = 2131230931;
   public static final int fl_list_1 = 2131230932;
   public static final int fl_list_2 = 2131230933;
   public static final int fl_list_3 = 2131230934;
   /**
    * The fl_lock family covers 57 consecutive values, from fl_lock at 2131230935 to fl_lock_zlbj2
    * at 2131230991. The iv_lock family below has the same 57 suffixes in the same order, from
    * 2131231210 to 2131231266, so each iv_lock_ field is its fl_lock_ field + 275; for example
    * fl_lock_gwysw is 2131230948 and iv_lock_gwysw is 2131231223.
    */
   public static final int fl_lock = 2131230935;
   public static final int fl_lock_add_cut_10 = 2131230936;
   public static final int fl_lock_add_cut_100 = 2131230937;
   public static final int fl_lock_add_cut_20 = 2131230938;
   public static final int fl_lock_add_cut_50 = 2131230939;
   public static final int fl_lock_bdx_kt = 2131230940;
   public static final int fl_lock_bdx_sz_11_20 = 2131230941;
   public static final int fl_lock_bdx_sz_1_10 = 2131230942;
   public static final int fl_lock_bdx_sz_21_50 = 2131230943;
   public static final int fl_lock_bdx_sz_51_100 = 2131230944;
   public static final int fl_lock_dwbm = 2131230945;
   public static final int fl_lock_gcxz = 2131230946;
   public static final int fl_lock_gcys = 2131230947;
   public static final int fl_lock_gwysw = 2131230948;
   public static final int fl_lock_jjjs_csf = 2131230949;
   public static final int fl_lock_jjjs_jiaflx = 2131230950;
   public static final int fl_lock_jjjs_jianflx = 2131230951;
   public static final int fl_lock_jjjs_jjhh = 2131230952;
   public static final int fl_lock_jjjs_ljqc = 2131230953;
   public static final int fl_lock_jjjs_ljqh = 2131230954;
   public static final int fl_lock_jjjs_psf = 2131230955;
   public static final int fl_lock_jjjs_szfh = 2131230956;
   public static final int fl_lock_kt = 2131230957;
   /**
    * The plain fl_lock_lx sorts ahead of its variants, then fl_lock_lx_100, fl_lock_lx_20 and
    * fl_lock_lx_50, so the 100 variant is 2131230959, below the 20 variant at 2131230960; the
    * fl_lx_mode group repeats this order.
    */
   public static final int fl_lock_lx = 2131230958;
   public static final int fl_lock_lx_100 = 2131230959;
   public static final int fl_lock_lx_20 = 2131230960;
   public static final int fl_lock_lx_50 = 2131230961;
   public static final int fl_lock_rsgwysw = 2131230962;
   /**
    * fl_lock_rssz_card sorts after all four numeric ranges because 'c' has a higher character code
    * than any digit, giving it 2131230967, one past fl_lock_rssz_51_100.
    */
   public static final int fl_lock_rssz_11_20 = 2131230963;
   public static final int fl_lock_rssz_1_10 = 2131230964;
   public static final int fl_lock_rssz_21_50 = 2131230965;
   public static final int fl_lock_rssz_51_100 = 2131230966;
   public static final int fl_lock_rssz_card = 2131230967;
   public static final int fl_lock_rstx = 2131230968;
   /**
    * fl_lock_rsxs_10 at 2131230969 sorts before fl_lock_rsxs_5 at 2131230970, since "1" precedes
    * "5"; fl_rsxs_10 and fl_rsxs_5 repeat this order.
    */
   public static final int fl_lock_rsxs_10 = 2131230969;
   public static final int fl_lock_rsxs_5 = 2131230970;
   /**
    * Only two sys ranges exist, 11_20 and 1_10, in that order for the reason given for bdx_sz; the
    * ts and xls families below have all four ranges in the same order as bdx_sz.
    */
   public static final int fl_lock_sys_11_20 = 2131230971;
   public static final int fl_lock_sys_1_10 = 2131230972;
   public static final int fl_lock_szbh = 2131230973;
   public static final int fl_lock_ts_11_20 = 2131230974;
   public static final int fl_lock_ts_1_10 = 2131230975;
   public static final int fl_lock_ts_21_50 = 2131230976;
   public static final int fl_lock_ts_51_100 = 2131230977;
   public static final int fl_lock_txbdx = 2131230978;
   public static final int fl_lock_txfl = 2131230979;
   public static final int fl_lock_txjs = 2131230980;
   public static final int fl_lock_xhgl_sz = 2131230981;
   public static final int fl_lock_xhgl_tx = 2131230982;
   public static final int fl_lock_xls_11_20 = 2131230983;
   public static final int fl_lock_xls_1_10 = 2131230984;
   public static final int fl_lock_xls_21_50 = 2131230985;
   public static final int fl_lock_xls_51_100 = 2131230986;
   public static final int fl_lock_xzys = 2131230987;
   public static final int fl_lock_ysfl = 2131230988;
   public static final int fl_lock_yshx = 2131230989;
   public static final int fl_lock_zlbj = 2131230990;
   public static final int fl_lock_zlbj2 = 2131230991;
   /**
    * fl_lx_mode is followed by fl_lx_mode_100, fl_lx_mode_20 and fl_lx_mode_50, 2131230992 to
    * 2131230995. These names carry _mode between lx and the number, unlike fl_lock_lx_100, so a
    * search by one pattern does not find the other.
    */
   public static final int fl_lx_mode = 2131230992;
   public static final int fl_lx_mode_100 = 2131230993;
   public static final int fl_lx_mode_20 = 2131230994;
   public static final int fl_lx_mode_50 = 2131230995;
   public static final int fl_more_chance = 2131230996;
   public static final int fl_noagree = 2131230997;
   public static final int fl_num = 2131230998;
   /**
    * The fl_num fields are interleaved with their own suffixed names: fl_num1 is 2131230999, then
    * three num1 fields, so fl_num2 is fl_num1 + 4 at 2131231003 and fl_num3 is fl_num2 + 4 at
    * 2131231007. fl_num3 and fl_num4 have no suffixed names, so fl_num4 is fl_num3 + 1 at
    * 2131231008.
    */
   public static final int fl_num1 = 2131230999;
   /**
    * Within each number the default_mode name precedes the two fill_mode names ('d' before 'f'),
    * and sxfh precedes szfh ('x' before 'z'); fl_result_ below uses the same three suffixes in the
    * same order.
    */
   public static final int fl_num1_default_mode_szfh = 2131231000;
   public static final int fl_num1_fill_mode_sxfh = 2131231001;
   public static final int fl_num1_fill_mode_szfh = 2131231002;
   public static final int fl_num2 = 2131231003;
   public static final int fl_num2_default_mode_szfh = 2131231004;
   public static final int fl_num2_fill_mode_sxfh = 2131231005;
   public static final int fl_num2_fill_mode_szfh = 2131231006;
   public static final int fl_num3 = 2131231007;
   public static final int fl_num4 = 2131231008;
   public static final int fl_open_vip = 2131231009;
   public static final int fl_options = 2131231010;
   public static final int fl_pics = 2131231011;
   public static final int fl_pp = 2131231012;
   public static final int fl_progress = 2131231013;
   public static final int fl_progress_empty = 2131231014;
   public static final int fl_result_default_mode_szfh = 2131231015;
   public static final int fl_result_fill_mode_sxfh = 2131231016;
   public static final int fl_result_fill_mode_szfh = 2131231017;
   /**
    * fl_road1_10yinei to fl_road5_10yinei are consecutive, 2131231018 to 2131231022. The 5yinei
    * counterparts are ll_road1_5yinei to ll_road5_5yinei at 2131231474 to 2131231478; they carry a
    * different prefix and so lie far from this run.
    */
   public static final int fl_road1_10yinei = 2131231018;
   public static final int fl_road2_10yinei = 2131231019;
   public static final int fl_road3_10yinei = 2131231020;
   public static final int fl_road4_10yinei = 2131231021;
   public static final int fl_road5_10yinei = 2131231022;
   public static final int fl_root = 2131231023;
   /**
    * fl_rsgwysw_fill_num_gewei sorts before fl_rsgwysw_fill_num_shiwei ('g' before 's'), and
    * tv_rsgwysw_fill_num_gewei and shiwei follow the same order.
    */
   public static final int fl_rsgwysw_fill_num_gewei = 2131231024;
   public static final int fl_rsgwysw_fill_num_shiwei = 2131231025;
   public static final int fl_rssz_11_20 = 2131231026;
   public static final int fl_rssz_1_10 = 2131231027;
   public static final int fl_rssz_21_50 = 2131231028;
   public static final int fl_rssz_51_100 = 2131231029;
   public static final int fl_rssz_card = 2131231030;
   public static final int fl_rstx_mode = 2131231031;
   public static final int fl_rsxs_10 = 2131231032;
   public static final int fl_rsxs_5 = 2131231033;
   public static final int fl_scroll_con = 2131231034;
   /**
    * fl_select_area_cz1 to cz3 come first in the fl_select_ names because "area" sorts before
    * "dwbm", "gwysw", "mode", "rsgwysw" and "szbh".
    */
   public static final int fl_select_area_cz1 = 2131231035;
   public static final int fl_select_area_cz2 = 2131231036;
   public static final int fl_select_area_cz3 = 2131231037;
   public static final int fl_select_dwbm = 2131231038;
   public static final int fl_select_gwysw = 2131231039;
   public static final int fl_select_mode_page = 2131231040;
   public static final int fl_select_rsgwysw = 2131231041;
   public static final int fl_select_szbh = 2131231042;
   public static final int fl_share = 2131231043;
   public static final int fl_start = 2131231044;
   /**
    * The fl_start_ names put fl_start itself at 2131231044, then the three page backgrounds, then
    * fl_start_zhuxiao at 2131231048; fl_zhuxiao at 2131231082 is a separate field.
    */
   public static final int fl_start_page_bg = 2131231045;
   public static final int fl_start_page_bottom_bg = 2131231046;
   public static final int fl_start_page_top_bg = 2131231047;
   public static final int fl_start_zhuxiao = 2131231048;
   public static final int fl_sxfh_num1_content = 2131231049;
   public static final int fl_sys_11_20 = 2131231050;
   public static final int fl_sys_1_10 = 2131231051;
   /**
    * The four tab suffixes jjjs, sgqm, shsj and swtz appear in that order in fl_tab_bg_
    * (2131231052 to 2131231055), iv_tab_icon_ (2131231387 to 2131231390) and ll_list_ (2131231455
    * to 2131231458). In ll_tab_ two ll_tab_page_ names fall between jjjs and sgqm, so that family
    * is not consecutive.
    */
   public static final int fl_tab_bg_jjjs = 2131231052;
   public static final int fl_tab_bg_sgqm = 2131231053;
   public static final int fl_tab_bg_shsj = 2131231054;
   public static final int fl_tab_bg_swtz = 2131231055;
   public static final int fl_tabs = 2131231056;
   /**
    * fl_tianping_1 has no _2 partner in the fl_ family; tianpingView_0 and tianpingView_1 further
    * down start from 0 instead of 1.
    */
   public static final int fl_tianping_1 = 2131231057;
   public static final int fl_timu_dati = 2131231058;
   public static final int fl_timu_jiyi = 2131231059;
   public static final int fl_title = 2131231060;
   public static final int fl_title_indicator = 2131231061;
   public static final int fl_ts_11_20 = 2131231062;
   public static final int fl_ts_1_10 = 2131231063;
   public static final int fl_ts_21_50 = 2131231064;
   public static final int fl_ts_51_100 = 2131231065;
   /**
    * The fl_ mode names for txbdx, txfl and txjs sort by the third letter ('b', 'f', 'j'), the
    * same order as their fl_lock_ and iv_lock_ counterparts, although here each has a _mode
    * suffix.
    */
   public static final int fl_txbdx_mode = 2131231066;
   public static final int fl_txfl_mode = 2131231067;
   public static final int fl_txjs_mode = 2131231068;
   public static final int fl_upload = 2131231069;
   public static final int fl_vip_area = 2131231070;
   public static final int fl_wx_login_page = 2131231071;
   public static final int fl_xhgl_sz = 2131231072;
   public static final int fl_xhgl_tx = 2131231073;
   public static final int fl_xls_11_20 = 2131231074;
   public static final int fl_xls_1_10 = 2131231075;
   public static final int fl_xls_21_50 = 2131231076;
   public static final int fl_xls_51_100 = 2131231077;
   public static final int fl_xzys_mode = 2131231078;
   public static final int fl_ysfl_mode = 2131231079;
   public static final int fl_yshx_mode = 2131231080;
   public static final int fl_yx = 2131231081;
   public static final int fl_zhuxiao = 2131231082;
   public static final int fl_zlbj2_mode = 2131231083;
   public static final int fl_zlbj_mode = 2131231084;
   /**
    * fl_zsd_1 to fl_zsd_3 end the fl_ run at 2131231087. tv_zsd_1 to tv_zsd_3 use the same
    * suffixes, but the bare tv_zsd comes first, so there tv_zsd_1 is tv_zsd + 1.
    */
   public static final int fl_zsd_1 = 2131231085;
   public static final int fl_zsd_2 = 2131231086;
   public static final int fl_zsd_3 = 2131231087;
   public static final int forever = 2131231088;
   /**
    * gameView at 2131231089 is followed by gameView_A to gameView_F, then the lower-case suffixes
    * csf to psf, then sx and sz, because capitals sort before lower case. gameView_A + 6 is
    * gameView_csf at 2131231096, not a seventh lettered field.
    */
   public static final int gameView = 2131231089;
   public static final int gameView_A = 2131231090;
   public static final int gameView_B = 2131231091;
   public static final int gameView_C = 2131231092;
   public static final int gameView_D = 2131231093;
   public static final int gameView_E = 2131231094;
   public static final int gameView_F = 2131231095;
   public static final int gameView_csf = 2131231096;
   public static final int gameView_jiaflx = 2131231097;
   public static final int gameView_jianflx = 2131231098;
   public static final int gameView_jjhh = 2131231099;
   public static final int gameView_ljqc = 2131231100;
   public static final int gameView_ljqh = 2131231101;
   public static final int gameView_psf = 2131231102;
   public static final int gameView_sx = 2131231103;
   public static final int gameView_sz = 2131231104;
   public static final int group_divider = 2131231105;
   public static final int holdV = 2131231106;
   public static final int home = 2131231107;
   public static final int homeAsUp = 2131231108;
   /**
    * icon is homeAsUp + 2: the value 2131231109 is held by no field here. From icon onward the
    * values are consecutive up to v_shadow.
    */
   public static final int icon = 2131231110;
   public static final int icon_group = 2131231111;
   public static final int ifRoom = 2131231112;
   public static final int image = 2131231113;
   public static final int info = 2131231114;
   public static final int italic = 2131231115;
   public static final int item_touch_helper_previous_elevation = 2131231116;
   /**
    * iv_back at 2131231117 starts 303 consecutive iv_ fields that run to iv_xxyl at 2131231419.
    */
   public static final int iv_back = 2131231117;
   public static final int iv_bg = 2131231118;
   /**
    * iv_bg4 sorts between iv_bg and iv_bg_flower because digits sort before the underscore; there
    * is no iv_bg1 to iv_bg3.
    */
   public static final int iv_bg4 = 2131231119;
   public static final int iv_bg_flower = 2131231120;
   public static final int iv_bg_xiangce = 2131231121;
   public static final int iv_bird = 2131231122;
   /**
    * iv_bottom_qianse_bg and iv_bottom_shense_bg are adjacent at 2131231123 and 2131231124, in
    * that order because 'q' precedes 's'.
    */
   public static final int iv_bottom_qianse_bg = 2131231123;
   public static final int iv_bottom_shense_bg = 2131231124;
   public static final int iv_card = 2131231125;
   public static final int iv_check_box_login = 2131231126;
   public static final int iv_close = 2131231127;
   public static final int iv_cloud_1 = 2131231128;
   public static final int iv_cloud_2 = 2131231129;
   /**
    * iv_dayu, iv_dengyu and the later iv_xiaoyu are single names, not a numbered set, so their
    * values are far apart: iv_dayu is 2131231130 and iv_xiaoyu is 2131231417.
    */
   public static final int iv_dayu = 2131231130;
   public static final int iv_dengyu = 2131231131;
   public static final int iv_dot_disable = 2131231132;
   public static final int iv_dot_mask = 2131231133;
   public static final int iv_fish = 2131231134;
   public static final int iv_go_vip = 2131231135;
   /**
    * iv_grx_gwysw_right_icon1 to icon3 are consecutive, 2131231136 to 2131231138, and match
    * fl_grx_gwysw_num1 to num3 in count only; the values are not at a fixed offset from any other
    * grx family.
    */
   public static final int iv_grx_gwysw_right_icon1 = 2131231136;
   public static final int iv_grx_gwysw_right_icon2 = 2131231137;
   public static final int iv_grx_gwysw_right_icon3 = 2131231138;
   public static final int iv_hand = 2131231139;
   public static final int iv_head = 2131231140;
   public static final int iv_icon = 2131231141;
   /**
    * iv_icon1 is followed by iv_icon10 before iv_icon2, so iv_icon1 is 2131231142, iv_icon10 is
    * 2131231143 and iv_icon2 is 2131231144; iv_icon9 closes the set at 2131231151.
    */
   public static final int iv_icon1 = 2131231142;
   public static final int iv_icon10 = 2131231143;
   public static final int iv_icon2 = 2131231144;
   public static final int iv_icon3 = 2131231145;
   public static final int iv_icon4 = 2131231146;
   public static final int iv_icon5 = 2131231147;
   public static final int iv_icon6 = 2131231148;
   public static final int iv_icon7 = 2131231149;
   public static final int iv_icon8 = 2131231150;
   public static final int iv_icon9 = 2131231151;
   public static final int iv_icon_right = 2131231152;
   public static final int iv_icon_wrong = 2131231153;
   public static final int iv_jihuo = 2131231154;
   public static final int iv_kk = 2131231155;
   public static final int iv_kp = 2131231156;
   public static final int iv_kt_bg = 2131231157;
   /**
    * iv_kt_cut, iv_kt_icon, iv_kt_num1_ and iv_kt_num2_ each run 1, 10, 2 to 9 in ten consecutive
    * values. For instance iv_kt_cut1 is 2131231158, iv_kt_cut10 is 2131231159 and iv_kt_cut9 is
    * 2131231167.
    */
   public static final int iv_kt_cut1 = 2131231158;
   public static final int iv_kt_cut10 = 2131231159;
   public static final int iv_kt_cut2 = 2131231160;
   public static final int iv_kt_cut3 = 2131231161;
   public static final int iv_kt_cut4 = 2131231162;
   public static final int iv_kt_cut5 = 2131231163;
   public static final int iv_kt_cut6 = 2131231164;
   public static final int iv_kt_cut7 = 2131231165;
   public static final int iv_kt_cut8 = 2131231166;
   public static final int iv_kt_cut9 = 2131231167;
   /**
    * iv_kt_fuhao and iv_kt_fuhao_qq fall between the cut and icon sets because 'f' lies between
    * 'c' and 'i'; iv_sz_fuhao and iv_sz_fuhao_qq later follow the same pattern.
    */
   public static final int iv_kt_fuhao = 2131231168;
   public static final int iv_kt_fuhao_qq = 2131231169;
   public static final int iv_kt_icon1 = 2131231170;
   public static final int iv_kt_icon10 = 2131231171;
   public static final int iv_kt_icon2 = 2131231172;
   public static final int iv_kt_icon3 = 2131231173;
   public static final int iv_kt_icon4 = 2131231174;
   public static final int iv_kt_icon5 = 2131231175;
   public static final int iv_kt_icon6 = 2131231176;
   public static final int iv_kt_icon7 = 2131231177;
   public static final int iv_kt_icon8 = 2131231178;
   public static final int iv_kt_icon9 = 2131231179;
   /**
    * iv_kt_num1_1 at 2131231180 and iv_kt_num2_1 at 2131231190 are ten apart, one block of ten
    * each, and each block uses the 1, 10, 2 order.
    */
   public static final int iv_kt_num1_1 = 2131231180;
   public static final int iv_kt_num1_10 = 2131231181;
   public static final int iv_kt_num1_2 = 2131231182;
   public static final int iv_kt_num1_3 = 2131231183;
   public static final int iv_kt_num1_4 = 2131231184;
   public static final int iv_kt_num1_5 = 2131231185;
   public static final int iv_kt_num1_6 = 2131231186;
   public static final int iv_kt_num1_7 = 2131231187;
   public static final int iv_kt_num1_8 = 2131231188;
   public static final int iv_kt_num1_9 = 2131231189;
   public static final int iv_kt_num2_1 = 2131231190;
   public static final int iv_kt_num2_10 = 2131231191;
   public static final int iv_kt_num2_2 = 2131231192;
   public static final int iv_kt_num2_3 = 2131231193;
   public static final int iv_kt_num2_4 = 2131231194;
   public static final int iv_kt_num2_5 = 2131231195;
   public static final int iv_kt_num2_6 = 2131231196;
   public static final int iv_kt_num2_7 = 2131231197;
   public static final int iv_kt_num2_8 = 2131231198;
   public static final int iv_kt_num2_9 = 2131231199;
   /**
    * iv_kt_num2_icon1 to icon9 follow directly after the iv_kt_num2_ block at 2131231200. Digits
    * sort before the underscore, so the whole iv_kt_num2_1 to _9 block comes first and the icon
    * names after.
    */
   public static final int iv_kt_num2_icon1 = 2131231200;
   public static final int iv_kt_num2_icon2 = 2131231201;
   public static final int iv_kt_num2_icon3 = 2131231202;
   public static final int iv_kt_num2_icon4 = 2131231203;
   public static final int iv_kt_num2_icon5 = 2131231204;
   public static final int iv_kt_num2_icon6 = 2131231205;
   public static final int iv_kt_num2_icon7 = 2131231206;
   public static final int iv_kt_num2_icon8 = 2131231207;
   public static final int iv_kt_num2_icon9 = 2131231208;
   public static final int iv_kt_right_icon = 2131231209;
   /**
    * iv_lock at 2131231210 opens the 57 lock fields that mirror fl_lock_; each value here is the
    * matching fl_lock_ value + 275, so iv_lock_zlbj2 at 2131231266 pairs with fl_lock_zlbj2 at
    * 2131230991.
    */
   public static final int iv_lock = 2131231210;
   public static final int iv_lock_add_cut_10 = 2131231211;
   public static final int iv_lock_add_cut_100 = 2131231212;
   public static final int iv_lock_add_cut_20 = 2131231213;
   public static final int iv_lock_add_cut_50 = 2131231214;
   public static final int iv_lock_bdx_kt = 2131231215;
   public static final int iv_lock_bdx_sz_11_20 = 2131231216;
   public static final int iv_lock_bdx_sz_1_10 = 2131231217;
   public static final int iv_lock_bdx_sz_21_50 = 2131231218;
   public static final int iv_lock_bdx_sz_51_100 = 2131231219;
   public static final int iv_lock_dwbm = 2131231220;
   public static final int iv_lock_gcxz = 2131231221;
   public static final int iv_lock_gcys = 2131231222;
   public static final int iv_lock_gwysw = 2131231223;
   public static final int iv_lock_jjjs_csf = 2131231224;
   public static final int iv_lock_jjjs_jiaflx = 2131231225;
   public static final int iv_lock_jjjs_jianflx = 2131231226;
   public static final int iv_lock_jjjs_jjhh = 2131231227;
   public static final int iv_lock_jjjs_ljqc = 2131231228;
   public static final int iv_lock_jjjs_ljqh = 2131231229;
   public static final int iv_lock_jjjs_psf = 2131231230;
   public static final int iv_lock_jjjs_szfh = 2131231231;
   public static final int iv_lock_kt = 2131231232;
   public static final int iv_lock_lx = 2131231233;
   public static final int iv_lock_lx_100 = 2131231234;
   public static final int iv_lock_lx_20 = 2131231235;
   public static final int iv_lock_lx_50 = 2131231236;
   public static final int iv_lock_rsgwysw = 2131231237;
   public static final int iv_lock_rssz_11_20 = 2131231238;
   public static final int iv_lock_rssz_1_10 = 2131231239;
   public static final int iv_lock_rssz_21_50 = 2131231240;
   public static final int iv_lock_rssz_51_100 = 2131231241;
   public static final int iv_lock_rssz_card = 2131231242;
   public static final int iv_lock_rstx = 2131231243;
   public static final int iv_lock_rsxs_10 = 2131231244;
   public static final int iv_lock_rsxs_5 = 2131231245;
   public static final int iv_lock_sys_11_20 = 2131231246;
   public static final int iv_lock_sys_1_10 = 2131231247;
   public static final int iv_lock_szbh = 2131231248;
   public static final int iv_lock_ts_11_20 = 2131231249;
   public static final int iv_lock_ts_1_10 = 2131231250;
   public static final int iv_lock_ts_21_50 = 2131231251;
   public static final int iv_lock_ts_51_100 = 2131231252;
   public static final int iv_lock_txbdx = 2131231253;
   public static final int iv_lock_txfl = 2131231254;
   public static final int iv_lock_txjs = 2131231255;
   public static final int iv_lock_xhgl_sz = 2131231256;
   public static final int iv_lock_xhgl_tx = 2131231257;
   public static final int iv_lock_xls_11_20 = 2131231258;
   public static final int iv_lock_xls_1_10 = 2131231259;
   public static final int iv_lock_xls_21_50 = 2131231260;
   public static final int iv_lock_xls_51_100 = 2131231261;
   public static final int iv_lock_xzys = 2131231262;
   public static final int iv_lock_ysfl = 2131231263;
   public static final int iv_lock_yshx = 2131231264;
   public static final int iv_lock_zlbj = 2131231265;
   public static final int iv_lock_zlbj2 = 2131231266;
   public static final int iv_lx_bg = 2131231267;
   public static final int iv_lx_right_icon = 2131231268;
   public static final int iv_mask = 2131231269;
   /**
    * The num1 and num2 fields each form a block of 13: fill_mode_sxfh, icon_szfh, kk, right_icon,
    * then sxfh_icon1 to icon9. So iv_num1_fill_mode_sxfh is 2131231270 and iv_num2_fill_mode_sxfh
    * is 2131231283, thirteen higher, and iv_num2_sxfh_icon1 is iv_num1_sxfh_icon1 + 13.
    */
   public static final int iv_num1_fill_mode_sxfh = 2131231270;
   public static final int iv_num1_icon_szfh = 2131231271;
   public static final int iv_num1_kk = 2131231272;
   public static final int iv_num1_right_icon = 2131231273;
   public static final int iv_num1_sxfh_icon1 = 2131231274;
   public static final int iv_num1_sxfh_icon2 = 2131231275;
   public static final int iv_num1_sxfh_icon3 = 2131231276;
   public static final int iv_num1_sxfh_icon4 = 2131231277;
   public static final int iv_num1_sxfh_icon5 = 2131231278;
   public static final int iv_num1_sxfh_icon6 = 2131231279;
   public static final int iv_num1_sxfh_icon7 = 2131231280;
   public static final int iv_num1_sxfh_icon8 = 2131231281;
   public static final int iv_num1_sxfh_icon9 = 2131231282;
   public static final int iv_num2_fill_mode_sxfh = 2131231283;
   public static final int iv_num2_icon_szfh = 2131231284;
   public static final int iv_num2_kk = 2131231285;
   public static final int iv_num2_right_icon = 2131231286;
   public static final int iv_num2_sxfh_icon1 = 2131231287;
   public static final int iv_num2_sxfh_icon2 = 2131231288;
   public static final int iv_num2_sxfh_icon3 = 2131231289;
   public static final int iv_num2_sxfh_icon4 = 2131231290;
   public static final int iv_num2_sxfh_icon5 = 2131231291;
   public static final int iv_num2_sxfh_icon6 = 2131231292;
   public static final int iv_num2_sxfh_icon7 = 2131231293;
   public static final int iv_num2_sxfh_icon8 = 2131231294;
   public static final int iv_num2_sxfh_icon9 = 2131231295;
   /**
    * iv_num3 and iv_num4 have only kk and right_icon each, so their blocks are two wide:
    * iv_num3_kk is 2131231296 and iv_num4_kk is 2131231298.
    */
   public static final int iv_num3_kk = 2131231296;
   public static final int iv_num3_right_icon = 2131231297;
   public static final int iv_num4_kk = 2131231298;
   public static final int iv_num4_right_icon = 2131231299;
   /**
    * The three payment suffixes sort qr, wx, zfb in every family: iv_pay_type_*_ok at 2131231300
    * to 2131231302, ll_pay_type_* at 2131231463 to 2131231465 and v_pay_type_*_off at 2131231811
    * to 2131231813.
    */
   public static final int iv_pay_type_qr_ok = 2131231300;
   public static final int iv_pay_type_wx_ok = 2131231301;
   public static final int iv_pay_type_zfb_ok = 2131231302;
   public static final int iv_pic = 2131231303;
   /**
    * iv_pic_0 to iv_pic_5 are consecutive, 2131231304 to 2131231309. iv_pic_big comes right after
    * them because 'b' sorts after digits, then the left and right triples and iv_pic_small.
    */
   public static final int iv_pic_0 = 2131231304;
   public static final int iv_pic_1 = 2131231305;
   public static final int iv_pic_2 = 2131231306;
   public static final int iv_pic_3 = 2131231307;
   public static final int iv_pic_4 = 2131231308;
   public static final int iv_pic_5 = 2131231309;
   public static final int iv_pic_big = 2131231310;
   /**
    * iv_pic_left_0 to left_2 and iv_pic_right_0 to right_2 are two runs of three; iv_pic_right_0
    * is iv_pic_left_0 + 3, at 2131231314.
    */
   public static final int iv_pic_left_0 = 2131231311;
   public static final int iv_pic_left_1 = 2131231312;
   public static final int iv_pic_left_2 = 2131231313;
   public static final int iv_pic_right_0 = 2131231314;
   public static final int iv_pic_right_1 = 2131231315;
   public static final int iv_pic_right_2 = 2131231316;
   public static final int iv_pic_small = 2131231317;
   public static final int iv_play_sound = 2131231318;
   public static final int iv_qdy_icon = 2131231319;
   public static final int iv_qq = 2131231320;
   /**
    * iv_qq_num1 to num4 run from 2131231321 to 2131231324, after the bare iv_qq at 2131231320.
    */
   public static final int iv_qq_num1 = 2131231321;
   public static final int iv_qq_num2 = 2131231322;
   public static final int iv_qq_num3 = 2131231323;
   public static final int iv_qq_num4 = 2131231324;
   public static final int iv_qrcode = 2131231325;
   public static final int iv_refresh_qrcode = 2131231326;
   public static final int iv_result_fill_mode_sxfh = 2131231327;
   /**
    * iv_result_sxfh_icon1 is 2131231328, iv_result_sxfh_icon10 is 2131231329 and
    * iv_result_sxfh_icon2 is 2131231330; the ten icons fill 2131231328 to 2131231337 in 1, 10, 2
    * to 9 order.
    */
   public static final int iv_result_sxfh_icon1 = 2131231328;
   public static final int iv_result_sxfh_icon10 = 2131231329;
   public static final int iv_result_sxfh_icon2 = 2131231330;
   public static final int iv_result_sxfh_icon3 = 2131231331;
   public static final int iv_result_sxfh_icon4 = 2131231332;
   public static final int iv_result_sxfh_icon5 = 2131231333;
   public static final int iv_result_sxfh_icon6 = 2131231334;
   public static final int iv_result_sxfh_icon7 = 2131231335;
   public static final int iv_result_sxfh_icon8 = 2131231336;
   public static final int iv_result_sxfh_icon9 = 2131231337;
   /**
    * iv_right, iv_right_icon and iv_right_icon1 to icon5 sort together, then iv_right_icon_szfh,
    * since the underscore comes after digits, and then iv_right_num1 to num4.
    */
   public static final int iv_right = 2131231338;
   public static final int iv_right_icon = 2131231339;
   public static final int iv_right_icon1 = 2131231340;
   public static final int iv_right_icon2 = 2131231341;
   public static final int iv_right_icon3 = 2131231342;
   public static final int iv_right_icon4 = 2131231343;
   public static final int iv_right_icon5 = 2131231344;
   public static final int iv_right_icon_szfh = 2131231345;
   /**
    * iv_right_num1 to num4 at 2131231346 to 2131231349 have counterparts iv_wrong_num1 to num4 at
    * 2131231413 to 2131231416; the two sets are not at a fixed offset from any other num set.
    */
   public static final int iv_right_num1 = 2131231346;
   public static final int iv_right_num2 = 2131231347;
   public static final int iv_right_num3 = 2131231348;
   public static final int iv_right_num4 = 2131231349;
   /**
    * iv_rqq and iv_rqq0 are adjacent, the digit-suffixed name following the bare one.
    */
   public static final int iv_rqq = 2131231350;
   public static final int iv_rqq0 = 2131231351;
   /**
    * iv_rsgwysw_right_icon and the eighteen iv_rsswygw_ fields below spell the middle letters in a
    * different order, so they are separate prefixes: a search on one will not match the other. The
    * gewei icons run from 2131231353 to 2131231361 and the shiwei icons from 2131231362 to
    * 2131231370.
    */
   public static final int iv_rsgwysw_right_icon = 2131231352;
   public static final int iv_rsswygw_gewei_icon1 = 2131231353;
   public static final int iv_rsswygw_gewei_icon2 = 2131231354;
   public static final int iv_rsswygw_gewei_icon3 = 2131231355;
   public static final int iv_rsswygw_gewei_icon4 = 2131231356;
   public static final int iv_rsswygw_gewei_icon5 = 2131231357;
   public static final int iv_rsswygw_gewei_icon6 = 2131231358;
   public static final int iv_rsswygw_gewei_icon7 = 2131231359;
   public static final int iv_rsswygw_gewei_icon8 = 2131231360;
   public static final int iv_rsswygw_gewei_icon9 = 2131231361;
   public static final int iv_rsswygw_shiwei_icon1 = 2131231362;
   public static final int iv_rsswygw_shiwei_icon2 = 2131231363;
   public static final int iv_rsswygw_shiwei_icon3 = 2131231364;
   public static final int iv_rsswygw_shiwei_icon4 = 2131231365;
   public static final int iv_rsswygw_shiwei_icon5 = 2131231366;
   public static final int iv_rsswygw_shiwei_icon6 = 2131231367;
   public static final int iv_rsswygw_shiwei_icon7 = 2131231368;
   public static final int iv_rsswygw_shiwei_icon8 = 2131231369;
   public static final int iv_rsswygw_shiwei_icon9 = 2131231370;
   public static final int iv_scroll_tips = 2131231371;
   /**
    * iv_shizi1_icon1 and icon2, then iv_shizi2_icon1 and icon2, occupy 2131231372 to 2131231375.
    * The tv_shizi fields use num1 and num2 in the same two-by-two layout.
    */
   public static final int iv_shizi1_icon1 = 2131231372;
   public static final int iv_shizi1_icon2 = 2131231373;
   public static final int iv_shizi2_icon1 = 2131231374;
   public static final int iv_shizi2_icon2 = 2131231375;
   public static final int iv_sound = 2131231376;
   /**
    * iv_star_0 to iv_star_4 are consecutive, 2131231377 to 2131231381, numbered from 0.
    */
   public static final int iv_star_0 = 2131231377;
   public static final int iv_star_1 = 2131231378;
   public static final int iv_star_2 = 2131231379;
   public static final int iv_star_3 = 2131231380;
   public static final int iv_star_4 = 2131231381;
   public static final int iv_start_bg = 2131231382;
   public static final int iv_sz_fuhao = 2131231383;
   public static final int iv_sz_fuhao_qq = 2131231384;
   public static final int iv_sz_right_icon = 2131231385;
   public static final int iv_tab_bg = 2131231386;
   public static final int iv_tab_icon_jjjs = 2131231387;
   public static final int iv_tab_icon_sgqm = 2131231388;
   public static final int iv_tab_icon_shsj = 2131231389;
   public static final int iv_tab_icon_swtz = 2131231390;
   /**
    * iv_tg_icon1 to icon5 and iv_tm_icon1 to icon5 are runs of five, as are tv_tg_num1 to num5 and
    * tv_tm_num1 to num5 further down. In both prefixes tg sorts before tm.
    */
   public static final int iv_tg_icon1 = 2131231391;
   public static final int iv_tg_icon2 = 2131231392;
   public static final int iv_tg_icon3 = 2131231393;
   public static final int iv_tg_icon4 = 2131231394;
   public static final int iv_tg_icon5 = 2131231395;
   public static final int iv_tianping = 2131231396;
   public static final int iv_timu_pic = 2131231397;
   public static final int iv_tm_icon1 = 2131231398;
   public static final int iv_tm_icon2 = 2131231399;
   public static final int iv_tm_icon3 = 2131231400;
   public static final int iv_tm_icon4 = 2131231401;
   public static final int iv_tm_icon5 = 2131231402;
   /**
    * The iv_top names sort iv_top, iv_top_head, iv_top_icon, iv_top_isvip, iv_top_notvip,
    * iv_top_vip_icon, giving 2131231403 to 2131231408.
    */
   public static final int iv_top = 2131231403;
   public static final int iv_top_head = 2131231404;
   public static final int iv_top_icon = 2131231405;
   public static final int iv_top_isvip = 2131231406;
   public static final int iv_top_notvip = 2131231407;
   public static final int iv_top_vip_icon = 2131231408;
   public static final int iv_tree_r = 2131231409;
   public static final int iv_version_not = 2131231410;
   public static final int iv_vip_xl = 2131231411;
   public static final int iv_wrong = 2131231412;
   public static final int iv_wrong_num1 = 2131231413;
   public static final int iv_wrong_num2 = 2131231414;
   public static final int iv_wrong_num3 = 2131231415;
   public static final int iv_wrong_num4 = 2131231416;
   public static final int iv_xiaoyu = 2131231417;
   public static final int iv_xxk = 2131231418;
   public static final int iv_xxyl = 2131231419;
   /**
    * ktGameView_A and ktGameView_B at 2131231420 and 2131231421 are unrelated in value to
    * szGameView_A and B at 2131231606 and 2131231607, and to rtxGameView at 2131231570; these
    * names sort by their leading letters, not with gameView.
    */
   public static final int ktGameView_A = 2131231420;
   public static final int ktGameView_B = 2131231421;
   public static final int left = 2131231422;
   /**
    * line1 to line10 show the text-order effect clearly: line1 is 2131231423, line10 is 2131231424
    * and line2 is 2131231425, so line1 + 9 is line9 at 2131231432, not line10.
    */
   public static final int line1 = 2131231423;
   public static final int line10 = 2131231424;
   public static final int line2 = 2131231425;
   public static final int line3 = 2131231426;
   public static final int line4 = 2131231427;
   public static final int line5 = 2131231428;
   public static final int line6 = 2131231429;
   public static final int line7 = 2131231430;
   public static final int line8 = 2131231431;
   public static final int line9 = 2131231432;
   public static final int listMode = 2131231433;
   public static final int list_item = 2131231434;
   /**
    * ll_btns at 2131231435 begins 68 consecutive ll_ fields that end with ll_wenhao_area at
    * 2131231502.
    */
   public static final int ll_btns = 2131231435;
   public static final int ll_btns_sj = 2131231436;
   public static final int ll_con = 2131231437;
   public static final int ll_container = 2131231438;
   /**
    * The four ll_content_ fields sort gywm, yhxy, yjfk, yszc, giving 2131231439 to 2131231442.
    */
   public static final int ll_content_gywm = 2131231439;
   public static final int ll_content_yhxy = 2131231440;
   public static final int ll_content_yjfk = 2131231441;
   public static final int ll_content_yszc = 2131231442;
   public static final int ll_czvip = 2131231443;
   public static final int ll_djs = 2131231444;
   /**
    * ll_dt_mode_page and ll_dt_page are distinct from fl_dt_mode_page and fl_dt_page_bg; apart
    * from the prefix the names match, but the ll_ values are about 578 higher.
    */
   public static final int ll_dt_mode_page = 2131231445;
   public static final int ll_dt_page = 2131231446;
   public static final int ll_dt_page_bg = 2131231447;
   public static final int ll_dt_page_gwysw = 2131231448;
   public static final int ll_dt_page_rsgwysw = 2131231449;
   public static final int ll_float = 2131231450;
   public static final int ll_grids_1 = 2131231451;
   public static final int ll_grids_2 = 2131231452;
   public static final int ll_kt_page = 2131231453;
   public static final int ll_list = 2131231454;
   public static final int ll_list_jjjs = 2131231455;
   public static final int ll_list_sgqm = 2131231456;
   public static final int ll_list_shsj = 2131231457;
   public static final int ll_list_swtz = 2131231458;
   public static final int ll_lx_page = 2131231459;
   public static final int ll_more_chance = 2131231460;
   public static final int ll_name = 2131231461;
   public static final int ll_options = 2131231462;
   public static final int ll_pay_type_qr = 2131231463;
   public static final int ll_pay_type_wx = 2131231464;
   public static final int ll_pay_type_zfb = 2131231465;
   public static final int ll_pics = 2131231466;
   public static final int ll_pics_left = 2131231467;
   public static final int ll_pics_right = 2131231468;
   /**
    * ll_price comes before ll_price_cz1 to cz3, so ll_price_cz1 is ll_price + 1 at 2131231470.
    */
   public static final int ll_price = 2131231469;
   public static final int ll_price_cz1 = 2131231470;
   public static final int ll_price_cz2 = 2131231471;
   public static final int ll_price_cz3 = 2131231472;
   public static final int ll_progress = 2131231473;
   /**
    * ll_road1_5yinei to ll_road5_5yinei are consecutive from 2131231474 and pair by number with
    * fl_road1_10yinei to fl_road5_10yinei, which start at 2131231018.
    */
   public static final int ll_road1_5yinei = 2131231474;
   public static final int ll_road2_5yinei = 2131231475;
   public static final int ll_road3_5yinei = 2131231476;
   public static final int ll_road4_5yinei = 2131231477;
   public static final int ll_road5_5yinei = 2131231478;
   public static final int ll_root = 2131231479;
   public static final int ll_scroll_con = 2131231480;
   public static final int ll_see_ad = 2131231481;
   public static final int ll_splashad = 2131231482;
   public static final int ll_start_page_bg = 2131231483;
   public static final int ll_success_des = 2131231484;
   public static final int ll_sxfh_mid_xian = 2131231485;
   public static final int ll_sxfh_num_content = 2131231486;
   public static final int ll_sxfh_page = 2131231487;
   public static final int ll_sz_page = 2131231488;
   public static final int ll_szfh_page = 2131231489;
   /**
    * ll_tab_jjjs is 2131231490, but ll_tab_sgqm is 2131231493 because ll_tab_page_gqxz and
    * ll_tab_page_xxmb sort between them ('p' lies between 'j' and 's').
    */
   public static final int ll_tab_jjjs = 2131231490;
   public static final int ll_tab_page_gqxz = 2131231491;
   public static final int ll_tab_page_xxmb = 2131231492;
   public static final int ll_tab_sgqm = 2131231493;
   public static final int ll_tab_shsj = 2131231494;
   public static final int ll_tab_swtz = 2131231495;
   public static final int ll_timu_dati = 2131231496;
   public static final int ll_toggle = 2131231497;
   public static final int ll_top_has_login_area = 2131231498;
   public static final int ll_top_vip_date = 2131231499;
   public static final int ll_train_content = 2131231500;
   public static final int ll_version_btn = 2131231501;
   public static final int ll_wenhao_area = 2131231502;
   /**
    * mScrollView, scrollView, scrollview, scrollview_list and scrollview_start_page are five
    * distinct constants. scrollView (2131231574) and scrollview (2131231575) differ only in the
    * case of one letter, and Java names are case-sensitive, so each refers only to its own value.
    */
   public static final int mScrollView = 2131231503;
   public static final int message = 2131231504;
   public static final int middle = 2131231505;
   public static final int mirror = 2131231506;
   public static final int multiply = 2131231507;
   public static final int navView = 2131231508;
   public static final int never = 2131231509;
   public static final int none = 2131231510;
   public static final int normal = 2131231511;
   public static final int notification_background = 2131231512;
   public static final int notification_main_column = 2131231513;
   public static final int notification_main_column_container = 2131231514;
   public static final int numTopV = 2131231515;
   /**
    * optionView_0 to _2 (three fields, 2131231516 to 2131231518) and optionview_0 to _5 (six
    * fields, 2131231519 to 2131231524) differ only in the case of the V. The upper-case set sorts
    * first, and optionview_right and optionview_wrong follow the lower-case digits.
    */
   public static final int optionView_0 = 2131231516;
   public static final int optionView_1 = 2131231517;
   public static final int optionView_2 = 2131231518;
   public static final int optionview_0 = 2131231519;
   public static final int optionview_1 = 2131231520;
   public static final int optionview_2 = 2131231521;
   public static final int optionview_3 = 2131231522;
   public static final int optionview_4 = 2131231523;
   public static final int optionview_5 = 2131231524;
   public static final int optionview_right = 2131231525;
   public static final int optionview_wrong = 2131231526;
   public static final int parentPanel = 2131231527;
   public static final int pb_load = 2131231528;
   public static final int pb_versin_check = 2131231529;
   /**
    * The twenty picV_ fields sort as text: picV_1 is 2131231530, picV_10 to picV_19 take the next
    * ten values, picV_2 is 2131231541, picV_20 is 2131231542, then picV_3 at 2131231543 through
    * picV_9 at 2131231549. So picV_2 is picV_1 + 11, not + 1.
    */
   public static final int picV_1 = 2131231530;
   public static final int picV_10 = 2131231531;
   public static final int picV_11 = 2131231532;
   public static final int picV_12 = 2131231533;
   public static final int picV_13 = 2131231534;
   public static final int picV_14 = 2131231535;
   public static final int picV_15 = 2131231536;
   public static final int picV_16 = 2131231537;
   public static final int picV_17 = 2131231538;
   public static final int picV_18 = 2131231539;
   public static final int picV_19 = 2131231540;
   public static final int picV_2 = 2131231541;
   public static final int picV_20 = 2131231542;
   public static final int picV_3 = 2131231543;
   public static final int picV_4 = 2131231544;
   public static final int picV_5 = 2131231545;
   public static final int picV_6 = 2131231546;
   public static final int picV_7 = 2131231547;
   public static final int picV_8 = 2131231548;
   public static final int picV_9 = 2131231549;
   /**
    * picview_0 to picview_5 are six consecutive values, 2131231550 to 2131231555, numbered from 0
    * and in numeric order.
    */
   public static final int picview_0 = 2131231550;
   public static final int picview_1 = 2131231551;
   public static final int picview_2 = 2131231552;
   public static final int picview_3 = 2131231553;
   public static final int picview_4 = 2131231554;
   public static final int picview_5 = 2131231555;
   public static final int progressV = 2131231556;
   public static final int progress_circular = 2131231557;
   public static final int progress_horizontal = 2131231558;
   public static final int radio = 2131231559;
   public static final int recyclerview = 2131231560;
   public static final int repeat = 2131231561;
   public static final int right = 2131231562;
   public static final int right_icon = 2131231563;
   public static final int right_side = 2131231564;
   /**
    * The rl_ names sort back, back_fullsc, root, tile, title_des, 2131231565 to 2131231569.
    */
   public static final int rl_back = 2131231565;
   public static final int rl_back_fullsc = 2131231566;
   public static final int rl_root = 2131231567;
   public static final int rl_tile = 2131231568;
   public static final int rl_title_des = 2131231569;
   public static final int rtxGameView = 2131231570;
   public static final int screen = 2131231571;
   public static final int scrollIndicatorDown = 2131231572;
   public static final int scrollIndicatorUp = 2131231573;
   public static final int scrollView = 2131231574;
   public static final int scrollview = 2131231575;
   public static final int scrollview_list = 2131231576;
   public static final int scrollview_start_page = 2131231577;
   public static final int search_badge = 2131231578;
   public static final int search_bar = 2131231579;
   public static final int search_button = 2131231580;
   public static final int search_close_btn = 2131231581;
   public static final int search_edit_frame = 2131231582;
   public static final int search_go_btn = 2131231583;
   public static final int search_mag_icon = 2131231584;
   public static final int search_plate = 2131231585;
   public static final int search_src_text = 2131231586;
   public static final int search_voice_btn = 2131231587;
   /**
    * select_dialog_listview, shadowV, v_shadow and tv_shadow are four separate constants; their
    * values, 2131231588, 2131231589, 2131231814 and 2131231748, depend only on where each full
    * name sorts.
    */
   public static final int select_dialog_listview = 2131231588;
   public static final int shadowV = 2131231589;
   public static final int shortcut = 2131231590;
   public static final int showCustom = 2131231591;
   public static final int showHome = 2131231592;
   public static final int showTitle = 2131231593;
   public static final int spacer = 2131231594;
   public static final int splash_container = 2131231595;
   public static final int split_action_bar = 2131231596;
   public static final int src_atop = 2131231597;
   public static final int src_in = 2131231598;
   public static final int src_over = 2131231599;
   public static final int start = 2131231600;
   public static final int statusbarutil_fake_status_bar_view = 2131231601;
   public static final int submenuarrow = 2131231602;
   public static final int submit_area = 2131231603;
   public static final int svg_loading = 2131231604;
   public static final int sw_web = 2131231605;
   public static final int szGameView_A = 2131231606;
   public static final int szGameView_B = 2131231607;
   public static final int tabMode = 2131231608;
   /**
    * The three tag_ fields are adjacent, 2131231609 to 2131231611.
    */
   public static final int tag_transition_group = 2131231609;
   public static final int tag_unhandled_key_event_manager = 2131231610;
   public static final int tag_unhandled_key_listeners = 2131231611;
   public static final int text = 2131231612;
   public static final int text2 = 2131231613;
   public static final int textSpacerNoButtons = 2131231614;
   public static final int textSpacerNoTitle = 2131231615;
   /**
    * tianpingView_0 and tianpingView_1 are adjacent; together with fl_tianping_1 and iv_tianping
    * they form four names containing tianping, each with its own value.
    */
   public static final int tianpingView_0 = 2131231616;
   public static final int tianpingView_1 = 2131231617;
   public static final int time = 2131231618;
   public static final int title = 2131231619;
   public static final int titleDividerNoCustom = 2131231620;
   public static final int title_template = 2131231621;
   public static final int top = 2131231622;
   public static final int topPanel = 2131231623;
   /**
    * The eleven tt_appdownloader_ fields are consecutive, 2131231624 to 2131231634;
    * download_success, download_success_size and download_success_status sort together because
    * each begins with the shorter name.
    */
   public static final int tt_appdownloader_action = 2131231624;
   public static final int tt_appdownloader_desc = 2131231625;
   public static final int tt_appdownloader_download_progress_new = 2131231626;
   public static final int tt_appdownloader_download_size = 2131231627;
   public static final int tt_appdownloader_download_status = 2131231628;
   public static final int tt_appdownloader_download_success = 2131231629;
   public static final int tt_appdownloader_download_success_size = 2131231630;
   public static final int tt_appdownloader_download_success_status = 2131231631;
   public static final int tt_appdownloader_download_text = 2131231632;
   public static final int tt_appdownloader_icon = 2131231633;
   public static final int tt_appdownloader_root = 2131231634;
   /**
    * tv_agree_des at 2131231635 starts 173 consecutive tv_ fields ending at tv_zsd_3, 2131231807.
    */
   public static final int tv_agree_des = 2131231635;
   public static final int tv_answer_num = 2131231636;
   public static final int tv_app_name = 2131231637;
   public static final int tv_app_version = 2131231638;
   public static final int tv_beian = 2131231639;
   /**
    * Each tv_btnN is followed by tv_btnN_num, so the tv_btn bases are two apart: tv_btn1 is
    * 2131231640, tv_btn2 is 2131231642 and tv_btn3 is 2131231644.
    */
   public static final int tv_btn1 = 2131231640;
   public static final int tv_btn1_num = 2131231641;
   public static final int tv_btn2 = 2131231642;
   public static final int tv_btn2_num = 2131231643;
   public static final int tv_btn3 = 2131231644;
   public static final int tv_btn3_num = 2131231645;
   public static final int tv_click_tip = 2131231646;
   public static final int tv_cnt = 2131231647;
   public static final int tv_color = 2131231648;
   public static final int tv_confirm = 2131231649;
   public static final int tv_continue = 2131231650;
   public static final int tv_cur = 2131231651;
   public static final int tv_cur_level = 2131231652;
   public static final int tv_czvip = 2131231653;
   public static final int tv_des = 2131231654;
   /**
    * tv_des_cz1 to cz3 run 2131231655 to 2131231657 directly after the bare tv_des. The
    * tv_name_cz, tv_old_price_cz, tv_price_cz and tv_price_fuhao triples each hold three
    * consecutive values in their own place.
    */
   public static final int tv_des_cz1 = 2131231655;
   public static final int tv_des_cz2 = 2131231656;
   public static final int tv_des_cz3 = 2131231657;
   public static final int tv_djs = 2131231658;
   public static final int tv_grx_gwysw_num1 = 2131231659;
   public static final int tv_grx_gwysw_num2 = 2131231660;
   public static final int tv_grx_gwysw_num3 = 2131231661;
   public static final int tv_grx_num1 = 2131231662;
   public static final int tv_grx_num2 = 2131231663;
   public static final int tv_grx_num3 = 2131231664;
   public static final int tv_grx_rsgwysw_num1 = 2131231665;
   public static final int tv_grx_rsgwysw_num2 = 2131231666;
   public static final int tv_grx_rsgwysw_num3 = 2131231667;
   public static final int tv_grx_rsgwysw_num4 = 2131231668;
   public static final int tv_gwysw_question = 2131231669;
   public static final int tv_huiyuanxieyi = 2131231670;
   public static final int tv_icon1 = 2131231671;
   public static final int tv_icon2 = 2131231672;
   public static final int tv_icon3 = 2131231673;
   public static final int tv_icon4 = 2131231674;
   public static final int tv_icon5 = 2131231675;
   public static final int tv_kt_num1 = 2131231676;
   public static final int tv_kt_num2 = 2131231677;
   public static final int tv_kt_result = 2131231678;
   public static final int tv_level = 2131231679;
   public static final int tv_level_dw = 2131231680;
   public static final int tv_level_line = 2131231681;
   public static final int tv_level_no = 2131231682;
   public static final int tv_level_title = 2131231683;
   public static final int tv_load_dialog = 2131231684;
   public static final int tv_login_index = 2131231685;
   public static final int tv_login_index_qr = 2131231686;
   public static final int tv_lx_cnt = 2131231687;
   public static final int tv_lx_fuhao = 2131231688;
   public static final int tv_lx_fuhao1 = 2131231689;
   public static final int tv_lx_fuhao2 = 2131231690;
   public static final int tv_lx_num1 = 2131231691;
   public static final int tv_lx_num2 = 2131231692;
   public static final int tv_lx_num3 = 2131231693;
   public static final int tv_lx_result = 2131231694;
   public static final int tv_money = 2131231695;
   public static final int tv_msg = 2131231696;
   public static final int tv_mtype = 2131231697;
   public static final int tv_name = 2131231698;
   public static final int tv_name_cz1 = 2131231699;
   public static final int tv_name_cz2 = 2131231700;
   public static final int tv_name_cz3 = 2131231701;
   public static final int tv_nickname = 2131231702;
   public static final int tv_noagree = 2131231703;
   public static final int tv_nprice = 2131231704;
   public static final int tv_num = 2131231705;
   /**
    * tv_num1 is 2131231706 and tv_num10 is 2131231707; four tv_num1_ fields follow, so tv_num2 is
    * tv_num1 + 6 at 2131231712. After tv_num2's four fields, tv_num3 is 2131231717, and tv_num3 to
    * tv_num9 are then consecutive up to 2131231723, ahead of tv_num_l and tv_num_s.
    */
   public static final int tv_num1 = 2131231706;
   public static final int tv_num10 = 2131231707;
   public static final int tv_num1_default_szfh = 2131231708;
   public static final int tv_num1_fill_mode_sxfh = 2131231709;
   public static final int tv_num1_fill_szfh = 2131231710;
   public static final int tv_num1_sxfh = 2131231711;
   public static final int tv_num2 = 2131231712;
   public static final int tv_num2_default_szfh = 2131231713;
   public static final int tv_num2_fill_mode_sxfh = 2131231714;
   public static final int tv_num2_fill_szfh = 2131231715;
   public static final int tv_num2_sxfh = 2131231716;
   public static final int tv_num3 = 2131231717;
   public static final int tv_num4 = 2131231718;
   public static final int tv_num5 = 2131231719;
   public static final int tv_num6 = 2131231720;
   public static final int tv_num7 = 2131231721;
   public static final int tv_num8 = 2131231722;
   public static final int tv_num9 = 2131231723;
   public static final int tv_num_l = 2131231724;
   public static final int tv_num_s = 2131231725;
   public static final int tv_old_price_cz1 = 2131231726;
   public static final int tv_old_price_cz2 = 2131231727;
   public static final int tv_old_price_cz3 = 2131231728;
   public static final int tv_oprice = 2131231729;
   public static final int tv_pay_title = 2131231730;
   public static final int tv_price_cz1 = 2131231731;
   public static final int tv_price_cz2 = 2131231732;
   public static final int tv_price_cz3 = 2131231733;
   public static final int tv_price_fuhao1 = 2131231734;
   public static final int tv_price_fuhao2 = 2131231735;
   public static final int tv_price_fuhao3 = 2131231736;
   public static final int tv_progress = 2131231737;
   public static final int tv_rate = 2131231738;
   /**
    * tv_result1 and tv_result2 precede the four tv_result_ mode names because digits sort before
    * the underscore.
    */
   public static final int tv_result1 = 2131231739;
   public static final int tv_result2 = 2131231740;
   public static final int tv_result_default_szfh = 2131231741;
   public static final int tv_result_fill_mode_sxfh = 2131231742;
   public static final int tv_result_fill_szfh = 2131231743;
   public static final int tv_result_sxfh = 2131231744;
   public static final int tv_rsgwysw_fill_num_gewei = 2131231745;
   public static final int tv_rsgwysw_fill_num_shiwei = 2131231746;
   public static final int tv_rsws_title = 2131231747;
   public static final int tv_shadow = 2131231748;
   public static final int tv_shizi1_num1 = 2131231749;
   public static final int tv_shizi1_num2 = 2131231750;
   public static final int tv_shizi2_num1 = 2131231751;
   public static final int tv_shizi2_num2 = 2131231752;
   /**
    * tv_step1_num, tv_step1_result and tv_step1_ysf come before tv_step2_num and tv_step2_ysf,
    * then tv_step3_ysf, giving six consecutive values from 2131231753.
    */
   public static final int tv_step1_num = 2131231753;
   public static final int tv_step1_result = 2131231754;
   public static final int tv_step1_ysf = 2131231755;
   public static final int tv_step2_num = 2131231756;
   public static final int tv_step2_ysf = 2131231757;
   public static final int tv_step3_ysf = 2131231758;
   public static final int tv_swtz_title = 2131231759;
   /**
    * tv_sybmol1 and tv_sybmol2 keep their names as written; they sort right after tv_swtz_title
    * and before tv_sz_num1.
    */
   public static final int tv_sybmol1 = 2131231760;
   public static final int tv_sybmol2 = 2131231761;
   public static final int tv_sz_num1 = 2131231762;
   public static final int tv_sz_num2 = 2131231763;
   public static final int tv_text = 2131231764;
   public static final int tv_text_length = 2131231765;
   public static final int tv_tg_num1 = 2131231766;
   public static final int tv_tg_num2 = 2131231767;
   public static final int tv_tg_num3 = 2131231768;
   public static final int tv_tg_num4 = 2131231769;
   public static final int tv_tg_num5 = 2131231770;
   public static final int tv_tips_tq = 2131231771;
   public static final int tv_title = 2131231772;
   public static final int tv_tm_num1 = 2131231773;
   public static final int tv_tm_num2 = 2131231774;
   public static final int tv_tm_num3 = 2131231775;
   public static final int tv_tm_num4 = 2131231776;
   public static final int tv_tm_num5 = 2131231777;
   /**
    * The tv_top names sort nickname, not_login, quanyi, vip_date. tv_top_vip_date (2131231781) is
    * a separate field from tv_vip_date (2131231789), and from ll_top_vip_date (2131231499).
    */
   public static final int tv_top_nickname = 2131231778;
   public static final int tv_top_not_login = 2131231779;
   public static final int tv_top_quanyi = 2131231780;
   public static final int tv_top_vip_date = 2131231781;
   public static final int tv_total = 2131231782;
   public static final int tv_total_level = 2131231783;
   public static final int tv_unlock_cnt = 2131231784;
   public static final int tv_upload = 2131231785;
   public static final int tv_userid = 2131231786;
   /**
    * tv_verison_check_releasenotes and tv_verison_startupdate keep their names as written and are
    * adjacent; the pb_versin_check field above uses yet another spelling, so each name must be
    * matched exactly.
    */
   public static final int tv_verison_check_releasenotes = 2131231787;
   public static final int tv_verison_startupdate = 2131231788;
   public static final int tv_vip_date = 2131231789;
   public static final int tv_vip_qy = 2131231790;
   public static final int tv_waresname = 2131231791;
   public static final int tv_wh = 2131231792;
   public static final int tv_wrong = 2131231793;
   /**
    * tv_xieyi and tv_xieyi_login, like tv_yinsi and tv_yinsi_login, are adjacent pairs whose
    * _login variant sits one above the bare name.
    */
   public static final int tv_xieyi = 2131231794;
   public static final int tv_xieyi_login = 2131231795;
   public static final int tv_xxmb = 2131231796;
   public static final int tv_xxmb_title = 2131231797;
   public static final int tv_xxyl = 2131231798;
   public static final int tv_xxyl_title = 2131231799;
   public static final int tv_yinsi = 2131231800;
   public static final int tv_yinsi_login = 2131231801;
   public static final int tv_yinsizhengce = 2131231802;
   public static final int tv_yonghuxieyi = 2131231803;
   public static final int tv_zsd = 2131231804;
   public static final int tv_zsd_1 = 2131231805;
   public static final int tv_zsd_2 = 2131231806;
   public static final int tv_zsd_3 = 2131231807;
   /**
    * From uniform to v_shadow the values stay consecutive, ending at 2131231814.
    */
   public static final int uniform = 2131231808;
   public static final int up = 2131231809;
   public static final int useLogo = 2131231810;
   /**
    * The three v_pay_type_*_off fields end in _off, unlike the iv_pay_type_*_ok fields. They sort
    * qr, wx, zfb, as the other payment families do.
    */
   public static final int v_pay_type_qr_off = 2131231811;
   public static final int v_pay_type_wx_off = 2131231812;
   public static final int v_pay_type_zfb_off = 2131231813;
   public static final int v_shadow = 2131231814;
   /**
    * view_cz_jiange1 is v_shadow + 2: the value 2131231815 is not used by any field here. The
    * final run from 2131231816 to wrap_content has no further skip.
    */
   public static final int view_cz_jiange1 = 2131231816;
   public static final int view_cz_jiange2 = 2131231817;
   /**
    * The view_dt_ names sort view_dt_10, view_dt_10_forbidden, view_dt_5, view_dt_5_forbidden, so
    * the 10 pair holds lower values than the 5 pair.
    */
   public static final int view_dt_10 = 2131231818;
   public static final int view_dt_10_forbidden = 2131231819;
   public static final int view_dt_5 = 2131231820;
   public static final int view_dt_5_forbidden = 2131231821;
   public static final int view_dwbm = 2131231822;
   public static final int view_grx_gwysw_num1_bg = 2131231823;
   public static final int view_grx_gwysw_num2_bg = 2131231824;
   public static final int view_grx_gwysw_num3_bg = 2131231825;
   /**
    * view_indicator1 to view_indicator5 are consecutive, 2131231826 to 2131231830.
    */
   public static final int view_indicator1 = 2131231826;
   public static final int view_indicator2 = 2131231827;
   public static final int view_indicator3 = 2131231828;
   public static final int view_indicator4 = 2131231829;
   public static final int view_indicator5 = 2131231830;
   /**
    * The forty view_num fields form four blocks of ten, each in 1, 10, 2 to 9 order. view_num1_1
    * is 2131231831 and view_num2_1 is 2131231841, so view_numK_1 is view_num1_1 + 10 × (K − 1).
    * Within a block, view_numK_1 + 1 is view_numK_10, and view_num4_9 closes the last block at
    * 2131231870.
    */
   public static final int view_num1_1 = 2131231831;
   public static final int view_num1_10 = 2131231832;
   public static final int view_num1_2 = 2131231833;
   public static final int view_num1_3 = 2131231834;
   public static final int view_num1_4 = 2131231835;
   public static final int view_num1_5 = 2131231836;
   public static final int view_num1_6 = 2131231837;
   public static final int view_num1_7 = 2131231838;
   public static final int view_num1_8 = 2131231839;
   public static final int view_num1_9 = 2131231840;
   public static final int view_num2_1 = 2131231841;
   public static final int view_num2_10 = 2131231842;
   public static final int view_num2_2 = 2131231843;
   public static final int view_num2_3 = 2131231844;
   public static final int view_num2_4 = 2131231845;
   public static final int view_num2_5 = 2131231846;
   public static final int view_num2_6 = 2131231847;
   public static final int view_num2_7 = 2131231848;
   public static final int view_num2_8 = 2131231849;
   public static final int view_num2_9 = 2131231850;
   public static final int view_num3_1 = 2131231851;
   public static final int view_num3_10 = 2131231852;
   public static final int view_num3_2 = 2131231853;
   public static final int view_num3_3 = 2131231854;
   public static final int view_num3_4 = 2131231855;
   public static final int view_num3_5 = 2131231856;
   public static final int view_num3_6 = 2131231857;
   public static final int view_num3_7 = 2131231858;
   public static final int view_num3_8 = 2131231859;
   public static final int view_num3_9 = 2131231860;
   public static final int view_num4_1 = 2131231861;
   public static final int view_num4_10 = 2131231862;
   public static final int view_num4_2 = 2131231863;
   public static final int view_num4_3 = 2131231864;
   public static final int view_num4_4 = 2131231865;
   public static final int view_num4_5 = 2131231866;
   public static final int view_num4_6 = 2131231867;
   public static final int view_num4_7 = 2131231868;
   public static final int view_num4_8 = 2131231869;
   public static final int view_num4_9 = 2131231870;
   public static final int view_szbh = 2131231871;
   /**
    * web_common and web_float are adjacent, 2131231872 and 2131231873.
    */
   public static final int web_common = 2131231872;
   public static final int web_float = 2131231873;
   public static final int withText = 2131231874;
   /**
    * wrap_content holds 2131231875, the largest value in the table. It sits 16251772 below
    * Integer.MAX_VALUE, so adding a small offset to any value here cannot overflow an int.
    */
   public static final int wrap_content = 2131231875;

   /**
    * The constructor is private and empty, so no instance can be created outside this class; since
    * every field is static, an instance would serve no purpose.
    */
   private R$id() {
   }
}
