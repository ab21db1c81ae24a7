/*
 * Holds the server endpoint addresses used by the app's network layer, one static string field per
 * request. Most are built by appending a fixed path to URL_BASE, which is read once from the
 * UserConfig singleton when the class is first initialized. The rest are absolute addresses that
 * ignore the configured base. Java runs static initializers in textual order, so URL_BASE is
 * assigned before any field below it concatenates it. Each concatenation happens only once, so the
 * full strings stay fixed for the life of the class. Some fields share the same path, and a few
 * already carry a query string.
 */
package com.raltenia.xhlpw.internet;

import com.raltenia.xhlpw.UserConfig;

/**
 * Every member is a static field and the class declares no methods, so callers read addresses
 * directly, for example YUHttpUrls.URL_LOGIN. The first such read triggers class initialization
 * and with it the single getBaseUrl() call. Some fields hold identical strings: URL_POST_LIST and
 * URL_LIST_ORDER both end in OrderListV2, so a change to one path must be repeated in the other.
 */
public class YUHttpUrls {


    /**
     * URL_BASE is not final, so code can reassign it, but every derived field has already been
     * computed from the value seen at initialization. If getBaseUrl() returned base B and URL_BASE
     * were later set to C, URL_USER would still be B followed by /AppYanXuan/MyInfoYX/Index. If
     * getBaseUrl() returned null, string concatenation would make each derived field start with
     * the text null. It must stay declared above the fields that use it; if moved below them, they
     * would read it while it was still null.
     */
    public static  String URL_BASE=UserConfig.getInstantce().getBaseUrl();

    /************************* 个人中心  start*********************************************/


    /**
     * 用户中心的接口
     */
    public static final String URL_USER=URL_BASE+"/AppYanXuan/MyInfoYX/Index";
    /**
     * 优惠券的列表  我的个人中心
     */
    public static final String URL_COUPON_LIST_USER=URL_BASE+"/AppYanXuan/myinfoYX/UserCouponListV1";
    /**
     * 优惠券的列表   visibleQueding byDefault
     */
    public static final String URL_COUPON_LIST_ORDER=URL_BASE+"/AppYanXuan/TradedYX/CouponListV1";
    /**
     * 优惠券的列表 - 用优惠券
     */
    public static final String URL_POST_ORDER_WRITE_COUPON=URL_BASE+"/AppYanXuan/TradedYX/UseCoupon";
    /**
     * 取消优惠券
     */
    public static final String URL_POST_CANCEL_COUPON=URL_BASE+"/AppYanXuan/TradedYX/CancelUseCoupon";


    /**
     * These two captcha endpoints sit under /HuaCtrler rather than the /AppYanXuan tree that most
     * login and registration paths use, so a change to the base layout of /AppYanXuan leaves them
     * unaffected.
     */
    public static final String URL_JY_INIT=URL_BASE+"/HuaCtrler/GeetestCaptcha";
    /**
     * This path differs from the one above only in the final segment, and both are built from the
     * same URL_BASE value.
     */
    public static final String URL_JY_VERIFICATION=URL_BASE+"/HuaCtrler/CheckGeetestCaptcha";





    /**
     * 发送手机验证
     */
    public static final String URL_REGISTER_GET_LOGIN_CODE=URL_BASE+"/AppYanXuan/loginYX/";

    /**
     * This is the registration image-code path; the login and password-reset variants below differ
     * only in the controller segment (loginYX, forgetpwdYX), and the bind variants use
     * /ImgAuthenCode instead. The field just above, URL_SEND_POHNE_CODE_LOGIN and URL_LOGIN all
     * hold the same loginYX path, and the three forgetpwdYX fields further down also share one
     * path. For these, the address alone cannot tell the requests apart; only the request
     * parameters can.
     */
    public static final String URL_GET_VERIFICATION_IMG=URL_BASE+"/AppYanXuan/regYX/ValidCodeImg";

    /**
     * 获取登录注册的图形验证码
     */
    public static final String URL_GET_VERIFICATION_IMG_LOGIN=URL_BASE+"/AppYanXuan/loginYX/ValidCodeImg";

