/*
 * Holds one question as plain values: a list of numbers, four numbered slots each for num, qqType
 * and grxNum, and several type codes, with one getter and one setter per field and no logic of its
 * own. Each int field reads 0 until its setter runs and listNums reads null, so a caller cannot
 * tell an unset int from a stored zero. setListNums keeps the caller's list itself rather than a
 * copy, so later changes to that list show through getListNums.
 */
package com.lz.localgamesgqm.bean;

import java.util.List;

public class TmBean {
    private List<Integer> listNums;

    /**
     * The bean puts no range on tmType or on any other int code; any value passed to a setter is
     * stored as is.
     */
    private int tmType;
    private int level;
    private int answer;
    /**
     * Four slots share one declaration, and each has its own numbered getter and setter below.
     */
    private int num1, num2, num3, num4;

    /**
     * These slots are numbered 1 to 4 like num1 to num4, but nothing in the bean ties slot n of
     * one group to slot n of another.
     */
    private int qqType1, qqType2, qqType3, qqType4;
    private int grxNum1, grxNum2, grxNum3, grxNum4;
    private int sysIconType;

    private int bdxIconType;

    private int sdfhFillNumType;
    /**
     * Two separate codes declared together, each with its own accessor pair.
     */
    private int sdfhIconType1, sdfhIconType2;

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    public int getNum3() {
        return num3;
    }

    public void setNum3(int num3) {
        this.num3 = num3;
    }

    public int getNum4() {
        return num4;
    }

    public void setNum4(int num4) {
        this.num4 = num4;
    }

    public int getQqType1() {
        return qqType1;
    }

    public void setQqType1(int qqType1) {
        this.qqType1 = qqType1;
    }

    public int getQqType2() {
        return qqType2;
    }

    public void setQqType2(int qqType2) {
        this.qqType2 = qqType2;
    }

    public int getQqType3() {
        return qqType3;
    }

    public void setQqType3(int qqType3) {
        this.qqType3 = qqType3;
    }

    public int getQqType4() {
        return qqType4;
    }

    public void setQqType4(int qqType4) {
        this.qqType4 = qqType4;
    }

    public int getGrxNum1() {
        return grxNum1;
    }

    public void setGrxNum1(int grxNum1) {
        this.grxNum1 = grxNum1;
    }

    public int getGrxNum2() {
        return grxNum2;
    }

    public void setGrxNum2(int grxNum2) {
        this.grxNum2 = grxNum2;
    }

    public int getGrxNum3() {
        return grxNum3;
    }

    public void setGrxNum3(int grxNum3) {
        this.grxNum3 = grxNum3;
    }

    public int getGrxNum4() {
        return grxNum4;
    }

    public void setGrxNum4(int grxNum4) {
        this.grxNum4 = grxNum4;
    }

    public int getSysIconType() {
        return sysIconType;
    }

    public void setSysIconType(int sysIconType) {
        this.sysIconType = sysIconType;
    }

    public int getBdxIconType() {
        return bdxIconType;
    }

    public void setBdxIconType(int bdxIconType) {
        this.bdxIconType = bdxIconType;
    }

    public int getSdfhFillNumType() {
        return sdfhFillNumType;
    }

    public void setSdfhFillNumType(int sdfhFillNumType) {
        this.sdfhFillNumType = sdfhFillNumType;
    }

    public int getSdfhIconType1() {
        return sdfhIconType1;
    }

    public void setSdfhIconType1(int sdfhIconType1) {
        this.sdfhIconType1 = sdfhIconType1;
    }

    public int getSdfhIconType2() {
        return sdfhIconType2;
    }

    public void setSdfhIconType2(int sdfhIconType2) {
        this.sdfhIconType2 = sdfhIconType2;
    }

    public int getTmType() {
        return tmType;
    }

    public void setTmType(int tmType) {
        this.tmType = tmType;
    }

    public List<Integer> getListNums() {
        return listNums;
    }

    public void setListNums(List<Integer> listNums) {
        this.listNums = listNums;
    }
}
