/*
 * Fetches the process flows bound to a module, ordered by sort number.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.BpmFlowDao;
import com.branovik.tenet.core.app.manager.BpmFlowManager;
import com.branovik.tenet.core.app.model.BpmFlow;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 模块关联流程 Manager 实现
 */
@Service("bpmFlowManager")
public class BpmFlowManagerImpl extends BaseManagerImpl<BpmFlowDao, BpmFlow> implements BpmFlowManager {

    /**
     * Returns every flow whose module id equals moduleId, lowest sn first; none matching gives an
     * empty list.
     */
    @Override
    public List<BpmFlow> getByModuleId(String moduleId) {
        return lambdaQuery().eq(BpmFlow::getModuleId, moduleId).orderByAsc(BpmFlow::getSn).list();
    }
}
