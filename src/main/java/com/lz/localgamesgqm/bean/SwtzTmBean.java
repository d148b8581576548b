/*
 * Generates one puzzle at a time for two picture-and-number games and stores it in the bean's
 * fields, with two lookups that turn a picture id into a mipmap resource. getDwbmTm pairs five
 * digits with five picture ids from 1 to 14, which is the range getDwbmIcon covers, and asks for
 * the digits read in a shuffled picture order. getSzbhTm fills two short equations that share one
 * picture id, which getSzbhIcon turns into an icon, and asks for the result of the second
 * equation. Each factory creates a fresh bean, fills only the fields its game uses, and finishes
 * by storing the shuffled answer choices in grxList; neither factory sets level.
 */
package com.lz.localgamesgqm.bean;

import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.RandomUtil;

public class SwtzTmBean {
    private String symbol1;//填写符号1 + -
    private int shizi1_num1;//填写符号1左侧数字
    private int shizi1_num2;//填写符号1右侧数字
    private int shizi1_result;//填写符号1计算结果
    private String symbol2;//填写符号2 + -
    private int shizi2_num1;//填写符号2左侧数字
    private int shizi2_num2;//填写符号2右侧数字
    private int answer;//根据规则计算后是答案。

    private List<Integer> listTgNum;//图片对应的数字
    private List<Integer> listTgPic;//与listTgNum一一对应的图片
    private List<Integer> listTmPic;//题目图片，打乱顺序
    private int level;//难度等级

    /**
     * Answer choices: the correct answer plus two different decoys, shuffled so the answer's
     * position varies; getDwbmTm fills it with five-digit numbers and getSzbhTm with digits.
     */
    private List<Integer> grxList;

