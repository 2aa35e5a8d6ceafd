/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.mybatisplus.mvc.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.spring.service.impl.ServiceImpl;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * 通用业务实现：把 QueryFilter 转成 MyBatis-Plus 查询
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

    @Override
    public T get(Serializable id) {
        return getById(id);
    }

    @Override
    public PageList<T> query(QueryFilter<T> queryFilter) {
        QueryWrapper<T> wrapper = toWrapper(queryFilter);
        long total = count(wrapper);
        int page = Math.max(queryFilter.getPage(), 1);
        int pageSize = Math.max(queryFilter.getPageSize(), 1);
        queryFilter.getSorter().forEach(s -> wrapper.orderBy(true, !"DESC".equalsIgnoreCase(s.getDirection()), column(s.getProperty())));
        wrapper.last("limit " + pageSize + " offset " + (long) (page - 1) * pageSize);
        List<T> rows = list(wrapper);
        return new PageList<>(rows, total, page, pageSize);
    }

    /**
     * 把查询器的条件转成 QueryWrapper，属性名换成列名
     */
    protected QueryWrapper<T> toWrapper(QueryFilter<T> queryFilter) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        for (QueryFilter.QueryField field : queryFilter.getQuerys()) {
            String column = column(field.getProperty());
            Object value = field.getValue();
            switch (field.getOperation() == null ? QueryFilter.QueryOP.EQUAL : field.getOperation()) {
                case NOT_EQUAL -> wrapper.ne(column, value);
                case LIKE -> wrapper.like(column, value);
                case GREAT -> wrapper.gt(column, value);
                case GREAT_EQUAL -> wrapper.ge(column, value);
                case LESS -> wrapper.lt(column, value);
                case LESS_EQUAL -> wrapper.le(column, value);
                case IN -> wrapper.in(column, value instanceof Collection<?> c ? c : List.of(value));
                default -> wrapper.eq(column, value);
            }
        }
        return wrapper;
    }

    private String column(String property) {
        TableInfo tableInfo = TableInfoHelper.getTableInfo(getEntityClass());
        if (property.equals(tableInfo.getKeyProperty())) {
            return tableInfo.getKeyColumn();
        }
        return tableInfo.getFieldList().stream().filter(f -> f.getProperty().equals(property))
                .map(TableFieldInfo::getColumn).findFirst()
                .orElseThrow(() -> new BaseException("未知的查询属性: " + property));
    }
}
