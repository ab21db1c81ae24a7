package com.raltenia.xhlpw.utils;

import java.util.HashMap;
import java.util.Map;

public class UMengEvenUtils {

    /** Attribute map of an analytics event: {"type": value}. */
    public static Map<String, String> onEventMap(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("type", value);
        return map;
    }
}
