package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.AppModule;

/**
 * 应用模块 Dao
 */
public interface AppModuleDao extends BaseMapper<AppModule> {

}
