/*
 * Fetches the portal columns of a set of workbenches in one query, ordered by sort number.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.PortalColumnDao;
import com.branovik.tenet.core.app.manager.PortalColumnManager;
import com.branovik.tenet.core.app.model.PortalColumn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 门户栏目 Manager 实现
 */
@Service("portalColumnManager")
public class PortalColumnManagerImpl extends BaseManagerImpl<PortalColumnDao, PortalColumn> implements PortalColumnManager {

    @Override
    public List<PortalColumn> getColumnsByWorkbenchIds(List<String> workbenchIds) {
        // An empty id list returns a fresh empty list without querying; a null list throws
        // NullPointerException here.
        if (workbenchIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Columns of all given workbenches come back in one list, sorted by sn only.
        return lambdaQuery().in(PortalColumn::getWorkbenchId, workbenchIds).orderByAsc(PortalColumn::getSn).list();
    }
}
