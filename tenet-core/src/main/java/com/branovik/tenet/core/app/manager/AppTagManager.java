package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.AppTag;

import java.util.List;

/**
 * 应用标签 Manager
 */
public interface AppTagManager extends BaseManager<AppTag> {

    /**
     * 上级下的标签，上级为空时返回顶级标签
     */
    List<AppTag> listByParentId(String parentId);
}
