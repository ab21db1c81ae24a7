package com.raltenia.xhlpw.bean;

/**
 * One sort choice of the category list: orderBy code, shown text, selected.
 */
public class TJBean {

    private String code;
    private String text;
    private boolean selected;

    public TJBean(String code, String text, boolean selected) {
        this.code = code;
        this.text = text;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
