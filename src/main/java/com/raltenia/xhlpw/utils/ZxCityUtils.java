package com.raltenia.xhlpw.utils;

/** Province names that address screens show differently. */
public class ZxCityUtils {
    private static final String[] ZX = {"北京", "上海", "天津", "重庆"};
    private static final String[] GAT = {"香港", "澳门", "台湾"};

    private static boolean startsWithAny(String name, String[] prefixes) {
        if (name == null) {
            return false;
        }
        for (String p : prefixes) {
            if (name.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    /** Municipality (province and city are the same): Beijing, Shanghai, Tianjin, Chongqing. */
    public static boolean isZxCity(String province) {
        return startsWithAny(province, ZX);
    }

    /** Hong Kong, Macao or Taiwan, addressed by the region alone. */
    public static boolean isGATCity(String province) {
        return startsWithAny(province, GAT);
    }
}
