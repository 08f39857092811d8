/*
 * Carries seven totals, all as String, behind plain getter and setter pairs. Nothing here parses
 * or checks them, so a caller that needs a number must parse the text itself and handle null or
 * non-numeric values.
 */
package com.torvelio.dailu.ui.templateHome.bean;

public class DataTotalDataABean {

    /**
     * Each field is null until its setter runs. Accessor names repeat the snake_case field names,
     * so renaming a field means renaming its getter and setter too.
     */
    private String thrift_ad_costs;
    private String visits_num;
    private String share_num;
    private String comment_num;
    private String join_num;
    private String recive_coupon_num;
    private String total_value;

    public String getThrift_ad_costs() {
        return thrift_ad_costs;
    }

    public void setThrift_ad_costs(String thrift_ad_costs) {
        this.thrift_ad_costs = thrift_ad_costs;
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

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }
}