    /**
     * Builds a decoding puzzle in which picture listTgPic.get(i) stands for digit
     * listTgNum.get(i), and the answer is the digits of listTmPic read left to right as one
     * five-digit number. The three choices in grxList are that number and two other arrangements
     * of the same five digits.
     */
    public static SwtzTmBean getDwbmTm() {
        SwtzTmBean bean = new SwtzTmBean();
        List<Integer> numList = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            numList.add(i);
        }
        // The first five of a shuffled 1..9 are five distinct nonzero digits, so every choice has
        // exactly five digits and no leading zero.
        Collections.shuffle(numList);
        List<Integer> tgNumList = new ArrayList<>();
        tgNumList.add(numList.get(0));
        tgNumList.add(numList.get(1));
        tgNumList.add(numList.get(2));
        tgNumList.add(numList.get(3));
        tgNumList.add(numList.get(4));
        bean.setListTgNum(tgNumList);
        List<Integer> picList = new ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            picList.add(i);
        }
        // The same trick picks five distinct picture ids out of 1..14, and getDwbmIcon has an
        // image for each of them; because the ids are distinct, each indexOf lookup below finds a
        // single position.
        Collections.shuffle(picList);
        List<Integer> tgPicList = new ArrayList<>();
        List<Integer> tmPicList = new ArrayList<>();
        tgPicList.add(picList.get(0));
        tgPicList.add(picList.get(1));
        tgPicList.add(picList.get(2));
        tgPicList.add(picList.get(3));
        tgPicList.add(picList.get(4));
        bean.setListTgPic(tgPicList);
        // The question order is a copy of the five chosen pictures, reshuffled, so it holds
        // exactly the same ids as listTgPic in a different order.
        tmPicList.addAll(tgPicList);
        Collections.shuffle(tmPicList);
        bean.setListTmPic(tmPicList);
        // Each question picture is looked up in listTgPic to find its position, and the digit at
        // that position in listTgNum becomes the next decimal place. Example: digits [3,7,1,9,5],
        // pictures [8,2,12,4,6] and question order [4,8,6,2,12] give 9,3,5,7,1, so the answer is
        // 93571.
        int answer = tgNumList.get(tgPicList.indexOf(tmPicList.get(0))) * 10000 + tgNumList.get(tgPicList.indexOf(tmPicList.get(1))) * 1000
                + tgNumList.get(tgPicList.indexOf(tmPicList.get(2))) * 100
                + tgNumList.get(tgPicList.indexOf(tmPicList.get(3))) * 10
                + tgNumList.get(tgPicList.indexOf(tmPicList.get(4)));
        bean.setAnswer(answer);
        List<Integer> choices = new ArrayList<>();
        choices.add(answer);
        List<Integer> picNumList = new ArrayList<>();
        // Decoys are shuffled in a copy so that tgNumList keeps its order and stays paired, index
        // by index, with tgPicList.
        picNumList.addAll(tgNumList);
        // Each pass rearranges the same five digits and keeps the result only if it is new; there
        // are 120 possible arrangements, so two that differ from the answer and from each other
        // turn up quickly.
        while (choices.size() < 3) {
            Collections.shuffle(picNumList);
            int x = picNumList.get(0) * 10000 + picNumList.get(1) * 1000 + picNumList.get(2) * 100
                    + picNumList.get(3) * 10 + picNumList.get(4);
            if (!choices.contains(x)) {
                choices.add(x);
            }
        }
        // This shuffle keeps the correct answer from always being the first choice.
        Collections.shuffle(choices);
        bean.setGrxList(choices);
        return bean;
    }

    /**
     * Maps a picture id from getDwbmTm to its animal background: ids 2 to 14 each have their own
     * case, and 1 or any other value falls back to dwbm_bg_animal1.
     */
    public static int getDwbmIcon(int id) {
        int dwbm_bg = R.mipmap.dwbm_bg_animal1;
        switch (id) {
            case 14:
                dwbm_bg = R.mipmap.dwbm_bg_animal14;
                break;
            case 13:
                dwbm_bg = R.mipmap.dwbm_bg_animal13;
                break;
            case 12:
                dwbm_bg = R.mipmap.dwbm_bg_animal12;
                break;
            case 11:
                dwbm_bg = R.mipmap.dwbm_bg_animal11;
                break;
            case 10:
                dwbm_bg = R.mipmap.dwbm_bg_animal10;
                break;
            case 9:
                dwbm_bg = R.mipmap.dwbm_bg_animal9;
                break;
            case 8:
                dwbm_bg = R.mipmap.dwbm_bg_animal8;
                break;
            case 7:
                dwbm_bg = R.mipmap.dwbm_bg_animal7;
                break;
            case 6:
                dwbm_bg = R.mipmap.dwbm_bg_animal6;
                break;
            case 5:
                dwbm_bg = R.mipmap.dwbm_bg_animal5;
                break;
            case 4:
                dwbm_bg = R.mipmap.dwbm_bg_animal4;
                break;
            case 3:
                dwbm_bg = R.mipmap.dwbm_bg_animal3;
                break;
            case 2:
                dwbm_bg = R.mipmap.dwbm_bg_animal2;
                break;
        }
        return dwbm_bg;
    }


    /**
     * Builds a picture-equation puzzle. The picture id right hides a value; the first equation
     * shows that picture with a known result so the player can work the value out, and the second
     * equation uses the picture again. The result of the second equation, jg2, is the answer, and
     * each branch picks its bounds so the numbers stay single digits.
     */
    public static SwtzTmBean getSzbhTm() {
        SwtzTmBean bean = new SwtzTmBean();
        // This picture id is the one getSzbhIcon turns into the icon the player sees.
        int right = RandomUtil.randomInt(11, 22);
        int jg1;
        int rightValue;//right图片代表的数值
        int other;
        String fh1;
        if (RandomUtil.randomBoolean()) {
            //加法
            jg1 = RandomUtil.randomInt(3, 9);
            // For jg1 = 8 the two ranges end at 3 and start at 5, so 4 is never drawn and other =
            // 8 - rightValue cannot equal rightValue.
            if (jg1 % 2 == 0) {//是偶数，避免出现两个等数相加
                if (RandomUtil.randomBoolean()) {
                    //比中间数小
                    rightValue = RandomUtil.randomInt(1, jg1 / 2 - 1);
                } else {
                    //比中间数大
                    rightValue = RandomUtil.randomInt(jg1 / 2 + 1, jg1 - 1);
                }
            } else {//是奇数，不可能出现两个等数相加
                rightValue = RandomUtil.randomInt(1, jg1 - 1);
            }
            other = jg1 - rightValue;
            fh1 = "+";
        } else {
            //减法
            rightValue = RandomUtil.randomInt(2, 9);
            // other is drawn below rightValue, so jg1 = rightValue - other stays above zero.
            other = RandomUtil.randomInt(1, rightValue - 1);
            jg1 = rightValue - other;
            fh1 = "-";
        }
        bean.setSymbol1(fh1);
        bean.setShizi1_result(jg1);
        if (RandomUtil.randomBoolean()) {
            //right在左侧
            bean.setShizi1_num1(right);
            bean.setShizi1_num2(other);
        } else {
            //right在右侧，代表另一个数
            bean.setShizi1_num2(right);
            bean.setShizi1_num1(rightValue);
            // Once the picture sits on the right it stands for the second operand, so rightValue
            // is switched to other; from here on, rightValue is the picture's own value in both
            // layouts. Example: rightValue 7, other 3 and a minus sign give 7 - picture = 4, and
            // the picture's value becomes 3.
            rightValue = other;
        }
        // Attempt counter: the loop below retries at most 100 times when the second equation would
        // repeat the first.
        int count = 0;
        int jg2 = 0;
        while (count < 100) {
            int num1;
            int num2;
            String fh2;
            // Doubling is offered only for values up to 4, which keeps picture + picture at 8 or
            // less.
            if (RandomUtil.randomBoolean() && rightValue <= 4) {
                //right + right
                jg2 = rightValue + rightValue;
                num1 = right;
                num2 = right;
                fh2 = "+";
            } else if (RandomUtil.randomBoolean() || rightValue == 9) {
                //right在左侧
                if (rightValue != 1) {
                    if (rightValue == 9) {
                        // With value 9 only subtraction is used, since the addition branch would
                        // draw jg2 from 10 to 9.
                        num2 = RandomUtil.randomInt(1, 8);
                        jg2 = rightValue - num2;
                        fh2 = "-";
                        num1 = right;
                    } else if (RandomUtil.randomBoolean()) {//加法
                        jg2 = RandomUtil.randomInt(rightValue + 1, 9);
                        num2 = jg2 - rightValue;
                        // If the other addend equals the picture's value, the equation shows the
                        // picture twice instead, so two equal numbers are never written side by
                        // side; jg2 does not change.
                        if (num2 == rightValue) {
                            num1 = right;
                            num2 = right;
                            fh2 = "+";
                        } else {
                            fh2 = "+";
                            num1 = right;
                        }
                    } else {//减法
                        // The subtrahend is drawn below the picture's value, so jg2 = rightValue -
                        // num2 stays at least 1.
                        num2 = RandomUtil.randomInt(1, rightValue - 1);
                        jg2 = rightValue - num2;
                        fh2 = "-";
                        num1 = right;
                    }
                } else {
                    // Value 1 gets addition only, since subtracting from 1 would need a subtrahend
                    // below 1; here num2 = jg2 - 1 is at least 2, so it never equals the picture's
                    // value.
                    jg2 = RandomUtil.randomInt(3, 9);
                    num2 = jg2 - rightValue;
                    fh2 = "+";
                    num1 = right;
                }
            } else if (!RandomUtil.randomBoolean()) {
                //减法，right在右侧
                num1 = RandomUtil.randomInt(rightValue + 1, 9);
                jg2 = num1 - rightValue;
                num2 = right;
                fh2 = "-";
            } else {
                //加法，right在右侧
                jg2 = RandomUtil.randomInt(rightValue + 1, 9);
                num1 = jg2 - rightValue;
                // Same rule as the left-side addition: an addend equal to the picture's value is
                // replaced by a second picture.
                if (num1 != rightValue) {
                    num2 = right;
                    fh2 = "+";
                } else {
                    num1 = right;
                    num2 = right;
                    fh2 = "+";
                }
            }
            //与第一个式子相同则重新生成
            if (fh2.equals(fh1) && num1 == bean.getShizi1_num1() && num2 == bean.getShizi1_num2()) {
                count++;
                continue;
            }
            bean.setSymbol2(fh2);
            bean.setShizi2_num1(num1);
            bean.setShizi2_num2(num2);
            // answer holds the result of the second equation, not the first.
            bean.setAnswer(jg2);
            break;
        }
        List<Integer> answers = new ArrayList<>();
        answers.add(jg2);
        // The decoys are two different digits from 1 to 9 other than jg2, so the three choices
        // never repeat.
        List<Integer> otherDigits = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            if (i != jg2) {
                otherDigits.add(i);
            }
        }
        Collections.shuffle(otherDigits);
        answers.add(otherDigits.get(0));
        answers.add(otherDigits.get(1));
        Collections.shuffle(answers);
        bean.setGrxList(answers);

        return bean;
    }

    /**
     * Maps the picture id from getSzbhTm to its play icon: ids 12 to 22 map to szbh_play_2 through
     * szbh_play_12, and 11 or any other id falls back to szbh_play_1.
     */
    public static int getSzbhIcon(int id) {
        int icon = R.mipmap.szbh_play_1;
        switch (id) {
            case 22:
                icon = R.mipmap.szbh_play_12;
                break;
            case 21:
                icon = R.mipmap.szbh_play_11;
                break;
            case 20:
                icon = R.mipmap.szbh_play_10;
                break;
            case 19:
                icon = R.mipmap.szbh_play_9;
                break;
            case 18:
                icon = R.mipmap.szbh_play_8;
                break;
            case 17:
                icon = R.mipmap.szbh_play_7;
                break;
            case 16:
                icon = R.mipmap.szbh_play_6;
                break;
            case 15:
                icon = R.mipmap.szbh_play_5;
                break;
            case 14:
                icon = R.mipmap.szbh_play_4;
                break;
            case 13:
                icon = R.mipmap.szbh_play_3;
                break;
            case 12:
                icon = R.mipmap.szbh_play_2;
                break;
        }
        return icon;
    }

    public String getSymbol1() {
        return symbol1;
    }

    public void setSymbol1(String symbol1) {
        this.symbol1 = symbol1;
    }

    public int getShizi1_num1() {
        return shizi1_num1;
    }

    public void setShizi1_num1(int shizi1_num1) {
        this.shizi1_num1 = shizi1_num1;
    }

    public int getShizi1_num2() {
        return shizi1_num2;
    }

    public void setShizi1_num2(int shizi1_num2) {
        this.shizi1_num2 = shizi1_num2;
    }

    public int getShizi1_result() {
        return shizi1_result;
    }

    public void setShizi1_result(int shizi1_result) {
        this.shizi1_result = shizi1_result;
    }

    public String getSymbol2() {
        return symbol2;
    }

    public void setSymbol2(String symbol2) {
        this.symbol2 = symbol2;
    }

    public int getShizi2_num1() {
        return shizi2_num1;
    }

    public void setShizi2_num1(int shizi2_num1) {
        this.shizi2_num1 = shizi2_num1;
    }

    public int getShizi2_num2() {
        return shizi2_num2;
    }

    public void setShizi2_num2(int shizi2_num2) {
        this.shizi2_num2 = shizi2_num2;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public List<Integer> getListTgNum() {
        return listTgNum;
    }

    public void setListTgNum(List<Integer> listTgNum) {
        this.listTgNum = listTgNum;
    }

    public List<Integer> getListTgPic() {
        return listTgPic;
    }

    public void setListTgPic(List<Integer> listTgPic) {
        this.listTgPic = listTgPic;
    }

    public List<Integer> getListTmPic() {
        return listTmPic;
    }

    public void setListTmPic(List<Integer> listTmPic) {
        this.listTmPic = listTmPic;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public List<Integer> getGrxList() {
        return grxList;
    }

    public void setGrxList(List<Integer> grxList) {
        this.grxList = grxList;
    }
}
