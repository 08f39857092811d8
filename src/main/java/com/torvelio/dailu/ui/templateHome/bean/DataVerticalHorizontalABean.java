/*
 * Holds a nested set of statistics: a total block of string counts, a week block with two lists of
 * dated rows, a further list of dated rows, and max/min bounds. The types only store fields behind
 * getter and setter pairs and compute nothing, so every value is whatever was last set. Unset
 * floats read as 0, and unset strings, lists and nested beans read as null. Each row type carries
 * five metrics, each as a _num and _value float pair; the date sits in count_date in the week rows
 * but in date in OtherDataBean.
 */
package com.torvelio.dailu.ui.templateHome.bean;

import java.util.List;

public class DataVerticalHorizontalABean {

    /**
     * Aggregate block whose counts are strings, unlike the float metrics in the row types; it is
     * null until setTotal_data runs.
     */
    private TotalDataBean total_data;
    /**
     * Holds both week lists, so any read of week rows has to go through getWeek_data first and
     * check the result for null.
     */
    private WeekDataBean week_data;
    /**
     * The setter stores the list reference as given, so later changes a caller makes to that same
     * list show through getOther_data.
     */
    private List<OtherDataBean> other_data;
    /**
     * Bounds kept beside the row data; nothing in this class derives them from the week or other
     * rows.
     */
    private MaxMinNumBean max_min_num;

    public TotalDataBean getTotal_data() {
        return total_data;
    }

    public void setTotal_data(TotalDataBean total_data) {
        this.total_data = total_data;
    }

    public WeekDataBean getWeek_data() {
        return week_data;
    }

    public void setWeek_data(WeekDataBean week_data) {
        this.week_data = week_data;
    }

    public List<OtherDataBean> getOther_data() {
        return other_data;
    }

    public void setOther_data(List<OtherDataBean> other_data) {
        this.other_data = other_data;
    }

    public MaxMinNumBean getMax_min_num() {
        return max_min_num;
    }

    public void setMax_min_num(MaxMinNumBean max_min_num) {
        this.max_min_num = max_min_num;
    }

    /**
     * Mixes six string counts with three display fields (iconId, name, data). No code here links
     * the two groups, so filling one leaves the other untouched.
     */
    public static class TotalDataBean {

        private String visits_num;
        private String share_num;
        private String comment_num;
        private String join_num;
        private String recive_coupon_num;
        private String thrift_ad_costs;
        /**
         * Primitive int, so an unset icon reads as 0 rather than null, which a caller cannot tell
         * apart from an explicit 0.
         */
        private int iconId;
        private String name;
        /**
         * Free-form string beside name; the class does not tie it to any of the count fields.
         */
        private String data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getVisits_num() {
            return visits_num;
        }

