package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.AppGroup;

/**
 * 应用分组 Manager
 */
public interface AppGroupManager extends BaseManager<AppGroup> {
}
