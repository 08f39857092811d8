package com.torvelio.dailu.ui.templatePlaza.bean;

/**
 * Plaza activity list (Business/DeerSquare/index): the endpoint returns a list of DataBean.
 */
public class PlazaListFBean {

    /**
     * One activity row. discount_color picks the row's ticket background.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String discount_type;
        private String discount_color;
        private String start_time_date;
        private String end_time_date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public String getDiscount_color() {
            return discount_color;
        }

        public String getStart_time_date() {
            return start_time_date;
        }

        public String getEnd_time_date() {
            return end_time_date;
        }
    }
}
