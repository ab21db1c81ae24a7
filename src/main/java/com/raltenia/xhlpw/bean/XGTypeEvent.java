package com.raltenia.xhlpw.bean;

/**
 * Sticky request to the category tab: item type ("flower", "cake", ...) and optional type code.
 */
public class XGTypeEvent {

    private String type;
    private String typeCode;

    public XGTypeEvent(String type) {
        this.type = type;
    }

    public XGTypeEvent(String type, String typeCode) {
        this.type = type;
        this.typeCode = typeCode;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