        public void setVisits_num(String visits_num) {
            this.visits_num = visits_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getJoin_num() {
            return join_num;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public String getRecive_coupon_num() {
            return recive_coupon_num;
        }

        public void setRecive_coupon_num(String recive_coupon_num) {
            this.recive_coupon_num = recive_coupon_num;
        }

        public String getThrift_ad_costs() {
            return thrift_ad_costs;
        }

        public void setThrift_ad_costs(String thrift_ad_costs) {
            this.thrift_ad_costs = thrift_ad_costs;
        }

    }

    /**
     * Groups two lists whose element classes declare identical fields but are separate types, so a
     * row from one list cannot be added to the other without copying each field.
     */
    public static class WeekDataBean {
        /**
         * Either list may be null or of any length; no code here keeps the two lists the same size
         * or lines them up by date.
         */
        private List<LastWeekDataBean> last_week_data;
        private List<ThisWeekDataBean> this_week_data;

        public List<LastWeekDataBean> getLast_week_data() {
            return last_week_data;
        }

        public void setLast_week_data(List<LastWeekDataBean> last_week_data) {
            this.last_week_data = last_week_data;
        }

        public List<ThisWeekDataBean> getThis_week_data() {
            return this_week_data;
        }

        public void setThis_week_data(List<ThisWeekDataBean> this_week_data) {
            this.this_week_data = this_week_data;
        }

        /**
         * Each row holds five metrics as _num and _value float pairs plus count_date; a field that
         * is never set reads as 0f, or null for the date.
         */
        public static class LastWeekDataBean {

            private float visits_num;
            private float share_num;
            private float comment_num;
            private float join_num;
            private float recive_coupon_num;
            /**
             * The _value fields are independent of the _num fields, since no setter updates one
             * from the other; setVisits_num(12f), for example, leaves visits_value as it was.
             */
            private float visits_value;
            private float share_value;
            private float comment_value;
            private float join_value;
            private float recive_coupon_value;
            /**
             * Kept as a string with no parsing or format check, so sorting or comparing rows by
             * date is left to the caller.
             */
            private String count_date;

            public float getVisits_num() {
                return visits_num;
            }

            public void setVisits_num(float visits_num) {
                this.visits_num = visits_num;
            }

            public float getShare_num() {
                return share_num;
            }

            public void setShare_num(float share_num) {
                this.share_num = share_num;
            }

            public float getComment_num() {
                return comment_num;
            }

            public void setComment_num(float comment_num) {
                this.comment_num = comment_num;
            }

            public float getJoin_num() {
                return join_num;
            }

            public void setJoin_num(float join_num) {
                this.join_num = join_num;
            }

            public float getRecive_coupon_num() {
                return recive_coupon_num;
            }

            public void setRecive_coupon_num(float recive_coupon_num) {
                this.recive_coupon_num = recive_coupon_num;
            }

            public float getVisits_value() {
                return visits_value;
            }

            public void setVisits_value(float visits_value) {
                this.visits_value = visits_value;
            }

            public float getShare_value() {
                return share_value;
            }

            public void setShare_value(float share_value) {
                this.share_value = share_value;
            }

            public float getComment_value() {
                return comment_value;
            }

            public void setComment_value(float comment_value) {
                this.comment_value = comment_value;
            }

            public float getJoin_value() {
                return join_value;
            }

            public void setJoin_value(float join_value) {
                this.join_value = join_value;
            }

            public float getRecive_coupon_value() {
                return recive_coupon_value;
            }

            public void setRecive_coupon_value(float recive_coupon_value) {
                this.recive_coupon_value = recive_coupon_value;
            }

            public String getCount_date() {
                return count_date;
            }

            public void setCount_date(String count_date) {
                this.count_date = count_date;
            }
        }

        /**
         * Same eleven fields as LastWeekDataBean in the same order. A field change in one row
         * class has to be repeated in the other and in OtherDataBean to keep the three row types
         * matching.
         */
        public static class ThisWeekDataBean {

            private float visits_num;
            private float share_num;
            private float comment_num;
            private float join_num;
            private float recive_coupon_num;
            private float visits_value;
            private float share_value;
            private float comment_value;
            private float join_value;
            private float recive_coupon_value;
            /**
             * Row date as text, named count_date here but date in OtherDataBean, so code shared
             * across row types cannot read it through one getter name.
             */
            private String count_date;

            public float getVisits_num() {
                return visits_num;
            }

            public void setVisits_num(float visits_num) {
                this.visits_num = visits_num;
            }

            public float getShare_num() {
                return share_num;
            }

            public void setShare_num(float share_num) {
                this.share_num = share_num;
            }

            public float getComment_num() {
                return comment_num;
            }

            public void setComment_num(float comment_num) {
                this.comment_num = comment_num;
            }

            public float getJoin_num() {
                return join_num;
            }

            public void setJoin_num(float join_num) {
                this.join_num = join_num;
            }

            public float getRecive_coupon_num() {
                return recive_coupon_num;
            }

            public void setRecive_coupon_num(float recive_coupon_num) {
                this.recive_coupon_num = recive_coupon_num;
            }

            public float getVisits_value() {
                return visits_value;
            }

            public void setVisits_value(float visits_value) {
                this.visits_value = visits_value;
            }

            public float getShare_value() {
                return share_value;
            }

            public void setShare_value(float share_value) {
                this.share_value = share_value;
            }

            public float getComment_value() {
                return comment_value;
            }

            public void setComment_value(float comment_value) {
                this.comment_value = comment_value;
            }

            public float getJoin_value() {
                return join_value;
            }

            public void setJoin_value(float join_value) {
                this.join_value = join_value;
            }

            public float getRecive_coupon_value() {
                return recive_coupon_value;
            }

            public void setRecive_coupon_value(float recive_coupon_value) {
                this.recive_coupon_value = recive_coupon_value;
            }

            public String getCount_date() {
                return count_date;
            }

            public void setCount_date(String count_date) {
                this.count_date = count_date;
            }
        }
    }

    /**
     * Row type for other_data, carrying the same ten float metrics as the week rows with its date
     * in a field named date.
     */
    public static class OtherDataBean {

        private String date;
        private float visits_num;
        private float share_num;
        private float comment_num;
        private float join_num;
        private float recive_coupon_num;
        /**
         * A float keeps about seven significant digits, so a large number such as 16777217 set
         * here reads back as 16777216.
         */
        private float visits_value;
        private float share_value;
        private float comment_value;
        private float join_value;
        private float recive_coupon_value;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getVisits_num() {
            return visits_num;
        }

        public void setVisits_num(float visits_num) {
            this.visits_num = visits_num;
        }

        public float getShare_num() {
            return share_num;
        }

        public void setShare_num(float share_num) {
            this.share_num = share_num;
        }

        public float getComment_num() {
            return comment_num;
        }

        public void setComment_num(float comment_num) {
            this.comment_num = comment_num;
        }

        public float getJoin_num() {
            return join_num;
        }

        public void setJoin_num(float join_num) {
            this.join_num = join_num;
        }

        public float getRecive_coupon_num() {
            return recive_coupon_num;
        }

        public void setRecive_coupon_num(float recive_coupon_num) {
            this.recive_coupon_num = recive_coupon_num;
        }

        public float getVisits_value() {
            return visits_value;
        }

        public void setVisits_value(float visits_value) {
            this.visits_value = visits_value;
        }

        public float getShare_value() {
            return share_value;
        }

        public void setShare_value(float share_value) {
            this.share_value = share_value;
        }

        public float getComment_value() {
            return comment_value;
        }

        public void setComment_value(float comment_value) {
            this.comment_value = comment_value;
        }

        public float getJoin_value() {
            return join_value;
        }

        public void setJoin_value(float join_value) {
            this.join_value = join_value;
        }

        public float getRecive_coupon_value() {
            return recive_coupon_value;
        }

        public void setRecive_coupon_value(float recive_coupon_value) {
            this.recive_coupon_value = recive_coupon_value;
        }
    }

    /**
     * Unlike the other nested types it is declared without static, so creating one with new needs
     * an existing DataVerticalHorizontalABean, written as outer.new MaxMinNumBean().
     */
    public class MaxMinNumBean {

        /**
         * By name, the other_* pair goes with other_data and the week_* pair with week_data. The
         * setters accept any floats, so a min above its max is not rejected.
         */
        private float other_max_num;
        private float other_min_num;
        private float week_max_num;
        private float week_min_num;

        public float getOther_max_num() {
            return other_max_num;
        }

        public void setOther_max_num(float other_max_num) {
            this.other_max_num = other_max_num;
        }

        public float getOther_min_num() {
            return other_min_num;
        }

        public void setOther_min_num(float other_min_num) {
            this.other_min_num = other_min_num;
        }

        public float getWeek_max_num() {
            return week_max_num;
        }

        public void setWeek_max_num(float week_max_num) {
            this.week_max_num = week_max_num;
        }

        public float getWeek_min_num() {
            return week_min_num;
        }

        public void setWeek_min_num(float week_min_num) {
            this.week_min_num = week_min_num;
        }
    }
}
