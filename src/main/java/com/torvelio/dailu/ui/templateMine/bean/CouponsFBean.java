/*
 * Only the nested row type carries data; the outer class has no members and serves as its
 * namespace. Rows cannot be changed once filled, and every value, counts and money included, is a
 * String.
 */
package com.torvelio.dailu.ui.templateMine.bean;

import java.io.Serializable;

/**
 * Coupon list (Business/BusinessCoupon/index): the endpoint returns a list of DataBean. Picked
 * coupons travel between screens in Bundles, so DataBean is Serializable.
 */
public class CouponsFBean {

    /**
     * All ten fields are Strings, which are themselves Serializable, so a whole row can be put
     * into a Bundle.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String money;
        private String condition;
        private String use_start_time;
        private String use_end_time;
        private String info;
        /**
         * use_num, unuse_num and send_num are strings; to add "3" and "2" they must go through
         * Integer.parseInt first, or they concatenate to "32".
         */
        private String use_num;
        private String unuse_num;
        private String send_num;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCondition() {
            return condition;
        }

        public String getUse_start_time() {
            return use_start_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }

        public String getInfo() {
            return info;
        }

        public String getUse_num() {
            return use_num;
        }

        public String getUnuse_num() {
            return unuse_num;
        }

        public String getSend_num() {
            return send_num;
        }
    }
}
