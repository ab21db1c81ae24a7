/*
 * Shopping-cart screen: it loads the cart from the server and draws either the filled cart or an
 * empty-cart layout, and it sends select, delete, add, submit and count requests. Every request
 * goes through YUCallServer with the shared httpListener, and its `what` code picks the parsing
 * branch: 0 list, 1 change, 2 submit, 3 add, 4 change-then-submit, 11 cart count. Parsed beans are
 * kept in fields, and MyHandler applies them to the views, mostly by calling requestData again so
 * the screen is redrawn from a fresh list. lazyLoad must have run first, because views and
 * myHandler are null until then and replies that would post a handler message are dropped. The
 * itemCodes, clearItemCodes and isAllSelect fields are rebuilt from each rendered list and read by
 * the select-all and clear buttons.
 */
package com.raltenia.xhlpw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.activity.OrderWriteActivity;
import com.raltenia.xhlpw.adapter.ShopCarBuyOtherAdapter;
import com.raltenia.xhlpw.adapter.ShopCarDtosAdapter;
import com.raltenia.xhlpw.adapter.ShopCarHotAdapter;
import com.raltenia.xhlpw.adapter.ShopCarNotSendAdapter;
import com.raltenia.xhlpw.adapter.ThinkYouLikeAdapter;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.bean.AddShopCarBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.ShopCarEvent;
import com.raltenia.xhlpw.bean.ShopCarListBean;
import com.raltenia.xhlpw.bean.ShopCarNumBean;
import com.raltenia.xhlpw.dialog.AddressDetailDialog;
import com.raltenia.xhlpw.dialog.DeleteShopCarDialog;
import com.raltenia.xhlpw.interfaces.AddShopCarListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.Loginutils;
import com.raltenia.xhlpw.utils.QuickClickUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The buy-other and hot product adapters get this fragment as their AddShopCarListener, so a tap
 * on one of their items comes back through addShopCarListener.
 */
public class ShopCarFragment extends BaseFragment implements View.OnClickListener, AddShopCarListener {

    /**
     * Holds the fragment made by the latest newInstance call; each call replaces it.
     */
    private static ShopCarFragment fourFragment;

    private LinearLayout llHasData, llTJData;
    private TextView tvNullCarLogin;
    private RelativeLayout rlNullLogin;

    private SmartRefreshLayout refreshLayout;

    private TextView tvSubmit;
    private RecyclerView recyclerDtos;
    private TextView tvTotalPrice;
    private LinearLayout llAllSelected;
    private ImageView ivAllSelected;
    private TextView tvClear;

    private LinearLayout rlJiesuan;

    private MyHandler myHandler;

    private LinearLayout llNullList;

    private RecyclerView recyclerLike;

    private LinearLayout llJG;
    private LinearLayout llNotSend;
    private RecyclerView rvNotSend;

    private LinearLayoutManager linearLayoutManagerLeft;
    private LinearLayoutManager linearLayoutManagerRight;
    private RecyclerView recyclerLeft, recyclerRight;

    private TextView tvLeft, tvRight, tvFestivalCartTips;

    private LinearLayout llHualan;
    private TextView tvHualan;

    private SkeletonScreen skeletonScreen;

    private View bottom;
    private ImageView back;

    private ShopCarBuyOtherAdapter shopCarBuyOtherAdapter;
    private ShopCarHotAdapter shopCarHotAdapter;
    private ShopCarDtosAdapter shopCarDtosAdapter;
    private ThinkYouLikeAdapter thinkYouLikeAdapter;
    private TextView tvName;
    private TextView tvAddress, tvToHome, tvRefresh;

    /**
     * A true showHead shows the back button, which also changes how tv_to_home returns to the home
     * tab in onClick.
     */
    public static ShopCarFragment newInstance(boolean showHead) {
        fourFragment = new ShopCarFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("DATA", showHead);
        // lazyLoad decides the back button from this instance's "DATA" argument.
        fourFragment.setArguments(bundle);
        return fourFragment;
    }

