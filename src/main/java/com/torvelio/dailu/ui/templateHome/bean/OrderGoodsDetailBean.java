/*
 * Flat holder for a code to verify, with coupon-style fields (money, condition, the two use-period
 * date strings) and goods fields (image url, store name, goods name) side by side. Nothing is
 * derived or checked here, and any field the response omitted stays null, so the screen reading it
 * has to choose fields by type itself.
 */
package com.torvelio.dailu.ui.templateHome.bean;

/**
 * A code to verify (Business/BusinessGoodsOrder/useDetail): a coupon (type "coupon") or a goods
 * order, with its state ("unstart", "wait_use", "used", ...).
 */
public class OrderGoodsDetailBean {

    private String type;
    /**
     * Compared as a plain string; this class defines no constants for the possible states.
     */
    private String state;
    private String code;
    private String title;
    private String money;
    private String condition;
    private String use_start_datestring;
    private String use_send_datestring;
    private String info;
    private String goods_image_url;
    private String business_store_name;
    private String goods_name;

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getCode() {
        return code;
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

    public String getUse_start_datestring() {
        return use_start_datestring;
    }

    public String getUse_send_datestring() {
        return use_send_datestring;
    }

    public String getInfo() {
        return info;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getBusiness_store_name() {
        return business_store_name;
    }

    public String getGoods_name() {
        return goods_name;
    }
}
