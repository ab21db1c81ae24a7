/*
 * Runs the shopping cart screen: it fetches the cart list by POST each time the fragment resumes
 * or is pulled to refresh, and shows either the cart with its total and checkout bar or an empty
 * state with recommendations. Every request goes through the one httpListener, which branches on
 * the request code: 0 is the list, 1 a cart change, 2 checkout, 3 adding an item, and 11 the badge
 * count. Parsed results are kept in fields and passed as message codes to myHandler, which renders
 * the list, reloads after a change, or opens the order form. Cart item edits arrive as
 * ShopCarEvent posts over EventBus. The buy-other and hot product adapters call back through
 * AddShopCarListener.
 */
package com.raltenia.xhlpw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.LoginActivity;
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.activity.OrderWriteActivity;
import com.raltenia.xhlpw.adapter.ShopCarBuyOtherAdapter;
import com.raltenia.xhlpw.adapter.ShopCarDtosAdapter;
import com.raltenia.xhlpw.adapter.ShopCarHotAdapter;
import com.raltenia.xhlpw.adapter.ThinkYouLikeAdapter;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.bean.AddShopCarBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.ShopCarEvent;
import com.raltenia.xhlpw.bean.ShopCarListBean;
import com.raltenia.xhlpw.bean.ShopCarNumBean;
import com.raltenia.xhlpw.interfaces.AddShopCarListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own buttons. It is also the AddShopCarListener handed to the
 * buy-other and hot adapters, so a tap in those lists ends in addShopCarData.
 */
