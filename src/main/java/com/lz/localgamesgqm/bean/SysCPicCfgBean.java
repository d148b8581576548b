/*
 * Holds four values that the only constructor sets together: two int ids, a name and the unit
 * string dw. Setters can replace each value later, but with no no-argument constructor every
 * instance receives all four values when it is created.
 */
package com.lz.localgamesgqm.bean;

public class SysCPicCfgBean {
    private int picId;
    private int rawId;
    private String name;
    //单位
    private String dw;

    public SysCPicCfgBean(int picId, int rawId, String name, String dw) {
        this.name = name;
        this.picId = picId;
        this.rawId = rawId;
        this.dw = dw;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public int getRawId() {
        return rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }
}
