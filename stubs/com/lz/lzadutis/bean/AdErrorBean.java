// Stand-in for the ad network SDK's error bean (outside code, not served): what the project reads of a failed ad.
package com.lz.lzadutis.bean;

public class AdErrorBean {
    private final int errorCode;
    private final String errorMsg;

    public AdErrorBean(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
