package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.AppRoleDao;
import com.branovik.tenet.core.app.manager.AppRoleManager;
import com.branovik.tenet.core.app.model.AppRole;

import org.springframework.stereotype.Service;

/**
 * 应用角色 Manager 实现
 */
@Service("appRoleManager")
public class AppRoleManagerImpl extends BaseManagerImpl<AppRoleDao, AppRole> implements AppRoleManager {

}
