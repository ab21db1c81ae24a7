/*
 * Holds a brand name fixed at construction with a check flag that can change later, so selection
 * can move between chips without building new beans.
 */
package com.raltenia.xhlpw.bean;

/**
 * One brand chip of the home cake block.
 */
public class CakeBrandTypeBean {

    private String name;
    private boolean check;

    public CakeBrandTypeBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
