/*
 * Shows a paged product list under four category tabs, with sort buttons, a classification filter
 * panel, a city picker and a cart badge. Tab taps, sort taps, filter picks, the city dialog and
 * sticky XGTypeEvent posts all change the shared request state (itemType, typeCode, orderBy,
 * pageIndex) and then call refreshData, which resets paging and sends list request 0. Every NoHttp
 * response comes back to the single httpListener, which switches on the request number. A good
 * list response goes through MyHandler to setContent, which appends the page, binds the adapters
 * and rebuilds the filter panel from that same response. A cart-contents request (4) marks which
 * listed products are already in the cart, and add-to-cart (2) marks one row and refreshes the
 * badge through request 1.
 */
package com.raltenia.xhlpw.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.SearchActivity;
import com.raltenia.xhlpw.activity.ShopcarNewActivity;
import com.raltenia.xhlpw.adapter.FenleiLeftAdapter;
import com.raltenia.xhlpw.adapter.GoodsListXGAdapter;
import com.raltenia.xhlpw.adapter.TJListAdapter;
import com.raltenia.xhlpw.adapter.XGTypeAdapter;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.bean.AddShopCarBean;
import com.raltenia.xhlpw.bean.BrandCakeBean;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.ShopCarListBean;
import com.raltenia.xhlpw.bean.ShopCarNumBean;
import com.raltenia.xhlpw.bean.TJBean;
import com.raltenia.xhlpw.bean.XGListBean;
import com.raltenia.xhlpw.bean.XGTypeEvent;
import com.raltenia.xhlpw.dialog.AddressPickerViewDialog;
import com.raltenia.xhlpw.interfaces.OnGoodsListListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.MQUtils;
import com.raltenia.xhlpw.utils.QuickClickUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.ClassicsFooter;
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
 * Acts as the row listener for add-to-cart taps and the grid listener for classification taps,
 * passing itself to GoodsListXGAdapter, FenleiLeftAdapter and XGTypeAdapter.
 */
public class FragmentNewXG extends BaseFragment implements OnGoodsListListener, XGTypeAdapter.OnTypeListener {

