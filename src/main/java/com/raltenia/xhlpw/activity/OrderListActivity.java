/*
 * Shows a paged, tab-filtered list of the user's orders and handles the actions raised from each
 * row. A tab selection or pull-to-refresh resets the page and the row list and posts a list
 * request, and load-more raises the page number and posts again. The shared httpListener drops
 * list replies that are not for the latest request, parses the rest, and sends message 0 to
 * myHandler, which appends the page and updates the adapter. The same listener handles buy-again
 * replies (what 6) and Tuikuan replies (what 3). EventBus "refresh" events also reload from page
 * one, so the registration in initView is paired with unregister in onDestroy.
 */
package com.raltenia.xhlpw.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.tabs.TabLayout;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.adapter.OrderListAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.BuyAgainBean;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.OrderBaseListBean;
import com.raltenia.xhlpw.dialog.BuyAgainListDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.ClassicsFooter;
import com.raltenia.xhlpw.views.MyToastView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity implements OrderListAdapter.OnOrderListListener, OrderListAdapter.BuyAgainOrderListener, BuyAgainListDialog.OnBuyAgainListener, OrderListAdapter.TuikuanOrderListener {
    /**
     * Intent extra key. Its string value is parsed as an int and used as the tab selected at
     * start, so it must be 0 to 3 because four tabs are added.
     */
    public static final String LIST_INDEX = "index";
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    @BindView(R.id.tv_toady_send)
    TextView tvTodaySend;
    /**
     * Latest parsed list reply. setListData reads it when message 0 arrives, so it is assigned
     * before that message is sent.
     */
    private OrderBaseListBean orderBaseListBean;
    /**
     * Sent as the orderStatus parameter. It is empty for the first tab and one of the codes set in
     * initTab for the others.
     */
    private String orderStatus = "";
    /**
     * 1-based page number. refreshData sets it to 1, onLoadmore increments it, and a failed
     * load-more decrements it again so the same page is asked for next time.
     */
    private int pageIndex = 1;
    /**
     * Latest list request sent. A reply to an older list request, such as one sent before a quick
     * tab switch, compares unequal and is ignored, so old pages never join the current tab's rows.
     */
    private Request listRequest;
    /**
     * Rows accumulated across pages. refreshData swaps in a new list, and the adapter gets the
     * current reference through updata.
     */
    private ArrayList<OrderBaseListBean.DatasBean.OrderListBean> mList = new ArrayList<>();
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(OrderListActivity.this.getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    // Identity check against listRequest, so a reply to any earlier list request
                    // is dropped.
                    if (response.request() != listRequest) {
                        break;
                    }
                    if (!StringUtils.isBlank(response.get())) {
                        orderBaseListBean = JSON.parseObject(response.get(), new TypeReference<OrderBaseListBean>() {
                        });
                        if (orderBaseListBean != null) {
                            // Both the status and the data status must pass; otherwise the
                            // server's errMsg is shown. Rendering is passed to myHandler rather
                            // than done here.
                            if (BeanUtils.checkStatus(OrderListActivity.this.orderBaseListBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(OrderListActivity.this.orderBaseListBean.getDataStatus())) {
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    MyToastView.MakeMyToast(OrderListActivity.this, orderBaseListBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderListActivity.this, orderBaseListBean.getErrMsg());
                            }
                        }
                    }
                    break;
                // Buy-again reply: it counts as success if errMsg is "0" or dataStatus is 0, which
                // opens ShopcarNewActivity. Otherwise the dialog shows the reply, and its confirm
                // goes back through OnBuyAgainClick.
                case 6:
                    LogUtil.e(getLocalClassName(), response.get().toString());
                    BuyAgainBean buyAgainBean = JSON.parseObject(response.get().toString(), BuyAgainBean.class);
                    if ("0".equals(buyAgainBean.getErrMsg()) || buyAgainBean.getDataStatus() == 0) {
                        MyToastView.MakeMyToast(OrderListActivity.this, 0, "添加成功");
                        startActivity(ShopcarNewActivity.class, false);
                    } else {
                        new BuyAgainListDialog(OrderListActivity.this, buyAgainBean, OrderListActivity.this).show();
                    }
                    break;
                case 3:
                    BaseContentBean contentBean = JSON.parseObject(response.get().toString(), new TypeReference<BaseContentBean>() {
                    });
                    // On success the list is reloaded from page one and the server's message is
                    // shown.
                    if (contentBean != null && "0".equals(contentBean.getStatus()) && contentBean.getDataStatus() == 0) {
                        refreshData();
                        MyToastView.MakeMyToast(OrderListActivity.this, 0, contentBean.getDatas().getMessage());
                        break;
                    } else {
                        MyToastView.MakeMyToast(OrderListActivity.this, 2, contentBean.getErrMsg());
                        break;
                    }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failure of the current list request stops the indicators. Example: loading
            // page 2 fails, pageIndex goes back to 1, and the next load-more asks for page 2
            // again.
            if (what == 0 && response.request() == listRequest) {
                if (refreshLayout.isLoading()) {
                    pageIndex--;
                    refreshLayout.finishLoadmore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
        }
    };
    private MyHandler myHandler = new MyHandler();
    Handler handler = new Handler();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的订单");
        initSmart();
        initIntent();
        initRecycler();
        // Registers for MessageEvent once the views and the first tab are set up.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if ("refresh".equals(event.getMessage())) {
            refreshData();
        }
    }

    private void refreshData() {
        pageIndex = 1;
        // A new list object is built instead of clearing the old one, so the next setListData
        // begins with only the fresh page.
        mList = null;
        mList = new ArrayList<>();
        // Allows load-more again after an earlier page reported the end of the list.
        refreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean isShowDialog) {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_LIST_ORDER, RequestMethod.POST);
        // Stored before sending, so the reply check in onSucceed matches this request.
        listRequest = request;
        request.add("orderStatus", orderStatus);
        request.add("pageIndex", pageIndex);
        request.add("username", UserConfig.getInstantce().getUsername());
        // what 0 marks a list reply for httpListener. isShowDialog is passed through to
        // YUCallServer.
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, isShowDialog);
    }

    /**
     * Uses the order id stored by OnBuyAgainOrderClick. isConfirm is empty on the first call and
     * takes the dialog's value on the second.
     */
    private void requestBuyAgain(String isConfirm) {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_BUY_AGIAN, RequestMethod.POST);
        request.add("orderId", buyAgainOrderId);
        request.add("isConfirm", isConfirm);
        YUCallServer.getRequestInstantce().add(this, 6, request, httpListener, false, true);
    }

    private void requetTuikuan(String id) {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_ORDER_TUIKUAN, RequestMethod.POST);
        request.add("orderId", id);
        // what 3 sends the reply to the Tuikuan branch of httpListener.
        YUCallServer.getRequestInstantce().add(this, 3, request, httpListener, false, false);
    }

    @Override
    public void OnBuyAgainOrderClick(String id) {
        // Stored so that the later OnBuyAgainClick from the dialog resends for the same order.
        buyAgainOrderId = id;
        requestBuyAgain("");
    }

    @Override
    public void OnBuyAgainClick(String id) {
        // The value from the dialog is sent as isConfirm, while the order id stays the one stored
        // earlier.
        requestBuyAgain(id);
    }

    @Override
    public void OnTuikuanOrderClick(String id) {
        requetTuikuan(id);
    }

    /**
     * Runs setContent for message 0 and ignores every other message.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message message, int error) {
            if (message.what == 0) {
                setContent();
            }
        }
    }

    private void setContent() {
        setListData();
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(false);
        // When scrolling stops, the back-to-top button is hidden if the first visible row is 0 and
        // shown otherwise. Its click jumps to row 0 and hides it.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();

                LogUtil.e("------first", String.valueOf(firstVisibleItem));
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItem == 0) {
                        rlBackTop.setVisibility(View.GONE);
                    } else {
                        rlBackTop.setVisibility(View.VISIBLE);
                        rlBackTop.setOnClickListener(v -> {
                            recyclerView.scrollToPosition(0);
                            rlBackTop.setVisibility(View.GONE);
                        });
                    }
                }
            }
        });
    }

    private OrderListAdapter orderListAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Stops the refresh and load indicators, appends the page in orderBaseListBean to mList, sets
     * tvTodaySend, marks the end of the data, then creates or updates the adapter.
     */
    private void setListData() {
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A null order list leaves mList as it is, but the indicators have already been stopped.
        if (orderBaseListBean.getDatas().getOrderList() != null) {
            mList.addAll(orderBaseListBean.getDatas().getOrderList());
        }
        // tvTodaySend is visible only under the "jxz" filter when at least one accumulated row has
        // isIsHistoryOrder true. Example: three rows with only the second a history order makes it
        // visible, and no such row hides it.
        if ("jxz".equals(orderStatus)) {
            if (mList != null && mList.size() > 0) {
                boolean flag = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isIsHistoryOrder()) {
                        flag = true;
                        break;
                    } else {
                        continue;
                    }
                }

                if (flag) {
                    tvTodaySend.setVisibility(View.VISIBLE);
                } else {
                    tvTodaySend.setVisibility(View.GONE);
                }
            } else {
                tvTodaySend.setVisibility(View.GONE);
            }
        } else {
            tvTodaySend.setVisibility(View.GONE);
        }
        // On the last page, the footer switches to its no-more-data text after 1500 ms. Any
        // exception from that call is printed and ignored.
        if (orderBaseListBean.getDatas().isIsEnd()) {
            new Handler().postDelayed(() -> {
                try {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1500);
        }
        // The adapter is built once, with this activity as all three of its listeners. Later pages
        // only hand it the current list.
        if (orderListAdapter == null) {
            orderListAdapter = new OrderListAdapter(this, mList, this, this, this);
        } else {
            orderListAdapter.updata(mList);
        }

        // The wrapper is set on the RecyclerView once. Later calls only notify the wrapper, which
        // redraws the rows.
        if (mHeaderAndFooterWrapper == null) {
            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(orderListAdapter);
            rvList.setAdapter(mHeaderAndFooterWrapper);
        } else {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }



    }

    private String buyAgainOrderId;
    private ClassicsFooter classicsFooter;

    private void initSmart() {
        // Load-more is off while the rows do not fill the view. The custom footer shows its
        // no-data text once isIsEnd is reached.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.resetNoMoreData();
        classicsFooter = new ClassicsFooter(this);
        classicsFooter.setLoadmoreNoDataText("已经到底啦");
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. onFailed takes it back down if
                // this load fails.
                pageIndex++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void initIntent() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // Nothing happens without this extra, and since initTab is called only here, no
                // tabs and no first request come without it. A non-numeric value makes parseInt
                // throw.
                if (getIntent().getExtras().getString(LIST_INDEX) != null) {
                    int i = Integer.parseInt(getIntent().getExtras().getString(LIST_INDEX));
                    initTab(i);
                }
            }
        }
    }

    private void initTab(int i) {
        // Tabs are added unselected, so the listener does not fire while they are added.
        tabLayout.addTab(tabLayout.newTab().setText("全部"), false);
        tabLayout.addTab(tabLayout.newTab().setText("待付款"), false);
        tabLayout.addTab(tabLayout.newTab().setText("进行中"), false);
        tabLayout.addTab(tabLayout.newTab().setText("待评价"), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab position to the orderStatus code. Each selection reloads from page
                // one.
                switch (tab.getPosition()) {
                    case 0:
                        orderStatus = "";
                        break;
                    case 1:
                        orderStatus = "dfk";
                        break;
                    case 2:
                        orderStatus = "jxz";
                        break;
                    case 3:
                        orderStatus = "dpj";
                        break;
                }
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is attached first, so this select fires onTabSelected and sends the first
        // list request.
        tabLayout.getTabAt(i).select();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void OnOrderListItemClick() {
        // Opens the detail screen without passing which order was tapped.
        startActivity(OrderDetailActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
