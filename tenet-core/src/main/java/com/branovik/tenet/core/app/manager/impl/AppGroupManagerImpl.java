package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.AppGroupDao;
import com.branovik.tenet.core.app.manager.AppGroupManager;
import com.branovik.tenet.core.app.model.AppGroup;

import org.springframework.stereotype.Service;

/**
 * 应用分组 Manager 实现
 */
@Service("appGroupManager")
public class AppGroupManagerImpl extends BaseManagerImpl<AppGroupDao, AppGroup> implements AppGroupManager {

}
