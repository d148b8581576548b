// Stand-in for the ad network SDK's "ad shown" bean (outside code, not served).
package com.lz.lzadutis.bean;

public class AdShowBean {
    private final String type;
    private final String codeid;
    private final int clickCnt;

    public AdShowBean(String type, String codeid, int clickCnt) {
        this.type = type;
        this.codeid = codeid;
        this.clickCnt = clickCnt;
    }

    public String getType() {
        return type;
    }

    public String getCodeid() {
        return codeid;
    }

    public int getClickCnt() {
        return clickCnt;
    }
}