    /**
     * 获取密码重置的图形验证码
     */
    public static final String URL_GET_VERIFICATION_IMG_REBACK=URL_BASE+"/AppYanXuan/forgetpwdYX/ValidCodeImg";

    /**
     * 获取绑定的图形验证码
     */
    public static final String URL_GET_VERIFICATION_IMG_BIND=URL_BASE+"/ImgAuthenCode/index";

    /**
     * 邮箱绑定的图形验证码
     */
    public static final String URL_POST_EMIAIL_BIND_YZM=URL_BASE+"/ImgAuthenCode/indexYX";
    /**
     * 发送手机验证
     */
    public static final String URL_SEND_POHNE_CODE_LOGIN =URL_BASE + "/AppYanXuan/loginYX/";

    /**
     * 登录
     */
    public static final String URL_LOGIN =URL_BASE + "/AppYanXuan/loginYX/";



    /** 地址相关  start*/

    /**
     * 地址列表的删除接口
     */
    public static final String URL_ADDRESS_DELETE =URL_BASE + "/AppYanXuan/myinfoYX/DeleteAddress";

    /**
     * 设置默认地址
     */
    public static final String URL_ADDRESS_SET_DEFAULT =URL_BASE + "/AppYanXuan/myinfoYX/SelectDefaultAddress";

    /**
     * 设置订单详情 里面的地址
     */
    public static final String URL_SEND_ORDER_WRITE_SET_ADDRESS=URL_BASE+"/AppYanXuan/TradedYX/SelectConsigneeV2";

    /**
     * 订单修改地址
     */
    public static final String URL_SEND_ORDER_WRITE_SET_ADDRESS_CHANGE=URL_BASE+"/AppYanXuan/OrderInfoYX/StayPaySelectConsigneeV1";

    /**
     * 获取地址列表
     */
    public static final String URL_ADDRESS_LIST =URL_BASE + "/AppYanXuan/myinfoYX/UserAddressInfo";

    /**
     * 地址新建或者编辑
     */
    public static final String URL_ADDRESS_SAVE =URL_BASE + "/AppYanXuan/myinfoYX/AddOrUpdateAddressInfoV1";

    /**
     * 获取地址信息
     */
    public static final String URL_ADDRESS_INFO_BYID = URL_BASE + "/AppYanXuan/myinfoYX/AddressInfoByIdV1";

    /**
     * 退出登录
     */
    public static final String URL_SET_LOGINOUT =URL_BASE + "/AppYanXuan/loginYX/?act=logout";

    /**
     * 设置意见反馈
     */
    public static final String URL_POST_FEED_BACK =URL_BASE + "/AppYanXuan/myinfoYX/FeedBack";
    /**
     * 商品详情客服
     */
    public static final String URL_POST_KEFU =URL_BASE + "/AppYanXuan/myinfoYX/Chat";

    /**
     * This is built like its neighbours, from URL_BASE plus a fixed myinfoYX path with no query
     * string. That differs from URL_SET_LOGINOUT above, which already ends in ?act=logout, so any
     * further parameter appended to that one needs an ampersand rather than a question mark.
     */
    public static final String URL_POST_ONLINE_MESSAGE =URL_BASE + "/AppYanXuan/myinfoYX/OnLineMessage";

    /**
     * 个人信息
     */
    public static final String URL_USER_INFO =URL_BASE + "/AppYanXuan/myinfoYX/PersonalInformation";

    /**
     * 个人信息保存
     */
    public static final String URL_USER_INFO_SAVE =URL_BASE + "/AppYanXuan/myinfoYX/PersonInfoSaveDo";

    /**
     * 帐号绑定
     */
    public static final String URL_POST_MOBILE_BIND =URL_BASE + "/AppYanXuan/MyInfoYX/BindNewPhoneV1";
    /**
     * 帐号绑定短信
     */
    public static final String URL_BIND_MOBILE_SMS=URL_BASE+"/SmsAuthenCode/SendV2";

