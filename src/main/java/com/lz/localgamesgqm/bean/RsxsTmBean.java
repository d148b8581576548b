/*
 * Holds the data for one counting question and supplies static lookups that turn small integer
 * codes into image resources, audio resources, prompt text and expected answers. There are two
 * code families. The 10YiNei methods take codes 0–23: codes 0–11 refer to twelve animals indexed
 * 0–11 using the from_left resources, and codes 12–23 refer to the same animals using the
 * from_right resources. The 5YiNei methods take codes 0–9: codes 0–4 ask for positions 1–5 from
 * the left, and codes 5–9 ask for the same positions from the right. Each switch starts from its
 * code-0 result, so a code outside a family's range falls back to that result instead of failing.
 */
package com.lz.localgamesgqm.bean;

import com.lz.localgamesgqm.R;

import java.util.List;

public class RsxsTmBean {
    private List<Integer> animalList;
    /**
     * Stored exactly as given; nothing in this class checks it against getAnswerBySoundType5YiNei
     * or against the two lists.
     */
    private int answer;
    private List<Integer> grxList;
    private int level;
    /**
     * A code from one of the two families that the static methods decode. The bean does not record
     * which family applies, so a reader must pick the matching 10YiNei or 5YiNei method.
     */
    private int soundType;

    /**
     * Maps an animal index 0–11 to its image. Index 0, and any index outside 1–11 including
     * negatives, gets the ant image from the initial value. getRightIconRes uses the same index
     * order, and getRightIconIndexBySoundType10YiNei returns indexes in it, so all three must
     * change together.
     */
    public static int getIconRes(int animalIndex) {
        int ret = R.mipmap.rsxs_am_ant;
        switch (animalIndex) {
            case 1:
                ret = R.mipmap.rsxs_am_cat;
                break;
            case 2:
                ret = R.mipmap.rsxs_am_dog;
                break;
            case 3:
                ret = R.mipmap.rsxs_am_duck;
                break;
            case 4:
                ret = R.mipmap.rsxs_am_elephant;
                break;
            case 5:
                ret = R.mipmap.rsxs_am_hen;
                break;
            case 6:
                ret = R.mipmap.rsxs_am_horse;
                break;
            case 7:
                ret = R.mipmap.rsxs_am_lion;
                break;
            case 8:
                ret = R.mipmap.rsxs_am_sheep;
                break;
            case 9:
                ret = R.mipmap.rsxs_am_snake;
                break;
            case 10:
                ret = R.mipmap.rsxs_am_tiger;
                break;
            case 11:
                ret = R.mipmap.rsxs_am_zebra;
                break;
        }
        return ret;
    }

    /**
     * Codes 0–11 pick the from_left clip for animal index code, and codes 12–23 pick the
     * from_right clip for animal index code − 12. For example, 16 gives the right-side elephant
     * clip while 4 gives the left-side one. Code 0 and unknown codes both return the left ant
     * clip.
     */
    public static int getRawBySoundType10YiNei(int soundType) {
        int ret = R.raw.rsxs_from_left_ant;
        switch (soundType) {
            case 1:
                ret = R.raw.rsxs_from_left_cat;
                break;
            case 2:
                ret = R.raw.rsxs_from_left_dog;
                break;
            case 3:
                ret = R.raw.rsxs_from_left_duck;
                break;
            case 4:
                ret = R.raw.rsxs_from_left_elephant;
                break;
            case 5:
                ret = R.raw.rsxs_from_left_hen;
                break;
            case 6:
                ret = R.raw.rsxs_from_left_horse;
                break;
            case 7:
                ret = R.raw.rsxs_from_left_lion;
                break;
            case 8:
                ret = R.raw.rsxs_from_left_sheep;
                break;
            case 9:
                ret = R.raw.rsxs_from_left_snake;
                break;
            case 10:
                ret = R.raw.rsxs_from_left_tiger;
                break;
            case 11:
                ret = R.raw.rsxs_from_left_zebra;
                break;

            case 12:
                ret = R.raw.rsxs_from_right_ant;
                break;
            case 13:
                ret = R.raw.rsxs_from_right_cat;
                break;
            case 14:
                ret = R.raw.rsxs_from_right_dog;
                break;
            case 15:
                ret = R.raw.rsxs_from_right_duck;
                break;
            case 16:
                ret = R.raw.rsxs_from_right_elephant;
                break;
            case 17:
                ret = R.raw.rsxs_from_right_hen;
                break;
            case 18:
                ret = R.raw.rsxs_from_right_horse;
                break;
            case 19:
                ret = R.raw.rsxs_from_right_lion;
                break;
            case 20:
                ret = R.raw.rsxs_from_right_sheep;
                break;
            case 21:
                ret = R.raw.rsxs_from_right_snake;
                break;
            case 22:
                ret = R.raw.rsxs_from_right_tiger;
                break;
            case 23:
                ret = R.raw.rsxs_from_right_zebra;
                break;
        }
        return ret;
    }

