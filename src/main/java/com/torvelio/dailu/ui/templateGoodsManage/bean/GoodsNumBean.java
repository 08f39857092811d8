/*
 * Groups an ad count with a nested bean of three goods counts, all stored as strings. Reading any
 * goods count goes through getGood_num, which returns null until setGood_num has been called, so
 * callers must check for null before going deeper.
 */
package com.torvelio.dailu.ui.templateGoodsManage.bean;

public class GoodsNumBean {
    private String ad_num;
    private GoodNumBean good_num;

    public String getAd_num() {
        return ad_num;
    }

    public void setAd_num(String ad_num) {
        this.ad_num = ad_num;
    }

    public GoodNumBean getGood_num() {
        return good_num;
    }

    public void setGood_num(GoodNumBean good_num) {
        this.good_num = good_num;
    }

    /**
     * Static nested class, so it can be created without an enclosing GoodsNumBean; its three
     * counts are stored and returned as given, with no parsing.
     */
    public static class GoodNumBean {
        private String unsold_num;
        private String drop_off_num;
        private String saling_num;

        public String getSaling_num() {
            return saling_num;
        }

        public void setSaling_num(String saling_num) {
            this.saling_num = saling_num;
        }

        public String getUnsold_num() {
            return unsold_num;
        }

        public void setUnsold_num(String unsold_num) {
            this.unsold_num = unsold_num;
        }

        public String getDrop_off_num() {
            return drop_off_num;
        }

        public void setDrop_off_num(String drop_off_num) {
            this.drop_off_num = drop_off_num;
        }
    }
}
