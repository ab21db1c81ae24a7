/*
 * Keeps the app's user, location, account and switch settings in one private SharedPreferences
 * file named by FILE_NAME. Each getter and setter pair reads or writes a single fixed key through
 * the Configs helper, always using the static application context. No value is held in fields, so
 * every UserConfig instance sees the same stored data and changes show up for all callers at once.
 * getInstantce hands out a shared instance, clearConfig empties the whole file, and the home
 * coupon counter is the only key built at run time, from the app version name.
 */
package com.raltenia.xhlpw;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltenia.xhlpw.utils.AppVersionHelper;
import com.raltenia.xhlpw.utils.Configs;

/**
 * Declares no constructor, so new UserConfig() also compiles; such an instance behaves the same as
 * the shared one because all state sits in the preferences file.
 */
public class UserConfig {
    /**
     * Created lazily by getInstantce; it stays null until the first call.
     */
    private static UserConfig userConfig;
    /**
     * Read once, when the class is first initialised, and used by every accessor, so the class
     * should not be touched before MyApplication.getApp() can return the application.
     */
    private static Context mContext = MyApplication.getApp();
    /**
     * Public so other code can open the same file; clearConfig relies on this name to reach every
     * key the accessors write.
     */
    public final static String FILE_NAME = "com.raltenia.order_preferences";

    public String getCity() {
        // Key strings are the stored identity of each value: renaming one leaves the old entry in
        // the file and makes the getter fall back to its default, here "北京".
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_city_yx", "北京");
    }

    public void setCity(String city) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_city_yx", city);

    }

    public String getAreaCode() {
        // getProvince, getCity, getArea and getAreaCode pass one matching set of defaults, but
        // each setter writes only its own key, so callers must update all four together to keep
        // them consistent.
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_area_code_yx", "110101");
    }

    public String getProvince() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_Province_yx", "北京");
    }

    public void setProvince(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_Province_yx", value);
    }

    public String getArea() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_Area_yx", "东城区");
    }

    public void setArea(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_Area_yx", value);
    }

    public void setAreaCode(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_area_code_yx", value);

    }

    public String getChannelid() {
        // Passes an empty string as the default, unlike getIMEI and the user fields, which pass
        // null; callers of each must check for the matching empty value.
        return Configs.getSharePreStr(mContext, FILE_NAME, "channel_id_xhlpw", "");
    }


    //2.设置对应的渠道ID

    public void setChannelid(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "channel_id_xhlpw", value);
    }

    //1。获取对应sharepreference存的IMEI
    public String getIMEI() {
        // Passes null as the default, so a caller must handle null until setIMEI has stored a
        // value.
        return Configs.getSharePreStr(mContext, FILE_NAME, "imei", null);
    }

    //2.设置对应的IMEI

    public void setIMEI(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "imei", value);
    }

    //1。获取对应sharepreference存的appversion
    public String getAppVersion() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_version", null);
    }


    //2.设置对应的appversion

    public void setAppVersion(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_version", value);
    }


    //1。获取对应sharepreference存的String
    public String getAppVersionUpdataTV() {
        // Holds the text shown for a version update, stored next to app_version but written
        // separately through setAppVersionUpdataTV.
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_version_updata_tv", null);
    }

    //2.设置对应版本需要更新的内容

    public void setAppVersionUpdataTV(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_version_updata_tv", value);
    }

    //1。获取对应sharepreference存的cachedcode
    public String getCacheCode() {
        // The cache code is stored as text with "0" passed as the default, so any comparison with
        // it is a string comparison, not a number check.
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_cache_code_xhlpw", "0");
    }

    //2.设置对应的cachecode

    public void setCacheCode(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_cache_code_xhlpw", value);
    }

    //1。获取对应sharepreference存的拦截H5的设置
    public Boolean getInterceptH5() {
        // The boolean helper takes no default argument, unlike the string getters; what an unset
        // key yields is decided inside Configs.getSharePreBoo.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "app_cache_code_interceptH5");
    }

    //2.设置是否拦截H5

    public void setInterceptH5(boolean show) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "app_cache_code_interceptH5", show);
    }

    //1。获取对应sharepreference存的ShowPrivacyPolicy

    public Boolean getShowPrivacyPolicy() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "app_ShowPrivacyPolicy_yx");
    }


    //2.需要显示PrivacyPolicy

    public void setShowPrivacyPolicy(boolean show) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "app_ShowPrivacyPolicy_yx", show);
    }

    //1。获取对应sharepreference存的登陆状态
    public Boolean getIsLogin() {
        // Login status is a flag of its own: setIsLogin does not touch user_id, the username or
        // the session id, so logging out needs those cleared separately or through clearConfig.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "user_login_status_hlyx");
    }

    //2.设置登陆状态

    public void setIsLogin(Boolean value) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "user_login_status_hlyx", value);
    }

    //1。获取对应sharepreference存的是否同意隐私条款
    public Boolean getAgreeYSTK() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "user_agree_ystk_yx");
    }

    //2.设置是否同意隐私条款

    public void setAgreeYSTK(Boolean value) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "user_agree_ystk_yx", value);
    }

    //1。获取对应sharepreference存的是否同意使用极验
    public Boolean getIsUseJY() {
        // Key name user_is_use_jy has no _yx or _xhlpw suffix like most neighbouring keys; keep it
        // exactly as written so stored values stay readable.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "user_is_use_jy");
    }

    //2.设置是否使用极验

    public void setIsUseJY(Boolean value) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "user_is_use_jy", value);
    }

    //1。获取对应sharepreference是否需要删除APK
    public Boolean getNeedDelAPK() {
        // Flag read and written by callers around APK cleanup; nothing here deletes any file.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "app_need_delete");
    }


    //2.设置是否需要删除APK

    public void setNeedDelAPK(Boolean need) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "app_need_delete", need);
    }


    /**
     * 用户信息
     */

    public String getUserID() {
        // User fields from here on pass null as their default, so an empty result means the value
        // was never stored or was cleared.
        return Configs.getSharePreStr(mContext, FILE_NAME, "user_id", null);
    }

    public void setUserID(String userID) {
        Configs.putSharePreStr(mContext, FILE_NAME, "user_id", userID);
    }

    public String getUsername() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "auto_username_hlyx", null);
    }

    public void setUsername(String username) {
        Configs.putSharePreStr(mContext, FILE_NAME, "auto_username_hlyx", username);
    }

    public String getGrade() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "auto_grade", null);
    }

    public void setGrade(String grade) {
        Configs.putSharePreStr(mContext, FILE_NAME, "auto_grade", grade);
    }


    public String getShowname() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "show_name_hlyx", null);
    }

    public void setShowname(String show_name) {
        Configs.putSharePreStr(mContext, FILE_NAME, "show_name_hlyx", show_name);
    }

    public Boolean getIsVip() {
        // VIP state is stored apart from the login flag, so it can stay set after
        // setIsLogin(false) unless it is reset as well.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "is_vip");
    }

    public void setIsVip(Boolean is_vip) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "is_vip", is_vip);
    }

    /**
     * 是否自动关闭下载
     */
    public Boolean getAutoDownLoadClose() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "is_autodownloadclose");
    }

    public void setAutoDownLoadClose(Boolean is_autodownloadclose) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "is_autodownloadclose", is_autodownloadclose);
    }


    /**
     * 个人中心类
     */
