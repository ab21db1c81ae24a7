/*
 * Connects views in a fragment's layout to FragmentNewXG. The constructor resolves thirty-two ids
 * in the source view tree into the target's fields and sends clicks on eleven of them to the
 * target's single onViewClicked method through debouncing listeners. The clickable views are also
 * kept in private fields, so unbind can reach them after the target's fields are cleared. unbind
 * must be called once after construction; it forgets the target, nulls every field it set and
 * detaches every listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, giving the owner one call that undoes every assignment and
 * listener made by the constructor.
 */
public class FragmentNewXG_ViewBinding implements Unbinder {
    /**
     * This reference is null after unbind, and that null is what makes a second unbind throw.
     */
    private FragmentNewXG target;

    /**
     * There is one holder per clickable view, eleven in all, so listeners can be removed in unbind
     * even if the fragment reassigns its own fields in the meantime.
     */
    private View ivKefuClickView;
    private View rlShopcarClickView;
    private View viewBGClickView;
    private View llSXClickView;
    private View llTJClickView;
    private View llSaleClickView;
    private View llNewClickView;
    private View llJGClickView;
    private View llAddressClickView;
    private View tvClearClickView;
    private View ivSearchClickView;

    /**
     * Lookups run in this order and stop at the first id that is missing or of the wrong class,
     * throwing IllegalStateException with the quoted field description; the target keeps whatever
     * was assigned before the failure.
     */
    public FragmentNewXG_ViewBinding(final FragmentNewXG target, View source) {
        this.target = target;

        View view;
        // Binding starts with the clickable ivKefu and rlShopcar, so a missing iv_kefu id fails
        // before any target field is written.
        view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
        target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        ivKefuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onViewClicked'");
        target.rlShopcar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
        rlShopcarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The refresh layout is bound without a listener; only views passed to setOnClickListener
        // in this constructor forward clicks.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
        // tvCitySelect is resolved from R.id.tv_address, not from an id matching its name;
        // renaming either side means updating this line.
        target.tvCitySelect = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvCitySelect'", TextView.class);
        // rlBackTop is checked as a LinearLayout here, so the rl_back_top element in this layout
        // must be a LinearLayout or subclass, unlike the RelativeLayout bound under the same name
        // in FragmentNewJX_ViewBinding.
        target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", LinearLayout.class);
        target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // viewBG is stored as the plain View with no castView, so there is no class check for
        // R.id.view_bg and any view type there binds.
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBG' and method 'onViewClicked'");
        target.viewBG = view;
        viewBGClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llBrandList = Utils.findRequiredViewAsType(source, R.id.ll_brand_list, "field 'llBrandList'", LinearLayout.class);
        target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sx, "field 'llSX' and method 'onViewClicked'");
        target.llSX = Utils.castView(view, R.id.ll_sx, "field 'llSX'", LinearLayout.class);
        llSXClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivSX = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'ivSX'", ImageView.class);
        // Several ids differ from their field names (tv_tuijian to tvTJ here, tv_jiage to tvJG and
        // ll_jiage to llJG below), so searching the layout by field name will not find them.
        target.tvTJ = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTJ'", TextView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        // ll_tuijian, ll_sale and ll_new each get their own listener but share onViewClicked, so
        // the handler receives the tapped LinearLayout and must distinguish it from the argument.
        view = Utils.findRequiredView(source, R.id.ll_tuijian, "field 'llTJ' and method 'onViewClicked'");
        target.llTJ = Utils.castView(view, R.id.ll_tuijian, "field 'llTJ'", LinearLayout.class);
        llTJClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
        target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
        llSaleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
        target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
        llNewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivTJ = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'ivTJ'", ImageView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
        target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
        target.tvJG = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJG'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jiage, "field 'llJG' and method 'onViewClicked'");
        target.llJG = Utils.castView(view, R.id.ll_jiage, "field 'llJG'", LinearLayout.class);
        llJGClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivJG = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJG'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        // tvClear and ivSearch are the last two clickable views; a tap on either is debounced
        // against taps on every other debounced view, not just itself.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, since the first call set target to null.
     */
    @Override
    public void unbind() {
        FragmentNewXG target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's own reference first marks it as used, while the local copy carries
        // out the resets below.
        this.target = null;

        // Resets all thirty-two fields the constructor wrote, including viewBG, so the fragment no
        // longer references any of these views through them.
        target.ivKefu = null;
        target.rlShopcar = null;
        target.refreshLayout = null;
        target.rvList = null;
        target.tvShopcarNum = null;
        target.tvCitySelect = null;
        target.rlBackTop = null;
        target.rvBrand = null;
        target.llType = null;
        target.viewBG = null;
        target.llBrandList = null;
        target.tvSx = null;
        target.llSX = null;
        target.ivSX = null;
        target.tvTJ = null;
        target.tvSale = null;
        target.tvNew = null;
        target.llTJ = null;
        target.llSale = null;
        target.llNew = null;
        target.ivTJ = null;
        target.ivNew = null;
        target.ivSale = null;
        target.tvJG = null;
        target.llJG = null;
        target.ivJG = null;
        target.llAddress = null;
        target.ivAddress = null;
        target.tvClear = null;
        target.rvLeft = null;
        target.rlHead = null;
        target.ivSearch = null;

        // Each listener captures target; removing all eleven stops clicks from reaching a fragment
        // whose fields are now null and stops the views from keeping it reachable. Nulling the
        // holders afterwards leaves the binder with no views either.
        ivKefuClickView.setOnClickListener(null);
        ivKefuClickView = null;
        rlShopcarClickView.setOnClickListener(null);
        rlShopcarClickView = null;
        viewBGClickView.setOnClickListener(null);
        viewBGClickView = null;
        llSXClickView.setOnClickListener(null);
        llSXClickView = null;
        llTJClickView.setOnClickListener(null);
        llTJClickView = null;
        llSaleClickView.setOnClickListener(null);
        llSaleClickView = null;
        llNewClickView.setOnClickListener(null);
        llNewClickView = null;
        llJGClickView.setOnClickListener(null);
        llJGClickView = null;
        llAddressClickView.setOnClickListener(null);
        llAddressClickView = null;
        tvClearClickView.setOnClickListener(null);
        tvClearClickView = null;
        ivSearchClickView.setOnClickListener(null);
        ivSearchClickView = null;
    }
}
