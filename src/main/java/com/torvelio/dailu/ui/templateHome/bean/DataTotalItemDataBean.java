package com.torvelio.dailu.ui.templateHome.bean;

/**
 * One cell of the total-data grid: an icon resource, a label and the value shown.
 */
public class DataTotalItemDataBean {

    private int iconId;
    private String name;
    private String data;

    public DataTotalItemDataBean(int iconId, String name, String data) {
        this.iconId = iconId;
        this.name = name;
        this.data = data;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
