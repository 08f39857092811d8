/*
 * Holds four strings read from the merchant summary response; with no setters or constructor,
 * callers cannot change the values, and any value left unset stays null.
 */
package com.torvelio.dailu.ui.templateMine.bean;

/**
 * Merchant summary for the mine tab (Business/Business/show).
 */
public class BusinessDetailsBean {

    private String store_name;
    private String account;
    private String avatar;
    private String contact_name;

    public String getStore_name() {
        return store_name;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContact_name() {
        return contact_name;
    }
}
