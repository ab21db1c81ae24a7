/*
 * Links FragmentCar's three @BindView fields to views found under the given root, and
 * findRequiredViewAsType fails when an id is missing or has the wrong type. unbind sets those
 * fields to null and drops the target, so a second call throws IllegalStateException.
 */
package com.raltenia.xhlpw.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.xhlpw.R;

public class FragmentCar_ViewBinding implements Unbinder {
  private FragmentCar target;

  public FragmentCar_ViewBinding(FragmentCar target, View source) {
    this.target = target;

    target.tvNullContent = Utils.findRequiredViewAsType(source, R.id.tv_null_content, "field 'tvNullContent'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNullContent = null;
    target.llHead = null;
    target.tabLayout = null;
  }
}
