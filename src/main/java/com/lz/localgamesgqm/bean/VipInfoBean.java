package com.lz.localgamesgqm.bean;

/** The server's VIP answer: isvip "1" for a VIP, expire_date as yyyy-MM-dd. */
public class VipInfoBean {
    private int status;
    private String msg;
    private String isvip;
    private String expire_date;

    public int getStatus() {
        return status;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getExpire_date() {
        return expire_date;
    }
}
