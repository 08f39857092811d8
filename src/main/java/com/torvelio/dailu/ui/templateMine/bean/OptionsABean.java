package com.torvelio.dailu.ui.templateMine.bean;

/**
 * One row of the shared options picker: an id, its name and whether it is ticked.
 */
public class OptionsABean {

    private String id;
    private String name;
    private boolean selected;

    public OptionsABean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