    /**
     * Binds every view, wires click listeners and sets up the list layouts, then covers llMain
     * with a skeleton until the first list reply. llMain must be found before Skeleton.bind below.
     * myHandler is only created while an activity is attached.
     */
    @Override
    protected void lazyLoad() {
        bottom = mRootView.findViewById(R.id.bottom);
        back = mRootView.findViewById(R.id.back);
        back.setOnClickListener(this);

        // Needs the arguments bundle set by newInstance; a fragment built without it has null
        // arguments and this call would throw.
        boolean showHead = getArguments().getBoolean("DATA");

        if (!showHead) {
            back.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
        llTop = mRootView.findViewById(R.id.ll_top);
        // Pads the top bar by the status-bar height that ImmersionBar reports, so the bar's
        // content sits below the status bar.
        llTop.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);

        tvAddress = mRootView.findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);

        llMain = mRootView.findViewById(R.id.ll_main);

        llNotSend = mRootView.findViewById(R.id.ll_not_send);
        rvNotSend = mRootView.findViewById(R.id.rv_not_send);

        llAllSelected = mRootView.findViewById(R.id.ll_all_selected);
        llAllSelected.setOnClickListener(this);
        ivAllSelected = mRootView.findViewById(R.id.iv_all_seleted);
        llNullList = mRootView.findViewById(R.id.ll_null_list);
        llJG = mRootView.findViewById(R.id.ll_jg);
        tvClear = mRootView.findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(this);
        initRecycler(rvNotSend);
        initRefresh();
        recyclerDtos = mRootView.findViewById(R.id.recycler_list);
        initRecycler(recyclerDtos);
        tvTotalPrice = mRootView.findViewById(R.id.tv_final_price);
        llHasData = mRootView.findViewById(R.id.ll_has_data);
        llTJData = mRootView.findViewById(R.id.ll_tj_data);
        tvNullCarLogin = mRootView.findViewById(R.id.tv_null_car_login);
        tvNullCarLogin.setOnClickListener(this);
        rlNullLogin = mRootView.findViewById(R.id.rl_null_login);
        tvSubmit = mRootView.findViewById(R.id.tv_shopping);
        tvSubmit.setOnClickListener(this);
        rlJiesuan = (LinearLayout) mRootView.findViewById(R.id.layout_jiesuan);


        // The two horizontal rows show the buy-other products (left) and the hot products (right)
        // that setContent fills; nested scrolling is off so they scroll inside the outer layout.
        linearLayoutManagerLeft = new LinearLayoutManager(getActivity());
        linearLayoutManagerLeft.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLeft = (RecyclerView) mRootView.findViewById(R.id.recycle_left);
        recyclerLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerLeft.setHasFixedSize(true);
        recyclerLeft.setNestedScrollingEnabled(false);

        linearLayoutManagerRight = new LinearLayoutManager(getActivity());
        linearLayoutManagerRight.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRight = (RecyclerView) mRootView.findViewById(R.id.recycle_right);
        recyclerRight.setLayoutManager(linearLayoutManagerRight);
        recyclerRight.setHasFixedSize(true);
        recyclerRight.setNestedScrollingEnabled(false);

        recyclerLike = mRootView.findViewById(R.id.recycle_like);
        // Two-column grid for the recommendation list that setNullData shows when the cart is
        // empty.
        recyclerLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerLike.setHasFixedSize(true);
        recyclerLike.setNestedScrollingEnabled(false);


        tvLeft = (TextView) mRootView.findViewById(R.id.tv_left);
        tvRight = (TextView) mRootView.findViewById(R.id.tv_right);
        tvFestivalCartTips = mRootView.findViewById(R.id.tv_FestivalCartTips);
        llHualan = mRootView.findViewById(R.id.ll_hualan_tag);
        tvHualan = mRootView.findViewById(R.id.tv_hualan_tag);
        tvRefresh = mRootView.findViewById(R.id.tv_refresh);
        tvRefresh.setOnClickListener(this);
        tvToHome = mRootView.findViewById(R.id.tv_to_home);
        tvToHome.setOnClickListener(this);