    /**
     * 选择帐号页面首页api
     */
    public static final String URL_POST_ACCOUNT_VERIFY_INDEX =URL_BASE + "/AppYanXuan/MyInfoYX/AccountVerifyV1";
    /**
     * 选择邮箱
     */
    public static final String URL_POST_EMAIL_REGISTER_YZMCODE=URL_BASE+"/SmsAuthenCode/SendEmailV1";

    /**
     *绑定新邮箱
     */
    public static final String URL_POST_EMIAIL_BIND_NEW =URL_BASE + "/AppYanXuan/MyInfoYX/BindNewEmailV1";

    /**
     * 通过短信方式修改绑定
     */
    public static final String URL_POST_ACCOUNT_VERIFY_INDEX_PHONE =URL_BASE + "/AppYanXuan/MyInfoYX/BindChangeBySmsV1";

    /**
     * 设置新密码
     */
    public static final String URL_POST_SET_NEW_PW =URL_BASE + "/AppYanXuan/MyInfoYX/ChangePasswordV1";

    /**
     * 通过 邮箱 验证绑定帐户
     */
    public static final String URL_POST_ACCOUNT_VERIFY_INDEX_EMAIL =URL_BASE + "/AppYanXuan/MyInfoYX/BindChangeByEmailV1";

    /**
     * 通过密码验证绑定账户
     */
    public static final String URL_POST_ACCOUNT_VERIFY_INDEX_PW =URL_BASE + "/AppYanXuan/MyInfoYX/BindChangeByPwdV1";

    /**
     * 用户绑定信息（uid,wx.qq.weibo）
     */
    public static final String URL_USER_INFO_BIND =URL_BASE + "/AppYanXuan/myinfoYX/BindedAllInfo";

    /**
     * 绑定，解除绑定 -- 第三方
     */
    public static final String URL_POST_BIND_DISANFANG =URL_BASE + "/AppYanXuan/myinfoYX/RelateThirdPlatform";

    /**
     *  ---- 解除绑定
     */
    public static final String URL_POST_DISANFANG_UNBIND= URL_BASE + "/AppYanXuan/myinfoYX/CancelRelation";



    /**
     * 支付宝授权登录
     */
    public static final String URL_ALI_LOGIN_AUTH=URL_BASE + "/AppYanXuan/Other_Login/GetAlipayAuth/";


    /*********************订单提交************************/



    /**
     * 提交订单
     */
    public static final String URL_POST_ORDER_WRITE =URL_BASE + "/AppYanXuan/TradedYX/OrderInfoV2";
    /**
     * 配置 提交 -- 是否需要发票
     */
    public static final String URL_POST_ORDER_WRITE_NEED_FP =URL_BASE + "/AppYanXuan/TradedYX/SetIsNeedInvoice";
    /**
     * 配置 提交 -- 是否使用余额
     */
    public static final String URL_POST_ORDER_WRITE_NEED_YUE =URL_BASE + "/AppYanXuan/TradedYX/SetUseYuE";
    /**
     * 配置 提交 -- 是否使用积分
     */
    public static final String URL_POST_ORDER_WRITE_NEED_JIFEN =URL_BASE + "/AppYanXuan/TradedYX/SetUseJiFen";
    /**
     * 余额 和积分的支付密码验证
     */
    public static final String URL_POST_ORDER_WRITE_PAY_PW =URL_BASE + "/AppYanXuan/TradedYX/VerifyHuaPayPwd";
    /**
     * 获取短信验证码验证
     */
    public static final String URL_POST_ORDER_WRITE_PAY_PW_SMSCODE =URL_BASE + "/AppYanXuan/TradedYX/ValidSmsCode";
    /**
     * 提交订单
     */
    public static final String URL_POST_ORDER =URL_BASE + "/AppYanXuan/TradedYX/SubmitOrderV2";

    /**
     * 设置支付密码
     */
    public static final String URL_POST_ORDER_SET_PW=URL_BASE+"/AppYanXuan/TradedYX/SetHuaPayPwd";

