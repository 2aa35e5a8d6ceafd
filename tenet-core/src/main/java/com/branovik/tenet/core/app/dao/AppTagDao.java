package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.AppTag;

/**
 * 应用标签 Dao
 */
public interface AppTagDao extends BaseMapper<AppTag> {

}
