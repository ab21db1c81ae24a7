/*
 * Mutable holder for one styled prompt segment, used as the element type of ItemSelectCityBean's
 * PromptConfig list. The no-argument constructor leaves every field null or false, while the
 * four-argument one fills them in declaration order.
 */
package com.raltenia.xhlpw.bean;

public class PromptConfigBean {
    private String	Text;		//文字描述
    private String	Color;		//字体颜色
    private String	Url;		//点击跳转链接
    /**
     * A primitive, so it reads false unless it is set.
     */
    private boolean	HasUnderline;

    public PromptConfigBean() {
    }

    public PromptConfigBean(String text, String color, String url, boolean hasUnderline) {
        Text = text;
        Color = color;
        Url = url;
        HasUnderline = hasUnderline;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isHasUnderline() {
        return HasUnderline;
    }

    public void setHasUnderline(boolean hasUnderline) {
        HasUnderline = hasUnderline;
    }
}