    /**
     * 提交订单 -- 提交荷卡的贺卡信息
     */
    public static final String URL_POST_ORDER_WRITE_HEKA_BEIZHU =URL_BASE + "/AppYanXuan/TradedYX/SetCardMsgAndRemarks";

    /**
     * 修改订单的选中状态
     */
    public static final String URL_POST_CART_INFO_TYPE =URL_BASE + "/AppYanXuan/TradedYX/SetCartType";
    /**
     * url: URL_BASE + "/api/PayResult/index"
     * 发送到服务器验证支付结果
     */
    public static final String URL_POST_PAY_RESULT = URL_BASE + "/api/PayResult/index";
    /**
     * "/AppYanXuan/OrderInfoYX/OrderPay"
     * 订单的状态查询和支付
     */
    public static final String URL_ORDER_PAY = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderPay";

    /**
     * 礼品卡订单提交按钮
     */
    public static final String URL_GIFT_CART_PAY_YANZHENG =URL_BASE + "/AppYanXuan/OrderInfoYX/ValidateLiPinKa";
    /**
     * This shares the OrderInfoYX controller with the gift-card validation path just above. Two
     * fields earlier in this block carry the same 提交订单 comment yet point to different paths,
     * OrderInfoV2 and SubmitOrderV2, so choose between them by path, not by comment.
     * URL_POST_PAY_RESULT sits under /api rather than /AppYanXuan, so it follows a different route
     * tree on the same base.
     */
    public static final String URL_GIFT_CART_PAY=URL_BASE+"/AppYanXuan/OrderInfoYX/PayWithOnlyGiftCard";






    /**
     * 订单提交  快捷短信
     */
    public static final String URL_SEND_ORDER_WRITE_QUICK_MESSAGE=URL_BASE+"/AppYanXuan/TradedYX/MessageRecommended";

    /**
     * 订单提交 - 获取购买人
     */
    public static final String URL_GET_ORDER_WRITE_BUYER =URL_BASE + "/AppYanXuan/TradedYX/GetPurchaserInfo";
    /**
     * 订单提交 -- 提交购买人
     */
    public static final String URL_POST_ORDER_WRITE_BUYER =URL_BASE + "/AppYanXuan/TradedYX/SetPurchaserInfo";
    /**
     * 订单提交 -- 获取发票
     */
    public static final String URL_GET_ORDER_WRITE_INVOICE =URL_BASE + "/AppYanXuan/TradedYX/GetInvoiceInfo";
    /**
     * 订单提交 --提交发票
     */
    public static final String URL_POST_ORDER_WRITE_INVOICE =URL_BASE + "/AppYanXuan/TradedYX/SetInvoiceInfo";
    /**
     * 订单提交 -- 获取配送时间
     */
    public static final String URL_POST_ORDER_WRITE_DELIVERY =URL_BASE + "/AppYanXuan/TradedYX/GetDeliTime";
    /**
     * 订单配送时间的 副标题
     */
    public static final String URL_POST_ORDER_WRITE_DELIVERY_LIST =URL_BASE + "/AppYanXuan/TradedYX/DateRange";

    /**
     * This is one of three sibling TradedYX paths for delivery time, alongside GetDeliTime and
     * DateRange, with SetDeliTime declared below. None of them includes a query string, so any
     * parameters must be supplied with the request itself.
     */
    public static final String URL_POST_ORDER_WRITE_DELIVERY_RANGE =URL_BASE + "/AppYanXuan/TradedYX/TimeRange";
    /**
     * 订单提交 -- 设置配送时间
     */
    public static final String URL_SET_ORDER_WRITE_DELIVERY=URL_BASE+"/AppYanXuan/TradedYX/SetDeliTime";

    /**
     * 订单提交 - ECard获取购物车信息
     */
    public static final String URL_POST_CART_INFO_LIST =URL_BASE + "/AppYanXuan/TradedYX/GetECartInfo";
    /**
     * 订单提交 - 提交购物车信息
     */
    public static final String URL_POST_CART_INFO_SUBMIT =URL_BASE + "/AppYanXuan/TradedYX/SetECartInfo";


///////////////////////////////////////首页相关/////////////////////////////////////////////

