package com.raltenia.xhlpw.bean;

/**
 * Sticky event telling the address screens who opened them: "order" or "user".
 */
public class AddressEventBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
