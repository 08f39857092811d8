/*
 * Read-only holder for one month's statistics: date, visit, share, comment, join and
 * received-coupon counts, plus a value, all kept as Strings with no setters. Each field stays null
 * unless it is filled from outside the class, so callers must handle a null count before parsing
 * it as a number.
 */
package com.torvelio.dailu.ui.templateHome.bean;

/**
 * One month of statistics (Business/Statistics/getMonthlyData). Counts are Strings as received.
 */
public class DataMonthDataABean {

    private String date;
    private String visits_num;
    private String share_num;
    private String comment_num;
    private String join_num;
    private String recive_coupon_num;
    private String value;

    public String getDate() {
        return date;
    }

    public String getVisits_num() {
        return visits_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getJoin_num() {
        return join_num;
    }

    public String getRecive_coupon_num() {
        return recive_coupon_num;
    }

    public String getValue() {
        return value;
    }
}
