/*
 * Pairs two strings, tjid and tjpath, with plain accessors; both stay null until their setters
 * run.
 */
package com.lz.localgamesgqm.bean;

public class TjPointBean {
    private String tjid;
    private String tjpath;

    public String getTjid() {
        return tjid;
    }

    public void setTjid(String tjid) {
        this.tjid = tjid;
    }

    public String getTjpath() {
        return tjpath;
    }

    public void setTjpath(String tjpath) {
        this.tjpath = tjpath;
    }
}
