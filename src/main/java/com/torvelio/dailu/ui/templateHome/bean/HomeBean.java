/*
 * Read-only holder for the home tab. The business part gives the store name and address, and the
 * data part gives thrift_ad_costs as a String. Either part is null if the response lacked it, so
 * check getBusiness and getData before reading through them.
 */
package com.torvelio.dailu.ui.templateHome.bean;

/**
 * Home tab data (Business/Statistics/index): the shop under business and the running totals under
 * data.
 */
public class HomeBean {

    private BusinessBean business;
    private DataBean data;

    public BusinessBean getBusiness() {
        return business;
    }

    public DataBean getData() {
        return data;
    }

    public static class BusinessBean {
        private String store_name;
        private String address;

        public String getStore_name() {
            return store_name;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class DataBean {
        private String thrift_ad_costs;

        public String getThrift_ad_costs() {
            return thrift_ad_costs;
        }
    }
}
