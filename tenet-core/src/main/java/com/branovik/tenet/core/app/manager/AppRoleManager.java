package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.AppRole;

/**
 * 应用角色 Manager
 */
public interface AppRoleManager extends BaseManager<AppRole> {
}
