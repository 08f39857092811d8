package com.torvelio.dailu.ui.templateMine.bean;

/**
 * A coupon as the create and edit endpoints return it (Business/BusinessCoupon/store and /edit).
 */
public class CouponsCreateABean {

    /**
     * is_preferential_use_together is "0" when the coupon may not be combined with other offers.
     */
    public static class DataBean {
        private String title;
        private String money;
        private String limit_collar;
        private String condition;
        private String use_start_time;
        private String use_end_time;
        private String is_preferential_use_together;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getLimit_collar() {
            return limit_collar;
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

        public String getIs_preferential_use_together() {
            return is_preferential_use_together;
        }
    }
}