public class FragmentCar extends BaseFragment implements View.OnClickListener, AddShopCarListener {
    // our components
    private ImageView back;
    private TextView tvTitle;
    private TextView tvToShop;
    private RecyclerView recyclerDtos;
    private TextView tvTotalPrice;
    private TextView tvSubmit;
    private LinearLayout llHasData;
    private LinearLayout llNullData;
    private TextView tvNullCarLogin;
    private SmartRefreshLayout refreshLayout;
    private ShopCarDtosAdapter shopCarDtosAdapter;
    /**
     * Latest parsed cart list, written only by the request-0 branch of httpListener. The handler,
     * setContent, setNullData and addShopCarData all read it without a null check, so they rely on
     * a list response having arrived first.
     */
    private ShopCarListBean shopCarListBean;
    private RelativeLayout rlJiesuan;
    /**
     * Kept only between parsing the checkout response and choosing between the toast and the
     * handler message.
     */
    private BaseContentBean submitBean;
    private BaseContentBean shopcarchangeBean;
    private RecyclerView recyclerLike;
    private ThinkYouLikeAdapter thinkYouLikeAdapter;
    private LinearLayout llMain;
    private RecyclerView recyclerLeft;
    private LinearLayoutManager linearLayoutManagerLeft;
    private RecyclerView recyclerRight;
    private LinearLayoutManager linearLayoutManagerRight;
    private RadioGroup radioGroup;
    private RadioButton rbLeft;
    private RadioButton rbRight;
    private ShopCarBuyOtherAdapter shopCarBuyOtherAdapter;
    private ShopCarHotAdapter shopCarHotAdapter;
    private TextView tvFestivalCartTips;
    private LinearLayout llHualan;
    private TextView tvHualan;
    /**
     * Placeholder shown over refreshLayout from initView until the first list result is rendered.
     */
    private SkeletonScreen skeletonScreen;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_null_content)
    TextView tvNullContent;

    /**
     * Stores showBack under the "DATA" key. initView reads that flag from the arguments to show or
     * hide the back arrow, so the fragment should be created through this method.
     */
    public static FragmentCar newInstance(boolean showBack){
        FragmentCar fragmentCity = new FragmentCar();
        Bundle args = new Bundle();
        args.putBoolean("DATA", showBack);
        fragmentCity.setArguments(args);
        return fragmentCity;
    }

    /**
     * Pads the header by the status bar height so its content sits below the status bar, then
     * builds the views.
     */
    @Override
    protected void lazyLoad() {
        llHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()),0,0);
        initView();
    }

    /**
     * Refetches the cart, without a loading dialog, every time the fragment resumes, and logs the
     * cart page visit to analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData(false);
        MobclickAgent.onEvent(getActivity(),"umeng_enter_cartpage");
    }

    private void initView() {
        initTab();
        llMain = (LinearLayout)mRootView.findViewById(R.id.ll_main);
        back = (ImageView) mRootView.findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        // The back arrow appears only when the fragment was created with showBack true.
        if (getArguments().getBoolean("DATA")){
            back.setVisibility(View.VISIBLE);
        }else {
            back.setVisibility(View.GONE);
        }
        // Must run before the Skeleton.bind call at the end of this method, because refreshLayout
        // is assigned in initRefresh and the skeleton attaches to it.
        initRefresh();
        tvToShop = (TextView)mRootView.findViewById(R.id.tv_to_shop);
        tvToShop.setOnClickListener(this);
        recyclerDtos = (RecyclerView) mRootView.findViewById(R.id.recycler_list);
        initRecycler(recyclerDtos);
        tvTotalPrice = (TextView)mRootView.findViewById(R.id.tv_final_price);
        llHasData = (LinearLayout)mRootView.findViewById(R.id.ll_has_data);
        llNullData = (LinearLayout)mRootView.findViewById(R.id.ll_null_data);
        tvNullCarLogin = (TextView)mRootView.findViewById(R.id.tv_null_car_login);
        tvNullCarLogin.setOnClickListener(this);
        tvSubmit = (TextView)mRootView.findViewById(R.id.tv_shopping);
        tvSubmit.setOnClickListener(this);
        rlJiesuan = (RelativeLayout)mRootView.findViewById(R.id.layout_jiesuan);

        // The left and right horizontal lists hold the buy-other and hot products. showOtherOrHot
        // keeps only one of them visible, and both have nested scrolling turned off like the other
        // lists.
        linearLayoutManagerLeft = new LinearLayoutManager(getActivity());
        linearLayoutManagerLeft.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLeft = (RecyclerView)mRootView.findViewById(R.id.recycle_left);
        recyclerLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerLeft.setHasFixedSize(true);
        recyclerLeft.setNestedScrollingEnabled(false);

        linearLayoutManagerRight = new LinearLayoutManager(getActivity());
        linearLayoutManagerRight.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRight = (RecyclerView)mRootView.findViewById(R.id.recycle_right);
        recyclerRight.setLayoutManager(linearLayoutManagerRight);
        recyclerRight.setHasFixedSize(true);
        recyclerRight.setNestedScrollingEnabled(false);

        recyclerLike = (RecyclerView)mRootView.findViewById(R.id.recycle_like);
        // Two-column grid of recommendations, filled only by setNullData for the empty cart state.
        recyclerLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerLike.setHasFixedSize(true);
        recyclerLike.setNestedScrollingEnabled(false);

        radioGroup = (RadioGroup)mRootView.findViewById(R.id.radio_group);
        rbLeft = (RadioButton)mRootView.findViewById(R.id.radio_left);
        rbRight = (RadioButton)mRootView.findViewById(R.id.radio_right);

        tvFestivalCartTips = (TextView)mRootView.findViewById(R.id.tv_FestivalCartTips);
        llHualan = (LinearLayout)mRootView.findViewById(R.id.ll_hualan_tag);
        tvHualan = (TextView)mRootView.findViewById(R.id.tv_hualan_tag);
        // Registered here and unregistered in onDestroy, so ShopCarEvent posts reach Event only
        // after the views exist.
        EventBus.getDefault().register(this);
        // Shows a skeleton placeholder with a 500 ms duration over the refresh layout; setContent
        // and handler message 0 hide it.
        skeletonScreen = Skeleton.bind(refreshLayout)
                .load(R.layout.layout_item_skeleton)
                .color(R.color.color_f7f9fa)
                .duration(500)
                .show();
    }

    /**
     * Adds one fixed tab labelled "shopping cart".
     */
    private void initTab(){
        tabLayout.addTab(tabLayout.newTab().setText("购物车"));

    }

    private void initRefresh() {
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // Load-more is off, so onLoadmore does nothing. Pull-to-refresh reloads the list without a
        // dialog, and the request-0 branch stops the refresh animation.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(false);
            }
        });
    }

    /**
     * Runs on the main thread and passes every field of the event to postChangeShopcar, which
     * sends request 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent event){
        LogUtil.e("FourNativeActivity", event.getItemCode());
        postChangeShopcar(event.getItemCode(), event.getOperationStatus(),
                event.getQuantity(), event.getPromotionId(), event.getNewItemCode(), event.getSelectOrNo());
    }

    /**
     * Shows the empty state and hides the list and the checkout bar. When logged in, only the text
     * "cart is empty" is shown. When logged out, the login button appears with a note that logging
     * in syncs the cart. Any exception is caught and printed, which can leave the view partly
     * updated.
     */
    private void setNullData(){
        try {
            LogUtil.e("tuijian", "nulldata");
            llHasData.setVisibility(View.GONE);
            rlJiesuan.setVisibility(View.GONE);
            llNullData.setVisibility(View.VISIBLE);
            if (UserConfig.getInstantce().getIsLogin()){
                tvNullCarLogin.setVisibility(View.GONE);
                tvNullContent.setText("购物车空空如也");
            }else {
                tvNullCarLogin.setVisibility(View.VISIBLE);
                tvNullContent.setText("登录后将同步您的购物车商品");
            }
            // A null or empty recommendation list leaves the grid with whatever it showed before.
            // The adapter is created on first use and updated after that.
            if (shopCarListBean.getDatas().getRecommendList() != null && shopCarListBean.getDatas().getRecommendList().size() > 0){
                LogUtil.e("tuijian", "nulldata1");
                if (thinkYouLikeAdapter == null){
                    LogUtil.e("tuijian", "nulldata2");
                    thinkYouLikeAdapter = new ThinkYouLikeAdapter(getActivity(), shopCarListBean.getDatas().getRecommendList());
                    recyclerLike.setAdapter(thinkYouLikeAdapter);
                }else {
                    thinkYouLikeAdapter.upData(shopCarListBean.getDatas().getRecommendList());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the cart list, total price and checkout bar, then fills the optional parts from
     * cartInfo: festival tips, the two product tabs and the florist notice. It hides the skeleton
     * on success and also in the catch block, so the placeholder does not stay over the content
     * after a parsing problem.
     */
    private void setContent(){
        try {
            LogUtil.e("tuijian", "hasdata");
            llNullData.setVisibility(View.GONE);
            llHasData.setVisibility(View.VISIBLE);
            rlJiesuan.setVisibility(View.VISIBLE);
            // String concatenation turns the total into text, so setText is never handed a bare
            // number.
            tvTotalPrice.setText("" + shopCarListBean.getDatas().getCartInfo().getTotalMoney());
            // The adapter is created on the first result and refreshed with upData on later ones,
            // so the RecyclerView keeps one adapter.
            if (shopCarDtosAdapter == null){
                shopCarDtosAdapter = new ShopCarDtosAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getPcDtos());
                recyclerDtos.setAdapter(shopCarDtosAdapter);
            }else {
                shopCarDtosAdapter.upData(shopCarListBean.getDatas().getCartInfo().getPcDtos());
            }
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips())){
                tvFestivalCartTips.setVisibility(View.VISIBLE);
                tvFestivalCartTips.setText(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips());
            }else {
                tvFestivalCartTips.setVisibility(View.GONE);
            }
            // Maps the left radio to the buy-other list (0) and the right radio to the hot list
            // (1). The listener is set again on every render.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId){
                    case R.id.radio_left:
                        showOtherOrHot(0);
                        break;
                    case R.id.radio_right:
                        showOtherOrHot(1);
                        break;
                    default:
                        break;
                }
            });
            // A tab gets its label only when the server sends a name. Its list is updated only
            // when the product list is non-empty, so otherwise the earlier items stay. Both
            // adapters receive this fragment for add-to-cart callbacks.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName())){
                rbLeft.setText(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName());
                if (shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct() != null && shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct().size() > 0){
                    if (shopCarBuyOtherAdapter == null){
                        shopCarBuyOtherAdapter = new ShopCarBuyOtherAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct(), this);
                        recyclerLeft.setAdapter(shopCarBuyOtherAdapter);
                    }else {
                        shopCarBuyOtherAdapter.upData(shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct());
                    }
                }
            }
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getHotTabName())){
                rbRight.setText(shopCarListBean.getDatas().getCartInfo().getHotTabName());
                if (shopCarListBean.getDatas().getCartInfo().getHotProduct() != null && shopCarListBean.getDatas().getCartInfo().getHotProduct().size() > 0){
                    if (shopCarHotAdapter == null){
                        shopCarHotAdapter = new ShopCarHotAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getHotProduct(), this);
                        recyclerRight.setAdapter(shopCarHotAdapter);
                    }else {
                        shopCarHotAdapter.upData(shopCarListBean.getDatas().getCartInfo().getHotProduct());
                    }
                }
            }
            // A non-blank florist notice shows its banner; a blank one hides it.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice())){
                llHualan.setVisibility(View.VISIBLE);
                tvHualan.setText(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice());
            }else {
                llHualan.setVisibility(View.GONE);
            }
            skeletonScreen.hide();
        }catch (Exception e){
            e.printStackTrace();
            skeletonScreen.hide();
        }

    }

    /**
     * 0 shows the left list and hides the right, 1 does the reverse, and any other value changes
     * nothing.
     */
    private void showOtherOrHot(int num){
        switch (num){
            case 0:
                recyclerRight.setVisibility(View.GONE);
                recyclerLeft.setVisibility(View.VISIBLE);
                break;
            case 1:
                recyclerLeft.setVisibility(View.GONE);
                recyclerRight.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Vertical list setup used for the cart groups.
     */
    private void initRecycler(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Sent with request code 0. showLoading is passed through as the last argument to
     * YUCallServer.
     */
    private void requestData(boolean showLoading){
        Request<String> mRequest = NoHttp.createStringRequest(YUHttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(getActivity(), 0, mRequest, httpListener, false, showLoading);
    }

    /**
     * Sends all six values as form parameters with code 1. Any response that parses, whatever its
     * status, triggers handler message 1, which reloads the list and the badge count.
     */
    private void postChangeShopcar(String itemCode, String operationStatus, String quantity, String promotionId
    , String newItemCode, String selectOrNo){
        Request<String> mRequest = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        mRequest.add("itemCode", itemCode);
        mRequest.add("operationStatus", operationStatus);
        mRequest.add("quantity", quantity);
        mRequest.add("promotionId", promotionId);
        mRequest.add("newItemCode", newItemCode);
        mRequest.add("selectOrNo", selectOrNo);
        YUCallServer.getRequestInstantce().add(getActivity(), 1, mRequest, httpListener, false, true);
    }

    /**
     * Uses the same endpoint as cart changes, with only operationStatus "submit", and code 3 is
     * not used here but code 2. If status is "0" and dataStatus is 0, the order form opens;
     * otherwise a toast shows datas.message or errMsg.
     */
    private void postShopCar(){
        Request<String> mRequest = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        mRequest.add("operationStatus", "submit");
        YUCallServer.getRequestInstantce().add(getActivity(), 2, mRequest, httpListener, false, true);
    }

    /**
     * Adds one unit of the item with source "cart" and the fType from the current cart info. A
     * response with status and dataStatus both "0" reuses message 1 to reload the list and badge.
     */
    private void addShopCarData(String itemCode){
        Request<String> mRequest = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        mRequest.add("source", "cart");
        mRequest.add("itemCode", itemCode);
        mRequest.add("actionType", "");
        mRequest.add("num", "1");
        mRequest.add("fType", shopCarListBean.getDatas().getCartInfo().getFType());
        YUCallServer.getRequestInstantce().add(getActivity(), 3, mRequest, httpListener, false, true);
    }

    /**
     * Fetches the cart item count for the main screen badge using code 11 and the current time in
     * milliseconds, with no loading dialog.
     */
    private void reFreshCar(){
        Request<String> mRequest = NoHttp.createStringRequest(YUHttpUrls.URL_USER_CART, RequestMethod.POST);
        mRequest.add("time", System.currentTimeMillis());
        YUCallServer.getRequestInstantce().add(getActivity(), 11, mRequest, httpListener, false, false);
    }

    /**
     * Checkout sends the submit request and logs an analytics event. Back finishes the host
     * activity. The empty-state button opens login. The shop link opens MainActivity and switches
     * it to bottom tab 0.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_shopping:
                postShopCar();
                MobclickAgent.onEvent(getActivity(),"umeng_click_cart_settle");
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_null_car_login:
                startActivity(LoginActivity.class, false);
                break;
            case R.id.tv_to_shop:
                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shopcar;
    }

    /**
     * Called by the buy-other and hot adapters with the tapped item's code.
     */
    @Override
    public void addShopCarListener(String itemCode) {
        addShopCarData(itemCode);
    }


    /**
     * One listener for all five request codes. Each branch parses the JSON body and only hands the
     * UI work to myHandler through a message code.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("fourNative", response.get());
            switch (what){
                case 0:
                    // Stops the pull-to-refresh animation before parsing, so it ends even when the
                    // body is blank or the status check fails.
                    if (refreshLayout != null && refreshLayout.isRefreshing()){
                        refreshLayout.finishRefresh();
                    }
                    if (!StringUtils.isBlank(response.get())) {
                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>(){});
                        if (shopCarListBean != null) {
                            // Renders only when status is the string "0" and dataStatus is the
                            // number 0; any other pair leaves the screen unchanged.
                            if ("0".equals(shopCarListBean.getStatus()) && shopCarListBean.getDataStatus() ==0) {
                                myHandler.sendEmptyMessage(0);
                            }
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())){
                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {});
                        if (shopcarchangeBean != null){
                            myHandler.sendEmptyMessage(1);
                        }
                    }
                    break;
                case 2:
                    if (!StringUtils.isBlank(response.get())){
                        submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {});
                        if (submitBean != null){
                            if ("0".equals(submitBean.getStatus())){
                                if (submitBean.getDataStatus() == 0){
                                    myHandler.sendEmptyMessage(2);
                                }else {
                                    MyToastView.MakeMyToast(getActivity(), submitBean.getDatas().getMessage());
                                }
                            }else {
                                MyToastView.MakeMyToast(getActivity(), submitBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 3:
                    if (!StringUtils.isBlank(response.get())){
                        AddShopCarBean addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {});
                        if (addShopCarBean != null){
                            // Unlike the list branch, dataStatus here is compared as the string
                            // "0".
                            if ("0".equals(addShopCarBean.getStatus()) && "0".equals(addShopCarBean.getDataStatus())){
                                myHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    break;
                case 11:
                    // BeanUtils checks both status fields. The badge is then set to cartNum as
                    // text, for example 3 becomes "3".
                    ShopCarNumBean shopCarnum = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {});
                    if (shopCarnum != null && BeanUtils.checkStatus(shopCarnum.getStatus()) && BeanUtils.checkDataStatus(shopCarnum.getDataStatus())){
                        MainActivity.setShopcarNum("" + shopCarnum.getDatas().getCartNum());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private MyHandler myHandler = new MyHandler(getActivity());
    /**
     * Turns message codes into UI steps. 0 renders the list. 1 reloads the list with a loading
     * dialog and refreshes the badge count. 2 opens the order writing screen.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what){
                case 0:
                    skeletonScreen.hide();
                    // The check is only for null, so an empty but non-null pcDtos list still goes
                    // to setContent rather than the empty state.
                    if (shopCarListBean.getDatas().getCartInfo().getPcDtos() != null){
                        setContent();
                    }else {
                        setNullData();
                    }
                    break;
                case 1:
                    requestData(true);
                    reFreshCar();
                    break;
                case 2:
                    startActivity(OrderWriteActivity.class, false);
                    break;
            }
        }
    }

    /**
     * Unregisters only when registered, because registration happens in initView, which runs from
     * lazyLoad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
