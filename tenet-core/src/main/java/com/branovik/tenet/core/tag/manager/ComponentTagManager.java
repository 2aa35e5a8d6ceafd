package com.branovik.tenet.core.tag.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.tag.model.ComponentTag;

/**
 * 标签 Manager
 */
public interface ComponentTagManager extends BaseManager<ComponentTag> {
}
