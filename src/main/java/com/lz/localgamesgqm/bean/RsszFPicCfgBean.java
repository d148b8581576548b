/*
 * Groups an int shape, a picture id and a colour, all given to the constructor; unlike
 * RsszEPicCfgBean, the colour arrives as an int and is stored unchanged, so no string parsing or
 * parse failure happens here.
 */
package com.lz.localgamesgqm.bean;

public class RsszFPicCfgBean {

    private int shape;
    private int picId;
    private int color;

    public RsszFPicCfgBean(int shape, int picId, int color) {
        this.shape = shape;
        this.picId = picId;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getPicId() {
        return picId;
    }

    public int getShape() {
        return shape;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }
}
