/*
 * Mutable holder for one invoice log entry: six string fields, each with a matching getter and
 * setter and no validation. The amount and the creation datetime are kept as strings, so any
 * parsing or formatting falls to the code that reads them.
 */
package com.torvelio.dailu.ui.templateMine.bean;

public class IssueInvoiceLogsBean {

    private String id;
    private String to_invoice;
    private String type_desc;
    private String ad_type_desc;
    /**
     * Stored as text with no numeric conversion here, so a null or malformed value passes through
     * unchanged.
     */
    private String invoice_amount;
    private String create_datetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo_invoice() {
        return to_invoice;
    }

    public void setTo_invoice(String to_invoice) {
        this.to_invoice = to_invoice;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getAd_type_desc() {
        return ad_type_desc;
    }

    public void setAd_type_desc(String ad_type_desc) {
        this.ad_type_desc = ad_type_desc;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public void setCreate_datetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }
}
