/*
 * Keeps the full city list cached in ACache and skips the server request when the cache is filled
 * and the last refresh fell on the same calendar day as now. getAllAddressData decides whether to
 * fetch and, if so, queues a POST with id 0 whose reply goes to the shared static listener. On a
 * reply whose status and data status both pass BeanUtils, the listener stores the city data as
 * JSON and records nowTime as the refresh time. The request and its callback share nowTime, so the
 * stored time is the moment the last fetch started.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.bean.AllCityBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 城市工具类
 */

public class CityUtils {

    /**
     * Cache key under which the serialized city list is stored and later checked for blankness.
     */
    public static final String CITY_JSON = "cityjsonnet";
    /**
     * Reloaded from UserConfig on each getAllAddressData call; it is only compared and logged.
     */
    public static long lastTime;
    /**
     * Set when the class loads and again on each getAllAddressData call. The same value is used
     * as "now" for the freshness check and as the stored refresh time.
     */
    private static long nowTime = System.currentTimeMillis();

    /**
     * Only reply id 0 is handled, which matches the id used in getAllAddressData.
     */
    private static YUHttpListener<String> httpListener = new YUHttpListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("requesttime", System.currentTimeMillis() - nowTime + "");
            LogUtil.e("citydata", response.get());
            switch (what) {
                case 0:
                    AllCityBean allCityBean = JSON.parseObject(response.get(),
                            new TypeReference<AllCityBean>() {
                            });
                    LogUtil.e("cityjsondatasss", "succeed");
                    if (allCityBean != null) {
                        if (BeanUtils.checkStatus(allCityBean.getStatus()) && BeanUtils.checkDataStatus(allCityBean.getDataStatus())) {
                            LogUtil.e("cityjsondatasss", "succeed1");
                            // Stores nowTime rather than the reply time. If getAllAddressData runs
                            // again before this reply arrives, the newer start time is stored.
                            UserConfig.getInstantce().setAllCityLastTime(nowTime);
                            // Only the datas part is cached, serialized back to a JSON string.
                            ACache.get(MyApplication.getApp()).put(CITY_JSON, JSON.toJSONString(allCityBean.getDatas()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failure changes neither the cache nor the stored time, so the next call fetches
            // again.
            LogUtil.e("cityjsondatasss", response.get() + "111");
        }
    };

    public static void getAllAddressData(Context context) {
        // Must be set before queuing because the callback reads it for logging and as the new
        // refresh time.
        nowTime = System.currentTimeMillis();
        lastTime = UserConfig.getInstantce().getAllCityLastTime();
        // Both conditions must hold to skip; an empty or blank cache forces a fetch even on the
        // same day.
        if (!StringUtils.isBlank(ACache.get(MyApplication.getApp()).getAsString(CityUtils.CITY_JSON))
            && isSameData(String.valueOf(lastTime), String.valueOf(nowTime))) {
            LogUtil.e("cityjsonflush", "noneed");
            LogUtil.e("cityjsonflush", nowTime + "");
            LogUtil.e("cityjsonflush", lastTime + "");
            LogUtil.e("cityjsonflush", (nowTime - lastTime) + "");
        } else {
            LogUtil.e("cityjsonflush", "need");
            LogUtil.e("cityjsonflush", nowTime + "");
            LogUtil.e("cityjsonflush", lastTime + "");
            LogUtil.e("cityjsonflush", (nowTime - lastTime) + "");
            LogUtil.e("requesttime", System.currentTimeMillis() + "");
            Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_ALL_ADDRESS, RequestMethod.POST);
            YUCallServer.getRequestInstantce().add(context, 0, request, httpListener, true, false);
        }
    }


    /**
     * 判断两个毫秒时间戳是否在同一天
     */
    public static boolean isSameData(String time1,String time2){
        // Each timestamp is formatted to a second-precision string and parsed back in the default
        // time zone, which drops the milliseconds. The results are then compared by day, so
        // 23:59:59 and 00:00:01 on the next day give false. A non-numeric input throws inside the
        // try and also gives false.
        try {
            Calendar today = Calendar.getInstance();
            Calendar pushtime = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd  HH:mm:ss");

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd  HH:mm:ss");
            Long longtime = new Long(time1);
            Long toaytime = new Long(time2);
           String time1_string = simpleDateFormat.format(longtime);
            String time2_string  = dateFormat.format(toaytime);
            Date d = simpleDateFormat.parse(time1_string);
            Date pushdate = dateFormat.parse(time2_string);
            today.setTime(d);
            pushtime.setTime(pushdate);
            if (isSameDay((today),pushtime)){
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 判断是否同一天
     */
    public static boolean isSameDay(Calendar day1, Calendar day2) {
        // Two dates are the same day only when era, year and day of year all match, using each
        // Calendar's own time zone.
        if (day1 == null || day2 == null) {
            return false;
        }
        return day1.get(Calendar.ERA) == day2.get(Calendar.ERA) &&
                day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) &&
                day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR);
    }
}
