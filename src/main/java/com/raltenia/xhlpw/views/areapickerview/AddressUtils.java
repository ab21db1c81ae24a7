package com.raltenia.xhlpw.views.areapickerview;

import com.alibaba.fastjson.JSON;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.utils.ACache;
import com.raltenia.xhlpw.utils.CityUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.ZxCityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Province/city/area tree for the picker: read from the copy CityUtils caches, and the indexes of a
 * preset address in it.
 */
public class AddressUtils {

    public static List<AddressBean> initData(List<AddressBean> addressBeans) {
        if (addressBeans == null || addressBeans.isEmpty()) {
            String json = ACache.get(MyApplication.getApp()).getAsString(CityUtils.CITY_JSON);
            addressBeans = StringUtils.isBlank(json) ? new ArrayList<>() : JSON.parseArray(json, AddressBean.class);
        }
        return addressBeans;
    }

    /**
     * Indexes of province, city and area, -1 where not found. Municipalities take their only city
     * (0); Hong Kong, Macao and Taiwan take city and area 0, as the picker does when one is tapped.
     */
    public static int[] getProvinceIndex(List<AddressBean> addressBeans, String province, String city, String area) {
        int[] index = {-1, -1, -1};
        for (int i = 0; i < addressBeans.size(); i++) {
            if (addressBeans.get(i).getText().equals(province)) {
                index[0] = i;
            }
        }
        if (index[0] == -1) {
            return index;
        }
        if (ZxCityUtils.isGATCity(province)) {
            index[1] = 0;
            index[2] = 0;
            return index;
        }
        List<AddressBean.CityBean> cities = addressBeans.get(index[0]).getChildren();
        for (int j = 0; j < cities.size(); j++) {
            if (cities.get(j).getText().equals(city) || ZxCityUtils.isZxCity(province) && j == 0) {
                index[1] = j;
                break;
            }
        }
        if (index[1] != -1) {
            List<AddressBean.CityBean.AreaBean> areas = cities.get(index[1]).getChildren();
            for (int k = 0; k < areas.size(); k++) {
                if (areas.get(k).getText().equals(area)) {
                    index[2] = k;
                }
            }
        }
        return index;
    }
}
