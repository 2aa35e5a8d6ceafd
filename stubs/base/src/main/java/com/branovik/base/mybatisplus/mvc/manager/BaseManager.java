/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.mybatisplus.mvc.manager;

import com.baomidou.mybatisplus.spring.service.IService;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;

import java.io.Serializable;

/**
 * 通用业务接口
 */
public interface BaseManager<T> extends IService<T> {

    T get(Serializable id);

    PageList<T> query(QueryFilter<T> queryFilter);
}
