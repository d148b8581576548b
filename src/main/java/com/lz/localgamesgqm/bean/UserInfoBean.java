package com.lz.localgamesgqm.bean;

/** The server's user info answer; nickname and headurl are URL-encoded. */
public class UserInfoBean {
    private int status;
    private String msg;
    private String nickname;
    private String headurl;

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadurl() {
        return headurl;
    }
}
