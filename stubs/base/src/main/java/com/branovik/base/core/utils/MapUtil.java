/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Map 工具
 */
public class MapUtil {

    public static Map<String, Object> buildMap(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
