package com.lz.localgamesgqm.bean;

/** A click's target for WebJumper: the method that names a screen, and its JSON config. */
public class ClickBean {
    private String method;
    private String config;
    private int mode;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