    /**
     * 首页信息
     */
    public static final String URL_POST_MAIN =URL_BASE + "/AppYanXuan/HomeYX/IndexV1";

    /************************* 我的订单的相关  start ***********************************/
    /**
     * 订单列表接口
     */
    public static final String URL_POST_LIST =URL_BASE + "/AppYanXuan/OrderInfoYX/OrderListV2";

    /********************************** 个人中心  end   *****************************************/


    /********************************** 商品相关  start   *****************************************/
    /**
     * 获取商品的数据
     */
    public static final String URL_POST_PRODUCT_DETAIL =URL_BASE + "/AppYanXuan/ItemYX/Detail";

    /**
     * 获取商品的相关数据
     * /AppYanXuan/ItemYX/DetailDynamic
     */
    public static final String URL_POST_PRODUCT_DETAIL_DYNAMIC =URL_BASE + "/AppYanXuan/ItemYX/DetailDynamic";

    /**
     * 商品详情 - 点击立即购买 "/AppYanXuan/TradedYX/addcart"
     */
    public static final String PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON =URL_BASE + "/AppYanXuan/TradedYX/addcart";

    /**
     * 获取用户购物车里面的商品数量
     */
    public static final String URL_USER_CART =URL_BASE + "/AppYanXuan/cartYX/CartNum/";




    /**
     * 列表修改版
     */
    public static final String URL_LIST_XG=URL_BASE+"/AppYanXuan/ItemYX/IndexV1";
    /**
     * 订单列表的接口
     */
    public static final String URL_LIST_ORDER=URL_BASE+"/AppYanXuan/OrderInfoYX/OrderListV2";
    /**
     * 订单详情的接口
     */
    public static final String URL_LIST_ORDERDETAIL=URL_BASE+"/AppYanXuan/OrderInfoYX/OrderDetailV2";

    /**
     * 删除订单
     */
    public static final String URL_DELETE_ORDER=URL_BASE+"/AppYanXuan/OrderInfoYX/HideOrder";

    /**
     * 恢复或者取消订单订单
     */
    public static final String URL_RESTORE_OR_CANCEL_ORDER=URL_BASE+"/AppYanXuan/OrderInfoYX/CancelOrRestoreOrder";

    /**
     * 评论的商品列表
     */
    public static final String URL_EVALUATED_GOOGS_LIST=URL_BASE+"/AppYanXuan/OrderInfoYX/OrderProductReview";
    /**
     * 评论成功的商品列表
     */
    public static final String URL_EVALUATE_SUCCEED=URL_BASE+"/AppYanXuan/OrderInfoYX/ReviewSuccess";
    /**
     * 评论
     */
    public static final String URL_EVALUATE_REVIEW=URL_BASE+"/AppYanXuan/OrderInfoYX/OrderReview";

    /**
     * 商品评论的提交
     */
    public static final String URL_SUBMIT_EVALUATE=URL_BASE+"/AppYanXuan/OrderInfoYX/AddItemReview";

    /**
     * 购物车 商品的增减
     */
    public static final String URL_POST_SHOPCAR_CONTORL =URL_BASE + "/AppYanXuan/CartYX/OperationCartV1";


    /*************************  购物车  START***********************************/
    /**
     * 获取购物车列表
     */
    public static final String URL_GET_SHOP_CAR_LIST =URL_BASE + "/AppYanXuan/CartYX/IndexV1";


    /************************* 授权登录   start ***************************/
    /**
     *  通过微信授权登录后微信的code提交给api接口
     */
    public static final String URL_POST_WX_SHOUQUAN =URL_BASE + "/AppYanXuan/OtherLoginYX/WxAuthorizedV1";
    /**
     * QQ授权登录
     */
    public static final String URL_POST_QQ_SHOUQUAN =URL_BASE + "/AppYanXuan/OtherLoginYX/QQAuthorizedV1";

