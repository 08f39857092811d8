package com.torvelio.dailu.ui.templateHome.bean;

/**
 * One SMS template (Business/BusinessSms/index). Only templates whose status is "1" are offered.
 */
public class MessageTemplateBean {

    private String id;
    private String title;
    private String content;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }
}
