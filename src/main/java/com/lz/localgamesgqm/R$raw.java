/*
 * Holds 663 named int constants in one final class, with no methods and no instance state. Each
 * value is one greater than the constant before it, running from 2131492864 to 2131493526. The
 * constants appear in ascending character order of their names, so a number inside a name does not
 * always match the constant's place in the run. Several families of names, such as the csf, psf,
 * rssz and rsxs groups, form blocks whose members can be reached from the block's first value by a
 * fixed formula. Other families break that pattern, for example where a two-digit suffix sorts
 * between 1 and 2.
 */
package com.lz.localgamesgqm;

/**
 * Every field is static final with a constant initializer, so each is a compile-time constant.
 * Java copies such values into any class that uses them, so changing a number here only takes
 * effect in other classes after they are recompiled as well. Because they are constant
 * expressions, the fields can also be used directly as case labels in a switch statement.
 */
public final class R$raw {
    /**
     * The run starts at this value, and every later field adds one in name order. answer_error
     * comes before the answer_right names because 'e' sorts before 'r'.
     */
    public static final int answer_error = 2131492864;
    public static final int answer_right = 2131492865;
    /**
     * The suffixes here follow string order, not numeric order: answer_right_1 is 2131492866,
     * answer_right_10 is 2131492867, and answer_right_2 is 2131492868. A value therefore cannot be
     * found by adding a suffix number to answer_right_1. For suffixes 2 to 9, the value is
     * answer_right_1 plus the suffix.
     */
    public static final int answer_right_1 = 2131492866;
    public static final int answer_right_10 = 2131492867;
    public static final int answer_right_2 = 2131492868;
    public static final int answer_right_3 = 2131492869;
    public static final int answer_right_4 = 2131492870;
    public static final int answer_right_5 = 2131492871;
    public static final int answer_right_6 = 2131492872;
    public static final int answer_right_7 = 2131492873;
    public static final int answer_right_8 = 2131492874;
    public static final int answer_right_9 = 2131492875;
    /**
     * bdx, bdx_kt_b, bdx_sz_big and bdx_sz_small sort as a prefix group, and bxd_sz_small follows
     * because "bx" sorts after "bd". The five values run from 2131492876 to 2131492880.
     */
    public static final int bdx = 2131492876;
    public static final int bdx_kt_b = 2131492877;
    public static final int bdx_sz_big = 2131492878;
    public static final int bdx_sz_small = 2131492879;
    public static final int bxd_sz_small = 2131492880;
    public static final int cdbj = 2131492881;
    public static final int cfx1 = 2131492882;
    public static final int cfx2 = 2131492883;
    public static final int cfx3 = 2131492884;
    /**
     * The csf block holds 100 constants, from 2131492885 to 2131492984. In csf_a_b_c, a runs from
     * 6 to 9, b runs from 11 minus a up to a, and c runs from 1 to 5. That gives 10, 20, 30 and 40
     * entries for a equal to 6, 7, 8 and 9.
     */
    public static final int csf_6_5_1 = 2131492885;
    public static final int csf_6_5_2 = 2131492886;
    public static final int csf_6_5_3 = 2131492887;
    public static final int csf_6_5_4 = 2131492888;
    public static final int csf_6_5_5 = 2131492889;
    public static final int csf_6_6_1 = 2131492890;
    public static final int csf_6_6_2 = 2131492891;
    public static final int csf_6_6_3 = 2131492892;
    public static final int csf_6_6_4 = 2131492893;
    public static final int csf_6_6_5 = 2131492894;
    /**
     * Within one value of a, every part is a single digit, so string order matches numeric order.
     * The value is the entry for the lowest b with c equal to 1, plus 5 times the step in b, plus
     * c minus 1.
     */
    public static final int csf_7_4_1 = 2131492895;
    public static final int csf_7_4_2 = 2131492896;
    public static final int csf_7_4_3 = 2131492897;
    public static final int csf_7_4_4 = 2131492898;
    public static final int csf_7_4_5 = 2131492899;
    public static final int csf_7_5_1 = 2131492900;
    public static final int csf_7_5_2 = 2131492901;
    public static final int csf_7_5_3 = 2131492902;
    public static final int csf_7_5_4 = 2131492903;
    public static final int csf_7_5_5 = 2131492904;
    public static final int csf_7_6_1 = 2131492905;
    public static final int csf_7_6_2 = 2131492906;
    public static final int csf_7_6_3 = 2131492907;
    public static final int csf_7_6_4 = 2131492908;
    public static final int csf_7_6_5 = 2131492909;
    public static final int csf_7_7_1 = 2131492910;
    public static final int csf_7_7_2 = 2131492911;
    public static final int csf_7_7_3 = 2131492912;
    public static final int csf_7_7_4 = 2131492913;
    public static final int csf_7_7_5 = 2131492914;
    /**
     * Worked example for that rule: csf_8_3_1 is 2131492915, so csf_8_5_3 is 2131492915 + 5×(5−3)
     * + (3−1) = 2131492927, which matches its declared value.
     */
    public static final int csf_8_3_1 = 2131492915;
    public static final int csf_8_3_2 = 2131492916;
    public static final int csf_8_3_3 = 2131492917;
    public static final int csf_8_3_4 = 2131492918;
    public static final int csf_8_3_5 = 2131492919;
    public static final int csf_8_4_1 = 2131492920;
    public static final int csf_8_4_2 = 2131492921;
    public static final int csf_8_4_3 = 2131492922;
    public static final int csf_8_4_4 = 2131492923;
    public static final int csf_8_4_5 = 2131492924;
    public static final int csf_8_5_1 = 2131492925;
    public static final int csf_8_5_2 = 2131492926;
    public static final int csf_8_5_3 = 2131492927;
    public static final int csf_8_5_4 = 2131492928;
    public static final int csf_8_5_5 = 2131492929;
    public static final int csf_8_6_1 = 2131492930;
    public static final int csf_8_6_2 = 2131492931;
    public static final int csf_8_6_3 = 2131492932;
    public static final int csf_8_6_4 = 2131492933;
    public static final int csf_8_6_5 = 2131492934;
    public static final int csf_8_7_1 = 2131492935;
    public static final int csf_8_7_2 = 2131492936;
    public static final int csf_8_7_3 = 2131492937;
    public static final int csf_8_7_4 = 2131492938;
    public static final int csf_8_7_5 = 2131492939;
    public static final int csf_8_8_1 = 2131492940;
    public static final int csf_8_8_2 = 2131492941;
    public static final int csf_8_8_3 = 2131492942;
    public static final int csf_8_8_4 = 2131492943;
    public static final int csf_8_8_5 = 2131492944;
    /**
     * The csf_9 group is the largest, with b from 2 to 9, giving eight middles and 40 entries. It
     * ends the block at csf_9_9_5 = 2131492984, so fillchar, the next name, gets 2131492985.
     */
    public static final int csf_9_2_1 = 2131492945;
    public static final int csf_9_2_2 = 2131492946;
    public static final int csf_9_2_3 = 2131492947;
    public static final int csf_9_2_4 = 2131492948;
    public static final int csf_9_2_5 = 2131492949;
    public static final int csf_9_3_1 = 2131492950;
    public static final int csf_9_3_2 = 2131492951;
    public static final int csf_9_3_3 = 2131492952;
    public static final int csf_9_3_4 = 2131492953;
    public static final int csf_9_3_5 = 2131492954;
    public static final int csf_9_4_1 = 2131492955;
    public static final int csf_9_4_2 = 2131492956;
    public static final int csf_9_4_3 = 2131492957;
    public static final int csf_9_4_4 = 2131492958;
    public static final int csf_9_4_5 = 2131492959;
    public static final int csf_9_5_1 = 2131492960;
    public static final int csf_9_5_2 = 2131492961;
    public static final int csf_9_5_3 = 2131492962;
    public static final int csf_9_5_4 = 2131492963;
    public static final int csf_9_5_5 = 2131492964;
    public static final int csf_9_6_1 = 2131492965;
    public static final int csf_9_6_2 = 2131492966;
    public static final int csf_9_6_3 = 2131492967;
    public static final int csf_9_6_4 = 2131492968;
    public static final int csf_9_6_5 = 2131492969;
    public static final int csf_9_7_1 = 2131492970;
    public static final int csf_9_7_2 = 2131492971;
    public static final int csf_9_7_3 = 2131492972;
    public static final int csf_9_7_4 = 2131492973;
    public static final int csf_9_7_5 = 2131492974;
    public static final int csf_9_8_1 = 2131492975;
    public static final int csf_9_8_2 = 2131492976;
    public static final int csf_9_8_3 = 2131492977;
    public static final int csf_9_8_4 = 2131492978;
    public static final int csf_9_8_5 = 2131492979;
    public static final int csf_9_9_1 = 2131492980;
    public static final int csf_9_9_2 = 2131492981;
    public static final int csf_9_9_3 = 2131492982;
    public static final int csf_9_9_4 = 2131492983;
    public static final int csf_9_9_5 = 2131492984;
    /**
     * fillchar, fillerror and fillok are consecutive (2131492985 to 2131492987) because "c" < "e"
     * < "o" in their fourth letters.
     */
    public static final int fillchar = 2131492985;
    public static final int fillerror = 2131492986;
    public static final int fillok = 2131492987;
    public static final int flsw_rule = 2131492988;
    public static final int gcxz_rule = 2131492989;
    public static final int gcys_rule = 2131492990;
    public static final int jsq = 2131492991;
    public static final int jyds_dati = 2131492992;
    public static final int jyds_rule = 2131492993;
    /**
     * The num group has gewei entries for digits 0 to 9 and shiwei entries for digits 1 to 9.
     * Because the digit comes first in each name, the two kinds interleave: num_1_gewei is
     * 2131492995 and num_1_shiwei is 2131492996. For a digit d from 1 to 9, gewei = num_0_gewei +
     * 2d − 1 and shiwei = num_0_gewei + 2d. For d = 9 that gives 2131493011 and 2131493012.
     */
    public static final int num_0_gewei = 2131492994;
    public static final int num_1_gewei = 2131492995;
    public static final int num_1_shiwei = 2131492996;
    public static final int num_2_gewei = 2131492997;
    public static final int num_2_shiwei = 2131492998;
    public static final int num_3_gewei = 2131492999;
    public static final int num_3_shiwei = 2131493000;
    public static final int num_4_gewei = 2131493001;
    public static final int num_4_shiwei = 2131493002;
    public static final int num_5_gewei = 2131493003;
    public static final int num_5_shiwei = 2131493004;
    public static final int num_6_gewei = 2131493005;
    public static final int num_6_shiwei = 2131493006;
    public static final int num_7_gewei = 2131493007;
    public static final int num_7_shiwei = 2131493008;
    public static final int num_8_gewei = 2131493009;
    public static final int num_8_shiwei = 2131493010;
    public static final int num_9_gewei = 2131493011;
    public static final int num_9_shiwei = 2131493012;
    /**
     * passlevel sits between the num and psf groups because "pa" sorts before "ps".
     */
    public static final int passlevel = 2131493013;
    /**
     * The psf block holds 180 constants, from 2131493014 to 2131493193. In psf_a_b_c, a runs from
     * 11 to 18, b runs from a − 9 up to 9, and c runs from 1 to 5. Each value of a therefore has
     * 5×(19 − a) entries: 40 for 11, down to 5 for 18. Every a has two digits, so the groups sort
     * in numeric order.
     */
    public static final int psf_11_2_1 = 2131493014;
    public static final int psf_11_2_2 = 2131493015;
    public static final int psf_11_2_3 = 2131493016;
    public static final int psf_11_2_4 = 2131493017;
    public static final int psf_11_2_5 = 2131493018;
    public static final int psf_11_3_1 = 2131493019;
    public static final int psf_11_3_2 = 2131493020;
    public static final int psf_11_3_3 = 2131493021;
    public static final int psf_11_3_4 = 2131493022;
    public static final int psf_11_3_5 = 2131493023;
    public static final int psf_11_4_1 = 2131493024;
    public static final int psf_11_4_2 = 2131493025;
    public static final int psf_11_4_3 = 2131493026;
    public static final int psf_11_4_4 = 2131493027;
    public static final int psf_11_4_5 = 2131493028;
    public static final int psf_11_5_1 = 2131493029;
    public static final int psf_11_5_2 = 2131493030;
    public static final int psf_11_5_3 = 2131493031;
    public static final int psf_11_5_4 = 2131493032;
    public static final int psf_11_5_5 = 2131493033;
    public static final int psf_11_6_1 = 2131493034;
    public static final int psf_11_6_2 = 2131493035;
    public static final int psf_11_6_3 = 2131493036;
    public static final int psf_11_6_4 = 2131493037;
    public static final int psf_11_6_5 = 2131493038;
    public static final int psf_11_7_1 = 2131493039;
    public static final int psf_11_7_2 = 2131493040;
    public static final int psf_11_7_3 = 2131493041;
    public static final int psf_11_7_4 = 2131493042;
    public static final int psf_11_7_5 = 2131493043;
    public static final int psf_11_8_1 = 2131493044;
    public static final int psf_11_8_2 = 2131493045;
    public static final int psf_11_8_3 = 2131493046;
    public static final int psf_11_8_4 = 2131493047;
    public static final int psf_11_8_5 = 2131493048;
    public static final int psf_11_9_1 = 2131493049;
    public static final int psf_11_9_2 = 2131493050;
    public static final int psf_11_9_3 = 2131493051;
    public static final int psf_11_9_4 = 2131493052;
    public static final int psf_11_9_5 = 2131493053;
    /**
     * The psf_12 group starts at b = 3, so it has seven middles and 35 entries, from 2131493054 to
     * 2131493088.
     */
    public static final int psf_12_3_1 = 2131493054;
    public static final int psf_12_3_2 = 2131493055;
    public static final int psf_12_3_3 = 2131493056;
    public static final int psf_12_3_4 = 2131493057;
    public static final int psf_12_3_5 = 2131493058;
    public static final int psf_12_4_1 = 2131493059;
    public static final int psf_12_4_2 = 2131493060;
    public static final int psf_12_4_3 = 2131493061;
    public static final int psf_12_4_4 = 2131493062;
    public static final int psf_12_4_5 = 2131493063;
    public static final int psf_12_5_1 = 2131493064;
    public static final int psf_12_5_2 = 2131493065;
    public static final int psf_12_5_3 = 2131493066;
    public static final int psf_12_5_4 = 2131493067;
    public static final int psf_12_5_5 = 2131493068;
    public static final int psf_12_6_1 = 2131493069;
    public static final int psf_12_6_2 = 2131493070;
    public static final int psf_12_6_3 = 2131493071;
    public static final int psf_12_6_4 = 2131493072;
    public static final int psf_12_6_5 = 2131493073;
    public static final int psf_12_7_1 = 2131493074;
    public static final int psf_12_7_2 = 2131493075;
    public static final int psf_12_7_3 = 2131493076;
    public static final int psf_12_7_4 = 2131493077;
    public static final int psf_12_7_5 = 2131493078;
    public static final int psf_12_8_1 = 2131493079;
    public static final int psf_12_8_2 = 2131493080;
    public static final int psf_12_8_3 = 2131493081;
    public static final int psf_12_8_4 = 2131493082;
    public static final int psf_12_8_5 = 2131493083;
    public static final int psf_12_9_1 = 2131493084;
    public static final int psf_12_9_2 = 2131493085;
    public static final int psf_12_9_3 = 2131493086;
    public static final int psf_12_9_4 = 2131493087;
    public static final int psf_12_9_5 = 2131493088;
    public static final int psf_13_4_1 = 2131493089;
    public static final int psf_13_4_2 = 2131493090;
    public static final int psf_13_4_3 = 2131493091;
    public static final int psf_13_4_4 = 2131493092;
    public static final int psf_13_4_5 = 2131493093;
    public static final int psf_13_5_1 = 2131493094;
    public static final int psf_13_5_2 = 2131493095;
    public static final int psf_13_5_3 = 2131493096;
    public static final int psf_13_5_4 = 2131493097;
    public static final int psf_13_5_5 = 2131493098;
    public static final int psf_13_6_1 = 2131493099;
    public static final int psf_13_6_2 = 2131493100;
    public static final int psf_13_6_3 = 2131493101;
    public static final int psf_13_6_4 = 2131493102;
    public static final int psf_13_6_5 = 2131493103;
    public static final int psf_13_7_1 = 2131493104;
    public static final int psf_13_7_2 = 2131493105;
    public static final int psf_13_7_3 = 2131493106;
    public static final int psf_13_7_4 = 2131493107;
    public static final int psf_13_7_5 = 2131493108;
    public static final int psf_13_8_1 = 2131493109;
    public static final int psf_13_8_2 = 2131493110;
    public static final int psf_13_8_3 = 2131493111;
    public static final int psf_13_8_4 = 2131493112;
    public static final int psf_13_8_5 = 2131493113;
    public static final int psf_13_9_1 = 2131493114;
    public static final int psf_13_9_2 = 2131493115;
    public static final int psf_13_9_3 = 2131493116;
    public static final int psf_13_9_4 = 2131493117;
    public static final int psf_13_9_5 = 2131493118;
    /**
     * Worked example of the offset rule inside one psf group: psf_14_5_1 is 2131493119, so
     * psf_14_7_2 is 2131493119 + 5×(7−5) + (2−1) = 2131493130. That matches its declared value.
     */
    public static final int psf_14_5_1 = 2131493119;
    public static final int psf_14_5_2 = 2131493120;
    public static final int psf_14_5_3 = 2131493121;
    public static final int psf_14_5_4 = 2131493122;
    public static final int psf_14_5_5 = 2131493123;
    public static final int psf_14_6_1 = 2131493124;
    public static final int psf_14_6_2 = 2131493125;
    public static final int psf_14_6_3 = 2131493126;
    public static final int psf_14_6_4 = 2131493127;
    public static final int psf_14_6_5 = 2131493128;
    public static final int psf_14_7_1 = 2131493129;
    public static final int psf_14_7_2 = 2131493130;
    public static final int psf_14_7_3 = 2131493131;
    public static final int psf_14_7_4 = 2131493132;
    public static final int psf_14_7_5 = 2131493133;
    public static final int psf_14_8_1 = 2131493134;
    public static final int psf_14_8_2 = 2131493135;
    public static final int psf_14_8_3 = 2131493136;
    public static final int psf_14_8_4 = 2131493137;
    public static final int psf_14_8_5 = 2131493138;
    public static final int psf_14_9_1 = 2131493139;
    public static final int psf_14_9_2 = 2131493140;
    public static final int psf_14_9_3 = 2131493141;
    public static final int psf_14_9_4 = 2131493142;
    public static final int psf_14_9_5 = 2131493143;
    public static final int psf_15_6_1 = 2131493144;
    public static final int psf_15_6_2 = 2131493145;
    public static final int psf_15_6_3 = 2131493146;
    public static final int psf_15_6_4 = 2131493147;
    public static final int psf_15_6_5 = 2131493148;
    public static final int psf_15_7_1 = 2131493149;
    public static final int psf_15_7_2 = 2131493150;
    public static final int psf_15_7_3 = 2131493151;
    public static final int psf_15_7_4 = 2131493152;
    public static final int psf_15_7_5 = 2131493153;
    public static final int psf_15_8_1 = 2131493154;
    public static final int psf_15_8_2 = 2131493155;
    public static final int psf_15_8_3 = 2131493156;
    public static final int psf_15_8_4 = 2131493157;
    public static final int psf_15_8_5 = 2131493158;
    public static final int psf_15_9_1 = 2131493159;
    public static final int psf_15_9_2 = 2131493160;
    public static final int psf_15_9_3 = 2131493161;
    public static final int psf_15_9_4 = 2131493162;
    public static final int psf_15_9_5 = 2131493163;
    public static final int psf_16_7_1 = 2131493164;
    public static final int psf_16_7_2 = 2131493165;
    public static final int psf_16_7_3 = 2131493166;
    public static final int psf_16_7_4 = 2131493167;
    public static final int psf_16_7_5 = 2131493168;
    public static final int psf_16_8_1 = 2131493169;
    public static final int psf_16_8_2 = 2131493170;
    public static final int psf_16_8_3 = 2131493171;
    public static final int psf_16_8_4 = 2131493172;
    public static final int psf_16_8_5 = 2131493173;
    public static final int psf_16_9_1 = 2131493174;
    public static final int psf_16_9_2 = 2131493175;
    public static final int psf_16_9_3 = 2131493176;
    public static final int psf_16_9_4 = 2131493177;
    public static final int psf_16_9_5 = 2131493178;
    public static final int psf_17_8_1 = 2131493179;
    public static final int psf_17_8_2 = 2131493180;
    public static final int psf_17_8_3 = 2131493181;
    public static final int psf_17_8_4 = 2131493182;
    public static final int psf_17_8_5 = 2131493183;
    public static final int psf_17_9_1 = 2131493184;
    public static final int psf_17_9_2 = 2131493185;
    public static final int psf_17_9_3 = 2131493186;
    public static final int psf_17_9_4 = 2131493187;
    public static final int psf_17_9_5 = 2131493188;
    /**
     * psf_18 has only b = 9, so its five entries close the block at 2131493193.
     */
    public static final int psf_18_9_1 = 2131493189;
    public static final int psf_18_9_2 = 2131493190;
    public static final int psf_18_9_3 = 2131493191;
    public static final int psf_18_9_4 = 2131493192;
    public static final int psf_18_9_5 = 2131493193;
    /**
     * pxsbx1 to pxsbx3 are consecutive. The same holds for each numbered trio in this class (cfx,
     * sjx, tx, xx, yx, zfx) and for the pair zlbj1 and zlbj2, because single-digit suffixes sort
     * numerically.
     */
    public static final int pxsbx1 = 2131493194;
    public static final int pxsbx2 = 2131493195;
    public static final int pxsbx3 = 2131493196;
    /**
     * The rssz block covers suffixes 1 to 100 in string order: rssz_1 is 2131493197, rssz_10 is
     * 2131493198, rssz_100 is 2131493199 and rssz_11 is 2131493200. rssz_2 only appears at
     * 2131493209. So rssz_n is not rssz_1 + n − 1. For n = 2 that formula gives 2131493198, which
     * is rssz_10.
     */
    public static final int rssz_1 = 2131493197;
    public static final int rssz_10 = 2131493198;
    public static final int rssz_100 = 2131493199;
    public static final int rssz_11 = 2131493200;
    public static final int rssz_12 = 2131493201;
    public static final int rssz_13 = 2131493202;
    public static final int rssz_14 = 2131493203;
    public static final int rssz_15 = 2131493204;
    public static final int rssz_16 = 2131493205;
    public static final int rssz_17 = 2131493206;
    public static final int rssz_18 = 2131493207;
    public static final int rssz_19 = 2131493208;
    public static final int rssz_2 = 2131493209;
    public static final int rssz_20 = 2131493210;
    public static final int rssz_21 = 2131493211;
    public static final int rssz_22 = 2131493212;
    public static final int rssz_23 = 2131493213;
    public static final int rssz_24 = 2131493214;
    public static final int rssz_25 = 2131493215;
    public static final int rssz_26 = 2131493216;
    public static final int rssz_27 = 2131493217;
    public static final int rssz_28 = 2131493218;
    public static final int rssz_29 = 2131493219;
    public static final int rssz_3 = 2131493220;
    public static final int rssz_30 = 2131493221;
    public static final int rssz_31 = 2131493222;
    public static final int rssz_32 = 2131493223;
    public static final int rssz_33 = 2131493224;
    public static final int rssz_34 = 2131493225;
    public static final int rssz_35 = 2131493226;
    public static final int rssz_36 = 2131493227;
    public static final int rssz_37 = 2131493228;
    public static final int rssz_38 = 2131493229;
    public static final int rssz_39 = 2131493230;
    public static final int rssz_4 = 2131493231;
    public static final int rssz_40 = 2131493232;
    public static final int rssz_41 = 2131493233;
    public static final int rssz_42 = 2131493234;
    public static final int rssz_43 = 2131493235;
    public static final int rssz_44 = 2131493236;
    public static final int rssz_45 = 2131493237;
    public static final int rssz_46 = 2131493238;
    public static final int rssz_47 = 2131493239;
    public static final int rssz_48 = 2131493240;
    public static final int rssz_49 = 2131493241;
    public static final int rssz_5 = 2131493242;
    public static final int rssz_50 = 2131493243;
    public static final int rssz_51 = 2131493244;
    public static final int rssz_52 = 2131493245;
    public static final int rssz_53 = 2131493246;
    public static final int rssz_54 = 2131493247;
    public static final int rssz_55 = 2131493248;
    public static final int rssz_56 = 2131493249;
    public static final int rssz_57 = 2131493250;
    public static final int rssz_58 = 2131493251;
    public static final int rssz_59 = 2131493252;
    public static final int rssz_6 = 2131493253;
    public static final int rssz_60 = 2131493254;
    public static final int rssz_61 = 2131493255;
    public static final int rssz_62 = 2131493256;
    public static final int rssz_63 = 2131493257;
    public static final int rssz_64 = 2131493258;
    public static final int rssz_65 = 2131493259;
    public static final int rssz_66 = 2131493260;
    public static final int rssz_67 = 2131493261;
    public static final int rssz_68 = 2131493262;
    public static final int rssz_69 = 2131493263;
    public static final int rssz_7 = 2131493264;
    public static final int rssz_70 = 2131493265;
    public static final int rssz_71 = 2131493266;
    public static final int rssz_72 = 2131493267;
    public static final int rssz_73 = 2131493268;
    public static final int rssz_74 = 2131493269;
    public static final int rssz_75 = 2131493270;
    public static final int rssz_76 = 2131493271;
    public static final int rssz_77 = 2131493272;
    public static final int rssz_78 = 2131493273;
    public static final int rssz_79 = 2131493274;
    public static final int rssz_8 = 2131493275;
    public static final int rssz_80 = 2131493276;
    public static final int rssz_81 = 2131493277;
    public static final int rssz_82 = 2131493278;
    public static final int rssz_83 = 2131493279;
    public static final int rssz_84 = 2131493280;
    public static final int rssz_85 = 2131493281;
    public static final int rssz_86 = 2131493282;
    public static final int rssz_87 = 2131493283;
    public static final int rssz_88 = 2131493284;
    public static final int rssz_89 = 2131493285;
    public static final int rssz_9 = 2131493286;
    public static final int rssz_90 = 2131493287;
    public static final int rssz_91 = 2131493288;
    public static final int rssz_92 = 2131493289;
    public static final int rssz_93 = 2131493290;
    public static final int rssz_94 = 2131493291;
    public static final int rssz_95 = 2131493292;
    public static final int rssz_96 = 2131493293;
    public static final int rssz_97 = 2131493294;
    public static final int rssz_98 = 2131493295;
    public static final int rssz_99 = 2131493296;
    /**
     * The rssz_all block has the same 100 suffixes in the same order as the rssz block, and it
     * starts right after it. So rssz_all_k equals rssz_k + 100 for every k from 1 to 100. For
     * example, rssz_1 is 2131493197 and rssz_all_1 is 2131493297.
     */
    public static final int rssz_all_1 = 2131493297;
    public static final int rssz_all_10 = 2131493298;
    public static final int rssz_all_100 = 2131493299;
    public static final int rssz_all_11 = 2131493300;
    public static final int rssz_all_12 = 2131493301;
    public static final int rssz_all_13 = 2131493302;
    public static final int rssz_all_14 = 2131493303;
    public static final int rssz_all_15 = 2131493304;
    public static final int rssz_all_16 = 2131493305;
    public static final int rssz_all_17 = 2131493306;
    public static final int rssz_all_18 = 2131493307;
    public static final int rssz_all_19 = 2131493308;
    public static final int rssz_all_2 = 2131493309;
    public static final int rssz_all_20 = 2131493310;
    public static final int rssz_all_21 = 2131493311;
    public static final int rssz_all_22 = 2131493312;
    public static final int rssz_all_23 = 2131493313;
    public static final int rssz_all_24 = 2131493314;
    public static final int rssz_all_25 = 2131493315;
    public static final int rssz_all_26 = 2131493316;
    public static final int rssz_all_27 = 2131493317;
    public static final int rssz_all_28 = 2131493318;
    public static final int rssz_all_29 = 2131493319;
    public static final int rssz_all_3 = 2131493320;
    public static final int rssz_all_30 = 2131493321;
    public static final int rssz_all_31 = 2131493322;
    public static final int rssz_all_32 = 2131493323;
    public static final int rssz_all_33 = 2131493324;
    public static final int rssz_all_34 = 2131493325;
    public static final int rssz_all_35 = 2131493326;
    public static final int rssz_all_36 = 2131493327;
    public static final int rssz_all_37 = 2131493328;
    public static final int rssz_all_38 = 2131493329;
    public static final int rssz_all_39 = 2131493330;
    public static final int rssz_all_4 = 2131493331;
    public static final int rssz_all_40 = 2131493332;
    public static final int rssz_all_41 = 2131493333;
    public static final int rssz_all_42 = 2131493334;
    public static final int rssz_all_43 = 2131493335;
    public static final int rssz_all_44 = 2131493336;
    public static final int rssz_all_45 = 2131493337;
    public static final int rssz_all_46 = 2131493338;
    public static final int rssz_all_47 = 2131493339;
    public static final int rssz_all_48 = 2131493340;
    public static final int rssz_all_49 = 2131493341;
    public static final int rssz_all_5 = 2131493342;
    public static final int rssz_all_50 = 2131493343;
    public static final int rssz_all_51 = 2131493344;
    public static final int rssz_all_52 = 2131493345;
    public static final int rssz_all_53 = 2131493346;
    public static final int rssz_all_54 = 2131493347;
    public static final int rssz_all_55 = 2131493348;
    public static final int rssz_all_56 = 2131493349;
    public static final int rssz_all_57 = 2131493350;
    public static final int rssz_all_58 = 2131493351;
    public static final int rssz_all_59 = 2131493352;
    public static final int rssz_all_6 = 2131493353;
    public static final int rssz_all_60 = 2131493354;
    public static final int rssz_all_61 = 2131493355;
    public static final int rssz_all_62 = 2131493356;
    public static final int rssz_all_63 = 2131493357;
    public static final int rssz_all_64 = 2131493358;
    public static final int rssz_all_65 = 2131493359;
    public static final int rssz_all_66 = 2131493360;
    public static final int rssz_all_67 = 2131493361;
    public static final int rssz_all_68 = 2131493362;
    public static final int rssz_all_69 = 2131493363;
    public static final int rssz_all_7 = 2131493364;
    public static final int rssz_all_70 = 2131493365;
    public static final int rssz_all_71 = 2131493366;
    public static final int rssz_all_72 = 2131493367;
    public static final int rssz_all_73 = 2131493368;
    public static final int rssz_all_74 = 2131493369;
    public static final int rssz_all_75 = 2131493370;
    public static final int rssz_all_76 = 2131493371;
    public static final int rssz_all_77 = 2131493372;
    public static final int rssz_all_78 = 2131493373;
    public static final int rssz_all_79 = 2131493374;
    public static final int rssz_all_8 = 2131493375;
    public static final int rssz_all_80 = 2131493376;
    public static final int rssz_all_81 = 2131493377;
    public static final int rssz_all_82 = 2131493378;
    public static final int rssz_all_83 = 2131493379;
    public static final int rssz_all_84 = 2131493380;
    public static final int rssz_all_85 = 2131493381;
    public static final int rssz_all_86 = 2131493382;
    public static final int rssz_all_87 = 2131493383;
    public static final int rssz_all_88 = 2131493384;
    public static final int rssz_all_89 = 2131493385;
    public static final int rssz_all_9 = 2131493386;
    public static final int rssz_all_90 = 2131493387;
    public static final int rssz_all_91 = 2131493388;
    public static final int rssz_all_92 = 2131493389;
    public static final int rssz_all_93 = 2131493390;
    public static final int rssz_all_94 = 2131493391;
    public static final int rssz_all_95 = 2131493392;
    public static final int rssz_all_96 = 2131493393;
    public static final int rssz_all_97 = 2131493394;
    public static final int rssz_all_98 = 2131493395;
    public static final int rssz_all_99 = 2131493396;
    /**
     * rssz_all_tips follows rssz_all_99 because 't' sorts after every digit. It is the one
     * non-numeric member of that prefix, at 2131493397.
     */
    public static final int rssz_all_tips = 2131493397;
    /**
     * The rssz_card entries cover 0 to 10, eleven values, and _10 sorts between _1 and _2. So
     * rssz_card_1 is 2131493399, rssz_card_10 is 2131493400 and rssz_card_2 is 2131493401. For d
     * from 2 to 9 the value is rssz_card_0 + d + 1; for example, rssz_card_9 = 2131493398 + 10 =
     * 2131493408.
     */
    public static final int rssz_card_0 = 2131493398;
    public static final int rssz_card_1 = 2131493399;
    public static final int rssz_card_10 = 2131493400;
    public static final int rssz_card_2 = 2131493401;
    public static final int rssz_card_3 = 2131493402;
    public static final int rssz_card_4 = 2131493403;
    public static final int rssz_card_5 = 2131493404;
    public static final int rssz_card_6 = 2131493405;
    public static final int rssz_card_7 = 2131493406;
    public static final int rssz_card_8 = 2131493407;
    public static final int rssz_card_9 = 2131493408;
    /**
     * rsxs_a comes first, then 17 from_left names, then the same 17 suffixes under from_right in
     * the same order. So each from_right value is the matching from_left value plus 17; for
     * example, ant is 2131493410 on the left and 2131493427 on the right.
     */
    public static final int rsxs_a = 2131493409;
    public static final int rsxs_from_left_ant = 2131493410;
    public static final int rsxs_from_left_cat = 2131493411;
    public static final int rsxs_from_left_dog = 2131493412;
    public static final int rsxs_from_left_duck = 2131493413;
    public static final int rsxs_from_left_elephant = 2131493414;
    public static final int rsxs_from_left_hen = 2131493415;
    public static final int rsxs_from_left_horse = 2131493416;
    public static final int rsxs_from_left_lion = 2131493417;
    /**
     * The num1 to num5 suffixes sort between lion and sheep because "n" falls between "l" and "s".
     * This interleaving is the same in both from_left and from_right, so the +17 pairing still
     * holds.
     */
    public static final int rsxs_from_left_num1 = 2131493418;
    public static final int rsxs_from_left_num2 = 2131493419;
    public static final int rsxs_from_left_num3 = 2131493420;
    public static final int rsxs_from_left_num4 = 2131493421;
    public static final int rsxs_from_left_num5 = 2131493422;
    public static final int rsxs_from_left_sheep = 2131493423;
    public static final int rsxs_from_left_snake = 2131493424;
    public static final int rsxs_from_left_tiger = 2131493425;
    public static final int rsxs_from_left_zebra = 2131493426;
    public static final int rsxs_from_right_ant = 2131493427;
    public static final int rsxs_from_right_cat = 2131493428;
    public static final int rsxs_from_right_dog = 2131493429;
    public static final int rsxs_from_right_duck = 2131493430;
    public static final int rsxs_from_right_elephant = 2131493431;
    public static final int rsxs_from_right_hen = 2131493432;
    public static final int rsxs_from_right_horse = 2131493433;
    public static final int rsxs_from_right_lion = 2131493434;
    public static final int rsxs_from_right_num1 = 2131493435;
    public static final int rsxs_from_right_num2 = 2131493436;
    public static final int rsxs_from_right_num3 = 2131493437;
    public static final int rsxs_from_right_num4 = 2131493438;
    public static final int rsxs_from_right_num5 = 2131493439;
    public static final int rsxs_from_right_sheep = 2131493440;
    public static final int rsxs_from_right_snake = 2131493441;
    public static final int rsxs_from_right_tiger = 2131493442;
    public static final int rsxs_from_right_zebra = 2131493443;
    public static final int selgrid = 2131493444;
    public static final int sjx1 = 2131493445;
    public static final int sjx2 = 2131493446;
    public static final int sjx3 = 2131493447;
    public static final int sljy_dati = 2131493448;
    public static final int sljy_rule = 2131493449;
    public static final int swtz = 2131493450;
    /**
     * sys comes first, then sys_b_1 to sys_b_10 with _10 placed after _1, then sys_bg. So sys_b_1
     * is 2131493452, sys_b_10 is 2131493453 and sys_b_2 is 2131493454. For d from 2 to 9 the value
     * is sys_b_1 + d.
     */
    public static final int sys = 2131493451;
    public static final int sys_b_1 = 2131493452;
    public static final int sys_b_10 = 2131493453;
    public static final int sys_b_2 = 2131493454;
    public static final int sys_b_3 = 2131493455;
    public static final int sys_b_4 = 2131493456;
    public static final int sys_b_5 = 2131493457;
    public static final int sys_b_6 = 2131493458;
    public static final int sys_b_7 = 2131493459;
    public static final int sys_b_8 = 2131493460;
    public static final int sys_b_9 = 2131493461;
    /**
     * The remaining sys names follow in plain alphabetical order of their suffixes, from sys_bg
     * (2131493462) to sys_yc (2131493485).
     */
    public static final int sys_bg = 2131493462;
    public static final int sys_bjl = 2131493463;
    public static final int sys_hj = 2131493464;
    public static final int sys_hlg = 2131493465;
    public static final int sys_jt = 2131493466;
    public static final int sys_jz = 2131493467;
    public static final int sys_kl = 2131493468;
    public static final int sys_lb = 2131493469;
    public static final int sys_li = 2131493470;
    public static final int sys_mb = 2131493471;
    public static final int sys_mg = 2131493472;
    public static final int sys_mogu = 2131493473;
    public static final int sys_ng = 2131493474;
    public static final int sys_nm = 2131493475;
    public static final int sys_nn = 2131493476;
    public static final int sys_pg = 2131493477;
    public static final int sys_qj = 2131493478;
    public static final int sys_qkl = 2131493479;
    public static final int sys_sz = 2131493480;
    public static final int sys_td = 2131493481;
    public static final int sys_ttq = 2131493482;
    public static final int sys_tz = 2131493483;
    public static final int sys_xhs = 2131493484;
    public static final int sys_yc = 2131493485;
    public static final int taibangle = 2131493486;
    public static final int tianshu = 2131493487;
    public static final int tx1 = 2131493488;
    public static final int tx2 = 2131493489;
    public static final int tx3 = 2131493490;
    public static final int txbdx = 2131493491;
    public static final int txbh_rule = 2131493492;
    /**
     * The five txfl_rule entries are ordered by suffix (circle, rectangle, square, star,
     * triangle), from 2131493493 to 2131493497.
     */
    public static final int txfl_rule_circle = 2131493493;
    public static final int txfl_rule_rectangle = 2131493494;
    public static final int txfl_rule_square = 2131493495;
    public static final int txfl_rule_star = 2131493496;
    public static final int txfl_rule_triangle = 2131493497;
    public static final int wowan_coni = 2131493498;
    public static final int xx1 = 2131493499;
    public static final int xx2 = 2131493500;
    public static final int xx3 = 2131493501;
    /**
     * The nine xzys_color entries follow the alphabetical order of their colour words, from blue
     * at 2131493502 to yellow at 2131493510. xzys_rule follows them because "r" sorts after "c".
     */
    public static final int xzys_color_blue = 2131493502;
    public static final int xzys_color_cyan = 2131493503;
    public static final int xzys_color_gray = 2131493504;
    public static final int xzys_color_green = 2131493505;
    public static final int xzys_color_orange = 2131493506;
    public static final int xzys_color_pink = 2131493507;
    public static final int xzys_color_purple = 2131493508;
    public static final int xzys_color_red = 2131493509;
    public static final int xzys_color_yellow = 2131493510;
    public static final int xzys_rule = 2131493511;
    /**
     * The five ysfl_rule entries are also alphabetical (blue, green, purple, red, yellow), at
     * 2131493512 to 2131493516. This is a different order from the overlapping words in the
     * xzys_color group.
     */
    public static final int ysfl_rule_blue = 2131493512;
    public static final int ysfl_rule_green = 2131493513;
    public static final int ysfl_rule_purple = 2131493514;
    public static final int ysfl_rule_red = 2131493515;
    public static final int ysfl_rule_yellow = 2131493516;
    public static final int yshx_rule = 2131493517;
    public static final int yx1 = 2131493518;
    public static final int yx2 = 2131493519;
    public static final int yx3 = 2131493520;
    public static final int zfx1 = 2131493521;
    public static final int zfx2 = 2131493522;
    public static final int zfx3 = 2131493523;
    public static final int zgl_xhgl = 2131493524;
    public static final int zlbj1 = 2131493525;
    /**
     * zlbj2 is the last name in sort order and holds the highest value, 2131493526.
     */
    public static final int zlbj2 = 2131493526;

    /**
     * The private constructor stops other classes from creating instances, and final on the class
     * stops subclassing. The fields can only be reached through the class itself.
     */
    private R$raw() {
    }
}
