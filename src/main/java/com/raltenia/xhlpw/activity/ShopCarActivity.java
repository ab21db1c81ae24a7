/*
 * Shows the shopping cart. Each onResume and each pull-to-refresh posts a cart-list request, and
 * httpListener parses the reply by request code (0 list, 1 item change, 2 submit, 3 add) into
 * beans held in fields, then sends a matching code to myHandler. The handler then does one of
 * three things: it renders the cart through setContent or the empty state through setNullData,
 * reloads the list after a change or an add, or opens order entry after a successful submit. Item
 * changes arrive as ShopCarEvent over EventBus, which is registered in initView and unregistered
 * in onDestroy. Add requests come from the buy-other and hot adapters through AddShopCarListener.
 */
package com.raltenia.xhlpw.activity;

import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.adapter.ShopCarBuyOtherAdapter;
import com.raltenia.xhlpw.adapter.ShopCarDtosAdapter;
import com.raltenia.xhlpw.adapter.ShopCarHotAdapter;
import com.raltenia.xhlpw.adapter.ThinkYouLikeAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AddShopCarBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.ShopCarEvent;
import com.raltenia.xhlpw.bean.ShopCarListBean;
import com.raltenia.xhlpw.interfaces.AddShopCarListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.scwang.smartrefresh.header.StoreHouseHeader;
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
 * 购物车首页
 */
