/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.core.domain.page;

import cn.hutool.core.bean.BeanUtil;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页结果
 */
@Data
@NoArgsConstructor
public class PageList<T> {

    private List<T> rows = new ArrayList<>();
    private long total;
    private int page;
    private int pageSize;

    public PageList(List<T> rows, long total, int page, int pageSize) {
        this.rows = rows;
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * 把每行按属性名复制成另一个类
     */
    public <E> PageList<E> transRowsType(Class<E> type) {
        return new PageList<>(BeanUtil.copyToList(rows, type), total, page, pageSize);
    }
}