//保存待付款的状态
    public Boolean getWaitPay() {
        // The three order-state flags (wait_pay, wait_receive, wait_comment) are independent keys;
        // setting one does not reset the others.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "wait_pay");
    }

    public void setWaitPay(Boolean wait_pay) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "wait_pay", wait_pay);
    }

    //保存待收货的状态
    public Boolean getWaitReceive() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "wait_receive");
    }

    public void setWaitReceive(Boolean wait_receive) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "wait_receive", wait_receive);
    }


    //保存待评价的状态
    public Boolean getWaitComment() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "wait_comment");
    }

    public void setWaitComment(Boolean wait_comment) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "wait_comment", wait_comment);
    }


    public String getBalance() {
        // Balance, vouchers, points and guanzhu are kept as strings with no parsing or checks
        // here, so callers convert and validate them.
        return Configs.getSharePreStr(mContext, FILE_NAME, "balance", null);
    }

    public void setBalance(String balance) {
        Configs.putSharePreStr(mContext, FILE_NAME, "balance", balance);
    }

    public String getVouchers() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "vouchers", null);
    }

    public void setVouchers(String vouchers) {
        Configs.putSharePreStr(mContext, FILE_NAME, "vouchers", vouchers);
    }

    public String getPoints() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "points", null);
    }

    public void setPoints(String points) {
        Configs.putSharePreStr(mContext, FILE_NAME, "points", points);
    }

    public String getGuanzhu() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "guanzhu", null);
    }

    public void setGuanzhu(String guanzhu) {
        Configs.putSharePreStr(mContext, FILE_NAME, "guanzhu", guanzhu);
    }

    public Boolean getIsneedlogin() {
        // Separate from user_login_status_hlyx: this flag and getIsLogin can hold different
        // values.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "isneedlogin");
    }

    public void setIsneedlogin(Boolean isneedlogin) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "isneedlogin", isneedlogin);
    }

    public String getGravatar() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "gravatar", null);
    }

    public void setGravatar(String gravatar) {
        Configs.putSharePreStr(mContext, FILE_NAME, "gravatar", gravatar);
    }

    public Boolean getHasLink() {
        // has_link, link_text and link_url are three independent keys; a caller that shows the
        // link should read all three, since each setter updates only one.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "has_link");
    }

    public void setHasLink(Boolean has_link) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "has_link", has_link);
    }

    public String getLinkText() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "link_text", null);
    }

    public void setLinkText(String link_text) {
        Configs.putSharePreStr(mContext, FILE_NAME, "link_text", link_text);
    }


    public String getLinkUrl() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "link_url", null);
    }

    public void setLinkUrl(String link_url) {
        Configs.putSharePreStr(mContext, FILE_NAME, "link_url", link_url);
    }

    /**
     * 获取ABTest类型
     */
    public String getABTestType() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "ab_test", null);
    }

    public void setABTestType(String link_url) {
        // Despite the parameter name, this writes the ab_test key, not link_url.
        Configs.putSharePreStr(mContext, FILE_NAME, "ab_test", link_url);
    }

    /**
     * 是否关闭微信登录
     */
    public Boolean getIsCloseWxUser() {
        // The two WeChat switches, IsCloseWxUser and IsCloseWxOrder, are stored as separate flags
        // and can be set independently.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "IsCloseWxUser");
    }

    public void setIsCloseWxUser(Boolean isCloseWxUser) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "IsCloseWxUser", isCloseWxUser);
    }

    /**
     * 是否关闭微信下单
     */
    public Boolean getIsCloseWxOrder() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "IsCloseWxOrder");
    }

    public void setIsCloseWxOrder(Boolean isCloseWxOrder) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "IsCloseWxOrder", isCloseWxOrder);
    }


    /**
     * 是否已获取定位
     */
    public Boolean getIsGotLoaction() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "IsGotLoaction");
    }

    public void setIsGotLoaction(Boolean IsGotLoaction) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "IsGotLoaction", IsGotLoaction);
    }

    /**
     * 是否已关闭首次进入地址页面
     */
    public boolean getIsCloseFirstAddress() {
        // Reads key IsFirstAddress_xhlpw and returns a primitive boolean, while the setter takes a
        // Boolean.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "IsFirstAddress_xhlpw");
    }

    public void setIsCloseFirstAddress(Boolean IsGotLoaction) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "IsFirstAddress_xhlpw", IsGotLoaction);
    }


    /**
     * allcity最后更新的日期
     */
    public Long getAllCityLastTime() {
        // Returns a boxed Long read with no default argument; setAllCityLastTime takes a primitive
        // long, so only real numbers are written.
        return Configs.getSharePreLong(mContext, FILE_NAME, "AllCityLastTime");
    }

    public void setAllCityLastTime(long AllCityLastTime) {
        Configs.putSharePreLong(mContext, FILE_NAME, "AllCityLastTime", AllCityLastTime);
    }

    /**
     * 百度定位的省市区
     */
    public void setBDProvince(String province) {
        // Located values use app_bd_* keys, separate from the chosen app_city_yx set and the
        // app_my*2_yx set; writing one of the three sets never changes the others.
        Configs.putSharePreStr(mContext, FILE_NAME, "app_bd_province_yx", province);
    }

    public String getBDProvince() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_province_yx", "北京");
    }

    public void setBDCity(String city) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_bd_city_yx", city);
    }

    public String getBDCity() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_city_yx", "北京");
    }

    public void setBDDistrict(String district) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_bd_district_yx", district);
    }

    public String getBDDistrict() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_district_yx", "东城区");
    }

    public void setBDAddCode(String BDAddCode) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_bd_addcode_yx", BDAddCode);
    }

    public String getBDAddCode() {
        // Unlike getAreaCode and getMyAreaCode, the located area code passes null as its default,
        // so callers must handle the case where no location has been saved.
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_addcode_yx", null);
    }

    /**
     * 是否是选择的我的城市
     */
    public Boolean getSureCity() {
        // Flag stored beside the location sets; it does not copy any values between them.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "app_sure_city_yx");
    }

    public void setSureCity(Boolean suercity) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "app_sure_city_yx", suercity);
    }


    /**
     * 获取SessionId
     */
    public String getHuaSessionId() {
        // The session id passes null as its default; it survives restarts until it is overwritten
        // or clearConfig runs.
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_sessionid_yx", null);
    }

    public void setHuaSessionId(String sessionid) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_sessionid_yx", sessionid);
    }


    /**
     * 我的City
     */
    public void setMyCity(String city) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_mycity2_yx", city);

    }

    public String getMyCity() {
        // Defaults for this "my" set match those of the primary set, so before anything is saved
        // both sets read the same.
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_mycity2_yx", "北京");
    }

    /**
     * 我的省份
     */

    public void setMyProvince(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_myprovince2_yx", value);
    }

    public String getMyProvince() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_myprovince2_yx", "北京");
    }


    /**
     * 我的Area
     */

    public void setMyArea(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_myarea2_yx", value);
    }

    public String getMyArea() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_myarea2_yx", "东城区");
    }


    /**
     * 我的areaCode
     */

    public void setMyAreaCode(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_myareacode2_yx", value);

    }

    public String getMyAreaCode() {
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_myareacode2_yx", "110101");
    }

    /**
     * 关于我们的链接
     */
    public void setHuaAboutUsUrl(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "app_hua_about_us_yx", value);
    }

    public String getHuaAboutUsUrl() {
        // The default URL is passed only for reading; nothing is written until setHuaAboutUsUrl is
        // called.
        return Configs.getSharePreStr(mContext, FILE_NAME, "app_hua_about_us_yx",
                "https://static.example/_html/about.htm");
    }

    /**
     * 是否首次开启app
     */
    public boolean getIsOpend() {
        // Flag for the first app start; as with the other booleans, the unset case is left to
        // Configs.getSharePreBoo.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "IsOpend");
    }

    public void setIsOpend(boolean value) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "IsOpend", value);
    }

    /**
     * 设备udid
     */

    public String gethuaUDID() {
        // Device id passes null as its default; clearConfig also removes it, so it has to be set
        // again afterwards.
        return Configs.getSharePreStr(mContext, FILE_NAME, "huaUDID_xhlpw", null);
    }

    public void sethuaUDID(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "huaUDID_xhlpw", value);
    }

    /**
     * baseurl
     */

    public void setBaseUrl(String value) {
        Configs.putSharePreStr(mContext, FILE_NAME, "base_url_xhlpw", value);
    }

    public String getBaseUrl() {
        // A stored base URL overrides the default on every later read, including after restarts,
        // until it is changed or the file is cleared.
        return Configs.getSharePreStr(mContext, FILE_NAME, "base_url_xhlpw", "https://api.example");
    }

    public Boolean getIsCloseTuijian() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "user_agree_gexing_tuijian_xhlpw");
    }

    //2.设置是否关闭个性推荐

    public void setIsCloseTuijian(Boolean value) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "user_agree_gexing_tuijian_xhlpw", value);
    }

    public Boolean getIsHomeUpData() {
        // Like the other switches, this flag passes no default and is only changed through its
        // setter.
        return Configs.getSharePreBoo(mContext, FILE_NAME, "IsHomeUpData_xhlpw");
    }

    public void setIsHomeUpData(Boolean value) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "IsHomeUpData_xhlpw", value);
    }

    public Boolean getIsShowShaiDanZhiYin() {
        return Configs.getSharePreBoo(mContext, FILE_NAME, "ShowShaiDanZhiYin_xhlpw");
    }

    public void setIsShowShaiDanZhiYin(Boolean value) {
        Configs.putSharePreBoo(mContext, FILE_NAME, "ShowShaiDanZhiYin_xhlpw", value);
    }

    // 按版本号分别记录首页优惠券关闭次数
    public int getHomeCouponCloseTimes() {
        // The key is the prefix plus the current version name; for example, version "2.1.0" gives
        // "HomeCouponCloseTimes_xhlpw2.1.0", so each new version starts a fresh count and counts
        // for older versions stay in the file until clearConfig.
        return Configs.getSharePreInt(mContext, FILE_NAME, "HomeCouponCloseTimes_xhlpw" + AppVersionHelper.getVersionName(mContext));
    }

    public void setHomeCouponCloseTimes(int value) {
        // Must build exactly the same key string as the getter, or the count written here would
        // never be read back.
        Configs.putSharePreInt(mContext, FILE_NAME, "HomeCouponCloseTimes_xhlpw" + AppVersionHelper.getVersionName(mContext), value);
    }


    /**
     * 取单例
     */
    public synchronized static UserConfig getInstantce() {
        // The method is synchronized, so two threads calling it at the same time cannot create two
        // instances.
        if (userConfig == null) {
            userConfig = new UserConfig();
        }
        return userConfig;
    }

    /**
     * 清除信息
     */
    public static void clearConfig(Context context) {//清除所有保存的信息

        // Uses the passed context rather than mContext, but opens the same FILE_NAME in private
        // mode, so this reaches every key the accessors write.
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);// 获取SharedPreferences对象
        SharedPreferences.Editor editor = preferences.edit();// 获取编辑器对象
        // Removes every key at once, including login state, IMEI, UDID, base URL and all coupon
        // counters, so each getter then falls back to its default.
        editor.clear();
        // Editor changes take effect only once committed, so without this call the clear() above
        // would not change the stored file.
        Configs.SharedPreferencesCompat.apply(editor);

    }
}
