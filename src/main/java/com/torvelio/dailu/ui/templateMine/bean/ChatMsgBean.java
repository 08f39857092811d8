package com.torvelio.dailu.ui.templateMine.bean;

/**
 * One chat message for ServiceAdapter; type 2 is shown on the right, any other type on the left.
 */
public class ChatMsgBean {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
