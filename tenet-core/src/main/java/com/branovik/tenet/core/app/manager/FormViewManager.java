package com.branovik.tenet.core.app.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.FormView;

import java.util.List;

/**
 * 模块视图 Manager
 */
public interface FormViewManager extends BaseManager<FormView> {

    /**
     * 模块下的记录，按排序号排列
     */
    List<FormView> getByModuleId(String moduleId);
}
