/*
 * Connects FragmentMine's annotated fields to views in an inflated layout and forwards clicks to
 * its onViewClicked handler. The constructor looks up each id in the source view, casts the view
 * to the field's type and stores it on the target. Thirteen clickable views are also kept in
 * private fields and given a debouncing listener. unbind reverses this in one pass, nulling every
 * target field and detaching each stored listener, and it can run only once per binding.
 */
package com.raltenia.xhlpw.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.views.ObserveScrollView;
import com.xj.marqueeview.MarqueeView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FragmentMine target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * own fields have been cleared.
   */
  private View ivHeadView;
  private View rlAllView;
  private View rlDFKView;
  private View rlJRPSView;
  private View rlDPJView;
  private View llHasLoginView;
  private View tvToLoginView;
  private View rlCouponView;
  private View rlAddressView;
  private View rlMqView;
  private View rlQuestionView;
  private View rlAboutUsView;
  private View rlSettingView;

  /**
   * source must be a root that contains every id below. findRequiredView throws, using the given
   * description in its message, if any one is missing. So a layout without rl_head, for example,
   * fails here rather than later with a null field.
   */
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: the view is found, cast for the field,
    // remembered for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView throws if the view found is not of the field's type, for example if iv_head were a
    // TextView in the layout.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap does not open the same screen twice. doClick hands the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call and are not remembered here.
    target.svZoom = Utils.findRequiredViewAsType(source, R.id.sv_zoom, "field 'svZoom'", ObserveScrollView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dfk, "field 'rlDFK' and method 'onViewClicked'");
    target.rlDFK = Utils.castView(view, R.id.rl_dfk, "field 'rlDFK'", RelativeLayout.class);
    rlDFKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jrps, "field 'rlJRPS' and method 'onViewClicked'");
    target.rlJRPS = Utils.castView(view, R.id.rl_jrps, "field 'rlJRPS'", RelativeLayout.class);
    rlJRPSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dpj, "field 'rlDPJ' and method 'onViewClicked'");
    target.rlDPJ = Utils.castView(view, R.id.rl_dpj, "field 'rlDPJ'", RelativeLayout.class);
    rlDPJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_has_login and tv_to_login are the two header states that FragmentMine toggles by
    // visibility. Both get listeners even while one of them is gone.
    view = Utils.findRequiredView(source, R.id.ll_has_login, "field 'llHasLogin' and method 'onViewClicked'");
    target.llHasLogin = Utils.castView(view, R.id.ll_has_login, "field 'llHasLogin'", LinearLayout.class);
    llHasLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three images have no click handler, so only the typed lookup is needed.
    target.ivFragmentUserPayment = Utils.findRequiredViewAsType(source, R.id.iv_fragment_user_payment, "field 'ivFragmentUserPayment'", ImageView.class);
    target.ivFragmentUserReceive = Utils.findRequiredViewAsType(source, R.id.iv_fragment_user_receive, "field 'ivFragmentUserReceive'", ImageView.class);
    target.ivFragmentUserEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_fragment_user_evaluate, "field 'ivFragmentUserEvaluate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mq, "field 'rlMq' and method 'onViewClicked'");
    target.rlMq = Utils.castView(view, R.id.rl_mq, "field 'rlMq'", RelativeLayout.class);
    rlMqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar, name and grade views are written by FragmentMine whenever user info arrives, and
    // the avatar is also resized on scroll.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The three order dots are bound as plain View, because FragmentMine only changes their
    // visibility.
    target.viewDFK = Utils.findRequiredView(source, R.id.view_dfk, "field 'viewDFK'");
    target.viewJXZ = Utils.findRequiredView(source, R.id.view_jxz, "field 'viewJXZ'");
    target.viewDPJ = Utils.findRequiredView(source, R.id.view_dpj, "field 'viewDPJ'");
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // rl_head is padded by the status bar height in lazyLoad, so it must exist in every layout
    // passed in as source.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  /**
   * Must be called at most once. The target is cleared first, so a repeat call throws instead of
   * working on views that are already released.
   */
  @Override
  public void unbind() {
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to this view tree, so a destroyed view
    // hierarchy is not kept alive through the fragment.
    target.ivHead = null;
    target.svZoom = null;
    target.marqueeView = null;
    target.rlAll = null;
    target.rlDFK = null;
    target.rlJRPS = null;
    target.rlDPJ = null;
    target.llHasLogin = null;
    target.tvToLogin = null;
    target.ivFragmentUserPayment = null;
    target.ivFragmentUserReceive = null;
    target.ivFragmentUserEvaluate = null;
    target.rlCoupon = null;
    target.rlAddress = null;
    target.rlMq = null;
    target.rlQuestion = null;
    target.rlAboutUs = null;
    target.rlSetting = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.viewDFK = null;
    target.viewJXZ = null;
    target.viewDPJ = null;
    target.tvVip = null;
    target.rlHead = null;

    // Listeners are cleared on the stored views rather than on the target's fields, because those
    // fields were nulled just above.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlDFKView.setOnClickListener(null);
    rlDFKView = null;
    rlJRPSView.setOnClickListener(null);
    rlJRPSView = null;
    rlDPJView.setOnClickListener(null);
    rlDPJView = null;
    llHasLoginView.setOnClickListener(null);
    llHasLoginView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlMqView.setOnClickListener(null);
    rlMqView = null;
    rlQuestionView.setOnClickListener(null);
    rlQuestionView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