    /**
     * 第三方授权登录  -- 绑定新的用户名
     */
    public static final String URL_POST_OTHER_LOGIN_BIND_USERNAME =URL_BASE + "/AppYanXuan/OtherLoginYX/ValidPasswordAndCreateMemberV1";
    /**
     * 第三方授权登录  -- 绑定新的手机号码
     */
    public static final String URL_POST_OTHER_LOGIN_BIND_MOBILE =URL_BASE + "/AppYanXuan/OtherLoginYX/ValidMobileAndCreateMemberV1";

    /**
     *  密码重置第一步 是否存在帐号 和验证码
     */
    public static final String URL_REBACK_PW_FIRST=URL_BASE+"/AppYanXuan/forgetpwdYX/";

    /**
     * 密码重置第一步 获取短信验证码
     */
    public static final String URL_REGISTER_GET_REBACK_CODE=URL_BASE+"/AppYanXuan/forgetpwdYX/";
    /**
     * 密码重置第一步 修改密码
     */
    public static final String URL_REBACK_PW_SECOND=URL_BASE+"/AppYanXuan/forgetpwdYX/";

    /////////////////////////////////////////////////////////////////////////////////////////////////

    /*****************************地址接口**************************/
    /**
     * 获取所有的省市区地址接口
     */
    public static final String URL_POST_ALL_ADDRESS=URL_BASE+"/api/Default/GetProvCityArea";



    /**
     * 获取物流信息
     * */
    public static final String URL_POST_ORDER_WULIU =URL_BASE + "/AppYanXuan/OrderInfoYX/OrderTracesV2";
    /**
     * 物流催单
     */
    public static final String URL_WULIU_UREG=URL_BASE + "/AppYanXuan/orderinfoYX/orderurgesubmit";

    /**
     * 商品评论列表
     */
    public static final String URL_EVALUATE_LIST = URL_BASE + "/AppYanXuan/ItemYX/Comment";





    /**
     * This field and the next two are absolute and do not use URL_BASE, so a different configured
     * base leaves them unchanged. They are also not final, so any code can overwrite them at run
     * time, unlike the final endpoints above.
     */
    public static  String URL_ABOUT_US="https://app.flowershop.example/profile/about.htm";
    /**
     * This is absolute like the field above. Reassigning it changes only this field, because
     * nothing else in the class is built from it.
     */
    public static  String URL_CJWT="https://app.flowershop.example/help/faq.htm";
    /**
     * This is also absolute. The version-check and brand fields below are likewise non-final but,
     * unlike these three, derive from URL_BASE. URL_CHECK_VERSION already contains
     * ?platform=android, so extra parameters must be joined with an ampersand. Further down,
     * URL_SEARCH ends in ?q=, so a keyword is appended straight after it, and any characters
     * reserved in a query string must be encoded first.
     */
    public static  String URL_YSXY="https://app.flowershop.example/help/private.htm";

    /**
     * 版本更新
     */
    public static  String URL_CHECK_VERSION=URL_BASE+"/api/upgrade/?platform=android";



    /**
     * 根据搜索的关键字进行取数据
     */
    public static  String URL_GET_BRAND_CAKE =URL_BASE + "/AppYanXuan/ItemYX/GetBrandCake";

    /**
     * 选择商品详情的地址信息
     */
    public static final String PRODUCT_DETAIL_SET_ADDRESS =URL_BASE + "/AppYanXuan/ItemYX/ItemDetailSelectCityV1";

    //////////////////////晒单////////////////////////////

    /**
     * 商品详情 晒单信息
     */
    public static final String URL_HUAXIAN_SHAIDAN =URL_BASE + "/HuaXian/EvaluationListV1";
    /**
     * 晒单点赞
     */
    public static final String URL_HUAXIAN_DIANZAN =URL_BASE + "/HuaXian/EvaluationFollowsV1";

    /**
     * 晒单详情
     */
    public static final String URL_HUAXIAN_SHAIDAN_DETAIL =URL_BASE + "/HuaXian/EvaluationDetailV1";
    /**
     * 搜索
     */
    public static final String URL_SEARCH=URL_BASE+"/Search.html?q=";


