package com.torvelio.dailu.ui.templateHome.bean;

/**
 * One entry of the home tab's marketing centre grid: an icon resource, a name and a hint.
 */
public class HomeCenterBean {

    private int imgRes;
    private String name;
    private String hint;

    public HomeCenterBean(int imgRes, String name, String hint) {
        this.imgRes = imgRes;
        this.name = name;
        this.hint = hint;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }

    public String getHint() {
        return hint;
    }
}
