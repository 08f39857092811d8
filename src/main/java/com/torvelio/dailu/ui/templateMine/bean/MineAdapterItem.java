package com.torvelio.dailu.ui.templateMine.bean;

/**
 * One entry of the mine tab's function list: an icon resource and a name.
 */
public class MineAdapterItem {

    private int resouce;
    private String name;

    public MineAdapterItem(int resouce, String name) {
        this.resouce = resouce;
        this.name = name;
    }

    public int getResouce() {
        return resouce;
    }

    public String getName() {
        return name;
    }
}
