// Stand-in for the old SwipeRecyclerView's menu click listener (served 1.1.4 has another signature).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
