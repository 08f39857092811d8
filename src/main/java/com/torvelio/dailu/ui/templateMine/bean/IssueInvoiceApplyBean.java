package com.torvelio.dailu.ui.templateMine.bean;

/**
 * One expense record not yet invoiced (Business/BusinessExpensesRecord/waitInvoice). selected is
 * the screen's own tick and is not part of the JSON.
 */
public class IssueInvoiceApplyBean {

    private String id;
    private String create_at;
    private String type_desc;
    private String amount;
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getType_desc() {
        return type_desc;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
