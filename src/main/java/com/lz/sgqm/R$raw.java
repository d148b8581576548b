/*
 * Maps each raw resource name to an int id that Android resource calls such as
 * Resources.openRawResource take in place of a file path. All 663 ids share the upper half 0x7f0c,
 * and their lower halves run without gaps from 0x0000 to 0x0296. They are handed out in the text
 * order of the names, so any id equals 0x7f0c0000 plus its entry's position in the list, counting
 * from zero. The class holds no state and no behaviour; callers only read its fields statically.
 * Each field is a compile-time constant, so Java copies its value into every class that reads it.
 * These numbers, the packaged resource table and every reader must therefore change and be rebuilt
 * together.
 */
package com.lz.sgqm;

/**
 * Final, with only static fields and a private constructor, so an id is always read as R$raw.name.
 * A name that is not declared here has no id in this class, and referring to it fails at compile
 * time rather than at run time.
 */
public final class R$raw {
    /**
     * The answer_ names open the list because ordering goes by character codes. answer_error
     * precedes answer_right, and the bare answer_right precedes its numbered forms because a name
     * that is a prefix of another sorts first. As entry 0, answer_error gets exactly 0x7f0c0000.
     */
    public static final int answer_error=0x7f0c0000;
    public static final int answer_right=0x7f0c0001;
    /**
     * Numbered suffixes sort as text, not as numbers. answer_right_10 follows answer_right_1 and
     * precedes answer_right_2, so 1 maps to 0x7f0c0002, 10 to 0x7f0c0003, 2 to 0x7f0c0004, and 9
     * last to 0x7f0c000b. Adding n to the id of answer_right_1 therefore does not reach
     * answer_right_n; only the field name ties a number to its id.
     */
    public static final int answer_right_1=0x7f0c0002;
    public static final int answer_right_10=0x7f0c0003;
    public static final int answer_right_2=0x7f0c0004;
    public static final int answer_right_3=0x7f0c0005;
    public static final int answer_right_4=0x7f0c0006;
    public static final int answer_right_5=0x7f0c0007;
    public static final int answer_right_6=0x7f0c0008;
    public static final int answer_right_7=0x7f0c0009;
    public static final int answer_right_8=0x7f0c000a;
    public static final int answer_right_9=0x7f0c000b;
    /**
     * The bare bdx comes first because it is a prefix of its three variants. After it, bdx_kt_b
     * precedes bdx_sz_big ('k' before 's'), and bdx_sz_big precedes bdx_sz_small ('b' before 's').
     */
    public static final int bdx=0x7f0c000c;
    public static final int bdx_kt_b=0x7f0c000d;
    public static final int bdx_sz_big=0x7f0c000e;
    public static final int bdx_sz_small=0x7f0c000f;
    /**
     * bxd_sz_small has a different stem from the bdx_ names above it and is not one of their
     * variants. It follows them only because 'x' comes after 'd' as the second letter, so matching
     * on the prefix "bdx" does not find it.
     */
    public static final int bxd_sz_small=0x7f0c0010;
    /**
     * cdbj stands alone between the b and c stems. The cfx names that follow carry single-digit
     * suffixes 1 to 3, for which text order and numeric order agree, so cfx1 to cfx3 take the
     * consecutive ids 0x12 to 0x14.
     */
    public static final int cdbj=0x7f0c0011;
    public static final int cfx1=0x7f0c0012;
    public static final int cfx2=0x7f0c0013;
    public static final int cfx3=0x7f0c0014;
    /**
     * Every csf_ name has three numeric parts a_b_c. For each a from 6 to 9, b runs from 11 - a up
     * to a, and c runs from 1 to 5 for every pair: a = 6 gives b = 5..6, a = 7 gives 4..7, a = 8
     * gives 3..8, a = 9 gives 2..9. That is 10, 20, 30 and 40 entries, 100 in all, with ids 0x15
     * to 0x78. Combinations outside this shape, such as csf_6_4_1 or csf_7_8_3, do not exist.
     */
    public static final int csf_6_5_1=0x7f0c0015;
    public static final int csf_6_5_2=0x7f0c0016;
    public static final int csf_6_5_3=0x7f0c0017;
    public static final int csf_6_5_4=0x7f0c0018;
    public static final int csf_6_5_5=0x7f0c0019;
    /**
     * Each a_b pair takes a block of exactly five ids, so a block's start can be checked by
     * counting. csf_6_5_1..5 occupy 0x15 to 0x19, and csf_6_6_1 continues at 0x1a, which is 0x15 +
     * 5.
     */
    public static final int csf_6_6_1=0x7f0c001a;
    public static final int csf_6_6_2=0x7f0c001b;
    public static final int csf_6_6_3=0x7f0c001c;
    public static final int csf_6_6_4=0x7f0c001d;
    public static final int csf_6_6_5=0x7f0c001e;
    /**
     * The csf_7_ group spans four values of b (4, 5, 6, 7), giving 20 ids from 0x1f to 0x32.
     * Compared with csf_6_, b starts one lower and ends one higher.
     */
    public static final int csf_7_4_1=0x7f0c001f;
    public static final int csf_7_4_2=0x7f0c0020;
    public static final int csf_7_4_3=0x7f0c0021;
    public static final int csf_7_4_4=0x7f0c0022;
    public static final int csf_7_4_5=0x7f0c0023;
    public static final int csf_7_5_1=0x7f0c0024;
    public static final int csf_7_5_2=0x7f0c0025;
    public static final int csf_7_5_3=0x7f0c0026;
    public static final int csf_7_5_4=0x7f0c0027;
    public static final int csf_7_5_5=0x7f0c0028;
    public static final int csf_7_6_1=0x7f0c0029;
    public static final int csf_7_6_2=0x7f0c002a;
    public static final int csf_7_6_3=0x7f0c002b;
    public static final int csf_7_6_4=0x7f0c002c;
    public static final int csf_7_6_5=0x7f0c002d;
    public static final int csf_7_7_1=0x7f0c002e;
    public static final int csf_7_7_2=0x7f0c002f;
    public static final int csf_7_7_3=0x7f0c0030;
    public static final int csf_7_7_4=0x7f0c0031;
    public static final int csf_7_7_5=0x7f0c0032;
    /**
     * The csf_8_ group extends the range of b again, to 3..8. Six blocks of five give 30 ids, from
     * 0x33 to 0x50.
     */
    public static final int csf_8_3_1=0x7f0c0033;
    public static final int csf_8_3_2=0x7f0c0034;
    public static final int csf_8_3_3=0x7f0c0035;
    public static final int csf_8_3_4=0x7f0c0036;
    public static final int csf_8_3_5=0x7f0c0037;
    public static final int csf_8_4_1=0x7f0c0038;
    public static final int csf_8_4_2=0x7f0c0039;
    public static final int csf_8_4_3=0x7f0c003a;
    public static final int csf_8_4_4=0x7f0c003b;
    public static final int csf_8_4_5=0x7f0c003c;
    public static final int csf_8_5_1=0x7f0c003d;
    public static final int csf_8_5_2=0x7f0c003e;
    public static final int csf_8_5_3=0x7f0c003f;
    public static final int csf_8_5_4=0x7f0c0040;
    public static final int csf_8_5_5=0x7f0c0041;
    public static final int csf_8_6_1=0x7f0c0042;
    public static final int csf_8_6_2=0x7f0c0043;
    public static final int csf_8_6_3=0x7f0c0044;
    public static final int csf_8_6_4=0x7f0c0045;
    public static final int csf_8_6_5=0x7f0c0046;
    public static final int csf_8_7_1=0x7f0c0047;
    public static final int csf_8_7_2=0x7f0c0048;
    public static final int csf_8_7_3=0x7f0c0049;
    public static final int csf_8_7_4=0x7f0c004a;
    public static final int csf_8_7_5=0x7f0c004b;
    public static final int csf_8_8_1=0x7f0c004c;
    public static final int csf_8_8_2=0x7f0c004d;
    public static final int csf_8_8_3=0x7f0c004e;
    public static final int csf_8_8_4=0x7f0c004f;
    public static final int csf_8_8_5=0x7f0c0050;
    /**
     * The csf_9_ group covers b = 2..9: eight blocks and 40 ids, from 0x51 to 0x78. csf_9_9_5, at
     * 0x78 (entry 120), is the last csf_ entry.
     */
    public static final int csf_9_2_1=0x7f0c0051;
    public static final int csf_9_2_2=0x7f0c0052;
    public static final int csf_9_2_3=0x7f0c0053;
    public static final int csf_9_2_4=0x7f0c0054;
    public static final int csf_9_2_5=0x7f0c0055;
    public static final int csf_9_3_1=0x7f0c0056;
    public static final int csf_9_3_2=0x7f0c0057;
    public static final int csf_9_3_3=0x7f0c0058;
    public static final int csf_9_3_4=0x7f0c0059;
    public static final int csf_9_3_5=0x7f0c005a;
    public static final int csf_9_4_1=0x7f0c005b;
    public static final int csf_9_4_2=0x7f0c005c;
    public static final int csf_9_4_3=0x7f0c005d;
    public static final int csf_9_4_4=0x7f0c005e;
    public static final int csf_9_4_5=0x7f0c005f;
    public static final int csf_9_5_1=0x7f0c0060;
    public static final int csf_9_5_2=0x7f0c0061;
    public static final int csf_9_5_3=0x7f0c0062;
    public static final int csf_9_5_4=0x7f0c0063;
    public static final int csf_9_5_5=0x7f0c0064;
    public static final int csf_9_6_1=0x7f0c0065;
    public static final int csf_9_6_2=0x7f0c0066;
    public static final int csf_9_6_3=0x7f0c0067;
    public static final int csf_9_6_4=0x7f0c0068;
    public static final int csf_9_6_5=0x7f0c0069;
    public static final int csf_9_7_1=0x7f0c006a;
    public static final int csf_9_7_2=0x7f0c006b;
    public static final int csf_9_7_3=0x7f0c006c;
    public static final int csf_9_7_4=0x7f0c006d;
    public static final int csf_9_7_5=0x7f0c006e;
    public static final int csf_9_8_1=0x7f0c006f;
    public static final int csf_9_8_2=0x7f0c0070;
    public static final int csf_9_8_3=0x7f0c0071;
    public static final int csf_9_8_4=0x7f0c0072;
    public static final int csf_9_8_5=0x7f0c0073;
    public static final int csf_9_9_1=0x7f0c0074;
    public static final int csf_9_9_2=0x7f0c0075;
    public static final int csf_9_9_3=0x7f0c0076;
    public static final int csf_9_9_4=0x7f0c0077;
    public static final int csf_9_9_5=0x7f0c0078;
    /**
     * The three fill names are ordered by the letter after "fill": 'c', then 'e', then 'o'. They
     * take the consecutive ids 0x79, 0x7a and 0x7b.
     */
    public static final int fillchar=0x7f0c0079;
    public static final int fillerror=0x7f0c007a;
    public static final int fillok=0x7f0c007b;
    /**
     * Names ending in _rule do not form one block. Ordering goes by the whole name, so flsw_rule,
     * gcxz_rule and gcys_rule sit here, while jyds_rule, sljy_rule, txbh_rule and the other _rule
     * names are spread further down. Collecting the rules means naming each one.
     */
    public static final int flsw_rule=0x7f0c007c;
    public static final int gcxz_rule=0x7f0c007d;
    public static final int gcys_rule=0x7f0c007e;
    public static final int jsq=0x7f0c007f;
    /**
     * jyds_dati sorts before jyds_rule because 'd' comes before 'r'. The same pairing recurs for
     * sljy_dati and sljy_rule further down.
     */
    public static final int jyds_dati=0x7f0c0080;
    public static final int jyds_rule=0x7f0c0081;
    /**
     * The num_ group has gewei for every digit from 0 to 9, but shiwei only for 1 to 9. There is
     * no num_0_shiwei, so the group holds 19 entries (ids 0x82 to 0x94). For each digit d from 1,
     * the gewei id is one less than the shiwei id; for example, num_5_gewei is 0x8b and
     * num_5_shiwei is 0x8c. A name built for 0 with shiwei matches no field.
     */
    public static final int num_0_gewei=0x7f0c0082;
    public static final int num_1_gewei=0x7f0c0083;
    public static final int num_1_shiwei=0x7f0c0084;
    public static final int num_2_gewei=0x7f0c0085;
    public static final int num_2_shiwei=0x7f0c0086;
    public static final int num_3_gewei=0x7f0c0087;
    public static final int num_3_shiwei=0x7f0c0088;
    public static final int num_4_gewei=0x7f0c0089;
    public static final int num_4_shiwei=0x7f0c008a;
    public static final int num_5_gewei=0x7f0c008b;
    public static final int num_5_shiwei=0x7f0c008c;
    public static final int num_6_gewei=0x7f0c008d;
    public static final int num_6_shiwei=0x7f0c008e;
    public static final int num_7_gewei=0x7f0c008f;
    public static final int num_7_shiwei=0x7f0c0090;
    public static final int num_8_gewei=0x7f0c0091;
    public static final int num_8_shiwei=0x7f0c0092;
    public static final int num_9_gewei=0x7f0c0093;
    public static final int num_9_shiwei=0x7f0c0094;
    /**
     * passlevel falls between num_ and psf_ because its second letter 'a' precedes 's'. That keeps
     * it outside both numbered groups.
     */
    public static final int passlevel=0x7f0c0095;
    /**
     * Every psf_ name has three numeric parts a_b_c. Here a runs from 11 to 18, b runs from a - 9
     * up to 9, and c runs from 1 to 5. The group therefore shrinks by one block of five per step:
     * a = 11 has eight blocks (b = 2..9) and a = 18 has one (b = 9). That makes 36 blocks and 180
     * ids, from 0x96 to 0x149. All values of a have two digits, so text order matches numeric
     * order here.
     */
    public static final int psf_11_2_1=0x7f0c0096;
    public static final int psf_11_2_2=0x7f0c0097;
    public static final int psf_11_2_3=0x7f0c0098;
    public static final int psf_11_2_4=0x7f0c0099;
    public static final int psf_11_2_5=0x7f0c009a;
    public static final int psf_11_3_1=0x7f0c009b;
    public static final int psf_11_3_2=0x7f0c009c;
    public static final int psf_11_3_3=0x7f0c009d;
    public static final int psf_11_3_4=0x7f0c009e;
    public static final int psf_11_3_5=0x7f0c009f;
    public static final int psf_11_4_1=0x7f0c00a0;
    public static final int psf_11_4_2=0x7f0c00a1;
    public static final int psf_11_4_3=0x7f0c00a2;
    public static final int psf_11_4_4=0x7f0c00a3;
    public static final int psf_11_4_5=0x7f0c00a4;
    public static final int psf_11_5_1=0x7f0c00a5;
    public static final int psf_11_5_2=0x7f0c00a6;
    public static final int psf_11_5_3=0x7f0c00a7;
    public static final int psf_11_5_4=0x7f0c00a8;
    public static final int psf_11_5_5=0x7f0c00a9;
    public static final int psf_11_6_1=0x7f0c00aa;
    public static final int psf_11_6_2=0x7f0c00ab;
    public static final int psf_11_6_3=0x7f0c00ac;
    public static final int psf_11_6_4=0x7f0c00ad;
    public static final int psf_11_6_5=0x7f0c00ae;
    public static final int psf_11_7_1=0x7f0c00af;
    public static final int psf_11_7_2=0x7f0c00b0;
    public static final int psf_11_7_3=0x7f0c00b1;
    public static final int psf_11_7_4=0x7f0c00b2;
    public static final int psf_11_7_5=0x7f0c00b3;
    public static final int psf_11_8_1=0x7f0c00b4;
    public static final int psf_11_8_2=0x7f0c00b5;
    public static final int psf_11_8_3=0x7f0c00b6;
    public static final int psf_11_8_4=0x7f0c00b7;
    public static final int psf_11_8_5=0x7f0c00b8;
    public static final int psf_11_9_1=0x7f0c00b9;
    public static final int psf_11_9_2=0x7f0c00ba;
    public static final int psf_11_9_3=0x7f0c00bb;
    public static final int psf_11_9_4=0x7f0c00bc;
    public static final int psf_11_9_5=0x7f0c00bd;
    /**
     * The psf_12_ group has b = 3..9: seven blocks, 35 ids from 0xbe (190) to 0xe0 (224). It
     * starts 40 ids after psf_11_1's start at 0x96 (150), matching the eight blocks of psf_11_.
     */
    public static final int psf_12_3_1=0x7f0c00be;
    public static final int psf_12_3_2=0x7f0c00bf;
    public static final int psf_12_3_3=0x7f0c00c0;
    public static final int psf_12_3_4=0x7f0c00c1;
    public static final int psf_12_3_5=0x7f0c00c2;
    public static final int psf_12_4_1=0x7f0c00c3;
    public static final int psf_12_4_2=0x7f0c00c4;
    public static final int psf_12_4_3=0x7f0c00c5;
    public static final int psf_12_4_4=0x7f0c00c6;
    public static final int psf_12_4_5=0x7f0c00c7;
    public static final int psf_12_5_1=0x7f0c00c8;
    public static final int psf_12_5_2=0x7f0c00c9;
    public static final int psf_12_5_3=0x7f0c00ca;
    public static final int psf_12_5_4=0x7f0c00cb;
    public static final int psf_12_5_5=0x7f0c00cc;
    public static final int psf_12_6_1=0x7f0c00cd;
    public static final int psf_12_6_2=0x7f0c00ce;
    public static final int psf_12_6_3=0x7f0c00cf;
    public static final int psf_12_6_4=0x7f0c00d0;
    public static final int psf_12_6_5=0x7f0c00d1;
    public static final int psf_12_7_1=0x7f0c00d2;
    public static final int psf_12_7_2=0x7f0c00d3;
    public static final int psf_12_7_3=0x7f0c00d4;
    public static final int psf_12_7_4=0x7f0c00d5;
    public static final int psf_12_7_5=0x7f0c00d6;
    public static final int psf_12_8_1=0x7f0c00d7;
    public static final int psf_12_8_2=0x7f0c00d8;
    public static final int psf_12_8_3=0x7f0c00d9;
    public static final int psf_12_8_4=0x7f0c00da;
    public static final int psf_12_8_5=0x7f0c00db;
    public static final int psf_12_9_1=0x7f0c00dc;
    public static final int psf_12_9_2=0x7f0c00dd;
    public static final int psf_12_9_3=0x7f0c00de;
    public static final int psf_12_9_4=0x7f0c00df;
    public static final int psf_12_9_5=0x7f0c00e0;
    public static final int psf_13_4_1=0x7f0c00e1;
    public static final int psf_13_4_2=0x7f0c00e2;
    public static final int psf_13_4_3=0x7f0c00e3;
    public static final int psf_13_4_4=0x7f0c00e4;
    public static final int psf_13_4_5=0x7f0c00e5;
    public static final int psf_13_5_1=0x7f0c00e6;
    public static final int psf_13_5_2=0x7f0c00e7;
    public static final int psf_13_5_3=0x7f0c00e8;
    public static final int psf_13_5_4=0x7f0c00e9;
    public static final int psf_13_5_5=0x7f0c00ea;
    public static final int psf_13_6_1=0x7f0c00eb;
    public static final int psf_13_6_2=0x7f0c00ec;
    public static final int psf_13_6_3=0x7f0c00ed;
    public static final int psf_13_6_4=0x7f0c00ee;
    public static final int psf_13_6_5=0x7f0c00ef;
    public static final int psf_13_7_1=0x7f0c00f0;
    public static final int psf_13_7_2=0x7f0c00f1;
    public static final int psf_13_7_3=0x7f0c00f2;
    public static final int psf_13_7_4=0x7f0c00f3;
    public static final int psf_13_7_5=0x7f0c00f4;
    public static final int psf_13_8_1=0x7f0c00f5;
    public static final int psf_13_8_2=0x7f0c00f6;
    public static final int psf_13_8_3=0x7f0c00f7;
    public static final int psf_13_8_4=0x7f0c00f8;
    public static final int psf_13_8_5=0x7f0c00f9;
    public static final int psf_13_9_1=0x7f0c00fa;
    public static final int psf_13_9_2=0x7f0c00fb;
    public static final int psf_13_9_3=0x7f0c00fc;
    public static final int psf_13_9_4=0x7f0c00fd;
    public static final int psf_13_9_5=0x7f0c00fe;
    /**
     * psf_14_5_1 takes 0xff, and psf_14_5_2 continues at 0x0100. The entry index fills the whole
     * lower 16 bits of the id, so passing 255 leaves no gap and does not touch the 0x0c byte.
     */
    public static final int psf_14_5_1=0x7f0c00ff;
    public static final int psf_14_5_2=0x7f0c0100;
    public static final int psf_14_5_3=0x7f0c0101;
    public static final int psf_14_5_4=0x7f0c0102;
    public static final int psf_14_5_5=0x7f0c0103;
    public static final int psf_14_6_1=0x7f0c0104;
    public static final int psf_14_6_2=0x7f0c0105;
    public static final int psf_14_6_3=0x7f0c0106;
    public static final int psf_14_6_4=0x7f0c0107;
    public static final int psf_14_6_5=0x7f0c0108;
    public static final int psf_14_7_1=0x7f0c0109;
    public static final int psf_14_7_2=0x7f0c010a;
    public static final int psf_14_7_3=0x7f0c010b;
    public static final int psf_14_7_4=0x7f0c010c;
    public static final int psf_14_7_5=0x7f0c010d;
    public static final int psf_14_8_1=0x7f0c010e;
    public static final int psf_14_8_2=0x7f0c010f;
    public static final int psf_14_8_3=0x7f0c0110;
    public static final int psf_14_8_4=0x7f0c0111;
    public static final int psf_14_8_5=0x7f0c0112;
    public static final int psf_14_9_1=0x7f0c0113;
    public static final int psf_14_9_2=0x7f0c0114;
    public static final int psf_14_9_3=0x7f0c0115;
    public static final int psf_14_9_4=0x7f0c0116;
    public static final int psf_14_9_5=0x7f0c0117;
    public static final int psf_15_6_1=0x7f0c0118;
    public static final int psf_15_6_2=0x7f0c0119;
    public static final int psf_15_6_3=0x7f0c011a;
    public static final int psf_15_6_4=0x7f0c011b;
    public static final int psf_15_6_5=0x7f0c011c;
    public static final int psf_15_7_1=0x7f0c011d;
    public static final int psf_15_7_2=0x7f0c011e;
    public static final int psf_15_7_3=0x7f0c011f;
    public static final int psf_15_7_4=0x7f0c0120;
    public static final int psf_15_7_5=0x7f0c0121;
    public static final int psf_15_8_1=0x7f0c0122;
    public static final int psf_15_8_2=0x7f0c0123;
    public static final int psf_15_8_3=0x7f0c0124;
    public static final int psf_15_8_4=0x7f0c0125;
    public static final int psf_15_8_5=0x7f0c0126;
    public static final int psf_15_9_1=0x7f0c0127;
    public static final int psf_15_9_2=0x7f0c0128;
    public static final int psf_15_9_3=0x7f0c0129;
    public static final int psf_15_9_4=0x7f0c012a;
    public static final int psf_15_9_5=0x7f0c012b;
    public static final int psf_16_7_1=0x7f0c012c;
    public static final int psf_16_7_2=0x7f0c012d;
    public static final int psf_16_7_3=0x7f0c012e;
    public static final int psf_16_7_4=0x7f0c012f;
    public static final int psf_16_7_5=0x7f0c0130;
    public static final int psf_16_8_1=0x7f0c0131;
    public static final int psf_16_8_2=0x7f0c0132;
    public static final int psf_16_8_3=0x7f0c0133;
    public static final int psf_16_8_4=0x7f0c0134;
    public static final int psf_16_8_5=0x7f0c0135;
    public static final int psf_16_9_1=0x7f0c0136;
    public static final int psf_16_9_2=0x7f0c0137;
    public static final int psf_16_9_3=0x7f0c0138;
    public static final int psf_16_9_4=0x7f0c0139;
    public static final int psf_16_9_5=0x7f0c013a;
    public static final int psf_17_8_1=0x7f0c013b;
    public static final int psf_17_8_2=0x7f0c013c;
    public static final int psf_17_8_3=0x7f0c013d;
    public static final int psf_17_8_4=0x7f0c013e;
    public static final int psf_17_8_5=0x7f0c013f;
    public static final int psf_17_9_1=0x7f0c0140;
    public static final int psf_17_9_2=0x7f0c0141;
    public static final int psf_17_9_3=0x7f0c0142;
    public static final int psf_17_9_4=0x7f0c0143;
    public static final int psf_17_9_5=0x7f0c0144;
    /**
     * psf_18_ keeps only b = 9, since a - 9 = 9. This single block of five ends the psf_ names at
     * 0x149.
     */
    public static final int psf_18_9_1=0x7f0c0145;
    public static final int psf_18_9_2=0x7f0c0146;
    public static final int psf_18_9_3=0x7f0c0147;
    public static final int psf_18_9_4=0x7f0c0148;
    public static final int psf_18_9_5=0x7f0c0149;
    /**
     * pxsbx1 to pxsbx3 have single-digit suffixes, so their ids 0x14a to 0x14c follow numeric
     * order.
     */
    public static final int pxsbx1=0x7f0c014a;
    public static final int pxsbx2=0x7f0c014b;
    public static final int pxsbx3=0x7f0c014c;
    /**
     * rssz_1 to rssz_100 sort as text: rssz_1 (0x14d), rssz_10 (0x14e), rssz_100 (0x14f), then
     * rssz_11 (0x150). The 100 entries span 0x14d to 0x1b0, but consecutive numbers usually do not
     * have consecutive ids, so a number must be turned into a field name, not added to a base id.
     */
    public static final int rssz_1=0x7f0c014d;
    public static final int rssz_10=0x7f0c014e;
    public static final int rssz_100=0x7f0c014f;
    public static final int rssz_11=0x7f0c0150;
    public static final int rssz_12=0x7f0c0151;
    public static final int rssz_13=0x7f0c0152;
    public static final int rssz_14=0x7f0c0153;
    public static final int rssz_15=0x7f0c0154;
    public static final int rssz_16=0x7f0c0155;
    public static final int rssz_17=0x7f0c0156;
    public static final int rssz_18=0x7f0c0157;
    public static final int rssz_19=0x7f0c0158;
    /**
     * Between rssz_1 and rssz_2 lie rssz_10, rssz_100 and rssz_11 to rssz_19, which is 11 entries.
     * So rssz_2 is 12 positions later: 0x14d + 12 = 0x159.
     */
    public static final int rssz_2=0x7f0c0159;
    public static final int rssz_20=0x7f0c015a;
    public static final int rssz_21=0x7f0c015b;
    public static final int rssz_22=0x7f0c015c;
    public static final int rssz_23=0x7f0c015d;
    public static final int rssz_24=0x7f0c015e;
    public static final int rssz_25=0x7f0c015f;
    public static final int rssz_26=0x7f0c0160;
    public static final int rssz_27=0x7f0c0161;
    public static final int rssz_28=0x7f0c0162;
    public static final int rssz_29=0x7f0c0163;
    public static final int rssz_3=0x7f0c0164;
    public static final int rssz_30=0x7f0c0165;
    public static final int rssz_31=0x7f0c0166;
    public static final int rssz_32=0x7f0c0167;
    public static final int rssz_33=0x7f0c0168;
    public static final int rssz_34=0x7f0c0169;
    public static final int rssz_35=0x7f0c016a;
    public static final int rssz_36=0x7f0c016b;
    public static final int rssz_37=0x7f0c016c;
    public static final int rssz_38=0x7f0c016d;
    public static final int rssz_39=0x7f0c016e;
    public static final int rssz_4=0x7f0c016f;
    public static final int rssz_40=0x7f0c0170;
    public static final int rssz_41=0x7f0c0171;
    public static final int rssz_42=0x7f0c0172;
    public static final int rssz_43=0x7f0c0173;
    public static final int rssz_44=0x7f0c0174;
    public static final int rssz_45=0x7f0c0175;
    public static final int rssz_46=0x7f0c0176;
    public static final int rssz_47=0x7f0c0177;
    public static final int rssz_48=0x7f0c0178;
    public static final int rssz_49=0x7f0c0179;
    public static final int rssz_5=0x7f0c017a;
    public static final int rssz_50=0x7f0c017b;
    public static final int rssz_51=0x7f0c017c;
    public static final int rssz_52=0x7f0c017d;
    public static final int rssz_53=0x7f0c017e;
    public static final int rssz_54=0x7f0c017f;
    public static final int rssz_55=0x7f0c0180;
    public static final int rssz_56=0x7f0c0181;
    public static final int rssz_57=0x7f0c0182;
    public static final int rssz_58=0x7f0c0183;
    public static final int rssz_59=0x7f0c0184;
    public static final int rssz_6=0x7f0c0185;
    public static final int rssz_60=0x7f0c0186;
    public static final int rssz_61=0x7f0c0187;
    public static final int rssz_62=0x7f0c0188;
    public static final int rssz_63=0x7f0c0189;
    public static final int rssz_64=0x7f0c018a;
    public static final int rssz_65=0x7f0c018b;
    public static final int rssz_66=0x7f0c018c;
    public static final int rssz_67=0x7f0c018d;
    public static final int rssz_68=0x7f0c018e;
    public static final int rssz_69=0x7f0c018f;
    public static final int rssz_7=0x7f0c0190;
    public static final int rssz_70=0x7f0c0191;
    public static final int rssz_71=0x7f0c0192;
    public static final int rssz_72=0x7f0c0193;
    public static final int rssz_73=0x7f0c0194;
    public static final int rssz_74=0x7f0c0195;
    public static final int rssz_75=0x7f0c0196;
    public static final int rssz_76=0x7f0c0197;
    public static final int rssz_77=0x7f0c0198;
    public static final int rssz_78=0x7f0c0199;
    public static final int rssz_79=0x7f0c019a;
    public static final int rssz_8=0x7f0c019b;
    public static final int rssz_80=0x7f0c019c;
    public static final int rssz_81=0x7f0c019d;
    public static final int rssz_82=0x7f0c019e;
    public static final int rssz_83=0x7f0c019f;
    public static final int rssz_84=0x7f0c01a0;
    public static final int rssz_85=0x7f0c01a1;
    public static final int rssz_86=0x7f0c01a2;
    public static final int rssz_87=0x7f0c01a3;
    public static final int rssz_88=0x7f0c01a4;
    public static final int rssz_89=0x7f0c01a5;
    public static final int rssz_9=0x7f0c01a6;
    public static final int rssz_90=0x7f0c01a7;
    public static final int rssz_91=0x7f0c01a8;
    public static final int rssz_92=0x7f0c01a9;
    public static final int rssz_93=0x7f0c01aa;
    public static final int rssz_94=0x7f0c01ab;
    public static final int rssz_95=0x7f0c01ac;
    public static final int rssz_96=0x7f0c01ad;
    public static final int rssz_97=0x7f0c01ae;
    public static final int rssz_98=0x7f0c01af;
    /**
     * rssz_99 is the last plain rssz_ entry. The rssz_all_ names follow because the digit '9'
     * (0x39) precedes the letter 'a' (0x61) after "rssz_".
     */
    public static final int rssz_99=0x7f0c01b0;
    /**
     * rssz_all_1 to rssz_all_100 hold the same numbers in the same text order, directly after the
     * plain set. So for every n, the id of rssz_all_n is the id of rssz_n plus 100 (0x64). For
     * example, rssz_1 is 0x14d and rssz_all_1 is 0x1b1, while rssz_99 is 0x1b0 and rssz_all_99 is
     * 0x214.
     */
    public static final int rssz_all_1=0x7f0c01b1;
    public static final int rssz_all_10=0x7f0c01b2;
    public static final int rssz_all_100=0x7f0c01b3;
    public static final int rssz_all_11=0x7f0c01b4;
    public static final int rssz_all_12=0x7f0c01b5;
    public static final int rssz_all_13=0x7f0c01b6;
    public static final int rssz_all_14=0x7f0c01b7;
    public static final int rssz_all_15=0x7f0c01b8;
    public static final int rssz_all_16=0x7f0c01b9;
    public static final int rssz_all_17=0x7f0c01ba;
    public static final int rssz_all_18=0x7f0c01bb;
    public static final int rssz_all_19=0x7f0c01bc;
    public static final int rssz_all_2=0x7f0c01bd;
    public static final int rssz_all_20=0x7f0c01be;
    public static final int rssz_all_21=0x7f0c01bf;
    public static final int rssz_all_22=0x7f0c01c0;
    public static final int rssz_all_23=0x7f0c01c1;
    public static final int rssz_all_24=0x7f0c01c2;
    public static final int rssz_all_25=0x7f0c01c3;
    public static final int rssz_all_26=0x7f0c01c4;
    public static final int rssz_all_27=0x7f0c01c5;
    public static final int rssz_all_28=0x7f0c01c6;
    public static final int rssz_all_29=0x7f0c01c7;
    public static final int rssz_all_3=0x7f0c01c8;
    public static final int rssz_all_30=0x7f0c01c9;
    public static final int rssz_all_31=0x7f0c01ca;
    public static final int rssz_all_32=0x7f0c01cb;
    public static final int rssz_all_33=0x7f0c01cc;
    public static final int rssz_all_34=0x7f0c01cd;
    public static final int rssz_all_35=0x7f0c01ce;
    public static final int rssz_all_36=0x7f0c01cf;
    public static final int rssz_all_37=0x7f0c01d0;
    public static final int rssz_all_38=0x7f0c01d1;
    public static final int rssz_all_39=0x7f0c01d2;
    public static final int rssz_all_4=0x7f0c01d3;
    public static final int rssz_all_40=0x7f0c01d4;
    public static final int rssz_all_41=0x7f0c01d5;
    public static final int rssz_all_42=0x7f0c01d6;
    public static final int rssz_all_43=0x7f0c01d7;
    public static final int rssz_all_44=0x7f0c01d8;
    public static final int rssz_all_45=0x7f0c01d9;
    public static final int rssz_all_46=0x7f0c01da;
    public static final int rssz_all_47=0x7f0c01db;
    public static final int rssz_all_48=0x7f0c01dc;
    public static final int rssz_all_49=0x7f0c01dd;
    public static final int rssz_all_5=0x7f0c01de;
    public static final int rssz_all_50=0x7f0c01df;
    public static final int rssz_all_51=0x7f0c01e0;
    public static final int rssz_all_52=0x7f0c01e1;
    public static final int rssz_all_53=0x7f0c01e2;
    public static final int rssz_all_54=0x7f0c01e3;
    public static final int rssz_all_55=0x7f0c01e4;
    public static final int rssz_all_56=0x7f0c01e5;
    public static final int rssz_all_57=0x7f0c01e6;
    public static final int rssz_all_58=0x7f0c01e7;
    public static final int rssz_all_59=0x7f0c01e8;
    public static final int rssz_all_6=0x7f0c01e9;
    public static final int rssz_all_60=0x7f0c01ea;
    public static final int rssz_all_61=0x7f0c01eb;
    public static final int rssz_all_62=0x7f0c01ec;
    public static final int rssz_all_63=0x7f0c01ed;
    public static final int rssz_all_64=0x7f0c01ee;
    public static final int rssz_all_65=0x7f0c01ef;
    public static final int rssz_all_66=0x7f0c01f0;
    public static final int rssz_all_67=0x7f0c01f1;
    public static final int rssz_all_68=0x7f0c01f2;
    public static final int rssz_all_69=0x7f0c01f3;
    public static final int rssz_all_7=0x7f0c01f4;
    public static final int rssz_all_70=0x7f0c01f5;
    public static final int rssz_all_71=0x7f0c01f6;
    public static final int rssz_all_72=0x7f0c01f7;
    public static final int rssz_all_73=0x7f0c01f8;
    public static final int rssz_all_74=0x7f0c01f9;
    public static final int rssz_all_75=0x7f0c01fa;
    public static final int rssz_all_76=0x7f0c01fb;
    public static final int rssz_all_77=0x7f0c01fc;
    public static final int rssz_all_78=0x7f0c01fd;
    public static final int rssz_all_79=0x7f0c01fe;
    public static final int rssz_all_8=0x7f0c01ff;
    public static final int rssz_all_80=0x7f0c0200;
    public static final int rssz_all_81=0x7f0c0201;
    public static final int rssz_all_82=0x7f0c0202;
    public static final int rssz_all_83=0x7f0c0203;
    public static final int rssz_all_84=0x7f0c0204;
    public static final int rssz_all_85=0x7f0c0205;
    public static final int rssz_all_86=0x7f0c0206;
    public static final int rssz_all_87=0x7f0c0207;
    public static final int rssz_all_88=0x7f0c0208;
    public static final int rssz_all_89=0x7f0c0209;
    public static final int rssz_all_9=0x7f0c020a;
    public static final int rssz_all_90=0x7f0c020b;
    public static final int rssz_all_91=0x7f0c020c;
    public static final int rssz_all_92=0x7f0c020d;
    public static final int rssz_all_93=0x7f0c020e;
    public static final int rssz_all_94=0x7f0c020f;
    public static final int rssz_all_95=0x7f0c0210;
    public static final int rssz_all_96=0x7f0c0211;
    public static final int rssz_all_97=0x7f0c0212;
    public static final int rssz_all_98=0x7f0c0213;
    public static final int rssz_all_99=0x7f0c0214;
    /**
     * rssz_all_tips sorts after every numbered rssz_all_ name because 't' follows '9'. Its id
     * 0x215 lies outside the block covered by the plus-100 pairing, and no plain rssz_ name
     * matches it.
     */
    public static final int rssz_all_tips=0x7f0c0215;
    /**
     * rssz_card_ comes after rssz_all_ because 'c' follows 'a'. Its eleven suffixes 0 to 10 sort
     * as 0, 1, 10, 2 and on to 9, so rssz_card_10 takes 0x218, between rssz_card_1 (0x217) and
     * rssz_card_2 (0x219).
     */
    public static final int rssz_card_0=0x7f0c0216;
    public static final int rssz_card_1=0x7f0c0217;
    public static final int rssz_card_10=0x7f0c0218;
    public static final int rssz_card_2=0x7f0c0219;
    public static final int rssz_card_3=0x7f0c021a;
    public static final int rssz_card_4=0x7f0c021b;
    public static final int rssz_card_5=0x7f0c021c;
    public static final int rssz_card_6=0x7f0c021d;
    public static final int rssz_card_7=0x7f0c021e;
    public static final int rssz_card_8=0x7f0c021f;
    public static final int rssz_card_9=0x7f0c0220;
    /**
     * rsxs_a stands apart from the from_ names because 'a' precedes 'f'. It takes 0x221, just
     * before the first left entry.
     */
    public static final int rsxs_a=0x7f0c0221;
    /**
     * rsxs_from_left_ and rsxs_from_right_ carry the same 17 suffixes: twelve animal names, plus
     * num1 to num5, which sort between lion and sheep. Left takes 0x222 to 0x232 and right takes
     * 0x233 to 0x243, so each right id is the matching left id plus 17 (0x11). For example, ant
     * goes from 0x222 to 0x233, and zebra from 0x232 to 0x243.
     */
    public static final int rsxs_from_left_ant=0x7f0c0222;
    public static final int rsxs_from_left_cat=0x7f0c0223;
    public static final int rsxs_from_left_dog=0x7f0c0224;
    public static final int rsxs_from_left_duck=0x7f0c0225;
    public static final int rsxs_from_left_elephant=0x7f0c0226;
    public static final int rsxs_from_left_hen=0x7f0c0227;
    public static final int rsxs_from_left_horse=0x7f0c0228;
    public static final int rsxs_from_left_lion=0x7f0c0229;
    public static final int rsxs_from_left_num1=0x7f0c022a;
    public static final int rsxs_from_left_num2=0x7f0c022b;
    public static final int rsxs_from_left_num3=0x7f0c022c;
    public static final int rsxs_from_left_num4=0x7f0c022d;
    public static final int rsxs_from_left_num5=0x7f0c022e;
    public static final int rsxs_from_left_sheep=0x7f0c022f;
    public static final int rsxs_from_left_snake=0x7f0c0230;
    public static final int rsxs_from_left_tiger=0x7f0c0231;
    public static final int rsxs_from_left_zebra=0x7f0c0232;
    public static final int rsxs_from_right_ant=0x7f0c0233;
    public static final int rsxs_from_right_cat=0x7f0c0234;
    public static final int rsxs_from_right_dog=0x7f0c0235;
    public static final int rsxs_from_right_duck=0x7f0c0236;
    public static final int rsxs_from_right_elephant=0x7f0c0237;
    public static final int rsxs_from_right_hen=0x7f0c0238;
    public static final int rsxs_from_right_horse=0x7f0c0239;
    public static final int rsxs_from_right_lion=0x7f0c023a;
    public static final int rsxs_from_right_num1=0x7f0c023b;
    public static final int rsxs_from_right_num2=0x7f0c023c;
    public static final int rsxs_from_right_num3=0x7f0c023d;
    public static final int rsxs_from_right_num4=0x7f0c023e;
    public static final int rsxs_from_right_num5=0x7f0c023f;
    public static final int rsxs_from_right_sheep=0x7f0c0240;
    public static final int rsxs_from_right_snake=0x7f0c0241;
    public static final int rsxs_from_right_tiger=0x7f0c0242;
    public static final int rsxs_from_right_zebra=0x7f0c0243;
    /**
     * selgrid sorts after the rsxs_ names because 'e' follows 'r' as the second letter. The sjx,
     * sljy_ and swtz names follow it in turn.
     */
    public static final int selgrid=0x7f0c0244;
    public static final int sjx1=0x7f0c0245;
    public static final int sjx2=0x7f0c0246;
    public static final int sjx3=0x7f0c0247;
    public static final int sljy_dati=0x7f0c0248;
    public static final int sljy_rule=0x7f0c0249;
    /**
     * swtz precedes sys because 'w' comes before 'y'. The bare sys at 0x24b then leads every sys_
     * name as their common prefix.
     */
    public static final int swtz=0x7f0c024a;
    public static final int sys=0x7f0c024b;
    /**
     * sys_b_1 to sys_b_10 sort as text, so sys_b_10 takes 0x24d, directly after sys_b_1. All ten
     * come before sys_bg, because '_' (0x5f) precedes 'g' (0x67) in the fifth position after
     * "sys_".
     */
    public static final int sys_b_1=0x7f0c024c;
    public static final int sys_b_10=0x7f0c024d;
    public static final int sys_b_2=0x7f0c024e;
    public static final int sys_b_3=0x7f0c024f;
    public static final int sys_b_4=0x7f0c0250;
    public static final int sys_b_5=0x7f0c0251;
    public static final int sys_b_6=0x7f0c0252;
    public static final int sys_b_7=0x7f0c0253;
    public static final int sys_b_8=0x7f0c0254;
    public static final int sys_b_9=0x7f0c0255;
    /**
     * The lettered sys_ names, from sys_bg to sys_yc, take 24 consecutive ids from 0x256 to 0x26d
     * in plain letter order. No numbering links them to the sys_b_ entries.
     */
    public static final int sys_bg=0x7f0c0256;
    public static final int sys_bjl=0x7f0c0257;
    public static final int sys_hj=0x7f0c0258;
    public static final int sys_hlg=0x7f0c0259;
    public static final int sys_jt=0x7f0c025a;
    public static final int sys_jz=0x7f0c025b;
    public static final int sys_kl=0x7f0c025c;
    public static final int sys_lb=0x7f0c025d;
    public static final int sys_li=0x7f0c025e;
    public static final int sys_mb=0x7f0c025f;
    public static final int sys_mg=0x7f0c0260;
    public static final int sys_mogu=0x7f0c0261;
    public static final int sys_ng=0x7f0c0262;
    public static final int sys_nm=0x7f0c0263;
    public static final int sys_nn=0x7f0c0264;
    public static final int sys_pg=0x7f0c0265;
    public static final int sys_qj=0x7f0c0266;
    public static final int sys_qkl=0x7f0c0267;
    public static final int sys_sz=0x7f0c0268;
    public static final int sys_td=0x7f0c0269;
    public static final int sys_ttq=0x7f0c026a;
    public static final int sys_tz=0x7f0c026b;
    public static final int sys_xhs=0x7f0c026c;
    public static final int sys_yc=0x7f0c026d;
    /**
     * taibangle precedes tianshu because 'a' precedes 'i'. Both precede the tx names, which have
     * 'x' as their second letter.
     */
    public static final int taibangle=0x7f0c026e;
    public static final int tianshu=0x7f0c026f;
    /**
     * tx1 to tx3 come before txbdx and the other tx names because digits sort before letters. That
     * places them at 0x270 to 0x272.
     */
    public static final int tx1=0x7f0c0270;
    public static final int tx2=0x7f0c0271;
    public static final int tx3=0x7f0c0272;
    public static final int txbdx=0x7f0c0273;
    public static final int txbh_rule=0x7f0c0274;
    /**
     * The five txfl_rule_ shape suffixes are in letter order. square precedes star because 'q'
     * precedes 't' in the second letter, which gives ids 0x275 to 0x279.
     */
    public static final int txfl_rule_circle=0x7f0c0275;
    public static final int txfl_rule_rectangle=0x7f0c0276;
    public static final int txfl_rule_square=0x7f0c0277;
    public static final int txfl_rule_star=0x7f0c0278;
    public static final int txfl_rule_triangle=0x7f0c0279;
    /**
     * wowan_coni stands alone between the t and x stems. It takes 0x27a.
     */
    public static final int wowan_coni=0x7f0c027a;
    /**
     * xx1 to xx3 precede the xzys_ names because 'x' precedes 'z' as the second letter.
     */
    public static final int xx1=0x7f0c027b;
    public static final int xx2=0x7f0c027c;
    public static final int xx3=0x7f0c027d;
    /**
     * The nine xzys_color_ suffixes take 0x27e to 0x286 in letter order. xzys_rule follows them
     * because "color" sorts before "rule".
     */
    public static final int xzys_color_blue=0x7f0c027e;
    public static final int xzys_color_cyan=0x7f0c027f;
    public static final int xzys_color_gray=0x7f0c0280;
    public static final int xzys_color_green=0x7f0c0281;
    public static final int xzys_color_orange=0x7f0c0282;
    public static final int xzys_color_pink=0x7f0c0283;
    public static final int xzys_color_purple=0x7f0c0284;
    public static final int xzys_color_red=0x7f0c0285;
    public static final int xzys_color_yellow=0x7f0c0286;
    public static final int xzys_rule=0x7f0c0287;
    /**
     * The ysfl_rule_ colours reuse five suffixes from xzys_color_, but their ids have no fixed
     * offset from those, because xzys_color_ has nine entries. For example, blue goes from 0x27e
     * to 0x288 (plus 10) while green goes from 0x281 to 0x289 (plus 8).
     */
    public static final int ysfl_rule_blue=0x7f0c0288;
    public static final int ysfl_rule_green=0x7f0c0289;
    public static final int ysfl_rule_purple=0x7f0c028a;
    public static final int ysfl_rule_red=0x7f0c028b;
    public static final int ysfl_rule_yellow=0x7f0c028c;
    /**
     * yshx_rule precedes yx1 to yx3 because 's' precedes 'x' as the second letter. The zfx names
     * begin just after them.
     */
    public static final int yshx_rule=0x7f0c028d;
    public static final int yx1=0x7f0c028e;
    public static final int yx2=0x7f0c028f;
    public static final int yx3=0x7f0c0290;
    public static final int zfx1=0x7f0c0291;
    public static final int zfx2=0x7f0c0292;
    public static final int zfx3=0x7f0c0293;
    /**
     * zgl_xhgl falls between zfx3 and zlbj1 because 'g' sorts between 'f' and 'l' in the second
     * letter.
     */
    public static final int zgl_xhgl=0x7f0c0294;
    /**
     * zlbj1 and zlbj2 close the list. zlbj2 is 0x7f0c0296, and 0x296 is 662, which matches 663
     * entries counted from zero with no gaps.
     */
    public static final int zlbj1=0x7f0c0295;
    public static final int zlbj2=0x7f0c0296;

    /**
     * The private constructor stops other classes from creating instances. Together with final,
     * this means the holder is never instantiated or subclassed, and its ids are reached only
     * through the static fields.
     */
    private R$raw() {}
}
