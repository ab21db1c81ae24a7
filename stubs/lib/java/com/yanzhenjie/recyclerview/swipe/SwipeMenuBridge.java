// Stand-in for the old SwipeRecyclerView's menu bridge (served 1.1.4 is built on the support library).
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final int position;
    private final Runnable closer;

    SwipeMenuBridge(int position, Runnable closer) {
        this.position = position;
        this.closer = closer;
    }

    public void closeMenu() {
        closer.run();
    }

    public int getPosition() {
        return position;
    }
}
