/*
 * Shows a paged two-column grid of goods for one product type, with sort options and
 * pull-to-refresh and load-more. Intent extras set the type and price range, and the area code is
 * read from UserConfig. Each sort change, refresh or load-more posts a request carrying type,
 * areaCode, price, orderby and pageIndex. The response comes back through httpListener under what
 * 0, and after a status check myHandler appends the page to mList, which the adapter shows.
 * pageIndex, orderby and isPriceUp are shared state between the sort controls, the refresh
 * callbacks and the response path.
 */
package com.raltenia.xhlpw.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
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
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.adapter.AddressSendListAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.AddressSelecteBean;
import com.raltenia.xhlpw.bean.AddressSendListBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.IntentUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class AddressSendListActivity extends BaseActivity implements View.OnClickListener, AddressSendListAdapter.OnItemClick {
    /**
     * One-based page of the list. It is reset to 1 by setRefreshData, raised by load-more, and
     * lowered again when a page request fails.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout refreshLayout;
    private AddressSendListBean goodsBean;
    private RecyclerView rvGoods;
    private AddressSendListAdapter goodsListAdapter;
    /**
     * orderby holds the sort code sent to the server: "0" all, "3" newest, "4" sales, "1" and "2"
     * the two price directions.
     */
    private String TypeCode,type,areaCode,orderby = "0",price;
    public static final String TYPE_CODE = "TypeCode";
    private List<AddressSendListBean.DatasBean.ItemListBean> mList = new ArrayList<>();
    private ImageView back;
    private SkeletonScreen skeletonScreen;
    private LinearLayout llMain;
    private LinearLayout llType;
    private RelativeLayout backTopSet;
    private RadioGroup radioGroup;
    private RadioButton rbPrice;
    /**
     * Decides which price direction the next tap on rbPrice applies. True applies "1" and false
     * applies "2".
     */
    private Boolean isPriceUp = true;
    private String pushfrom;
    private TextView tvTitle,tvContent,tvAddress,tvShop;
    private ImageView ivNullHead,ivKefu;
    private LinearLayout llNullData;
    private String provice = "",city = "",area = "";
    public static final String ORDER_BY = "orderby";
    public static final String PUSHFROM = "pushfrom";

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The raw response body is logged before any parsing.
            LogUtil.e("goodsList",response.get());
            switch (what){
                // The handler only runs after both status fields equal "0"; a rejected response
                // just hides the skeleton and ends the refresh spinner.
                case 0: //获取商品列表
                    if (!StringUtils.isBlank(response.get())) {
                        goodsBean = JSON.parseObject(response.get(), new TypeReference<AddressSendListBean>() {
                        });
                        if (goodsBean != null) {
                            if ("0".equals(goodsBean.getStatus()) && "0".equals(goodsBean.getDataStatus())) {
                                myHandler.sendEmptyMessage(0);
                            } else {
                                skeletonScreen.hide();
                                closeRfresh();
                            }
                        }
                    }
                    break;
                // A response under what 1 is parsed as an AddressSelecteBean. When both status
                // fields are "0", it restarts the list from page 1.
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        AddressSelecteBean selecteBean = JSON.parseObject(response.get(), new TypeReference<AddressSelecteBean>() {
                        });
                        if (selecteBean != null) {
                            if ("0".equals(selecteBean.getStatus()) && "0".equals(selecteBean.getDataStatus())) {
                                setRefreshData(true);
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only list requests (what 0) are handled. Lowering pageIndex undoes the increment
            // from onLoadmore, so the next load-more asks for the same page again. For example, a
            // failed page 3 returns the counter to 2, and the next load-more requests 3 again. The
            // counter never drops below 1.
            if (what == 0) {
                skeletonScreen.hide();
                closeRfresh();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        llMain = (LinearLayout) findViewById(R.id.ll_main);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        backTopSet = (RelativeLayout) findViewById(R.id.backTopSet);
        backTopSet.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llNullData = (LinearLayout)findViewById(R.id.ll_null_data);
        tvContent = (TextView)findViewById(R.id.tv_content_null);
        tvContent.setText("抱歉，找不到符合条件的商品");
        ivNullHead = (ImageView)findViewById(R.id.iv_head_null);
        ivNullHead.setImageResource(R.drawable.bg_search_null);
        tvShop = (TextView)findViewById(R.id.go_shop);
        tvShop.setOnClickListener(this);
        llType = (LinearLayout)findViewById(R.id.linear_type);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Setting up refresh here needs refreshLayout to be assigned first, so initRefresh runs
        // after findViewById.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        initRefresh();
        rvGoods = (RecyclerView) findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new GridLayoutManager(this,2));
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);
        // Shows the back-to-top button only when scrolling stops with the first item off screen.
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast works because GridLayoutManager is a subclass of LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem  = linearLayoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItem == 0) {
                        backTopSet.setVisibility(View.GONE);
                    } else {
                        backTopSet.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        radioGroup = (RadioGroup)findViewById(R.id.radio_group);
        rbPrice = (RadioButton)findViewById(R.id.rb_price);
        // initRadioGroup installs the listeners before initSort calls radioGroup.check, so those
        // checks can trigger requests.
        initRadioGroup();
        // A skeleton placeholder covers llMain until the first list response arrives. The success
        // handler, a rejected status and onFailed each hide it.
        skeletonScreen = Skeleton.bind(llMain)
                .load(R.layout.skeleton_list)
                .color(R.color.color_f7f9fa)
                .duration(500)
                .show();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_send_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "umeng_enter_list");
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page counter is advanced before the request. onFailed reverses it if the
                // request fails.
                pageIndex ++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the current sort.
                setRefreshData(false);
            }
        });
    }

    /**
     * 关闭刷新状态
     */
    private void closeRfresh() {
        // Ends whichever of the refresh or load-more indicators is active. It does nothing when
        // neither is running.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initIntent();
    }

    /**
     * 初始化入参
     */
    private void initIntent() {
        LogUtil.e("rrrrrrrrrrrrrrrrr","intent");
        // Nothing is loaded unless a "type" extra is present. A type of "1" gives the flower
        // title, and any other value gives the cake title.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("type") != null) {
                type = getIntent().getExtras().getString("type");
                tvTitle.setText("1".equals(type)?"鲜花列表":"蛋糕列表");
                areaCode = UserConfig.getInstantce().getAreaCode();
                if (getIntent().getExtras().getString("price") != null){
                    //价格区间
                    price = getIntent().getExtras().getString("price");
                }
                // Applies the current orderby ("0" by default) to the radio buttons.
                initSort(orderby);
            }
        }
    }

    /**
     * 初始化 RadioGroup
     */
    private void initRadioGroup(){
        // Each non-price option sets its sort code and resets isPriceUp to true, so the next price
        // tap starts again at code "1". The option then reloads from page 1 and restores the
        // neutral price icon. Selecting rb_price does nothing here because its own click listener
        // handles it.
        radioGroup.setOnCheckedChangeListener((radioGroup1, id) -> {
            LogUtil.e("rrrrrrrrrrrrrrrrr","radiobutton");
            switch (id){
                case R.id.rb_all:
                    //綜合排序
                    orderby = "0";
                    isPriceUp = true;
                    break;
                case R.id.rb_new:
                    //最新
                    orderby = "3";
                    isPriceUp = true;
                    break;
                case R.id.rb_sale:
                    //銷量
                    orderby = "4";
                    isPriceUp = true;
                    break;
                case R.id.rb_price:
                    break;
                default:
                    break;
            }
            if (id != R.id.rb_price){
                setRefreshData(true);
                setPriceButtonDrawable(0);
            }

        });
        // Each tap flips the price direction. With isPriceUp true, the tap sends orderby "1" and
        // sets the flag to false. The next tap sends "2" and sets it back to true. Either way the
        // list reloads from page 1.
        rbPrice.setOnClickListener(v -> {
            if (isPriceUp) {
                initPriceUp();
            } else {
                initPriceDowm();
            }
            setRefreshData(true);
            LogUtil.e("rbPrice", "rbPrice");
        });

    }

    /**
     * 初始化排序
     */
    private void initSort(String s) {
        // Stores the code and checks the matching radio button. RadioGroup fires the
        // checked-change listener when the selection changes, and for non-price codes that
        // listener requests the first page. Codes "1" and "2" also set the price direction and
        // icon directly.
        orderby = s;
        switch (s) {
            case "0":
                radioGroup.check(R.id.rb_all);
                break;
            case "4":
                radioGroup.check(R.id.rb_sale);
                break;
            case "2":
                radioGroup.check(R.id.rb_price);
                initPriceDowm();
                break;
            case "1":
                radioGroup.check(R.id.rb_price);
                initPriceUp();
                break;
            case "3":
                radioGroup.check(R.id.rb_new);
                break;
        }
    }

    /**
     * 價格低到高
     */
    private void initPriceUp() {
        // Besides setting the sort code, clearing the flag makes the next price tap switch to "2".
        orderby = "1";
        isPriceUp = false;
        setPriceButtonDrawable(1);

    }
    /**
     * 根据上下顺序添加合适的图片
     */
    private void initPriceDowm() {
        orderby = "2";
        isPriceUp = true;
        setPriceButtonDrawable(2);
    }
    /**
     * Only 0 (neutral), 1 and 2 are passed in, so a drawable is always loaded.
     */
    private void setPriceButtonDrawable(int a){
        Drawable drawable = null;
        switch (a){
            case 0:
                drawable = getResources().getDrawable(R.drawable.icon_price_defualt);
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.icon_price_ups);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.icon_price_bottom);
                break;
            default:
                break;
        }
        // setCompoundDrawables draws only within the bounds the drawable already has, so they are
        // set here to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        rbPrice.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 刷新
     */
    private void setRefreshData(Boolean isGo) {
        // Resets paging and empties the list before requesting, so the incoming page 1 replaces
        // the old content.
        backTopSet.setVisibility(View.GONE);
        pageIndex = 1;
        rvGoods.scrollToPosition(0);
        mList.clear();
        if (goodsListAdapter != null) {
            goodsListAdapter.notifyDataSetChanged();
        }
        requestData(isGo);
        // Clears any earlier no-more-data state so load-more works again after an earlier result
        // set reached its end.
        refreshLayout.resetNoMoreData();
    }

    /**
     * 获取鲜花列表入参
     */
    private void requestData(Boolean isGo) {
        Request<String> stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_POST_ADDRESS_SEND_LIST, RequestMethod.POST);
        stringRequest.add("type",type);
        stringRequest.add("areaCode",areaCode);
        stringRequest.add("price",price);
        stringRequest.add("orderby", orderby);
        stringRequest.add("pageIndex",pageIndex);
        YUCallServer.getRequestInstantce();
        // Uses what 0, so the response reaches the goods-list case in httpListener.
        YUCallServer.add(this, 0, stringRequest, httpListener, false, false);
    }

        private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message message, int state) {
            switch (message.what) {
                case 0: //获取商品列表
                    skeletonScreen.hide();
                    closeRfresh();
                    // isIsEnd marks the last page and turns off further load-more.
                    if (goodsBean.getDatas().isIsEnd()) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    // An empty page leaves mList untouched. The empty-state view then appears only
                    // if no earlier page added items.
                    if (goodsBean.getDatas().getItemList() != null && goodsBean.getDatas().getItemList().size() > 0) {
                        // Page 1 clears the list again, so a first page replaces anything left
                        // from before.
                        if (pageIndex == 1) {
                            mList.clear();
                            if (goodsListAdapter != null) {
                                goodsListAdapter.notifyDataSetChanged();
                            }
                        }
                        mList.addAll(goodsBean.getDatas().getItemList());
                        if (goodsListAdapter != null) {
                            goodsListAdapter.notifyDataSetChanged();
                        }
                        // The adapter is created lazily on the first non-empty page and given new
                        // data through upData afterwards.
                        if (goodsListAdapter == null) {
                            goodsListAdapter = new AddressSendListAdapter(AddressSendListActivity.this, mList, AddressSendListActivity.this);
                            rvGoods.setAdapter(goodsListAdapter);
                        } else {
                            goodsListAdapter.upData(mList);
                        }
                    }
                    // Switches between the empty-state block and the grid with its header. The
                    // header shows the city area from the latest response, followed by the flower
                    // or cake label chosen by type.
                    if (mList.size() <=0){
                        rvGoods.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                        llNullData.setVisibility(View.VISIBLE);
                    }else {
                        llNullData.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.VISIBLE);
                        rvGoods.setVisibility(View.VISIBLE);
                        tvAddress.setText(Html.fromHtml("送<font color='#FF734C'>"+goodsBean.getDatas().getCityArea()
                                +"</font>"+("1".equals(type)?"鲜花":"蛋糕")));
                    }
                    break;
            }
        }
    }

    /**
     * Created with the activity. httpListener reaches it only when a response arrives, after
     * construction.
     */
    private final MyHandler myHandler = new MyHandler(this);
    @Override
    public void OnItemClick(int position) {

        // Opens the detail screen for the tapped entry, using that entry's item code.
        if (mList != null && mList.size() > 0) {
            IntentUtils.DetailIntent(this, mList.get(position).getItemCode(), TypeCode, "");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.backTopSet:
                rvGoods.scrollToPosition(0);
                backTopSet.setVisibility(View.GONE);
                break;
            // Opens MainActivity and then calls MainActivity.toBottomView(0).
            case R.id.go_shop:
                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(0);
                break;
        }
    }


    /**
     * 跳转到h5
     */
    public void toWebActivity(String url) {
        // The URL is passed to BaseWebActivity under the "url" key.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        startActivity(BaseWebActivity.class, bundle, false);
    }

}
