// Stand-in for the ad network SDK's "ad finished" bean (outside code, not served).
package com.lz.lzadutis.bean;

public class AdSuccessBean extends AdShowBean {
    public AdSuccessBean(String type, String codeid, int clickCnt) {
        super(type, codeid, clickCnt);
    }
}
