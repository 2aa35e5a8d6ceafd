/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.core.utils;

/**
 * Bean 工具
 */
public class BeanUtil {

    /**
     * 对象转字符串，null 为空字符串
     */
    public static String ObjectToString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
