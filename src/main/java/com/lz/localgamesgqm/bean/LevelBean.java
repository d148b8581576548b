/*
 * Mutable holder for one level: an int type, a list of option values, an int rightNum, an int fx
 * and a list grx, each read and written through a plain getter and setter with no checks.
 */
package com.lz.localgamesgqm.bean;

import java.util.List;

public class LevelBean {
    private int type;
    /**
     * The list setters store the caller's reference and the getters return it, so edits made
     * through either side show up in the bean.
     */
    private List<Integer> options;
    private int rightNum;
    private int fx;
    private List<Integer> grx;

    public int getFx() {
        return fx;
    }

    public List<Integer> getGrx() {
        return grx;
    }

    public List<Integer> getOptions() {
        return options;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getType() {
        return type;
    }

    public void setFx(int fx) {
        this.fx = fx;
    }

    public void setGrx(List<Integer> grx) {
        this.grx = grx;
    }

    public void setOptions(List<Integer> options) {
        this.options = options;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
