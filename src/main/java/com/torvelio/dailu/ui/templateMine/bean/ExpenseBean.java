/*
 * Holds one expense row as three read-only strings; amount stays text, so sums or formatting
 * require parsing, and missing values stay null.
 */
package com.torvelio.dailu.ui.templateMine.bean;

/**
 * One expense record (Business/BusinessExpensesRecord/index); create_at is a timestamp.
 */
public class ExpenseBean {

    private String create_at;
    private String type_desc;
    private String amount;

    public String getCreate_at() {
        return create_at;
    }

    public String getType_desc() {
        return type_desc;
    }

    public String getAmount() {
        return amount;
    }
}
