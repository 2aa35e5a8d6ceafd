package com.branovik.tenet.core.dict.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.dict.model.ComponentDict;

/**
 * 数据字典 Manager
 */
public interface ComponentDictManager extends BaseManager<ComponentDict> {
}
