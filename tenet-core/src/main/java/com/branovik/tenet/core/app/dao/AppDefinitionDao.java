package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.AppDefinition;

/**
 * 应用定义 Dao
 */
public interface AppDefinitionDao extends BaseMapper<AppDefinition> {

}
