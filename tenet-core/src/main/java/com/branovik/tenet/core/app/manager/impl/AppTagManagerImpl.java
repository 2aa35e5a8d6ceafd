/*
 * Lists application tags level by level through parent ids, each level ordered by sort number.
 */
package com.branovik.tenet.core.app.manager.impl;

import cn.hutool.core.util.StrUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.AppTagDao;
import com.branovik.tenet.core.app.manager.AppTagManager;
import com.branovik.tenet.core.app.model.AppTag;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 应用标签 Manager 实现
 */
@Service("appTagManager")
public class AppTagManagerImpl extends BaseManagerImpl<AppTagDao, AppTag> implements AppTagManager {

    @Override
    public List<AppTag> listByParentId(String parentId) {
        // A null, empty or blank parentId selects top-level tags, whose stored parent is null or
        // the empty string.
        if (StrUtil.isBlank(parentId)) {
            return lambdaQuery().and(w -> w.isNull(AppTag::getParentId).or().eq(AppTag::getParentId, ""))
                    .orderByAsc(AppTag::getSn).list();
        }
        // Otherwise only exact parent id matches are returned.
        return lambdaQuery().eq(AppTag::getParentId, parentId).orderByAsc(AppTag::getSn).list();
    }
}
