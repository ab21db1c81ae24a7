// Stand-in for the old SwipeRecyclerView's menu creator (served 1.1.4 is built on the support library).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
