/*
 * Builds a product detail screen from two server replies: a static detail (request code 0, or 6
 * for a refresh) and a dynamic part (code 7) that carries SKUs, prices, notices, the delivery
 * address and the state of the bottom buttons. Every request goes through YUCallServer with one
 * shared listener, which parses the JSON with fastjson and branches on the request code. Some
 * results go through a Handler, and others update views directly. Add-to-cart and buy-now both
 * call addShopCarData. Buy-now may detour through login, and a sticky EventBus event resumes it
 * afterwards. Choosing an address posts to the address endpoint (code 9), and the scroll position
 * drives header transparency, the back-to-top button and the selected tab.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.adapter.GoodsDetailListAdapter;
import com.raltenia.xhlpw.adapter.ProductDetailEvaluateAdapter;
import com.raltenia.xhlpw.adapter.ProductDetailMessageAdapter;
import com.raltenia.xhlpw.adapter.ProductDetailTJAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.AddShopCarBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.bean.LoginMessageEvent;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.ProductDetailDTBean;
import com.raltenia.xhlpw.bean.ProductDetailJTBean;
import com.raltenia.xhlpw.bean.PromptConfigBean;
import com.raltenia.xhlpw.bean.ResetAddressBean;
import com.raltenia.xhlpw.bean.ShopCarEvent;
import com.raltenia.xhlpw.bean.ShopCarListBean;
import com.raltenia.xhlpw.bean.ShopCarNumBean;
import com.raltenia.xhlpw.dialog.AddressDetailDialog;
import com.raltenia.xhlpw.dialog.AddressSureDialog;
import com.raltenia.xhlpw.dialog.ProductDetailSkuDialog;
import com.raltenia.xhlpw.dialog.ShareDialog;
import com.raltenia.xhlpw.dialog.ShopCarListDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.BuryPointUtils;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.MQUtils;
import com.raltenia.xhlpw.utils.QuickClickUtils;
import com.raltenia.xhlpw.utils.ShuoMClickableSpan;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.ZxCityUtils;
import com.raltenia.xhlpw.views.MyDetailTabLayout;
import com.raltenia.xhlpw.views.MyToastView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailSkuDialog.OnAddShopCarListener {

    public static final String PRODUCT_HUAPID = "huapid";
    /**
     * Only the item code and type keys are read by initIntent. Both values are then sent with the
     * static, dynamic and add-to-cart requests.
     */
    public static final String PRODUCT_ITEMCODE = "itemCode";
    public static final String PRODUCT_TYPE = "type";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_no_send)
    TextView tvNoSend;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_leibie)
    TextView tvLeibie;
    @BindView(R.id.iv_tuijian)
    ImageView ivTuiJian;
    @BindView(R.id.ll_pj)
    LinearLayout llPJ;
    @BindView(R.id.rb_01)
    RadioButton rbJR;
    @BindView(R.id.rb_02)
    RadioButton rbZC;
    @BindView(R.id.radio_group)
    RadioGroup rgDoublePrice;
    @BindView(R.id.tv_goods_introduction)
    TextView tvGoodsIntroduction;
    @BindView(R.id.tv_fusong)
    TextView tvFusong;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuiJian;
    @BindView(R.id.rv_tj)
    RecyclerView rvTJ;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopCar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_dp)
    TextView tvDP;
    @BindView(R.id.ll_fs)
    LinearLayout llFS;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_goods_detail)
    ImageView tvGoodsDetail;
    @BindView(R.id.tv_sale_out)
    TextView tvSaleOut;

    @BindView(R.id.tablayout)
    MyDetailTabLayout myTablayout;
    @BindView(R.id.tv_pj_all)
    TextView tvPJAll;
    @BindView(R.id.tv_drd)
    TextView tvDRD;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.ll_back_top)
    LinearLayout rlBackTop;
    @BindView(R.id.rl_close)
    RelativeLayout rlBack;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.linear_sku)
    LinearLayout llSku;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.linear_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_content)
    TextView tvAddressContent;
    private GoodsDetailListAdapter goodsDetailListAdapter;
    private ProductDetailEvaluateAdapter productDetailEvaluateAdapter;
    /**
     * Holds the last parsed reply to the cart-modify request (code 4). Its status fields are not
     * checked before the page reloads.
     */
    private BaseContentBean shopcarchangeBean;

    private ProductDetailSkuDialog productDetailSkuDialog;
    /**
     * Set to "buysoon" when a buy-now reply says login is needed. The LoginMessageEvent subscriber
     * compares against it to decide whether a successful login should open the order page.
     */
    private String backUrl = "";
    /**
     * Last parsed buy-now reply (code 3). It is kept in a field, while the plain add-to-cart reply
     * (code 1) is only a local.
     */
    private AddShopCarBean addShopCarBean;
    /**
     * Filled from the cart list reply (code 8) with no status check.
     */
    private ShopCarListBean shopCarListBean;
    /**
     * Price type of the chosen dual-price radio button, sent as "fType" by addShopCarData. It only
     * changes inside the radio group listener, so it keeps its previous value (initially empty)
     * until that listener fires.
     */
    private String fType = "";

    /**
     * Sticky subscription, so a LoginMessageEvent posted before this activity registered is
     * delivered as soon as initView registers. "loginSucceed" opens the order page only when
     * backUrl is "buysoon". "shopcarsubmit" closes the cart list dialog if it is showing, then
     * submits the cart (code 2), whose success also leads to the order page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(LoginMessageEvent event) {
        LogUtil.e("LoginMessageEvent", event.getBackUrl());
        String message = event.getMessage();
        if (message.equals("loginSucceed")) {
            if ("buysoon".equals(backUrl)) {//立即购买
                startActivity(OrderWriteActivity.class, false);
            }
        }

        if (message.equals("shopcarsubmit")) {
            if (shopCarListDialog != null && shopCarListDialog.isShowing())
                shopCarListDialog.dismiss();
            postShopCar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent event) {
        // Only logs the item code carried by the event; the page does not change.
        LogUtil.e("FourNativeActivity", event.getItemCode());
    }

    /**
     * 商品详情页面消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        String message = event.getMessage();
        // A "refreshCar" message reloads only the cart badge count (code 5), so changes made on
        // other screens show up here.
        if ("refreshCar".equals(message)) {
            reloadCartInfo();
        }
    }


    /**
     * 商品详情数据
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        // One callback for every request this screen sends, selected by the request code passed to
        // YUCallServer: 0 and 6 static detail, 7 dynamic detail, 1 add to cart, 3 buy now, 2
        // submit cart, 4 modify cart, 5 cart count, 8 cart list, 9 set address. Each case skips a
        // blank body, so an empty reply leaves the views as they were.
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("productDetail", response.get());
            switch (what) {
                // Initial static detail. When both the status and the dataStatus checks pass,
                // message 0 goes to myHandler, which runs setContent. Each failed check shows the
                // server's errMsg in a toast.
                case 0://精品详情
                    if (!StringUtils.isBlank(response.get())) {
                        LogUtil.e("mydetail静态", response.get());
                        productDetailBean = JSON.parseObject(response.get(), new TypeReference<ProductDetailJTBean>() {
                        });
                        // The checks nest: status first, then dataStatus, and each one has its own
                        // error toast. productDetailBean is replaced before the checks run, so a
                        // failed reply still overwrites the stored bean.
                        if (BeanUtils.checkStatus(productDetailBean.getStatus())) {
                            if (BeanUtils.checkDataStatus(productDetailBean.getDataStatus())) {
                                myHandler.sendEmptyMessage(0);
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 0, productDetailBean.getErrMsg());
                            }
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailBean.getErrMsg());
                        }
                    }
                    break;
                // Plain add to cart. Success needs both status and dataStatus to equal the string
                // "0". It then refreshes the badge, opens the cart screen and shows a success
                // toast.
                case 1://添加商品到购物车
                    if (!StringUtils.isBlank(response.get())) {
                        AddShopCarBean bean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (bean != null && "0".equals(bean.getStatus())) {
                            if ("0".equals(bean.getDataStatus())) {
                                //获取购物车数量
                                reloadCartInfo();
                                startActivity(ShopcarNewActivity.class, false);
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 0, "加入购物车成功");
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 2, bean.getErrMsg());
                            }
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, bean.getErrMsg());
                        }

                    }
                    break;
                // Cart submit. Here status is compared as the string "0" but dataStatus as the int
                // 0. Success sends message 2, which opens the order page. A non-zero dataStatus
                // toasts datas.message instead of errMsg.
                case 2://提交购物车
                    if (!StringUtils.isBlank(response.get())) {
                        submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (submitBean != null) {
                            if ("0".equals(submitBean.getStatus())) {
                                if (submitBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(2);
                                } else {
                                    MyToastView.MakeMyToast(ProductDetailActivity.this, 1, submitBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 2, submitBean.getErrMsg());
                            }
                        }
                    }
                    break;
                // Buy now. The status checks are the same as for code 1, and the badge is
                // refreshed first. If datas.needLogin is set, the login screen opens and a sticky
                // MessageEvent carries backUrl. Otherwise the order page opens at once.
                case 3://立即购买（添加商品到购物车）
                    if (!StringUtils.isBlank(response.get())) {
                        addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (addShopCarBean != null && "0".equals(addShopCarBean.getStatus())) {
                            if ("0".equals(addShopCarBean.getDataStatus())) {
                                //获取购物车数量
                                reloadCartInfo();
                                if (addShopCarBean.getDatas().isNeedLogin()) {//未登录跳转登录界面并执行立即购买
                                    backUrl = "buysoon";
                                    // postSticky keeps the event in EventBus, so a subscriber that
                                    // registers later still receives "buysoon".
                                    EventBus.getDefault().postSticky(new MessageEvent(backUrl));
                                    Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    startActivity(OrderWriteActivity.class, false);
                                }
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 2, addShopCarBean.getErrMsg());
                            }
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, addShopCarBean.getErrMsg());
                        }

                    }
                    break;
                // After a cart change, the dynamic detail and the badge are both reloaded for any
                // parsed reply, whatever its status. Prices and button states therefore follow the
                // new cart.
                case 4://修改购物车
                    if (!StringUtils.isBlank(response.get())) {
                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (shopcarchangeBean != null) {
                            requestDataDynamic();
                            reloadCartInfo();
                        }
                    }
                    break;
                // Badge count. A count from 1 to 99 is shown as-is: 5 shows "5", and 120 shows
                // "99+". A count of zero or less sets "0" and hides the badge.
                case 5://获取购物车数量
                    if (!StringUtils.isBlank(response.get())) {
                        if (!StringUtils.isBlank(response.get())) {
                            ShopCarNumBean shopCarNumBean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                            });
                            if (shopCarNumBean != null) {
                                if (BeanUtils.checkStatus(shopCarNumBean.getStatus())) {
                                    if (BeanUtils.checkDataStatus(shopCarNumBean.getDataStatus())) {
                                        if (shopCarNumBean.getDatas().getCartNum() > 0) {
                                            tvShopcarNum.setVisibility(View.VISIBLE);
                                            if (shopCarNumBean.getDatas().getCartNum() <= 99) {
                                                tvShopcarNum.setText(shopCarNumBean.getDatas().getCartNum() + "");
                                            } else {
                                                tvShopcarNum.setText("99+");
                                            }
                                        } else {
                                            tvShopcarNum.setText("0");
                                            tvShopcarNum.setVisibility(View.GONE);
                                        }
                                    } else {
                                        MyToastView.MakeMyToast(ProductDetailActivity.this, 2, shopCarNumBean.getErrMsg());
                                    }
                                } else {
                                    MyToastView.MakeMyToast(ProductDetailActivity.this, 2, shopCarNumBean.getErrMsg());
                                }
                            }
                        }
                    }
                    break;
                // Static detail refresh. On success it sends message 1, which only reloads the
                // cart count; setContent is not run again for this code.
                case 6: //精品详情
                    if (!StringUtils.isBlank(response.get())) {
                        productDetailBean = JSON.parseObject(response.get(), new TypeReference<ProductDetailJTBean>() {
                        });
                        if (BeanUtils.checkStatus(productDetailBean.getStatus())) {
                            if (BeanUtils.checkDataStatus(productDetailBean.getDataStatus())) {
                                myHandler.sendEmptyMessage(1);
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailBean.getErrMsg());
                            }
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailBean.getErrMsg());
                        }
                    }
                    break;
                // Dynamic detail. On success setContentDynamic runs directly from this callback
                // and fills the SKU, price, notices, address and bottom buttons.
                case 7:
                    LogUtil.e("7777777", response.get());
                    if (!StringUtils.isBlank(response.get())) {
                        LogUtil.e("mydetail动态", response.get());
                        productDetailDynamicBean = JSON.parseObject(response.get(), new TypeReference<ProductDetailDTBean>() {
                        });
                        if (BeanUtils.checkStatus(productDetailDynamicBean.getStatus())) {
                            if (BeanUtils.checkDataStatus(productDetailDynamicBean.getDataStatus())) {
                                setContentDynamic();
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailDynamicBean.getErrMsg());
                            }
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailDynamicBean.getErrMsg());
                        }
                    }
                    break;

                // Stores the cart list as parsed, with no status check and no view update.
                case 8:
                    if (!StringUtils.isBlank(response.get())) {
                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                        });
                    }
                    break;
                // Reply to an address change. When selectCity is present, the address text and the
                // bottom buttons are redrawn from this reply. The address dialog is then either
                // given the data it needs to confirm a pending cart or buy action (when cityType
                // is set) or dismissed. The prompt line is redrawn in both cases.
                case 9://收货地址 设置
                    if (!StringUtils.isBlank(response.get())) {
                        ResetAddressBean addressBean = JSON.parseObject(response.get(), new TypeReference<ResetAddressBean>() {
                        });
                        if (addressBean != null && "0".equals(addressBean.getStatus())) {
                            if ("0".equals(addressBean.getDataStatus())) {
                                if (addressBean.getDatas().getSelectCity() != null) {//判断收货地址是否有
                                    isHasAddress = true;
                                    setAddressTv(addressBean.getDatas().getSelectCity().getProvCityArea());
                                    //设置底部按钮
                                    setBottomStatus(addressBean.getDatas());
                                    //设置地址框外弹框文字提示和按钮状态
                                    if (!StringUtils.isBlank(cityType)) {
                                        if (addressPickerView != null && addressPickerView.isShowing()) {
                                            // Hands the user's saved addresses from the dynamic
                                            // data, plus this reply, to the open dialog. The
                                            // callback acts only when bySourceData is true.
                                            addressPickerView.setSureAddress(productDetailDynamicBean.getDatas().getItemUserAddress(), addressBean, new AddressSureDialog.OnAddressSureListener() {
                                                @Override
                                                public void onAddressSure(boolean bySourceData) {
                                                    if (bySourceData) {
                                                        switch (cityType) {
                                                            // CITY_TYPE_SHOPCAR repeats a plain add (blank
                                                            // actionType, code 1) and CITY_TYPE_BUY repeats a
                                                            // buy-now ("soonBuy", code 3). Both use the itemCode
                                                            // field, so a SKU picked through linear_sku is the
                                                            // one sent.
                                                            case CITY_TYPE_SHOPCAR://0加入购物车 1立即购买

                                                                addShopCarData(itemCode, "");
                                                                addressPickerView.dismiss();
                                                                break;
                                                            case CITY_TYPE_BUY:

                                                                addShopCarData(itemCode, "soonBuy");
                                                                addressPickerView.dismiss();
                                                                break;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        addressPickerView.dismiss();
                                    }
                                } else {
                                    // With no selected city only the flag changes. The address
                                    // text and buttons keep what was shown before.
                                    isHasAddress = false;
                                }
                                // The prompt under the address is shown only when it is non-blank,
                                // with clickable spans built from promptConfig.
                                if (!StringUtils.isBlank(addressBean.getDatas().getPrompt())) {
                                    tvAddressContent.setVisibility(View.VISIBLE);
                                    setAddressContent(addressBean.getDatas().getPrompt(), addressBean.getDatas().getPromptConfig());
                                } else {
                                    tvAddressContent.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
            }
        }

        // Failures are ignored, so the views keep their previous state and no toast appears.
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    /**
     * sku规格选择dialog回调
     */
    @Override
    public void OnAddShopCarClick(String itemcode, String pricestatus) {
        //立即购买和加入购物车
        addShopCarData(itemcode, pricestatus);
    }

    /**
     * Created anew by each showCityChoiceDialog call. The code 9 branch of httpListener reads it
     * to confirm or dismiss.
     */
    private AddressDetailDialog addressPickerView;

    /**
     * Receives the static-detail and cart-submit results from httpListener and runs the matching
     * UI step in handleMessage.
     */
    private MyHandler myHandler = new MyHandler();
    private ProductDetailJTBean productDetailBean;
    private ProductDetailDTBean productDetailDynamicBean;
    /**
     * Records whether the last bottom-button tap was buy-now (true) or add-to-cart (false).
     */
    private boolean isBuy;
    /**
     * Set from the dynamic detail and again from each address reply, depending on whether a
     * selected city came back.
     */
    private boolean isHasAddress = false;//地址列表里是否有已选地址
    /**
     * Filled by setAddressTv from the selected city parts and passed to AddressDetailDialog as its
     * starting selection. They stay empty until an address has been shown.
     */
    private String provice = "";
    private String city = "";
    private String area = "";
    private Banner banner;
    private BaseContentBean submitBean;
    /**
     * Replaced by the dynamic detail's buttonTxt; the literal is only the value until that reply
     * arrives.
     */
    private String btnTxt = "查看该地区鲜花";
    /**
     * Replaced by the dynamic detail's buttonLink.
     */
    private String elseSendUrl = "";
    /**
     * Tab labels in display order. Tab clicks map a position back through these labels, because
     * the set of sections differs per product.
     */
    private ArrayList<String> topTypeList = new ArrayList<>();
    /**
     * Dismissed, if showing, before a "shopcarsubmit" login event submits the cart.
     */
    private ShopCarListDialog shopCarListDialog;

    /**
     * Maps message what values to UI steps: 0 draws the static content, 1 reloads the cart count,
     * 2 opens the order page, and 7 only logs.
     */
    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int other) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
                case 1:
                    reloadCartInfo();
                    break;
                case 2://提交成功跳转填写订单
                    startActivity(OrderWriteActivity.class, false);
                    break;
                case 7:
                    LogUtil.e("ShopCarListDialog", "updata1");
                    break;
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // Layout resource inflated for this screen; the ButterKnife bindings above refer to ids
        // inside it.
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page-view point on every resume, not only on first creation.
        BuryPointUtils.initResponsePoint("ProductDetailsView");
    }

    /**
     * 处理动态数据
     */
    private void setContentDynamic() {
        // Draws the dynamic part of the page. It reads productDetailDynamicBean.getDatas() without
        // a null check, so it depends on httpListener calling it only after both status checks
        // have passed.
        LogUtil.e("datadata", "setContentDynamic");
        //sku规格
        if (productDetailDynamicBean.getDatas().isHasItemSKU()) {
            // Shows the option name of the first SKU flagged as selected and stops there. If no
            // SKU is selected, tvSku keeps its previous text.
            for (int i = 0; i < productDetailDynamicBean.getDatas().getItemSKUs().size(); i++) {
                if (productDetailDynamicBean.getDatas().getItemSKUs().get(i).isSelected()) {
                    tvSku.setText(productDetailDynamicBean.getDatas().getItemSKUs().get(i).getOptionName());
                    break;
                }
            }
            llSku.setVisibility(View.VISIBLE);
        } else {
            llSku.setVisibility(View.GONE);
        }


        // The same-day-arrival badge follows isTodayArrive directly.
        tvDRD.setVisibility(productDetailDynamicBean.getDatas().isIsTodayArrive() ? View.VISIBLE : View.GONE);//当日到

        // Both branches below call setPrice afterwards, which replaces this text with the single
        // price or the first dual price.
        tvGoodsPrice.setText(productDetailDynamicBean.getDatas().getPrice() + "");//价格
        //设置底部按钮
        setBottomStatus(productDetailDynamicBean.getDatas().getItemSelectCity());
        // Dual price: entry 0 fills rbJR and entry 1 fills rbZC, so the list needs at least two
        // items. Each label is the price text followed by "¥" and the price; for example, text "A"
        // with price 199 shows "A¥199". rbJR is checked before this call's listener is attached,
        // so the new listener does not run for that first check.
        if (productDetailDynamicBean.getDatas().isShowBothPrice()) {
            rgDoublePrice.setVisibility(View.VISIBLE);
            if (productDetailDynamicBean.getDatas().getItemDetailPrices() != null) {
                rbJR.setChecked(true);
                //加两个rb的价
                rbJR.setText(productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPriceText() + "¥" + productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPrice());
                rbZC.setText(productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getItemPriceText() + "¥" + productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getItemPrice());
                setPrice(productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPrice() + "");
                // Switching buttons updates the shown price and fType, which the next
                // addShopCarData call sends.
                rgDoublePrice.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.rb_01:
                            setPrice(productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPrice() + "");
                            fType = productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getType();
                            break;
                        case R.id.rb_02:
                            setPrice(productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getItemPrice() + "");
                            fType = productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getType();
                            break;
                        default:
                            break;
                    }
                });
            }
        } else {
            rgDoublePrice.setVisibility(View.GONE);
            setPrice(productDetailDynamicBean.getDatas().getPrice() + "");
        }
        //设置公告
        if (productDetailDynamicBean.getDatas().getGongGaoList() != null && productDetailDynamicBean.getDatas().getGongGaoList().size() > 0) {
            rlMessage.setVisibility(View.VISIBLE);
            rvMessage.setAdapter(new ProductDetailMessageAdapter(ProductDetailActivity.this, productDetailDynamicBean.getDatas().getGongGaoList()));
        } else {
            rlMessage.setVisibility(View.GONE);
        }
        //设置地址信息
        if (productDetailDynamicBean.getDatas().isHasSelectCity()) {
            // The address row appears only when hasSelectCity is set. With a selected city, the
            // text comes from setAddressTv and the prompt line is redrawn. Without one,
            // notSelectPrompt is shown. The button text and link are stored in both cases.
            llAddress.setVisibility(View.VISIBLE);
            if (productDetailDynamicBean.getDatas().getItemSelectCity() != null) {
                if (productDetailDynamicBean.getDatas().getItemSelectCity().getSelectCity() != null) {
                    //地址展示改变
                    isHasAddress = true;
                    setAddressTv(productDetailDynamicBean.getDatas().getItemSelectCity().getSelectCity().getProvCityArea());
                    if (!StringUtils.isBlank(productDetailDynamicBean.getDatas().getItemSelectCity().getPrompt())) {
                        tvAddressContent.setVisibility(View.VISIBLE);
                        setAddressContent(productDetailDynamicBean.getDatas().getItemSelectCity().getPrompt(), productDetailDynamicBean.getDatas().getItemSelectCity().getPromptConfig());
                    } else {
                        tvAddressContent.setVisibility(View.GONE);
                    }
                } else {
                    isHasAddress = false;
                    tvAddress.setText(productDetailDynamicBean.getDatas().getItemSelectCity().getNotSelectPrompt());
                }
                btnTxt = productDetailDynamicBean.getDatas().getItemSelectCity().getButtonTxt();
                elseSendUrl = productDetailDynamicBean.getDatas().getItemSelectCity().getButtonLink();
            }
        } else {
            llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Prefixing "" leaves a non-null price unchanged. A null price becomes the text "null".
     */
    private void setPrice(String price) {

        String priceS = "" + price;
        tvGoodsPrice.setText(priceS);
    }

    /**
     * Draws the static part of the page from productDetailBean and also rebuilds the tabs, which
     * depend on which sections exist. It runs from myHandler after a successful code 0 reply.
     */
    private void setContent() {
        LogUtil.e("datadata", "setContent");
        // The customer-service icon appears only once static data has arrived, because its click
        // reads the contact URL from that data.
        ivKefu.setVisibility(View.VISIBLE);

        // Shows the brand year followed by the fixed "年品牌" suffix.
        tvYear.setText(productDetailBean.getDatas().getHuaBrandYear() + "年品牌");

        // The label line shows when either flag is anything other than the string "false", or when
        // recommended labels exist. Text is appended only for flags that are exactly "true", in
        // the order new, then hot, then the joined labels.
        if (!"false".equals(productDetailBean.getDatas().getIsNewItem()) || !"false".equals(productDetailBean.getDatas().getIsHotItem()) || productDetailBean.getDatas().getRecommandLabels() != null && productDetailBean.getDatas().getRecommandLabels().size() != 0) {
            StringBuffer s = new StringBuffer();
            if ("true".equals(productDetailBean.getDatas().getIsNewItem())) {
                s.append("新品 · ");
            }
            if ("true".equals(productDetailBean.getDatas().getIsHotItem())) {
                s.append("热销 · ");
            }
            if (productDetailBean.getDatas().getRecommandLabels() != null && productDetailBean.getDatas().getRecommandLabels().size() > 0) {
                s.append(StringUtils.ArrayList2String(productDetailBean.getDatas().getRecommandLabels()));
            }
            tvGoodsContent.setVisibility(View.VISIBLE);
            tvGoodsContent.setText(s.toString());
        } else {
            tvGoodsContent.setVisibility(View.GONE);
        }

        // Concatenating "" turns the item code into text, so a null code shows as "null".
        tvBianhao.setText(productDetailBean.getDatas().getItemCode() + "");//编号

        tvLeibie.setText(productDetailBean.getDatas().getCategory());

        // The attachment row is hidden when the attached text is blank, but the text is set in
        // either case.
        llFS.setVisibility(StringUtils.isBlank(productDetailBean.getDatas().getAttached()) ? View.GONE : View.VISIBLE);
        tvFusong.setText(productDetailBean.getDatas().getAttached());

        // Rebuilds the tab labels from which sections exist. "商品" and "详情" are always present,
        // "评价" comes before "详情" when there are comments, and "精选" comes last when there are
        // recommendations. For example, with comments but no recommendations the tabs are 商品, 评价,
        // 详情.
        topTypeList = null;
        topTypeList = new ArrayList<>();
        if (productDetailBean.getDatas().getComments() == null && productDetailBean.getDatas().getItsDaPeiRecommend() == null) {//没有评价数据也没有推荐数据
            topTypeList.add("商品");
            topTypeList.add("详情");
        } else if (productDetailBean.getDatas().getComments() != null && productDetailBean.getDatas().getItsDaPeiRecommend() == null) {//有评价数据
            topTypeList.add("商品");
            topTypeList.add("评价");
            topTypeList.add("详情");
        } else if (productDetailBean.getDatas().getComments() == null && productDetailBean.getDatas().getItsDaPeiRecommend() != null) {//有推荐数据
            topTypeList.add("商品");
            topTypeList.add("详情");
            topTypeList.add("精选");
        } else {//评价和推荐数据都有
            topTypeList.add("商品");
            topTypeList.add("评价");
            topTypeList.add("详情");
            topTypeList.add("精选");
        }
        initTabLayout(topTypeList);

        // The comment section shows when comments exist. The view-all link appears only when
        // commentCount parses above 3: "4" shows it and "3" hides it. A blank count leaves the
        // link as it was.
        if (productDetailBean.getDatas().getComments() != null) {//评价
            llPJ.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(productDetailBean.getDatas().getComments().getCommentCount())) {
                if (Integer.parseInt(productDetailBean.getDatas().getComments().getCommentCount()) > 3) {
                    tvPJAll.setVisibility(View.VISIBLE);
                } else {
                    tvPJAll.setVisibility(View.GONE);
                }
            }
            // The adapter is created and attached once, then updated with upData on later redraws,
            // so a SKU switch reuses it.
            if (productDetailEvaluateAdapter == null) {
                productDetailEvaluateAdapter = new ProductDetailEvaluateAdapter(ProductDetailActivity.this, productDetailBean.getDatas().getComments().getItemComments());
                recyclerEvaluate.setAdapter(productDetailEvaluateAdapter);
            } else {
                productDetailEvaluateAdapter.upData(productDetailBean.getDatas().getComments().getItemComments());
            }
        } else {
            llPJ.setVisibility(View.GONE);
        }

        // The share button shows only when share info exists; its click handler checks the same
        // data again.
        rlShare.setVisibility(productDetailBean.getDatas().getItemShareInfo() == null ? View.GONE : View.VISIBLE);//分享

        //设置banner数据
        setBannerData(productDetailBean.getDatas().getCoverImages());
        tvGoodsName.setText(productDetailBean.getDatas().getItemName());//商品名称

        // The introduction is shown only when non-blank.
        if (!StringUtils.isBlank(productDetailBean.getDatas().getIntroduction())) {
            tvGoodsIntroduction.setVisibility(View.VISIBLE);
            tvGoodsIntroduction.setText(productDetailBean.getDatas().getIntroduction());
        } else {
            tvGoodsIntroduction.setVisibility(View.GONE);
        }

        tvSale.setText(productDetailBean.getDatas().getSale());
        tvStuff.setText(productDetailBean.getDatas().getStuff());
        tvPacking.setText(productDetailBean.getDatas().getPacking());
        // The ad image shows only when a picture URL is present. A click opens BaseWebActivity
        // with navigateTo under the "url" key, and the listener is attached only when navigateTo
        // is non-blank.
        if (productDetailBean.getDatas().getAdSlot() != null && !StringUtils.isBlank(productDetailBean.getDatas().getAdSlot().getPicture())) {
            LogUtil.e("ivMessage", "ivMessagehas");
            ivMessage.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(productDetailBean.getDatas().getAdSlot().getPicture()).into(ivMessage);
            if (!StringUtils.isBlank(productDetailBean.getDatas().getAdSlot().getNavigateTo())) {
                ivMessage.setOnClickListener(view -> {
                    Bundle b = new Bundle();
                    b.putString("url", productDetailBean.getDatas().getAdSlot().getNavigateTo());
                    startActivity(BaseWebActivity.class, b, false);
                });
            }
        } else {
            LogUtil.e("ivMessage", "ivMessagehas");
            ivMessage.setVisibility(View.GONE);
        }
        // A new adapter is built for the detail images on every redraw.
        goodsDetailListAdapter = new GoodsDetailListAdapter(ProductDetailActivity.this, productDetailBean.getDatas().getItemImages());
        rvGoodsDetail.setAdapter(goodsDetailListAdapter);
        //设置推荐
        if (productDetailBean.getDatas().getItsDaPeiRecommend() != null) {
            // The recommendation grid is shown when recommendations exist. Each item's add button
            // calls addShopCarData with a blank actionType (code 1) and skips the SKU dialog.
            llTuiJian.setVisibility(View.VISIBLE);
            rvTJ.setAdapter(new ProductDetailTJAdapter(ProductDetailActivity.this, productDetailBean.getDatas().getItsDaPeiRecommend(), new ProductDetailTJAdapter.OnAddShopCarLisenter() {
                @Override
                public void OnAddShopCarClick(String itemcode) {
                    addShopCarData(itemcode, "");
                }
            }));
        } else {
            llTuiJian.setVisibility(View.GONE);
        }


    }


    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_stuff)
    TextView tvStuff;
    @BindView(R.id.tv_packing)
    TextView tvPacking;
    @BindView(R.id.rv_goods_detail)
    RecyclerView rvGoodsDetail;
    @BindView(R.id.tv_add_shopcar)
    TextView tvAddShopCar;
    @BindView(R.id.tv_buy_soon)
    TextView tvBuySoon;
    @BindView(R.id.rv_eveluate)
    RecyclerView recyclerEvaluate;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    /**
     * Read from the intent extras and sent unchanged with the detail, dynamic and add-to-cart
     * requests.
     */
    private String type;
    /**
     * Starts as the intent's item code and is replaced by the chosen SKU code when the user picks
     * a spec through linear_sku. Later requests then use the new code.
     */
    private String itemCode;

    /**
     * 详情页面操作
     */
    public static final String CITY_TYPE_SHOPCAR = "0";
    /**
     * Values for cityType: "0" marks a pending add-to-cart and "1" a pending buy-now.
     */
    public static final String CITY_TYPE_BUY = "1";
    /**
     * The code 9 address reply reads this. A non-blank value makes the dialog confirm and repeat
     * the pending action; blank only dismisses the dialog.
     */
    private String cityType = "";

    /**
     * ButterKnife routes clicks on these ids here. Each case guards against data that has not
     * loaded yet with null checks.
     */
    @OnClick({R.id.rl_share, R.id.rl_shopcar, R.id.tv_add_shopcar, R.id.tv_buy_soon, R.id.linear_address, R.id.linear_sku, R.id.rl_close, R.id.tv_pj_all, R.id.ll_back_top, R.id.tv_address_content, R.id.iv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sharing needs the static data and its share info. The dialog also receives the
            // current itemCode.
            case R.id.rl_share://分享
                if (productDetailBean != null && productDetailBean.getDatas() != null)
                    if (productDetailBean.getDatas().getItemShareInfo() != null) {
                        ShareDialog shareDialog = new ShareDialog(ProductDetailActivity.this, productDetailBean.getDatas().getItemShareInfo(), itemCode);
                        shareDialog.show();
                    }
                break;
            // Does nothing until the dynamic data has loaded. A product with SKUs opens the SKU
            // dialog, with this activity as listener, so OnAddShopCarClick later calls
            // addShopCarData. A product without SKUs adds itemCode directly. The analytics events
            // are recorded even when nothing is sent.
            case R.id.tv_add_shopcar://加入购物车
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    if (productDetailBean != null && productDetailBean.getDatas() != null && productDetailDynamicBean.getDatas().isHasItemSKU() && productDetailDynamicBean.getDatas().getItemSKUs() != null && productDetailDynamicBean.getDatas().getItemSKUs().size() > 0) {
                        productDetailSkuDialog = new ProductDetailSkuDialog(ProductDetailActivity.this, productDetailBean.getDatas().getItemCode(), productDetailDynamicBean.getDatas().getItemSKUs(), this, "");
                        productDetailSkuDialog.show();
                        cityType = "0";
                        isBuy = false;
                    } else {
                        isBuy = false;
                        cityType = "0";
                        addShopCarData(itemCode, "");
                    }
                }
                BuryPointUtils.initClickPoint("AddCartBtnClkCnt");
                MobclickAgent.onEvent(this, "umeng_click_details_addcart");
                break;
            // Same flow as add-to-cart, but passes "soonBuy" so the request uses code 3 and may
            // lead to login or the order page.
            case R.id.tv_buy_soon://立即购买
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    if (productDetailBean != null && productDetailBean.getDatas() != null && productDetailDynamicBean.getDatas().isHasItemSKU() && productDetailDynamicBean.getDatas().getItemSKUs() != null && productDetailDynamicBean.getDatas().getItemSKUs().size() > 0) {
                        productDetailSkuDialog = new ProductDetailSkuDialog(ProductDetailActivity.this, productDetailBean.getDatas().getItemCode(), productDetailDynamicBean.getDatas().getItemSKUs(), this, "soonBuy");
                        productDetailSkuDialog.show();
                        cityType = "1";
                        isBuy = true;
                    } else {
                        isBuy = true;
                        cityType = "1";
                        addShopCarData(itemCode, "soonBuy");
                    }
                }
                BuryPointUtils.initClickPoint("SoonBuyButtonClick");
                MobclickAgent.onEvent(this, "umeng_click_details_buynow");
                break;
            // Spec selection only. The dialog callback swaps itemCode for the chosen SKU and
            // reloads both static (code 0) and dynamic data, which ignores the price status
            // argument. It records the same analytics event as buy-now.
            case R.id.linear_sku://选择规格
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null)
                    if (productDetailBean != null && productDetailBean.getDatas() != null && productDetailDynamicBean.getDatas().isHasItemSKU() && productDetailDynamicBean.getDatas().getItemSKUs() != null && productDetailDynamicBean.getDatas().getItemSKUs().size() > 0) {
                        productDetailSkuDialog = new ProductDetailSkuDialog(ProductDetailActivity.this, productDetailBean.getDatas().getItemCode(), productDetailDynamicBean.getDatas().getItemSKUs(), new ProductDetailSkuDialog.OnAddShopCarListener() {
                            @Override
                            public void OnAddShopCarClick(String itemcode, String pricestatus) {
                                itemCode = itemcode;
                                requestData(false);
                                requestDataDynamic();
                            }
                        }, "");
                        productDetailSkuDialog.show();
                    }
                MobclickAgent.onEvent(this, "umeng_click_details_buynow");
                break;
            // The address row and the prompt text both open the picker. cityType is cleared first,
            // so the code 9 reply only updates the page and closes the dialog.
            case R.id.linear_address:
            case R.id.tv_address_content:
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    cityType = "";
                    showCityChoiceDialog();
                }
                break;
            case R.id.iv_kefu:
                // Opens the product's contact page in BaseWebActivity when one is given. Otherwise
                // it falls back to MQUtils.toChat.
                if (productDetailBean != null && productDetailBean.getDatas() != null && !StringUtils.isBlank(productDetailBean.getDatas().getContactUrl())) {
                    Bundle b = new Bundle();
                    b.putString("url", productDetailBean.getDatas().getContactUrl());
                    startActivity(BaseWebActivity.class, b, false);
                } else {
                    MQUtils.toChat(this);
                }
                break;
            case R.id.rl_shopcar:
                //跳转到购物车
                startActivity(ShopcarNewActivity.class, false);
                break;
            case R.id.rl_close:
                // Closes the screen, running any exit transition first.
                ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.tv_pj_all://查看全部评价
                // Passes the current itemCode, which may already be a chosen SKU, to the review
                // list.
                Bundle bundle = new Bundle();
                bundle.putString("itemCode", itemCode);
                startActivity(EvaluateListActivity.class, bundle, false);
                break;
        }
    }

    /**
     * QuickClickUtils blocks repeated taps, and the dialog needs the dynamic data for the saved
     * address list. Both callbacks receive cities as province, city, area and area code at indexes
     * 0 to 3, store them in UserConfig and post a code 9 request. Picking a region clears the
     * saved-address selection and sends an empty address id. Picking a saved address at index
     * which marks it selected and sends its id.
     */
    private void showCityChoiceDialog() {
        if (QuickClickUtils.isNoFastClick()) {
            if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                addressPickerView = new AddressDetailDialog(this, (options1Items, cities) -> {
                    // The selection flags are reset before the request, so the code 9 reply sees
                    // them when setAddressTv decides which saved address to show.
                    resetSelectedAddress(-1);
                    resetCityData(cities[3], "");
                    UserConfig.getInstantce().setProvince(cities[0]);
                    UserConfig.getInstantce().setCity(cities[1]);
                    UserConfig.getInstantce().setArea(cities[2]);
                    UserConfig.getInstantce().setAreaCode(cities[3]);
                }, (which, cities, id) -> {
                    UserConfig.getInstantce().setProvince(cities[0]);
                    UserConfig.getInstantce().setCity(cities[1]);
                    UserConfig.getInstantce().setArea(cities[2]);
                    UserConfig.getInstantce().setAreaCode(cities[3]);
                    resetSelectedAddress(which);
                    resetCityData(cities[3], id);
                }, provice, city, area, productDetailDynamicBean.getDatas().getItemUserAddress());
                addressPickerView.show();
            }
        }
    }

    /**
     * Clears isSelect on every saved address, then sets it on index which. Passing -1 leaves none
     * selected, and which must be a valid index otherwise.
     */
    private void resetSelectedAddress(int which) {
        if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null)
            if (productDetailDynamicBean.getDatas().getItemUserAddress() != null && productDetailDynamicBean.getDatas().getItemUserAddress().size() > 0) {
                for (int i = 0; i < productDetailDynamicBean.getDatas().getItemUserAddress().size(); i++) {
                    productDetailDynamicBean.getDatas().getItemUserAddress().get(i).setIsSelect(false);
                }
                if (which >= 0) {
                    productDetailDynamicBean.getDatas().getItemUserAddress().get(which).setIsSelect(true);
                }
            }
    }

    /**
     * Maps a tab position to a section through its label, because positions shift when sections
     * are missing. For example, with tabs 商品, 详情, 精选, position 1 is "详情", so i becomes 2 and the
     * view scrolls to tvGoodsDetail.
     */
    private void initTabLayout(ArrayList<String> typeList) {
        myTablayout.initTab(typeList);
        myTablayout.setOnTabClickListener(position -> {
            int i = -1;
            switch (topTypeList.get(position)) {
                case "商品":
                    i = 0;
                    break;
                case "评价":
                    i = 1;
                    break;
                case "详情":
                    i = 2;
                    break;
                case "精选":
                    i = 3;
                    break;
            }
            switch (i) {
                case 0://商品
                    // The first tab scrolls back to the top of the page.
                    scrollView.fullScroll(View.FOCUS_UP);
                    break;
                case 1://评价
                    // The scroll is posted with a 1 ms delay so it runs on a later pass of the
                    // main loop. Subtracting rlTop's height leaves the section just below the
                    // header, using the same offsets that setSelectedTab compares against.
                    rvGoodsDetail.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, (int) llPJ.getY() - rlTop.getHeight());
                        }
                    }, 1);
                    break;
                case 2://详情
                    rvGoodsDetail.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, (int) tvGoodsDetail.getY() - rlTop.getHeight());
                        }
                    }, 1);
                    break;
                case 3://推荐
                    LogUtil.e("tuijian", llTuiJian.getY() + "");
                    rvGoodsDetail.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, (int) llTuiJian.getY() - rlTop.getHeight());
                        }
                    }, 1);
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering only when registered is needed because registration happens only on the
        // network-available path of initView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the sticky login event so another instance of this screen does not receive a
        // stale "loginSucceed" or "shopcarsubmit" when it registers.
        LoginMessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(LoginMessageEvent.class);
        // 移除sticky事件
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Pads the header by the status bar height, so its content sits below the status bar while
        // the background colour extends under it.
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(ProductDetailActivity.this), 0, 0);
        // Without a network connection, none of the setup runs and NoNetActivity opens instead,
        // with the transition animation turned off.
        if (isNetworkConnected(ProductDetailActivity.this)) {
            // Registering first means any pending sticky LoginMessageEvent is delivered right
            // here, before itemCode is read. initIntent must run before the requests because they
            // send itemCode and type. initBanner must run before data arrives because
            // setBannerData uses the banner field.
            EventBus.getDefault().register(this);
            initIntent();
            initScrollView();
            initRecycler();
            initBackTop();
            initBanner();
            requestData(false);
            requestDataDynamic();
            /*** 购物车数量*/
            reloadCartInfo();
            requestShopListData(false);
        } else {
            overridePendingTransition(0, 0);
            startActivity(NoNetActivity.class, true);
        }
        MobclickAgent.onEvent(this, "umeng_enter_details");
    }

    /**
     * The back-to-top button scrolls to the top. Its visibility is handled in initScrollView.
     */
    private void initBackTop() {
        rlBackTop.setOnClickListener(view -> {
            scrollView.fullScroll(View.FOCUS_UP);
        });
    }

    /**
     * Nested scrolling is turned off on every list so they scroll with the outer NestedScrollView.
     * The recommendation list uses a two-column grid, and the others are vertical lists.
     */
    private void initRecycler() {
        rvGoodsDetail.setLayoutManager(new LinearLayoutManager(ProductDetailActivity.this));
        rvGoodsDetail.setHasFixedSize(true);
        rvGoodsDetail.setNestedScrollingEnabled(false);//防止分页加载时卡顿现象
        recyclerEvaluate.setLayoutManager(new LinearLayoutManager(ProductDetailActivity.this));
        recyclerEvaluate.setHasFixedSize(true);
        recyclerEvaluate.setNestedScrollingEnabled(false);
        //推荐列表
        rvTJ.setLayoutManager(new GridLayoutManager(ProductDetailActivity.this, 2));
        rvTJ.setHasFixedSize(true);
        rvTJ.setNestedScrollingEnabled(false);//防止分页加载时卡顿现象
        //公告列表
        rvMessage.setLayoutManager(new LinearLayoutManager(ProductDetailActivity.this));
        rvMessage.setHasFixedSize(true);
        rvMessage.setNestedScrollingEnabled(false);//防止分页加载时卡顿现象
    }

    /**
     * Each field changes only when its extra is present, so a missing extra leaves itemCode or
     * type null.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(PRODUCT_ITEMCODE) != null)
                itemCode = getIntent().getExtras().getString(PRODUCT_ITEMCODE);
            if (getIntent().getExtras().getString(PRODUCT_TYPE) != null)
                type = getIntent().getExtras().getString(PRODUCT_TYPE);
        }
    }

    /**
     * 底部按钮状态
     */
    private void setBottomStatus(ProductDetailDTBean.DatasBean.ItemSelectCityBean selectCity) {
        // Hides all four bottom views first, then shows the right ones. Sold out shows only the
        // sold-out label. Otherwise buy-now shows, plus add-to-cart unless onlyBuyButton is set. A
        // city that cannot buy replaces both with the no-delivery label. It reads the sale flags
        // from the dynamic data even when the address reply calls it.
        tvAddShopCar.setVisibility(View.GONE);
        tvNoSend.setVisibility(View.GONE);
        tvSaleOut.setVisibility(View.GONE);
        tvBuySoon.setVisibility(View.GONE);
        if (productDetailDynamicBean.getDatas().isSaleOut()) {
            tvSaleOut.setVisibility(View.VISIBLE);
        } else {
            if (productDetailDynamicBean.getDatas().isOnlyBuyButton()) {
                tvBuySoon.setVisibility(View.VISIBLE);
            } else {
                tvBuySoon.setVisibility(View.VISIBLE);
                tvAddShopCar.setVisibility(View.VISIBLE);
            }
            if (selectCity != null) {
                if (!selectCity.isCanBuy()) {
                    tvBuySoon.setVisibility(View.GONE);
                    tvAddShopCar.setVisibility(View.GONE);
                    tvNoSend.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * 滚动改变title透明度
     */
    private void initScrollView() {
        // h is dp_400 in pixels. Between 0 and h, the header alpha grows linearly: with h = 1200
        // and scrollY = 300 the scale is 0.25, giving alpha 63. Above h, alpha stays 255 and
        // back-to-top appears. At 0 or less, alpha is 0 and back-to-top hides. In between,
        // back-to-top keeps its last state. The colour channels stay fixed at 243, 245, 247.
        float h = getResources().getDimensionPixelSize(R.dimen.dp_400);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int alpha = 255;
                if (scrollY <= h) {//若滑动到距离小于规定的高度，则开始改变透明度
                    float scale = (float) scrollY / h;//算出滑动距离比上最大滑动距离
                    alpha = (int) (scale * 255);//得到透明度
                }
                if (scrollY <= 0) {
                    alpha = 0;
                    rlBackTop.setVisibility(View.GONE);
                }
                if (scrollY > h) {
                    rlBackTop.setVisibility(View.VISIBLE);
                }
                setSelectedTab(scrollY);
                rlHead.setBackgroundColor(Color.argb(alpha, 243, 245, 247));
            }
        });
    }

    /**
     * 设置tablayout选中
     *
     * @param scrollY
     */
    private void setSelectedTab(int scrollY) {
        // Does nothing until the tab layout has been initialised. The tabs hide at the top and
        // reappear once scrollY is between 1 and dp_200. Section boundaries use the same y minus
        // header height as the tab-click scrolls. The selected index counts only visible sections,
        // which matches the positions in topTypeList.
        if (myTablayout.getIsInit()) {
            if (scrollY <= 0 && myTablayout.getVisibility() == View.VISIBLE) {
                myTablayout.setVisibility(View.GONE);
            }
            if (scrollY > 0 && scrollY <= getResources().getDimensionPixelSize(R.dimen.dp_200) && myTablayout.getVisibility() == View.GONE) {
                myTablayout.setVisibility(View.VISIBLE);
            }

            // With comments present, the tabs are 商品, 评价, 详情 and optionally 精选, so the indexes run
            // from 0 to 3.
            if (llPJ.getVisibility() == View.VISIBLE) {//有评论
                if (scrollY < llPJ.getY() - rlTop.getHeight()) {//若距离小于评论头
                    myTablayout.setSelected(0);
                } else if (scrollY >= llPJ.getY() - rlTop.getHeight() && scrollY < tvGoodsDetail.getY() - rlTop.getHeight()) {
                    myTablayout.setSelected(1);
                } else if (scrollY >= tvGoodsDetail.getY() - rlTop.getHeight()) {
                    if (llTuiJian.getVisibility() == View.VISIBLE) {
                        if (scrollY < llTuiJian.getY() - rlTop.getHeight()) {
                            myTablayout.setSelected(2);
                        } else {
                            myTablayout.setSelected(3);
                        }
                    } else {
                        myTablayout.setSelected(2);
                    }
                } else {
                    if (llTuiJian.getVisibility() == View.VISIBLE && scrollY >= llTuiJian.getY() - rlTop.getHeight()) {
                        myTablayout.setSelected(3);
                    }
                }
            } else {//没有评论
                // Without comments, the tabs shift down by one. For example, with recommendations
                // and scrollY past llTuiJian's offset, index 2 is selected, which is "精选".
                if (scrollY < tvGoodsDetail.getY() - rlTop.getHeight()) {
                    myTablayout.setSelected(0);
                } else if (scrollY >= tvGoodsDetail.getY() - rlTop.getHeight()) {
                    if (llTuiJian.getVisibility() == View.VISIBLE) {
                        if (scrollY < llTuiJian.getY() - rlTop.getHeight()) {
                            myTablayout.setSelected(1);
                        } else {
                            myTablayout.setSelected(2);
                        }
                    } else {
                        myTablayout.setSelected(1);
                    }
                } else {
                    if (llTuiJian.getVisibility() == View.VISIBLE && scrollY >= llTuiJian.getY() - rlTop.getHeight()) {
                        myTablayout.setSelected(2);
                    }
                }
            }
        }
    }

    private void initBanner() {
        // The banner is found by id instead of being bound like the other views. It advances every
        // 4000 ms and shows a circle indicator.
        banner = (Banner) findViewById(R.id.banner);
        banner.setLoopTime(4000);
        banner.setIndicator(new CircleIndicator(this), true);
    }


    /**
     * Sets a new adapter over the cover image URLs, each loaded with Glide, then starts the
     * autoplay. The click listener is set but empty.
     */
    private void setBannerData(ArrayList<String> coverImages) {
        //必须设置适配器
        banner.setAdapter(new BannerImageAdapter<String>(coverImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                GlideApp.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        });
        banner.setOnBannerListener((data, position) -> {
        });
        banner.start();
    }

    private void resetCityData(String areaCode, String id) {
        // Sends the address change as code 9. id is empty for a region picked from the area list
        // and carries the saved address id otherwise.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_SET_ADDRESS, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("areaCode", areaCode);
        request.add("addId", id);
        YUCallServer.getRequestInstantce()
                .add(ProductDetailActivity.this, 9, request, httpListener, false, true);
    }

    /**
     * 请求商品详情数据
     */
    private void requestData(boolean isUptdata) {

        // isUptdata chooses code 6, which only refreshes the cart count, over code 0, which
        // redraws the whole static content.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_PRODUCT_DETAIL, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("type", type);
        YUCallServer.getRequestInstantce()
                .add(ProductDetailActivity.this, isUptdata ? 6 : 0, request, httpListener, false, false);
    }

    /**
     * 请求商品下半部分数据
     */
    private void requestDataDynamic() {
        // The dynamic detail uses code 7, and its reply goes straight to setContentDynamic.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_PRODUCT_DETAIL_DYNAMIC, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("type", type);
        YUCallServer.getRequestInstantce()
                .add(ProductDetailActivity.this, 7, request, httpListener, false, true);
    }

    /**
     * 加入购物车和立即购买
     */
    private void addShopCarData(String itemcode, String actionType) {
        // A blank actionType sends code 1 (add to cart) and "soonBuy" sends code 3 (buy now). The
        // quantity is always "1", fType comes from the dual-price selection and type comes from
        // the intent.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "detail");
        request.add("itemCode", itemcode);
        request.add("actionType", actionType);//是否是立即购买
        request.add("num", "1");
        request.add("fType", fType);//双价格
        request.add("type", type);
        YUCallServer.getRequestInstantce().add(ProductDetailActivity.this, StringUtils.isBlank(actionType) ? 1 : 3, request, httpListener, false, true);

    }

    /**
     * 获取购物车数量
     */
    public void reloadCartInfo() {
        // The current time in milliseconds is the only parameter, so each count request carries a
        // different value. The reply is handled as code 5.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_USER_CART, RequestMethod.POST);
        request.add("time", System.currentTimeMillis());
        YUCallServer.getRequestInstantce()
                .add(ProductDetailActivity.this, 5, request, httpListener, false, false);
    }

    /**
     * 修改购物车
     */
    private void postChangeShopcar(String itemCode, String operationStatus, String quantity, String promotionId, String newItemCode, String selectOrNo) {
        // Sends a cart operation as code 4. Its reply reloads the dynamic detail and the cart
        // count.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("operationStatus", operationStatus);
        request.add("quantity", quantity);
        request.add("promotionId", promotionId);
        request.add("newItemCode", newItemCode);
        request.add("selectOrNo", selectOrNo);
        YUCallServer.getRequestInstantce()
                .add(ProductDetailActivity.this, 4, request, httpListener, false, true);
    }

    /**
     * 提交购物车
     */
    private void postShopCar() {
        // Same endpoint with only operationStatus "submit", handled as code 2. Success leads to
        // the order page.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        request.add("operationStatus", "submit");
        YUCallServer.getRequestInstantce()
                .add(ProductDetailActivity.this, 2, request, httpListener, false, true);
    }

    /**
     * 获取购物车列表
     */
    private void requestShopListData(boolean isUpdata) {
        // Fetches the cart list as code 8; the isUpdata argument does not change the request.
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        YUCallServer.getRequestInstantce()
                .add(ProductDetailActivity.this, 8, request, httpListener, false, false);
    }

    /**
     * Splits the city parts into province, city and area. One part fills all three. Two parts use
     * the first for both province and city and the second for area. Three map in order. Any other
     * size keeps the previous values. The parts are shown joined with trailing spaces: [A, B, C]
     * gives "A B C ".
     */
    private void setAddressTv(List<String> list) {
        String address = "";
        if (list.size() == 1) {
            provice = list.get(0);
            city = list.get(0);
            area = list.get(0);
        } else if (list.size() == 2) {
            provice = list.get(0);
            city = list.get(0);
            area = list.get(1);
        } else if (list.size() == 3) {
            provice = list.get(0);
            city = list.get(1);
            area = list.get(2);
        }
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                address += list.get(j) + " ";
            }
            tvAddress.setText(address);
        }
        //已选中的收货地址优先展示
        if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null)
            if (productDetailDynamicBean.getDatas().getItemUserAddress() != null && productDetailDynamicBean.getDatas().getItemUserAddress().size() > 0) {
                for (int i = 0; i < productDetailDynamicBean.getDatas().getItemUserAddress().size(); i++) {
                    if (productDetailDynamicBean.getDatas().getItemUserAddress().get(i).isIsSelect()) {
                        if (ZxCityUtils.isZxCity(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince())) {
                            tvAddress.setText(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince()
                                    + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getArea()
                                    + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getAddress());
                        } else if (ZxCityUtils.isGATCity(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince())) {
                            tvAddress.setText(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince()
                                    + address);
                        } else {
                            tvAddress.setText(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince()
                                    + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getCity()
                                    + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getArea()
                                    + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getAddress());
                        }
                    }
                }

            }
    }

    /**
     * Each config marks the first occurrence of its text in the prompt as a clickable span with
     * its colour, URL and underline setting. For example, text "here" in "Tap here now" covers
     * characters 4 to 8.
     */
    private void setAddressContent(String prompt, List<PromptConfigBean> promptConfigs) {
        SpannableString spannableString;
        spannableString = new SpannableString(prompt);

        if (promptConfigs != null && promptConfigs.size() > 0) {
            for (int i = 0; i < promptConfigs.size(); i++) {
                spannableString.setSpan(new ShuoMClickableSpan
                                (ProductDetailActivity.this, promptConfigs.get(i).getText(), promptConfigs.get(i).getColor(), promptConfigs.get(i).getUrl(), promptConfigs.get(i).isHasUnderline()),
                        prompt.indexOf(promptConfigs.get(i).getText())
                        , prompt.indexOf(promptConfigs.get(i).getText()) + promptConfigs.get(i).getText().length()
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is set only when spans exist, so taps reach the clickable spans.
            tvAddressContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A translucent highlight colour keeps a tapped span from being drawn with the default
        // highlight.
        tvAddressContent.setHighlightColor(getResources().getColor(R.color.translucent));
        tvAddressContent.setText(spannableString);
    }
}
