/*
 * Serves the modules of an application from tn_app_module through the inherited MyBatis-Plus
 * lambda queries, sorted for display by sort number.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.AppModuleDao;
import com.branovik.tenet.core.app.manager.AppModuleManager;
import com.branovik.tenet.core.app.model.AppModule;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 应用模块 Manager 实现
 */
@Service("appModuleManager")
public class AppModuleManagerImpl extends BaseManagerImpl<AppModuleDao, AppModule> implements AppModuleManager {

    /**
     * Returns all modules whose app id equals appId, smallest sn first; an unknown appId gives an
     * empty list.
     */
    @Override
    public List<AppModule> getAuthAppModules(String appId) {
        return lambdaQuery().eq(AppModule::getAppId, appId).orderByAsc(AppModule::getSn).list();
    }
}
