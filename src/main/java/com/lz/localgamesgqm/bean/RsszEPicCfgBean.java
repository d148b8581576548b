/*
 * Pairs a picture id with a colour; the constructor turns a colour string into a packed ARGB int
 * with Color.parseColor, so "#FF0000" becomes 0xFFFF0000, and an unparsable string throws
 * IllegalArgumentException.
 */
package com.lz.localgamesgqm.bean;

import android.graphics.Color;

public class RsszEPicCfgBean {

    private int picId;
    private int color;

    public RsszEPicCfgBean(int picId, String color) {
        this.picId = picId;
        this.color = Color.parseColor(color);
    }

    public int getColor() {
        return color;
    }

    public int getPicId() {
        return picId;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }
}
