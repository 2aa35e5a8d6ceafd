package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.AppGroup;

/**
 * 应用分组 Dao
 */
public interface AppGroupDao extends BaseMapper<AppGroup> {

}
