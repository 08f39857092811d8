package com.torvelio.dailu.ui.templateHome.bean;

/**
 * Number of matching users and the price of reaching them, as computed by the server.
 */
public class NumAndAmount {

    private String num;
    private String amount;

    public String getNum() {
        return num;
    }

    public String getAmount() {
        return amount;
    }
}
