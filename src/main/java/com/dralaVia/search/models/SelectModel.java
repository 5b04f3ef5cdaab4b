/*
 * One pick-list row, holding a label and a flag for the current choice; CustomPartShadowPopupView
 * creates and toggles these rows.
 */
package com.dralaVia.search.models;

public class SelectModel {

    private String name;
    private boolean select;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
