/*
 * Binds ProductDetailActivity's view fields and click handling to its layout as a ButterKnife
 * Unbinder. The constructor finds each required id under a source view, casts it to the field's
 * declared type and assigns it onto the target. Eleven of those views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and they are kept in the
 * ...ViewRef fields so unbind can detach them later. unbind nulls every bound field and listener,
 * and each binding can be released only once.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.views.MyDetailTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks this binding as already released.
   */
  private ProductDetailActivity target;

  /**
   * Each ...ViewRef holds a view that was given a click listener and is kept only so unbind can
   * remove it; bannerViewRef has no matching field on the target.
   */
  private View tvPJAllViewRef;
  private View rlCloseViewRef;
  private View tvBuySoonViewRef;
  private View rlShareViewRef;
  private View ivKefuViewRef;
  private View tvAddShopCarViewRef;
  private View rlShopCarViewRef;
  private View llAddressViewRef;
  private View tvAddressContentViewRef;
  private View llSkuViewRef;
  private View bannerViewRef;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for ids; target is final because every listener class below
   * captures it.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast for the target field, saved in its ref,
    // then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llPJ = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPJ'", LinearLayout.class);
    target.myTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'myTablayout'", MyDetailTabLayout.class);
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", ImageView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_pj_all, "field 'tvPJAll' and method 'onViewClicked'");
    target.tvPJAll = Utils.castView(view, R.id.tv_pj_all, "field 'tvPJAll'", TextView.class);
    tvPJAllViewRef = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views share this one method, so onViewClicked has to branch on p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The layout id rl_close is bound to the field rlBack; renaming either side breaks this
    // lookup.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_close, "field 'rlBack'", RelativeLayout.class);
    rlCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen sequence as above; the order of these blocks does not
    // matter because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_buy_soon, "field 'tvBuySoon' and method 'onViewClicked'");
    target.tvBuySoon = Utils.castView(view, R.id.tv_buy_soon, "field 'tvBuySoon'", TextView.class);
    tvBuySoonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.rvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'rvGoodsDetail'", RecyclerView.class);
    target.tvStuff = Utils.findRequiredViewAsType(source, R.id.tv_stuff, "field 'tvStuff'", TextView.class);
    target.tvPacking = Utils.findRequiredViewAsType(source, R.id.tv_packing, "field 'tvPacking'", TextView.class);
    target.tvDP = Utils.findRequiredViewAsType(source, R.id.tv_dp, "field 'tvDP'", TextView.class);
    target.tvDRD = Utils.findRequiredViewAsType(source, R.id.tv_drd, "field 'tvDRD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup uses the id exactly as spelled, rv_eveluate, which must match the layout.
    target.recyclerEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_eveluate, "field 'recyclerEvaluate'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    ivKefuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopcar, "field 'tvAddShopCar' and method 'onViewClicked'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shopcar, "field 'tvAddShopCar'", TextView.class);
    tvAddShopCarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopCar' and method 'onViewClicked'");
    target.rlShopCar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopCar'", RelativeLayout.class);
    rlShopCarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.tvNoSend = Utils.findRequiredViewAsType(source, R.id.tv_no_send, "field 'tvNoSend'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.ll_back_top, "field 'rlBackTop'", LinearLayout.class);
    // The radio group and its two buttons are bound as separate fields, and none of them gets a
    // listener here.
    target.rgDoublePrice = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'rgDoublePrice'", RadioGroup.class);
    target.rbJR = Utils.findRequiredViewAsType(source, R.id.rb_01, "field 'rbJR'", RadioButton.class);
    target.rbZC = Utils.findRequiredViewAsType(source, R.id.rb_02, "field 'rbZC'", RadioButton.class);
    // Both linear_address and tv_address_content forward clicks to the same onViewClicked, so that
    // method gets either id from this area.
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.linear_address, "field 'llAddress'", LinearLayout.class);
    llAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_content, "field 'tvAddressContent' and method 'onViewClicked'");
    target.tvAddressContent = Utils.castView(view, R.id.tv_address_content, "field 'tvAddressContent'", TextView.class);
    tvAddressContentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_sale_out, "field 'tvSaleOut'", TextView.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tvGoodsContent'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvLeibie = Utils.findRequiredViewAsType(source, R.id.tv_leibie, "field 'tvLeibie'", TextView.class);
    target.tvFusong = Utils.findRequiredViewAsType(source, R.id.tv_fusong, "field 'tvFusong'", TextView.class);
    target.llFS = Utils.findRequiredViewAsType(source, R.id.ll_fs, "field 'llFS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_sku, "field 'llSku' and method 'onViewClicked'");
    target.llSku = Utils.castView(view, R.id.linear_sku, "field 'llSku'", LinearLayout.class);
    llSkuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rvTJ = Utils.findRequiredViewAsType(source, R.id.rv_tj, "field 'rvTJ'", RecyclerView.class);
    target.ivTuiJian = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'ivTuiJian'", ImageView.class);
    target.llTuiJian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuiJian'", LinearLayout.class);
    target.tvGoodsIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduction, "field 'tvGoodsIntroduction'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    // Looked up only to attach a listener; no target field receives the banner, so bannerViewRef
    // is the sole handle to it.
    view = Utils.findRequiredView(source, R.id.banner, "method 'onViewClicked'");
    bannerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above even if this one stops
    // partway.
    this.target = null;

    // Drops the activity's references to every bound view; any later use of these fields in the
    // activity will see null.
    target.scrollView = null;
    target.rlTop = null;
    target.llPJ = null;
    target.myTablayout = null;
    target.tvGoodsDetail = null;
    target.tvPJAll = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvBuySoon = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.rvGoodsDetail = null;
    target.tvStuff = null;
    target.tvPacking = null;
    target.tvDP = null;
    target.tvDRD = null;
    target.rlShare = null;
    target.recyclerEvaluate = null;
    target.flowLayout = null;
    target.ivKefu = null;
    target.tvAddShopCar = null;
    target.ivMessage = null;
    target.rlShopCar = null;
    target.tvShopcarNum = null;
    target.tvNoSend = null;
    target.llBuy = null;
    target.rlBackTop = null;
    target.rgDoublePrice = null;
    target.rbJR = null;
    target.rbZC = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvAddressContent = null;
    target.tvSaleOut = null;
    target.tvGoodsContent = null;
    target.tvSale = null;
    target.tvYear = null;
    target.tvBianhao = null;
    target.tvLeibie = null;
    target.tvFusong = null;
    target.llFS = null;
    target.llSku = null;
    target.tvSku = null;
    target.rlHead = null;
    target.rvTJ = null;
    target.ivTuiJian = null;
    target.llTuiJian = null;
    target.tvGoodsIntroduction = null;
    target.rlMessage = null;
    target.rvMessage = null;

    // Each ref is non-null here because the constructor set all eleven, and each listener is
    // removed before its ref is dropped.
    tvPJAllViewRef.setOnClickListener(null);
    tvPJAllViewRef = null;
    rlCloseViewRef.setOnClickListener(null);
    rlCloseViewRef = null;
    tvBuySoonViewRef.setOnClickListener(null);
    tvBuySoonViewRef = null;
    rlShareViewRef.setOnClickListener(null);
    rlShareViewRef = null;
    ivKefuViewRef.setOnClickListener(null);
    ivKefuViewRef = null;
    tvAddShopCarViewRef.setOnClickListener(null);
    tvAddShopCarViewRef = null;
    rlShopCarViewRef.setOnClickListener(null);
    rlShopCarViewRef = null;
    llAddressViewRef.setOnClickListener(null);
    llAddressViewRef = null;
    tvAddressContentViewRef.setOnClickListener(null);
    tvAddressContentViewRef = null;
    llSkuViewRef.setOnClickListener(null);
    llSkuViewRef = null;
    // The banner's listener is removed even though the target never held a field for it.
    bannerViewRef.setOnClickListener(null);
    bannerViewRef = null;
  }
}
