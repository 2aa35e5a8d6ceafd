/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.mybatisplus.mvc.controller;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 控制器基类，持有其业务对象
 */
public class BaseController<M extends BaseManager<T>, T> {

    @Autowired
    protected M baseService;
}
