/*
 * Builds and drives the app's home screen: a header that fades in on scroll, a top banner, a
 * center scene block, theme categories, flower, cake, gift and show-off sections, an announcement
 * bar, and floating cart, coupon and back-to-top controls. On first display it sets up views and
 * adapters, shows any home JSON cached under HOME_BEAN, and gates third-party SDK setup and the
 * version check behind privacy consent. Every network call goes through one shared listener, and
 * an integer request code picks the branch that handles each reply. A fresh home response is
 * cached and then rendered by setContent through a Handler message. Startup is a chain: the
 * version check runs first, and only when no update is shown, or once the update dialog is
 * dismissed, is the coupon popup requested. Changing the delivery city, pulling to refresh, or
 * coming back with a city that no longer matches the label all reload the home data.
 */
package com.raltenia.xhlpw.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.InstallActivity;
import com.raltenia.xhlpw.activity.LoginActivity;
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.activity.OrderWriteActivity;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.activity.SearchActivity;
import com.raltenia.xhlpw.activity.ShaiDanDetailActivity;
import com.raltenia.xhlpw.activity.ShopcarNewActivity;
import com.raltenia.xhlpw.adapter.CakeBrandTypeListAdapter;
import com.raltenia.xhlpw.adapter.HomeCenterBannerAdapter;
import com.raltenia.xhlpw.adapter.HomeCenterTypeAdapter;
import com.raltenia.xhlpw.adapter.HomeGoodsListInAdapter;
import com.raltenia.xhlpw.adapter.HomeGoodsListInCakeAdapter;
import com.raltenia.xhlpw.adapter.HomeShaiDanAdapter;
import com.raltenia.xhlpw.adapter.HomeTypeAdapter;
import com.raltenia.xhlpw.adapter.XGTypeAdapter;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.AddShopCarBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.CakeBrandTypeBean;
import com.raltenia.xhlpw.bean.HomeBeanV1;
import com.raltenia.xhlpw.bean.HomeCouponBean;
import com.raltenia.xhlpw.bean.ShopCarNumBean;
import com.raltenia.xhlpw.bean.VersionBean;
import com.raltenia.xhlpw.bean.WifiDownLoadBean;
import com.raltenia.xhlpw.bean.XGTypeEvent;
import com.raltenia.xhlpw.dialog.AddressPickerViewDialog;
import com.raltenia.xhlpw.dialog.HomePopDialog;
import com.raltenia.xhlpw.dialog.UpDataAppDialog;
import com.raltenia.xhlpw.dialog.YinSiTiaoKuanDialog;
import com.raltenia.xhlpw.interfaces.OnGoodsListListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.services.DownloadApkService;
import com.raltenia.xhlpw.utils.ACache;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.DownLoadNameUtils;
import com.raltenia.xhlpw.utils.FileUtils;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.MQUtils;
import com.raltenia.xhlpw.utils.NetUtil;
import com.raltenia.xhlpw.utils.QuickClickUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MarqueeTextView;
import com.raltenia.xhlpw.views.MyToastView;
import com.raltenia.xhlpw.views.ObserveScrollView;
import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentNewJX extends BaseFragment implements OnGoodsListListener, YinSiTiaoKuanDialog.OnYSTKlistener {
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_home_coupon)
    ImageView ivHomeCoupon;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_flower)
    TextView tvFlower;
    @BindView(R.id.rv_flower)
    RecyclerView rvFlower;
    @BindView(R.id.tv_flower_foot)
    TextView tvFlowerFoot;
    @BindView(R.id.ll_flower)
    LinearLayout llFlower;
    @BindView(R.id.tv_cake)
    TextView tvCake;
    @BindView(R.id.rv_cake_brand)
    RecyclerView rvCakeBrand;
    @BindView(R.id.rv_cake)
    RecyclerView rvCake;
    @BindView(R.id.tv_cake_foot)
    TextView tvCakeFoot;
    @BindView(R.id.ll_cake)
    LinearLayout llCake;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.tv_gift_foot)
    TextView tvGiftFoot;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.tv_sd)
    TextView tvSD;
    @BindView(R.id.rv_sd)
    RecyclerView rvSD;
    @BindView(R.id.tv_sd_foot)
    TextView tvSDFoot;
    @BindView(R.id.ll_sd)
    LinearLayout llSD;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_more_us)
    TextView tvMoreUs;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;

    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.banner_center)
    Banner bannerCenter;
    @BindView(R.id.tv_center_01)
    TextView tvCenter01;
    @BindView(R.id.tv_center_02)
    TextView tvCenter02;
    @BindView(R.id.tv_center_03)
    TextView tvCenter03;
    @BindView(R.id.rv_center_type)
    RecyclerView rvCenterType;
    @BindView(R.id.ll_back_top)
    LinearLayout llBackTop;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.contentScrollView)
    ObserveScrollView contentScrollView;
    @BindView(R.id.ll_first_address)
    LinearLayout llFirstAddress;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.tv_first_address)
    TextView tvFirstAddress;
    @BindView(R.id.tv_set_add)
    TextView tvSetAdd;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.tv_bd_address)
    TextView tvBdAddress;
    @BindView(R.id.tv_sure_city)
    TextView tvSureCity;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message)
    MarqueeTextView tvMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.view_head_bg)
    RelativeLayout viewHeadBg;
    @BindView(R.id.iv_head_center)
    ImageView ivHeadCenter;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;


    private View viewHead;
    private View viewFoot;
    TextView tvLoadHua;
    TextView tvAboutUs;
    /**
     * Latest home-coupon reply, stored by request code 6. It is read again when the popup is built
     * and after a login that was started to claim the coupon.
     */
    private HomeCouponBean homeCouponBean;
    /**
     * Created once by setHomeCouponContent and reused after that, so later coupon replies only
     * re-show the same dialog instance.
     */
    private HomePopDialog homePopDialog;

    private SkeletonScreen skeletonScreen;

    private AddShopCarBean addShopCarBean;

    /**
     * Key for the raw home JSON in ACache. It is written after each valid home response and read
     * in lazyLoad so the last content appears before the network answers.
     */
    public static final String HOME_BEAN = "homebean_xhlpw";
    /**
     * Current home model, shared by setContent, setBannerData and many click lambdas. A new
     * response replaces it, so lambdas built earlier read the newest data when they run.
     */
    private HomeBeanV1 homeBean;
    /**
     * Kept as a field so that tapping a cake brand tab can swap this adapter's items without
     * building a new adapter.
     */
    private HomeGoodsListInCakeAdapter homeGoodsListInCakeAdapter;

    public static FragmentNewJX newInstance() {
        return new FragmentNewJX();
    }

    /**
     * First-load setup run by the base fragment. It pads the header below the status bar,
     * configures views, handles consent, registers for EventBus events and restores cached
     * content. No home request is sent from here; the first request comes from onResume,
     * onHiddenChanged, pull-to-refresh or the city picker.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.e("getNavigationBarHeight", "" + ImmersionBar.getStatusBarHeight(getActivity()));
        //状态栏加填充
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);

        // Third-party SDKs start only once the privacy terms are accepted. Without consent,
        // onYSTKClick runs the same calls later; initYSTK runs the version check.
        if (UserConfig.getInstantce().getAgreeYSTK()) {
            MyApplication.initUM();
            MyApplication.initTencent();
            MyApplication.initWX();
            MyApplication.initMQ();
            MyApplication.initPush();
        }

        // Views and layout managers are configured before any content is bound. This matters
        // because setContent, which the cached-data runnable below may call, sets adapters on
        // these RecyclerViews and banners.
        initSmart();
        initBanner();
        initBannerCenter();

        initFoot();
        initRecycler();
        // Either shows the blocking privacy dialog or, when consent already exists, starts the
        // version check that leads on to the coupon popup.
        initYSTK();
        // Registration is undone in onDestroy. Without it, the WifiDownLoadBean events handled by
        // event() would never arrive.
        EventBus.getDefault().register(this);
        // Posted rather than run inline, so cached content is bound after the rest of lazyLoad
        // finishes. getAsJSONObject acts only as a check that the cached entry exists and parses
        // as JSON; the raw string is then read again for fastjson.
        new Handler().post(() -> {
            if (ACache.get(getActivity()).getAsJSONObject(HOME_BEAN) != null) {
                homeBean = JSON.parseObject(ACache.get(getActivity()).getAsString(HOME_BEAN), new TypeReference<HomeBeanV1>() {
                });
                setContent();
            }
        });
        BuryPointUtils.initResponsePoint("HomepageView");
    }

    /**
     * The popup is requested unless the stored close count is exactly 3. Each "close" from the
     * popup adds one, so after the third close the count reaches 3 and no further requests are
     * sent.
     */
    private void initHomeCoupon() {
        if (UserConfig.getInstantce().getHomeCouponCloseTimes() != 3) {
            requestHomeCoupon();
        }
    }

    /**
     * Runs on the main thread when another component posts a WifiDownLoadBean of type "download".
     * It re-opens the update dialog in its WiFi mode using the versionBean from the last version
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WifiDownLoadBean bean) {
        if ("download".equals(bean.getType())) {
            showNewVersionInfo(WIFI_DOWNLOAD);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_jx_new;
    }

    /**
     * When the tab becomes visible again, it compares the configured city with the label. A
     * mismatch, for example a city changed elsewhere, triggers a quiet reload, and the label is
     * then updated so the next check matches.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtil.e("1111111111111", "onHiddenChanged" + hidden);
            // The label doubles as the record of which city the loaded content belongs to, which
            // is why it is updated only together with a reload.
            if (!UserConfig.getInstantce().getCity().equals(tvCitySelect.getText().toString())) {
                requestData(false);
                tvCitySelect.setText(UserConfig.getInstantce().getCity());
            }
            BuryPointUtils.initResponsePoint("HomepageView");
        }
    }

    /**
     * Same city-mismatch reload as onHiddenChanged, run on each resume. Any exception, for example
     * views not yet bound, is printed and otherwise ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("1111111111111", "onResume");
        try {
            if (!UserConfig.getInstantce().getCity().equals(tvCitySelect.getText().toString())) {
                requestData(false);
                tvCitySelect.setText(UserConfig.getInstantce().getCity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders homeBean into every section. Each optional module is shown only when present and
     * non-empty and is hidden otherwise, so a section never stays visible with stale items. It
     * expects homeBean and its datas to be non-null.
     */
    private void setContent() {
        // The "current delivery city" prompt appears at most once. The flag is saved immediately,
        // and the prompt hides itself after 10000 ms (10 seconds) unless one of the address
        // buttons hides it first.
        if (!UserConfig.getInstantce().getIsCloseFirstAddress()) {
            llFirstAddress.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> llFirstAddress.setVisibility(View.GONE), 10000);
            UserConfig.getInstantce().setIsCloseFirstAddress(true);
            tvFirstAddress.setText("当前配送城市为" + UserConfig.getInstantce().getCity() + UserConfig.getInstantce().getArea() + ",点击修改");
        }
        // Stores the session id from each rendered response, cached or fresh, in the user config.
        UserConfig.getInstantce().setHuaSessionId(homeBean.getHuaSessionId());
        // Ends the pull-to-refresh animation that onRefresh started. A refresh that fails instead
        // is closed in onFailed or in the error branch of request code 0.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // setBannerData also fills the center scene block, so the banner list and
        // homeBean.getDatas() must both be set before this call.
        setBannerData(homeBean.getDatas().getBanners());
        if (homeBean.getDatas().getThemeCategory() != null && homeBean.getDatas().getThemeCategory().size() > 0) {
            rvType.setVisibility(View.VISIBLE);
            HomeTypeAdapter adapter = new HomeTypeAdapter(getActivity(), homeBean.getDatas().getThemeCategory());
            rvType.setAdapter(adapter);
        } else {
            rvType.setVisibility(View.GONE);
        }
        if (homeBean.getDatas().getGongGao() != null) {
            LogUtil.e("gonggao", "显示公告");
            // The announcement is rebound only when its second title differs from the text already
            // shown, so a reload with the same notice does not restart the marquee. If the notice
            // is unchanged, its visibility is left as it was.
            if (!homeBean.getDatas().getGongGao().getTit2().equals(tvMessage.getText().toString())) {
                LogUtil.e("gonggaoduibi", "不一样");
                llMessage.setVisibility(View.VISIBLE);
                GlideApp.with(getActivity()).load(homeBean.getDatas().getGongGao().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(ivMessage);
                tvMessageTitle.setText(homeBean.getDatas().getGongGao().getTit1());
                tvMessage.setText(homeBean.getDatas().getGongGao().getTit2());
                tvMessage.startScroll();
            }
        } else {
            llMessage.setVisibility(View.GONE);
        }

        // The flower section is bound 100 ms later on a new Handler, after the rest of setContent
        // has run. By then it reads whatever homeBean holds at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (homeBean.getDatas().getFlowerModule() != null && homeBean.getDatas().getFlowerModule().getItemDetails().size() > 0) {
                    llFlower.setVisibility(View.VISIBLE);
                    tvFlowerFoot.setText("查看更多鲜花");
                    tvFlowerFoot.setOnClickListener(view -> {
                        MainActivity.toBottomView(1);
                        EventBus.getDefault().postSticky(new XGTypeEvent("flower"));
                    });
                    // Item callbacks are routed by type: an empty type opens product detail, and
                    // "shopcar" adds one unit through addShopCarData with a blank actionType,
                    // which becomes request code 5. Any other type is ignored.
                    rvFlower.setAdapter(new HomeGoodsListInAdapter(getActivity(), homeBean.getDatas().getFlowerModule().getItemDetails(), (itemCode, type) -> {
                        switch (type) {
                            case "":
                                startProductDetail(itemCode, type);
                                break;
                            case "shopcar":
                                addShopCarData(itemCode, "");
                                break;
                        }
                    }));
                } else {
                    llFlower.setVisibility(View.GONE);
                }
            }
        }, 100);
        // Each cake brand module becomes a tab. The goods grid starts with module 0's items.
        if (homeBean.getDatas().getBandCakeModules() != null && homeBean.getDatas().getBandCakeModules().size() > 0) {
            homeGoodsListInCakeAdapter = new HomeGoodsListInCakeAdapter(getActivity(), homeBean.getDatas().getBandCakeModules().get(0).getItemDetails(), (position, itemCode, type, view) -> startProductDetail(itemCode, type));
            ArrayList<CakeBrandTypeBean> list = new ArrayList<>();
            for (int i = 0; i < homeBean.getDatas().getBandCakeModules().size(); i++) {
                // Only the first tab starts checked (i == 0). With modules titled A, B, C the list
                // is [A✓, B, C].
                list.add(new CakeBrandTypeBean(homeBean.getDatas().getBandCakeModules().get(i).getTitle(), i == 0));
            }
            // On a tab tap, only the tapped index is marked checked and the shared cake adapter
            // receives that module's items. For example, tapping index 2 leaves [A, B, C✓] and
            // shows C's goods.
            rvCakeBrand.setAdapter(new CakeBrandTypeListAdapter(getActivity(), list, position -> {
                for (int j = 0; j < list.size(); j++) {
                    if (position == j) {
                        list.get(j).setCheck(true);
                    } else {
                        list.get(j).setCheck(false);
                    }
                }
                homeGoodsListInCakeAdapter.upDate(homeBean.getDatas().getBandCakeModules().get(position).getItemDetails());
            }));

            llCake.setVisibility(View.VISIBLE);
            tvCakeFoot.setText("查看更多蛋糕");
            tvCakeFoot.setOnClickListener(view -> {
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent("cake"));
            });
            rvCake.setAdapter(homeGoodsListInCakeAdapter);
        } else {
            llCake.setVisibility(View.GONE);
        }
        // The gift section reuses the cake grid adapter type. The "more" link, like the flower and
        // cake ones, switches to bottom tab 1 and posts a sticky XGTypeEvent so the category
        // screen can open on that type.
        if (homeBean.getDatas().getGiftModule() != null && homeBean.getDatas().getGiftModule().getItemDetails().size() > 0) {
            llGift.setVisibility(View.VISIBLE);
            tvGiftFoot.setText("查看更多礼品");
            tvGiftFoot.setOnClickListener(view -> {
                MainActivity.toBottomView(1);//跳转分类
                EventBus.getDefault().postSticky(new XGTypeEvent("gift"));
            });
            rvGift.setAdapter(new HomeGoodsListInCakeAdapter(getActivity(), homeBean.getDatas().getGiftModule().getItemDetails(), (position, itemCode, type, view) -> startProductDetail(itemCode, type)));
        } else {
            llGift.setVisibility(View.GONE);
        }
        // Show-off posts open ShaiDanDetailActivity with the item code passed as "id". The "more"
        // link switches to bottom tab 2 instead of posting an event.
        if (homeBean.getDatas().getShaiDan() != null && homeBean.getDatas().getShaiDan().size() > 0) {
            llSD.setVisibility(View.VISIBLE);
            tvSDFoot.setText("查看更多晒单");
            tvSDFoot.setOnClickListener(view -> {
                MainActivity.toBottomView(2);//跳转晒单
            });
            rvSD.setAdapter(new HomeShaiDanAdapter(getActivity(), homeBean.getDatas().getShaiDan(), (position, itemCode, type, view) -> {
                Intent intent = new Intent(getActivity(), ShaiDanDetailActivity.class);
                intent.putExtra("id", itemCode);
                startActivity(intent);
            }));
        } else {
            llSD.setVisibility(View.GONE);
        }
        // The brand-year label is set from the response on every render, even when the field is
        // missing.
        tvYear.setText(homeBean.getDatas().getHuaBrandYear() + "年品牌");

        // The "more about us" click is attached only when a URL exists. An earlier listener is not
        // cleared when a later response has none.
        if (!StringUtils.isBlank(homeBean.getDatas().getHuaAboutUsUrl())) {
            tvMoreUs.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", homeBean.getDatas().getHuaAboutUsUrl());
                startActivity(BaseWebActivity.class, bundle, false);
            });
        }
    }

    /**
     * Opens product detail with the item code and the list's type string in the bundle.
     */
    private void startProductDetail(String itemCode, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("itemCode", itemCode);
        bundle.putString("type", type);
        startActivity(ProductDetailActivity.class, bundle, false);
    }

    /**
     * Holds the privacy dialog while it is open. onYSTKClick clears it once the user accepts.
     */
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog = null;

    /**
     * Without stored consent, it shows the privacy dialog and waits for onYSTKClick. With consent,
     * it goes straight to the version check. Exceptions while showing the dialog are printed and
     * swallowed.
     */
    private void initYSTK() {
        try {
            if (!UserConfig.getInstantce().getAgreeYSTK()) {
                yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(getActivity(), this);
                yinSiTiaoKuanDialog.show();
                // Returning true consumes every key event, including Back, so the dialog cannot be
                // closed without a choice.
                yinSiTiaoKuanDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    return true;
                });
            } else {
                checkVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up pull-to-refresh with a text-drawing header, only refresh enabled and no over-scroll
     * drag. It also wires the scroll-driven header fade and the back-to-top button.
     */
    private void initSmart() {
        StoreHouseHeader header = new StoreHouseHeader(getActivity());
        header.initWithString("shop.example");
        header.setTextColor(getResources().getColor(R.color.base_orange));
        header.setPrimaryColors(getResources().getColor(R.color.color_white));
        refreshLayout.setRefreshHeader(header);
        // Load-more is disabled, which is why onLoadmore below can stay empty.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(false);
            }
        });

        // Pixel size of the dp_200 dimension. It is both the scroll offset past which back-to-top
        // appears and the divisor for the center icon's fade.
        float maxScroll = getResources().getDimensionPixelSize(R.dimen.dp_200);
        rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
        ivHeadCenter.setAlpha(0f);
        // Header state is rebuilt from scrollY on every scroll callback, so it always matches the
        // current position, not the scroll delta.
        contentScrollView.setScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button is visible only once scrollY passes maxScroll; at exactly
            // maxScroll it stays hidden.
            llBackTop.setVisibility(scrollY > maxScroll ? View.VISIBLE : View.GONE);
            if (scrollY > 0) {
                // Icon alpha grows linearly with scroll. For example, if maxScroll is 400 px and
                // scrollY is 200, alpha is 0.5.
                float ff = (float) scrollY / maxScroll;
                ivHeadCenter.setAlpha(ff);
                // Background alpha uses a fixed 400 px ramp, capped at 255. scrollY 200 gives
                // 200*255/400 = 127 after integer division, and any scrollY of 400 or more gives
                // 255 (opaque white).
                rlHead.setBackgroundColor(Color.argb(Math.min(255, scrollY * 255 / 400), 255, 255, 255));
            } else if (scrollY == 0) {
                ivHeadCenter.setAlpha(0f);
                rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
            }
        });
    }

    //定位
    private LocationClient mLocationClient;


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (!StringUtils.isBlank(bdLocation.getAddress().province)) {
                UserConfig.getInstantce().setBDProvince(bdLocation.getAddress().province);
            }
            if (!StringUtils.isBlank(bdLocation.getAddress().city)) {
                UserConfig.getInstantce().setBDCity(bdLocation.getAddress().city);
            }
            if (!StringUtils.isBlank(bdLocation.getAddress().district)) {
                UserConfig.getInstantce().setBDDistrict(bdLocation.getAddress().district);
            }
            if (!StringUtils.isBlank(bdLocation.getAddress().adcode)) {
                UserConfig.getInstantce().setBDAddCode(bdLocation.getAddress().adcode);
            }
        }

    }

    /**
     * Copies the located province, city, district and area code into the user's chosen address
     * only when all four are non-blank, then reloads with a loading indicator. If any one is
     * missing, nothing happens.
     */
    private void setLocation() {
        if (!StringUtils.isBlank(UserConfig.getInstantce().getBDProvince()) &&
                !StringUtils.isBlank(UserConfig.getInstantce().getBDCity()) &&
                !StringUtils.isBlank(UserConfig.getInstantce().getBDDistrict()) &&
                !StringUtils.isBlank(UserConfig.getInstantce().getBDAddCode())) {
            // Removes the province suffix character, so "广东省" is stored as "广东".
            UserConfig.getInstantce().setMyProvince(UserConfig.getInstantce().getBDProvince().replace("省", ""));
            UserConfig.getInstantce().setMyCity(UserConfig.getInstantce().getBDCity());
            UserConfig.getInstantce().setMyArea(UserConfig.getInstantce().getBDDistrict());
            UserConfig.getInstantce().setMyAreaCode(UserConfig.getInstantce().getBDAddCode());
            requestData(true);
            tvCitySelect.setText(UserConfig.getInstantce().getCity());
        }
    }

    /**
     * Inflates the footer layout and binds its download link. The inflated view is kept in
     * viewFoot.
     */
    private void initFoot() {
        viewFoot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_foot, null);
        tvAboutUs = viewFoot.findViewById(R.id.tv_about_us);
        tvLoadHua = viewFoot.findViewById(R.id.tv_load_hua);
        tvLoadHua.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://a.app.qq.com/o/simple.jsp?pkgname=com.raltenia.order");
            startActivity(BaseWebActivity.class, bundle, false);
        });
    }

    /**
     * The top banner advances every 4000 ms and shows a circle indicator.
     */
    private void initBanner() {
        banner.setLoopTime(4000);
        banner.setIndicator(new CircleIndicator(getActivity()), true);
    }

    private void initBannerCenter() {
        bannerCenter.setBannerGalleryEffect(80, 80, 0);
    }

    /**
     * Binds the top banner images from the banner list's image URLs, in order. It also fills the
     * center scene block from homeBean, and then attaches the click handler and starts auto-play.
     */
    private void setBannerData(ArrayList<HomeBeanV1.DatasBean.BannersBean> datas) {
        ArrayList<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            imgUrls.add(datas.get(i).getImageUrl());
        }
        banner.setAdapter(new BannerImageAdapter<String>(imgUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideApp.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        });


        //中间部分
        if (homeBean.getDatas().getScene1() == null) {
            llCenter.setVisibility(View.GONE);
        } else {
            llCenter.setVisibility(View.VISIBLE);
            tvCenter01.setText(homeBean.getDatas().getScene1().getTit().getTit1());
            tvCenter02.setText(homeBean.getDatas().getScene1().getTit().getTit2());
            tvCenter03.setText(homeBean.getDatas().getScene1().getTit().getMore());
            tvCenter03.setOnClickListener(view -> {
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent(homeBean.getDatas().getScene1().getTit().getMoreUrl(), ""));
            });

            // The center carousel shows only the first category's items, so the scene must have at
            // least one category. The cast assumes getIts() returns an ArrayList.
            bannerCenter.setAdapter(new HomeCenterBannerAdapter(getActivity(), (ArrayList<HomeBeanV1.DatasBean.Scene1Bean.CatesBean.ItsBean>) homeBean.getDatas().getScene1().getCates().get(0).getIts()));
            bannerCenter.setOnBannerListener((banner, position) -> {
                Bundle bundle = new Bundle();
                // The item code is turned into a string with + "" before it goes into the bundle.
                bundle.putString("itemCode", homeBean.getDatas().getScene1().getCates().get(0).getIts().get(position).getCode() + "");
                startActivity(ProductDetailActivity.class, bundle, false);
            });
            // Type taps on the center category grid are received but not acted on.
            rvCenterType.setAdapter(new HomeCenterTypeAdapter(getActivity(), homeBean.getDatas().getScene1().getCates(), new XGTypeAdapter.OnTypeListener() {
                @Override
                public void onTypeClick(int position, String type, String btnName) {
                }
            }));
        }


        // Click rules for the top banner: a non-blank navigateTo opens the web page, otherwise a
        // non-blank itemCode opens product detail, and if both are blank the tap does nothing.
        // navigateTo wins when both are set.
        banner.setOnBannerListener((banner, position) -> {
            if (!StringUtils.isBlank(datas.get(position).getNavigateTo())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", datas.get(position).getNavigateTo());
                startActivity(BaseWebActivity.class, bundle, false);
            } else if (!StringUtils.isBlank(datas.get(position).getItemCode())) {
                Bundle bundle = new Bundle();
                bundle.putString("itemCode", datas.get(position).getItemCode());
                startActivity(ProductDetailActivity.class, bundle, false);
            }
        });
        // Auto-play starts only after the adapter and click listener are set.
        banner.start();
    }

    /**
     * Assigns layout managers: 4 columns for theme categories, a vertical list for flowers,
     * 2-column grids for cakes, gifts and show-off posts, a horizontal row for cake brands and 3
     * columns for center types.
     */
    private void initRecycler() {
        // Nested scrolling is turned off on every list so that ObserveScrollView does all the
        // scrolling and its scroll listener sees every movement.
        rvType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvType.setHasFixedSize(true);
        rvType.setNestedScrollingEnabled(false);
        rvFlower.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFlower.setHasFixedSize(true);
        rvFlower.setNestedScrollingEnabled(false);

        rvCake.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvCake.setHasFixedSize(true);
        rvCake.setNestedScrollingEnabled(false);

        rvGift.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvGift.setHasFixedSize(true);
        rvGift.setNestedScrollingEnabled(false);

        rvSD.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvSD.setHasFixedSize(true);
        rvSD.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCakeBrand.setLayoutManager(linearLayoutManager);
        rvCakeBrand.setHasFixedSize(true);
        rvCakeBrand.setNestedScrollingEnabled(false);

        rvCenterType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvCenterType.setHasFixedSize(true);
        rvCenterType.setNestedScrollingEnabled(false);
    }

    /**
     * One ButterKnife handler for all floating buttons and address controls, dispatched on the
     * view id.
     */
    @OnClick({R.id.tv_city_select, R.id.rl_kefu, R.id.iv_home_coupon, R.id.rl_shopcar, R.id.rl_back_top, R.id.rl_search, R.id.tv_set_add, R.id.tv_sure_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_coupon:
                isLingQuOrLogin();
                break;
            case R.id.rl_shopcar:
                startActivity(ShopcarNewActivity.class, false);
                break;
            case R.id.rl_back_top:
                contentScrollView.scrollTo(0, 0);
                llBackTop.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                startActivity(SearchActivity.class, false);
                break;
            // Accepts the located city. setLocation changes the address only if every located
            // field is present, but the city is marked as confirmed either way.
            case R.id.tv_sure_city:
                if (llFirstAddress.getVisibility() == View.VISIBLE) {
                    llFirstAddress.setVisibility(View.GONE);
                }
                setLocation();
                UserConfig.getInstantce().setSureCity(true);
                break;
            case R.id.rl_kefu:
                MQUtils.toChat(getActivity());
                break;
            // Opens the city picker and marks the city as confirmed right away. The plain city
            // label below opens the same picker without setting that flag.
            case R.id.tv_set_add:
                if (llFirstAddress.getVisibility() == View.VISIBLE) {
                    llFirstAddress.setVisibility(View.GONE);
                }
                showCityChoiceDialog();
                UserConfig.getInstantce().setSureCity(true);
                break;
            case R.id.tv_city_select:
                if (llFirstAddress.getVisibility() == View.VISIBLE) {
                    llFirstAddress.setVisibility(View.GONE);
                }
                showCityChoiceDialog();
                break;
        }
    }

    /**
     * Claims the coupon when logged in. Otherwise it opens login with request code 666, and
     * onActivityResult claims the coupon when login returns result 999.
     */
    private void isLingQuOrLogin() {
        if (UserConfig.getInstantce().getIsLogin()) {
            requestLingQuCoupon();
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 666);
        }
    }

    /**
     * The fast-click guard stops a double tap from opening two pickers.
     */
    private void showCityChoiceDialog() {
        if (QuickClickUtils.isNoFastClick()) {
            new AddressPickerViewDialog(getActivity(), (pickerView, areas) -> {
                // The picker callback delivers a four-element array in the order province, city,
                // area, area code, and each element is saved in that order.
                UserConfig.getInstantce().setMyProvince(areas[0]);
                UserConfig.getInstantce().setMyCity(areas[1]);
                UserConfig.getInstantce().setMyArea(areas[2]);
                UserConfig.getInstantce().setMyAreaCode(areas[3]);
                tvCitySelect.setText(UserConfig.getInstantce().getCity());
                UserConfig.getInstantce().setSureCity(true);
                requestData(true);
                // Reloads this page with a loading indicator and posts a sticky "fresh" event so
                // that other screens built on the city can refresh, even ones created later.
                EventBus.getDefault().postSticky(new XGTypeEvent("fresh"));
            }, UserConfig.getInstantce().getProvince(), UserConfig.getInstantce().getCity(), UserConfig.getInstantce().getArea())
                    .show();
        }
    }

    //商品列表的按钮点击
    private String buySoonItemCode;

    /**
     * Goods-list callback. An empty type opens detail. "buy" remembers the code in buySoonItemCode
     * so a buy-now interrupted by login can be retried, then sends the request as request code 3.
     * Other types are ignored.
     */
    @Override
    public void onGoodsListClick(int position, String itemCode, String type, ImageView ivPic) {
        switch (type) {
            case "":
                Bundle bundle = new Bundle();
                bundle.putString("itemCode", itemCode);
                bundle.putString("type", type);
                startActivity(ProductDetailActivity.class, bundle, false);
                break;
            case "buy":
                buySoonItemCode = itemCode;
                addShopCarData(itemCode, "soonBuy");
                break;
        }
    }


    /**
     * Request code 6 fetches the coupon popup content, without a loading indicator.
     */
    private void requestHomeCoupon() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GET_HOME_COUPON, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(getActivity(), 6, request, httpListener,
                false, false);
    }

    /**
     * Request code 7 claims the coupon. Unlike the fetch, it passes true as the last argument.
     */
    private void requestLingQuCoupon() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GAIN_HOME_COUPON, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(getActivity(), 7, request, httpListener,
                false, true);
    }

    /**
     * Adds one unit of an item for both plain add-to-cart and buy-now. The reply code depends on
     * actionType.
     */
    private void addShopCarData(String itemCode, String actionType) {
        LogUtil.e("3232323", "222222");
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "detail");
        request.add("itemCode", itemCode);
        request.add("actionType", actionType);
        request.add("num", "1");
        request.add("fType", "");
        // A blank actionType routes the reply to code 5 (added to cart); any other value, such as
        // "soonBuy", routes it to code 3 (buy now).
        YUCallServer.getRequestInstantce().add(getActivity(), StringUtils.isBlank(actionType) ? 5 : 3, request, httpListener,
                false, true);
    }

    /**
     * Request code 0 loads the home page for the configured area code. isShowLoading is passed as
     * the last argument: pull-to-refresh and resume reload with false, while city changes use
     * true.
     */
    private void requestData(boolean isShowLoading) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_MAIN, RequestMethod.POST);
        request.add("areaCode", UserConfig.getInstantce().getAreaCode());
        YUCallServer.getRequestInstantce().add(getActivity(), 0, request, httpListener, false, isShowLoading);
    }


    /**
     * Request code 1 fetches the cart count. Each request carries the current time in
     * milliseconds, and the reply updates the cart badge in MainActivity.
     */
    public void reloadCartInfo() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_USER_CART, RequestMethod.POST);
        request.add("time", System.currentTimeMillis());
        YUCallServer.getRequestInstantce().add(getActivity(), 1, request, httpListener, false, false);
    }


    /**
     * Request code 4 sends the app id to the version endpoint. It starts the update-or-coupon
     * chain handled in the code 4 branch.
     */
    private void checkVersion() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_CHECK_VERSION, RequestMethod.POST);
        request.add("appid", "com.raltenia.xhlpw");
        YUCallServer.getRequestInstantce().add(getActivity(), 4, request, httpListener, false, false);
    }

    private void resetCityData(String addressId, String addressTitle) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_SET_ADDRESS, RequestMethod.POST);
        request.add("areaCode", addressId);
        YUCallServer.getRequestInstantce().add(getActivity(), 9, request, httpListener, false, false);
    }

    /**
     * Shared listener for every request in this fragment. The what value set when each request was
     * queued picks the branch: 0 home, 1 cart count, 3 buy now, 4 version, 5 add to cart, 6 coupon
     * fetch, 7 coupon claim. Codes without a branch are ignored.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 0: {//首页
                    LogUtil.e(getActivity().getLocalClassName(), response.get());
                    if (!StringUtils.isBlank(response.get())) {
                        homeBean = JSON.parseObject(response.get(), new TypeReference<HomeBeanV1>() {
                        });
                        if (homeBean != null) {
                            // Both the status and the data status must pass before the response is
                            // cached and rendered. Any failure closes the refresh animation and
                            // shows the server's error message. A blank or unparseable body does
                            // nothing.
                            if (BeanUtils.checkStatus(homeBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(homeBean.getDataStatus())) {
                                    ACache.get(getActivity()).put(HOME_BEAN, response.get());
                                    // Rendering goes through myHandler as message 0 instead of
                                    // calling setContent directly. The raw JSON is cached first,
                                    // so the next launch can show it at once.
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    refreshLayout.finishRefresh();
                                    MyToastView.MakeMyToast(getActivity(), homeBean.getErrMsg());
                                }
                            } else {
                                refreshLayout.finishRefresh();
                                MyToastView.MakeMyToast(getActivity(), homeBean.getErrMsg());
                            }
                        }
                    }
                }
                break;
                case 1: {//购物车数量
                    if (!StringUtils.isBlank(response.get())) {
                        if (!StringUtils.isBlank(response.get())) {
                            ShopCarNumBean shopCarNumBean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                            });
                            if (shopCarNumBean != null && BeanUtils.checkStatus(shopCarNumBean.getStatus()) && BeanUtils.checkDataStatus(shopCarNumBean.getDataStatus())) {
                                // The count is passed to MainActivity as a string, e.g. 3 becomes
                                // "3".
                                MainActivity.setShopcarNum("" + shopCarNumBean.getDatas().getCartNum());
                            }
                        }
                    }
                }
                break;
                case 3: {//立即购买
                    if (!StringUtils.isBlank(response.get())) {
                        addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (addShopCarBean != null && "0".equals(addShopCarBean.getStatus())) {
                            if ("0".equals(addShopCarBean.getDataStatus())) {
                                // If the server reports that login is needed, login opens with
                                // request code 999. onActivityResult then repeats the buy-now for
                                // buySoonItemCode. Otherwise it goes straight to order entry.
                                if (addShopCarBean.getDatas().isNeedLogin()) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, 999);
                                } else {
                                    LogUtil.e("3232323", response.get() + "");
                                    startActivity(OrderWriteActivity.class, false);
                                }
                            }
                        }
                    }
                }
                break;
                case 4: {//版本信息
                    LogUtil.e("checkVersion", response.get());
                    if (response.get() != null) {
                        LogUtil.e("upResponse", response.get());
                        versionBean = JSON.parseObject(response.get(), new TypeReference<VersionBean>() {
                        });
                        // Despite the names, newVersion holds the installed version name and
                        // oldVersion holds the server's version. They are passed to isNweVersion
                        // in that order.
                        String newVersion = StringUtils.getVersionName(getActivity());
                        String oldVersion = versionBean.getVersion();

                        LogUtil.e("isnewversion", StringUtils.isNweVersion(newVersion, oldVersion) + "");
                        // A reply with no version field ends the chain, and no coupon popup
                        // follows.
                        if (oldVersion != null) {
                            if (StringUtils.isNweVersion(newVersion, oldVersion)) {
                                // Pipe separators in the description become line breaks, so "Fix
                                // A|Fix B" shows as two lines. A blank description becomes "".
                                String description = (StringUtils.isBlank(versionBean.getDescription())) ? "" : versionBean.getDescription().replaceAll("\\|", "\n");
                                versionBean.setDescription(description);
                                if (!StringUtils.isBlank(versionBean.getDownloadUrl())) {
                                    UserConfig.getInstantce().setAppVersionUpdataTV(response.get());
                                    // Enforcement is on only for the text "true" in any letter
                                    // case. A null enforce value becomes "null" after + "" and so
                                    // counts as not enforced.
                                    isEnforce = "true".equalsIgnoreCase(versionBean.getEnforce() + "");
                                    initAutoDownLoad();
                                }
                            } else {
                                // When no update is offered, the chain moves straight to the
                                // coupon popup. When an update is offered, the popup is requested
                                // only after the update dialog is dismissed.
                                initHomeCoupon();
                            }
                        }
                    }
                }
                break;
                case 5: {//加入购物车
                    if (!StringUtils.isBlank(response.get())) {
                        AddShopCarBean addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        // On success it refreshes the cart count, switches to bottom tab 3 and
                        // shows a success toast. Any other parsed result shows the server's error.
                        if (addShopCarBean != null && "0".equals(addShopCarBean.getStatus()) && "0".equals(addShopCarBean.getDataStatus())) {
                            reloadCartInfo();
                            MainActivity.toBottomView(3);
                            MyToastView.MakeMyToast(getActivity(), 0, "加入购物车成功");
                        } else {
                            MyToastView.MakeMyToast(getActivity(), 2, addShopCarBean.getErrMsg());
                        }
                    }
                }
                break;
                case 6: {//首页优惠券
                    LogUtil.e("66666666", response.get());
                    homeCouponBean = JSON.parseObject(response.get(), new TypeReference<HomeCouponBean>() {
                    });
                    if (homeCouponBean != null) {
                        if ("0".equals(homeCouponBean.getStatus())) {
                            // Data status 0 is checked as an int here, while other replies compare
                            // strings. Only then is the popup built or re-shown. A failing status
                            // shows the server's error.
                            if (homeCouponBean.getDataStatus() == 0) {
                                setHomeCouponContent();
                            }
                        } else {
                            MyToastView.MakeMyToast(getActivity(), 2, homeCouponBean.getErrMsg());
                        }
                    }
                }
                break;
                case 7: {//领取优惠券
                    BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    if (baseContentBean != null) {
                        // The floating coupon icon is hidden once any claim reply parses, whatever
                        // its result.
                        ivHomeCoupon.setVisibility(View.GONE);
                        if ("0".equals(baseContentBean.getStatus()) && baseContentBean.getDataStatus() == 0) {
                            // After a successful claim, the existing popup is shown if needed and
                            // told to refresh its contents.
                            if (!homePopDialog.isShowing()) {
                                homePopDialog.show();
                            }
                            homePopDialog.UpData();
                        } else {
                            MyToastView.MakeMyToast(getActivity(), 2, baseContentBean.getErrMsg());
                        }
                    }
                }
                break;
            }
        }

        // Only a failed home request (code 0) needs cleanup here: it stops a running refresh
        // animation. Other failures are ignored.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 0 && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    };

    /**
     * Carries "render home" (message 0) from the network callback to setContent.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * Dispatches on msg.what. Only 0 is handled, and any other value is ignored.
     */
    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int type) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
            }
        }
    }

    /**
     * Builds the coupon popup once and then only re-shows it. "close" counts the dismissal toward
     * the limit of 3 checked in initHomeCoupon and reveals the floating icon; "lingqu" starts the
     * claim or login.
     */
    private void setHomeCouponContent() {
        if (homePopDialog == null) {
            homePopDialog = new HomePopDialog(getActivity(), homeCouponBean.getDatas(), action -> {
                switch (action) {
                    case "close":
                        // The close count is persisted, so the limit holds across launches.
                        UserConfig.getInstantce().setHomeCouponCloseTimes(UserConfig.getInstantce().getHomeCouponCloseTimes() + 1);
                        ivHomeCoupon.setVisibility(View.VISIBLE);
                        break;
                    case "lingqu":
                        isLingQuOrLogin();
                        break;
                }
            });
        }
        if (!homePopDialog.isShowing()) {
            homePopDialog.show();
        }
    }


    /**
     * Handles the two login round-trips started here. In both, a result code of 999 is taken as a
     * successful login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries an interrupted buy-now once, then clears the stored code so a later login result
        // does not repeat it.
        if (requestCode == 999 && resultCode == 999 && !StringUtils.isBlank(buySoonItemCode)) {
            addShopCarData(buySoonItemCode, "soonBuy");
            LogUtil.e("3232323", "11111");
            buySoonItemCode = "";
        }
        // Marks the coupon data as logged in before claiming. This depends on homeCouponBean
        // having been loaded by request 6 earlier.
        if (requestCode == 666 && resultCode == 999) {
            homeCouponBean.getDatas().setLoginStatus(UserConfig.getInstantce().getIsLogin());
            requestLingQuCoupon();
        }
    }

    /**
     * Values passed to the download service as "downloadType" and to the update dialog as its
     * mode.
     */
    private int WIFI_DOWNLOAD = 1;
    private int ELES_DOWNLOAD = 0;
    private VersionBean versionBean;
    /**
     * Set from the version reply. When true, the update dialog cannot be cancelled and a key press
     * closes the app.
     */
    private boolean isEnforce = false;

    /**
     * Always opens the update dialog in its non-WiFi mode.
     */
    private void initAutoDownLoad() {
        LogUtil.e("wifi状态：", "关闭");
        showNewVersionInfo(ELES_DOWNLOAD);
    }

    /**
     * Creates an "apk" folder inside the app's external Downloads directory. The returned path,
     * however, points at "<Downloads dir>/<download name>.apk" in that directory itself.
     */
    private String initFilePath() {
        File newPath = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/apk");
        if (!newPath.exists()) {
            newPath.mkdirs();
        }
        String stringPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        String folderName = DownLoadNameUtils.getDowmLoadName(getActivity());
        folderName += ".apk";
        // Example: with a Downloads dir of /x/Download and the name "app", this returns
        // /x/Download/app.apk.
        String file = stringPath + "/" + folderName;
        return file;
    }


    /**
     * Starts DownloadApkService with the package URL, the download mode and the description text
     * as intent extras.
     */
    private void startDownloadService(String downloadUrl, int type, String content) {
        LogUtil.e("开始下载服务", "开始");
        Intent intent = new Intent(getActivity(), DownloadApkService.class);
        intent.putExtra("url", downloadUrl);
        intent.putExtra("downloadType", type);
        intent.putExtra("description", content);
        getActivity().startService(intent);
    }

    /**
     * Records whether the update dialog has already been shown once during this fragment's life.
     */
    private boolean isLevelShow = false;
    private UpDataAppDialog upDataAppDialog;

    /**
     * Builds a fresh update dialog each call. The "updata" button starts a download in mode 0 and
     * closes the dialog unless the update is enforced. The WiFi button installs an
     * already-downloaded package or starts a mode-1 download.
     */
    private void showNewVersionInfo(int type) {
        // The dialog is built only when a description exists and the network state is not -1.
        if (versionBean.getDescription() != null && NetUtil.getNetWorkState(getActivity()) != -1) {
            upDataAppDialog = new UpDataAppDialog(getActivity(), type, versionBean.getDescription(), true, isEnforce, new UpDataAppDialog.UpDataAppDialogListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.updata:
                            startDownloadService(versionBean.getDownloadUrl(), ELES_DOWNLOAD, versionBean.getDescription());
                            UpDataAppDialog.Updataing();
                            MyToastView.MakeMyToast(getActivity(), 0, "正在下载中...");
                            if (!isEnforce) {
                                upDataAppDialog.dismiss();
                            }
                            break;
                        case R.id.updata_wifi:
                            if (FileUtils.fileIsExists(initFilePath())) {
                                Intent intent = new Intent(getActivity(), InstallActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("filePath", initFilePath());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                if (!isEnforce) {
                                    upDataAppDialog.dismiss();
                                }
                            } else {
                                startDownloadService(versionBean.getDownloadUrl(), WIFI_DOWNLOAD, versionBean.getDescription());
                            }
                            break;
                    }
                }
            });

            // The first call always shows the dialog. Later calls, such as the WiFi event, show it
            // again only for enforced updates.
            if (!isLevelShow) {
                upDataAppDialog.show();
                isLevelShow = true;
            } else {
                if (isEnforce)
                    upDataAppDialog.show();
            }
            // For an enforced update, both Back and an outside tap are blocked from cancelling.
            if (isEnforce) {
                upDataAppDialog.setCancelable(false);
                upDataAppDialog.setCanceledOnTouchOutside(false);
            }
            // This runs for every key event on the dialog. Enforced updates finish the activity
            // and end the process; optional ones just dismiss the dialog.
            upDataAppDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (isEnforce) {//强制升级
                    getActivity().finish();
                    System.exit(0);
                } else {
                    upDataAppDialog.dismiss();
                }
                return false;
            });
        }
        // Dismissing the update dialog, whether by button or key, moves the startup chain on to
        // the coupon popup.
        upDataAppDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                initHomeCoupon();
            }
        });
    }


    private void initBDLocation() {
        //定位服务的客户端
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);

        //打开GPS 获取高精度定位
        option.setOpenGps(true);//设置是否使用gps
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        mLocationClient.setLocOption(option);
        // 注册监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    /**
     * Called when the privacy terms are accepted. It saves consent, drops the dialog reference,
     * and runs the version check and SDK setup that lazyLoad skipped without consent.
     */
    @Override
    public void onYSTKClick() {
        UserConfig.getInstantce().setAgreeYSTK(true);
        yinSiTiaoKuanDialog = null;
        checkVersion();
        MyApplication.initUM();
        MyApplication.initTencent();
        MyApplication.initWX();
        MyApplication.initMQ();
        MyApplication.initPush();
    }

    /**
     * Releases resources acquired during setup. Each step is guarded because the location client
     * may never be created and registration happens only in lazyLoad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.stop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