    /**
     * Codes 0–4 select the from_left clip for position code + 1, and codes 5–9 select the
     * from_right clip for position code − 4. So 7 gives the right-side position-3 clip. Code 0 and
     * any unknown code give the left position-1 clip.
     */
    public static int getRawBySoundType5YiNei(int soundType) {
        int ret = R.raw.rsxs_from_left_num1;
        switch (soundType) {
            case 1:
                ret = R.raw.rsxs_from_left_num2;
                break;
            case 2:
                ret = R.raw.rsxs_from_left_num3;
                break;
            case 3:
                ret = R.raw.rsxs_from_left_num4;
                break;
            case 4:
                ret = R.raw.rsxs_from_left_num5;
                break;

            case 5:
                ret = R.raw.rsxs_from_right_num1;
                break;
            case 6:
                ret = R.raw.rsxs_from_right_num2;
                break;
            case 7:
                ret = R.raw.rsxs_from_right_num3;
                break;
            case 8:
                ret = R.raw.rsxs_from_right_num4;
                break;
            case 9:
                ret = R.raw.rsxs_from_right_num5;
                break;
        }
        return ret;
    }

    /**
     * Uses the same 0–11 index order as getIconRes but returns the _mb image variant. Unknown
     * indexes fall back to the ant variant.
     */
    public static int getRightIconRes(int animalIndex) {
        int ret = R.mipmap.rsxs_am_ant_mb;
        switch (animalIndex) {
            case 1:
                ret = R.mipmap.rsxs_am_cat_mb;
                break;
            case 2:
                ret = R.mipmap.rsxs_am_dog_mb;
                break;
            case 3:
                ret = R.mipmap.rsxs_am_duck_mb;
                break;
            case 4:
                ret = R.mipmap.rsxs_am_elephant_mb;
                break;
            case 5:
                ret = R.mipmap.rsxs_am_hen_mb;
                break;
            case 6:
                ret = R.mipmap.rsxs_am_horse_mb;
                break;
            case 7:
                ret = R.mipmap.rsxs_am_lion_mb;
                break;
            case 8:
                ret = R.mipmap.rsxs_am_sheep_mb;
                break;
            case 9:
                ret = R.mipmap.rsxs_am_snake_mb;
                break;
            case 10:
                ret = R.mipmap.rsxs_am_tiger_mb;
                break;
            case 11:
                ret = R.mipmap.rsxs_am_zebra_mb;
                break;
        }
        return ret;
    }

    /**
     * Returns the position counted from the left in a row of five for a 5YiNei code. Left codes
     * 0–4 map straight to code + 1. Right codes 5–9 ask for the k-th from the right with k = code
     * − 4, and that is the (6 − k)-th from the left. Example: code 8 gives k = 4 and 6 − 4 = 2,
     * which is the value its case returns. Codes outside 0–9 return 1.
     */
    public static int getAnswerBySoundType5YiNei(int soundType) {
        int ret = 1;
        switch (soundType) {
            case 1:
            case 8:
                ret = 2;
                break;
            case 2:
            case 7:
                ret = 3;
                break;

            case 3:
            case 6:
                ret = 4;
                break;

            case 4:
            case 5:
                ret = 5;
                break;
        }
        return ret;
    }

    /**
     * Recovers the animal index 0–11 that a 10YiNei code refers to, ready for getIconRes or
     * getRightIconRes. Codes 1–11 return themselves and 13–23 return code − 12, so 20 gives 8.
     * Codes 0 and 12 have no case and reach the initial 0, which is the ant index both mean;
     * unknown codes also give 0.
     */
    public static int getRightIconIndexBySoundType10YiNei(int soundType) {
        int ret = 0;
        switch (soundType) {
            case 1:
            case 13:
                ret = 1;
                break;
            case 2:
            case 14:
                ret = 2;
                break;
            case 3:
            case 15:
                ret = 3;
                break;
            case 4:
            case 16:
                ret = 4;
                break;
            case 5:
            case 17:
                ret = 5;
                break;
            case 6:
            case 18:
                ret = 6;
                break;
            case 7:
            case 19:
                ret = 7;
                break;
            case 8:
            case 20:
                ret = 8;
                break;
            case 9:
            case 21:
                ret = 9;
                break;
            case 10:
            case 22:
                ret = 10;
                break;
            case 11:
            case 23:
                ret = 11;
                break;
        }
        return ret;
    }

