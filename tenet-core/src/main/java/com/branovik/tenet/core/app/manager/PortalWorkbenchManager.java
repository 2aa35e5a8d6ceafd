package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.PortalWorkbench;

import java.util.List;

/**
 * 门户工作台 Manager
 */
public interface PortalWorkbenchManager extends BaseManager<PortalWorkbench> {

    /**
     * 模块下的记录，按排序号排列
     */
    List<PortalWorkbench> getByModuleId(String moduleId);
}