    /**
     *
     * 调用ItemList控制器的AreaItemList获取配送区域的有货无货
     */
    public static final String URL_POST_ADDRESS_SEND_LIST =URL_BASE + "/api/ItemList/AreaItemList";


    /**
     * 埋点
     */
    public static final String URL_BURY_POINT =URL_BASE + "/api/default/AccessRecordsV1";

    /**
     * 巧克力 提交贺卡信息保存和跟订单关联
     */
    public static final String URL_POST_QKL_CARD_SAVE =URL_BASE + "/AppYanXuan/TradedYX/SetOrderItemChocolateBrand";
    /**
     * 贺卡的数据接口
     */
    public static final String URL_POST_QKL_CARD =URL_BASE + "/AppYanXuan/TradedYX/GetChocolateBrandInfo";
    /**
     * 广告的接口
     * 首页开屏页
     */
    public static final String URL_AD=URL_BASE+"/api/launch_ad";

    /**
     * 是否可以注销的判断
     * /Api/MyInfo/GetCanCloseAccountWay
     */
    public static final String URL_GET_CANCLOST_ACCOUNTWAY=URL_BASE+"/api/myinfo/GetCanCloseAccountWay";

    /**
     * 绑定帐号的身份验证
     * /Api/MyInfo/CloseAccountVerify
     */
    public static final String URL_CLOSE_ACCOUNT_VERIFY=URL_BASE+"/api/myinfo/CloseAccountVerify";
    /**
     * 签到接口
     * /Api/MyInfo/SetSignIntegralInfo
     */
    public static final String URL_SET_SIGN_INTEGRALINFO=URL_BASE+"/Api/MyInfo/SetSignIntegralInfo";

    /**
     * 订单支付完成后调用的监控url
     */
    public static final String URL_POST_ORDER_WRITE_FINISH = URL_BASE + "/AppYanXuan/TradedYX/OrderInfoBack";
    /**
     * ItemDetail/SelectCity商品详情切换地址列表
     */
    public static final String URL_SET_SELECT_CITY = URL_BASE + "/api/ItemDetail/SelectCity";

    /**
     * 购物车移动到心愿单
     */
    public static final String URL_MOVE_GOODS_LIST = URL_BASE + "/AppYanXuan/TradedYX/MoveCartListItems";
    /**
     * 首页优惠券
     */
    public static final String URL_GET_HOME_COUPON = URL_BASE + "/AppYanXuan/HomeYX/HomePopCouponInfo";
    /**
     * 领取首页优惠券
     */
    public static  final String URL_GAIN_HOME_COUPON = URL_BASE + "/AppYanXuan/HomeYX/GainCoupon";


    /**
     * 再次购买
     */
    public static final String URL_POST_BUY_AGIAN = URL_BASE + "/AppYanXuan/OrderInfoYX/RepurchaseItem";
    /**
     * 申请退款
     */
    public static final String URL_ORDER_TUIKUAN = URL_BASE + "/AppYanXuan/OrderInfoYX/CustomApplyRefund";
    /**
     * 发起 订单修改
     */
    public static final String URL_CHANGE_ORDER = URL_BASE + "/AppYanXuan/OrderInfoYX/UpdateOrderV1";
    /**
     * 提交 订单修改
     */
    public static final String URL_CHANGE_ORDER_SUBMIT = URL_BASE + "/AppYanXuan/OrderInfoYX/EntryUpdateOrderV1";





    /**
     * Both upload addresses are absolute and final, so neither follows URL_BASE or anything read
     * from UserConfig; they are fixed literals.
     */
    public static final String URL_UPDATA_IMGS = "https://img.flowershop.example//api/UploadPicture.aspx";//文件上传地址
    /**
     * This upload endpoint is on a different host from the one above. Choose between the two by
     * field name, because both trailing comments read the same.
     */
    public static final String URL_UPDATA_IMGS_HEAD = "https://img02.flowershop.example/ImgMng/Img02ImgUpload/ApiUploadPic";//文件上传地址

}
