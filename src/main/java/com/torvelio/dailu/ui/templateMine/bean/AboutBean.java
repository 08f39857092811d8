/*
 * Plain holder for two strings, a platform intro URI and a customer-service mobile number, each
 * with a getter and setter whose snake_case names match the fields; nothing is validated, and
 * unset fields stay null.
 */
package com.torvelio.dailu.ui.templateMine.bean;

public class AboutBean {

    private String platform_intro_uri;
    private String service_customer_mobile;

    public String getPlatform_intro_uri() {
        return platform_intro_uri;
    }

    public void setPlatform_intro_uri(String platform_intro_uri) {
        this.platform_intro_uri = platform_intro_uri;
    }

    public String getService_customer_mobile() {
        return service_customer_mobile;
    }

    public void setService_customer_mobile(String service_customer_mobile) {
        this.service_customer_mobile = service_customer_mobile;
    }
}
