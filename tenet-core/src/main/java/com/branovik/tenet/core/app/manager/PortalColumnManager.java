package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.PortalColumn;

import java.util.List;

/**
 * 门户栏目 Manager
 */
public interface PortalColumnManager extends BaseManager<PortalColumn> {

    /**
     * 工作台下的栏目，按排序号排列
     */
    List<PortalColumn> getColumnsByWorkbenchIds(List<String> workbenchIds);
}