    @BindView(R.id.view_bg)
    View viewBG;
    @BindView(R.id.ll_sx)
    LinearLayout llSX;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_tuijian)
    TextView tvTJ;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_jiage)
    TextView tvJG;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    /**
     * Category sent with each list request. setContent matches "flower", "cake", "gift" and
     * "yongshenghua" to tabs 0 to 3 to pick which tab to style as selected.
     */
    private String itemType = "flower";
    /**
     * Classification filter sent with each list request. Tabs 1 and 2, the clear button and a city
     * change set it to empty, tab 3 sets it to the category name, and a grid tap sets it to the
     * tapped entry's parent code.
     */
    private String typeCode = "";
    private XGListBean xgListBean;
    /**
     * Sort code sent with each list request. Recommended and every tab change set "0", new sets
     * "3", sale sets "4", and price alternates between "1" and "2".
     */
    private String orderBy = "0";
    /**
     * 1-based page number. refreshData resets it to 1, load-more adds one, and a failed list
     * request takes one off again while it is above 1. setContent replaces the rows rather than
     * appending when this is 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as "0" with every list request, and nothing here changes it.
     */
    private String isIntraday = "0";
    /**
     * Rows shown by goodsListXGAdapter. refreshData, and setContent on page 1, swap in a new list,
     * so the adapter keeps the old instance until setContent passes the new one through upData.
     */
    private ArrayList<XGListBean.DatasBean.ItemListBean> mList = new ArrayList<>();
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    private ClassicsFooter classicsFooter;
    private SkeletonScreen skeletonScreen;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private TabLayout tablayout;
    private ArrayList<String> tabList = new ArrayList<>();
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.ll_brand_list)
    LinearLayout llBrandList;
    /**
     * True while the filter panel (viewBG plus llBrandList) is open. The ll_sx click toggles it,
     * and the panel-closing paths set it false.
     */
    private boolean isSXOpen = false;
    private boolean isTJOpen = false;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTJ;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.ll_jiage)
    LinearLayout llJG;
    @BindView(R.id.rl_back_top)
    LinearLayout rlBackTop;
    @BindView(R.id.iv_sx)
    ImageView ivSX;
    @BindView(R.id.iv_tuijian)
    ImageView ivTJ;
    @BindView(R.id.tv_address)
    TextView tvCitySelect;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.iv_jiage)
    ImageView ivJG;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    /**
     * Product codes of everything in the cart, rebuilt by setYJGData from each cart-contents
     * response.
     */
    private ArrayList<String> itemCodes = new ArrayList<>();
    private ShopCarListBean shopCarListBean;
    private ArrayList<Integer> index = new ArrayList<>();
    private FenleiLeftAdapter fenleiLeftAdapter;
    /**
     * Flattened content of the filter grid, built by initSXData: each classification group
     * followed by its entries.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Only the entries from items, without the groups, in the same order. It feeds the left list
     * and is searched for the selected entry.
     */
    private ArrayList<XGListBean.DatasBean.ClassificationsBean.MapBean> itemsLeft;
    /**
     * True only while Event runs, so that onTabSelected for tab 0 keeps the typeCode the event has
     * just set.
     */
    private boolean isEventData = false;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    private XGTypeAdapter teamAdapter;
    private TJListAdapter tjListAdapter;
    private ArrayList<TJBean> tjBeans;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private TextView tvAllCityCake;
    /**
     * Runs in parallel with items: position i holds the group type of items[i], so an entry's
     * group label can be found from its index in items.
     */
    private ArrayList<String> itemsBigType;
    private GoodsListXGAdapter goodsListXGAdapter;
    /**
     * Row index of the latest add-to-cart tap. Response 2 marks that row, so with two taps in
     * flight only the later index is used.
     */
    private int inCartIndex;
    /**
     * Set when a list request is first sent. It lets an event with an empty type skip loading once
     * a request has already gone out.
     */
    private boolean isRequested;

    public static FragmentNewXG newInstance() {
        return new FragmentNewXG();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_new_xg;
    }

    /**
     * Order matters here. The tab bar must be found before initTab, and initSmart must run before
     * initTab, because adding the first tab makes TabLayout select it; that runs onTabSelected,
     * whose refreshData uses the refresh layout and sends the first list request. That request
     * also sets isRequested before the event bus delivers any sticky XGTypeEvent.
     */
    @Override
    protected void lazyLoad() {
        // Pushes the header down by the status bar height so it sits below the status bar.
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        LogUtil.e("shunxu", "lazyLoad");
        tablayout = mRootView.findViewById(R.id.tablayout);
        ivKefu.setVisibility(View.GONE);
        tvAllCityCake = mRootView.findViewById(R.id.tv_all_city_cake);
        initSmart();
        initRecycler();
        initLeftRecycler();
        initChangeView();
        initTabStatusView();
        initTab();
        initTJBean();
        tvCitySelect.setText(UserConfig.getInstantce().getCity());
        // Registering delivers any sticky XGTypeEvent straight into Event on the main thread.
        EventBus.getDefault().register(this);
        // The skeleton covers the list until setContent or a failed list request hides it.
        skeletonScreen = Skeleton.bind(refreshLayout)
                .load(R.layout.layout_item_skeleton)
                .color(R.color.color_f7f9fa)
                .duration(500)
                .show();
        BuryPointUtils.initResponsePoint("ClassifypageView");
    }

    private void initTJBean() {
        tjBeans = new ArrayList<>();
        TJBean tjBean = new TJBean("0", "推荐", true);
        tjBeans.add(tjBean);
        TJBean tjBean1 = new TJBean("3", "最新", false);
        tjBeans.add(tjBean1);
        TJBean tjBean2 = new TJBean("4", "销量", false);
        tjBeans.add(tjBean2);
    }

    private void initChangeView() {
    }


    private void initTabStatusView() {

    }

    /**
     * The listener is attached before the tabs are added, so it also sees the automatic selection
     * of the first tab.
     */
    private void initTab() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map onto the four itemType values. Any tab change also resets
                // the sort to "0", restyles the sort row and reloads from page 1.
                switch (tab.getPosition()) {
                    case 0:
                        itemType = "flower";
                        // A flower event sets typeCode itself before selecting this tab.
                        if (!isEventData) {
                            typeCode = "";
                        }
                        break;
                    case 1:
                        itemType = "cake";
                        typeCode = "";
                        break;
                    case 2:
                        itemType = "gift";
                        typeCode = "";
                        break;
                    case 3:
                        itemType = "yongshenghua";
                        typeCode = "yongshenghua";
                        break;
                }
                // resetSXVorG has no case for tab 3, so that tab keeps whatever new-button and
                // address visibility the previous tab left.
                resetSXVorG(tab.getPosition());
                resetSXText();
                resetSXSrc();
                // Highlights the recommended button again so it matches the orderBy reset below.
                tvTJ.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
                orderBy = "0";
                refreshData(true);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the tab being left is restyled here. The newly selected tab gets its bold,
                // larger style in setContent once its list arrives.
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabList.add("鲜花");
        tabList.add("蛋糕");
        tabList.add("礼品");
        tabList.add("永生花");
        // Each tab gets a custom view holding the same text, and updateTabTextView later styles
        // the TextView inside it.
        for (int i = 0; i < tabList.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(tabList.get(i)));
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The first tab is already selected at this point, so this bolds it right away.
        updateTabTextView(tablayout.getTabAt(tablayout.getSelectedTabPosition()), true);
    }

    /**
     * Scrolls the list to its first row and hides the back-to-top button. It runs at the start of
     * every refreshData.
     */
    private void toTop() {
        rvList.scrollToPosition(0);
        rlBackTop.setVisibility(View.GONE);
    }

    /**
     * Selected tabs get bold text at size 24, and other tabs get normal text at size 20. The tab
     * needs a custom view from getTabView, because the TextView is looked up inside it.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        if (selected) {
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setTextSize(24);
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setText(tab.getText());
        } else {
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setTextSize(20);
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setText(tab.getText());
        }
    }

    private View getTabView(int position) {
        // Inflated without a parent; TabLayout attaches it when setCustomView is called.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_xg, null);
        ((TextView) tabView.findViewById(R.id.tab_item_textview)).setText(tabList.get(position));
        return tabView;
    }

    /**
     * Refreshes the cart marks only once a list response has been stored, because setYJGData works
     * on the rows and the adapter that setContent builds.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (xgListBean != null) {
            requestShopcarData("");
        }
        LogUtil.e("", "onresume");
    }

    /**
     * Hiding the fragment closes any open panel. Showing it again refreshes the cart marks and
     * updates the city label when UserConfig's city differs from the label; isInit comes from
     * BaseFragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("hidden", hidden + "");
        if (hidden) {
            clearAllSelectStatus();
        } else {
            try {
                LogUtil.e("myshunxu", "onResume");
                LogUtil.e("xgLogon", isInit + "");
                if (isInit) {
                    if (xgListBean != null) {
                        requestShopcarData("");
                    }
                    // Only the label text changes in this branch, and no list request is sent from
                    // here.
                    if (UserConfig.getInstantce().getCity().equals(tvCitySelect.getText().toString()) || isEventData) {
                        LogUtil.e("isisisisfresh", "norefresh");
                        isEventData = false;
                    } else {
                        LogUtil.e("isisisisfresh", "refresh");
                        LogUtil.e("myshunxu", "onResumein");
                        LogUtil.e("myshunxu", tvCitySelect.getText().toString() + "/" + UserConfig.getInstantce().getCity());
                        tvCitySelect.setText(UserConfig.getInstantce().getCity());
                    }
                }
                MobclickAgent.onEvent(getActivity(), "umeng_enter_list");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reports the page view each time the fragment is shown, as lazyLoad does on first
            // load.
            BuryPointUtils.initResponsePoint("ClassifypageView");
        }

    }

    /**
     * Only message 0 is handled. The list response sends it, so setContent runs as its own handler
     * message.
     */
    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int arg) {
            if (msg.what == 0) {
                setContent();
            }
        }
    }

    private MyHandler myHandler = new MyHandler();
    /**
     * One listener serves every request, and the what number given to YUCallServer picks the
     * branch: 0 is the list, 1 the cart count, 2 add to cart, 3 brand cake and 4 the cart
     * contents.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 0:
                    LogUtil.e("选购", response.get());
                    if (!StringUtils.isBlank(response.get())) {
                        // Kept in a field because setContent, initSXData and the filter button all
                        // read it later.
                        xgListBean = JSON.parseObject(response.get(), new TypeReference<XGListBean>() {
                        });
                        if (xgListBean != null) {
                            // When either status check fails, the server's errMsg is shown. A
                            // blank body does nothing here, which leaves the skeleton and the
                            // refresh state as they were.
                            if (BeanUtils.checkStatus(xgListBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(xgListBean.getDataStatus())) {
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    MyToastView.MakeMyToast(getActivity(), xgListBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(getActivity(), xgListBean.getErrMsg());
                            }
                        }
                    }

                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        if (!StringUtils.isBlank(response.get())) {
                            ShopCarNumBean shopCarNumBean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                            });
                            if (shopCarNumBean != null) {
                                if (BeanUtils.checkStatus(shopCarNumBean.getStatus())) {
                                    if (BeanUtils.checkDataStatus(shopCarNumBean.getDataStatus())) {
                                        // Badge rules: hidden at 0 or below, the exact count up to
                                        // 99, and "99+" above that. Example: 7 shows "7", 99 shows
                                        // "99" and 100 shows "99+".
                                        if (shopCarNumBean.getDatas().getCartNum() > 0) {
                                            tvShopcarNum.setVisibility(View.VISIBLE);
                                            if (shopCarNumBean.getDatas().getCartNum() <= 99) {
                                                tvShopcarNum.setText(shopCarNumBean.getDatas().getCartNum() + "");
                                            } else {
                                                tvShopcarNum.setText("99+");
                                            }
                                        } else {
                                            tvShopcarNum.setVisibility(View.GONE);
                                        }
                                    } else {
                                        MyToastView.MakeMyToast(getActivity(), shopCarNumBean.getErrMsg());
                                    }
                                } else {
                                    MyToastView.MakeMyToast(getActivity(), shopCarNumBean.getErrMsg());

                                }
                            }

                        }
                    }
                    break;
                case 2:
                    if (!StringUtils.isBlank(response.get())) {
                        AddShopCarBean addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        // Success needs both status fields to equal the string "0".
                        if (addShopCarBean != null && "0".equals(addShopCarBean.getStatus()) && "0".equals(addShopCarBean.getDataStatus())) {
                            // The index check guards against a list that refreshData replaced
                            // after the tap. A new empty list puts every index out of range, so no
                            // row is marked.
                            if (goodsListXGAdapter != null && inCartIndex < mList.size()) {
                                mList.get(inCartIndex).setIsCartList(true);
                                goodsListXGAdapter.notifyItemChanged(inCartIndex);
                            }
                            // Next it refreshes the badge through request 1 and opens the cart
                            // screen.
                            reloadCartInfo();
                            startActivity(ShopcarNewActivity.class, false);
                            MyToastView.MakeMyToast(getActivity(), 0, "添加成功");
                        }
                    }
                    break;
                case 3:
                    if (!StringUtils.isBlank(response.get())) {
                        BrandCakeBean brandCakeBean = JSON.parseObject(response.get(), new TypeReference<BrandCakeBean>() {
                        });
                    }
                    LogUtil.e("brandCake", response.get());
                    break;
                case 4:
                    if (!StringUtils.isBlank(response.get())) {
                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                        });
                        // Unlike the other branches, dataStatus is compared here as the number 0.
                        if (shopCarListBean != null && "0".equals(shopCarListBean.getStatus()) && shopCarListBean.getDataStatus() == 0) {
                            setYJGData();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only list request failures are handled here.
            if (what == 0) {
                // Undoes the load-more increment so the same page is asked for again. Example: a
                // failure at pageIndex 3 sets it to 2, and the next load-more asks for 3 again;
                // page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                // Stops any running spinner so the layout can refresh or load again.
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadmore();
                    }
                }
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
            }
        }
    };

    /**
     * Marks each row whose itemCode matches a product code in the cart. Codes come from every
     * group's cartList under pcDtos and from notAvailableCart. Example: cart codes [A, C] against
     * rows [A, B, C] mark rows 0 and 2. It calls goodsListXGAdapter directly, so it relies on
     * setContent having created the adapter.
     */
    private void setYJGData() {
        LogUtil.e("requestShopcarData","requestShopcarData");
        itemCodes = new ArrayList<>();
        if (shopCarListBean != null && shopCarListBean.getDatas().getCartInfo() != null && shopCarListBean.getDatas().getCartInfo().getPcDtos() != null && shopCarListBean.getDatas().getCartInfo().getPcDtos().size() > 0) {
            for (int i = 0; i < shopCarListBean.getDatas().getCartInfo().getPcDtos().size(); i++) {
                for (int j = 0; j < shopCarListBean.getDatas().getCartInfo().getPcDtos().get(i).getCartList().size(); j++) {
                    // Appending "" turns the product code into a String, so it can be compared
                    // with itemCode through equals.
                    itemCodes.add(shopCarListBean.getDatas().getCartInfo().getPcDtos().get(i).getCartList().get(j).getProductCode() + "");
                }
            }
        }
        if (shopCarListBean.getDatas().getCartInfo() != null && shopCarListBean.getDatas().getCartInfo().getNotAvailableCart() != null && shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().size() > 0) {
            for (int i = 0; i < shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().size(); i++) {
                itemCodes.add(shopCarListBean.getDatas().getCartInfo().getNotAvailableCart().get(i).getProductCode());
            }
        }
        // All rows are cleared first, so a row keeps its mark only if its code is found again in
        // this response, and removed items lose theirs.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setIsCartList(false);
        }
        LogUtil.e("requestShopcarData",itemCodes.toString());
        if (itemCodes != null && itemCodes.size() > 0) {
            // The nested scan makes codes times rows comparisons. One code can mark several rows
            // if they share an itemCode.
            for (int i = 0; i < itemCodes.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    if (itemCodes.get(i).equals(mList.get(j).getItemCode())) {
                        LogUtil.e("requestShopcarData",j+"是一样的");
                        mList.get(j).setIsCartList(true);
                    }
                }
            }
        }
        goodsListXGAdapter.notifyDataSetChanged();
    }

    /**
     * Because the event is sticky, a type posted before this fragment registered is still
     * delivered on registration. isEventData stays true for the whole handler, so onTabSelected
     * keeps the typeCode set by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(XGTypeEvent event) {
        LogUtil.e("myshunxu", "eventbus");
        LogUtil.e("XGTypeEvent", event.getType() + "||" + event.getTypeCode());
        isEventData = true;
        switch (event.getType()) {
            case "flower":
                itemType = event.getType();
                // With a typeCode, the flower tab is filtered by it. Selecting a tab that is
                // already selected calls only the empty onTabReselected, not onTabSelected, so
                // that case refreshes directly.
                if (!StringUtils.isBlank(event.getTypeCode())) {
                    typeCode = event.getTypeCode();
                    isSXOpen = false;
                    CloseTypeList();
                    resetAllTypeBG();
                    if (tablayout.getTabAt(0).isSelected()) {
                        refreshData(true);
                    } else {
                        tablayout.getTabAt(0).select();
                    }
                } else if (tablayout.getTabAt(0).isSelected()) {
                    tvClear.performClick();
                } else {
                    // typeCode must be cleared here, because onTabSelected keeps it while
                    // isEventData is true.
                    typeCode = "";
                    tablayout.getTabAt(0).select();
                }
                break;
            // For the other categories, select() runs onTabSelected, which reloads. If that tab is
            // already selected, no reload happens.
            case "cake":
                itemType = event.getType();
                tablayout.getTabAt(1).select();
                break;
            case "gift":
                itemType = event.getType();
                tablayout.getTabAt(2).select();
                break;
            case "yongshenghua":
                itemType = event.getType();
                tablayout.getTabAt(3).select();
                break;
            // An empty type loads flowers only when nothing has been requested yet, which avoids a
            // second first-page request.
            case "":
                if (!isRequested) {
                    itemType = "flower";
                    refreshData(false);
                }
                break;
            // Reloads from page 1 with the current tab, sort and filter.
            case "fresh":
                LogUtil.e("选购fresh", "选购刷新");
                refreshData(false);
                break;
        }
        isEventData = false;
    }

    /**
     * Runs on MyHandler after a good list response. It styles the current tab and stops the
     * spinners, then replaces the rows on page 1 or appends them on later pages. It also shows the
     * all-city label, marks the end of data, binds the adapter and rebuilds the filter panel from
     * the same response before hiding the skeleton.
     */
    private void setContent() {
        try {
            switch (itemType) {
                case "flower":
                    updateTabTextView(tablayout.getTabAt(0), true);
                    break;
                case "cake":
                    updateTabTextView(tablayout.getTabAt(1), true);
                    break;
                case "gift":
                    updateTabTextView(tablayout.getTabAt(2), true);
                    break;
                case "yongshenghua":
                    updateTabTextView(tablayout.getTabAt(3), true);
                    break;
            }
            if (refreshLayout != null) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Page 1 starts a fresh list, so rows from an earlier category or sort are dropped; later
        // pages append to the current list.
        if (pageIndex == 1) {
            mList = null;
            mList = new ArrayList<>();
        }
        LogUtil.e("isAllCityCake", xgListBean.getDatas().isIsAllCityCake() + "");
        // The label shows only for cake, with a non-empty page and the server's all-city flag set.
        if (xgListBean.getDatas() != null && xgListBean.getDatas().isIsAllCityCake() && "cake".equals(itemType) && xgListBean.getDatas().getItemList() != null && xgListBean.getDatas().getItemList().size() != 0) {
            tvAllCityCake.setVisibility(View.VISIBLE);
        } else {
            tvAllCityCake.setVisibility(View.GONE);
        }
        // The filter label stays dark while it shows the default text and is highlighted once it
        // holds a group name.
        if (!StringUtils.isBlank(tvSx.getText().toString().trim()) && "筛选".equals(tvSx.getText().toString().trim())) {
            tvSx.setTextColor(getResources().getColor(R.color.color_232323));
        } else {
            tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
        }
        LogUtil.e("isendsss", xgListBean.getDatas().isIsEnd() + "");
        // Posted so that it runs after this message, and so after the finishLoadmore above.
        // Load-more then stays off until refreshData calls resetNoMoreData.
        if (xgListBean.getDatas().isIsEnd()) {
            try {
                new Handler().post(() -> refreshLayout.finishLoadmoreWithNoMoreData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (xgListBean.getDatas().getItemList() != null) {
            mList.addAll(xgListBean.getDatas().getItemList());
        }
        try {
            // The adapter is created on the first response and reused afterwards; upData hands
            // over the current list instance and sort code.
            if (goodsListXGAdapter == null) {
                goodsListXGAdapter = new GoodsListXGAdapter(getActivity(), mList, orderBy, this);
                rvList.setAdapter(goodsListXGAdapter);
            } else {
                goodsListXGAdapter.upData(mList, orderBy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The filter panel is rebuilt on every page, load-more pages included.
        initSXData();
        llType.setVisibility(View.VISIBLE);
        skeletonScreen.hide();
    }

    /**
     * 列表刷新数据
     *
     * @param isToTop
     */
    private void refreshData(boolean isToTop) {
        // Always scrolls to the first row, starts again at page 1 with an empty list, and clears
        // the no-more-data state that setContent may have set before sending list request 0.
        toTop();
        pageIndex = 1;
        mList = null;
        mList = new ArrayList<>();
        refreshLayout.resetNoMoreData();
        requestData(isToTop);
    }

    /**
     * 请求上方购物车信息
     */
    private void requestShopcarData(String address) {
        // Cart-contents request (4), whose answer goes to setYJGData. The address is sent as
        // addId, and the callers here pass "".
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        request.add("areaCode", UserConfig.getInstantce().getAreaCode());
        request.add("addId", address);
        YUCallServer.getRequestInstantce().add(getActivity(), 4, request,
                httpListener, false, false);

    }


    /**
     * Sends every filter field from the current state, so callers set itemType, typeCode, orderBy
     * and pageIndex before calling. The area code is read from UserConfig, so a city change takes
     * effect on the next request.
     */
    private void requestData(boolean isToTop) {
        LogUtil.e("xgrequestData", "requestData");
        isRequested = true;
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_LIST_XG, RequestMethod.POST);
        request.add("orderBy", orderBy);
        request.add("pageIndex", pageIndex);
        request.add("isIntraday", isIntraday);
        request.add("itemType", itemType);
        request.add("typeCode", typeCode);
        request.add("areaCode", UserConfig.getInstantce().getAreaCode());
        YUCallServer.getRequestInstantce().add(getActivity(), 0, request,
                httpListener, false, false);

    }

    /**
     * Badge count request (1). The timestamp makes each request's parameters differ.
     */
    public void reloadCartInfo() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_USER_CART, RequestMethod.POST);
        request.add("time", System.currentTimeMillis());
        YUCallServer.getRequestInstantce().add(getActivity(), 1, request,
                httpListener, false, false);
    }

    /**
     * Adds one unit of itemCode to the cart (request 2); the response marks the row at
     * inCartIndex.
     */
    private void addShopCarData(String itemCode) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "detail");
        request.add("itemCode", itemCode);
        request.add("actionType", "");
        request.add("num", "1");
        request.add("fType", "");
        YUCallServer.getRequestInstantce().add(getActivity(), 2, request,
                httpListener, false, true);

    }

    private void requestBrandcakeData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GET_BRAND_CAKE, RequestMethod.POST);
        request.add("areaCode", UserConfig.getInstantce().getAreaCode());
        YUCallServer.getRequestInstantce().add(getActivity(), 3, request,
                httpListener, false, false);
    }

    private void resetCityData(String province, String city) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_SET_ADDRESS, RequestMethod.POST);
        request.add("areaCode", province);
        YUCallServer.getRequestInstantce().add(getActivity(), 9, request,
                httpListener, false, false);
    }


    private void initLeftRecycler() {
        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLeft.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvLeft.setNestedScrollingEnabled(false);//禁止滑动
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvList.setNestedScrollingEnabled(false);//禁止滑动
        // Back-to-top is updated only when scrolling stops: hidden at the first row, and shown
        // elsewhere with a click that jumps to row 0.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                LogUtil.e("------first", String.valueOf(first));
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (first == 0) {
                        rlBackTop.setVisibility(View.GONE);
                    } else {
                        rlBackTop.setVisibility(View.VISIBLE);
                        // Each time scrolling stops, a new click listener replaces the previous
                        // one.
                        rlBackTop.setOnClickListener(v -> {
                            recyclerView.scrollToPosition(0);
                            rlBackTop.setVisibility(View.GONE);
                        });
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh is disabled, so in practice only load-more fires, and it stays off while the
     * content is shorter than the list.
     */
    private void initSmart() {
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新成功之后滚动内容
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.resetNoMoreData();
        //经典加载
        classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setLoadmoreNoDataText("已经到底啦");
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Moves to the next page; onFailed rolls this back if the request fails.
                pageIndex = pageIndex + 1;
                requestData(false);
            }
        });

    }

    /**
     * Closes the filter panel and restores both arrows to match the current highlight. The filter
     * arrow follows whether the label still shows the default text, and the recommended arrow
     * follows isColor on its text.
     */
    private void clearAllSelectStatus() {
        isSXOpen = false;
        isTJOpen = false;
        CloseTypeList();
        resetAllTypeBG();
        if ("筛选".equals(tvSx.getText().toString())) {
            tvSx.setTextColor(getResources().getColor(R.color.color_232323));
            ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
        } else {
            tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
            ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
        }
        if (isColor(tvTJ)) {
            ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
        } else {
            ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
        }
    }

    /**
     * Each sort button first resets all sort texts and icons, then highlights only itself before
     * setting orderBy and reloading.
     */
    @OnClick({R.id.ll_address, R.id.ll_jiage, R.id.ll_tuijian, R.id.iv_kefu, R.id.tv_clear, R.id.iv_search, R.id.view_bg, R.id.ll_sx, R.id.ll_sale, R.id.ll_new, R.id.rl_shopcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_kefu:
                MQUtils.toChat(getActivity());
                break;
            case R.id.iv_search:
                startActivity(SearchActivity.class, false);
                break;
            case R.id.rl_shopcar:
                startActivity(ShopcarNewActivity.class, false);
                break;
            case R.id.ll_sx:
                // Reads xgListBean directly, so a list response must have arrived first. Without
                // classifications, only a toast is shown.
                if (xgListBean.getDatas().getClassifications() != null && xgListBean.getDatas().getClassifications().size() != 0) {
                    // Before the filter panel opens or closes, the recommended state is turned off
                    // so only one header looks active.
                    if (isTJOpen) {
                        isTJOpen = false;
                        llTJ.setBackgroundResource(R.drawable.white);
                        if (isColor(tvTJ)) {
                            ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
                        } else {
                            ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
                        }
                    }
                    if (isSXOpen) {
                        CloseTypeList();
                        resetAllTypeBG();
                        if ("筛选".equals(tvSx.getText().toString())) {
                            tvSx.setTextColor(getResources().getColor(R.color.color_232323));
                            ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
                        } else {
                            tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                            ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
                        }
                    } else {
                        // Rebuilds the grid from the last response before showing it, so the
                        // selection flags are current.
                        resetAllTypeBG();
                        initSXData();
                        OpenTypeList();
                        if ("筛选".equals(tvSx.getText().toString())) {
                            tvSx.setTextColor(getResources().getColor(R.color.color_white));
                            ivSX.setImageResource(R.drawable.icon_sx_black_top);
                        } else {
                            tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                            ivSX.setImageResource(R.drawable.icon_sx_orange_top);
                        }
                        llSX.setBackgroundResource(R.drawable.shape_top_radius_16);
                    }
                    // The flag flips last, after both branches have read the old value.
                    isSXOpen = !isSXOpen;
                } else {
                    MyToastView.MakeMyToast(getActivity(), 1, "暂无筛选");
                }
                break;
            case R.id.ll_tuijian:
                resetSXText();
                resetSXSrc();
                tvTJ.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
                orderBy = "0";
                refreshData(false);
                break;
            case R.id.ll_sale:
                resetSXText();
                resetSXSrc();
                tvSale.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                ivSale.setImageResource(R.drawable.icon_sx_orange_bottom);
                orderBy = "4";
                refreshData(false);
                break;
            case R.id.ll_jiage:
                resetSXText();
                resetSXSrc();
                tvJG.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                // Price alternates between two codes. The first tap from any other sort gives "1"
                // with an up arrow, the next tap gives "2" with a down arrow, then "1" again.
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivJG.setImageResource(R.drawable.icon_jiage_orange_bottom);
                    refreshData(true);
                } else {
                    orderBy = "1";
                    ivJG.setImageResource(R.drawable.icon_jiage_orange_top);
                    refreshData(true);
                }
                break;
            case R.id.ll_new:
                resetSXText();
                resetSXSrc();
                tvNew.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                ivNew.setImageResource(R.drawable.icon_sx_orange_bottom);
                orderBy = "3";
                refreshData(false);
                break;
            // Clear resets the label to the default text and drops typeCode, while the sort stays
            // as it is.
            case R.id.tv_clear:
                CloseTypeList();
                resetAllTypeBG();
                isSXOpen = false;
                tvSx.setText("筛选");
                tvSx.setTextColor(getResources().getColor(R.color.color_232628));
                ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
                typeCode = "";
                refreshData(true);
                break;
            case R.id.view_bg:
                clearAllSelectStatus();
                break;
            // Closes the panels before the city dialog opens.
            case R.id.ll_address:
                clearAllSelectStatus();
                showCityChoiceDialog();
                break;

        }
    }

    /**
     * Sets all four sort texts to the unselected color, and the caller then highlights one.
     */
    private void resetSXText() {
        tvTJ.setTextColor(getResources().getColor(R.color.color_232628));
        tvSale.setTextColor(getResources().getColor(R.color.color_232628));
        tvJG.setTextColor(getResources().getColor(R.color.color_232628));
        tvNew.setTextColor(getResources().getColor(R.color.color_232628));
    }

    private void resetSXSrc() {
        ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
        ivSale.setImageResource(R.drawable.icon_sx_black_bottom);
        ivJG.setImageResource(R.drawable.icon_jiage_defult);
        ivNew.setImageResource(R.drawable.icon_sx_black_bottom);
    }

    /**
     * Tabs 0 and 2 show the new-sort button and hide the address picker, tab 1 does the reverse,
     * and other positions change nothing.
     */
    private void resetSXVorG(int position) {
        switch (position) {
            case 0:
            case 2:
                llNew.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                break;
            case 1:
                llNew.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void initTJData() {
        tvClear.setVisibility(View.GONE);
        tjListAdapter = new TJListAdapter(getActivity(), tjBeans, (position, order, text) -> {
            for (int i = 0; i < tjBeans.size(); i++) {
                if (i == position) {
                    tjBeans.get(i).setSelected(true);
                } else {
                    tjBeans.get(i).setSelected(false);
                }
            }
            tjListAdapter.notifyDataSetChanged();
            orderBy = order;
            tvTJ.setText(text);
            tvTJ.setTextColor(getResources().getColor(R.color.color_FF5E5B));
            llTJ.setBackgroundResource(R.drawable.white);
            ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
            refreshData(true);
            CloseTypeList();
            resetPrice();
        });
        rvBrand.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBrand.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvBrand.setNestedScrollingEnabled(false);//禁止滑动
        rvBrand.setAdapter(tjListAdapter);
    }

    private void resetPrice() {
        tvJG.setTextColor(getResources().getColor(R.color.color_232628));
        ivJG.setImageResource(R.drawable.icon_jiage_defult);
    }

    private void resetTJ() {
        isTJOpen = false;
        CloseTypeList();
        llTJ.setBackgroundResource(R.drawable.white);
        tvTJ.setTextColor(getResources().getColor(R.color.color_232628));
        ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
    }

    private void resetSX() {
        if (isSXOpen) {
            isSXOpen = false;
            llSX.setBackgroundResource(R.drawable.shape_top_left_radius_16);
            tvSx.setTextColor(getResources().getColor(R.color.color_232323));
            if ("筛选".equals(tvSx.getText().toString())) {
                tvSx.setTextColor(getResources().getColor(R.color.color_232323));
                ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
            } else {
                tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
            }
        }
    }

    /**
     * Flattens the response's classifications into items (each group, then its entries), itemsLeft
     * (entries only) and itemsBigType (the group type for each items position). Example: group A
     * with entries a1 and a2 plus group B with entry b1 gives items [A, a1, a2, B, b1], itemsLeft
     * [a1, a2, b1] and itemsBigType [A, A, A, B, B], each as group types.
     */
    private void initSXData() {
        tvClear.setVisibility(View.VISIBLE);
        items = null;
        items = new ArrayList<>();
        itemsLeft = null;
        itemsLeft = new ArrayList<>();
        itemsBigType = null;
        itemsBigType = new ArrayList<>();
        if (xgListBean.getDatas().getClassifications() != null && xgListBean.getDatas().getClassifications().size() > 0) {
            for (int i = 0; i < xgListBean.getDatas().getClassifications().size(); i++) {
                items.add(xgListBean.getDatas().getClassifications().get(i));
                itemsBigType.add(xgListBean.getDatas().getClassifications().get(i).getType());
                for (int j = 0; j < xgListBean.getDatas().getClassifications().get(i).getMap().size(); j++) {
                    items.add(xgListBean.getDatas().getClassifications().get(i).getMap().get(j));
                    itemsBigType.add(xgListBean.getDatas().getClassifications().get(i).getType());
                    LogUtil.e("fenleileft1", xgListBean.getDatas().getClassifications().get(i).getMap().get(j).isSelected() + "");
                    itemsLeft.add(xgListBean.getDatas().getClassifications().get(i).getMap().get(j));
                }
            }

        }
        // The first selected entry wins. Example: if b1 is selected, indexOf finds it at 4 in
        // items, and itemsBigType[4] puts group B's type into the label.
        for (int i = 0; i < itemsLeft.size(); i++) {
            if (itemsLeft.get(i).isSelected()) {
                tvSx.setText(itemsBigType.get(items.indexOf(itemsLeft.get(i))));
                tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
                break;
            }
        }
        LogUtil.e("fenleileft1", itemsLeft.size() + "");
        // The left adapter is created once and then given each new list, while the grid adapter
        // and its layout manager are rebuilt on every call.
        if (fenleiLeftAdapter == null) {
            fenleiLeftAdapter = new FenleiLeftAdapter(getActivity(), itemsLeft, this);
            rvLeft.setAdapter(fenleiLeftAdapter);
        } else {
            fenleiLeftAdapter.upData(itemsLeft);
        }
        teamAdapter = new XGTypeAdapter(getActivity(), items, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // In the two-column grid, view type 0 fills a whole row and type 1 takes one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                {
                    int type = teamAdapter.getItemViewType(position);
                    switch (type) {
                        case 0:
                            return 2;//占2格，也就是一整行
                        case 1:
                            return 1;
                        default:
                            return -1;
                    }

                }
            }
        });
        rvBrand.setLayoutManager(layoutManager);
        rvBrand.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvBrand.setNestedScrollingEnabled(false);//禁止滑动
        LogUtil.e("ttttttt", teamAdapter.getItemCount() + "");
        rvBrand.setAdapter(teamAdapter);
    }

    /**
     * Hides the dim background and the panel together.
     */
    private void CloseTypeList() {
        viewBG.setVisibility(View.GONE);
        llBrandList.setVisibility(View.GONE);
    }

    /**
     * Resets both header backgrounds and the filter text color but not the arrows, which the
     * callers set.
     */
    private void resetAllTypeBG() {
        llTJ.setBackgroundResource(R.drawable.white);
        llSX.setBackgroundResource(R.drawable.shape_top_left_radius_16);
        tvSx.setTextColor(getResources().getColor(R.color.color_232323));
    }

    /**
     * Shows the dim background and the panel together, the reverse of CloseTypeList.
     */
    private void OpenTypeList() {
        viewBG.setVisibility(View.VISIBLE);
        llBrandList.setVisibility(View.VISIBLE);
    }

    /**
     * QuickClickUtils debounces repeated taps. The arrow points up while the dialog is showing,
     * and the dismiss listener turns it back.
     */
    private void showCityChoiceDialog() {
        if (QuickClickUtils.isNoFastClick()) {
            ivAddress.setImageResource(R.drawable.icon_sx_black_top);
            AddressPickerViewDialog cityChoiceViewDialog = new AddressPickerViewDialog(getActivity(), (address, ids) -> {
                // ids holds province, city, area and area code at indices 0 to 3. They are stored
                // in UserConfig, so the reload below already uses the new area code.
                UserConfig.getInstantce().setMyProvince(ids[0]);
                UserConfig.getInstantce().setMyCity(ids[1]);
                UserConfig.getInstantce().setMyArea(ids[2]);
                UserConfig.getInstantce().setMyAreaCode(ids[3]);
                tvCitySelect.setText(UserConfig.getInstantce().getCity());
                UserConfig.getInstantce().setSureCity(true);
                // A city change resets the filter label and typeCode before reloading.
                tvSx.setText("筛选");
                tvSx.setTextColor(getResources().getColor(R.color.color_232628));
                ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
                typeCode = "";
                refreshData(true);
            }, UserConfig.getInstantce().getProvince(), UserConfig.getInstantce().getCity(), UserConfig.getInstantce().getArea());
            cityChoiceViewDialog.show();
            cityChoiceViewDialog.setOnDismissListener(dialog -> ivAddress.setImageResource(R.drawable.icon_sx_black_bottom));
        }
    }

    @Override
    public void onGoodsListClick(int index, String itemCode, String itemName, ImageView iv) {
        // Stored for response 2, which marks this row once the add succeeds.
        inCartIndex = index;
        addShopCarData(itemCode);
    }

    /**
     * Closes the panel, makes parentCode the new filter, and reloads from page 1; this.typeCode
     * names the field because the parameter has the same name.
     */
    @Override
    public void onTypeClick(int position, String parentCode, String typeCode) {
        CloseTypeList();
        llTJ.setBackgroundResource(R.drawable.white);
        llSX.setBackgroundResource(R.drawable.shape_top_left_radius_16);
        this.typeCode = parentCode;
        isSXOpen = false;
        refreshData(true);
    }

    /**
     * Unregisters from the event bus and drops any sticky MessageEvent left on it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (EventBus.getDefault().getStickyEvent(MessageEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Compares for an exact match against one fixed opaque ARGB value; it tells whether the
     * recommended text is currently highlighted.
     */
    public boolean isColor(TextView tv) {
        return tv.getCurrentTextColor() == 0xffff5e5b;
    }


}
