package com.raltenia.xhlpw.bean;

/**
 * Event asking the home screen to start the update download ("download").
 */
public class WifiDownLoadBean {

    private String type;

    public WifiDownLoadBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
