package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.AppModule;

import java.util.List;

/**
 * 应用模块 Manager
 */
public interface AppModuleManager extends BaseManager<AppModule> {

    /**
     * 应用下的模块，按排序号排列（运行态无登录用户，返回应用的全部模块）
     */
    List<AppModule> getAuthAppModules(String appId);
}