        // The skeleton_list placeholder stays until MyHandler message 0 hides it, or until
        // onFailed hides it for a failed list request.
        skeletonScreen = Skeleton.bind(llMain)
                .load(R.layout.skeleton_list)
                .color(R.color.color_f7f9fa)
                .duration(500)
                .show();
        if (getActivity() != null) {
            myHandler = new MyHandler(getActivity());
        }
        // The same "ShoppingCartView" point is recorded again by onHiddenChanged each time the
        // fragment is shown.
        BuryPointUtils.initResponsePoint("ShoppingCartView");

    }


    /**
     * Load-more is turned off, so only pull-to-refresh fires; it reloads the list with an empty
     * addId. The spinner is stopped in httpListener, both in the what-0 success branch and in
     * onFailed.
     */
    private void initRefresh() {
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新事件
                requestData("");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载更多事件

            }
        });
    }

    /**
     * Delivered on the main thread only while registered, which is between onResume and onPause.
     * The event's fields are sent as a what-1 change, so the reply takes the same path as select
     * and delete: MyHandler message 1 reloads the list and the badge count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent event) {
        LogUtil.e("FourNativeFragment", event.getItemCode());
        //跟新购物车数据
        postChangeShopcar(1, event.getItemCode(), event.getOperationStatus(), event.getQuantity(), event.getPromotionId(), event.getNewItemCode(), event.getSelectOrNo());
    }


    /**
     * Set by setContent to true when at least one cart item has a nonzero IsChooseBuy.
     */
    private boolean isHasCheck;

    /**
     * Empty-cart layout: hides the price bar, cart list and checkout bar, and shows the
     * recommendations and the empty-list view. Any exception, such as a null datas or cartInfo in
     * the reply, is caught and printed, so visibility changes made before it stay in place.
     */
    private void setNullData() {
        try {
            llJG.setVisibility(View.GONE);
            recyclerDtos.setVisibility(View.GONE);
            rlJiesuan.setVisibility(View.GONE);
            llTJData.setVisibility(View.VISIBLE);
            llNullList.setVisibility(View.VISIBLE);

            // The recommendation adapter is created once and refreshed with upData after that; an
            // empty or null list leaves the grid as it was.
            if (shopCarListBean.getDatas().getRecommendList() != null && shopCarListBean.getDatas().getRecommendList().size() > 0) {
                if (thinkYouLikeAdapter == null) {
                    thinkYouLikeAdapter = new ThinkYouLikeAdapter(getActivity(), shopCarListBean.getDatas().getRecommendList());
                    recyclerLike.setAdapter(thinkYouLikeAdapter);
                } else {
                    thinkYouLikeAdapter.upData(shopCarListBean.getDatas().getRecommendList());
                }
            }

            // Unavailable items get a new adapter each render, and clearItemCodes is rebuilt from
            // their product codes so the tv_clear delete sends exactly the items shown here.
            if (shopCarListBean.getDatas().getCartInfo().getNotAvailableCart() != null && shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().size() > 0) {
                clearItemCodes = new ArrayList<>();
                llNotSend.setVisibility(View.VISIBLE);
                rvNotSend.setAdapter(new ShopCarNotSendAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getNotAvailableCart()));
                for (int i = 0; i < shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().size(); i++) {
                    // The added "" turns the product code into a String whatever type
                    // getProductCode returns.
                    clearItemCodes.add(shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().get(i).getProductCode() + "");
                }
            } else {
                llNotSend.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LinearLayout llMain;
    private TextView tvToShop;

    /**
     * Filled-cart layout. It draws every section from shopCarListBean and also recomputes
     * itemCodes and the select-all state. Exceptions are caught and printed the same way as in
     * setNullData.
     */
    private void setContent() {
        try {
            llJG.setVisibility(View.VISIBLE);
            llTJData.setVisibility(View.GONE);
            recyclerDtos.setVisibility(View.VISIBLE);
            llNullList.setVisibility(View.GONE);
            rlJiesuan.setVisibility(View.VISIBLE);

            // The total is shown exactly as the server sends it, with no local formatting or
            // summing.
            tvTotalPrice.setText(shopCarListBean.getDatas().getCartInfo().getTotalMoney() + "");

            if (shopCarDtosAdapter == null) {
                shopCarDtosAdapter = new ShopCarDtosAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getPcDtos());
                recyclerDtos.setAdapter(shopCarDtosAdapter);
            } else {
                shopCarDtosAdapter.upData(shopCarListBean.getDatas().getCartInfo().getPcDtos());
            }

            // The loop only ever clears isAllSelect, which requestData set to true before the
            // request. Example: three items with IsChooseBuy 1, 0 and 1 give isAllSelect false,
            // isHasCheck true and three codes in itemCodes.
            isHasCheck = false;

            itemCodes = new ArrayList<>();
            // itemCodes collects the product codes of every item in every pcDtos group; the
            // select-all toggle sends this whole list.
            for (int i = 0; i < shopCarListBean.getDatas().getCartInfo().getPcDtos().size(); i++) {
                for (int m = 0; m < shopCarListBean.getDatas().getCartInfo().getPcDtos().get(i).getCartList().size(); m++) {
                    itemCodes.add(shopCarListBean.getDatas().getCartInfo().getPcDtos().get(i).getCartList().get(m).getProductCode() + "");
                    if (shopCarListBean.getDatas().getCartInfo().getPcDtos().get(i).getCartList().get(m).getIsChooseBuy() == 0) {
                        isAllSelect = false;
                    } else {
                        isHasCheck = true;
                    }
                }
            }

            // The blue check means every item is chosen and the gray check means at least one is
            // not; tapping llAllSelected sends the opposite state.
            if (isAllSelect) {
                ivAllSelected.setImageResource(R.drawable.check_blue);
            } else {
                ivAllSelected.setImageResource(R.drawable.check_gray);
            }
            llAllSelected.setVisibility(View.VISIBLE);


            // The festival tip row is shown only when the server text is not blank.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips())) {
                tvFestivalCartTips.setVisibility(View.VISIBLE);
                tvFestivalCartTips.setText(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips());
            } else {
                tvFestivalCartTips.setVisibility(View.GONE);
            }


            // The buy-other row gets its title only when the tab name is not blank. Its adapter is
            // created on first use with this fragment as listener; an empty product list leaves
            // the adapter's current items untouched.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName())) {
                tvLeft.setText(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName());
                if (shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct() != null && shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct().size() > 0) {
                    if (shopCarBuyOtherAdapter == null) {
                        shopCarBuyOtherAdapter = new ShopCarBuyOtherAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct(), this);
                        recyclerLeft.setAdapter(shopCarBuyOtherAdapter);
                    } else {
                        shopCarBuyOtherAdapter.upData(shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct());
                    }
                }
            }

            // Works like the buy-other row, but with the hot tab name and hot products in the
            // right-hand list.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getHotTabName())) {
                tvRight.setText(shopCarListBean.getDatas().getCartInfo().getHotTabName());
                if (shopCarListBean.getDatas().getCartInfo().getHotProduct() != null && shopCarListBean.getDatas().getCartInfo().getHotProduct().size() > 0) {
                    if (shopCarHotAdapter == null) {
                        shopCarHotAdapter = new ShopCarHotAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getHotProduct(), this);
                        recyclerRight.setAdapter(shopCarHotAdapter);
                    } else {
                        shopCarHotAdapter.upData(shopCarListBean.getDatas().getCartInfo().getHotProduct());
                    }
                }
            }

            // llHualan is shown only for non-blank getBusinessFlowerNotice text.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice())) {
                llHualan.setVisibility(View.VISIBLE);
                tvHualan.setText(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice());
            } else {
                llHualan.setVisibility(View.GONE);
            }

            // The same unavailable-item block as in setNullData, so the section and clearItemCodes
            // are set for both layouts.
            if (shopCarListBean.getDatas().getCartInfo().getNotAvailableCart() != null && shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().size() > 0) {
                clearItemCodes = new ArrayList<>();
                llNotSend.setVisibility(View.VISIBLE);
                rvNotSend.setAdapter(new ShopCarNotSendAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getNotAvailableCart()));
                for (int i = 0; i < shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().size(); i++) {
                    clearItemCodes.add(shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().get(i).getProductCode() + "");
                }
            } else {
                llNotSend.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Vertical list with fixed size and nested scrolling off, so it scrolls with the enclosing
     * layout instead of on its own.
     */
    private void initRecycler(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
    }


    /**
     * Runs when the host shows or hides this fragment. On show it records the response point,
     * refreshes the city label, reloads the list and logs the "umeng_enter_cart" event.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("shopcarhidden", hidden + "");
        if (!hidden) {
            // The try catches the case where tvAddress is still null because lazyLoad has not run
            // yet.
            try {
                BuryPointUtils.initResponsePoint("ShoppingCartView");
                tvAddress.setText(UserConfig.getInstantce().getCity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestData("");
            MobclickAgent.onEvent(getActivity(), "umeng_enter_cart");
        }

    }


    /**
     * Each resume registers for ShopCarEvent, refreshes the city label and reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtil.e("shopcarresume", "shopcarresume");
        try {
            tvAddress.setText(UserConfig.getInstantce().getCity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestData("");
    }

    /**
     * Unregisters so cart events are not delivered to a paused fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called by the buy-other and hot adapters with the tapped item's code; the add reply arrives
     * as what 3.
     */
    @Override
    public void addShopCarListener(String itemCode) {
        addShopCarData(itemCode);
    }


    /**
     * Applies parsed replies to the views; msg.what matches the request that produced it. Message
     * 0 draws the list, 1 follows a successful change or add, and 2 follows an accepted submit.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int activityRequestCode) {
            switch (msg.what) {
                case 0:
                    // The skeleton shown in lazyLoad is hidden here once a list response with
                    // status "0" and dataStatus 0 arrives; onFailed hides it if the request fails.
                    skeletonScreen.hide();
                    // isNull stays true unless pcDtos has at least one group; it picks the empty
                    // layout and decides the login prompt.
                    boolean isNull = true;
                    if (shopCarListBean.getDatas().getCartInfo().getPcDtos() != null && shopCarListBean.getDatas().getCartInfo().getPcDtos().size() > 0) {
                        isNull = false;
                        LogUtil.e("shopCarListBean", "有");
                        setContent();
                        if (back.getVisibility() == View.VISIBLE) {
                        } else {

                        }
                    } else {
                        LogUtil.e("shopCarListBean", "没有");
                        setNullData();
                    }
                    // The login prompt shows only for a user who is not logged in and has an empty
                    // cart.
                    if (UserConfig.getInstantce().getIsLogin()) {
                        rlNullLogin.setVisibility(View.GONE);
                    } else {
                        if (isNull) {
                            rlNullLogin.setVisibility(View.VISIBLE);
                        } else {
                            rlNullLogin.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Shows the new cart amount from the change reply at once, then reloads the list
                // and the badge count.
                case 1:
                    // Add replies (what 3) also post message 1 without setting shopcarchangeBean,
                    // so it may still be null here.
                    if (shopcarchangeBean != null && shopcarchangeBean.getDatas() != null) {
                        tvTotalPrice.setText(shopcarchangeBean.getDatas().getCartAmount() + "");
                    }
                    requestData("");
                    reFreshCar();
                    break;
                // Opens the order-writing screen after the server accepts the submit.
                case 2:
                    startActivity(OrderWriteActivity.class, false);
                    break;
            }
        }
    }

    /**
     * Reset to true by requestData, cleared by setContent when any item is not chosen, and flipped
     * by the select-all button just before its request is sent.
     */
    boolean isAllSelect = true;
    /**
     * Product codes of every cart item from the last setContent.
     */
    private ArrayList<String> itemCodes = new ArrayList<>();
    /**
     * Product codes of the unavailable items from the last render; tv_clear deletes these.
     */
    private ArrayList<String> clearItemCodes = new ArrayList<>();

    /**
     * A single listener handles every request of this fragment and branches on the `what` code
     * given to YUCallServer.add. A blank body does nothing in any branch.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 0:
                    LogUtil.e("fourNative0", "response.get()");
                    // The refresh spinner is stopped before the body is checked, so a blank reply
                    // also ends it.
                    if (refreshLayout != null && refreshLayout.isRefreshing())
                        refreshLayout.finishRefresh();
                    if (StringUtils.isBlank(response.get())) {

                    } else {
                        // The field is replaced even when the status checks below fail, so later
                        // code such as addShopCarData's fType and the address dialog reads this
                        // newest bean even if it was not drawn.
                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                        });
                        // Only status "0" with dataStatus 0 posts message 0; any other reply
                        // leaves the screen as it was.
                        if (shopCarListBean != null && "0".equals(shopCarListBean.getStatus())) {
                            if (shopCarListBean.getDataStatus() == 0) {
                                if (myHandler != null)
                                    myHandler.sendEmptyMessage(0);
                            }
                        }
                    }
                    break;
                case 1:
                    if (StringUtils.isBlank(response.get())) {

                    } else {
                        // A successful change posts message 1; any other reply shows a type-2
                        // toast with errMsg.
                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (shopcarchangeBean != null && "0".equals(shopcarchangeBean.getStatus())
                                && shopcarchangeBean.getDataStatus() == 0) {
                            if (myHandler != null)
                                myHandler.sendEmptyMessage(1);
                        } else {
                            MyToastView.MakeMyToast(getActivity(), 2, shopcarchangeBean.getErrMsg());
                        }
                    }
                    break;
                case 2:
                    if (StringUtils.isBlank(response.get())) {

                    } else {
                        // Three outcomes: status "0" with dataStatus 0 opens the order screen;
                        // status "0" with another dataStatus shows a type-1 toast with datas'
                        // message; any other status shows a type-2 toast with errMsg.
                        submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (submitBean != null) {
                            if ("0".equals(submitBean.getStatus())) {
                                if (submitBean.getDataStatus() == 0) {
                                    if (myHandler != null)
                                        myHandler.sendEmptyMessage(2);
                                } else {
                                    MyToastView.MakeMyToast(getActivity(), 1, submitBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(getActivity(), 2, submitBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 3:
                    if (StringUtils.isBlank(response.get())) {

                    } else {
                        AddShopCarBean bean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (bean != null && "0".equals(bean.getStatus())) {
                            // For this bean dataStatus is compared as the string "0", while the
                            // other beans compare it as an int.
                            if ("0".equals(bean.getDataStatus())) {
                                //更新购物车
                                if (myHandler != null)
                                    myHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    break;
                case 4:
                    if (StringUtils.isBlank(response.get())) {

                    } else {
                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        // After a successful change it posts message 1, then clicks tvSubmit,
                        // which calls postShopCar. The submit request is sent at once, before the
                        // handler reloads the list.
                        if (shopcarchangeBean != null && "0".equals(shopcarchangeBean.getStatus())
                                && shopcarchangeBean.getDataStatus() == 0) {
                            if (myHandler != null) {
                                myHandler.sendEmptyMessage(1);
                                tvSubmit.performClick();
                            }
                        } else {
                            MyToastView.MakeMyToast(getActivity(), 2, shopcarchangeBean.getErrMsg());
                        }
                    }
                    break;
                case 11:
                    // Cart-count reply: when BeanUtils accepts both status fields, the count is
                    // sent as text to MainActivity's badge.
                    LogUtil.e("shopcarNNN", response.get());
                    if (StringUtils.isBlank(response.get())) {

                    } else {
                        if (!StringUtils.isBlank(response.get())) {
                            ShopCarNumBean bean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                            });
                            if (bean != null) {
                                if (BeanUtils.checkStatus(bean.getStatus())) {
                                    if (BeanUtils.checkDataStatus(bean.getDataStatus())) {
                                        MainActivity.setShopcarNum(bean.getDatas().getCartNum() + "");
                                    }
                                }
                            }
                        }
                    }
                    break;
            }

        }

        // Only the list request (what 0) has failure handling, which stops the refresh spinner and
        // hides the skeleton; other failed requests change nothing on screen.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 0) {
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                if (skeletonScreen != null)
                    skeletonScreen.hide();
            }
        }
    };
    /**
     * Latest change reply; MyHandler message 1 reads its cart amount.
     */
    private BaseContentBean shopcarchangeBean;
    private BaseContentBean submitBean;
    /**
     * Latest list reply. Both render methods, the address dialog and addShopCarData read it.
     */
    private ShopCarListBean shopCarListBean;

    private LinearLayout llTop;
    /**
     * Kept so resetSelectedAddress can dismiss the dialog from inside its own callbacks.
     */
    private AddressDetailDialog addressPickerView;
    private String toState = "";
    private String toCity = "";
    private String toArea = "";
    private String toAreaCode = "";

    /**
     * Checkout sends operationStatus "submit" to the same control URL as the other cart changes;
     * the reply is handled as what 2.
     */
    private void postShopCar() {
        Request<String> poioRequest = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        poioRequest.add("operationStatus", "submit");

        YUCallServer.getRequestInstantce();
        YUCallServer.add(getActivity(), 2, poioRequest, httpListener, false, true);
    }

    /**
     * All values are sent as strings, with empty strings for unused fields. Example: turning
     * select-all off sends the joined itemCodes, "choose", quantity "1" and selectOrNo "0". The
     * `what` value chooses the reply branch, 1 or 4.
     */
    private void postChangeShopcar(int what, String itemCode, String operationStatus, String quantity, String promotionId, String newItemCode, String selectOrNo) {
        Request<String> poioRequest = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        poioRequest.add("itemCode", itemCode);
        poioRequest.add("operationStatus", operationStatus);
        poioRequest.add("quantity", quantity);
        poioRequest.add("promotionId", promotionId);
        poioRequest.add("newItemCode", newItemCode);
        poioRequest.add("selectOrNo", selectOrNo);

        YUCallServer.getRequestInstantce();
        YUCallServer.add(getActivity(), what, poioRequest, httpListener, false, true);
    }


    /**
     * Adds one unit of the item from a recommendation row. The reply is handled as what 3.
     */
    private void addShopCarData(String itemCode) {
        Request<String> poioRequest = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        poioRequest.add("source", "cart");
        poioRequest.add("itemCode", itemCode);///商品编号
        poioRequest.add("actionType", "");
        poioRequest.add("num", "1");//商品数量
        // Needs a loaded shopCarListBean; the adapters that call this only exist after setContent
        // has drawn one.
        poioRequest.add("fType", shopCarListBean.getDatas().getCartInfo().getFType());

        YUCallServer.getRequestInstantce();
        YUCallServer.add(getActivity(), 3, poioRequest, httpListener, false, true);
    }

    /**
     * addId is "" for normal reloads, "0" after a region is picked from the picker, or the id of a
     * chosen saved address. The area code is read from UserConfig, so address callbacks must write
     * it before calling here.
     */
    private void requestData(String addId) {
        // Reset before each reload so setContent can work out select-all again from the new list.
        isAllSelect = true;
        Request<String> poioRequest = NoHttp.createStringRequest(YUHttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        poioRequest.add("areaCode", UserConfig.getInstantce().getAreaCode());
        poioRequest.add("addId", addId);
        YUCallServer.getRequestInstantce();
        YUCallServer.add(getActivity(), 0, poioRequest, httpListener, false,false);

    }

    /**
     * Asks for the cart item count, which the what-11 branch pushes to the MainActivity badge.
     */
    private void reFreshCar() {
        LogUtil.e("shopcarrefreshcar", "shopcarrefreshcar");
        Request<String> poioRequest = NoHttp.createStringRequest(YUHttpUrls.URL_USER_CART, RequestMethod.POST);
        // Sends the current time in milliseconds as the "time" parameter.
        poioRequest.add("time", System.currentTimeMillis());
        YUCallServer.getRequestInstantce();
        YUCallServer.add(getActivity(), 11, poioRequest, httpListener, false, false);
    }

    /**
     * Routes clicks from the views wired in lazyLoad by id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.tv_null_car_login:
                Loginutils.toLogin(getActivity());
                break;
            case R.id.tv_shopping:
                //跳转结算
                postShopCar();
                break;
            // Once the dialog's callback runs, all unavailable items are deleted in one "delete"
            // request; the reply reloads the cart through message 1.
            case R.id.tv_clear:
                //清除失效宝贝
                new DeleteShopCarDialog(getActivity(), 0, isConfirm -> {
                    postChangeShopcar(1, StringUtils.ArrayList2String(clearItemCodes), "delete", "1", "", "", "");
                }).show();
                break;
            case R.id.ll_all_selected:
                // The flag flips before the request. Example: all chosen (true), one tap gives
                // false and selectOrNo "0". The reply reloads the list, and requestData with
                // setContent then set the flag again from the server's data.
                if (isAllSelect) {
                    isAllSelect = false;
                    postChangeShopcar(1, StringUtils.ArrayList2String(itemCodes), "choose", "1", "", "", "0");
                } else {
                    isAllSelect = true;
                    postChangeShopcar(1, StringUtils.ArrayList2String(itemCodes), "choose", "1", "", "", "1");
                }
                break;
            case R.id.tv_address:
                //弹窗选择收货地址
                showCityChoiceDialog();
                break;
            case R.id.tv_to_home:
                // With the back button showing, MainActivity is started first and then switched to
                // tab 0; otherwise the bottom tab is switched directly.
                if (back.getVisibility() == View.VISIBLE) {
                    startActivity(MainActivity.class, false);
                    MainActivity.toBottomView(0);
                } else {
                    MainActivity.toBottomView(0);
                }
                break;
            case R.id.tv_refresh:
                // Only acts once the buy-other adapter exists, that is after setContent has drawn
                // a non-empty buy-other list.
                if (shopCarBuyOtherAdapter != null)
                    shopCarBuyOtherAdapter.upData();
                break;
        }

    }

    /**
     * 修改区域
     */
    private void showCityChoiceDialog() {
        // Ignores quick repeated taps, and needs loaded cart info because the dialog gets the
        // user's saved address list.
        if (QuickClickUtils.isNoFastClick()) {
            if (shopCarListBean == null || shopCarListBean.getDatas() == null || shopCarListBean.getDatas().getCartInfo() == null) {
                return;
            }
            // Both callbacks store province, city, area and area code from tiems[0..3] into
            // UserConfig before requestData, which reads the area code. The first callback, a
            // region picked from the picker, clears every saved-address selection and reloads with
            // addId "0". The second marks the saved address at `location` as selected and reloads
            // with its addId.
            addressPickerView = new AddressDetailDialog(getActivity(), (isConfirm, tiems) -> {
                //临时选择
                resetSelectedAddress(-1);
                UserConfig.getInstantce().setProvince(tiems[0]);
                UserConfig.getInstantce().setCity(tiems[1]);
                UserConfig.getInstantce().setArea(tiems[2]);
                UserConfig.getInstantce().setAreaCode(tiems[3]);
                tvAddress.setText(UserConfig.getInstantce().getCity());
                requestData("0");
            }, (location, tiems, addId) -> {
                //直接设置区域信息
                UserConfig.getInstantce().setProvince(tiems[0]);
                UserConfig.getInstantce().setCity(tiems[1]);
                UserConfig.getInstantce().setArea(tiems[2]);
                UserConfig.getInstantce().setAreaCode(tiems[3]);
                resetSelectedAddress(location);
                tvAddress.setText(UserConfig.getInstantce().getCity());
                requestData(addId);
            }, UserConfig.getInstantce().getProvince(), UserConfig.getInstantce().getCity(), UserConfig.getInstantce().getArea(), shopCarListBean.getDatas().getCartInfo().getItemUserAddress());
            addressPickerView.show();
        }
    }

    /**
     * 重置选择地址位置
     */
    private void resetSelectedAddress(int position) {
        // Clears isSelect on every saved address, then sets it at position when it is at least 0;
        // -1 leaves none selected. getCartInfo is not null-checked here, which relies on the check
        // made in showCityChoiceDialog.
        if (shopCarListBean != null && shopCarListBean.getDatas() != null && shopCarListBean.getDatas().getCartInfo().getItemUserAddress() != null && shopCarListBean.getDatas().getCartInfo().getItemUserAddress().size() > 0) {
            for (int i = 0; i < shopCarListBean.getDatas().getCartInfo().getItemUserAddress().size(); i++) {
                shopCarListBean.getDatas().getCartInfo().getItemUserAddress().get(i).setIsSelect(false);
            }
            if (position >= 0) {
                shopCarListBean.getDatas().getCartInfo().getItemUserAddress().get(position).setIsSelect(true);
            }
        }
        // The dialog is always dismissed; this needs addressPickerView to be assigned, which holds
        // because only its own callbacks call this method.
        addressPickerView.dismiss();
    }


    /**
     * Layout inflated for this fragment; every view id looked up in lazyLoad must exist in it.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_shopcar_new;
    }
}
