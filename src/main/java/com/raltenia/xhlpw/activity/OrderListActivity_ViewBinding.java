/*
 * Binds OrderListActivity's view fields from a root view, sets up its back button, and clears them
 * again on unbind. The constructor looks up each required view by id and casts it to the field's
 * type. The back view gets a debouncing click listener that forwards to onViewClicked. unbind sets
 * every field and the stored back view to null, and a second call throws.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.xhlpw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View ivBackView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // The back view is kept in ivBackView so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    target.tvTodaySend = Utils.findRequiredViewAsType(source, R.id.tv_toady_send, "field 'tvTodaySend'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // target is set to null on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rvList = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommonHead = null;
    target.refreshLayout = null;
    target.rlBackTop = null;
    target.tvTodaySend = null;

    // Removes the click listener so the cleared activity is no longer referenced from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
