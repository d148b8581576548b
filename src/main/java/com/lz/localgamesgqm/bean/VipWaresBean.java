/*
 * Holds the parsed answer for the wares on sale: status, msg and the item list. Each ItemsBean
 * carries one ware's id, name, prices and buy flags, all as strings. Only getters exist, so the
 * values come from parsing the answer by field name.
 */
package com.lz.localgamesgqm.bean;

import java.util.List;

/** The VIP wares on sale; names and prices are URL-encoded. */
public class VipWaresBean {
    private int status;
    private String msg;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        /**
         * Sent as waresid when a QR or Alipay order is created.
         */
        private String waresid;
        private String waresname;
        private String nprice;
        private String oprice;
        private String day_price;
        private String canbuy;
        private String buymsg;

        public String getWaresid() {
            return waresid;
        }

        public String getWaresname() {
            return waresname;
        }

        public String getNprice() {
            return nprice;
        }

        public String getOprice() {
            return oprice;
        }

        public String getDay_price() {
            return day_price;
        }

        public String getCanbuy() {
            return canbuy;
        }

        public String getBuymsg() {
            return buymsg;
        }
    }
}
