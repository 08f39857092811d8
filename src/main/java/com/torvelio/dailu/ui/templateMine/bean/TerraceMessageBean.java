/*
 * Holds one message as five read-only strings. Because type is text, a check for the picture type
 * must use equals("2"), not an integer comparison.
 */
package com.torvelio.dailu.ui.templateMine.bean;

/**
 * One platform message (Business/Message/Index). A type of "2" is a picture message.
 */
public class TerraceMessageBean {

    private String type;
    private String title;
    private String image_url;
    private String message_url;
    private String create_datetime;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMessage_url() {
        return message_url;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }
}
