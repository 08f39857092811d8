/*
 * Splits the detail response into one activity object and a coupon list, each exposed read-only; a
 * list left unset stays null rather than empty. Both nested types keep every value as a String.
 */
package com.torvelio.dailu.ui.templatePlaza.bean;

import java.util.List;

/**
 * Plaza activity detail (Business/DeerSquare/show): the activity itself under deer_square and the
 * coupons attached to it.
 */
public class PlazaListDetailsABean {

    private DeerSquareBean deer_square;
    private List<CouponBean> coupon;

    public DeerSquareBean getDeer_square() {
        return deer_square;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public static class DeerSquareBean {
        private String title;
        private String discount_type;
        private String start_time_date;
        private String end_time_date;
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public String getStart_time_date() {
            return start_time_date;
        }

        public String getEnd_time_date() {
            return end_time_date;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * Coupon dates here use the keys use_start_date and use_end_date, unlike the _time keys of the
     * coupon-list bean, so JSON shaped for one type leaves the other's date fields null.
     */
    public static class CouponBean {
        private String money;
        private String condition;
        private String use_start_date;
        private String use_end_date;

        public String getMoney() {
            return money;
        }

        public String getCondition() {
            return condition;
        }

        public String getUse_start_date() {
            return use_start_date;
        }

        public String getUse_end_date() {
            return use_end_date;
        }
    }
}
