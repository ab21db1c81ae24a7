// Stand-in for the old SwipeRecyclerView's menu item (served 1.1.4 is built on the support library).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class SwipeMenuItem {
    int backgroundColor, width, height, textColor, textSize;
    String text;

    public SwipeMenuItem(Context context) {
    }

    /**
     * These setters return nothing, unlike the library's, which return the item for chaining.
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setText(String text) {
        this.text = text;
    }
}
