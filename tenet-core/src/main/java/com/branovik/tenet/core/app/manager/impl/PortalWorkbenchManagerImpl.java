/*
 * Fetches the portal workbenches of a module, ordered by sort number.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.PortalWorkbenchDao;
import com.branovik.tenet.core.app.manager.PortalWorkbenchManager;
import com.branovik.tenet.core.app.model.PortalWorkbench;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 门户工作台 Manager 实现
 */
@Service("portalWorkbenchManager")
public class PortalWorkbenchManagerImpl extends BaseManagerImpl<PortalWorkbenchDao, PortalWorkbench> implements PortalWorkbenchManager {

    /**
     * All workbenches whose module id equals moduleId, lowest sn first, or an empty list when
     * there are none.
     */
    @Override
    public List<PortalWorkbench> getByModuleId(String moduleId) {
        return lambdaQuery().eq(PortalWorkbench::getModuleId, moduleId).orderByAsc(PortalWorkbench::getSn).list();
    }
}
