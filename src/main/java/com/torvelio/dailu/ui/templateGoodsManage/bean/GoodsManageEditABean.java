/*
 * Holds one goods record's fields for an edit screen as a plain mutable bean. Each field is
 * reachable only through its matching getter and setter, which store and return values unchanged
 * with no checks. Sales and coupon counts are kept as strings, so a caller doing arithmetic on
 * them must parse them and handle null or non-numeric text itself. The cooperation, coupon and
 * reserve flags are ints rather than booleans, while exist is a boolean.
 */
package com.torvelio.dailu.ui.templateGoodsManage.bean;

public class GoodsManageEditABean {
    /**
     * No constructor assigns defaults, so an unset int field reads as 0 and an unset String field
     * reads as null.
     */
    private int is_cooperation;
    private String goods_id;
    private int is_coupon;
    /**
     * These counts are text, and nothing here checks that they hold digits or that they add up
     * consistently.
     */
    private String sales_num;
    private String unused_num;
    private String expired_num;
    private String send_coupon_num;
    private String used_num;
    /**
     * Kept apart from goods_id; the bean never links or compares the two identifiers.
     */
    private String id;
    private boolean exist;
    private String goods_name;
    private String goods_image_url;
    private int is_reserve;
    private String status_desc;

    public int getIs_cooperation() {
        return is_cooperation;
    }

    public void setIs_cooperation(int is_cooperation) {
        this.is_cooperation = is_cooperation;
    }

    public int getIs_reserve() {
        return is_reserve;
    }

    public void setIs_reserve(int is_reserve) {
        this.is_reserve = is_reserve;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getSales_num() {
        return sales_num;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }

    public String getUsed_num() {
        return used_num;
    }

    public void setUsed_num(String used_num) {
        this.used_num = used_num;
    }

    public String getUnused_num() {
        return unused_num;
    }

    public void setUnused_num(String unused_num) {
        this.unused_num = unused_num;
    }

    public String getExpired_num() {
        return expired_num;
    }

    public void setExpired_num(String expired_num) {
        this.expired_num = expired_num;
    }

    public String getSend_coupon_num() {
        return send_coupon_num;
    }

    public void setSend_coupon_num(String send_coupon_num) {
        this.send_coupon_num = send_coupon_num;
    }
}
