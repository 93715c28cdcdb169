/*
 * Holds fixed tables of integer attribute ids, one int array per group, together with int
 * constants that give positions inside those arrays. The class has no methods and only stores
 * data. An index constant is tied to an array solely by the group number in its name, so it means
 * something only against that one array. Every array is in strictly ascending numeric order. Every
 * index constant declared here is smaller than the length of its array.
 */
package app.ui.styles;

/**
 * Attribute id arrays, one per group, and the indices of single attributes
 * within those arrays. INDEX_GROUP_n_k is the position k in ATTRS_GROUP_n.
 */
public final class StyleableIds
{
    /**
     * Worked lookup: ATTRS_GROUP_4 begins 2130968650, 2130968927, 2130969062, 2130969065,
     * 2130969067, so ATTRS_GROUP_4[INDEX_GROUP_4_4] yields 2130969067. The constants are declared
     * in an order that mixes groups, which has no effect because each one is a plain literal.
     */
    public static final int INDEX_GROUP_4_4 = 4;
    /**
     * ATTRS_GROUP_7 has 42 elements, so its valid positions run from 0 to 41, and position 28
     * holds 2130968767. A static final int initialised with a literal is a compile-time constant,
     * so javac copies its value into every class that uses it. Changing a number here therefore
     * means recompiling those classes too.
     */
    public static final int INDEX_GROUP_7_28 = 28;
    public static final int INDEX_GROUP_13_1 = 1;
    public static final int INDEX_GROUP_23_6 = 6;
    /**
     * Groups 28 and 29 hold the same two values in the same order but are separate array objects.
     * INDEX_GROUP_28_1 and INDEX_GROUP_29_1 both select 2130969582, each from its own array.
     */
    public static final int INDEX_GROUP_29_1 = 1;
    /**
     * ATTRS_GROUP_41 has 16 elements, and constants exist for positions 0 through 10, 12 and 14.
     * Positions 11, 13 and 15 have no named index in this class.
     */
    public static final int INDEX_GROUP_41_0 = 0;
    public static final int INDEX_GROUP_43_36 = 36;
    public static final int INDEX_GROUP_4_5 = 5;
    public static final int INDEX_GROUP_7_29 = 29;
    public static final int INDEX_GROUP_23_7 = 7;
    public static final int INDEX_GROUP_41_1 = 1;
    public static final int INDEX_GROUP_43_37 = 37;
    public static final int INDEX_GROUP_4_6 = 6;
    public static final int INDEX_GROUP_7_30 = 30;
    /**
     * ATTRS_GROUP_14 has six elements, and its constants cover 0, 2, 3, 4 and 5 but not 1, which
     * holds 2130968927. That same value sits at position 1 here, at 4 in ATTRS_GROUP_16 and at 9
     * in ATTRS_GROUP_23. An index therefore cannot be carried from one group's array to another
     * and still select the same value.
     */
    public static final int INDEX_GROUP_14_0 = 0;
    public static final int INDEX_GROUP_23_8 = 8;
    /**
     * ATTRS_GROUP_30 holds only 2130969384 and 2130969387. That pair also appears side by side in
     * groups 5, 7, 16, 23, 27, 37 and 43, at positions that differ from group to group: 11 and 12
     * in group 5, 37 and 38 in group 7, and 53 and 54 in group 43.
     */
    public static final int INDEX_GROUP_30_0 = 0;
    public static final int INDEX_GROUP_41_2 = 2;
    public static final int INDEX_GROUP_43_38 = 38;
    public static final int INDEX_GROUP_4_7 = 7;
    public static final int INDEX_GROUP_7_31 = 31;
    public static final int INDEX_GROUP_14_2 = 2;
    public static final int INDEX_GROUP_23_9 = 9;
    public static final int INDEX_GROUP_30_1 = 1;
    public static final int INDEX_GROUP_41_3 = 3;
    public static final int INDEX_GROUP_43_39 = 39;
    public static final int INDEX_GROUP_4_8 = 8;
    public static final int INDEX_GROUP_7_32 = 32;
    public static final int INDEX_GROUP_14_3 = 3;
    public static final int INDEX_GROUP_23_10 = 10;
    public static final int INDEX_GROUP_41_4 = 4;
    public static final int INDEX_GROUP_43_40 = 40;
    public static final int INDEX_GROUP_4_9 = 9;
    public static final int INDEX_GROUP_7_33 = 33;
    public static final int INDEX_GROUP_14_4 = 4;
    public static final int INDEX_GROUP_23_11 = 11;
    /**
     * ATTRS_GROUP_31 and ATTRS_GROUP_32 share their last two values, 16844159 and 2130969166, and
     * differ only at position 0. So the _1 and _2 constants of the two groups select equal values,
     * while the _0 constants select different ones.
     */
    public static final int INDEX_GROUP_31_0 = 0;
    public static final int INDEX_GROUP_41_5 = 5;
    public static final int INDEX_GROUP_43_41 = 41;
    public static final int INDEX_GROUP_4_10 = 10;
    public static final int INDEX_GROUP_7_34 = 34;
    public static final int INDEX_GROUP_14_5 = 5;
    public static final int INDEX_GROUP_23_12 = 12;
    public static final int INDEX_GROUP_31_1 = 1;
    public static final int INDEX_GROUP_41_6 = 6;
    public static final int INDEX_GROUP_43_42 = 42;
    public static final int INDEX_GROUP_4_11 = 11;
    public static final int INDEX_GROUP_7_35 = 35;
    public static final int INDEX_GROUP_23_13 = 13;
    public static final int INDEX_GROUP_31_2 = 2;
    public static final int INDEX_GROUP_41_7 = 7;
    public static final int INDEX_GROUP_43_43 = 43;
    public static final int INDEX_GROUP_7_36 = 36;
    public static final int INDEX_GROUP_15_0 = 0;
    public static final int INDEX_GROUP_23_14 = 14;
    public static final int INDEX_GROUP_41_8 = 8;
    public static final int INDEX_GROUP_43_44 = 44;
    public static final int INDEX_GROUP_5_0 = 0;
    public static final int INDEX_GROUP_7_37 = 37;
    public static final int INDEX_GROUP_15_1 = 1;
    public static final int INDEX_GROUP_23_15 = 15;
    public static final int INDEX_GROUP_32_0 = 0;
    public static final int INDEX_GROUP_41_9 = 9;
    public static final int INDEX_GROUP_43_45 = 45;
    public static final int INDEX_GROUP_5_1 = 1;
    /**
     * INDEX_GROUP_7_37 is followed directly by INDEX_GROUP_7_39, so position 38, holding
     * 2130969387, has no named index. The number in each name is the position itself, not a
     * running count of the constants.
     */
    public static final int INDEX_GROUP_7_39 = 39;
    public static final int INDEX_GROUP_23_16 = 16;
    public static final int INDEX_GROUP_32_1 = 1;
    public static final int INDEX_GROUP_41_10 = 10;
    public static final int INDEX_GROUP_43_46 = 46;
    public static final int INDEX_GROUP_5_2 = 2;
    public static final int INDEX_GROUP_7_40 = 40;
    public static final int INDEX_GROUP_16_0 = 0;
    /**
     * The group 23 constants jump from 16 to 19, leaving positions 17 and 18 (2130969384 and
     * 2130969387) unnamed. The last position, 20, is the array's length of 21 minus one.
     */
    public static final int INDEX_GROUP_23_19 = 19;
    public static final int INDEX_GROUP_32_2 = 2;
    public static final int INDEX_GROUP_41_12 = 12;
    public static final int INDEX_GROUP_43_47 = 47;
    public static final int INDEX_GROUP_5_3 = 3;
    public static final int INDEX_GROUP_7_41 = 41;
    public static final int INDEX_GROUP_16_1 = 1;
    public static final int INDEX_GROUP_23_20 = 20;
    public static final int INDEX_GROUP_41_14 = 14;
    public static final int INDEX_GROUP_43_48 = 48;
    public static final int INDEX_GROUP_5_4 = 4;
    public static final int INDEX_GROUP_16_2 = 2;
    public static final int INDEX_GROUP_33_0 = 0;
    public static final int INDEX_GROUP_43_49 = 49;
    public static final int INDEX_GROUP_5_5 = 5;
    public static final int INDEX_GROUP_8_0 = 0;
    public static final int INDEX_GROUP_16_3 = 3;
    public static final int INDEX_GROUP_24_0 = 0;
    /**
     * ATTRS_GROUP_42 has one element, so 0 is its only valid position. The same holds for groups
     * 17, 22, 33, 34, 35 and 39, each of which has one element and just a _0 constant.
     */
    public static final int INDEX_GROUP_42_0 = 0;
    public static final int INDEX_GROUP_43_50 = 50;
    public static final int INDEX_GROUP_5_6 = 6;
    public static final int INDEX_GROUP_8_1 = 1;
    public static final int INDEX_GROUP_16_4 = 4;
    public static final int INDEX_GROUP_24_1 = 1;
    public static final int INDEX_GROUP_34_0 = 0;
    public static final int INDEX_GROUP_43_51 = 51;
    public static final int INDEX_GROUP_5_7 = 7;
    public static final int INDEX_GROUP_8_2 = 2;
    public static final int INDEX_GROUP_16_5 = 5;
    public static final int INDEX_GROUP_24_2 = 2;
    public static final int INDEX_GROUP_43_0 = 0;
    public static final int INDEX_GROUP_43_52 = 52;
    public static final int INDEX_GROUP_5_8 = 8;
    public static final int INDEX_GROUP_8_3 = 3;
    public static final int INDEX_GROUP_16_6 = 6;
    public static final int INDEX_GROUP_35_0 = 0;
    public static final int INDEX_GROUP_43_1 = 1;
    /**
     * ATTRS_GROUP_43 is the longest array, with 63 elements at positions 0 to 62. Its constants
     * jump from 52 to 55, leaving positions 53 and 54 unnamed.
     */
    public static final int INDEX_GROUP_43_55 = 55;
    public static final int INDEX_GROUP_5_9 = 9;
    public static final int INDEX_GROUP_8_4 = 4;
    public static final int INDEX_GROUP_16_7 = 7;
    /**
     * Group 25 has constants for positions 1 to 4 and 6 to 9 of its ten positions. Positions 0 and
     * 5 have none.
     */
    public static final int INDEX_GROUP_25_1 = 1;
    public static final int INDEX_GROUP_43_2 = 2;
    public static final int INDEX_GROUP_43_56 = 56;
    public static final int INDEX_GROUP_5_10 = 10;
    public static final int INDEX_GROUP_8_5 = 5;
    public static final int INDEX_GROUP_16_8 = 8;
    public static final int INDEX_GROUP_25_2 = 2;
    public static final int INDEX_GROUP_36_0 = 0;
    public static final int INDEX_GROUP_43_3 = 3;
    public static final int INDEX_GROUP_43_57 = 57;
    public static final int INDEX_GROUP_5_11 = 11;
    public static final int INDEX_GROUP_8_6 = 6;
    public static final int INDEX_GROUP_16_9 = 9;
    public static final int INDEX_GROUP_25_3 = 3;
    public static final int INDEX_GROUP_36_1 = 1;
    public static final int INDEX_GROUP_43_4 = 4;
    public static final int INDEX_GROUP_43_58 = 58;
    public static final int INDEX_GROUP_16_10 = 10;
    public static final int INDEX_GROUP_25_4 = 4;
    public static final int INDEX_GROUP_36_2 = 2;
    public static final int INDEX_GROUP_43_5 = 5;
    public static final int INDEX_GROUP_43_59 = 59;
    /**
     * This is the only index declared for ATTRS_GROUP_6, although that array has 13 elements.
     * ATTRS_GROUP_6[3] is 2130968714.
     */
    public static final int INDEX_GROUP_6_3 = 3;
    public static final int INDEX_GROUP_9_0 = 0;
    public static final int INDEX_GROUP_16_11 = 11;
    public static final int INDEX_GROUP_25_6 = 6;
    public static final int INDEX_GROUP_36_3 = 3;
    public static final int INDEX_GROUP_43_6 = 6;
    public static final int INDEX_GROUP_43_60 = 60;
    public static final int INDEX_GROUP_9_1 = 1;
    public static final int INDEX_GROUP_16_12 = 12;
    public static final int INDEX_GROUP_25_7 = 7;
    public static final int INDEX_GROUP_36_4 = 4;
    public static final int INDEX_GROUP_43_7 = 7;
    public static final int INDEX_GROUP_43_61 = 61;
    public static final int INDEX_GROUP_7_0 = 0;
    public static final int INDEX_GROUP_9_2 = 2;
    /**
     * The group 16 constants stop at 12 and resume at 15, so positions 13 and 14 of its 17-element
     * array have no constant.
     */
    public static final int INDEX_GROUP_16_15 = 15;
    public static final int INDEX_GROUP_25_8 = 8;
    public static final int INDEX_GROUP_36_5 = 5;
    public static final int INDEX_GROUP_43_8 = 8;
    public static final int INDEX_GROUP_43_62 = 62;
    public static final int INDEX_GROUP_7_1 = 1;
    public static final int INDEX_GROUP_16_16 = 16;
    public static final int INDEX_GROUP_25_9 = 9;
    public static final int INDEX_GROUP_36_6 = 6;
    public static final int INDEX_GROUP_43_9 = 9;
    public static final int INDEX_GROUP_7_2 = 2;
    public static final int INDEX_GROUP_10_0 = 0;
    public static final int INDEX_GROUP_36_7 = 7;
    public static final int INDEX_GROUP_43_10 = 10;
    public static final int INDEX_GROUP_44_0 = 0;
    /**
     * Group 1 has a constant for every one of its eight positions, 0 to 7. Inserting a value in
     * the middle of such an array, placed by value to keep the ascending order, shifts every later
     * element up by one. Every constant past the insertion point would then need raising by one to
     * keep selecting the same value.
     */
    public static final int INDEX_GROUP_1_0 = 0;
    public static final int INDEX_GROUP_7_3 = 3;
    public static final int INDEX_GROUP_10_1 = 1;
    public static final int INDEX_GROUP_17_0 = 0;
    public static final int INDEX_GROUP_26_0 = 0;
    public static final int INDEX_GROUP_36_8 = 8;
    public static final int INDEX_GROUP_43_11 = 11;
    public static final int INDEX_GROUP_44_1 = 1;
    public static final int INDEX_GROUP_1_1 = 1;
    public static final int INDEX_GROUP_7_4 = 4;
    public static final int INDEX_GROUP_26_1 = 1;
    public static final int INDEX_GROUP_36_9 = 9;
    public static final int INDEX_GROUP_43_12 = 12;
    public static final int INDEX_GROUP_44_2 = 2;
    public static final int INDEX_GROUP_1_2 = 2;
    public static final int INDEX_GROUP_7_5 = 5;
    public static final int INDEX_GROUP_11_0 = 0;
    public static final int INDEX_GROUP_18_0 = 0;
    public static final int INDEX_GROUP_26_2 = 2;
    public static final int INDEX_GROUP_43_13 = 13;
    public static final int INDEX_GROUP_1_3 = 3;
    public static final int INDEX_GROUP_7_6 = 6;
    public static final int INDEX_GROUP_11_1 = 1;
    public static final int INDEX_GROUP_18_1 = 1;
    public static final int INDEX_GROUP_26_3 = 3;
    public static final int INDEX_GROUP_37_0 = 0;
    public static final int INDEX_GROUP_43_14 = 14;
    public static final int INDEX_GROUP_1_4 = 4;
    public static final int INDEX_GROUP_7_7 = 7;
    public static final int INDEX_GROUP_11_2 = 2;
    public static final int INDEX_GROUP_26_4 = 4;
    public static final int INDEX_GROUP_37_1 = 1;
    public static final int INDEX_GROUP_43_15 = 15;
    public static final int INDEX_GROUP_1_5 = 5;
    public static final int INDEX_GROUP_7_8 = 8;
    public static final int INDEX_GROUP_19_0 = 0;
    public static final int INDEX_GROUP_26_5 = 5;
    public static final int INDEX_GROUP_37_2 = 2;
    public static final int INDEX_GROUP_43_16 = 16;
    public static final int INDEX_GROUP_1_6 = 6;
    public static final int INDEX_GROUP_7_9 = 9;
    public static final int INDEX_GROUP_12_0 = 0;
    public static final int INDEX_GROUP_19_1 = 1;
    public static final int INDEX_GROUP_26_6 = 6;
    public static final int INDEX_GROUP_37_3 = 3;
    public static final int INDEX_GROUP_43_17 = 17;
    public static final int INDEX_GROUP_1_7 = 7;
    public static final int INDEX_GROUP_7_10 = 10;
    public static final int INDEX_GROUP_12_1 = 1;
    public static final int INDEX_GROUP_19_2 = 2;
    public static final int INDEX_GROUP_26_7 = 7;
    public static final int INDEX_GROUP_37_4 = 4;
    public static final int INDEX_GROUP_43_18 = 18;
    public static final int INDEX_GROUP_7_11 = 11;
    public static final int INDEX_GROUP_12_2 = 2;
    public static final int INDEX_GROUP_26_8 = 8;
    public static final int INDEX_GROUP_37_5 = 5;
    public static final int INDEX_GROUP_43_19 = 19;
    public static final int INDEX_GROUP_2_0 = 0;
    public static final int INDEX_GROUP_7_12 = 12;
    public static final int INDEX_GROUP_12_3 = 3;
    public static final int INDEX_GROUP_20_0 = 0;
    public static final int INDEX_GROUP_26_9 = 9;
    public static final int INDEX_GROUP_37_6 = 6;
    public static final int INDEX_GROUP_43_20 = 20;
    public static final int INDEX_GROUP_2_1 = 1;
    public static final int INDEX_GROUP_7_13 = 13;
    public static final int INDEX_GROUP_12_4 = 4;
    public static final int INDEX_GROUP_20_1 = 1;
    /**
     * Group 37 skips from 6 to 9 here, and group 27 skips from 6 to 10 further down. In both
     * arrays the skipped positions include the pair 2130969384 and 2130969387.
     */
    public static final int INDEX_GROUP_37_9 = 9;
    public static final int INDEX_GROUP_43_21 = 21;
    public static final int INDEX_GROUP_7_14 = 14;
    public static final int INDEX_GROUP_12_5 = 5;
    public static final int INDEX_GROUP_27_0 = 0;
    public static final int INDEX_GROUP_37_10 = 10;
    public static final int INDEX_GROUP_43_22 = 22;
    /**
     * The named positions of ATTRS_GROUP_3 start at 1. Position 0, holding 16843065, has no
     * constant.
     */
    public static final int INDEX_GROUP_3_1 = 1;
    public static final int INDEX_GROUP_7_15 = 15;
    public static final int INDEX_GROUP_12_6 = 6;
    public static final int INDEX_GROUP_21_0 = 0;
    public static final int INDEX_GROUP_27_1 = 1;
    public static final int INDEX_GROUP_43_23 = 23;
    public static final int INDEX_GROUP_3_2 = 2;
    public static final int INDEX_GROUP_7_16 = 16;
    public static final int INDEX_GROUP_12_7 = 7;
    public static final int INDEX_GROUP_21_1 = 1;
    public static final int INDEX_GROUP_27_2 = 2;
    public static final int INDEX_GROUP_38_0 = 0;
    public static final int INDEX_GROUP_43_24 = 24;
    public static final int INDEX_GROUP_3_3 = 3;
    public static final int INDEX_GROUP_7_17 = 17;
    public static final int INDEX_GROUP_12_8 = 8;
    public static final int INDEX_GROUP_21_2 = 2;
    public static final int INDEX_GROUP_27_3 = 3;
    public static final int INDEX_GROUP_38_1 = 1;
    public static final int INDEX_GROUP_43_25 = 25;
    public static final int INDEX_GROUP_3_4 = 4;
    public static final int INDEX_GROUP_7_18 = 18;
    public static final int INDEX_GROUP_12_9 = 9;
    public static final int INDEX_GROUP_21_3 = 3;
    public static final int INDEX_GROUP_27_4 = 4;
    public static final int INDEX_GROUP_38_2 = 2;
    public static final int INDEX_GROUP_43_26 = 26;
    public static final int INDEX_GROUP_3_5 = 5;
    public static final int INDEX_GROUP_7_19 = 19;
    public static final int INDEX_GROUP_12_10 = 10;
    public static final int INDEX_GROUP_27_5 = 5;
    public static final int INDEX_GROUP_38_3 = 3;
    public static final int INDEX_GROUP_43_27 = 27;
    public static final int INDEX_GROUP_3_6 = 6;
    public static final int INDEX_GROUP_7_20 = 20;
    public static final int INDEX_GROUP_12_11 = 11;
    public static final int INDEX_GROUP_22_0 = 0;
    public static final int INDEX_GROUP_27_6 = 6;
    public static final int INDEX_GROUP_38_4 = 4;
    public static final int INDEX_GROUP_43_28 = 28;
    public static final int INDEX_GROUP_3_7 = 7;
    public static final int INDEX_GROUP_7_21 = 21;
    public static final int INDEX_GROUP_12_12 = 12;
    public static final int INDEX_GROUP_27_10 = 10;
    public static final int INDEX_GROUP_38_5 = 5;
    public static final int INDEX_GROUP_43_29 = 29;
    public static final int INDEX_GROUP_3_8 = 8;
    public static final int INDEX_GROUP_7_22 = 22;
    public static final int INDEX_GROUP_12_13 = 13;
    public static final int INDEX_GROUP_23_0 = 0;
    public static final int INDEX_GROUP_27_11 = 11;
    public static final int INDEX_GROUP_38_6 = 6;
    public static final int INDEX_GROUP_43_30 = 30;
    public static final int INDEX_GROUP_7_23 = 23;
    public static final int INDEX_GROUP_12_14 = 14;
    public static final int INDEX_GROUP_23_1 = 1;
    public static final int INDEX_GROUP_38_7 = 7;
    public static final int INDEX_GROUP_43_31 = 31;
    public static final int INDEX_GROUP_4_0 = 0;
    public static final int INDEX_GROUP_7_24 = 24;
    public static final int INDEX_GROUP_12_15 = 15;
    public static final int INDEX_GROUP_23_2 = 2;
    public static final int INDEX_GROUP_28_0 = 0;
    public static final int INDEX_GROUP_43_32 = 32;
    public static final int INDEX_GROUP_4_1 = 1;
    public static final int INDEX_GROUP_7_25 = 25;
    public static final int INDEX_GROUP_12_16 = 16;
    public static final int INDEX_GROUP_23_3 = 3;
    public static final int INDEX_GROUP_28_1 = 1;
    public static final int INDEX_GROUP_39_0 = 0;
    public static final int INDEX_GROUP_43_33 = 33;
    public static final int INDEX_GROUP_4_2 = 2;
    public static final int INDEX_GROUP_7_26 = 26;
    public static final int INDEX_GROUP_23_4 = 4;
    public static final int INDEX_GROUP_43_34 = 34;
    public static final int INDEX_GROUP_4_3 = 3;
    public static final int INDEX_GROUP_7_27 = 27;
    public static final int INDEX_GROUP_13_0 = 0;
    public static final int INDEX_GROUP_23_5 = 5;
    public static final int INDEX_GROUP_29_0 = 0;
    public static final int INDEX_GROUP_43_35 = 35;
    /**
     * The final modifier fixes only the array reference. Elements of a public array can still be
     * assigned from any class, and such a write changes what every reader of the field sees. In
     * each array here, values below 17000000 come before values above 2130000000.
     */
    public static final int[] ATTRS_GROUP_1 = { 16842964, 16843919, 16844096, 2130968927, 2130968950, 2130969163, 2130969164, 2130969431 };
    public static final int[] ATTRS_GROUP_2 = { 2130969161, 2130969162 };
    public static final int[] ATTRS_GROUP_3 = { 16843065, 2130969026, 2130969052, 2130969254, 2130969393, 2130969395, 2130969555, 2130969558, 2130969560 };
    public static final int[] ATTRS_GROUP_4 = { 2130968650, 2130968927, 2130969062, 2130969065, 2130969067, 2130969068, 2130969071, 2130969083, 2130969084, 2130969085, 2130969091, 2130969251 };
    public static final int[] ATTRS_GROUP_5 = { 16843840, 2130968650, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969012, 2130969384, 2130969387 };
    public static final int[] ATTRS_GROUP_6 = { 16843071, 16843072, 2130968713, 2130968714, 2130968715, 2130968719, 2130968720, 2130968723, 2130968829, 2130968830, 2130968832, 2130968833, 2130968835 };
    /**
     * No value repeats within this array or any other array here. Each list is strictly ascending,
     * so a value has exactly one position inside a given group. The seven values below 17000000
     * fill positions 0 to 6, and INDEX_GROUP_7_7 onward select the larger values.
     */
    public static final int[] ATTRS_GROUP_7 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968729, 2130968730, 2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968751, 2130968752, 2130968753, 2130968755, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968938, 2130969027, 2130969039, 2130969043, 2130969368, 2130969384, 2130969387, 2130969397, 2130969507, 2130969511 };
    public static final int[] ATTRS_GROUP_8 = { 2130968728, 2130968747, 2130968748, 2130968749, 2130969382, 2130969403, 2130969404 };
    public static final int[] ATTRS_GROUP_9 = { 2130969053, 2130969055, 2130969056 };
    public static final int[] ATTRS_GROUP_10 = { 2130968760, 2130968763 };
    /**
     * The middle value, 2130969236, is also the sole element of ATTRS_GROUP_34. It sits at
     * position 1 here and at position 0 there.
     */
    public static final int[] ATTRS_GROUP_11 = { 2130968761, 2130969236, 2130969383 };
    public static final int[] ATTRS_GROUP_12 = { 2130968775, 2130968776, 2130968836, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130969247, 2130969373, 2130969375, 2130969432, 2130969532, 2130969533, 2130969543 };
    public static final int[] ATTRS_GROUP_13 = { 2130969105, 2130969106 };
    public static final int[] ATTRS_GROUP_14 = { 2130968774, 2130968927, 2130968959, 2130969027, 2130969397, 2130969401 };
    public static final int[] ATTRS_GROUP_15 = { 2130968659, 2130968660 };
    /**
     * Position 0 holds 16842766, which also opens ATTRS_GROUP_43. Position 1 holds 2130968650,
     * which is also at position 0 in ATTRS_GROUP_4, 1 in ATTRS_GROUP_5, 6 in ATTRS_GROUP_23 and 4
     * in ATTRS_GROUP_38.
     */
    public static final int[] ATTRS_GROUP_16 = { 16842766, 2130968650, 2130968651, 2130968670, 2130968927, 2130968938, 2130968966, 2130968967, 2130969027, 2130969037, 2130969246, 2130969351, 2130969368, 2130969384, 2130969387, 2130969397, 2130969581 };
    public static final int[] ATTRS_GROUP_17 = { 2130968659 };
    public static final int[] ATTRS_GROUP_18 = { 2130969079, 2130969167 };
    public static final int[] ATTRS_GROUP_19 = { 16843017, 16843264, 2130969006 };
    public static final int[] ATTRS_GROUP_20 = { 2130969050, 2130969054 };
    public static final int[] ATTRS_GROUP_21 = { 2130968643, 2130968644, 2130968645, 2130968646 };
    public static final int[] ATTRS_GROUP_22 = { 16843296 };
    /**
     * Worked lookup: the six values below 17000000 fill positions 0 to 5. 2130968650 is at 6, and
     * INDEX_GROUP_23_9 selects 2130968927.
     */
    public static final int[] ATTRS_GROUP_23 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968845, 2130968927, 2130969038, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969368, 2130969384, 2130969387, 2130969433, 2130969434 };
    public static final int[] ATTRS_GROUP_24 = { 2130968727, 2130969382, 2130969404 };
    public static final int[] ATTRS_GROUP_25 = { 16843277, 2130968886, 2130968887, 2130968888, 2130968889, 2130969282, 2130969358, 2130969606, 2130969607, 2130969608 };
    public static final int[] ATTRS_GROUP_26 = { 16843191, 16843192, 16843193, 16843194, 2130969063, 2130969072, 2130969073, 2130969080, 2130969081, 2130969085 };
    public static final int[] ATTRS_GROUP_27 = { 16843237, 2130968716, 2130968729, 2130968731, 2130968732, 2130968733, 2130969368, 2130969384, 2130969387, 2130969427, 2130969433, 2130969434 };
    public static final int[] ATTRS_GROUP_28 = { 2130968700, 2130969582 };
    /**
     * Same contents as ATTRS_GROUP_28, but held in a separate array, so writing an element of one
     * leaves the other unchanged.
     */
    public static final int[] ATTRS_GROUP_29 = { 2130968700, 2130969582 };
    public static final int[] ATTRS_GROUP_30 = { 2130969384, 2130969387 };
    public static final int[] ATTRS_GROUP_31 = { 16843958, 16844159, 2130969166 };
    public static final int[] ATTRS_GROUP_32 = { 16842804, 16844159, 2130969166 };
    public static final int[] ATTRS_GROUP_33 = { 2130969277 };
    public static final int[] ATTRS_GROUP_34 = { 2130969236 };
    public static final int[] ATTRS_GROUP_35 = { 2130968666 };
    public static final int[] ATTRS_GROUP_36 = { 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850 };
    public static final int[] ATTRS_GROUP_37 = { 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969384, 2130969387, 2130969433, 2130969434 };
    public static final int[] ATTRS_GROUP_38 = { 16843039, 2130968611, 2130968624, 2130968647, 2130968650, 2130968651, 2130968927, 2130969242 };
    public static final int[] ATTRS_GROUP_39 = { 2130969582 };
    /**
     * ATTRS_GROUP_40 has 26 elements, and no INDEX_GROUP_40 constant is declared in this class.
     * Its consecutive run skips 2130969473, so position k holds 2130969450 + k for k up to 22 and
     * 2130969451 + k from 23 to 25. For example, position 23 holds 2130969474.
     */
    public static final int[] ATTRS_GROUP_40 = { 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969474, 2130969475, 2130969476 };
    /**
     * Twelve values below 17000000 fill positions 0 to 11, and four larger values fill 12 to 15.
     * INDEX_GROUP_41_12 selects 2130968995 and INDEX_GROUP_41_14 selects 2130969482.
     */
    public static final int[] ATTRS_GROUP_41 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968995, 2130969004, 2130969482, 2130969510 };
    public static final int[] ATTRS_GROUP_42 = { 2130969508 };
    /**
     * INDEX_GROUP_43_62 selects the last element, 2130969443. The values 2130968676 to 2130968686
     * occupy positions 3 through 13 one after another, so INDEX_GROUP_43_3 through
     * INDEX_GROUP_43_13 each select 2130968673 plus the index.
     */
    public static final int[] ATTRS_GROUP_43 = { 16842766, 16842906, 16843088, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968951, 2130969022, 2130969023, 2130969024, 2130969025, 2130969030, 2130969031, 2130969032, 2130969033, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969335, 2130969336, 2130969337, 2130969347, 2130969348, 2130969349, 2130969384, 2130969387, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969441, 2130969442, 2130969443 };
    /**
     * ATTRS_GROUP_44 has three elements, all named by INDEX_GROUP_44_0 to INDEX_GROUP_44_2. Its
     * first value, 16842804, also opens ATTRS_GROUP_7 and ATTRS_GROUP_32.
     */
    public static final int[] ATTRS_GROUP_44 = { 16842804, 2130968936, 2130968937 };
}
