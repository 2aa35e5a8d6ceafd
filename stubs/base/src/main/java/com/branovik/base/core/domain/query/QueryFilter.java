/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.core.domain.query;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用查询器：分页、属性条件、排序
 */
@Data
public class QueryFilter<T> {

    /** 页码，从 1 开始 */
    private int page = 1;
    private int pageSize = 10;
    private List<QueryField> querys = new ArrayList<>();
    private List<FieldSort> sorter = new ArrayList<>();

    /**
     * 条件：属性、值、操作
     */
    @Data
    public static class QueryField {
        private String property;
        private Object value;
        private QueryOP operation = QueryOP.EQUAL;
    }

    /**
     * 排序：属性、方向
     */
    @Data
    public static class FieldSort {
        private String property;
        private String direction = "ASC";
    }

    public enum QueryOP {
        EQUAL, NOT_EQUAL, LIKE, GREAT, GREAT_EQUAL, LESS, LESS_EQUAL, IN
    }
}
