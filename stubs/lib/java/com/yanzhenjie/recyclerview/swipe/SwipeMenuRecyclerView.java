// Stand-in for the old SwipeRecyclerView (served 1.1.4 is built on the support library).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Each row gets its menu items beside it, shown by a long press on the row; a menu tap calls the listener.
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener clickListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private static class Row extends ViewHolder {
        final ViewHolder inner;
        final View[] menus;
        boolean open;

        Row(View row, ViewHolder inner, View[] menus) {
            super(row);
            this.inner = inner;
            this.menus = menus;
        }

        void showMenus(boolean shown) {
            open = shown;
            for (View menu : menus)
                menu.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private class MenuAdapter extends Adapter<Row> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = inner.createViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
            if (creator != null)
                creator.onCreateMenu(left, right, viewType);
            LinearLayout row = new LinearLayout(getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            View[] menus = {menu(left), menu(right)};
            row.addView(menus[0], new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0,
                    lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1f));
            row.addView(menus[1], new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            Row result = new Row(row, holder, menus);
            // Here a long press toggles both menus, which then take space beside the row; the
            // library instead reveals them when the user swipes the row sideways.
            holder.itemView.setOnLongClickListener(v -> {
                result.showMenus(!result.open);
                return true;
            });
            for (int side = 0; side < 2; side++)
                for (int i = 0; i < ((ViewGroup) menus[side]).getChildCount(); i++) {
                    int menuPosition = i;
                    ((ViewGroup) menus[side]).getChildAt(i).setOnClickListener(v -> {
                        if (clickListener != null)
                            clickListener.onItemClick(new SwipeMenuBridge(menuPosition, () -> result.showMenus(false)),
                                    result.getAdapterPosition());
                    });
                }
            return result;
        }

        private View menu(SwipeMenu menu) {
            LinearLayout bar = new LinearLayout(getContext());
            for (SwipeMenuItem item : menu.items) {
                TextView view = new TextView(getContext());
                view.setText(item.text);
                view.setTextColor(item.textColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                view.setBackgroundColor(item.backgroundColor);
                view.setGravity(Gravity.CENTER);
                bar.addView(view, new LinearLayout.LayoutParams(item.width, item.height));
            }
            bar.setVisibility(GONE);
            return bar;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Row holder, int position) {
            holder.showMenus(false);
            inner.onBindViewHolder(holder.inner, position);
        }
    }
}
