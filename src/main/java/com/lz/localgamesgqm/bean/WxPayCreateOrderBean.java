/*
 * Holds a parsed WeChat order answer: status, msg and orderData. orderData's string fields are the
 * parts of a pay request plus the server's orderid. Only getters exist, so the values come from
 * parsing the answer by field name.
 */
package com.lz.localgamesgqm.bean;

/** The server's answer to a WeChat pay order: what the WeChat SDK's PayReq needs. */
public class WxPayCreateOrderBean {
    private int status;
    private String msg;
    private OrderDataBean orderData;

    public int getStatus() {
        return status;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    /**
     * Field names match the answer's JSON keys, for example packagevalue, so renaming one leaves
     * that value unset when parsed by name.
     */
    public static class OrderDataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packagevalue;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String orderid;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackagevalue() {
            return packagevalue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
