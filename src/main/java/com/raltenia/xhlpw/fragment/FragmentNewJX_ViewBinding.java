/*
 * Binds views from a fragment layout to the fields of a FragmentNewJX instance and sends clicks on
 * eight of them to that fragment's single onViewClicked method. The constructor looks up each id
 * in the source view tree and checks its class before storing it into the target's field. For each
 * clickable view it also keeps the view in a private field of its own and attaches a debouncing
 * listener. unbind must run exactly once, after construction, and reverses all of it: it drops the
 * target, nulls the fifty target fields, then detaches and forgets the eight listeners.
 */
package com.raltenia.xhlpw.fragment;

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
import com.raltenia.xhlpw.views.MarqueeTextView;
import com.raltenia.xhlpw.views.ObserveScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the owner gets one call that reverses every field
 * assignment and listener set up by the constructor.
 */
public class FragmentNewJX_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind also uses it as a guard, treating null as
     * already cleared.
     */
    private FragmentNewJX target;

    /**
     * Each of these eight fields holds a view that was given a click listener, so unbind can still
     * reach the view after it has nulled the target's fields. They are set in the constructor and
     * cleared only in unbind.
     */
    private View rlShopcarClickView;
    private View tvCitySelectClickView;
    private View rlSearchClickView;
    private View rlBackTopClickView;
    private View tvSureCityClickView;
    private View tvSetAddClickView;
    private View rlKefuClickView;
    private View ivHomeCouponClickView;

    /**
     * Lookups run in this fixed order and stop at the first id that is missing from source or has
     * an unexpected class, throwing IllegalStateException; fields assigned before that point stay
     * set on the target, and no binder is returned. target is final because the anonymous
     * listeners below capture it.
     */
    public FragmentNewJX_ViewBinding(final FragmentNewJX target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the class check; the quoted text only
        // feeds the exception message, so a missing R.id.smart would be reported as field
        // 'refreshLayout'.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewHeadBg = Utils.findRequiredViewAsType(source, R.id.view_head_bg, "field 'viewHeadBg'", RelativeLayout.class);
        View view;
        // Clickable views use a two-step form: the raw View is found first so the same reference
        // can be cast into the field, kept in rlShopcarClickView and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onViewClicked'");
        // castView throws if the view found for R.id.rl_shopcar is not a RelativeLayout or
        // subclass, so changing that element's class in the layout must be matched here.
        target.rlShopcar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
        rlShopcarClickView = view;
        // DebouncingOnClickListener uses one flag shared by all its instances, so a second tap on
        // any debounced view that arrives before the flag is re-enabled is dropped; a quick double
        // tap on the cart reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view in this binding calls the same handler with the tapped
                // view, so onViewClicked has to tell them apart from the clickedView argument
                // alone.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_select, "field 'tvCitySelect' and method 'onViewClicked'");
        target.tvCitySelect = Utils.castView(view, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
        tvCitySelectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Fields such as rlHome get no listener and are not kept here, so unbind only has to null
        // them on the target.
        target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivHeadCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_center, "field 'ivHeadCenter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back_top, "field 'rlBackTop' and method 'onViewClicked'");
        target.rlBackTop = Utils.castView(view, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
        rlBackTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llBackTop = Utils.findRequiredViewAsType(source, R.id.ll_back_top, "field 'llBackTop'", LinearLayout.class);
        target.tvBdAddress = Utils.findRequiredViewAsType(source, R.id.tv_bd_address, "field 'tvBdAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure_city, "field 'tvSureCity' and method 'onViewClicked'");
        target.tvSureCity = Utils.castView(view, R.id.tv_sure_city, "field 'tvSureCity'", TextView.class);
        tvSureCityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_add, "field 'tvSetAdd' and method 'onViewClicked'");
        target.tvSetAdd = Utils.castView(view, R.id.tv_set_add, "field 'tvSetAdd'", TextView.class);
        tvSetAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both Banner fields (banner here and bannerCenter further down) and the ObserveScrollView
        // are checked against those exact classes; a layout using a different widget there makes
        // construction throw.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ObserveScrollView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.llFlower = Utils.findRequiredViewAsType(source, R.id.ll_flower, "field 'llFlower'", LinearLayout.class);
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.tvFlowerFoot = Utils.findRequiredViewAsType(source, R.id.tv_flower_foot, "field 'tvFlowerFoot'", TextView.class);
        target.rvFlower = Utils.findRequiredViewAsType(source, R.id.rv_flower, "field 'rvFlower'", RecyclerView.class);
        target.llCake = Utils.findRequiredViewAsType(source, R.id.ll_cake, "field 'llCake'", LinearLayout.class);
        target.tvCake = Utils.findRequiredViewAsType(source, R.id.tv_cake, "field 'tvCake'", TextView.class);
        target.tvCakeFoot = Utils.findRequiredViewAsType(source, R.id.tv_cake_foot, "field 'tvCakeFoot'", TextView.class);
        target.rvCake = Utils.findRequiredViewAsType(source, R.id.rv_cake, "field 'rvCake'", RecyclerView.class);
        target.rvCakeBrand = Utils.findRequiredViewAsType(source, R.id.rv_cake_brand, "field 'rvCakeBrand'", RecyclerView.class);
        target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.tvGiftFoot = Utils.findRequiredViewAsType(source, R.id.tv_gift_foot, "field 'tvGiftFoot'", TextView.class);
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        target.llSD = Utils.findRequiredViewAsType(source, R.id.ll_sd, "field 'llSD'", LinearLayout.class);
        target.tvSD = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSD'", TextView.class);
        target.tvSDFoot = Utils.findRequiredViewAsType(source, R.id.tv_sd_foot, "field 'tvSDFoot'", TextView.class);
        target.rvSD = Utils.findRequiredViewAsType(source, R.id.rv_sd, "field 'rvSD'", RecyclerView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvMoreUs = Utils.findRequiredViewAsType(source, R.id.tv_more_us, "field 'tvMoreUs'", TextView.class);
        target.llFirstAddress = Utils.findRequiredViewAsType(source, R.id.ll_first_address, "field 'llFirstAddress'", LinearLayout.class);
        target.tvFirstAddress = Utils.findRequiredViewAsType(source, R.id.tv_first_address, "field 'tvFirstAddress'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.bannerCenter = Utils.findRequiredViewAsType(source, R.id.banner_center, "field 'bannerCenter'", Banner.class);
        view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
        target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
        rlKefuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCenter01 = Utils.findRequiredViewAsType(source, R.id.tv_center_01, "field 'tvCenter01'", TextView.class);
        target.tvCenter02 = Utils.findRequiredViewAsType(source, R.id.tv_center_02, "field 'tvCenter02'", TextView.class);
        target.tvCenter03 = Utils.findRequiredViewAsType(source, R.id.tv_center_03, "field 'tvCenter03'", TextView.class);
        target.rvCenterType = Utils.findRequiredViewAsType(source, R.id.rv_center_type, "field 'rvCenterType'", RecyclerView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        // tvMessage must be a MarqueeTextView or subclass in the layout; a plain TextView with id
        // tv_message would fail the class check and abort the binding.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", MarqueeTextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        // This is the last clickable view; once its listener is attached, the constructor has
        // written all fifty target fields and eight listeners.
        view = Utils.findRequiredView(source, R.id.iv_home_coupon, "field 'ivHomeCoupon' and method 'onViewClicked'");
        target.ivHomeCoupon = Utils.castView(view, R.id.iv_home_coupon, "field 'ivHomeCoupon'", ImageView.class);
        ivHomeCouponClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases the bindings; a second call throws IllegalStateException because the first call
     * already set target to null.
     */
    @Override
    public void unbind() {
        FragmentNewJX target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first marks the binder as used, while the local copy is still used
        // for the resets below.
        this.target = null;

        // Nulling every field lets the views be collected even while the fragment object lives on;
        // fragment code that reads these fields after unbind will see null.
        target.refreshLayout = null;
        target.viewHeadBg = null;
        target.rlShopcar = null;
        target.tvCitySelect = null;
        target.rlHome = null;
        target.tvShopcarNum = null;
        target.rlSearch = null;
        target.ivHeadCenter = null;
        target.rlBackTop = null;
        target.llBackTop = null;
        target.tvBdAddress = null;
        target.tvSureCity = null;
        target.tvSetAdd = null;
        target.banner = null;
        target.contentScrollView = null;
        target.rvType = null;
        target.llFlower = null;
        target.tvFlower = null;
        target.tvFlowerFoot = null;
        target.rvFlower = null;
        target.llCake = null;
        target.tvCake = null;
        target.tvCakeFoot = null;
        target.rvCake = null;
        target.rvCakeBrand = null;
        target.llGift = null;
        target.tvGift = null;
        target.tvGiftFoot = null;
        target.rvGift = null;
        target.llSD = null;
        target.tvSD = null;
        target.tvSDFoot = null;
        target.rvSD = null;
        target.tvYear = null;
        target.tvMoreUs = null;
        target.llFirstAddress = null;
        target.tvFirstAddress = null;
        target.rlHead = null;
        target.bannerCenter = null;
        target.rlKefu = null;
        target.tvCenter01 = null;
        target.tvCenter02 = null;
        target.tvCenter03 = null;
        target.rvCenterType = null;
        target.llCenter = null;
        target.ivMessage = null;
        target.tvMessage = null;
        target.tvMessageTitle = null;
        target.llMessage = null;
        target.ivHomeCoupon = null;

        // Each listener captures target. Leaving them attached would keep the fragment reachable
        // from its views and still deliver clicks to it after its fields are null, so each
        // listener is removed and then its holder field is dropped.
        rlShopcarClickView.setOnClickListener(null);
        rlShopcarClickView = null;
        tvCitySelectClickView.setOnClickListener(null);
        tvCitySelectClickView = null;
        rlSearchClickView.setOnClickListener(null);
        rlSearchClickView = null;
        rlBackTopClickView.setOnClickListener(null);
        rlBackTopClickView = null;
        tvSureCityClickView.setOnClickListener(null);
        tvSureCityClickView = null;
        tvSetAddClickView.setOnClickListener(null);
        tvSetAddClickView = null;
        rlKefuClickView.setOnClickListener(null);
        rlKefuClickView = null;
        ivHomeCouponClickView.setOnClickListener(null);
        ivHomeCouponClickView = null;
    }
}