public class ShopCarActivity extends BaseActivity implements View.OnClickListener, AddShopCarListener {
    private LinearLayout llMain;
    private ImageView back;
    private TextView tvTitle;
    private TextView tvToShop;
    private RecyclerView recyclerDtos;
    private TextView tvTotalPrice;
    private LinearLayout llHasData;
    private LinearLayout llNullData;
    private TextView tvNullCarLogin;
    private RelativeLayout rlNullLogin;
    private TextView tvSubmit;
    private RelativeLayout rlJiesuan;
    /**
     * Last parsed reply to an item-change request (code 1); it is only checked for non-null before
     * the cart list is reloaded.
     */
    private BaseContentBean shopcarchangeBean;// 购物车增删查改接口
    /**
     * Last parsed reply to a submit request (code 2); its status and dataStatus decide between
     * opening order entry and showing a toast.
     */
    private BaseContentBean submitBean;// 购物车增删查改接口
    private SmartRefreshLayout refreshLayout;
    /**
     * Latest cart list from request code 0, read by setContent, setNullData and addShopCarData; it
     * is replaced on every non-blank list reply, even one whose status check then fails.
     */
    private ShopCarListBean shopCarListBean;
    private LinearLayoutManager linearLayoutManagerLeft;
    private LinearLayoutManager linearLayoutManagerRight;
    private RecyclerView recyclerLeft;
    private RecyclerView recyclerRight;
    private RadioGroup radioGroup;
    private RadioButton rbLeft;
    private RadioButton rbRight;
    private TextView tvFestivalCartTips;
    private RecyclerView recyclerLike;
    private ShopCarDtosAdapter shopCarDtosAdapter;
    private ShopCarBuyOtherAdapter shopCarBuyOtherAdapter;
    private ShopCarHotAdapter shopCarHotAdapter;
    private ThinkYouLikeAdapter thinkYouLikeAdapter;
    /**
     * One callback serves all four requests; the what code given to YUCallServer picks the branch,
     * and rendering is passed to myHandler rather than done here.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("fourNative", response.get());
            switch (what) {
                case 0:
                    // Stops the pull-to-refresh spinner before the body is looked at, so a blank
                    // or unsuccessful list reply still ends the refresh.
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (!StringUtils.isBlank(response.get())) {
                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                        });
                        // Only a reply with status "0" and dataStatus 0 is rendered; any other
                        // reply leaves the screen as it was.
                        if (shopCarListBean != null && "0".equals(shopCarListBean.getStatus()) && shopCarListBean.getDataStatus() == 0) {
                            myHandler.sendEmptyMessage(0);
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        // Any parsed change reply triggers a reload whatever its status, so the
                        // list shown is always what the server currently holds.
                        if (shopcarchangeBean != null) {
                            myHandler.sendEmptyMessage(1);
                        }
                    }
                    break;
                case 2: // 购物车提交
                    if (!StringUtils.isBlank(response.get())) {
                        submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (submitBean != null) {
                            // Two levels of status: a status other than "0" shows errMsg; status
                            // "0" with a non-zero dataStatus shows the message inside datas; only
                            // both zero moves on to order entry.
                            if ("0".equals(submitBean.getStatus())) {
                                if (submitBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(2);
                                } else {
                                    MyToastView.MakeMyToast(ShopCarActivity.this, submitBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(ShopCarActivity.this, submitBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 3:// 添加购物车接口
                    if (!StringUtils.isBlank(response.get())) {
                        AddShopCarBean addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (addShopCarBean != null) {
                            // Here dataStatus is compared as the string "0", while the list and
                            // submit branches compare it with the number 0. A successful add
                            // reuses handler code 1 to reload the cart.
                            if ("0".equals(addShopCarBean.getStatus()) && "0".equals(addShopCarBean.getDataStatus())) {
                                myHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the list request drives the refresh spinner, so failures under other codes need
            // no cleanup here.
            if (what == 0 && refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    };
    private TextView tvHualan;// 花懒标签
    private LinearLayout llHualan;// 花懒标签Layout

    @Override
    protected void initView() {
        super.initView();
        llMain = (LinearLayout) findViewById(R.id.ll_main);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("购物车");
        initRefresh();
        tvToShop = (TextView) findViewById(R.id.tv_to_shop);
        tvToShop.setOnClickListener(this);
        recyclerDtos = (RecyclerView) findViewById(R.id.recycler_list);
        initRecycler(recyclerDtos);
        tvTotalPrice = (TextView) findViewById(R.id.tv_final_price);
        llHasData = (LinearLayout) findViewById(R.id.ll_has_data);
        llNullData = (LinearLayout) findViewById(R.id.ll_null_data);
        tvNullCarLogin = (TextView) findViewById(R.id.tv_null_car_login);
        tvNullCarLogin.setOnClickListener(this);
        rlNullLogin = (RelativeLayout) findViewById(R.id.rl_null_login);
        tvSubmit = (TextView) findViewById(R.id.tv_shopping);
        tvSubmit.setOnClickListener(this);
        rlJiesuan = (RelativeLayout) findViewById(R.id.layout_jiesuan);
        // The buy-other and hot lists each get their own horizontal manager, because a layout
        // manager can serve only one RecyclerView.
        linearLayoutManagerLeft = new LinearLayoutManager(this);
        linearLayoutManagerLeft.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLeft = (RecyclerView) findViewById(R.id.recycle_left);
        recyclerLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerLeft.setHasFixedSize(true);//适配
        recyclerLeft.setNestedScrollingEnabled(false);
        linearLayoutManagerRight = new LinearLayoutManager(this);
        linearLayoutManagerRight.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRight = (RecyclerView) findViewById(R.id.recycle_right);
        recyclerRight.setLayoutManager(linearLayoutManagerRight);
        recyclerRight.setHasFixedSize(true);//适配
        recyclerRight.setNestedScrollingEnabled(false);
        recyclerLike = (RecyclerView) findViewById(R.id.recycle_like);
        // The recommendations shown on the empty cart are laid out in two columns.
        recyclerLike.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerLike.setHasFixedSize(true);//适配
        recyclerLike.setNestedScrollingEnabled(false);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        rbLeft = (RadioButton) findViewById(R.id.radio_left);
        rbRight = (RadioButton) findViewById(R.id.radio_right);
        tvFestivalCartTips = (TextView) findViewById(R.id.tv_FestivalCartTips);
        llHualan = (LinearLayout) findViewById(R.id.ll_hualan_tag);
        tvHualan = (TextView) findViewById(R.id.tv_hualan_tag);
        // Pairs with the guarded unregister in onDestroy; while registered, Event receives every
        // posted ShopCarEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up pull-to-refresh with a text-drawing header in the orange and light colours;
     * load-more is turned off, so only onRefresh does any work.
     */
    private void initRefresh() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        StoreHouseHeader storeHouseHeader = new StoreHouseHeader(this);
        storeHouseHeader.setTextColor(getResources().getColor(R.color.base_orange));
        storeHouseHeader.initWithString("shop.example");
        storeHouseHeader.setPrimaryColors(getResources().getColor(R.color.color_F3F5F7));
        refreshLayout.setRefreshHeader(storeHouseHeader);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes bshow false, while onResume and the reload after a change pass true. The
                // code 0 reply or failure ends the refresh.
                requestData(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
    }

