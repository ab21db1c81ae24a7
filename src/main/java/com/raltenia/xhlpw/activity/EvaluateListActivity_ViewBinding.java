/*
 * Looks up each annotated view of EvaluateListActivity under a root view, stores it in the
 * matching field, and wires the back icon and title to onViewClicked. unbind reverses this by
 * nulling the fields and detaching both click listeners, and it may be called only once.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.xhlpw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateListActivity_ViewBinding implements Unbinder {
  private EvaluateListActivity target;

  private View ivBackView;

  private View tvTitleView;

  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateListActivity_ViewBinding(final EvaluateListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent; the view is kept in
    // ivBackView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llBackTop = Utils.findRequiredViewAsType(source, R.id.ll_back_top, "field 'llBackTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.tvNum = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.llBackTop = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
