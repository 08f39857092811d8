/*
 * Mutable holder for one invoice detail record: eleven string fields plus a nested OtherDataBean,
 * each with a plain getter and setter. No value is parsed or checked, so fields such as
 * is_to_invoice, header_type and ad_type stay strings and their meaning is left to the code that
 * reads them. The nested bean groups three further strings: a remark, an address with mobile, and
 * a bank with account.
 */
package com.torvelio.dailu.ui.templateMine.bean;

public class IssueInvoiceLogsDetailBean {

    private String id;
    private String business_id;
    private String header_type;
    private String invoice_title;
    private String tax_number;
    private String invoice_content;
    private String invoice_amount;
    private String invoice_email;
    /**
     * A nested object rather than a string; it stays null until set, so code reading its fields
     * should check it first.
     */
    private OtherDataBean other_data;
    private String is_to_invoice;
    private String ad_type;
    private String create_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getHeader_type() {
        return header_type;
    }

    public void setHeader_type(String header_type) {
        this.header_type = header_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getInvoice_email() {
        return invoice_email;
    }

    public void setInvoice_email(String invoice_email) {
        this.invoice_email = invoice_email;
    }

    /**
     * Returns the same nested instance that is stored, so changes made to it show through this
     * bean.
     */
    public OtherDataBean getOther_data() {
        return other_data;
    }

    public void setOther_data(OtherDataBean other_data) {
        this.other_data = other_data;
    }

    public String getIs_to_invoice() {
        return is_to_invoice;
    }

    public void setIs_to_invoice(String is_to_invoice) {
        this.is_to_invoice = is_to_invoice;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    /**
     * Static nested class, so it can be created without an enclosing detail record and holds no
     * reference back to one.
     */
    public static class OtherDataBean {

        private String remark;
        private String address_and_mobile;
        private String bank_and_account;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddress_and_mobile() {
            return address_and_mobile;
        }

        public void setAddress_and_mobile(String address_and_mobile) {
            this.address_and_mobile = address_and_mobile;
        }

        public String getBank_and_account() {
            return bank_and_account;
        }

        public void setBank_and_account(String bank_and_account) {
            this.bank_and_account = bank_and_account;
        }
    }
}
