/*
 * Receives the event when a pull past the left or right edge is released with its header fully
 * shown.
 */
package com.raltenia.xhlpw.views.HorizontalRefreshLayout;

public interface RefreshCallBack {
    void onLeftRefreshing();

    void onRightRefreshing();
}