    /************************************************************************************************
     * Event event 购物车增删排序选择操作接口
     ************************************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent event) {
        LogUtil.e("FourNativeActivity", event.getItemCode());
        // Forwards every field of the event unchanged; the server reply comes back under code 1,
        // which reloads the cart.
        postChangeShopcar(event.getItemCode(), event.getOperationStatus(), event.getQuantity(), event.getPromotionId(), event.getNewItemCode(), event.getSelectOrNo());
    }

    /**
     * Replies from httpListener become screen changes in this handler's handleMessage(msg, id).
     */
    private MyHandler myHandler = new MyHandler(this);

    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int id) {
            // The codes mirror httpListener: 0 after a good list reply, 1 after any change reply
            // or a successful add, and 2 after a successful submit.
            switch (msg.what) {
                case 0:
                    // A non-null pcDtos is rendered as content even when the list is empty; only a
                    // null pcDtos switches to the empty-cart view.
                    if (shopCarListBean.getDatas().getCartInfo().getPcDtos() != null) {
                        setContent();
                    } else {
                        setNullData();
                    }
                    break;
                case 1:
                    // Reloads the whole cart list, since the change and add replies are not
                    // rendered themselves.
                    requestData(true);
                    reFreshCar();
                    break;
                case 2: // 购物车提交
                    startActivity(OrderWriteActivity.class, false);
                    break;
            }
        }
    }

    private void reFreshCar() {

    }

    private void setNullData() {
        // An exception from a missing part of the reply, such as a null datas, is printed, and the
        // rest of the update is skipped.
        try {
            llHasData.setVisibility(View.GONE);
            rlJiesuan.setVisibility(View.GONE);
            llNullData.setVisibility(View.VISIBLE);
            // The login prompt appears only for a logged-out user; a logged-in user with an empty
            // cart sees just the empty state.
            if (UserConfig.getInstantce().getIsLogin()) {
                rlNullLogin.setVisibility(View.GONE);
            } else {
                rlNullLogin.setVisibility(View.VISIBLE);
            }
            // Recommendations are bound only when the list has items; an empty or missing list
            // leaves any earlier adapter content as it was.
            if (shopCarListBean.getDatas().getRecommendList() != null && shopCarListBean.getDatas().getRecommendList().size() > 0) {
                // The adapter is built once and later refreshed through upData, so the
                // RecyclerView keeps the same adapter across reloads.
                if (thinkYouLikeAdapter == null) {
                    thinkYouLikeAdapter = new ThinkYouLikeAdapter(this, shopCarListBean.getDatas().getRecommendList());
                    recyclerLike.setAdapter(thinkYouLikeAdapter);
                } else {
                    thinkYouLikeAdapter.upData(shopCarListBean.getDatas().getRecommendList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a cart that has items: the total price, the item adapter, the festival tips, the two
     * recommendation tabs and the BusinessFlowerNotice text. Each part is hidden or left unchanged
     * when its field is blank or empty.
     */
    private void setContent() {
        try {
            llNullData.setVisibility(View.GONE);
            llHasData.setVisibility(View.VISIBLE);
            rlJiesuan.setVisibility(View.VISIBLE);
            // The total is shown as received after the yen sign with no formatting, so a
            // totalMoney of 128.00 displays as "¥ 128.00".
            tvTotalPrice.setText("¥ " + shopCarListBean.getDatas().getCartInfo().getTotalMoney());
            if (shopCarDtosAdapter == null) {
                shopCarDtosAdapter = new ShopCarDtosAdapter(this, shopCarListBean.getDatas().getCartInfo().getPcDtos());
                recyclerDtos.setAdapter(shopCarDtosAdapter);
            } else {
                shopCarDtosAdapter.upData(shopCarListBean.getDatas().getCartInfo().getPcDtos());
            }
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips())) {
                tvFestivalCartTips.setVisibility(View.VISIBLE);
                tvFestivalCartTips.setText(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips());
            } else {
                tvFestivalCartTips.setVisibility(View.GONE);
            }
            // The listener is set again on every render; it only switches which of the two
            // horizontal lists is visible and does not request anything.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.radio_left:
                        showOtherOrHot(0);
                        break;
                    case R.id.radio_right:
                        showOtherOrHot(1);
                        break;
                }
            });// 切换显示
            // A tab with a blank name keeps its previous label and adapter. A named tab with an
            // empty product list keeps its new label but binds no new items.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName())) {
                rbLeft.setText(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName());// 其他买了BuyOtherProduct
                if (shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct() != null && shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct().size() > 0) {
                    if (shopCarBuyOtherAdapter == null) {
                        shopCarBuyOtherAdapter = new ShopCarBuyOtherAdapter(this, shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct(), this);
                        recyclerLeft.setAdapter(shopCarBuyOtherAdapter);
                    } else {
                        shopCarBuyOtherAdapter.upData(shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct());
                    }
                }
            }

            // Same rules as the buy-other tab, applied to the hot tab and the right-hand list.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getHotTabName())) {
                rbRight.setText(shopCarListBean.getDatas().getCartInfo().getHotTabName());//  HotProduct
                if (shopCarListBean.getDatas().getCartInfo().getHotProduct() != null && shopCarListBean.getDatas().getCartInfo().getHotProduct().size() > 0) {
                    if (shopCarHotAdapter == null) {
                        shopCarHotAdapter = new ShopCarHotAdapter(this, shopCarListBean.getDatas().getCartInfo().getHotProduct(), this);
                        recyclerRight.setAdapter(shopCarHotAdapter);
                    } else {
                        shopCarHotAdapter.upData(shopCarListBean.getDatas().getCartInfo().getHotProduct());
                    }
                }
            }
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice())) {
                llHualan.setVisibility(View.VISIBLE);
                tvHualan.setText(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice());//花懒说明
            } else {
                llHualan.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 shows only the buy-other list and 1 shows only the hot list; any other value changes
     * nothing.
     */
    private void showOtherOrHot(int index) {// 0 代表其他
        switch (index) {
            case 0:
                recyclerRight.setVisibility(View.GONE);
                recyclerLeft.setVisibility(View.VISIBLE);
                break;
            case 1:
                recyclerLeft.setVisibility(View.GONE);
                recyclerRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets up the vertical cart item list the same way initView sets up the horizontal lists:
     * fixed size, with nested scrolling off.
     */
    private void initRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);//适配
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopcar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so cart changes made on other screens appear
        // without a manual pull.
        requestData(true);
        MobclickAgent.onEvent(this, "umeng_enter_cartpage");
    }

    @Override
    public void addShopCarListener(String itemCode) {
        addShopCarData(itemCode);
    }

    /************************************************************************************************
     * http
     ************************************************************************************************/
    private void requestData(boolean bshow) {
        // The list request carries no parameters; code 0 routes its reply to the list branch of
        // httpListener.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, bshow);
    }

    /**
     * All six values from ShopCarEvent go to the shared control endpoint, where operationStatus
     * tells the server which change to make; code 1 routes the reply to the reload path.
     */
    private void postChangeShopcar(String itemcode, String status, String quantity, String proId, String newCode, String selectOrNo) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        request.add("itemCode", itemcode);// 操作商品编码
        request.add("operationStatus", status);// 操作类型
        request.add("quantity", quantity);
        request.add("promotionId", proId);
        request.add("newItemCode", newCode);// 排序
        request.add("selectOrNo", selectOrNo);
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    /**
     * Reuses the control endpoint with operationStatus "submit" and no item fields; code 2 routes
     * the reply to the submit branch.
     */
    private void postShopCar() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        request.add("operationStatus", "submit");
        YUCallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    /**
     * Adds one unit of the given item. fType is read from the last loaded cart, so a list reply
     * must have been parsed before this runs.
     */
    private void addShopCarData(String code) {// 添加商品到购物车
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "cart");// 来源：购物车
        request.add("itemCode", code);//商品code
        request.add("actionType", "");
        request.add("num", "1");//商品数量
        request.add("fType", shopCarListBean.getDatas().getCartInfo().getFType());
        YUCallServer.getRequestInstantce().add(this, 3, request, httpListener, false, true);
    }

    /************************************************************************************************
     * onClick
     ************************************************************************************************/
    @Override
    public void onClick(View v) {
        // Back closes the screen, the empty-cart link opens login, and the checkout button submits
        // the cart and records an analytics event. The go-shopping link opens the main screen and
        // selects its first bottom tab.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_null_car_login:
                startActivity(LoginActivity.class, false);
                break;
            case R.id.tv_shopping:
                postShopCar();
                MobclickAgent.onEvent(this, "umeng_click_cart_settle");
                break;
            case R.id.tv_to_shop:
                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check lets onDestroy run even if the registration in initView never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
