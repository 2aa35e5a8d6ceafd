package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.BpmFlow;

import java.util.List;

/**
 * 模块关联流程 Manager
 */
public interface BpmFlowManager extends BaseManager<BpmFlow> {

    /**
     * 模块下的记录，按排序号排列
     */
    List<BpmFlow> getByModuleId(String moduleId);
}
