/*
 * Fetches the views defined for a module, sorted by sort number.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.FormViewDao;
import com.branovik.tenet.core.app.manager.FormViewManager;
import com.branovik.tenet.core.app.model.FormView;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 模块视图 Manager 实现
 */
@Service("formViewManager")
public class FormViewManagerImpl extends BaseManagerImpl<FormViewDao, FormView> implements FormViewManager {

    /**
     * Returns all views whose module id equals moduleId, ascending by sn; an empty list when there
     * are none.
     */
    @Override
    public List<FormView> getByModuleId(String moduleId) {
        return lambdaQuery().eq(FormView::getModuleId, moduleId).orderByAsc(FormView::getSn).list();
    }
}
