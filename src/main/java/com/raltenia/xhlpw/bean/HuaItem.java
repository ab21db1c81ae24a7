/*
 * Serializable holder for one item's class1, id, type, name, text, price, image and href, all as
 * public fields.
 */
package com.raltenia.xhlpw.bean;

import java.io.Serializable;

public class HuaItem implements Serializable {
    public String class1;
    public int id;
    /**
     * Price is a String here, unlike the int prices in HomeBeanV1.
     */
    public String type;
    public String name;
    public String text;
    public String price;
    public String image;
    public String href;


}