    /**
     * Builds the prompt that pairs with getRawBySoundType10YiNei for the same code. Codes 0–11 use
     * the front-to-back wording and 12–23 the back-to-front wording, naming the animal at index
     * code or code − 12. Unknown codes return the code-0 prompt.
     */
    public static String getSoundDes10YiNei(int soundType) {
        String ret = "从前往后数，蚂蚁排在第几个呢？";
        switch (soundType) {
            case 1:
                ret = "从前往后数，小猫排在第几个呢？";
                break;
            case 2:
                ret = "从前往后数，小狗排在第几个呢？";
                break;
            case 3:
                ret = "从前往后数，鸭子排在第几个呢？";
                break;
            case 4:
                ret = "从前往后数，大象排在第几个呢？";
                break;
            case 5:
                ret = "从前往后数，母鸡排在第几个呢？";
                break;
            case 6:
                ret = "从前往后数，小马排在第几个呢？";
                break;
            case 7:
                ret = "从前往后数，狮子排在第几个呢？";
                break;
            case 8:
                ret = "从前往后数，小羊排在第几个呢？";
                break;
            case 9:
                ret = "从前往后数，小蛇排在第几个呢？";
                break;
            case 10:
                ret = "从前往后数，老虎排在第几个呢？";
                break;
            case 11:
                ret = "从前往后数，斑马排在第几个呢？";
                break;

            case 12:
                ret = "从后往前数，蚂蚁排在第几个呢？";
                break;
            case 13:
                ret = "从后往前数，小猫排在第几个呢？";
                break;
            case 14:
                ret = "从后往前数，小狗排在第几个呢？";
                break;
            case 15:
                ret = "从后往前数，鸭子排在第几个呢？";
                break;
            case 16:
                ret = "从后往前数，大象排在第几个呢？";
                break;
            case 17:
                ret = "从后往前数，母鸡排在第几个呢？";
                break;
            case 18:
                ret = "从后往前数，小马排在第几个呢？";
                break;
            case 19:
                ret = "从后往前数，狮子排在第几个呢？";
                break;
            case 20:
                ret = "从后往前数，小羊排在第几个呢？";
                break;
            case 21:
                ret = "从后往前数，小蛇排在第几个呢？";
                break;
            case 22:
                ret = "从后往前数，老虎排在第几个呢？";
                break;
            case 23:
                ret = "从后往前数，斑马排在第几个呢？";
                break;
        }
        return ret;
    }

    /**
     * Text counterpart of getRawBySoundType5YiNei. Codes 0–4 ask who stands at position code + 1
     * counting from the front, and codes 5–9 ask who stands at position code − 4 counting from the
     * back. getAnswerBySoundType5YiNei gives the matching front-counted position. Unknown codes
     * return the code-0 prompt.
     */
    public static String getSoundDes5YiNei(int soundType) {
        String ret = "从前往后数，排在第1个是谁呢？";
        switch (soundType) {
            case 1:
                ret = "从前往后数，排在第2个是谁呢？";
                break;
            case 2:
                ret = "从前往后数，排在第3个是谁呢？";
                break;
            case 3:
                ret = "从前往后数，排在第4个是谁呢？";
                break;
            case 4:
                ret = "从前往后数，排在第5个是谁呢？";
                break;

            case 5:
                ret = "从后往前数，排在第1个是谁呢？";
                break;
            case 6:
                ret = "从后往前数，排在第2个是谁呢？";
                break;
            case 7:
                ret = "从后往前数，排在第3个是谁呢？";
                break;
            case 8:
                ret = "从后往前数，排在第4个是谁呢？";
                break;
            case 9:
                ret = "从后往前数，排在第5个是谁呢？";
                break;
        }
        return ret;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean. It is null until setAnimalList is called.
     */
    public List<Integer> getAnimalList() {
        return this.animalList;
    }

    public int getAnswer() {
        return this.answer;
    }

    /**
     * Same as getAnimalList: the live list, or null if never set.
     */
    public List<Integer> getGrxList() {
        return this.grxList;
    }

    public int getLevel() {
        return this.level;
    }

    public int getSoundType() {
        return this.soundType;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setAnimalList(List<Integer> animalList) {
        this.animalList = animalList;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setGrxList(List<Integer> grxList) {
        this.grxList = grxList;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * No range check is made. A code outside both families is stored and later decoded to each
     * lookup's fallback value.
     */
    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }
}
