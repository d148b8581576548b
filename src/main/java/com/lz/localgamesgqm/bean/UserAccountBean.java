package com.lz.localgamesgqm.bean;

/** The server's account answer (register, auto login, WeChat or QR login). */
public class UserAccountBean {
    private int status;
    private String msg;
    private String userid;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
