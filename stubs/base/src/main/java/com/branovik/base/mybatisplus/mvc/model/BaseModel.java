/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.mybatisplus.mvc.model;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.spring.activerecord.Model;

/**
 * 实体基类
 */
public class BaseModel<T extends Model<?>> extends Model<T> {

    /**
     * 按属性名复制成另一个类
     */
    public <E> E copyProperties(Class<E> type) {
        return BeanUtil.copyProperties(this, type);
    }
}
